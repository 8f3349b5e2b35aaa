package io.piano.android.id.models

import com.squareup.moshi.JsonClass

/**
 * User's access token data.
 *
 * @property iss AT issuer.
 * @property exp AT expiration timestamp, sec.
 */
@JsonClass(generateAdapter = true)
class TokenData(
        val iss: String,
        val exp: Long
)
