/*
 * Contract for writing one typed value out as a JSONObject.
 */
package com.jwplayer.api.json;

import org.json.JSONObject;

public interface JsonSerializer<T> {
    JSONObject toJson(T value);
}
