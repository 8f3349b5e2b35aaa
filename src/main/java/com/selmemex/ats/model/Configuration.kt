/*
 * Serializable configuration models decoded from JSON. Every field is nullable with a null
 * default, so a key the JSON lacks decodes to null and callers decide the fallback.
 */
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

/** Placement configuration served for a configID (ats_on_device_selmemex.json). */
@Serializable
data class Configuration(
    val pId: String? = null,
    val ecstId: String? = null,
    val isPlacementApproved: Boolean? = null,
    val isLoggingEnabled: Boolean? = null,
    val atsEnabledCountries: List<String>? = null,
    val geoTargeting: GeoTargeting? = null,
    val envelope: EnvelopeConfiguration? = null,
    val syncConfiguration: SyncConfiguration? = null,
    val advancedLogging: AdvancedLogging? = null
)

/**
 * Each legislation section is optional, so a configuration may carry GDPR targeting, CCPA
 * targeting, both or neither.
 */
@Serializable
data class GeoTargeting(val gdpr: Legislation? = null, val ccpa: Legislation? = null)

@Serializable
data class Legislation(val allCountries: Boolean? = null, val countries: List<String>? = null)

/** Times in milliseconds. */
@Serializable
data class EnvelopeConfiguration(val expirationTime: Long? = null, val minimumRefreshTime: Long? = null)

/**
 * Three independent switches; a missing one stays null rather than false.
 */
@Serializable
data class SyncConfiguration(
    val isAutomaticSyncEnabled: Boolean? = null,
    val useMobileNetwork: Boolean? = null,
    val isBackgroundSyncEnabled: Boolean? = null
)

@Serializable
data class Geolocation(val country: String? = null, val region: String? = null)
