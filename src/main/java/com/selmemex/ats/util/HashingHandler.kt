/*
 * Computes lowercase hex digests of trimmed UTF-8 text with SHA-1, SHA-256 or MD5, and validates a
 * map of hash types to values. Each of the three hash functions picks a MessageDigest and passes
 * it to hashString, which digests the text and renders it through toHex.
 */
package com.selmemex.ats.util

import com.selmemex.ats.model.HashType
import java.security.MessageDigest

internal object HashingHandler {
    internal fun sha1(input: String): String {
        val algorithm = MessageDigest.getInstance("SHA-1")
        return hashString(input, algorithm)

    }

    internal fun sha256(input: String): String {
        val algorithm = MessageDigest.getInstance("SHA-256")
        return hashString(input, algorithm)
    }

    internal fun md5(input: String): String {
        val algorithm = MessageDigest.getInstance("MD5")
        return hashString(input, algorithm)

    }

    /**
     * Because of trimming, " abc " and "abc" hash the same.
     */
    private fun hashString(
        string: String,
        algorithm: MessageDigest
    ): String {

        val input = string.trim().toByteArray(Charsets.UTF_8)
        val digest = algorithm.digest(input)
        return digest.toHex()
    }

    /**
     * Each byte becomes two lowercase hex digits, so a SHA-256 digest yields 64 characters.
     */
    fun ByteArray.toHex() = joinToString(separator = "") { byte ->
        "%02x".format(byte)
    }

    /**
     * Null or empty values are ignored; the result is a failure when no values remain or when any
     * remaining value fails its type's isValid check.
     */
    internal fun hasValidHashValues(hashes: Map<HashType, String?>): Result<String> {
        if (hashes.filter { !it.value.isNullOrEmpty() }.isNotEmpty()) {

            val invalids = hashes.filter { it.value != null && it.value!!.isNotEmpty() && !it.key.isValid(it.value!!) }
                .map { "${it.key.title} (${it.value})" }

            if (invalids.isEmpty()) {
                return Result.success("Contains valid hash value(s)")

            } else {
                // Two invalid entries read "A & B"; three read "A, B and C".
                val formatInvalids = if (invalids.size <= 2) {
                    invalids.joinToString(" & ")
                } else {
                    "${invalids.dropLast(1).joinToString(", ")} and ${invalids.last()}"
                }

                return Result.failure(Exception("Invalid $formatInvalids hash values."))
            }
        }

        return Result.failure(Exception("All Hash value(s) are empty or null"))
    }
}
