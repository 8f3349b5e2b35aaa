package com.selmemex.ats.model

import kotlinx.serialization.Serializable

/**
 * Values of the US Utah (usut) section of the IAB Global Privacy Platform signal.
 *
 * @property version Version of the section.
 * @property sharingNotice Sharing notice value.
 * @property saleOptOutNotice Sale opt-out notice value.
 * @property targetedAdvertisingOptOutNotice Targeted advertising opt-out notice value.
 * @property sensitiveDataProcessingOptOutNotice Sensitive data processing opt-out notice value.
 * @property saleOptOut Sale opt-out value.
 * @property targetedAdvertisingOptOut Targeted advertising opt-out value.
 * @property sensitiveDataProcessing Sensitive data processing values, one per category.
 * @property knownChildSensitiveDataConsents Known child sensitive data consents value.
 * @property mspaCoveredTransaction MSPA covered transaction value.
 * @property mspaOptOutOptionMode MSPA opt-out option mode value.
 * @property mspaServiceProviderMode MSPA service provider mode value.
 */
@Serializable
data class UsUtData internal constructor(
    val version: Int?,
    val sharingNotice: Int?,
    val saleOptOutNotice: Int?,
    val targetedAdvertisingOptOutNotice: Int?,
    val sensitiveDataProcessingOptOutNotice: Int?,
    val saleOptOut: Int?,
    val targetedAdvertisingOptOut: Int?,
    val sensitiveDataProcessing: List<Int>?,
    val knownChildSensitiveDataConsents: Int?,
    val mspaCoveredTransaction: Int?,
    val mspaOptOutOptionMode: Int?,
    val mspaServiceProviderMode: Int?
) {
    // All notices given (1), no opt-out of sale or targeted advertising (2),
    // no sensitive data processing opt-outs and no known child consents (0).
    fun hasConsent(): Boolean =
        sharingNotice == 1 &&
                saleOptOutNotice == 1 &&
                targetedAdvertisingOptOutNotice == 1 &&
                sensitiveDataProcessingOptOutNotice in listOf(0, 1) &&
                saleOptOut == 2 &&
                targetedAdvertisingOptOut == 2 &&
                sensitiveDataProcessing == listOf(0, 0, 0, 0, 0, 0, 0, 0) &&
                knownChildSensitiveDataConsents == 0

    /**
     * Key names under which each field of this section is looked up, one entry per constructor
     * property except that the enum has no role in hasConsent. The keyName strings must match the
     * stored keys exactly, since a misspelt name leaves its field null.
     */
    internal enum class IabKeys(val keyName: String) {
        /**
         * A missing or unreadable value for any key used by hasConsent makes that check fail, so
         * hasConsent returns false rather than assuming consent.
         */
        IABGPP_USUT_VERSION_KEY("IABGPP_USUT_Version"),
        IABGPP_USUT_SHARING_NOTICE_KEY("IABGPP_USUT_SharingNotice"),
        IABGPP_USUT_SALE_OPT_OUT_NOTICE_KEY("IABGPP_USUT_SaleOptOutNotice"),
        IABGPP_USUT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY("IABGPP_USUT_TargetedAdvertisingOptOutNotice"),
        IABGPP_USUT_SENSITIVE_DATA_PROCESSING_OPT_OUT_NOTICE_KEY("IABGPP_USUT_SensitiveDataProcessingOptOutNotice"),
        IABGPP_USUT_SALE_OPT_OUT_KEY("IABGPP_USUT_SaleOptOut"),
        IABGPP_USUT_TARGETED_ADVERTISING_OPT_OUT_KEY("IABGPP_USUT_TargetedAdvertisingOptOut"),
        /**
         * Sensitive data processing is a list; hasConsent only passes when it holds exactly eight
         * zeros, so a shorter, longer or null list counts as no consent.
         */
        IABGPP_USUT_SENSITIVE_DATA_PROCESSING_KEY("IABGPP_USUT_SensitiveDataProcessing"),
        IABGPP_USUT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY("IABGPP_USUT_KnownChildSensitiveDataConsents"),
        /**
         * The three MSPA values below are kept for callers but play no part in hasConsent.
         */
        IABGPP_USUT_MSPA_COVERED_TRANSACTION_KEY("IABGPP_USUT_MspaCoveredTransaction"),
        IABGPP_USUT_MSPA_OPT_OUT_OPTION_MODE_KEY("IABGPP_USUT_MspaOptOutOptionMode"),
        IABGPP_USUT_MSPA_SERVICE_PROVIDER_MODE_KEY("IABGPP_USUT_MspaServiceProviderMode")
    }
}
