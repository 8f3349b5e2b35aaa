package com.selmemex.ats.util

import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.GppSupportedState
import com.selmemex.ats.model.UsCaData
import com.selmemex.ats.model.UsCoData
import com.selmemex.ats.model.UsCtData
import com.selmemex.ats.model.UsNationalData
import com.selmemex.ats.model.UsUtData
import com.selmemex.ats.model.UsVaData
import com.selmemex.ats.persistance.SharedPreferencesStorage

/**
 * Holds the last seen consent strings so the did...Change methods can compare new input against
 * them and then replace them.
 */
class ConsentHandler(
    private var ccpaString: String?,
    private var purposeConsentString: String?,
    private var vendorConsentString: String?,
    private var gppString: String?,
    private var sharedPreferencesStorage: SharedPreferencesStorage?
) {

    /** Determines whether or not user consented. */
    fun hasConsent(vendorConsent: String?, purposeConsent: String?): Boolean {
        // Null or empty strings count as no consent, never as unknown.
        if (vendorConsent.isNullOrEmpty() || purposeConsent.isNullOrEmpty()) {
            logW("Consent fast check string, requested by IAB standard is missing, consent is not present.")
            return false
        }

        // character 96 of the vendor string and each of the first ten purposes must be '1'
        if (vendorConsent.getOrNull(96) == '1') {
            // takeIf rejects strings shorter than ten characters; e.g. "111111111" (nine ones)
            // falls through to false.
            purposeConsent.take(10).takeIf { it.length == 10 }?.let { purposeSubstring ->
                for (purpose in purposeSubstring) {
                    if (purpose != '1') {
                        logW("Consent is not given by user.")
                        return false
                    }
                }
                return true
            }
        }
        logW("Consent is not given by user.")
        return false
    }

    /**
     *  Determines whether or not user consented for California Consumer Privacy Act.
     *
     *
     *  Valid IAB USP Version 1.0 String must follow the following structure:
     *    1. Must be 4 characters long.
     *    2. First character must be numeric.
     *    3. Remaining three characters must be opt out options selected by user:
     *         Notice Opt-Out
     *           Y: Opt out Notice was provided.
     *           N: Opt out Notice was not provided.
     *           -: Not appicable or Field Not Available (Unknown)
     *         Sale Opt-Out
     *           Y: User opted out of selling of their data.
     *           N: User did not opt out of selling of their data.
     *           -: Not appicable or Field Not Available (Unknown)
     *         LSPA Opt-Out
     *           Y: User has opted out of the Limitation of sale of Personal Information law
     *           N: User has not opted out of the Limitation of sale of Personal Information law
     *           -: Not appicable or Field Not Available (Unknown)
     *
     *
     *    @param ccpaString: string set up by exchange to store consent.
     *    @return true if user has given consent, false otherwise.
     */
    fun hasConsent(ccpaString: String?): Boolean {
        logD("Checking USP1 consent...")

        // isNullOrEmpty already covers the empty case; any length other than 4, such as "1YN", is
        // rejected.
        if (ccpaString.isNullOrEmpty() || ccpaString.length != 4) {
            logW("CCPA string in SharedPrefs is not 4 characters long, it is invalid.")
            return false
        }

        val stringWithoutFirstChar = ccpaString.substring(1)
        val chars = stringWithoutFirstChar.toCharArray()
        val filteredChars = mutableListOf<Char>()
        // Only the last three characters are filtered; a repeated valid character like "1YY-"
        // still counts three.
        chars.forEach {
            if (Constants.validCharacters.contains(it)) filteredChars.add(it)
        }

        // Requires the kept count to equal the size of Constants.validCharacters, so every one of
        // the three trailing characters must be valid.
        if (!ccpaString[0].isDigit() || filteredChars.size != Constants.validCharacters.size) {
            logW("CCPA string contains invalid characters. Only valid characters are 'Y', 'N' and '-'. Passed string: $ccpaString")
            return false
        }

        // Only the sale opt-out decides the result; e.g. "1YN-" gives true, "1YY-" gives false.
        return ccpaString[2] == 'N'// Check Sale Opt-Out
    }

    /**
     *  Detects GPP consent with different region.
     *
     *    @param geolocation: geolocation provided by server.
     *    @return true if user has given consent, false if no and null if a non gpp region.
     */
    fun hasGppConsent(geolocation: Geolocation?): Boolean? {
        // A supported state is used only when all of its keys are stored; otherwise control drops
        // to the national check below.
        when (geolocation?.region) {
            GppSupportedState.CALIFORNIA.isoCode -> {
                if (isConsentValid(UsCaData.IabKeys.values().map { it.keyName })) {
                    logD("Checking Gpp California...")
                    // May return null when storage or the section data is missing, which callers
                    // see the same as a non-GPP region.
                    return sharedPreferencesStorage?.getUSCaData()?.hasConsent()
                }
            }
            GppSupportedState.VIRGINIA.isoCode -> {
                if (isConsentValid(UsVaData.IabKeys.values().map { it.keyName })) {
                    logD("Checking Gpp Virginia...")
                    return sharedPreferencesStorage?.getUSVaData()?.hasConsent()
                }
            }
            GppSupportedState.COLORADO.isoCode -> {
                if (isConsentValid(UsCoData.IabKeys.values().map { it.keyName })) {
                    logD("Checking Gpp Colorado...")
                    return sharedPreferencesStorage?.getUSCoData()?.hasConsent()
                }
            }
            GppSupportedState.UTAH.isoCode -> {
                if (isConsentValid(UsUtData.IabKeys.values().map { it.keyName })) {
                    logD("Checking Gpp Utah...")
                    return sharedPreferencesStorage?.getUSUtData()?.hasConsent()
                }
            }
            GppSupportedState.CONNECTICUT.isoCode -> {
                if (isConsentValid(UsCtData.IabKeys.values().map { it.keyName })) {
                    logD("Checking Gpp Connecticut...")
                    return sharedPreferencesStorage?.getUSCtData()?.hasConsent()
                }
            }
        }
        // falls back to the US national section
        if (isConsentValid(UsNationalData.IabKeys.values().map { it.keyName })) {
            logD("Checking Gpp US National...")
            return sharedPreferencesStorage?.getUSNationalData()?.hasConsent()
        }
        logD("No Gpp consent fields found.")
        // Null means no GPP section applies, distinct from an explicit false.
        return null
    }

    /**
     * Compares derived consent, not raw text, so two different valid strings with the same sale
     * answer report no change.
     */
    fun didCCPAConsentChange(newCCPAString: String?): Boolean {
        val oldConsent = hasConsent(ccpaString)
        val newConsent = hasConsent(newCCPAString)
        // The stored string is replaced even when consent is unchanged, so the next call compares
        // against this value.
        ccpaString = newCCPAString
        return oldConsent != newConsent
    }

    fun didGDPRConsentChange(newVendorString: String?, newPurposeString: String?): Boolean {
        val oldConsent = hasConsent(vendorConsentString, purposeConsentString)
        val newConsent = hasConsent(newVendorString, newPurposeString)
        vendorConsentString = newVendorString
        purposeConsentString = newPurposeString
        return oldConsent != newConsent
    }

    fun didGPPConsentChange(newGPPString: String?): Boolean {
        // Unlike the other checks this compares the raw text, so any edit counts as a change; two
        // nulls count as unchanged.
        val unchanged = gppString.contentEquals(newGPPString)
        gppString = newGPPString
        return !unchanged
    }

    /**
     * With null storage the comparison with false never matches, so every section counts as valid.
     */
    private fun isConsentValid(sectionKeys: List<String>): Boolean {
        for (key in sectionKeys) {
            if (sharedPreferencesStorage?.contains(key) == false) {
                return false
            }
        }
        return true
    }
}
