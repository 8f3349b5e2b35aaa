/*
 * Copies a stream into a file, turns a string list into Base64-encoded JSON and back, and
 * normalizes email-like strings for comparison. Errors are logged and swallowed, so callers get
 * null or a possibly partial file instead of an exception.
 */
package com.selmemex.ats.util

import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A null stream still opens the output, which empties the file, and then copies nothing.
 */
internal fun File.copyTo(inputStream: InputStream?) {
    try {
        inputStream.use {
            FileOutputStream(this).use {
                inputStream?.copyTo(it)
            }
        }
    } catch (e: Exception) {
        logW("Error while copying file: ${e.localizedMessage}")
    } finally {
        inputStream?.close()
    }
}

/**
 * Reverses segmentsToBase64; invalid Base64 or input that is not a JSON string array gives null.
 */
internal fun String.arrayFromBase64(): List<String>? {
    val json = Json { ignoreUnknownKeys = true }
    try {
        val base64Array = Base64.decode(this, Base64.DEFAULT)
        val base64Str = String(base64Array, Charsets.UTF_8)
        return json.decodeFromString(base64Str)
    } catch (e: Exception) {
        logE("Error while decoding segments from envelope: ${e.localizedMessage}")
    }
    return null
}

internal fun List<String>.segmentsToBase64(): String? {
    try {
        val jsonStr = Json.encodeToString(this)
        val byteArr = jsonStr.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(byteArr, Base64.NO_WRAP)
    } catch (e: Exception) {
        logE("Error while encoding segments from envelope: ${e.localizedMessage}")
    }
    return null
}

internal fun String.normalizeIfEmailId(): String {
    val email = this.trim().split('@')
    if (email.size != 2) {
        return this
    }
    val emailId = email[0]
    val domain = email[1].lowercase(Locale.ROOT)
    // Drop any "+tag" suffix; for gmail.com dots in the local part are also ignored
    val normalizedEmailId = if (domain == "gmail.com") {
        emailId.substringBefore("+").replace(".", "")
    } else {
        emailId.substringBefore("+")
    }
    return "${normalizedEmailId.lowercase()}@$domain"
}
