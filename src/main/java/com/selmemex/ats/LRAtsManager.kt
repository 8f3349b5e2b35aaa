package com.selmemex.ats

import android.annotation.SuppressLint
import android.app.Application
import com.selmemex.ats.callbacks.LRCompletionHandlerCallback
import com.selmemex.ats.callbacks.LREnvelopeCallback
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LRIdentifierData

/**
 * Public entry of the SDK. The app passes no Context, so the application's own is taken on the
 * first initialize and handed to LRAtsManagerHelper, which does the work.
 */
object LRAtsManager {

    @SuppressLint("PrivateApi")
    fun initialize(lrConfiguration: LRAtsConfiguration, callback: LRCompletionHandlerCallback) {
        // Only the first call with no context looks it up; later calls keep the stored one.
        if (LRAtsManagerHelper.context == null) {
            // The application is reached by reflection on ActivityThread. If the result is not an
            // Application, the context stays null and the next initialize tries again.
            LRAtsManagerHelper.context = (Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as? Application)?.applicationContext
        }
        // This call runs even when no context was found.
        LRAtsManagerHelper.initialize(lrConfiguration, callback)
    }

    fun getEnvelope(identifier: LRIdentifierData, callback: LREnvelopeCallback) {
        LRAtsManagerHelper.getEnvelope(identifier, callback)
    }
}
