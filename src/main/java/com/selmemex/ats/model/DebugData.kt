/*
 * Captures a point-in-time snapshot of the SDK's configuration, stored timestamps, status, consent
 * data and device details as one serializable record for debugging. Only logInfo must be passed.
 * Every other field falls back to a value read from LRAtsManagerHelper's shared state when the
 * instance is built, so two instances built at different times can differ.
 */
package com.selmemex.ats.model

import android.os.Build
import com.selmemex.ats.LRAtsManagerHelper
import kotlinx.serialization.Serializable

/**
 * Kotlin evaluates default arguments left to right, so configurationURL is built from whichever
 * configID this instance actually got, passed or defaulted. A missing configuration or storage
 * gives null fields through the safe calls. Stored deal IDs and envelopes start as empty lists,
 * and deviceInfo holds the Android release and model.
 */
@Serializable
internal data class DebugData(
    val logInfo: LogInfo?,
    val configID: String? = LRAtsManagerHelper.lrConfiguration?.configID,
    val apiKey: String? = LRAtsManagerHelper.lrConfiguration?.apiKey,
    val configurationURL: String? = "https://atsod.launch.selmemex.com/$configID/ats_on_device_selmemex.json",
    val configurationLastModified: String? = LRAtsManagerHelper.sharedPreferencesStorage?.configurationDateModified,
    val configurationLastFetchedTime: String? = LRAtsManagerHelper.sharedPreferencesStorage?.lastAppIdTime,
    val sdkVersion: String? = LRAtsManagerHelper.sdkVersion,
    val sdkStatus: String? = LRAtsManagerHelper.sdkStatus.toString(),
    val origin: String? = LRAtsManagerHelper.context?.packageName,
    val geolocation: Geolocation? = LRAtsManagerHelper.geolocationProvider?.lastKnownGeoLocation,
    val storedDealIDs: List<StoredDealID>? = java.util.ArrayList(),
    val storedEnvelopes: List<StoredEnvelope>? = java.util.ArrayList(),
    val consentInfo: ConsentInfo? = ConsentInfo(
        LRAtsManagerHelper.hasConsentForNoLegislation,
        LRAtsManagerHelper.legalRule?.toString(),
        LRAtsManagerHelper.sharedPreferencesStorage?.getTCString(),
        LRAtsManagerHelper.sharedPreferencesStorage?.purposeConsents,
        LRAtsManagerHelper.sharedPreferencesStorage?.vendorConsents,
        LRAtsManagerHelper.sharedPreferencesStorage?.iabCCPA,
        LRAtsManagerHelper.sharedPreferencesStorage?.iabGPPString,
        LRAtsManagerHelper.sharedPreferencesStorage?.getUSNationalData(),
        LRAtsManagerHelper.sharedPreferencesStorage?.getUSCaData(),
        LRAtsManagerHelper.sharedPreferencesStorage?.getUSCoData(),
        LRAtsManagerHelper.sharedPreferencesStorage?.getUSCtData(),
        LRAtsManagerHelper.sharedPreferencesStorage?.getUSUtData(),
        LRAtsManagerHelper.sharedPreferencesStorage?.getUSVaData()
    ),
    val deviceInfo: DeviceInfo? = DeviceInfo(
        Build.VERSION.RELEASE,
        Build.MODEL
    )
)
