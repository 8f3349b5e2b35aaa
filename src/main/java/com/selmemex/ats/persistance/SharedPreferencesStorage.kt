/*
 * Reads consent-related values from the app's default shared preferences and keeps a few values of
 * its own in a second preferences store that may be null. Every read of the default store goes
 * through the private getString and getInt helpers, which return null for an absent key instead of
 * a default value. Each US section reader builds one model object by reading one key per
 * constructor argument, in order, and turns underscore-joined strings into integer lists. Writes
 * and deletes touch only the second store and go through apply(). When that store is null, they do
 * nothing.
 */
package com.selmemex.ats.persistance

import android.content.SharedPreferences
import com.selmemex.ats.model.UsCaData
import com.selmemex.ats.model.UsCoData
import com.selmemex.ats.model.UsCtData
import com.selmemex.ats.model.UsNationalData
import com.selmemex.ats.model.UsUtData
import com.selmemex.ats.model.UsVaData
import com.selmemex.ats.util.Constants.ATSKeys
import com.selmemex.ats.util.Constants.IABKeys

/**
 * defaultSharedPreferences serves every consent read and contains(). sdkSharedPreferences holds
 * only what the save methods write. When it is null, the save methods and deleteKey do nothing,
 * and getConfigurationDateModified and getLastAppIdTime return null.
 */
class SharedPreferencesStorage(
    private val defaultSharedPreferences: SharedPreferences,
    private val sdkSharedPreferences: SharedPreferences?
) {
    /**
     * Returns null when the key is absent. If the key holds a non-string value,
     * SharedPreferences.getString throws ClassCastException.
     */
    fun getIabCCPA(): String? =
        getString(
            defaultSharedPreferences,
            IABKeys.IAB_CCPA_KEY.value
        )

    /**
     * The date string is stored as given, with no format check. Because apply() updates the
     * in-memory map at once, a following getConfigurationDateModified sees the new value even
     * before the disk write finishes.
     */
    fun saveConfigurationDateModified(date: String) {
        putString(sdkSharedPreferences, ATSKeys.CONFIG_LAST_MODIFIED_KEY.value, date)
    }

    /**
     * Returns null if nothing was saved yet, if the key was removed through deleteKey, or if the
     * second store is null.
     */
    fun getConfigurationDateModified(): String? =
        getString(sdkSharedPreferences, ATSKeys.CONFIG_LAST_MODIFIED_KEY.value)

    /**
     * Stored in the second store, so it survives restarts only when that store was supplied.
     */
    fun saveLastAppIdTime(appIdTime: String) {
        putString(sdkSharedPreferences, ATSKeys.APP_ID_DATE_CHECKED_KEY.value, appIdTime)
    }

    /**
     * Counterpart of saveLastAppIdTime. It reads the same key and returns the raw string, which
     * callers must parse.
     */
    fun getLastAppIdTime(): String? =
        getString(sdkSharedPreferences, ATSKeys.APP_ID_DATE_CHECKED_KEY.value)

    /**
     * Returns the stored string unparsed. No length or character check is made here.
     */
    fun getVendorConsents(): String? =
        getString(
            defaultSharedPreferences,
            IABKeys.IABTCF_VENDOR_CONSENTS_KEY.value
        )

    fun getPurposeConsents(): String? =
        getString(
            defaultSharedPreferences,
            IABKeys.IABTCF_PURPOSE_CONSENTS_KEY.value
        )
    /**
     * Looks only in the default store. A key written by the save methods lives in the other store,
     * so this returns false for it.
     */
    fun contains(key: String) = defaultSharedPreferences.contains(key)

    fun getTCString() :String? =
        getString(
            defaultSharedPreferences,
            IABKeys.IABTCF_TC_STRING_KEY.value
        )

    fun getIabGPPString() :String? =
        getString(
            defaultSharedPreferences,
            IABKeys.IABGPP_STRING_KEY.value
        )
    /**
     * The ?. chain ends as soon as the store is null, so nothing is written and the result is null
     * instead of Unit.
     */
    private fun putString(sharedPreferences: SharedPreferences?, key: String, value: String) =
        sharedPreferences?.edit()?.putString(key, value)?.apply()

    /**
     * Removes only from the second store. Keys in the default store stay untouched, and removing a
     * key that is not there changes nothing.
     */
    fun deleteKey(key: String) {
        sdkSharedPreferences?.edit()?.remove(key)?.apply()
    }

    /**
     * Arguments are positional, so their order must match the UsCaData constructor. Each Int field
     * is null when its key is absent. The two list fields split on underscores, for example
     * "1_0_2" becomes [1, 0, 2]. An empty string splits to [""], and that piece, like any
     * non-numeric one, makes toInt throw NumberFormatException.
     */
    fun getUSCaData(): UsCaData =
        UsCaData(
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_VERSION_KEY.keyName),
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_SALE_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_SHARING_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_SENSITIVE_DATA_LIMITED_USE_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_SALE_OPT_OUT_KEY.keyName),
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_SHARING_OPT_OUT_KEY.keyName),
            getString(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_SENSITIVE_DATA_PROCESSING_KEY.keyName)
                ?.let { it.split("_").map { i -> i.toInt() } },
            getString(
                defaultSharedPreferences,
                UsCaData.IabKeys.IABGPP_USCA_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName
            )?.let { it.split("_").map { i -> i.toInt() } },
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_PERSONAL_DATA_CONSENTS_KEY.keyName),
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_MSPA_COVERED_TRANSACTION_KEY.keyName),
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCaData.IabKeys.IABGPP_USCA_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName)
        )

    /**
     * Same pattern as getUSCaData, but only the sensitive data processing value is a list. The
     * known child sensitive data consent is read as a single Int, and there is no personal data
     * consents field.
     */
    fun getUSCoData(): UsCoData =
        UsCoData(
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_VERSION_KEY.keyName),
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_SHARING_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_SALE_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_SALE_OPT_OUT_KEY.keyName),
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
            getString(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_SENSITIVE_DATA_PROCESSING_KEY.keyName)
                ?.let { sensitiveData -> sensitiveData.split("_").map { i -> i.toInt() } },
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName),
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_MSPA_COVERED_TRANSACTION_KEY.keyName),
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCoData.IabKeys.IABGPP_USCO_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName)
        )


    /**
     * Two list fields here, as in getUSCaData, but no sharing opt out or personal data consents
     * value, and a sharing notice instead. The argument order must follow UsCtData's constructor.
     */
    fun getUSCtData(): UsCtData =
        UsCtData(
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_VERSION_KEY.keyName),
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_SHARING_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_SALE_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_SALE_OPT_OUT_KEY.keyName),
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
            getString(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_SENSITIVE_DATA_PROCESSING_KEY.keyName)
                ?.let { sensitiveData -> sensitiveData.split("_").map { i -> i.toInt() } },
            getString(
                defaultSharedPreferences,
                UsCtData.IabKeys.IABGPP_USCT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName
            )?.let { it.split("_").map { i -> i.toInt() } },
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_MSPA_COVERED_TRANSACTION_KEY.keyName),
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
            getInt(defaultSharedPreferences, UsCtData.IabKeys.IABGPP_USCT_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName)
        )


    /**
     * Adds a sensitive data processing opt out notice between the targeted advertising notice and
     * the sale opt out. The known child value is a single Int, and sensitive data processing is
     * the only list.
     */
    fun getUSUtData(): UsUtData =
        UsUtData(
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_VERSION_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_SHARING_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_SALE_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_SENSITIVE_DATA_PROCESSING_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_SALE_OPT_OUT_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
            getString(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_SENSITIVE_DATA_PROCESSING_KEY.keyName)
                ?.let { sensitiveData -> sensitiveData.split("_").map { it.toInt() } },
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_MSPA_COVERED_TRANSACTION_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
            getInt(defaultSharedPreferences, UsUtData.IabKeys.IABGPP_USUT_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName)
        )

    /**
     * Same argument shape as getUSCoData: one list field, with the known child value read as a
     * single Int.
     */
    fun getUSVaData(): UsVaData =
        UsVaData(
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_VERSION_KEY.keyName),
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_SHARING_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_SALE_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_SALE_OPT_OUT_KEY.keyName),
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
            getString(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_SENSITIVE_DATA_PROCESSING_KEY.keyName)
                ?.let { sensitiveData -> sensitiveData.split("_").map { it.toInt() } },
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName),
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_MSPA_COVERED_TRANSACTION_KEY.keyName),
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
            getInt(defaultSharedPreferences, UsVaData.IabKeys.IABGPP_USVA_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName)
        )


    /**
     * The widest reader, with sixteen positional arguments that must stay in the UsNationalData
     * constructor's order. The two list fields use the same underscore split and throw on an empty
     * or non-numeric piece, like the other readers.
     */
    fun getUSNationalData(): UsNationalData =
        UsNationalData(
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_VERSION_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_SHARING_NOTICE_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_SALE_OPT_OUT_NOTICE_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_SHARING_OPT_OUT_NOTICE_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_SENSITIVE_DATA_PROCESSING_OPT_OUT_NOTICE_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_SENSITIVE_DATA_LIMIT_USE_NOTICE.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_SALE_OPT_OUT_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_SHARING_OPT_OUT_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName
            ),
            getString(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_SENSITIVE_DATA_PROCESSING_KEY.keyName
            )?.let { sensitiveData -> sensitiveData.split("_").map { i -> i.toInt() } },
            getString(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName
            )?.let { it.split("_").map { i -> i.toInt() } },
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_PERSONAL_DATA_CONSENTS_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_MSPA_COVERED_TRANSACTION_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName
            ),
            getInt(
                defaultSharedPreferences,
                UsNationalData.IabKeys.IABGPP_USNAT_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName
            ),
        )

    /**
     * Null for an absent key and for a null store. A non-string stored value makes
     * SharedPreferences.getString throw ClassCastException.
     */
    private fun getString(sharedPreferences: SharedPreferences?, key: String): String? =
        sharedPreferences?.getString(key, null)

    // Returns null when the key is absent, so a missing value is not mistaken for a stored one
    private fun getInt(sharedPreferences: SharedPreferences?, key: String): Int? =
        sharedPreferences?.run {
            // Inside run, getInt(key, -1) resolves to SharedPreferences.getInt, because only that
            // overload takes a String and an Int. The -1 default is never returned for a missing
            // key, since contains is checked first. A stored -1 still comes back as -1, and a
            // stored non-int value makes getInt throw ClassCastException.
            if (sharedPreferences.contains(key)) getInt(key, -1) else null
        }
}
