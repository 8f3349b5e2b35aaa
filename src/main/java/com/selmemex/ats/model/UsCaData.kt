/*
 * Holds the US California fields of a GPP consent record as nullable integers and integer lists,
 * serializable with kotlinx.serialization. IabKeys pairs each field with its storage key string,
 * and hasConsent tests the stored values against one fixed combination.
 */
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

@Serializable
data class UsCaData(
    val version: Int?,
    val saleOptOutNotice: Int?,
    val sharingOptOutNotice: Int?,
    val sensitiveDataLimitUseNotice: Int?,
    val saleOptOut: Int?,
    val sharingOptOut: Int?,
    val sensitiveDataProcessing: List<Int>?,
    val knownChildSensitiveDataConsents: List<Int>?,
    val personalDataConsents: Int?,
    val mspaCoveredTransaction: Int?,
    val mspaOptOutOptionMode: Int?,
    val mspaServiceProviderMode: Int?
) {
    /**
     * Lookups must use keyName, because the constant names differ from the stored key strings.
     */
    enum class IabKeys(val keyName: String) {
        IABGPP_USCA_VERSION_KEY("IABGPP_USCA_Version"),
        IABGPP_USCA_SALE_OPT_OUT_NOTICE_KEY("IABGPP_USCA_SaleOptOutNotice"),
        IABGPP_USCA_SHARING_OPT_OUT_NOTICE_KEY("IABGPP_USCA_SharingOptOutNotice"),
        IABGPP_USCA_SENSITIVE_DATA_LIMITED_USE_NOTICE_KEY("IABGPP_USCA_SensitiveDataLimitUseNotice"),
        IABGPP_USCA_SALE_OPT_OUT_KEY("IABGPP_USCA_SaleOptOut"),
        IABGPP_USCA_SHARING_OPT_OUT_KEY("IABGPP_USCA_SharingOptOut"),
        IABGPP_USCA_SENSITIVE_DATA_PROCESSING_KEY("IABGPP_USCA_SensitiveDataProcessing"),
        IABGPP_USCA_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY("IABGPP_USCA_KnownChildSensitiveDataConsents"),
        IABGPP_USCA_PERSONAL_DATA_CONSENTS_KEY("IABGPP_USCA_PersonalDataConsents"),
        IABGPP_USCA_MSPA_COVERED_TRANSACTION_KEY("IABGPP_USCA_MspaCoveredTransaction"),
        IABGPP_USCA_MSPA_OPT_OUT_OPTION_MODE_KEY("IABGPP_USCA_MspaOptOutOptionMode"),
        IABGPP_USCA_MSPA_SERVICE_PROVIDER_MODE_KEY("IABGPP_USCA_MspaServiceProviderMode")
    }

    /**
     * Returns true only if every compared field matches exactly, so a null in any of them gives
     * false. Both lists must match in length too: eight zeros in sensitiveDataProcessing fail.
     * Version and the three mspa fields are never read.
     */
    fun hasConsent(): Boolean {
        return saleOptOutNotice == 1
                && sharingOptOutNotice == 1
                && listOf(0, 1).contains(sensitiveDataLimitUseNotice)
                && saleOptOut == 2
                && sharingOptOut == 2 && sensitiveDataProcessing == listOf(0, 0, 0, 0, 0, 0, 0, 0, 0)
                && knownChildSensitiveDataConsents == listOf(0, 0)
                && listOf(0, 2).contains(personalDataConsents)
    }
}
