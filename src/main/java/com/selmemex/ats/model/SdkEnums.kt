/*
 * Enums of the SDK's status, events, legal rules, GPP sections and states and sync outcomes, plus
 * DealIDResult, which pairs deal IDs with an optional status.
 */
package com.selmemex.ats.model

enum class SdkStatus { NOT_INITIALIZED, LOADING, READY, ERROR, DISABLED }

enum class LREvent { READY, DISABLED, SYNC_FULL, SYNC_PARTIAL, SYNC_ERROR, SHOULD_SYNCHRONIZE }

enum class LegalRule(val logMessage: String) {
    NONE("no legislation"),
    GDPR("GDPR"),
    USP1("CCPA (USP1)"),
    GPP("GPP")
}

/** IAB GPP section ids of the US sections. */
enum class GppSection(val id: Int) { US_NAT(7), US_CA(8), US_VA(9), US_CO(10), US_UT(11), US_CT(12) }

enum class GppSupportedState(val isoCode: String) {
    CALIFORNIA("CA"),
    VIRGINIA("VA"),
    COLORADO("CO"),
    UTAH("UT"),
    CONNECTICUT("CT")
}

enum class BloomFilterSyncStatus { FULL, PARTIAL, ERROR }

enum class DealIDStatus { FULL, PARTIAL, OFFLINE, ERROR }

/**
 * status may be null, while dealIDs is a non-null list that can be empty.
 */
data class DealIDResult(val dealIDs: List<String>, val status: DealIDStatus?)
