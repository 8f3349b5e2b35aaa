/*
 * Converts RelatedConfig to and from JSON through five keys: file, oncomplete, onclick,
 * autoplaytimer and autoplaymessage. When parsing with a media id, the first case-insensitive
 * "mediaid" inside the file value is replaced by that id. The shorter parseJson overloads pass a
 * null media id, so they leave the file untouched.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.ContextualJsonParser;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.configuration.RelatedConfig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RelatedConfigJsonHelper implements JsonSerializer<RelatedConfig>, ContextualJsonParser<RelatedConfig> {

    public static final String FILE = "file";
    public static final String ON_COMPLETE = "oncomplete";
    public static final String ON_CLICK = "onclick";
    public static final String AUTO_PLAY_TIMER = "autoplaytimer";
    public static final String AUTO_PLAY_MESSAGE = "autoplaymessage";
    /**
     * Used only when the autoplaytimer key is present but its value cannot be read as an int.
     */
    private static final int DEFAULT_AUTO_PLAY_TIMER = 10;

    @Override
    public JSONObject toJson(RelatedConfig relatedConfig) {
        JSONObject j_relatedConfig = new JSONObject();

        try {
            // putOpt skips null values, so unset fields leave no key.
            j_relatedConfig.putOpt(FILE, relatedConfig.mFile);
            j_relatedConfig.putOpt(ON_COMPLETE, relatedConfig.mOnComplete);
            j_relatedConfig.putOpt(ON_CLICK, relatedConfig.mOnClick);
            j_relatedConfig.putOpt(AUTO_PLAY_TIMER, relatedConfig.mAutoPlayTimer);
            j_relatedConfig.putOpt(AUTO_PLAY_MESSAGE, relatedConfig.mAutoPlayMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return j_relatedConfig;
    }

    @Override
    public RelatedConfig parseJson(String json) throws JSONException {
        JSONObject j_json = new JSONObject(json);
        return parseJson(j_json);
    }

    @Override
    public RelatedConfig parseJson(JSONObject json) throws JSONException {
        return parseJson(json, null);
    }

    @Override
    public RelatedConfig parseJson(JSONObject json, String mediaId) throws JSONException {
        RelatedConfig.Builder builder = new RelatedConfig.Builder();

        // A missing file stays null, and it is passed to the builder as null.
        String file = json.optString(FILE, null);
        if (file != null) {
            // The search runs on a lowercased copy but splices the original; for example
            // "related/MediaID.json" with id "x9" finds index 8, keeps "related/", skips 7
            // characters and gives "related/x9.json".
            int mediaIdIndex = file.toLowerCase(Locale.US).indexOf("mediaid");
            if (mediaIdIndex >= 0 && mediaId != null) {
                file = file.substring(0, mediaIdIndex) + mediaId + file.substring(mediaIdIndex + "mediaid".length());
            }
        }
        builder.file(file);

        builder.onComplete(json.optString(ON_COMPLETE, null));
        builder.onClick(json.optString(ON_CLICK, null));
        builder.autoPlayMessage(json.optString(AUTO_PLAY_MESSAGE, null));

        // Without the key, autoPlayTimer is never called, so the builder's own value stands.
        if (json.has(AUTO_PLAY_TIMER)) {
            builder.autoPlayTimer(json.optInt(AUTO_PLAY_TIMER, DEFAULT_AUTO_PLAY_TIMER));
        }

        return builder.build();
    }
}
