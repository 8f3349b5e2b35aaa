package com.selmemex.ats.model

import com.selmemex.ats.LRError

/**
 * Identifier backed by an envelope value; valid when the envelope is not blank.
 */
class LREnvelopeIdentifier(var envelope: String) : LRIdentifierData() {

    override fun isValid(): IdentifierValidation {
        // Trimming makes a whitespace-only envelope invalid, not just an empty one.
        return if (envelope.trim().isEmpty()) {
            IdentifierValidation(
                false,
                LRError("Unable to get the envelope for identifier. Identifier is not valid.")
            )
        } else {
            IdentifierValidation(true, null)
        }
    }

    /**
     * Equal when the other identifier carries the same envelope.
     */
    override fun equals(other: Any?): Boolean {
        // Envelope equality alone decides; hashCode is not overridden, so equal identifiers may
        // hash differently.
        return other is LREnvelopeIdentifier && envelope == other.envelope
    }
}
