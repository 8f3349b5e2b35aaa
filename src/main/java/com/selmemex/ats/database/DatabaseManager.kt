/*
 * Gives suspend access to four DAOs from the database that LRAtsManagerDatabase.getVendorDatabase
 * returns: identifiers, envelopes, bloom filters and identifier-to-deal links. Each call goes
 * through a nullable database reference with safe calls, so if it is null, writes do nothing and
 * reads return null. A user's deal IDs are found in two steps: the SHA-256 hash gives an
 * identifier id, and that id gives its deals. Callers must run these methods from a coroutine.
 */
package com.selmemex.ats.database

import android.content.Context
import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.EnvelopeData
import com.selmemex.ats.model.Identifier
import com.selmemex.ats.model.IdentifierDeal
import com.selmemex.ats.util.logD

/**
 * useInMemoryDatabase is used only once, when the database is obtained at construction.
 */
class DatabaseManager(private val context: Context, useInMemoryDatabase: Boolean) {

    /**
     * Nullable, so every method below needs a safe call.
     */
    private var lrAtsManagerDatabase: LRAtsManagerDatabase? = LRAtsManagerDatabase.getVendorDatabase(context, useInMemoryDatabase)

    // //////////////////
    // USER DAO METHODS
    // //////////////////

    suspend fun saveIdentifier(identifier: Identifier) =
        lrAtsManagerDatabase?.identifierDao()?.insert(identifier).also { logD("User added with id: $it") }

    // Lookup uses only the SHA-256 hash; sha1 is accepted but not used.
    suspend fun getIdentifierId(sha1: String, sha256: String) =
        lrAtsManagerDatabase?.identifierDao()?.findIdentifierIdByHash(sha256).also { logD("User found with id: $it") }

    suspend fun deleteAllIdentifiers() { lrAtsManagerDatabase?.identifierDao()?.deleteAll() }

    // //////////////////
    // ENVELOPE DAO METHODS
    // //////////////////

    suspend fun saveEnvelope(envelope: EnvelopeData) { lrAtsManagerDatabase?.envelopeDao()?.insert(envelope) }

    suspend fun updateEnvelope(envelope: EnvelopeData) { lrAtsManagerDatabase?.envelopeDao()?.update(envelope) }

    suspend fun getEnvelope() = lrAtsManagerDatabase?.envelopeDao()?.findEnvelope()

    suspend fun deleteEnvelope(id: Long) { lrAtsManagerDatabase?.envelopeDao()?.deleteEnvelopeForId(id) }

    suspend fun deleteAllEnvelopes() { lrAtsManagerDatabase?.envelopeDao()?.deleteAll() }

    // //////////////////
    // BLOOM FILTER DAO METHODS
    // //////////////////

    suspend fun saveBloomFilter(bloomFilter: BloomFilterData) { lrAtsManagerDatabase?.bloomFilterDao()?.insert(bloomFilter) }

    /**
     * Changes only the file path of the bloom filter with this id.
     */
    suspend fun updateBloomFilter(id: String, filePath: String) {
        lrAtsManagerDatabase?.bloomFilterDao()?.update(id, filePath)
    }

    suspend fun getAllBloomFilters() = lrAtsManagerDatabase?.bloomFilterDao()?.findAll()

    suspend fun getBloomFilterForDeal(dealID: String) = lrAtsManagerDatabase?.bloomFilterDao()?.findBloomFilterForDeal(dealID)

    suspend fun deleteBloomFilterForDeal(id: String) { lrAtsManagerDatabase?.bloomFilterDao()?.deleteBloomFilterForDeal(id) }

    suspend fun deleteAllBloomFilters() { lrAtsManagerDatabase?.bloomFilterDao()?.deleteAll() }

    // //////////////////
    // IDENTIFIER DEAL DAO METHODS
    // //////////////////
    suspend fun saveIdentifierDeal(identifierDeal: IdentifierDeal) {
        lrAtsManagerDatabase?.identifierDealDao()?.insert(identifierDeal).also { logD("Inserted identifierDeal: $it") }
    }

    suspend fun saveIdentifierDeal(identifierDeal: List<IdentifierDeal>) {
        lrAtsManagerDatabase?.identifierDealDao()?.insert(identifierDeal).also { logD("Inserted identifierDeals: $it") }
    }

    /**
     * Keeps only the identifier field of each row; returns null, not an empty list, when there is
     * no database.
     */
    suspend fun getUniqueIdentifiers() =
        lrAtsManagerDatabase?.identifierDealDao()?.findUniqueIdentifiers()?.map { it.identifier }

    /**
     * Takes sha256 first but passes the hashes to getIdentifierId in its (sha1, sha256) order. If
     * the hash is unknown, the id is null and the result is null. Deals with an empty dealId are
     * dropped before mapping, so a user with deal IDs "" and "d1" gets ["d1"].
     */
    suspend fun getDealIDsForUser(sha256: String, sha1: String) =
        getIdentifierId(sha1,sha256)?.let { lrAtsManagerDatabase?.identifierDealDao()?.findDealsForUser(it)?.deals?.filter {
            it.dealId.isNotEmpty()
        } }?.map { it.dealId }

    /**
     * Deletes a single link chosen by both the identifier id and the deal id.
     */
    suspend fun deleteIdentifierDeal(userID: Long, dealID: String) {
        lrAtsManagerDatabase?.identifierDealDao()?.deleteIdentifierDeal(userID, dealID)
    }

    suspend fun deleteAllIdentifierDeals() { lrAtsManagerDatabase?.identifierDealDao()?.deleteAll() }

}
