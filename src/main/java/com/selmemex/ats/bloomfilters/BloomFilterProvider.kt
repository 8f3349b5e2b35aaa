/*
 * Keeps locally stored bloom filters in step with the active filter list from a network provider
 * and answers questions about them. A sync fetches the active list and compares each entry with
 * cached metadata by deal id and version. For each new or changed deal it writes fresh metadata,
 * then downloads the binary; the download callback records the file path and re-tests cached
 * identifiers against the new filter to save or drop identifier-deal links. Status queries repeat
 * the same comparison without downloading, and the cleanup methods remove cached filters whose
 * deal is no longer active or whose expiry has passed, deleting both the cache entry and the file.
 * Every call on a nullable collaborator goes through a safe call, so a null collaborator turns
 * that call into a no-op.
 */
package com.selmemex.ats.bloomfilters

import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.BloomFilterResponse
import com.selmemex.ats.model.BloomFilterSyncStatus
import com.selmemex.ats.model.DealIDStatus
import com.selmemex.ats.model.Identifier
import com.selmemex.ats.model.IdentifierDeal
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.identity.bloom.BloomFilterActual
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most public methods are open; deleteBloomFilterForDeal, getDealIDsFromCachedBloomFilters,
 * getBloomFilterDataForUser and the two cleanup methods are final.
 */
open class BloomFilterProvider(
    val bloomFilterNetworkProvider: BloomFilterNetworkProvider?,
    val bloomFilterCache: BloomFilterCache?,
    val configurationStorage: ConfigurationStorage?
) {

    /**
     * Checks for and syncs bloom filters based on the [bloomFilterNetworkProvider]
     */
    open suspend fun downloadBloomFilters() {
        val activeDeals = bloomFilterNetworkProvider?.getActiveBloomFiltersData()
        // A null result means no active list was obtained, so the sync stops without touching the
        // cache; false means every active deal already has a cached entry with the same version.
        val newDealsAvailable = areNewBloomFiltersAvailable(activeDeals) ?: return
        if (!newDealsAvailable) return

        // Identifiers are read once, before any deal changes, and this same list is handed to
        // every download callback.
        val cachedIdentifiers = bloomFilterCache?.getAllIdentifiersThatHaveDeal()
        activeDeals?.forEach { activeDeal ->
            val matchingCachedDeal =
                getAllBloomFilters()?.firstOrNull { it.dealId == activeDeal?.dealId }
            // A deal whose cached version matches is skipped entirely, with no metadata write and
            // no download.
            if (matchingCachedDeal == null || matchingCachedDeal.version != activeDeal?.version) {
                // Both branches save the same metadata. expiryDate and dateCreated are multiplied
                // by 1000, so an expiry of 1700000000 is stored as 1700000000000 and later
                // compared with Calendar milliseconds. A missing dealId is stored as an empty
                // string.
                if (matchingCachedDeal == null) {
                    // Save metadata to the db (deal id, version number, etc).
                    bloomFilterCache?.saveBloomFilter(
                        BloomFilterData(
                            dealId = activeDeal?.dealId ?: "",
                            dealName = activeDeal?.dealName,
                            metadataStatus = activeDeal?.status,
                            version = activeDeal?.version,
                            expiryDate = activeDeal?.expiryDate?.times(1000),
                            salt = activeDeal?.salt,
                            inputSize = activeDeal?.inputSize,
                            sizeInBytes = activeDeal?.sizeInBytes,
                            dateCreated = activeDeal?.dateCreated?.times(1000),
                            accuracy = activeDeal?.accuracy,
                            creator = activeDeal?.creator
                        )
                    )
                } else {
                    // Delete existing deal delete bloom filter file and save update deal into cache
                    bloomFilterCache?.deleteBloomFilterForDeal(matchingCachedDeal.dealId)
                    // The old entry and its file are removed first; the new metadata carries no
                    // file path until the download callback records one.
                    configurationStorage?.deleteFile(matchingCachedDeal.filePath)
                    bloomFilterCache?.saveBloomFilter(
                        BloomFilterData(
                            dealId = activeDeal?.dealId ?: "",
                            dealName = activeDeal?.dealName,
                            metadataStatus = activeDeal?.status,
                            version = activeDeal?.version,
                            expiryDate = activeDeal?.expiryDate?.times(1000),
                            salt = activeDeal?.salt,
                            inputSize = activeDeal?.inputSize,
                            sizeInBytes = activeDeal?.sizeInBytes,
                            dateCreated = activeDeal?.dateCreated?.times(1000),
                            accuracy = activeDeal?.accuracy,
                            creator = activeDeal?.creator
                        )
                    )
                }
                // Hit endpoint and save the file to disk
                bloomFilterNetworkProvider?.downloadFile("https://bloomfilters.example/bloom-filters-mobile/bloom-filter-binary/${activeDeal?.dealName}") { success, filePath ->
                    onBloomFilterDownloaded(
                        activeDeal?.dealId,
                        success,
                        filePath,
                        cachedIdentifiers
                    )
                }
            }
        }
    }

    /**
     * @return A list of active deal Ids if there are any, and null if they could not be retrieved from the network provider.
     */
    open suspend fun getActiveDealIds(): List<String>? {
        // Null entries and entries whose dealId is null or blank are dropped.
        val activeIds =
            bloomFilterNetworkProvider?.getActiveBloomFiltersData()
                // Drop entries without a deal ID
                ?.filter { activeFilter ->
                    !activeFilter?.dealId.isNullOrBlank()
                }
        // The !! cannot throw because only non-blank ids survive the filter; the result is null
        // when the provider or its response is null.
        return activeIds?.map { it?.dealId!! }
    }

    /**
     * @return A list of all the bloom filters stored in the system.
     */
    open suspend fun getAllBloomFilters(): List<BloomFilterData>? =
        bloomFilterCache?.getAllBloomFilters()

    /**
     * Removes only the cache entry; the methods in this class that call it delete the file
     * separately through configurationStorage.
     */
    suspend fun deleteBloomFilterForDeal(dealID: String?) {
        bloomFilterCache?.deleteBloomFilterForDeal(dealID)
    }

    /**
     * True when any active deal is missing from the cache or has a different version; deals that
     * exist only in the cache do not count. Example: active [A v2, B v1] against cached [A v1, B
     * v1] gives true because of A. An empty active list gives false, and a null cache makes any
     * non-empty active list count as new.
     */
    open suspend fun areNewBloomFiltersAvailable(activeDeals: List<BloomFilterResponse?>?): Boolean? {
        if (activeDeals == null) return null
        val cachedDeals = getAllBloomFilters()
        return activeDeals.any { activeDeal ->
            val matchingCachedDeal =
                cachedDeals?.firstOrNull { it.dealId == activeDeal?.dealId }
            matchingCachedDeal == null || matchingCachedDeal.version != activeDeal?.version
        }
    }

    /**
     * @return A list of all the dealIDs stored in the cache
     */
    suspend fun getDealIDsFromCachedBloomFilters(): List<String> {
        // Returns an empty list, never null, when the cache is missing or empty.
        val dealIDList = mutableListOf<String>()
        val cachedFilters = getAllBloomFilters()
        cachedFilters?.forEach { cachedFilter ->
            dealIDList.add(cachedFilter.dealId)
        }
        return dealIDList
    }

    /**
     * @return A list of all the [BloomFilterData] for a given [userID]
     */
    suspend fun getBloomFilterDataForUser(userID: String?): List<BloomFilterData> {
        val bloomFilters = mutableListOf<BloomFilterData>()
        // Each cached filter is loaded from its file and tested against userID; entries without a
        // path or whose file is missing are skipped. Missing salt, inputSize and accuracy fall
        // back to "", 0 and 0.0.
        getAllBloomFilters()?.forEach { bloomFilter ->
            val bloomFilterFile = bloomFilter.filePath?.let { File(it) }
            if (bloomFilterFile != null && bloomFilterFile.exists()) {
                val bloomFilterActual = BloomFilterActual(
                    bloomFilterFile.readBytes(),
                    bloomFilter.salt ?: "",
                    bloomFilter.inputSize ?: 0,
                    bloomFilter.accuracy ?: 0.0
                )
                if (bloomFilterActual.exists(userID)) {
                    bloomFilters.add(bloomFilter)
                }
            }
        }
        return bloomFilters.toList()
    }

    /**
     * Query the current state of the bloom filters
     * @param isOffline Whether the app is in offline mode
     * @return A [BloomFilterSyncStatus] depending on how many (if any) of the bloom filters from the
     * network provider are available locally.
     */
    open suspend fun getBloomFilterSyncStatus(isOffline: Boolean): BloomFilterSyncStatus {
        val activeDeals =
            bloomFilterNetworkProvider?.getActiveBloomFiltersData()
        val newDealsAvailable = areNewBloomFiltersAvailable(activeDeals)
        val cachedBloomFilters = getAllBloomFilters()
        val cachedDealIDList = getDealIDsFromCachedBloomFilters()
        val activeDealIDList = bloomFilterNetworkProvider?.getActiveBloomFiltersData()?.map { it?.dealId }

        // Checks run in order: offline wins, then a failed fetch, or new deals with an empty
        // cache, gives ERROR; any new or changed deal gives PARTIAL; cached deals absent from the
        // active ids also give PARTIAL. Example: active [A v1] with cached [A v1, B v1] has no new
        // deals, but B is not active, so the result is PARTIAL.
        return if (isOffline) {
            BloomFilterSyncStatus.ERROR
        } else if (newDealsAvailable == null || (cachedBloomFilters.isNullOrEmpty() && newDealsAvailable)) {
            BloomFilterSyncStatus.ERROR
        } else if (newDealsAvailable) {
            BloomFilterSyncStatus.PARTIAL
        } else if (activeDealIDList != null && !activeDealIDList.containsAll(cachedDealIDList)) {
            BloomFilterSyncStatus.PARTIAL
        } else {
            BloomFilterSyncStatus.FULL
        }
    }

    /**
     * Query the current state of the deal IDs sync'd to the application
     */
    open suspend fun getDealIDStatus(isOffline: Boolean): DealIDStatus {
        val activeDeals =
            bloomFilterNetworkProvider?.getActiveBloomFiltersData()
        val newDealsAvailable = areNewBloomFiltersAvailable(activeDeals)
        val cachedBloomFilters = getAllBloomFilters()

        // Follows the same order as getBloomFilterSyncStatus, but offline maps to OFFLINE, and
        // cached deals that are no longer active do not lower FULL.
        return when {
            isOffline -> DealIDStatus.OFFLINE
            newDealsAvailable == null || (cachedBloomFilters.isNullOrEmpty() && newDealsAvailable) -> DealIDStatus.ERROR
            newDealsAvailable == false -> DealIDStatus.FULL
            else -> DealIDStatus.PARTIAL
        }
    }

    private fun onBloomFilterDownloaded(
        dealId: String?,
        success: Boolean,
        filePath: String?,
        cachedIdentifiers: List<Identifier>?
    ) {
        // The download callback is not a suspend function, so the cache update is started on a new
        // IO coroutine. Nothing waits for it, and a failed download removes the deal's metadata so
        // the next sync treats it as new.
        CoroutineScope(Dispatchers.IO).launch {
            if (success) {
                // The path is stored only when both values are present; updateCachedDeals still
                // runs and does nothing without a deal id or an existing file.
                if (dealId != null && filePath != null) bloomFilterCache?.databaseManager?.updateBloomFilter(dealId, filePath)
                updateCachedDeals(cachedIdentifiers, dealId, filePath)
            } else {
                bloomFilterCache?.deleteBloomFilterForDeal(dealId)
            }
        }
    }

    suspend fun removeNonExistingBloomFilters() {
        // Returns without deleting anything when no active list is obtained.
        val activeDealIds = bloomFilterNetworkProvider?.getActiveBloomFiltersData()
            ?.map { it?.dealId } ?: return
        val existingBloomFilters = getAllBloomFilters() ?: return
        // A non-null but empty active list matches no cached id, so every cached filter and its
        // file are removed.
        for (filterToDelete in existingBloomFilters.filter { it.dealId !in activeDealIds }) {
            deleteBloomFilterForDeal(filterToDelete.dealId)
            configurationStorage?.deleteFile(filterToDelete.filePath)
        }
    }

    suspend fun removeExpiredBloomFilters() {
        // Milliseconds since the epoch, the same unit as the stored expiryDate.
        val currentDateInMillis = Calendar.getInstance().timeInMillis
        val allBloomFilters = getAllBloomFilters() ?: return

        for (filterFile in allBloomFilters) {
            // Filters without an expiry date are kept, and a filter expires only once the current
            // time is strictly past its expiry.
            if (filterFile.expiryDate?.let { currentDateInMillis > it } == true) {
                deleteBloomFilterForDeal(filterFile.dealId)
                configurationStorage?.deleteFile(filterFile.filePath)
            }
        }
    }

    suspend fun updateCachedDeals(
        cachedIdentifiers: List<Identifier>?,
        dealId: String?,
        filePath: String?
    ) {
        // With no identifiers or no usable deal id, existing links for the deal are left
        // unchanged.
        val identifiers = cachedIdentifiers ?: return
        if (identifiers.isEmpty()) return

        if (dealId == null || dealId.isBlank()) {
            return
        }

        val bloomFilterFile = filePath?.let { File(filePath) }
        // If the downloaded file is missing, no identifier links are saved or deleted.
        if (bloomFilterFile != null && bloomFilterFile.exists()) {
            val bloomFilterForDeal =
                bloomFilterCache?.getBloomFilterForDeal(dealId)
            val bloomFilter = BloomFilterActual(
                bloomFilterFile.readBytes(),
                bloomFilterForDeal?.salt ?: "",
                bloomFilterForDeal?.inputSize ?: 0,
                bloomFilterForDeal?.accuracy ?: 0.0
            )

            for (identifier in identifiers) {
                // Without a database manager, every identifier is skipped.
                val databaseManager = bloomFilterCache?.databaseManager ?: continue

                // Identifiers are matched by md5 here, not by user id. A match saves a link for
                // this deal; a null md5 or a miss deletes any existing link, so the links follow
                // the latest filter version.
                if (identifier.md5 != null && bloomFilter.exists(identifier.md5)) {
                    databaseManager.saveIdentifierDeal(
                        IdentifierDeal(
                            identifier.userId, dealId
                        )
                    )
                } else {
                    databaseManager.deleteIdentifierDeal(identifier.userId, dealId)
                }
            }
        }
    }
}
