/*
 * Gets an envelope for one identifier, but only after the device country is enabled and the user
 * has consented under whichever legal rule applies; every outcome except cancellation is reported
 * through dispatchGetEnvelopeResult. The chosen legal rule is stored on LRAtsManagerHelper before
 * consent is checked, so later envelope requests read the same rule. Hashed, phone and custom
 * identifiers are turned into a map keyed by hash or id name and passed to
 * getEnvelopeForIdentifier. An existing envelope is instead refreshed directly through
 * envelopeProvider.
 */
package com.selmemex.ats

import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRCustomIdentifier
import com.selmemex.ats.model.LREmailIdentifier
import com.selmemex.ats.model.LREnvelopeIdentifier
import com.selmemex.ats.model.LRHashedEmailIdentifier
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.LRPhoneIdentifier
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logE

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.getEnvelopeCoroutine(id: LRIdentifierData) {

    try {

        // A failed country check throws, and the IllegalArgumentException handler below dispatches
        // this message as the error for id.
        if (!LRAtsManagerHelper.checkIfCountryIsAtsEnabled()) {
            throw IllegalArgumentException("Device country is not enabled in ATS placement.")
        }

        val rule = LRAtsManagerHelper.checkWhichLegalRulesApply()
        // The rule must be stored here because the refresh call and
        // getEnvelopeForIdentifierCoroutine read LRAtsManagerHelper.legalRule rather than the
        // local value.
        LRAtsManagerHelper.legalRule = rule
        val consent = LRAtsManagerHelper.hasConsent(rule)
        logD(this, "Consent present: $consent")
        if (!consent) throw IllegalArgumentException("No consent provided by user!")

        when (id) {
            is LREmailIdentifier -> {
                // Empty hash strings become null, so an empty sha1 gives "SHA-1" mapped to null
                // instead of "".
                val identifier: HashMap<String, String?> = hashMapOf(
                    "SHA-1" to id.sha1?.let { if (it.isNotEmpty()) it else null },
                    "SHA-256" to id.sha256?.let { if (it.isNotEmpty()) it else null },
                    "MD5" to id.md5?.let { if (it.isNotEmpty()) it else null }
                )

                LRAtsManagerHelper.getEnvelopeForIdentifier(identifier, 4, id)
            }
            is LRHashedEmailIdentifier -> {
                val identifier: HashMap<String, String?> = hashMapOf(
                    "SHA-1" to id.sha1?.let { if (it.isNotEmpty()) it else null },
                    "SHA-256" to id.sha256?.let { if (it.isNotEmpty()) it else null },
                    "MD5" to id.md5?.let { if (it.isNotEmpty()) it else null }
                )

                LRAtsManagerHelper.getEnvelopeForIdentifier(identifier, 4, id)
            }
            is LRPhoneIdentifier -> {
                // Unlike the email branches, the phone hash is passed as is, so an empty string
                // stays empty.
                val identifier: HashMap<String, String?> = hashMapOf(
                    "SHA-1" to id.sha1
                )

                LRAtsManagerHelper.getEnvelopeForIdentifier(identifier, 11, id)
            }
            is LRCustomIdentifier -> {
                val identifier: HashMap<String, String?> = hashMapOf(
                    "CustomId" to id.customId
                )

                LRAtsManagerHelper.getEnvelopeForIdentifier(identifier, 15, id)
            }
            is LREnvelopeIdentifier -> {
                // A null envelopeProvider makes envelope null, which leads to the error branch
                // below; a missing context makes the last argument just "//".
                val envelope = LRAtsManagerHelper.envelopeProvider?.refreshEnvelope(
                    Envelope(id.envelope),
                    LRAtsManagerHelper.legalRule,
                    LRAtsManagerHelper.geolocationProvider?.lastKnownGeoLocation,
                    4,
                    "//" + (LRAtsManagerHelper.context?.packageName ?: "")
                )
                if (envelope != null) {
                    LRAtsManagerHelper.dispatchGetEnvelopeResult(envelope, null, id)
                } else {
                    LRAtsManagerHelper.dispatchGetEnvelopeResult(null, LRError("Unable to get the envelope for identifier."), id)
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is only logged, and no result is dispatched for id.
        logD(this, "Consent check has been canceled.")
    } catch (e: IllegalArgumentException) {
        logE(this, e.localizedMessage)
        // If the exception has no message, a generic text is dispatched instead.
        LRAtsManagerHelper.dispatchGetEnvelopeResult(null, LRError(e.localizedMessage ?: "Unknown error occurred!"), id)
    } catch (e: Exception) {
        logE(this, e.localizedMessage)
        LRAtsManagerHelper.dispatchGetEnvelopeResult(null, LRError(e.localizedMessage ?: "Unknown error occurred!"), id)
    }
}
