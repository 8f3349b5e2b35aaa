package com.selmemex.ats.model

/**
 * Equality decides whether a second initialize call matches the running or finished one.
 */
data class LRAtsConfiguration(
    val configID: String?,
    val isTestMode: Boolean,
    val logToFileEnabled: Boolean,
    val apiKey: String?
)
