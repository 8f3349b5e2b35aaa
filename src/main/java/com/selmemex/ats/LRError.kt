package com.selmemex.ats

/**
 * Error handed to the SDK's callbacks; the message says what went wrong.
 */
data class LRError(val message: String)
