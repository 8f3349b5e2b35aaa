/*
 * Holds one set of US national privacy signals, with every field nullable, and decides from them
 * whether consent is present. hasConsent compares the fields against fixed values. The nested enum
 * pairs each of the 16 properties, in constructor order, with a string key name.
 */
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default kotlinx.serialization settings every key must be
 * present in the input, though its value may be null.
 */
@Serializable
data class UsNationalData(
    val version: Int?,
    val sharingNotice: Int?,
    val saleOptOutNotice: Int?,
    val sharingOptOutNotice: Int?,
    val targetedAdvertisingOptOutNotice: Int?,
    val sensitiveDataProcessingOptOutNotice: Int?,
    val sensitiveDataLimitUseNotice: Int?,
    val saleOptOut: Int?,
    val sharingOptOut: Int?,
    val targetedAdvertisingOptOut: Int?,
    val sensitiveDataProcessing: List<Int>?,
    val knownChildSensitiveDataConsents: List<Int>?,
    val personalDataConsents: Int?,
    val mspaCoveredTransaction: Int?,
    val mspaOptOutOptionMode: Int?,
    val mspaServiceProviderMode: Int?
) {
    /**
     * Any null field makes this false, since null equals neither a number nor a list element.
     * sensitiveDataProcessing must be exactly twelve zeros: eleven zeros, or a single 1, gives
     * false. version and the three mspa fields are not checked.
     */
    fun hasConsent() =
        sharingNotice == 1 &&
            saleOptOutNotice == 1 &&
            sharingOptOutNotice == 1 &&
            targetedAdvertisingOptOutNotice == 1 &&
            (sensitiveDataProcessingOptOutNotice in listOf(1, 0)) &&
            (sensitiveDataLimitUseNotice in listOf(1, 0)) &&
            saleOptOut == 2 &&
            sharingOptOut == 2 &&
            targetedAdvertisingOptOut == 2 &&
            sensitiveDataProcessing == listOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0) &&
            knownChildSensitiveDataConsents == listOf(0, 0) &&
            (personalDataConsents in listOf(0, 2))

    /**
     * Nothing shown here reads these key names.
     */
    internal enum class IabKeys(val keyName: String) {
        // Each key name is the property name with its first letter capitalized and prefixed with
        // IABGPP_USNAT_, so version becomes IABGPP_USNAT_Version.
        IABGPP_USNAT_VERSION_KEY("IABGPP_USNAT_Version"),
        IABGPP_USNAT_SHARING_NOTICE_KEY("IABGPP_USNAT_SharingNotice"),
        IABGPP_USNAT_SALE_OPT_OUT_NOTICE_KEY("IABGPP_USNAT_SaleOptOutNotice"),
        IABGPP_USNAT_SHARING_OPT_OUT_NOTICE_KEY("IABGPP_USNAT_SharingOptOutNotice"),
        IABGPP_USNAT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY("IABGPP_USNAT_TargetedAdvertisingOptOutNotice"),
        IABGPP_USNAT_SENSITIVE_DATA_PROCESSING_OPT_OUT_NOTICE_KEY("IABGPP_USNAT_SensitiveDataProcessingOptOutNotice"),
        IABGPP_USNAT_SENSITIVE_DATA_LIMIT_USE_NOTICE("IABGPP_USNAT_SensitiveDataLimitUseNotice"),
        IABGPP_USNAT_SALE_OPT_OUT_KEY("IABGPP_USNAT_SaleOptOut"),
        IABGPP_USNAT_SHARING_OPT_OUT_KEY("IABGPP_USNAT_SharingOptOut"),
        IABGPP_USNAT_TARGETED_ADVERTISING_OPT_OUT_KEY("IABGPP_USNAT_TargetedAdvertisingOptOut"),
        IABGPP_USNAT_SENSITIVE_DATA_PROCESSING_KEY("IABGPP_USNAT_SensitiveDataProcessing"),
        IABGPP_USNAT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY("IABGPP_USNAT_KnownChildSensitiveDataConsents"),
        IABGPP_USNAT_PERSONAL_DATA_CONSENTS_KEY("IABGPP_USNAT_PersonalDataConsents"),
        IABGPP_USNAT_MSPA_COVERED_TRANSACTION_KEY("IABGPP_USNAT_MspaCoveredTransaction"),
        IABGPP_USNAT_MSPA_OPT_OUT_OPTION_MODE_KEY("IABGPP_USNAT_MspaOptOutOptionMode"),
        IABGPP_USNAT_MSPA_SERVICE_PROVIDER_MODE_KEY("IABGPP_USNAT_MspaServiceProviderMode")
    }
}
