package com.selmemex.ats.testmode

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.deal.DealIDProvider
import com.selmemex.ats.envelopes.EnvelopeNetworkProvider
import com.selmemex.ats.geolocation.GeolocationProvider
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.persistance.SharedPreferencesStorage
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.util.ConsentTypeProvider
import com.selmemex.ats.util.StringGenerator
import com.selmemex.ats.util.segmentsToBase64

/** Test mode uses the configuration bundled in the assets and never downloads one. */
internal class TestModeConfigurationProvider(
    retrofitClient: RetrofitClient,
    configurationStorage: ConfigurationStorage?,
    sharedPrefs: SharedPreferencesStorage?
) : ConfigurationProvider(retrofitClient, configurationStorage, sharedPrefs) {
    override suspend fun isNewConfigurationAvailable() = false
}

/** Test mode asks no server for the location; the last known one stays. */
internal class TestModeGeolocationProvider(retrofitClient: RetrofitClient) : GeolocationProvider(retrofitClient) {
    /**
     * Returns whatever the parent last stored, which may be null.
     */
    override suspend fun getGeolocation(): Geolocation? = lastKnownGeoLocation
}

/** Test mode and unapproved placements get mocked, not functional, envelopes without a request. */
internal class TestModeEnvelopeNetworkProvider(
    retrofitClient: RetrofitClient,
    configurationProvider: ConfigurationProvider?,
    consentTypeProvider: ConsentTypeProvider?
) : EnvelopeNetworkProvider(retrofitClient, configurationProvider, consentTypeProvider) {

    /**
     * Identifiers, consent and location are ignored; every call generates new random values, so
     * repeated calls for one identifier differ.
     */
    override suspend fun getEnvelope(
        sha1: String?, sha256: String?, md5: String?, customId: String?, identifierType: Int,
        legalRule: LegalRule?, geolocation: Geolocation?, applicationType: Int, applicationId: String?,
        srcForForceRefresh: Map<String, Any>
    ): Envelope = mockEnvelope()

    /**
     * A refresh also returns a new random envelope instead of the one passed in.
     */
    override suspend fun refreshEnvelope(
        envelope: Envelope, legalRule: LegalRule?, geolocation: Geolocation?, applicationType: Int, applicationId: String?
    ): Envelope = mockEnvelope()

    /**
     * The slots follow Envelope's order: plain, 24, 25, 26, 27. PAIR (25) and ATSDIRECT (26) get
     * random segments passed through segmentsToBase64; the others get 120 random characters.
     */
    private fun mockEnvelope() = StringGenerator().run {
        Envelope(
            getRandomString(120),
            getRandomString(120),
            getRandomPairSegments().segmentsToBase64(),
            getRandomAtsDirectSegments().segmentsToBase64(),
            getRandomString(120)
        )
    }
}

/** Deal IDs in test mode come from the bundled test filter, through the same cache. */
internal class TestModeDealIDProvider(databaseManager: DatabaseManager?) : DealIDProvider(databaseManager)
