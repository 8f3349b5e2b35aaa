/*
 * Implements EnvelopeDao over the envelope table. Insert and update bind their first nine columns
 * through one shared routine, each write runs in its own transaction through
 * CoroutinesRoom.execute, and findEnvelope reads the newest row. The null-aware cursor readers at
 * the end are package-visible and also used by BloomFilterDao_Impl.
 */
package com.selmemex.ats.database.dao;

import static com.selmemex.ats.database.dao.IdentifierDao_Impl.bindLong;
import static com.selmemex.ats.database.dao.IdentifierDao_Impl.bindString;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmemex.ats.model.EnvelopeData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"all", "warnings"})
public final class EnvelopeDao_Impl implements EnvelopeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EnvelopeData> insertionAdapterOfEnvelopeData;

  // Runs the UPDATE for one entity, locating the row by id.
  private final EntityDeletionOrUpdateAdapter<EnvelopeData> updateAdapterOfEnvelopeData;

  private final SharedSQLiteStatement preparedStmtOfDeleteEnvelopeForId;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public EnvelopeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfEnvelopeData = new EntityInsertionAdapter<EnvelopeData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next AUTOINCREMENT value; a
        // nonzero id is stored as given, replacing any row that already has it. For example,
        // inserting an entity with id 0 into an empty table stores id 1, and inserting again with
        // id 1 replaces that row.
        return "INSERT OR REPLACE INTO `envelope` (`userId`,`envelope19`,`envelope24`,`envelope25`,`envelope26`,`envelope27`,`lastRefreshTime`,`createdAt`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnvelopeData value) {
        bindEnvelope(stmt, value);
      }
    };
    this.updateAdapterOfEnvelopeData = new EntityDeletionOrUpdateAdapter<EnvelopeData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement with an error on a constraint violation. id is set to
        // itself, and the WHERE id is bound as parameter 10.
        return "UPDATE OR ABORT `envelope` SET `userId` = ?,`envelope19` = ?,`envelope24` = ?,`envelope25` = ?,`envelope26` = ?,`envelope27` = ?,`lastRefreshTime` = ?,`createdAt` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnvelopeData value) {
        bindEnvelope(stmt, value);
        // Parameter 10 repeats the id bound as parameter 9, so the row keeps its key.
        stmt.bindLong(10, value.getId());
      }
    };
    this.preparedStmtOfDeleteEnvelopeForId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM envelope WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM envelope";
        return _query;
      }
    };
  }

  // Indices 1 to 9 follow the column order of both the INSERT and the UPDATE, so adding a column
  // means changing both queries and this routine together.
  private static void bindEnvelope(SupportSQLiteStatement stmt, EnvelopeData value) {
    bindLong(stmt, 1, value.getUserId());
    bindString(stmt, 2, value.getEnvelope19());
    bindString(stmt, 3, value.getEnvelope24());
    bindString(stmt, 4, value.getEnvelope25());
    bindString(stmt, 5, value.getEnvelope26());
    bindString(stmt, 6, value.getEnvelope27());
    bindLong(stmt, 7, value.getLastRefreshTime());
    bindLong(stmt, 8, value.getCreatedAt());
    stmt.bindLong(9, value.getId());
  }

  @Override
  public Object insert(final EnvelopeData envelope, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned rowid equals the envelope id, since id is an INTEGER PRIMARY KEY. It is
          // the generated value when the entity's id was 0.
          final Long _result = insertionAdapterOfEnvelopeData.insertAndReturnId(envelope);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final EnvelopeData envelope, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity whose id matches no row updates nothing, and the affected-row count is not
          // returned.
          updateAdapterOfEnvelopeData.handle(envelope);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteEnvelopeForId(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction starts, and the shared statement is released in
        // finally even if the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteEnvelopeForId.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          preparedStmtOfDeleteEnvelopeForId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same shape as deleteEnvelopeForId, with nothing to bind.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findEnvelope(Continuation<? super EnvelopeData> continuation) {
    // Highest id first. For rows inserted with id 0 this is the latest insert, because
    // AUTOINCREMENT ids only grow.
    final String _sql = "SELECT * FROM envelope ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EnvelopeData>() {
      @Override
      public EnvelopeData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EnvelopeData _result;
          // An empty table leaves moveToFirst false and the result null.
          if (_cursor.moveToFirst()) {
            _result = new EnvelopeData(
                getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "envelope19")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "envelope24")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "envelope25")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "envelope26")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "envelope27")),
                getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefreshTime")),
                getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")));
            // id is not among the constructor arguments, so it is set afterwards. It is read with
            // a plain getLong because the column is NOT NULL.
            _result.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Released in finally so the cursor is closed and the query returns to Room's pool on
          // every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns null for SQL NULL rather than relying on what Cursor.getString does with it.
  // BloomFilterDao_Impl imports it as well.
  static String getString(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Returns a boxed Long so a NULL column stays null instead of becoming a number.
  static Long getLong(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    // This entity needs no type converters.
    return Collections.emptyList();
  }
}
