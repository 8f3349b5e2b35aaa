/*
 * Turns one companion-ad JSON object, or its text, into an AdCompanion. It reads the click and
 * resource strings, the height and width, the companion type (through JsonFieldReader) and an
 * optional creativeview array of strings. Both parseJson overloads hand off to the static
 * parseCompanion methods, and the text form first builds a JSONObject. Failures come back as null
 * instead of being thrown.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.longtailvideo.jwplayer.utils.JsonFieldReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdCompanionJsonHelper implements JsonParser2<AdCompanion> {

    public static final String CLICK = "click";
    public static final String RESOURCE = "resource";
    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String CREATIVE_VIEW = "creativeview";

    @Override
    public final AdCompanion parseJson(String json) throws JSONException {
        return parseCompanion(json);
    }

    @Override
    public final AdCompanion parseJson(JSONObject json) throws JSONException {
        return parseCompanion(json);
    }

    /**
     * Text that is not valid JSON prints a stack trace and returns null, even though the signature
     * declares JSONException.
     */
    private static AdCompanion parseCompanion(String json) throws JSONException {
        try {
            return parseCompanion(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static AdCompanion parseCompanion(JSONObject object) throws JSONException {
        try {
            // A missing click or resource becomes the empty string, and a missing height or width
            // becomes 0, so the constructor never receives null strings from these.
            String click = object.optString(CLICK);
            String resource = object.optString(RESOURCE);
            AdCompanionType type = JsonFieldReader.readCompanionType(object);
            int height = object.optInt(HEIGHT);
            int width = object.optInt(WIDTH);
            List<String> creativeView;

            // Without the key, the list is the shared immutable empty list, so callers get an
            // empty list rather than null but cannot add to it.
            if (object.has(CREATIVE_VIEW)) {
                creativeView = new ArrayList<>();
                JSONArray creativeViewArray = object.getJSONArray(CREATIVE_VIEW);

                for (int i = 0; i < creativeViewArray.length(); i++) {
                    creativeView.add(creativeViewArray.getString(i));
                }
            } else {
                creativeView = Collections.emptyList();
            }

            return new AdCompanion(click, height, width, resource, type, creativeView);
        } catch (JSONException e) {
            return null;
        }
    }
}
