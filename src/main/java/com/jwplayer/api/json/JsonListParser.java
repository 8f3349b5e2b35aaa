/*
 * Contract for turning a JSON array, given as text or as a parsed JSONArray, into a typed list.
 */
package com.jwplayer.api.json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonListParser<T> {
    List<T> listFromJson(String json) throws JSONException;

    List<T> listFromJson(JSONArray jsonArray) throws JSONException;
}
