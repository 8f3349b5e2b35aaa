package com.selmemex.ats.callbacks

import com.selmemex.ats.LRError
import com.selmemex.ats.model.BloomFilterSyncStatus
import com.selmemex.ats.model.DealIDResult
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LREvent

/** Result of initialize: true when the SDK is ready, else the error. */
fun interface LRCompletionHandlerCallback {
    fun invoke(success: Boolean, error: LRError?)
}

fun interface LREnvelopeCallback {
    /**
     * In the tasks shown, exactly one of envelope and error is set.
     */
    fun invoke(envelope: Envelope?, error: LRError?)
}

fun interface LRDealIDCallback {
    fun invoke(dealIDResult: DealIDResult?, error: LRError?)
}

fun interface LRBloomFilterSyncCallback {
    /**
     * Either a sync status or an error, as sent by syncFiltersTask.
     */
    fun invoke(syncStatus: BloomFilterSyncStatus?, error: LRError?)
}

fun interface LRECSTCallback {
    fun invoke(error: LRError?)
}

/** SDK events (ready, sync, disabled) and errors reported outside of a request. */
fun interface LRAtsManagerCallback {
    fun invoke(event: LREvent?, error: LRError?)
}
