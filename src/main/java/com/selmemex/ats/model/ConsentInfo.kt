/*
 * Holds one consent snapshot as nullable fields: a no-legislation flag, a legislation name, IAB
 * consent strings and per-state US data objects.
 */
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization requires every key when decoding,
 * though each value may be null.
 */
@Serializable
data class ConsentInfo(
    val hasConsentForNoLegislation: Boolean?,

    val legislation: String?,

    val iabTCFString: String?,

    val iabPurposeConsent: String?,

    val iabVendorConsents: String?,

    val iabCCPAString: String?,

    val iabGPPString: String?,

    val iabUSNAT: UsNationalData?,

    val iabUSCA: UsCaData?,

    val iabUSCO: UsCoData?,

    val iabUSCT: UsCtData?,

    val iabUSUT: UsUtData?,

    val iabUSVA: UsVaData?,
)
