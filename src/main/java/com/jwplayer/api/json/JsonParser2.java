/*
 * Contract for parsing one typed value from JSON text or from an already parsed JSONObject.
 */
package com.jwplayer.api.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser2<T> {
    T parseJson(String json) throws JSONException;

    T parseJson(JSONObject json) throws JSONException;
}
