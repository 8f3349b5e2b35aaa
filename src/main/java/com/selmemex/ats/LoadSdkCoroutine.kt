/*
 * Loads the SDK in three ordered steps: it fetches configuration on the IO dispatcher, signals
 * readiness, then finishes loading on IO. Any failure sets sdkStatus to ERROR and dispatches a
 * false result, while cancellation is only logged.
 */
package com.selmemex.ats

import com.selmemex.ats.model.SdkStatus
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logE

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadSdkCoroutine() {
    try {
        withContext(Dispatchers.IO) { LRAtsManagerHelper.fetchConfiguration() }
        // This runs on the caller's context, between the two IO steps, and only after
        // configuration was fetched without throwing.
        LRAtsManagerHelper.callSdkReady()
        withContext(Dispatchers.IO) { finishLoadingSdk() }
    } catch (e: CancellationException) {
        logD(this, "Fetching configuration has been canceled.")
    } catch (e: Exception) {
        logE(this, e.localizedMessage)
        LRAtsManagerHelper.sdkStatus = SdkStatus.ERROR
        LRAtsManagerHelper.dispatchSdkSResult(false, LRError(e.localizedMessage ?: "Unknown error occurred!"))
    }
}
