package com.selmemex.ats.model

import com.selmemex.ats.LRError
import com.selmemex.ats.util.HashingHandler
import com.selmemex.ats.util.normalizeIfEmailId

/** An identifier an envelope (or deal IDs) can be requested for. */
abstract class LRIdentifierData {
    /**
     * Returns valid with no error, or invalid with the error to report.
     */
    abstract fun isValid(): IdentifierValidation
}

data class IdentifierValidation(val isValid: Boolean, val error: LRError?)

enum class HashType(val title: String, private val length: Int) {
    SHA1("SHA-1", 40),
    SHA256("SHA-256", 64),
    MD5("MD5", 32);

    /**
     * Only length and hex digits count, either case: 64 hex characters pass for SHA256; 63
     * characters, or one 'g', fail.
     */
    fun isValid(value: String) = value.length == length && value.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
}

/** The e-mail is normalized, then hashed; the plain address is not sent. */
data class LREmailIdentifier(val email: String) : LRIdentifierData() {
    /**
     * These are getters, so every read normalizes and hashes the e-mail again.
     */
    private val normalized get() = email.normalizeIfEmailId()
    val sha1: String? get() = HashingHandler.sha1(normalized)
    val sha256: String? get() = HashingHandler.sha256(normalized)
    val md5: String? get() = HashingHandler.md5(normalized)

    override fun isValid() = if (Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email.trim())) {
        IdentifierValidation(true, null)
    } else {
        IdentifierValidation(false, LRError("Unable to get the envelope for identifier. E-mail address is not valid."))
    }
}

data class LRHashedEmailIdentifier(val sha1: String?, val sha256: String?, val md5: String?) : LRIdentifierData() {
    override fun isValid(): IdentifierValidation =
        HashingHandler.hasValidHashValues(mapOf(HashType.SHA1 to sha1, HashType.SHA256 to sha256, HashType.MD5 to md5))
            .fold({ IdentifierValidation(true, null) }, { IdentifierValidation(false, LRError(it.message ?: "Invalid hash values.")) })
}

/** The phone number is sent as the SHA-1 of its digits with a leading '+'. */
data class LRPhoneIdentifier(val phoneNumber: String) : LRIdentifierData() {
    /**
     * Non-digits are dropped before hashing, so "+12 345 678" and "12345678" give the same hash.
     */
    val sha1: String? get() = HashingHandler.sha1("+" + phoneNumber.filter { it.isDigit() })

    /**
     * Only digits count: "12-34-56" passes with six, "12345" fails.
     */
    override fun isValid() = if (phoneNumber.count { it.isDigit() } >= 6) {
        IdentifierValidation(true, null)
    } else {
        IdentifierValidation(false, LRError("Unable to get the envelope for identifier. Phone number is not valid."))
    }
}

data class LRCustomIdentifier(val customId: String) : LRIdentifierData() {
    /**
     * Whitespace alone counts as blank and is rejected.
     */
    override fun isValid() = if (customId.isNotBlank()) {
        IdentifierValidation(true, null)
    } else {
        IdentifierValidation(false, LRError("Unable to get the envelope for identifier. Custom identifier is empty."))
    }
}

/** Deal IDs are looked up by the SHA-256 of the user's e-mail. */
data class LRDealIdentifier(val sha256: String?) : LRIdentifierData() {
    override fun isValid() = if (sha256 != null && HashType.SHA256.isValid(sha256)) {
        IdentifierValidation(true, null)
    } else {
        IdentifierValidation(false, LRError("Error generating list of Deal IDs. SHA-256 identifier is not valid."))
    }
}

/** eCST data to log for the current envelope; requests are told apart by [hashedValue]. */
data class LReCSTData(val eCSTObject: org.json.JSONObject?) {
    /**
     * A null object turns into the string "null", so every null eCST object gets the same hash.
     */
    val hashedValue: String get() = HashingHandler.sha256(eCSTObject.toString())
}
