/*
 * Builds random strings from fixed character pools using Kotlin's default random source: either
 * one string of a requested length, or a list of one to four fixed-length segments.
 */
package com.selmemex.ats.util

internal class StringGenerator {
    fun getRandomString(envelopeLength: Int): String {
        val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9') + '_' + '-'

        // A length of zero or less gives an empty string, because the range is then empty.
        return (1..envelopeLength)
            .map { charPool.random() }
            .joinToString("")
    }

    fun getRandomPairSegments(): List<String> {
        val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9') + '_' + '-' + '/'
        val segmentsSize = (1..4).random()
        val result = mutableListOf<String>()

        for (i in 1..segmentsSize) {
            result.add(
                (1..44)
                    .map { charPool.random() }
                    .joinToString("")
            )
        }

        return result
    }

    fun getRandomAtsDirectSegments(): List<String> {
        val charPool = '0'..'9'
        val segmentsSize = (1..4).random()
        val result = mutableListOf<String>()

        // Each segment is six digits and may start with zero.
        for (i in 1..segmentsSize) {
            result.add(
                (1..6)
                    .map { charPool.random() }
                    .joinToString("")
            )
        }

        return result
    }
}
