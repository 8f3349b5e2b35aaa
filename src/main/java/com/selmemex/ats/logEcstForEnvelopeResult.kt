/*
 * Posts eCST data from an envelope result through the shared provider, with the legal rule,
 * location and package name.
 */
package com.selmemex.ats

import com.selmemex.ats.model.LReCSTData

internal suspend fun logEcstForEnvelopeResult(eCSTData: LReCSTData): LRError? {
    // Without a provider the safe call posts nothing and returns null.
    return LRAtsManagerHelper.eCSTProvider?.postECSTData(
        eCSTData,
        LRAtsManagerHelper.legalRule,
        LRAtsManagerHelper.geolocationProvider?.lastKnownGeoLocation,
        4,
        "//${LRAtsManagerHelper.context?.packageName ?: ""}"
    )
}
