/*
 * Asks envelopeProvider for an envelope built from the identifier map and writes the result into
 * the caller's ObjectRef. Keys missing from the map read as null, so a phone map supplies only
 * SHA-1. If the provider is null, element is set to null.
 */
package com.selmemex.ats

import com.selmemex.ats.model.Envelope

import kotlin.jvm.internal.Ref

internal suspend fun getEnvelopeForIdentifierCoroutine(
    envelope: Ref.ObjectRef<Envelope?>,
    identifier: HashMap<String, String?>,
    identifierType: Int) {

    envelope.element = LRAtsManagerHelper.envelopeProvider?.getEnvelope(
        identifier["SHA-1"],
        identifier["SHA-256"],
        identifier["MD5"],
        identifier["CustomId"],
        identifierType,
        LRAtsManagerHelper.legalRule,
        LRAtsManagerHelper.geolocationProvider?.lastKnownGeoLocation,
        4,
        "//" + (LRAtsManagerHelper.context?.packageName ?: "")
    )
}
