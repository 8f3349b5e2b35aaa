/*
 * Implements BloomFilterDao over the bloom_filter table. Inserts go through an insertion adapter,
 * the three statement-based writes share the execute helper, and both reads share the query
 * helper. Every call is handed to CoroutinesRoom.execute, with writes flagged as in-transaction
 * and reads given a cancellation signal. The cursor readers getString and getLong come from
 * EnvelopeDao_Impl.
 */
package com.selmemex.ats.database.dao;

import static com.selmemex.ats.database.dao.EnvelopeDao_Impl.getLong;
import static com.selmemex.ats.database.dao.EnvelopeDao_Impl.getString;
import static com.selmemex.ats.database.dao.IdentifierDao_Impl.bindLong;
import static com.selmemex.ats.database.dao.IdentifierDao_Impl.bindString;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmemex.ats.model.BloomFilterData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"all", "warnings"})
public final class BloomFilterDao_Impl implements BloomFilterDao {
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once per DAO. Because dealId is the table's primary key,
  // inserting a deal that already exists overwrites its row.
  private final EntityInsertionAdapter<BloomFilterData> insertionAdapterOfBloomFilterData;

  // Shared statements are compiled once and reused: each call acquires one, binds it and must
  // release it afterwards.
  private final SharedSQLiteStatement preparedStmtOfUpdate;

  private final SharedSQLiteStatement preparedStmtOfDeleteBloomFilterForDeal;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public BloomFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfBloomFilterData = new EntityInsertionAdapter<BloomFilterData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 12 used in bind below.
        return "INSERT OR REPLACE INTO `bloom_filter` (`dealId`,`filePath`,`dealName`,`status`,`version`,`expiryDate`,`salt`,`inputSize`,`sizeInBytes`,`dateCreated`,`accuracy`,`creator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloomFilterData value) {
        bindString(stmt, 1, value.getDealId());
        bindString(stmt, 2, value.getFilePath());
        bindString(stmt, 3, value.getDealName());
        // The metadataStatus property is stored in the status column.
        bindString(stmt, 4, value.getMetadataStatus());
        // Nullable Integer fields are widened to Long for binding, and a null stays null.
        bindLong(stmt, 5, value.getVersion() == null ? null : value.getVersion().longValue());
        bindLong(stmt, 6, value.getExpiryDate());
        bindString(stmt, 7, value.getSalt());
        bindLong(stmt, 8, value.getInputSize() == null ? null : value.getInputSize().longValue());
        bindLong(stmt, 9, value.getSizeInBytes());
        bindLong(stmt, 10, value.getDateCreated());
        // accuracy is the only REAL column, bound with bindDouble or as NULL.
        if (value.getAccuracy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getAccuracy());
        }
        bindString(stmt, 12, value.getCreator());
      }
    };
    this.preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE bloom_filter SET filePath = ? WHERE dealId = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteBloomFilterForDeal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bloom_filter WHERE dealId = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bloom_filter";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BloomFilterData bloomFilter, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the written row, not its dealId.
          final Long _result = insertionAdapterOfBloomFilterData.insertAndReturnId(bloomFilter);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final String id, final String filePath, Continuation<? super Unit> continuation) {
    // The array order follows the placeholders: filePath fills the first ? in SET, and id the
    // second in WHERE. For example, update("d1", "/a") binds ?1 to "/a" and ?2 to "d1"; swapping
    // them would write the deal id as a path.
    return execute(preparedStmtOfUpdate, new String[] {filePath, id}, continuation);
  }

  @Override
  public Object deleteBloomFilterForDeal(final String id, Continuation<? super Unit> continuation) {
    return execute(preparedStmtOfDeleteBloomFilterForDeal, new String[] {id}, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // An empty array binds nothing, matching a query with no placeholders.
    return execute(preparedStmtOfDeleteAll, new String[0], continuation);
  }

  // Runs one shared statement with its string arguments as a write in its own transaction.
  private Object execute(final SharedSQLiteStatement statement, final String[] args, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction begins. The finally block releases the
        // statement even when the update throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
          // SQLite placeholders count from 1, so args[0] binds to ?1.
          bindString(_stmt, i + 1, args[i]);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findAll(Continuation<? super List<BloomFilterData>> continuation) {
    // Passing a list selects every-row mode; an empty table yields the empty list.
    return query("SELECT * FROM bloom_filter", null, new ArrayList<BloomFilterData>(), continuation);
  }

  @Override
  public Object findBloomFilterForDeal(final String dealID, Continuation<? super BloomFilterData> continuation) {
    // A null list selects single-row mode, giving the first matching row or null.
    return query("SELECT * FROM bloom_filter WHERE dealId = ?", dealID, null, continuation);
  }

  // Reads every row into the list when one is given, else only the first row (or null).
  private <T> Object query(final String _sql, final String arg, final List<BloomFilterData> list, Continuation<? super T> continuation) {
    // One bind slot is reserved only when an argument is given: findAll's query has no placeholder
    // and findBloomFilterForDeal's has one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read, so it runs on Room's query dispatcher, while the writes above pass true
    // and use the transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          while (_cursor.moveToNext()) {
            // dealId is NOT NULL, so it is read with a plain getString. Every other column goes
            // through a reader that maps SQL NULL to Java null.
            final BloomFilterData _item = new BloomFilterData(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "dealId")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "filePath")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "dealName")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
                getInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "version")),
                getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "salt")),
                getInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "inputSize")),
                getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInBytes")),
                getLong(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated")),
                _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy")) ? null : _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy")),
                getString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "creator")));
            // In single-row mode the first row is returned at once. With no rows the loop never
            // runs and the method returns list, which is null here, so findBloomFilterForDeal
            // yields null for an unknown deal.
            if (list == null) {
              return _item;
            }
            list.add(_item);
          }
          return list;
        } finally {
          // Closes the cursor and hands the query back to Room's pool whatever the outcome.
          _cursor.close();
          _statement.release();
        }
      }
    }, (Continuation) continuation);
  }

  // Applies the same NULL-to-null rule as the EnvelopeDao_Impl readers, for INTEGER columns mapped
  // to Integer.
  private static Integer getInt(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }
}
