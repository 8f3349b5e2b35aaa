/*
 * Room database over the identifier, envelope, bloom filter and identifier-deal tables, handing
 * out one DAO per table. The companion builds it lazily and keeps at most one instance for disk
 * storage and one for in-memory storage.
 */
package com.selmemex.ats.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.selmemex.ats.database.dao.BloomFilterDao
import com.selmemex.ats.database.dao.EnvelopeDao
import com.selmemex.ats.database.dao.IdentifierDao
import com.selmemex.ats.database.dao.IdentifierDealDao
import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.EnvelopeData
import com.selmemex.ats.model.Identifier
import com.selmemex.ats.model.IdentifierDeal

@Database(
    entities = [Identifier::class, EnvelopeData::class, BloomFilterData::class, IdentifierDeal::class],
    version = 1,
    exportSchema = false
)
abstract class LRAtsManagerDatabase : RoomDatabase() {
    abstract fun identifierDao(): IdentifierDao
    abstract fun envelopeDao(): EnvelopeDao
    abstract fun bloomFilterDao(): BloomFilterDao
    abstract fun identifierDealDao(): IdentifierDealDao

    companion object {
        /**
         * Keyed by useInMemoryDatabase and replaced by a new map on each build rather than changed
         * in place.
         */
        @Volatile
        private var instances = mapOf<Boolean, LRAtsManagerDatabase>()

        /** One database per mode; the in-memory one is lost with the process. */
        fun getVendorDatabase(context: Context, useInMemoryDatabase: Boolean): LRAtsManagerDatabase? =
            synchronized(this) {
                // The lookup and the store both run under the lock, so each mode is built once.
                // For example, calls with true, then false, then true yield two databases, and the
                // third call returns the first one.
                instances[useInMemoryDatabase] ?: (if (useInMemoryDatabase) {
                    Room.inMemoryDatabaseBuilder(context.applicationContext, LRAtsManagerDatabase::class.java)
                } else {
                    Room.databaseBuilder(context.applicationContext, LRAtsManagerDatabase::class.java, "lr_ats_manager_database")
                }).build().also { instances = instances + (useInMemoryDatabase to it) }
            }
    }
}
