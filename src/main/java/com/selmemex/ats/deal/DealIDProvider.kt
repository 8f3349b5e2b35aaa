package com.selmemex.ats.deal

import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.model.Identifier
import com.selmemex.ats.model.IdentifierDeal
import java.util.Calendar

/** Deal IDs of a user (by SHA-256), as matched against the bloom filters and cached. */
open class DealIDProvider(private val databaseManager: DatabaseManager?) {

    /** Null or empty when nothing is cached for the user. */
    open suspend fun getCachedDealIDsForUser(sha256: String): List<String>? =
        databaseManager?.getDealIDsForUser(sha256, "")

    /** Stores the user (once) and links it to each deal. */
    open suspend fun saveDealIDsForUser(sha256: String, dealIDs: List<String>) {
        // Without a database the deal IDs are dropped and nothing is stored.
        val databaseManager = databaseManager ?: return
        val now = Calendar.getInstance().timeInMillis
        // An existing identifier row for this SHA-256 is reused, so the user is stored once; if
        // saving returns no id, no links are written.
        val userId = databaseManager.getIdentifierId("", sha256)
            ?: databaseManager.saveIdentifier(Identifier(null, sha256, null, null, null, now, now))
            ?: return
        databaseManager.saveIdentifierDeal(dealIDs.map { IdentifierDeal(userId, it) })
    }
}
