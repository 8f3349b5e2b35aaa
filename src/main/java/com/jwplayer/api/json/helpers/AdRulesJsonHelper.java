/*
 * Converts ad rules to and from a flat JSON object with four optional keys: start on, frequency,
 * time between ads and start-on-seek. Parsing passes null to the builder for each absent key.
 * Writing uses putOpt, which drops null getters, so a key that is missing on read is also missing
 * on write. Null input gives null output in both directions.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.longtailvideo.jwplayer.utils.JsonFieldReader;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRulesJsonHelper implements JsonSerializer<AdRules>, JsonParser2<AdRules> {
    @Override
    public JSONObject toJson(AdRules adRules) {
        if (adRules == null) {
            return null;
        } else {
            JSONObject object = new JSONObject();

            try {
                object.putOpt("startOn", adRules.getStartOn());
                object.putOpt("frequency", adRules.getFrequency());
                object.putOpt("timeBetweenAds", adRules.getTimeBetweenAds());
                object.putOpt("startOnSeek", adRules.getStartOnSeek());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return object;
        }
    }

    @Override
    public AdRules parseJson(String jsonString) throws JSONException {
        return jsonString == null ? null : this.parseJson(new JSONObject(jsonString));
    }

    @Override
    public AdRules parseJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        } else {
            AdRules.Builder builder = new AdRules.Builder();
            // has() only checks that the key is present. A present but non-numeric value makes
            // getInt throw and fails the whole parse, while a numeric string such as "3" gives 3.
            builder.startOn(jsonObject.has("startOn") ? jsonObject.getInt("startOn") : null);
            // Frequency alone is read through JsonFieldReader.getInteger instead of getInt.
            builder.frequency(jsonObject.has("frequency") ? JsonFieldReader.getInteger(jsonObject, "frequency") : null);
            builder.timeBetweenAds(jsonObject.has("timeBetweenAds") ? jsonObject.getInt("timeBetweenAds") : null);
            // Start-on-seek is kept as a string and is not interpreted here.
            builder.startOnSeek(jsonObject.has("startOnSeek") ? jsonObject.getString("startOnSeek") : null);
            return builder.build();
        }
    }

    public static final String START_ON = "startOn";
    public static final String FREQUENCY = "frequency";
    public static final String TIME_BETWEEN_ADS = "timeBetweenAds";
    public static final String START_ON_SEEK = "startOnSeek";
}
