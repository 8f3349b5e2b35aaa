/*
 * Keeps one cached envelope in the database and decides, from its timestamps, whether to return
 * it, refresh it through the network provider, or replace it with a newly fetched one. The public
 * methods read the cached row first, then branch on three time checks: expiry by age since
 * creation, refresh by time since the last refresh, and a 24-hour forced-refresh window. Every
 * network result that is kept is written back through saveEnvelope, which starts a new row, or
 * updateEnvelope, which rewrites the existing row. The network provider, database manager and
 * configuration provider may each be null; a null provider turns its calls into null results or
 * no-ops.
 */
package com.selmemex.ats.envelopes

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.EnvelopeData
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.Constants
import com.selmemex.ats.util.logD
import java.util.Calendar

/**
 * Provides an envelope for the user
 *
 * Envelope provider gives a valid envelope in different use cases:
 *
 *  When the envelope does not exist
 *  When the envelope is expired
 *  When the envelope needs to be refreshed
 *
 * @param networkProvider Responsible for communication with ATS
 * @param databaseManager Responsible for storing the envelope
 * @param configurationProvider Responsible for storing the configuration file
 */
internal open class EnvelopeProvider(
    var networkProvider: EnvelopeNetworkProvider?,
    private val databaseManager: DatabaseManager?,
    private val configurationProvider: ConfigurationProvider?
) {

    /** Identifier types for which an old envelope is fetched again instead of refreshed */
    private val validForceRefreshIdentifierTypes = setOf(4, 11, 15)

    /**
     * Returns a usable envelope for the given identifiers, trying the cache before the network and
     * falling back to the cached envelope when network calls yield nothing.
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
        srcForForceRefresh: Map<String, Any> = mapOf()
    ): Envelope? {
        // With no cached row, a fresh envelope is fetched and, if non-null, saved as a new row.
        val envelopeData = getCachedEnvelope() ?: return generateNewEnvelope(getNewEnvelope(sha1, sha256, md5, customId, identifierType, legalRule, geolocation, applicationType, applicationId))
        val oldEnvelope = Envelope(
            envelopeData.envelope19,
            envelopeData.envelope24,
            envelopeData.envelope25,
            envelopeData.envelope26,
            envelopeData.envelope27
        )

        // Expiry is checked before refresh, so a row that is both expired and due for refresh is
        // discarded rather than refreshed.
        if (isEnvelopeExpired(envelopeData)) {
            deleteCachedEnvelope(envelopeData.id)
            return generateNewEnvelope(
                getNewEnvelope(
                    sha1,
                    sha256,
                    md5,
                    customId,
                    identifierType,
                    legalRule,
                    geolocation,
                    applicationType,
                    applicationId
                )
            )
        } else if (doesEnvelopeNeedRefresh(envelopeData)) {
            // The forced path applies only to rows older than 24 hours whose identifier type is 4,
            // 11 or 15; other due rows go through a normal refresh.
            if (doesEnvelopeNeedForceRefresh(envelopeData) && this.validForceRefreshIdentifierTypes.contains(
                    identifierType
                )
            ) {
                val envelope =
                    networkProvider?.getEnvelope(
                        sha1,
                        sha256,
                        md5,
                        customId,
                        identifierType,
                        legalRule,
                        geolocation,
                        applicationType,
                        applicationId,
                        mapOf(
                            "src" to 9
                        )
                    )
                // On a null response the cached row is left untouched and still returned, so a
                // failed forced fetch never loses the cache.
                if (envelope != null) {
                    deleteCachedEnvelope(envelopeData.id)
                    saveEnvelope(envelope)
                    return envelope
                }
                return oldEnvelope
            } else {
                // A successful refresh rewrites the same row and keeps its createdAt, so
                // refreshing never pushes back expiry. A null result falls through to a full fetch
                // below.
                networkProvider?.refreshEnvelope(
                    oldEnvelope,
                    legalRule,
                    geolocation,
                    applicationType,
                    applicationId
                )?.let {
                    updateEnvelope(envelopeData, it)
                    return it
                }
            }
        } else {
            logD(this, "Envelope is up to date: $envelopeData")
            return oldEnvelope
        }
        // Reached only when a normal refresh yields nothing. If the full fetch also fails, the old
        // envelope is returned and the row stays.
        val newEnvelope =
            getNewEnvelope(sha1, sha256, md5, customId, identifierType, legalRule, geolocation, applicationType, applicationId)
                ?: return oldEnvelope
        // The cached row is deleted once a new envelope arrives, and the new envelope is returned
        // to the caller.
        deleteCachedEnvelope(envelopeData.id)
        return newEnvelope
    }

    /**
     * Refreshes a caller-supplied envelope. When it matches the cached one, the cached row's
     * timing rules decide. Otherwise the supplied envelope is refreshed directly and replaces the
     * cache.
     */
    suspend fun refreshEnvelope(
        envelope: Envelope,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String?
    ): Envelope? {
        // With no cached row, the refreshed envelope, when present, is stored as a new row.
        val envelopeData =
            getCachedEnvelope() ?: return networkProvider?.refreshEnvelope(
                envelope,
                legalRule,
                geolocation,
                applicationType,
                applicationId
            )?.let {
                saveEnvelope(it)
                it
            }
        // Compares the supplied envelope's value with the cached envelope19 to tell whether the
        // caller holds the cached envelope.
        if (envelope.envelope == envelopeData.envelope19) {
            return updateEnvelopeBasedOnStatus(
                envelopeData,
                legalRule,
                geolocation,
                applicationType,
                applicationId
            )
        } else {
            networkProvider?.refreshEnvelope(
                envelope,
                legalRule,
                geolocation,
                applicationType,
                applicationId
            )?.let {
                // A successful refresh of a different envelope replaces the whole cached row, so
                // createdAt restarts.
                deleteCachedEnvelope(envelopeData.id)
                saveEnvelope(it)
                return it
            }
        }
        // Reached when refreshing the supplied envelope fails, leaving the cached row to be
        // handled by its own timestamps.
        return updateEnvelopeBasedOnStatus(
            envelopeData,
            legalRule,
            geolocation,
            applicationType,
            applicationId
        )
    }

    /**
     * Refreshes only from the cache and returns null when there is no cached row or its envelope19
     * is null or empty.
     */
    suspend fun refreshEnvelopeForECST(
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String?
    ): Envelope? {
        val envelopeData = getCachedEnvelope() ?: return null
        if(envelopeData.envelope19.isNullOrEmpty().not()){
            // If the status update gives null, the cache is read again. An expired row has just
            // been deleted and gives null, while a row whose refresh failed is still returned as
            // stored.
            updateEnvelopeBasedOnStatus(
                envelopeData,
                legalRule,
                geolocation,
                applicationType,
                applicationId
            )?.let { return it } ?: getCachedEnvelope()?.let { return envelopeDataToEnvelope(it) } ?: return null
        }else{
            return null
        }
    }

    private fun envelopeDataToEnvelope(envelopeData: EnvelopeData): Envelope {
        return Envelope(
            envelopeData.envelope19,
            envelopeData.envelope24,
            envelopeData.envelope25,
            envelopeData.envelope26,
            envelopeData.envelope27
        )
    }

    /**
     * Returns null for an expired row after deleting it, and null for a due refresh that fails.
     * Otherwise it returns the refreshed or cached envelope.
     */
    private suspend fun updateEnvelopeBasedOnStatus(
        envelope: EnvelopeData,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String?
    ): Envelope? {
        if (isEnvelopeExpired(envelope)) {
            deleteCachedEnvelope(envelope.id)
            return null
        } else if (doesEnvelopeNeedRefresh(envelope)) {
            networkProvider?.refreshEnvelope(
                Envelope(
                    envelope.envelope19,
                    envelope.envelope24, envelope.envelope25, envelope.envelope26, envelope.envelope27
                ), legalRule, geolocation, applicationType, applicationId
            )?.let {
                updateEnvelope(envelope, it)
                return it
            } ?: return null
        } else {
            logD(this, "Envelope is up to date: $envelope")
            return Envelope(
                envelope.envelope19,
                envelope.envelope24, envelope.envelope25, envelope.envelope26, envelope.envelope27
            )
        }
    }

    /**
     * Saves only non-null envelopes; null passes through unchanged.
     */
    private suspend fun generateNewEnvelope(envelope: Envelope?): Envelope? {
        return envelope?.also { saveEnvelope(it) }
    }

    suspend fun getCachedEnvelope(): EnvelopeData? {
        return databaseManager?.getEnvelope()
    }

    /**
     * A row without lastRefreshTime never counts as due. The configured minimum refresh time is
     * compared with a millisecond difference, so it must be in milliseconds.
     */
    private fun doesEnvelopeNeedRefresh(envelopeData: EnvelopeData): Boolean {
        val now = Calendar.getInstance().timeInMillis

        val lastRefreshTime = envelopeData.lastRefreshTime ?: return false

        val elapsedTime = now - lastRefreshTime

        val expirationTime = configurationProvider?.configuration?.envelope?.minimumRefreshTime
            ?: Constants.ENVELOPE_DEFAULT_REFRESH_INTERVAL

        return elapsedTime > expirationTime
    }

    /**
     * 24 * 60 * 60 * 1000 is 86,400,000 ms; a row created 90,000,000 ms ago qualifies, one created
     * 80,000,000 ms ago does not. A null createdAt never qualifies.
     */
    private fun doesEnvelopeNeedForceRefresh(envelope: EnvelopeData): Boolean {
        val now = Calendar.getInstance().timeInMillis

        val createdAt = envelope.createdAt
        return createdAt != null && now - createdAt > (24 * 60 * 60 * 1000)
    }

    /**
     * Age is measured from createdAt, not from the last refresh, so refreshes never delay expiry.
     * A null createdAt never expires.
     */
    private fun isEnvelopeExpired(envelopeData: EnvelopeData): Boolean {
        val expirationTime = configurationProvider?.configuration?.envelope?.expirationTime
            ?: Constants.ENVELOPE_DEFAULT_TTL
        val now = Calendar.getInstance().timeInMillis

        val createdAt = envelopeData.createdAt
        return (createdAt != null && now - createdAt > expirationTime)
    }

    private suspend fun getNewEnvelope(
        sha1: String?,
        sha256: String?,
        md5: String?,
        customId: String?,
        identifierType: Int,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationType: Int,
        applicationId: String?
    ): Envelope? {
        return networkProvider?.getEnvelope(
            sha1,
            sha256,
            md5,
            customId,
            identifierType,
            legalRule,
            geolocation,
            applicationType,
            applicationId
        )
    }

    /**
     * A new row gets a null userId and the same current time for both timestamps, so its refresh
     * and expiry clocks start together.
     */
    private suspend fun saveEnvelope(envelope: Envelope) {
        val now = Calendar.getInstance().timeInMillis

        val envelopeData = EnvelopeData(
            null,
            envelope.envelope,
            envelope.envelope24,
            envelope.envelope25,
            envelope.envelope26,
            envelope.envelope27,
            now,
            now
        )

        databaseManager?.saveEnvelope(envelopeData)
    }

    /**
     * Copies userId and createdAt from the old row and sets only the refresh time to now.
     */
    private suspend fun updateEnvelope(envelopeToUpdate: EnvelopeData, envelope: Envelope) {
        val now = Calendar.getInstance().timeInMillis

        val envelopeData = EnvelopeData(
            envelopeToUpdate.userId,
            envelope.envelope,
            envelope.envelope24,
            envelope.envelope25,
            envelope.envelope26,
            envelope.envelope27,
            now,
            envelopeToUpdate.createdAt
        )

        // Copying the id makes the database update target the existing row instead of creating
        // another.
        envelopeData.id = envelopeToUpdate.id

        databaseManager?.updateEnvelope(envelopeData)
    }

    private suspend fun deleteCachedEnvelope(id: Long) {
        databaseManager?.deleteEnvelope(id)
    }
}
