/*
 * Room's data access for the identifier table, run as suspend calls through
 * CoroutinesRoom.execute. The constructor builds the insert adapter and the delete-all statement
 * once, and each call reuses them; the shared statement is acquired and released around every
 * delete. Writes run inside an explicit transaction, the lookup outside one. The static bindString
 * and bindLong helpers bind SQL NULL for a null value, so nullable entity fields never reach the
 * typed bind calls.
 */
package com.selmemex.ats.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmemex.ats.model.Identifier;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"all", "warnings"})
public final class IdentifierDao_Impl implements IdentifierDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds an Identifier's fields to its eight
  // placeholders in column order.
  private final EntityInsertionAdapter<Identifier> insertionAdapterOfIdentifier;

  // One compiled DELETE, reused across calls through acquire and release.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public IdentifierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfIdentifier = new EntityInsertionAdapter<Identifier>(__db) {
      @Override
      public String createQuery() {
        // userId 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `identifier` (`sha1`,`sha256`,`md5`,`customId`,`identifierType`,`createdAt`,`lastUsedAt`,`userId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Identifier value) {
        bindString(stmt, 1, value.getSha1());
        bindString(stmt, 2, value.getSha256());
        bindString(stmt, 3, value.getMd5());
        bindString(stmt, 4, value.getCustomId());
        // identifierType is an Integer, not a Long, so it cannot go through bindLong and gets its
        // own null check here.
        if (value.getIdentifierType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdentifierType());
        }
        bindLong(stmt, 6, value.getCreatedAt());
        bindLong(stmt, 7, value.getLastUsedAt());
        // userId is a primitive long with no null case; an Identifier built by its constructor
        // carries 0 here.
        stmt.bindLong(8, value.getUserId());
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM identifier";
        return _query;
      }
    };
  }

  // Taking a SupportSQLiteProgram lets the same helper bind both the insert statement and the
  // RoomSQLiteQuery of the lookup.
  static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  static void bindLong(SupportSQLiteProgram stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public Object insert(final Identifier identifier, Continuation<? super Long> continuation) {
    // The true flag runs the block as a transaction on Room's transaction executor, and the Long
    // it returns resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted row; with userId bound as NULL, that is the
          // newly generated id.
          final Long _result = insertionAdapterOfIdentifier.insertAndReturnId(identifier);
          // Without this, endTransaction rolls the insert back even though the id was already
          // read.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally after it ends, so the
        // statement goes back for reuse even when the delete throws.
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
  public Object findIdentifierIdByHash(final String sha256, Continuation<? super Long> continuation) {
    final String _sql = "SELECT userId FROM identifier WHERE sha256 = ? LIMIT 1";
    // Takes a pooled query with one argument slot; the finally below releases it once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, sha256);
    // Lets cancelling the calling coroutine signal cancellation for the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row, or a NULL column, gives null.
          final Long _result;
          // With no ORDER BY, which row LIMIT 1 keeps is not fixed when several rows share a
          // sha256. Example: no match makes moveToFirst false and the result null.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every column is a String, Integer or Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
