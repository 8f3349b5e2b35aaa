package com.selmemex.ats

import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.SdkStatus
import com.selmemex.ats.util.logD

/**
 * Mediation side of the SDK: configure initializes it, and the identifier set is turned into an
 * envelope once the SDK is ready; [envelope] holds the last one received.
 */
object LRAtsMediationAdapter {
    /**
     * The last identifier set. It is fetched once configure succeeds if the SDK was not ready when
     * it was set.
     */
    private var identifier: LRIdentifierData? = null

    var envelope: Envelope? = null
        private set

    @JvmStatic
    fun configure(configuration: LRAtsConfiguration) {
        LRAtsManager.initialize(configuration) { success, error ->
            if (success) identifier?.let { fetchEnvelope(it) } else logD("Mediation adapter not configured: ${error?.message}")
        }
    }

    @JvmStatic
    fun setIdentifier(identifier: LRIdentifierData) {
        this.identifier = identifier
        // Set before the SDK is ready, the identifier waits for configure's callback.
        if (LRAtsManagerHelper.sdkStatus == SdkStatus.READY) fetchEnvelope(identifier)
    }

    private fun fetchEnvelope(identifier: LRIdentifierData) {
        LRAtsManager.getEnvelope(identifier) { envelope, error ->
            if (envelope != null) this.envelope = envelope else logD("Mediation adapter got no envelope: ${error?.message}")
        }
    }
}
