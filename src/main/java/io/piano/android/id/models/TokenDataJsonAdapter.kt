/*
 * Converts between JSON objects and TokenData: fromJson collects "iss" and "exp" into nullable
 * locals and builds the object only after both are read, while toJson writes them back in that
 * order. The string and long adapters come from the supplied Moshi instance.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi-generated JSON adapter for [TokenData].
 */
class TokenDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenData>() {

    /**
     * selectName returns 0 for "iss" and 1 for "exp", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iss", "exp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "iss")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "exp")

    override fun toString(): String = "GeneratedJsonAdapter(${"TokenData"})"

    override fun fromJson(reader: JsonReader): TokenData {
        var iss: String? = null
        var exp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"iss":"a","foo":1,"exp":5}, "foo" yields -1 and is skipped, giving
            // TokenData("a", 5).
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, apart from the missing-field check after the
                // loop.
                0 -> iss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss",
                        "iss", reader)
                1 -> exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object leaves its local null, so missingProperty is thrown.
        return TokenData(
            iss = iss ?: throw Util.missingProperty("iss", "iss", reader),
            exp = exp ?: throw Util.missingProperty("exp", "exp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenData?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iss")
        stringAdapter.toJson(writer, value.iss)
        writer.name("exp")
        longAdapter.toJson(writer, value.exp)
        writer.endObject()
    }
}
