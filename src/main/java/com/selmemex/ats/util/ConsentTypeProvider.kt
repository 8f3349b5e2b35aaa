/*
 * Turns the current legal rule and region into the consent values that callers read through the
 * public getters, which have private setters. checkConsentType and checkConsentString are
 * independent calls, and each updates one field per rule. For GPP they set usStateId and gppString
 * and leave consentType and consentValue as they were. A state's GPP section is chosen only when
 * every IAB key of that state is stored. Otherwise the US national section is used, or null if its
 * keys are missing too.
 */
package com.selmemex.ats.util

import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.GppSection
import com.selmemex.ats.model.GppSupportedState
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.model.UsCaData
import com.selmemex.ats.model.UsCoData
import com.selmemex.ats.model.UsCtData
import com.selmemex.ats.model.UsNationalData
import com.selmemex.ats.model.UsUtData
import com.selmemex.ats.model.UsVaData
import com.selmemex.ats.persistance.SharedPreferencesStorage

class ConsentTypeProvider(
    private var sharedPreferencesStorage: SharedPreferencesStorage?,
    consentType: Int? = null,
    consentValue: String? = null,
    usStateId: Int? = null,
    gppString: String? = null
) {
    /**
     * This is 4 for GDPR, 3 for USP1, and null for NONE or any other rule; a GPP check leaves it
     * unchanged.
     */
    var consentType: Int? = consentType
        private set
    var consentValue: String? = consentValue
        private set
    var usStateId: Int? = usStateId
        private set
    var gppString: String? = gppString
        private set

    fun checkConsentType(legalRule: LegalRule?, geolocation: Geolocation?) {
        when (legalRule) {
            LegalRule.NONE -> consentType = null
            LegalRule.GDPR -> consentType = 4
            LegalRule.USP1 -> consentType = 3
            LegalRule.GPP -> usStateId = getUsStateId(geolocation)
            else -> consentType = null
        }
    }

    fun checkConsentString(legalRule: LegalRule?) {
        when (legalRule) {
            LegalRule.NONE -> consentValue = null
            // A missing stored string becomes "" rather than null, so null here only means no rule
            // applies.
            LegalRule.GDPR -> consentValue = sharedPreferencesStorage?.getTCString() ?: ""
            LegalRule.USP1 -> consentValue = sharedPreferencesStorage?.getIabCCPA() ?: ""
            LegalRule.GPP -> gppString = sharedPreferencesStorage?.getIabGPPString() ?: ""
            else -> consentValue = null
        }
    }

    /**
     * Example: the region is California but one US_CA key is absent, so the state branch falls
     * through. If all national keys exist the result is US_NAT's id, else null.
     */
    private fun getUsStateId(geolocation: Geolocation?): Int? {
        when (geolocation?.region) {
            GppSupportedState.CALIFORNIA.isoCode -> {
                if (isConsentValid(UsCaData.IabKeys.values().map { it.keyName })) {
                    return GppSection.US_CA.id
                }
            }
            GppSupportedState.VIRGINIA.isoCode -> {
                if (isConsentValid(UsVaData.IabKeys.values().map { it.keyName })) {
                    return GppSection.US_VA.id
                }
            }

            GppSupportedState.COLORADO.isoCode -> {
                if (isConsentValid(UsCoData.IabKeys.values().map { it.keyName })) {
                    return GppSection.US_CO.id
                }
            }
            GppSupportedState.UTAH.isoCode -> {
                if (isConsentValid(UsUtData.IabKeys.values().map { it.keyName })) {
                    return GppSection.US_UT.id
                }
            }
            GppSupportedState.CONNECTICUT.isoCode -> {
                if (isConsentValid(UsCtData.IabKeys.values().map { it.keyName })) {
                    return GppSection.US_CT.id
                }
            }
        }
        // falls back to the US national section
        return if (isConsentValid(UsNationalData.IabKeys.values().map { it.keyName })) {
            GppSection.US_NAT.id
        } else {
            null
        }
    }

    /**
     * This returns true for an empty key list or a null storage, since only an explicit false from
     * contains fails it.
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
