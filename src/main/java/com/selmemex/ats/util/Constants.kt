package com.selmemex.ats.util

object Constants {
    /** Envelope lifetime, counted from creation: 30 days in ms. */
    const val ENVELOPE_DEFAULT_TTL = 2_592_000_000L

    /** Minimum time between two refreshes of an envelope: 1 hour in ms. */
    const val ENVELOPE_DEFAULT_REFRESH_INTERVAL = 3_600_000L

    /** Characters allowed in the three opt-out positions of a USP1 string. */
    val validCharacters = listOf('Y', 'N', '-')

    /** Keys of the SDK's own preferences. */
    enum class ATSKeys(val value: String) {
        CONFIG_LAST_MODIFIED_KEY("com.selmemex.ats.config_last_modified"),
        APP_ID_DATE_CHECKED_KEY("com.selmemex.ats.app_id_date_checked")
    }

    /** IAB keys a consent platform writes into the default preferences. */
    enum class IABKeys(val value: String) {
        /**
         * These names are set by the IAB specifications; the SDK reads consent only under exactly
         * these keys.
         */
        IAB_CCPA_KEY("IABUSPrivacy_String"),
        IABTCF_VENDOR_CONSENTS_KEY("IABTCF_VendorConsents"),
        IABTCF_PURPOSE_CONSENTS_KEY("IABTCF_PurposeConsents"),
        /**
         * This key is not in consentKeysObserved, so a change of the TC string alone does not
         * re-initialize.
         */
        IABTCF_TC_STRING_KEY("IABTCF_TCString"),
        IABGPP_STRING_KEY("IABGPP_HDR_GppString")
    }

    /** A change of one of these keys re-initializes the SDK. */
    val consentKeysObserved = listOf(
        IABKeys.IAB_CCPA_KEY.value,
        IABKeys.IABTCF_VENDOR_CONSENTS_KEY.value,
        IABKeys.IABTCF_PURPOSE_CONSENTS_KEY.value,
        IABKeys.IABGPP_STRING_KEY.value
    )

    enum class ResponseCode(val value: Int) {
        OK(200),
        NO_CONTENT(204),
        FORBIDDEN(403),
        NOT_FOUND(404)
    }
}
