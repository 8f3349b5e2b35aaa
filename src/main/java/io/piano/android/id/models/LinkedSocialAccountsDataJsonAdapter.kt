/*
 * Converts LinkedSocialAccountsData to and from a JSON object with six boolean keys. fromJson
 * collects each recognised key into a nullable local, matching names by their index in options,
 * then builds the result only if every key was present. toJson writes the same six keys in the
 * same order. One shared boolean adapter reads and writes every value.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [LinkedSocialAccountsData].
 */
class LinkedSocialAccountsDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<LinkedSocialAccountsData>() {

    /**
     * @see [JsonReader.Options]
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "facebook_linked",
            "google_linked",
            "twitter_linked",
            "linked_in_linked",
            "apple_linked",
            "password_available"
    )

    /**
     * @see [JsonAdapter]
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "facebookLinked"
    )

    /**
     * @see [Any.toString]
     */
    override fun toString(): String = buildString(46) {
        // The result is "GeneratedJsonAdapter(LinkedSocialAccountsData)"; 46 only sets the
        // builder's starting capacity and does not limit the length.
        append("GeneratedJsonAdapter(")
        append("LinkedSocialAccountsData")
        append(')')
    }

    /**
     * @see [JsonAdapter.fromJson]
     */
    override fun fromJson(reader: JsonReader): LinkedSocialAccountsData {
        // Each local starts as null, so a null left after the loop means its key never appeared,
        // which the constructor call below turns into an error.
        var facebookLinked: Boolean? = null
        var googleLinked: Boolean? = null
        var twitterLinked: Boolean? = null
        var linkedInLinked: Boolean? = null
        var appleLinked: Boolean? = null
        var passwordAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matched name in options, so index 0 is
            // "facebook_linked" and 5 is "password_available"; these branches must stay in step
            // with that order. A name that is not in options gives -1.
            when (reader.selectName(options)) {
                // A JSON null under a known key fails at once through unexpectedNull, naming both
                // the property and the JSON key. If a key repeats, the later value overwrites the
                // earlier one.
                0 -> facebookLinked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "facebookLinked",
                        "facebook_linked",
                        reader
                )
                1 -> googleLinked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "googleLinked",
                        "google_linked",
                        reader
                )
                2 -> twitterLinked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "twitterLinked",
                        "twitter_linked",
                        reader
                )
                3 -> linkedInLinked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "linkedInLinked",
                        "linked_in_linked",
                        reader
                )
                4 -> appleLinked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appleLinked",
                        "apple_linked",
                        reader
                )
                5 -> passwordAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "passwordAvailable",
                        "password_available",
                        reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are dropped, so an extra entry such as
                    // "other_linked": true is ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any missing key is reported.
        reader.endObject()
        // No field has a default: an object that has five keys but lacks "apple_linked" throws
        // missingProperty for appleLinked.
        return LinkedSocialAccountsData(
                facebookLinked = facebookLinked ?: throw Util.missingProperty(
                        "facebookLinked",
                        "facebook_linked",
                        reader
                ),
                googleLinked = googleLinked ?: throw Util.missingProperty(
                        "googleLinked",
                        "google_linked",
                        reader
                ),
                twitterLinked = twitterLinked ?: throw Util.missingProperty(
                        "twitterLinked",
                        "twitter_linked",
                        reader
                ),
                linkedInLinked = linkedInLinked ?: throw Util.missingProperty(
                        "linkedInLinked",
                        "linked_in_linked",
                        reader
                ),
                appleLinked = appleLinked ?: throw Util.missingProperty(
                        "appleLinked",
                        "apple_linked",
                        reader
                ),
                passwordAvailable = passwordAvailable ?: throw Util.missingProperty(
                        "passwordAvailable",
                        "password_available",
                        reader
                )
        )
    }

    /**
     * @see [JsonAdapter.toJson]
     */
    override fun toJson(writer: JsonWriter, value_: LinkedSocialAccountsData?) {
        // Null is rejected rather than written as JSON null; callers must wrap this adapter with
        // nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The keys are written in the same order and with the same names as options, so fromJson
        // can read the output back.
        writer.beginObject()
        writer.name("facebook_linked")
        booleanAdapter.toJson(writer, value_.facebookLinked)
        writer.name("google_linked")
        booleanAdapter.toJson(writer, value_.googleLinked)
        writer.name("twitter_linked")
        booleanAdapter.toJson(writer, value_.twitterLinked)
        writer.name("linked_in_linked")
        booleanAdapter.toJson(writer, value_.linkedInLinked)
        writer.name("apple_linked")
        booleanAdapter.toJson(writer, value_.appleLinked)
        writer.name("password_available")
        booleanAdapter.toJson(writer, value_.passwordAvailable)
        writer.endObject()
    }
}
