/*
 * Serializable logging settings, where omitted fields take non-null defaults but explicit nulls
 * still decode as null.
 */
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

@Serializable
data class AdvancedLogging(
    val port: Int? = 0,
    val url: String? = "",
    val isEnabled: Boolean? = false,
)
