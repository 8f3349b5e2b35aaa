/*
 * Implements IdentifierDealDao on Room: it keeps the identifier_deal table, which pairs a numeric
 * userId with a string dealId, and reads each user's deals back as BloomFilterData rows joined
 * from bloom_filter. Each public method wraps its work in a Callable passed to
 * CoroutinesRoom.execute, so it runs as a suspending call and delivers its value through the
 * Continuation. The writes reuse statements built once in the constructor: each acquires one, runs
 * it in a transaction, and releases it in finally. Both finders first gather userIds as keys of a
 * LongSparseArray and fill every key's list in one pass through
 * __fetchRelationshipBloomFilterData. They then rewind the cursor and build IdentifierWithDeals
 * objects from the same rows.
 */
package com.selmemex.ats.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmemex.ats.model.BloomFilterData;
import com.selmemex.ats.model.Identifier;
import com.selmemex.ats.model.IdentifierDeal;
import com.selmemex.ats.model.IdentifierWithDeals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"all", "warnings"})
public final class IdentifierDealDao_Impl implements IdentifierDealDao {
  // All statements, queries and transactions in this class run against this database.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts with an existing key replaces it instead of
  // failing the insert.
  private final EntityInsertionAdapter<IdentifierDeal> insertionAdapterOfIdentifierDeal;

  private final SharedSQLiteStatement preparedStmtOfDeleteIdentifierDealsForUser;

  // Compiled once and reused. Every acquire() must be paired with release() so the next call can
  // take the statement again.
  private final SharedSQLiteStatement preparedStmtOfDeleteIdentifierDeal;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public IdentifierDealDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfIdentifierDeal = new EntityInsertionAdapter<IdentifierDeal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `identifier_deal` (`userId`,`dealId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdentifierDeal value) {
        stmt.bindLong(1, value.getUserId());
        // A null dealId is bound as SQL NULL instead of being passed to bindString.
        if (value.getDealId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDealId());
        }
      }
    };
    this.preparedStmtOfDeleteIdentifierDealsForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM identifier_deal WHERE identifier_deal.userId = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteIdentifierDeal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM identifier_deal WHERE identifier_deal.userId = ? AND identifier_deal.dealId = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM identifier_deal";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final IdentifierDeal identifierDeal,
      Continuation<? super Long> continuation) {
    // The true flag marks the work as transactional, and the Callable also opens its own
    // transaction. Without setTransactionSuccessful the finally block's endTransaction rolls the
    // insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigns to the inserted or replacing row.
          final Long _result = insertionAdapterOfIdentifierDeal.insertAndReturnId(identifierDeal);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<IdentifierDeal> identifierDeal,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives one id per input element, in list order, and all rows are committed together or
          // not at all.
          final List<Long> _result = insertionAdapterOfIdentifierDeal.insertAndReturnIdsList(identifierDeal);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the single pairing of userID and dealID. With a null dealID the SQL test dealId = NULL
  // is never true, so no row is deleted.
  @Override
  public Object deleteIdentifierDeal(final long userID, final String dealID,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens. The finally block ends the transaction
        // first and then releases the statement, so the statement is returned even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteIdentifierDeal.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userID);
        _argIndex = 2;
        if (dealID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dealID);
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded. Deleting a pairing that does not exist is not
          // an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          preparedStmtOfDeleteIdentifierDeal.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties only identifier_deal. Rows in identifier and bloom_filter are untouched.
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Checks the identifier table, not identifier_deal, so a user with no deals still gets a result
  // with an empty list, and the result is null when no identifier row has this userId. Example:
  // user 7 with deals a and b, both present in bloom_filter, yields one Identifier with only
  // userId set to 7, plus two BloomFilterData items.
  @Override
  public Object findDealsForUser(final long userID,
      Continuation<? super IdentifierWithDeals> continuation) {
    final String _sql = "SELECT userId FROM identifier WHERE userId = ?";
    // Taken from Room's query pool with room for one argument. It is released in the inner finally
    // after the cursor is closed.
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _internalQuery.bindLong(_argIndex, userID);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<IdentifierWithDeals>() {
      @Override
      public IdentifierWithDeals call() throws Exception {
        // The userId read and the bloom_filter join run in one transaction, so both see the same
        // data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
          try {
            final LongSparseArray<ArrayList<BloomFilterData>> _collectionBloomFilters = new LongSparseArray<ArrayList<BloomFilterData>>();
            // The first pass only registers each userId with an empty list. The lists are filled
            // afterwards in a single query.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(0);
              ArrayList<BloomFilterData> _tmpIdentifiersCollection = _collectionBloomFilters.get(_tmpKey);
              if (_tmpIdentifiersCollection == null) {
                _tmpIdentifiersCollection = new ArrayList<BloomFilterData>();
                _collectionBloomFilters.put(_tmpKey, _tmpIdentifiersCollection);
              }
            }
            // Rewinds the cursor so the second read starts again from the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipBloomFilterData(_collectionBloomFilters);
            final IdentifierWithDeals _result;
            // Only the first row is turned into a result. No row means no such identifier, and the
            // method returns null.
            if (_cursor.moveToFirst()) {
              final Identifier _tmpIdentifier;
              // Only userId is filled in. The other six Identifier fields stay null because the
              // query selects nothing else.
              _tmpIdentifier = new Identifier(null,null,null,null,null,null,null);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(0);
              _tmpIdentifier.setUserId(_tmpUserId);
              ArrayList<BloomFilterData> _tmpDealsCollection = _collectionBloomFilters.get(_cursor.getLong(0));
              // Falls back to an empty list, so the deals collection handed to IdentifierWithDeals
              // is never null.
              if (_tmpDealsCollection == null) {
                _tmpDealsCollection = new ArrayList<BloomFilterData>();
              }
              _result = new IdentifierWithDeals(_tmpIdentifier,_tmpDealsCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _internalQuery.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findUniqueIdentifiers(
      Continuation<? super List<IdentifierWithDeals>> continuation) {
    final String _sql = "SELECT DISTINCT userId FROM identifier_deal";
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike findDealsForUser, this runs without a transaction: the user list and the bloom_filter
    // join are separate reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IdentifierWithDeals>>() {
      @Override
      public List<IdentifierWithDeals> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
        try {
          // Throws if the result has no userId column, instead of reading a wrong index.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final LongSparseArray<ArrayList<BloomFilterData>> _collectionBloomFilters = new LongSparseArray<ArrayList<BloomFilterData>>();
          // Example: rows (1,a), (1,b), (2,c) give keys 1 and 2. If all three deals exist in
          // bloom_filter, the results are user 1 with [a, b] and user 2 with [c].
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<BloomFilterData> _tmpIdentifiersCollection = _collectionBloomFilters.get(_tmpKey);
            if (_tmpIdentifiersCollection == null) {
              _tmpIdentifiersCollection = new ArrayList<BloomFilterData>();
              _collectionBloomFilters.put(_tmpKey, _tmpIdentifiersCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBloomFilterData(_collectionBloomFilters);
          // The result list is sized to the row count; one IdentifierWithDeals is built per
          // distinct userId in identifier_deal, holding all of that user's deals.
          final List<IdentifierWithDeals> _result = new ArrayList<IdentifierWithDeals>(_cursor.getCount());
          // The second pass makes one IdentifierWithDeals per distinct userId, in cursor order.
          while (_cursor.moveToNext()) {
            final IdentifierWithDeals _item;
            final Identifier _tmpIdentifier;
            _tmpIdentifier = new Identifier(null,null,null,null,null,null,null);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpIdentifier.setUserId(_tmpUserId);
            ArrayList<BloomFilterData> _tmpDealsCollection = _collectionBloomFilters.get(_cursor.getLong(_cursorIndexOfUserId));
            if (_tmpDealsCollection == null) {
              _tmpDealsCollection = new ArrayList<BloomFilterData>();
            }
            _item = new IdentifierWithDeals(_tmpIdentifier,_tmpDealsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _internalQuery.release();
        }
      }
    }, continuation);
  }

  // Signals that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds deals to the lists already stored in _map. Each key needs its list present beforehand,
  // and joined rows whose userId is not a key are ignored.
  private void __fetchRelationshipBloomFilterData(final LongSparseArray<ArrayList<BloomFilterData>> _map) {
    // With no keys no query is run, which avoids building an empty IN ().
    if (_map.isEmpty()) {
      return;
    }
    // too many keys for one query's bind parameters: fetch in batches
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example, taking L as the limit: 2L + 5 keys are sent as two recursive calls of L keys each
      // and a final call of 5.
      LongSparseArray<ArrayList<BloomFilterData>> _tmpInnerMap = new LongSparseArray<ArrayList<BloomFilterData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The batch map holds the same list objects as _map, so rows added during a batch appear
        // in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBloomFilterData(_tmpInnerMap);
          // A fresh map is started after each full batch, so no key is queried twice.
          _tmpInnerMap = new LongSparseArray<ArrayList<BloomFilterData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the key count is an exact multiple of the limit,
      // nothing is left over.
      if(_tmpIndex > 0) {
        __fetchRelationshipBloomFilterData(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The inner join drops any pairing whose dealId has no bloom_filter row, so that deal is
    // missing from the user's list. The junction's userId is appended as the last column so each
    // row can be routed to its owner.
    _stringBuilder.append("SELECT `bloom_filter`.`dealId` AS `dealId`,`bloom_filter`.`filePath` AS `filePath`,`bloom_filter`.`dealName` AS `dealName`,`bloom_filter`.`status` AS `status`,`bloom_filter`.`version` AS `version`,`bloom_filter`.`expiryDate` AS `expiryDate`,`bloom_filter`.`salt` AS `salt`,`bloom_filter`.`inputSize` AS `inputSize`,`bloom_filter`.`sizeInBytes` AS `sizeInBytes`,`bloom_filter`.`dateCreated` AS `dateCreated`,`bloom_filter`.`accuracy` AS `accuracy`,`bloom_filter`.`creator` AS `creator`,_junction.`userId` FROM `identifier_deal` AS _junction INNER JOIN `bloom_filter` ON (_junction.`dealId` = `bloom_filter`.`dealId`) WHERE _junction.`userId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? placeholder per key, matching the argument count below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, filling placeholders 1 through n.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.userId
      final int _itemKeyIndex = 12;
      // These fixed positions follow the column order of the SELECT above. Reordering or adding
      // columns there requires changing these numbers and _itemKeyIndex to match.
      int _cursorIndexOfDealId = 0;
      int _cursorIndexOfFilePath = 1;
      int _cursorIndexOfDealName = 2;
      int _cursorIndexOfStatus = 3;
      int _cursorIndexOfVersion = 4;
      int _cursorIndexOfExpiryDate = 5;
      int _cursorIndexOfSalt = 6;
      int _cursorIndexOfInputSize = 7;
      int _cursorIndexOfSizeInBytes = 8;
      int _cursorIndexOfDateCreated = 9;
      int _cursorIndexOfAccuracy = 10;
      int _cursorIndexOfCreator = 11;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<BloomFilterData> _tmpRelation = _map.get(_tmpKey);
        // A userId absent from the map has no list to fill, so its row is skipped.
        if (_tmpRelation != null) {
          final BloomFilterData _item_1;
          final String _tmpDealId;
          // Each column is checked with isNull first, so a NULL becomes a null field instead of
          // depending on what getString, getInt, getLong or getDouble return for NULL.
          if (_cursor.isNull(_cursorIndexOfDealId)) {
            _tmpDealId = null;
          } else {
            _tmpDealId = _cursor.getString(_cursorIndexOfDealId);
          }
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpDealName;
          if (_cursor.isNull(_cursorIndexOfDealName)) {
            _tmpDealName = null;
          } else {
            _tmpDealName = _cursor.getString(_cursorIndexOfDealName);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final Integer _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          }
          final Long _tmpExpiryDate;
          if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
            _tmpExpiryDate = null;
          } else {
            _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
          }
          final String _tmpSalt;
          if (_cursor.isNull(_cursorIndexOfSalt)) {
            _tmpSalt = null;
          } else {
            _tmpSalt = _cursor.getString(_cursorIndexOfSalt);
          }
          final Integer _tmpInputSize;
          if (_cursor.isNull(_cursorIndexOfInputSize)) {
            _tmpInputSize = null;
          } else {
            _tmpInputSize = _cursor.getInt(_cursorIndexOfInputSize);
          }
          final Long _tmpSizeInBytes;
          if (_cursor.isNull(_cursorIndexOfSizeInBytes)) {
            _tmpSizeInBytes = null;
          } else {
            _tmpSizeInBytes = _cursor.getLong(_cursorIndexOfSizeInBytes);
          }
          final Long _tmpDateCreated;
          if (_cursor.isNull(_cursorIndexOfDateCreated)) {
            _tmpDateCreated = null;
          } else {
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
          }
          final Double _tmpAccuracy;
          if (_cursor.isNull(_cursorIndexOfAccuracy)) {
            _tmpAccuracy = null;
          } else {
            _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
          }
          final String _tmpCreator;
          if (_cursor.isNull(_cursorIndexOfCreator)) {
            _tmpCreator = null;
          } else {
            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
          }
          // Arguments follow the same order as the selected columns: dealId through creator.
          _item_1 = new BloomFilterData(_tmpDealId,_tmpFilePath,_tmpDealName,_tmpStatus,_tmpVersion,_tmpExpiryDate,_tmpSalt,_tmpInputSize,_tmpSizeInBytes,_tmpDateCreated,_tmpAccuracy,_tmpCreator);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when building an item throws, so a failed fetch does not leak
      // it.
      _cursor.close();
    }
  }
}
