/*
 * Room DAO interfaces for the identifier, envelope, bloom filter and identifier-deal tables. Each
 * method's SQL or annotation is what the matching _Impl class runs, and all are suspend functions
 * awaited from coroutines.
 */
package com.selmemex.ats.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.EnvelopeData
import com.selmemex.ats.model.Identifier
import com.selmemex.ats.model.IdentifierDeal
import com.selmemex.ats.model.IdentifierWithDeals

@Dao
interface IdentifierDao {
    /**
     * REPLACE overwrites a row with the same userId. The returned rowid is the userId, since that
     * column is an INTEGER PRIMARY KEY.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(identifier: Identifier): Long

    /**
     * Returns null when no row has this sha256. The column is not unique, so with duplicates LIMIT
     * 1 returns just one of their ids.
     */
    @Query("SELECT userId FROM identifier WHERE sha256 = ? LIMIT 1")
    suspend fun findIdentifierIdByHash(sha256: String): Long?

    @Query("DELETE FROM identifier")
    suspend fun deleteAll()
}

@Dao
interface EnvelopeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(envelope: EnvelopeData): Long

    /**
     * Matches the row by id; if none has that id, nothing changes and no error is raised.
     */
    @Update
    suspend fun update(envelope: EnvelopeData)

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM envelope ORDER BY id DESC LIMIT 1")
    suspend fun findEnvelope(): EnvelopeData?

    @Query("DELETE FROM envelope WHERE id = ?")
    suspend fun deleteEnvelopeForId(id: Long)

    @Query("DELETE FROM envelope")
    suspend fun deleteAll()
}

@Dao
interface BloomFilterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bloomFilter: BloomFilterData): Long

    /**
     * Changes only filePath, and does nothing when no row has that dealId.
     */
    @Query("UPDATE bloom_filter SET filePath = :filePath WHERE dealId = :id")
    suspend fun update(id: String, filePath: String)

    @Query("SELECT * FROM bloom_filter")
    suspend fun findAll(): List<BloomFilterData>

    @Query("SELECT * FROM bloom_filter WHERE dealId = ?")
    suspend fun findBloomFilterForDeal(dealID: String): BloomFilterData?

    @Query("DELETE FROM bloom_filter WHERE dealId = ?")
    suspend fun deleteBloomFilterForDeal(id: String)

    @Query("DELETE FROM bloom_filter")
    suspend fun deleteAll()
}

@Dao
interface IdentifierDealDao {
    /**
     * The key is the (userId, dealId) pair, so inserting an existing pair replaces it instead of
     * adding a duplicate. The list form returns one rowid per element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(identifierDeal: IdentifierDeal): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(identifierDeal: List<IdentifierDeal>): List<Long>

    @Query("DELETE FROM identifier_deal WHERE identifier_deal.userId = ? AND identifier_deal.dealId = ?")
    suspend fun deleteIdentifierDeal(userID: Long, dealID: String)

    @Query("DELETE FROM identifier_deal")
    suspend fun deleteAll()

    @Transaction
    @Query("SELECT userId FROM identifier WHERE userId = ?")
    suspend fun findDealsForUser(userID: Long): IdentifierWithDeals?

    @Query("SELECT DISTINCT userId FROM identifier_deal")
    suspend fun findUniqueIdentifiers(): List<IdentifierWithDeals>
}
