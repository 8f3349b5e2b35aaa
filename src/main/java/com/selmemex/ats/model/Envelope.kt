/*
 * Envelope models: the in-memory set of envelopes, the type codes, the service response and the
 * stored Room row.
 */
package com.selmemex.ats.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/** The envelopes of one identifier, one slot per [EnvelopeType]. */
data class Envelope(
    var envelope: String? = null,
    var envelope24: String? = null,
    var envelope25: String? = null,
    var envelope26: String? = null,
    var envelope27: String? = null
)

/**
 * Codes match the numbered columns of EnvelopeData, for example ATSDIRECT 26 and envelope26.
 */
enum class EnvelopeType(val code: Int) {
    SELMEMEX(19),
    FACEBOOK(24),
    PAIR(25),
    ATSDIRECT(26),
    GOOGLESSP(27)
}

@Serializable
data class EnvelopeResponse(val envelopes: List<EnvelopeResponseModel>? = null)

/** Stored envelope row; times are in milliseconds. */
@Entity(tableName = "envelope")
data class EnvelopeData(
    val userId: Long?,
    val envelope19: String?,
    val envelope24: String?,
    val envelope25: String?,
    val envelope26: String?,
    val envelope27: String?,
    val lastRefreshTime: Long?,
    val createdAt: Long?
) {
    /**
     * Outside the constructor, so equality ignores it; 0 lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
