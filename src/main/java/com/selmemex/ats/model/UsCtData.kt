/*
 * Holds one set of UsCt privacy signals as nullable integers and integer lists that
 * kotlinx.serialization can encode and decode. From those values it decides whether consent is
 * granted. The nested enum pairs each property with a string key name, in constructor order.
 */
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a missing value decodes to null.
 */
@Serializable
data class UsCtData(
    val version: Int?,
    val sharingNotice: Int?,
    val saleOptOutNotice: Int?,
    val targetedAdvertisingOptOutNotice: Int?,
    val saleOptOut: Int?,
    val targetedAdvertisingOptOut: Int?,
    val sensitiveDataProcessing: List<Int>?,
    val knownChildSensitiveDataConsents: List<Int>?,
    val mspaCoveredTransaction: Int?,
    val mspaOptOutOptionMode: Int?,
    val mspaServiceProviderMode: Int?,
) {
    // Notices must all be 1, both opt-outs 2, and every sensitive-data entry 0.
    fun hasConsent(): Boolean {
        // Lists compare element by element, so sensitiveDataProcessing must be exactly eight zeros
        // and knownChildSensitiveDataConsents exactly three. Seven zeros, a 1 in any slot, or a
        // null list gives false. Version and the three mspa fields never affect the result.
        return if (
            sharingNotice != null &&
            sharingNotice == 1 &&
            saleOptOutNotice != null &&
            saleOptOutNotice == 1 &&
            targetedAdvertisingOptOutNotice != null &&
            targetedAdvertisingOptOutNotice == 1 &&
            saleOptOut != null &&
            saleOptOut == 2 &&
            targetedAdvertisingOptOut != null &&
            targetedAdvertisingOptOut == 2 &&
            sensitiveDataProcessing == arrayListOf(0, 0, 0, 0, 0, 0, 0, 0) &&
            knownChildSensitiveDataConsents == arrayListOf(0, 0, 0)
        ) true else false
    }

    /**
     * The eleven entries match the eleven constructor properties one to one.
     */
    enum class IabKeys(val keyName: String) {
        IABGPP_USCT_VERSION_KEY("IABGPP_USCT_Version"),
        IABGPP_USCT_SHARING_NOTICE_KEY("IABGPP_USCT_SharingNotice"),
        IABGPP_USCT_SALE_OPT_OUT_NOTICE_KEY("IABGPP_USCT_SaleOptOutNotice"),
        IABGPP_USCT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY("IABGPP_USCT_TargetedAdvertisingOptOutNotice"),
        IABGPP_USCT_SALE_OPT_OUT_KEY("IABGPP_USCT_SaleOptOut"),
        IABGPP_USCT_TARGETED_ADVERTISING_OPT_OUT_KEY("IABGPP_USCT_TargetedAdvertisingOptOut"),
        IABGPP_USCT_SENSITIVE_DATA_PROCESSING_KEY("IABGPP_USCT_SensitiveDataProcessing"),
        IABGPP_USCT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY("IABGPP_USCT_KnownChildSensitiveDataConsents"),
        IABGPP_USCT_MSPA_COVERED_TRANSACTION_KEY("IABGPP_USCT_MspaCoveredTransaction"),
        IABGPP_USCT_MSPA_OPT_OUT_OPTION_MODE_KEY("IABGPP_USCT_MspaOptOutOptionMode"),
        IABGPP_USCT_MSPA_SERVICE_PROVIDER_MODE_KEY("IABGPP_USCT_MspaServiceProviderMode"),
    }
}
