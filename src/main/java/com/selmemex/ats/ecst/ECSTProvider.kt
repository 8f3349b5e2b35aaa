package com.selmemex.ats.ecst

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.LRError
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.envelopes.EnvelopeProvider
import com.selmemex.ats.model.EnvelopeType
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.logD
import com.selmemex.ats.util.logE
import okhttp3.MediaType
import okhttp3.RequestBody

internal open class ECSTProvider(
    private val retrofitClient: RetrofitClient,
    private val configurationProvider: ConfigurationProvider?,
    private val envelopeProvider: EnvelopeProvider?
) {

    /**
     * Posts eCST data to the eCST API.
     *
     * This function retrieves necessary configuration and envelope data, validates the input eCST data,
     * and sends a POST request to the eCST API. It handles the response and returns an error if any occurs
     * during the process.
     *
     * @param eCSTData The eCST data to be posted.
     * @param legalRule The legal rule to be applied.
     * @param geolocation The geolocation information.
     * @param applicationType The type of application.
     * @param applicationId The ID of the application.
     * @return An LRError if there is an error posting the eCST data, otherwise null.
     */
    open suspend fun postECSTData(
        eCSTData: LReCSTData,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String
    ): LRError? {
        // Every failure, including network and parsing exceptions, is returned as an LRError, so
        // callers get a result rather than an exception. A null return means success.
        return try {
            // Retrieve configuration and check if it is available
            val configuration = configurationProvider?.configuration
                ?: return LRError("Configuration is unavailable.")

            // Both values are read before the envelope refresh. The refresh below runs before any
            // input check, so it happens even when the call is later rejected.
            val ecstId = configuration.ecstId
            val placementApproved = configuration.isPlacementApproved

            // Refresh the envelope for eCST posting
            val envelope =
                envelopeProvider?.refreshEnvelopeForECST(
                    legalRule,
                    geolocation,
                    applicationType,
                    applicationId
                )?.envelope

            // Check if the eCST data is not null
            if (eCSTData.eCSTObject == null) {
                return LRError("eCST data is null, can't post the data")
            }

            // Check if the placement is approved
            if (placementApproved == false) {
                // Only an explicit false blocks posting. A null approval flag passes this check.
                return LRError("Placement is not approved yet. The eCST data will not be functionally posted to system.")
            }

            // Check that the ecstId is not null and the envelope is not null or empty
            if (ecstId == null) {
                // Only null is rejected here. After this check, ecstId can be passed to the
                // service as a non-null value.
                return LRError("ecstId is null or empty, please check the configuration and eCST Subscription")
            }

            // Null and "" are both rejected. After this check, envelope is treated as a non-null
            // String for the request.
            if (envelope.isNullOrEmpty()) {
                return LRError("Envelope data is null or empty, can't post the eCST Data")
            }

            logD(this, "Data sending to the eCST API: ${eCSTData.eCSTObject}")
            // Post the eCST data to the eCST API
            val response = retrofitClient.getECSTService().logECSTData(
                ecstId,
                EnvelopeType.SELMEMEX.code,
                envelope,
                applicationId,
                RequestBody.create(
                    MediaType.parse("application/json"),
                    eCSTData.eCSTObject.toString()
                )
            )

            logD(this, "eCST URL: ${response.raw().request().url()}")

            // isSuccessful is true only for HTTP 2xx codes. Any other code falls through to the
            // error path.
            if (response.isSuccessful) {
                logD(this, "eCST Data successfully pushed - Response code: ${response.code()}")
                return null
            }

            // The error body can be read only once. A missing body appears as the text "null" in
            // the message.
            val errorString = "Failed to post eCST data. ${response.errorBody()?.string()}, response code: ${response.code()}"
            logE(this, errorString)
            // Return an error if the response is not successful
            return LRError(errorString)
        } catch (e: Exception) {
            // The same text is logged and returned, so logs match what the caller receives.
            logE(this, "Failed to post eCST data. $e")
            // Return an error if an exception occurs
            LRError("Failed to post eCST data. $e")
        }

    }
}
