/*
 * Resolves the deal IDs for one hashed identifier and publishes them through LRAtsManagerHelper's
 * result dispatch. Duplicate requests are dropped first. Cached IDs are read and expired bloom
 * filters pruned, and the network is used only when the cache yields nothing. The shared
 * dealIDStatus is then set, which may start a sync or emit SHOULD_SYNCHRONIZE, and the list is
 * dispatched with that status. A network failure or a cancellation ends in an error dispatch.
 */
package com.selmemex.ats

import com.selmemex.ats.callbacks.LRDealIDCallback
import com.selmemex.ats.model.DealIDResult
import com.selmemex.ats.model.LRDealIdentifier
import com.selmemex.ats.model.LREvent
import com.selmemex.ats.util.logD
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.getDealIDs(id: LRDealIdentifier, callback: LRDealIDCallback) {
    try {
        val identifier = id.sha256 ?: ""
        // The callback is only handed to this duplicate check; results leave through
        // dispatchGenerateDealIDResult.
        if (LRAtsManagerHelper.isDealIDAlreadyRequestedForIdentifier(identifier, callback)) return
        val dealIDs: MutableList<String> = mutableListOf()
        //Read from cache
        LRAtsManagerHelper.dealIDProvider?.getCachedDealIDsForUser(identifier)?.let { dealIDs.addAll(it) }
        // Remove expired BloomFilters
        LRAtsManagerHelper.bloomFilterProvider?.removeExpiredBloomFilters()
        // If no dealIDs has been returned so far, fetch them on the IO dispatcher
        if (dealIDs.isEmpty()) {
            try {
                withContext(Dispatchers.IO) {
                    // The same list is passed in, so whatever the fetch adds to it is what gets
                    // dispatched below.
                    fetchDealIDsFromNetwork(identifier, dealIDs)
                }
            } catch (e: Exception) {
                LRAtsManagerHelper.dispatchGenerateDealIDResult(
                    null,
                    LRError("Error occurred while getting the dealID list: ${e.message}"),
                    identifier
                )
                // Returning here skips the status update, so no success result follows the error.
                return
            }
        }
        if (LRAtsManagerHelper.networkHandler?.hasInternet() == true) {
            LRAtsManagerHelper.bloomFilterProvider?.removeNonExistingBloomFilters()
            // Both branches read the status with false; whether a refresh is needed only decides
            // between syncing and asking for a sync.
            LRAtsManagerHelper.dealIDStatus = if (LRAtsManagerHelper.needToRefreshBloomFilters()) {
                // Sync automatically when enabled, otherwise ask for a synchronization
                if (LRAtsManagerHelper.configurationProvider?.configuration?.syncConfiguration?.isAutomaticSyncEnabled == true) {
                    // The sync is launched in the receiver scope and not awaited, so the status
                    // below is read before it finishes.
                    launch { syncDealIDs() }
                } else {
                    LRAtsManagerHelper.dispatchEvent(LREvent.SHOULD_SYNCHRONIZE)
                }
                LRAtsManagerHelper.bloomFilterProvider?.getDealIDStatus(false)
            } else {
                LRAtsManagerHelper.bloomFilterProvider?.getDealIDStatus(false)
            }
        } else {
            // Without internet the status is read with true.
            LRAtsManagerHelper.dealIDStatus = LRAtsManagerHelper.bloomFilterProvider?.getDealIDStatus(true)
        }
        LRAtsManagerHelper.dispatchGenerateDealIDResult(
            DealIDResult(dealIDs, LRAtsManagerHelper.dealIDStatus),
            null,
            identifier
        )
    } catch (cancellationException: CancellationException) {
        this.logD("Generating dealIDs has been canceled.")
        // Unlike the other dispatches, no identifier is passed with this error.
        LRAtsManagerHelper.dispatchGenerateDealIDResult(
            null,
            LRError("Generating dealIDs has been canceled."),
            null
        )
    }
}
