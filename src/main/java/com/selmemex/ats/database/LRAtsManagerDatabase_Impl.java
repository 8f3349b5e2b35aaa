/*
 * Room database implementation for the four tables. Its open helper creates the tables, its
 * invalidation tracker watches them, clearAllTables empties them, and each DAO accessor builds its
 * DAO once and caches it. RoomOpenHelper drives the delegate: it calls createAllTables for a new
 * database and onOpen on every open, and onOpen stores the connection on this object.
 */
package com.selmemex.ats.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selmemex.ats.database.dao.BloomFilterDao;
import com.selmemex.ats.database.dao.BloomFilterDao_Impl;
import com.selmemex.ats.database.dao.EnvelopeDao;
import com.selmemex.ats.database.dao.EnvelopeDao_Impl;
import com.selmemex.ats.database.dao.IdentifierDao;
import com.selmemex.ats.database.dao.IdentifierDao_Impl;
import com.selmemex.ats.database.dao.IdentifierDealDao;
import com.selmemex.ats.database.dao.IdentifierDealDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LRAtsManagerDatabase_Impl extends LRAtsManagerDatabase {
  // Volatile so the double-checked locking in the accessors below never hands out a half-built
  // DAO; the same holds for the three fields that follow.
  private volatile IdentifierDao _identifierDao;

  private volatile EnvelopeDao _envelopeDao;

  private volatile BloomFilterDao _bloomFilterDao;

  private volatile IdentifierDealDao _identifierDealDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate version 1 matches the @Database version. The first hash passed after the delegate
    // is the identity hash that createAllTables writes into room_master_table, and RoomOpenHelper
    // compares the stored value with it on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // userId is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the rowid and a deleted value is
        // not handed out again. Every hash column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `identifier` (`sha1` TEXT, `sha256` TEXT, `md5` TEXT, `customId` TEXT, `identifierType` INTEGER, `createdAt` INTEGER, `lastUsedAt` INTEGER, `userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // userId here has no foreign key, so SQLite does not check it against the identifier
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `envelope` (`userId` INTEGER, `envelope19` TEXT, `envelope24` TEXT, `envelope25` TEXT, `envelope26` TEXT, `envelope27` TEXT, `lastRefreshTime` INTEGER, `createdAt` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // dealId is a TEXT primary key, so the DAO's INSERT OR REPLACE keeps one row per deal.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bloom_filter` (`dealId` TEXT NOT NULL, `filePath` TEXT, `dealName` TEXT, `status` TEXT, `version` INTEGER, `expiryDate` INTEGER, `salt` TEXT, `inputSize` INTEGER, `sizeInBytes` INTEGER, `dateCreated` INTEGER, `accuracy` REAL, `creator` TEXT, PRIMARY KEY(`dealId`))");
        // The composite key allows one row per identifier and deal pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `identifier_deal` (`userId` INTEGER NOT NULL, `dealId` TEXT NOT NULL, PRIMARY KEY(`userId`, `dealId`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3b6c1a0d5e24c7d9a8b0e1f2c3d4e51')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used when Room rebuilds the schema destructively: the tables are dropped first, then
        // each registered callback is told.
        db.execSQL("DROP TABLE IF EXISTS `identifier`");
        db.execSQL("DROP TABLE IF EXISTS `envelope`");
        db.execSQL("DROP TABLE IF EXISTS `bloom_filter`");
        db.execSQL("DROP TABLE IF EXISTS `identifier_deal`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection on this database object before the invalidation tracker is
        // set up on it and before the callbacks hear of the open.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3b6c1a0d5e24c7d9a8b0e1f2c3d4e51", "0b9e5c4d3a2f1e0d9c8b7a6f5e4d3c2b");
    // config.name is null for a database built with Room.inMemoryDatabaseBuilder, which makes the
    // helper open an in-memory SQLite database. Otherwise it is the file name given to
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only the four real tables are
    // tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "identifier", "envelope", "bloom_filter", "identifier_deal");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so a failure part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `identifier`");
      _db.execSQL("DELETE FROM `envelope`");
      _db.execSQL("DELETE FROM `bloom_filter`");
      _db.execSQL("DELETE FROM `identifier_deal`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, whether or not it succeeded. With write-ahead
      // logging on, the checkpoint moves the log into the main file. VACUUM is skipped while an
      // outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes its implementation reports. BloomFilterDao_Impl and
    // EnvelopeDao_Impl report an empty list.
    _typeConvertersMap.put(IdentifierDao.class, IdentifierDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnvelopeDao.class, EnvelopeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloomFilterDao.class, BloomFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IdentifierDealDao.class, IdentifierDealDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // There are no auto-migrations, so this method and the next return empty collections.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public IdentifierDao identifierDao() {
    // Fast path without locking once the DAO exists. Otherwise the check is repeated under the
    // lock, so two threads racing here still share one DAO instance per database.
    if (_identifierDao != null) {
      return _identifierDao;
    } else {
      synchronized(this) {
        if(_identifierDao == null) {
          _identifierDao = new IdentifierDao_Impl(this);
        }
        return _identifierDao;
      }
    }
  }

  @Override
  public EnvelopeDao envelopeDao() {
    if (_envelopeDao != null) {
      return _envelopeDao;
    } else {
      synchronized(this) {
        if(_envelopeDao == null) {
          _envelopeDao = new EnvelopeDao_Impl(this);
        }
        return _envelopeDao;
      }
    }
  }

  @Override
  public BloomFilterDao bloomFilterDao() {
    if (_bloomFilterDao != null) {
      return _bloomFilterDao;
    } else {
      synchronized(this) {
        if(_bloomFilterDao == null) {
          _bloomFilterDao = new BloomFilterDao_Impl(this);
        }
        return _bloomFilterDao;
      }
    }
  }

  @Override
  public IdentifierDealDao identifierDealDao() {
    if (_identifierDealDao != null) {
      return _identifierDealDao;
    } else {
      synchronized(this) {
        if(_identifierDealDao == null) {
          _identifierDealDao = new IdentifierDealDao_Impl(this);
        }
        return _identifierDealDao;
      }
    }
  }
}
