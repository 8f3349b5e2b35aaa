/*
 * Top-level suspend and plain functions that all act on the shared LRAtsManagerHelper singleton:
 * its status, providers, context and callbacks. Most tasks first refresh the envelope or bloom
 * filter helpers. They then run storage or network work on Dispatchers.IO and answer through a
 * helper dispatch method or a given callback. Cancellation of an envelope fetch or a filter sync
 * is caught and turned into an error result, so the waiting side still gets an answer.
 */
package com.selmemex.ats

import android.app.Application
import com.selmemex.ats.callbacks.LRBloomFilterSyncCallback
import com.selmemex.ats.callbacks.LRCompletionHandlerCallback
import com.selmemex.ats.callbacks.LRDealIDCallback
import com.selmemex.ats.callbacks.LREnvelopeCallback
import com.selmemex.ats.model.BloomFilterSyncStatus
import com.selmemex.ats.model.DealIDStatus
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRDealIdentifier
import com.selmemex.ats.model.LREvent
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.model.SdkStatus
import com.selmemex.ats.storage.ConfigurationStorage
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// The tasks LRAtsManagerHelper launches; each runs the matching *Coroutine function of the SDK.

private val helper = LRAtsManagerHelper

/**
 * Wrapping the call in coroutineScope makes the task return only when everything started inside it
 * has finished. A failure inside is rethrown to the caller.
 */
internal suspend fun loadSdkTask() = coroutineScope { loadSdkCoroutine() }

/** Runs once the SDK is ready: the providers that depend on the placement are chosen. */
internal fun finishLoadingSdk() {
    helper.updateEnvelopeHelpers()
    helper.updateBloomFilterHelpers()
}

@Suppress("UNUSED_PARAMETER")
internal fun initializeFailedTask(callback: LRCompletionHandlerCallback) {
    // The status becomes ERROR before the result goes out, so code checking sdkStatus from inside
    // a callback already sees the failure.
    helper.sdkStatus = SdkStatus.ERROR
    // The callback waits among the initialize requests, so it is answered with them.
    helper.dispatchSdkSResult(false, LRError("Unable to initialize ats library. Unknown error occurred."))
}

internal suspend fun getEnvelopeByIdTask(id: LRIdentifierData) = coroutineScope {
    // The envelope helpers are refreshed before every lookup, not only once at start.
    helper.updateEnvelopeHelpers()
    getEnvelopeCoroutine(id)
}

internal suspend fun getEnvelopeForIdentifierTask(
    identifierData: LRIdentifierData,
    identifier: HashMap<String, String?>,
    identifierType: Int
) {
    try {
        // A mutable holder: the IO coroutine writes the envelope into element, and it is read back
        // after withContext returns. It stays null when nothing was found.
        val envelope = Ref.ObjectRef<Envelope?>()
        withContext(Dispatchers.IO) { getEnvelopeForIdentifierCoroutine(envelope, identifier, identifierType) }
        // A null element, meaning no envelope was found, is answered with an error for the same
        // identifierData.
        envelope.element?.let { helper.dispatchGetEnvelopeResult(it, null, identifierData) }
            ?: helper.dispatchGetEnvelopeResult(null, LRError("Unable to get the envelope for identifier."), identifierData)
    } catch (e: CancellationException) {
        // Only CancellationException is caught here; any other exception propagates to the caller.
        helper.dispatchGetEnvelopeResult(null, LRError("Fetching envelope has been canceled."), identifierData)
    }
}

/** The stored envelope, refreshed when due; an error when none is stored. */
internal suspend fun getEnvelopeTask(callback: LREnvelopeCallback) {
    // Checked before any helper refresh or I/O, so outside READY the callback gets an error at
    // once.
    if (helper.sdkStatus != SdkStatus.READY) {
        callback.invoke(null, LRError("Unable to get the envelope. SDK is not initialized."))
        return
    }
    helper.updateEnvelopeHelpers()
    val envelope = withContext(Dispatchers.IO) {
        // With no envelope provider the block yields null and the callback gets the no-envelope
        // error. The last argument is the package name prefixed by "//", or just "//" when no
        // context is held.
        helper.envelopeProvider?.refreshEnvelopeForECST(
            helper.legalRule,
            helper.geolocationProvider?.lastKnownGeoLocation,
            4,
            "//" + (helper.context?.packageName ?: "")
        )
    }
    callback.invoke(envelope, if (envelope == null) LRError("No envelope is stored.") else null)
}

internal suspend fun getDealIDsTask(id: LRDealIdentifier, callback: LRDealIDCallback) = coroutineScope {
    helper.updateBloomFilterHelpers()
    getDealIDs(id, callback)
}

/** Deal IDs are the deals whose bloom filter holds the identifier; they are cached for the user. */
internal suspend fun fetchDealIDsFromNetwork(identifier: String, dealIDs: MutableList<String>) {
    // With no bloom filter provider, or a null result, the function returns before saving and
    // leaves dealIDs untouched. An empty match list is still saved and adds nothing.
    val matched = helper.bloomFilterProvider?.getBloomFilterDataForUser(identifier)?.map { it.dealId } ?: return
    helper.dealIDProvider?.saveDealIDsForUser(identifier, matched)
    // Matches are appended, so entries already in the caller's list are kept.
    dealIDs.addAll(matched)
}

/**
 * A sync started with no callback of its own.
 */
internal fun syncDealIDs() = helper.syncFilters(null)

@Suppress("UNUSED_PARAMETER")
internal suspend fun syncFiltersTask(callback: LRBloomFilterSyncCallback?) {
    helper.updateBloomFilterHelpers()
    try {
        // With no provider nothing is downloaded, yet the status check below still runs.
        withContext(Dispatchers.IO) { helper.bloomFilterProvider?.downloadBloomFilters() }
        // OFFLINE and ERROR are answered inside the check; FULL and PARTIAL are answered here.
        when (helper.checkIfDealIdStatusChanged()) {
            DealIDStatus.FULL -> helper.dispatchSyncFiltersResult(BloomFilterSyncStatus.FULL, null)
            DealIDStatus.PARTIAL -> helper.dispatchSyncFiltersResult(BloomFilterSyncStatus.PARTIAL, null)
            else -> Unit
        }
    } catch (e: CancellationException) {
        // A cancelled sync is answered with a null status and an error.
        helper.dispatchSyncFiltersResult(null, LRError("Syncing bloom filters has been canceled."))
    }
}

internal suspend fun logECSTForEnvelopeTask(eCSTData: LReCSTData) {
    helper.updateEnvelopeHelpers()
    // The error, null or not, is dispatched together with the same eCSTData, so the result can be
    // matched to its request.
    val error = withContext(Dispatchers.IO) { logEcstForEnvelopeResult(eCSTData) }
    helper.dispatchPostECSTLogResult(error, eCSTData)
}

internal suspend fun deleteAllIdentifiersTask() {
    // With no database manager, nothing is deleted and the task ends quietly.
    withContext(Dispatchers.IO) { helper.databaseManager?.deleteAllIdentifiers() }
}

internal suspend fun resetSdkTask() {
    // Data is deleted and providers reset before the status changes, so the SDK reports
    // NOT_INITIALIZED only once the clean-up is done.
    helper.deleteSDKData()
    helper.resetProviders()
    helper.lrConfiguration = null
    helper.sdkStatus = SdkStatus.NOT_INITIALIZED
}

/** With file logging off, log files of earlier runs are removed. */
internal fun setupLoggingToFileTask() {
    // Removes the logs folder under the app's files directory. With no context held, nothing is
    // removed.
    helper.context?.let { ConfigurationStorage(it).deleteFolder("${it.filesDir?.absolutePath}/logs/") }
}

/**
 * The observer is registered only when the context's application context is an Application;
 * otherwise the call does nothing.
 */
internal fun addLifecycleListenerTask() {
    (helper.context?.applicationContext as? Application)?.registerActivityLifecycleCallbacks(helper.lifecycleObserver)
}

internal fun dispatchErrorTask(error: LRError) {
    // Errors and events share one callback with exactly one argument set. Nothing is sent when no
    // callback is registered.
    helper.sdkEventsCallback?.invoke(null, error)
}

internal fun dispatchEventTask(event: LREvent) {
    helper.sdkEventsCallback?.invoke(event, null)
}
