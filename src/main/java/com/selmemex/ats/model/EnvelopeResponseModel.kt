/*
 * Holds one serializable envelope response, in which every field may be null.
 */
package com.selmemex.ats.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error field maps to the serialized key "err" and defaults to null when absent.
 */
@Serializable
data class EnvelopeResponseModel(
    val type: Int?,
    val source: String?,
    val value: String?,
    @SerialName("err")
    val error: String? = null
)
