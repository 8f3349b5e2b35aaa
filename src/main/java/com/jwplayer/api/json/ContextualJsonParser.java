/*
 * Adds a parser overload that takes a context string with the JSON object.
 */
package com.jwplayer.api.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface ContextualJsonParser<T> extends JsonParser2<T> {
    T parseJson(JSONObject json, String context) throws JSONException;
}
