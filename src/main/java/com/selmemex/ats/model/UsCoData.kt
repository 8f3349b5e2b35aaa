/*
 * Holds the Colorado section of IAB GPP consent values as nullable integers and turns them into
 * one yes-or-no consent decision. The nested enum pairs each of the eleven fields with a key
 * string.
 */
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and a null in any field that hasConsent checks makes it return false.
 */
@Serializable
data class UsCoData(
    val version: Int?,
    val sharingNotice: Int?,
    val saleOptOutNotice: Int?,
    val targetedAdvertisingOptOutNotice: Int?,
    val saleOptOut: Int?,
    val targetedAdvertisingOptOut: Int?,
    val sensitiveDataProcessing: List<Int>?,
    val knownChildSensitiveDataConsents: Int?,
    val mspaCoveredTransaction: Int?,
    val mspaOptOutOptionMode: Int?,
    val mspaServiceProviderMode: Int?
) {

    /**
     * @return true if consent is positive, based on Data/FrameWork object content
     */
    fun hasConsent(): Boolean {
        // True only if all three notices are 1, both opt-outs are 2, the sensitive list is exactly
        // seven zeros in order, and the child value is 0. A six-zero list or a null list gives
        // false, and version and the mspa fields are ignored.
        return sharingNotice == 1 &&
                saleOptOutNotice == 1 &&
                targetedAdvertisingOptOutNotice == 1 &&
                saleOptOut == 2 &&
                targetedAdvertisingOptOut == 2 &&
                sensitiveDataProcessing == listOf(0, 0, 0, 0, 0, 0, 0) &&
                knownChildSensitiveDataConsents == 0
    }

    /**
     * Corresponds to the keys of the UsCo values.
     */
    enum class IabKeys(val keyName: String) {
        /**
         * Each keyName is the field name prefixed with IABGPP_USCO_, in the same order as the
         * constructor parameters.
         */
        IABGPP_USCO_VERSION_KEY("IABGPP_USCO_Version"),
        IABGPP_USCO_SHARING_NOTICE_KEY("IABGPP_USCO_SharingNotice"),
        IABGPP_USCO_SALE_OPT_OUT_NOTICE_KEY("IABGPP_USCO_SaleOptOutNotice"),
        IABGPP_USCO_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY("IABGPP_USCO_TargetedAdvertisingOptOutNotice"),
        IABGPP_USCO_SALE_OPT_OUT_KEY("IABGPP_USCO_SaleOptOut"),
        IABGPP_USCO_TARGETED_ADVERTISING_OPT_OUT_KEY("IABGPP_USCO_TargetedAdvertisingOptOut"),
        IABGPP_USCO_SENSITIVE_DATA_PROCESSING_KEY("IABGPP_USCO_SensitiveDataProcessing"),
        IABGPP_USCO_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY("IABGPP_USCO_KnownChildSensitiveDataConsents"),
        IABGPP_USCO_MSPA_COVERED_TRANSACTION_KEY("IABGPP_USCO_MspaCoveredTransaction"),
        IABGPP_USCO_MSPA_OPT_OUT_OPTION_MODE_KEY("IABGPP_USCO_MspaOptOutOptionMode"),
        IABGPP_USCO_MSPA_SERVICE_PROVIDER_MODE_KEY("IABGPP_USCO_MspaServiceProviderMode")
    }
}
