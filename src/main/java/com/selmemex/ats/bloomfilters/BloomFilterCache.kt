/*
 * A pass-through to DatabaseManager. Each call is forwarded unchanged; with a null manager every
 * getter returns null and every write does nothing.
 */
package com.selmemex.ats.bloomfilters

import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.Identifier

/** Bloom filter metadata and the identifiers linked to deals, kept in the SDK database. */
class BloomFilterCache(val databaseManager: DatabaseManager?) {

    suspend fun getAllBloomFilters(): List<BloomFilterData>? = databaseManager?.getAllBloomFilters()

    suspend fun getBloomFilterForDeal(dealId: String): BloomFilterData? = databaseManager?.getBloomFilterForDeal(dealId)

    suspend fun saveBloomFilter(bloomFilter: BloomFilterData) {
        databaseManager?.saveBloomFilter(bloomFilter)
    }

    /**
     * A null dealId is dropped here rather than passed to the database.
     */
    suspend fun deleteBloomFilterForDeal(dealId: String?) {
        dealId?.let { databaseManager?.deleteBloomFilterForDeal(it) }
    }

    suspend fun getAllIdentifiersThatHaveDeal(): List<Identifier>? = databaseManager?.getUniqueIdentifiers()
}

/**
 * A single-method interface, so a lambda can be passed. filePath is nullable alongside the success
 * flag.
 */
fun interface BloomFilterFileDownloadCallback {
    fun onDownloadFinished(success: Boolean, filePath: String?)
}
