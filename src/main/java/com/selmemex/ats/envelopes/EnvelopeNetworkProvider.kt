package com.selmemex.ats.envelopes

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.EnvelopeResponse
import com.selmemex.ats.model.EnvelopeType
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.ConsentTypeProvider
import com.selmemex.ats.util.Constants
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logW
import retrofit2.Response

/**
 * Provides an envelope from the network using the GetEnvelope or RefreshEnvelope
 * API as needed
 *
 * @param retrofitClient the implementation of EnvelopeService
 */
open class EnvelopeNetworkProvider(
    private val retrofitClient: RetrofitClient,
    private val configurationProvider: ConfigurationProvider?,
    private val consentTypeProvider: ConsentTypeProvider?
) {

    /**
     * Gets the envelope from the network
     * @param sha1 the sha1 of the identifier
     * @param sha256 the sha256 of the identifier
     * @param md5 the md5 of the identifier
     * @param customId the custom identifier
     * @param identifierType the type of identifier
     * @param legalRule consent signal information
     * @param geolocation geographic information
     * @param applicationType the type of application (android, iOS, etc)
     * @param applicationId information on the application
     * @param srcForForceRefresh the payload key pairs
     * @return the envelope returned from the network,
     * or null if an envelope could not be retrieved
     */
    open suspend fun getEnvelope(
        sha1: String?,
        sha256: String?,
        md5: String?,
        customId: String?,
        identifierType: Int,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String?,
        srcForForceRefresh: Map<String, Any> = emptyMap()
    ): Envelope? {
        // A fresh envelope starts with every slot empty, so any type missing from the response
        // stays null in the result.
        val envelope = Envelope()

        // The consent checks run before the request because the legal context fields below are
        // read from the provider's state afterwards. With no provider these fields are all null.
        consentTypeProvider?.checkConsentString(legalRule)
        consentTypeProvider?.checkConsentType(legalRule, geolocation)

        try {
            val response = retrofitClient.getEnvelopeService().retrieveEnvelope(
                pId = configurationProvider?.configuration?.pId,
                hashedAdvertisingIdType = if (sha1 == null) null else identifierType,
                hashedAdvertisingId = sha1,
                hashedAdvertisingIdType2 = if (sha256 == null) null else identifierType,
                hashedAdvertisingId2 = sha256,
                hashedAdvertisingIdType3 = if (md5 == null) null else identifierType,
                hashedAdvertisingId3 = md5,
                hashedAdvertisingIdType4 = if (customId == null) null else identifierType,
                hashedAdvertisingId4 = customId,
                legalContext = consentTypeProvider?.consentType,
                legalContextData = consentTypeProvider?.consentValue,
                statesLegalContext = consentTypeProvider?.usStateId,
                statesLegalContextString = consentTypeProvider?.gppString,
                applicationType = applicationType,
                app = applicationId,
                srcForForceRefresh = srcForForceRefresh
            )
            return if (response.isSuccessful) {
                onGetEnvelopeSuccess(response, envelope, true)
            } else {
                // The error body can be read only once. A null body makes the log show "null".
                onGetEnvelopeFailed(response.errorBody()?.string(), true)
                null
            }
        } catch (e: Exception) {
            // Any exception, such as I/O or parsing, becomes a null result, so callers can't tell
            // a network fault from a server rejection. Only the message is logged, not the stack
            // trace.
            logW("Failed to retrieve envelope. ${e.message}")
            return null
        }
    }

    /**
     * Refreshes the envelope from the network
     * @param envelope the envelope to refresh
     * @param legalRule consent signal information
     * @param geolocation geographic information
     * @param applicationType the type of application (android, iOS, etc)
     * @param applicationId information on the application
     * @return the envelope returned from the network,
     * or null if an envelope could not be retrieved
     */
    open suspend fun refreshEnvelope(
        envelope: Envelope,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String?
    ): Envelope? {

        consentTypeProvider?.checkConsentString(legalRule)
        consentTypeProvider?.checkConsentType(legalRule, geolocation)

        try {
            val response = retrofitClient.getEnvelopeService().refreshEnvelope(
                pId = configurationProvider?.configuration?.pId,
                envelopeType = if (envelope.envelope == null) null else EnvelopeType.SELMEMEX.code,
                envelope = envelope.envelope,
                envelopeType2 = if (envelope.envelope24 == null) null else EnvelopeType.FACEBOOK.code,
                envelope2 = envelope.envelope24,
                legalContext = consentTypeProvider?.consentType,
                legalContextData = consentTypeProvider?.consentValue,
                statesLegalContext = consentTypeProvider?.usStateId,
                statesLegalContextString = consentTypeProvider?.gppString,
                applicationType = applicationType,
                app = applicationId
            )
            return if (response.isSuccessful) {
                // On refresh the passed-in envelope is updated in place and returned, so the
                // caller's object changes even though a new reference is not created.
                onGetEnvelopeSuccess(response, envelope, false)
            } else {
                onGetEnvelopeFailed(response.errorBody()?.string(), false)
                null
            }
        } catch (e: Exception) {
            // Same as retrieval: every exception becomes a null result.
            logW("Failed to refresh envelope. ${e.message}")
            return null
        }
    }

    /**
     * Handles the network response
     * @param isEnvelopeCreated a flag indicating if the envelope was created or refreshed
     */
    private fun onGetEnvelopeSuccess(
        response: Response<EnvelopeResponse>,
        envelope: Envelope,
        isEnvelopeCreated: Boolean
    ): Envelope? {
        // A 2xx code other than OK or NO_CONTENT lands in the else branch and is logged as a
        // failure, even though isSuccessful was true.
        return when (response.code()) {
            Constants.ResponseCode.OK.value -> {
                // This logs the full request URL, and the URL carries the query values passed
                // above.
                logD("${if (isEnvelopeCreated) "Generating new" else "Refreshing"} envelope: ${response.raw().request().url()}")
                logD("Response ${if (isEnvelopeCreated) "get" else "refresh"} envelope: ${response.body()?.envelopes}")
                // Only the types listed below are applied. An entry with any other type code is
                // ignored, and a slot with no entry in the response keeps its previous value, so a
                // refresh keeps any envelope the server did not return.
                response.body()?.envelopes?.forEach { envelopeResponseModel ->
                    when (envelopeResponseModel.type) {
                        EnvelopeType.SELMEMEX.code -> {
                            // A per-type error clears that slot instead of keeping the old value,
                            // so after a refresh the caller never holds a stale envelope the
                            // server has reported as failed.
                            if (envelopeResponseModel.error == null) {
                                envelope.envelope = envelopeResponseModel.value
                            } else {
                                logW("Failed to ${if (isEnvelopeCreated) "retrieve" else "refresh"} SelmeMex envelope: ${envelopeResponseModel.error}")
                                envelope.envelope = null
                            }
                        }
                        EnvelopeType.FACEBOOK.code -> {
                            if (envelopeResponseModel.error == null) {
                                envelope.envelope24 = envelopeResponseModel.value
                            } else {
                                logW("Failed to ${if (isEnvelopeCreated) "retrieve" else "refresh"} Facebook envelope: ${envelopeResponseModel.error}")
                                envelope.envelope24 = null
                            }
                        }
                        EnvelopeType.PAIR.code -> {
                            if (envelopeResponseModel.error == null) {
                                envelope.envelope25 = envelopeResponseModel.value
                            } else {
                                logW("Failed to ${if (isEnvelopeCreated) "retrieve" else "refresh"} Pair envelope: ${envelopeResponseModel.error}")
                                envelope.envelope25 = null
                            }
                        }
                        EnvelopeType.ATSDIRECT.code -> {
                            if (envelopeResponseModel.error == null) {
                                envelope.envelope26 = envelopeResponseModel.value
                            } else {
                                logW("Failed to ${if (isEnvelopeCreated) "retrieve" else "refresh"} ATS Direct envelope: ${envelopeResponseModel.error}")
                                envelope.envelope26 = null
                            }
                        }
                        EnvelopeType.GOOGLESSP.code -> {
                            if (envelopeResponseModel.error == null) {
                                envelope.envelope27 = envelopeResponseModel.value
                            } else {
                                logW("Failed to ${if (isEnvelopeCreated) "retrieve" else "refresh"} Google SSP envelope: ${envelopeResponseModel.error}")
                                envelope.envelope27 = null
                            }
                        }
                    }
                }
                // The same instance is returned, now filled from the response. A null body or
                // empty list still yields a non-null envelope with unchanged slots.
                envelope
            }
            // NO_CONTENT yields null rather than an empty envelope, so callers treat it the same
            // as a failure.
            Constants.ResponseCode.NO_CONTENT.value -> {
                logW("Backend response no content. Please check placement configuration.")
                null
            }
            else -> {
                onGetEnvelopeFailed(response.errorBody()?.string(), isEnvelopeCreated)
                null
            }
        }
    }

    /**
     * Logs an error if the envelope was not successfully retrieved or refreshed
     * @param isEnvelopeCreated a flag indicating if the envelope was created or refreshed
     */
    private fun onGetEnvelopeFailed(
        error: String?,
        isEnvelopeCreated: Boolean
    ) {
        logW("Failed to ${if (isEnvelopeCreated) "retrieve" else "refresh"} envelope: $error")
    }
}
