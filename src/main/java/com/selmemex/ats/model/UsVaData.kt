/*
 * Holds one record of privacy-signal fields, each nullable so a missing value stays representable,
 * and serializable through kotlinx.serialization. hasConsent reduces the fields to a single yes or
 * no, and the nested enum holds a key-name string for each property.
 */
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

@Serializable
data class UsVaData(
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
    val mspaServiceProviderMode: Int?,
) {

    /**
     * True only when all three notice fields are 1, both opt-out fields are 2, the child-consent
     * field is 0 and the sensitive-data list equals eight zeros element by element. Any null
     * fails, and a list of seven zeros fails too. Version and the mspa fields are never checked.
     */
    fun hasConsent() =
        sharingNotice == 1 &&
            saleOptOutNotice == 1 &&
            targetedAdvertisingOptOutNotice == 1 &&
            saleOptOut == 2 &&
            targetedAdvertisingOptOut == 2 &&
            sensitiveDataProcessing == arrayListOf(0, 0, 0, 0, 0, 0, 0, 0) &&
            knownChildSensitiveDataConsents == 0

    /**
     * Eleven constants follow the data class's eleven properties in order, each carrying its
     * literal key string in keyName.
     */
    enum class IabKeys(
        val keyName: String,
    ) {
        IABGPP_USVA_VERSION_KEY("IABGPP_USVA_Version"),
        IABGPP_USVA_SHARING_NOTICE_KEY("IABGPP_USVA_SharingNotice"),
        IABGPP_USVA_SALE_OPT_OUT_NOTICE_KEY("IABGPP_USVA_SaleOptOutNotice"),
        IABGPP_USVA_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY("IABGPP_USVA_TargetedAdvertisingOptOutNotice"),
        IABGPP_USVA_SALE_OPT_OUT_KEY("IABGPP_USVA_SaleOptOut"),
        IABGPP_USVA_TARGETED_ADVERTISING_OPT_OUT_KEY("IABGPP_USVA_TargetedAdvertisingOptOut"),
        IABGPP_USVA_SENSITIVE_DATA_PROCESSING_KEY("IABGPP_USVA_SensitiveDataProcessing"),
        IABGPP_USVA_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY("IABGPP_USVA_KnownChildSensitiveDataConsents"),
        IABGPP_USVA_MSPA_COVERED_TRANSACTION_KEY("IABGPP_USVA_MspaCoveredTransaction"),
        IABGPP_USVA_MSPA_OPT_OUT_OPTION_MODE_KEY("IABGPP_USVA_MspaOptOutOptionMode"),
        IABGPP_USVA_MSPA_SERVICE_PROVIDER_MODE_KEY("IABGPP_USVA_MspaServiceProviderMode")
    }
}
