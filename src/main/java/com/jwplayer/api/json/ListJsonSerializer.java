/*
 * Contract for writing a typed list out as a JSONArray.
 */
package com.jwplayer.api.json;

import java.util.List;

import org.json.JSONArray;

public interface ListJsonSerializer<T> {
    JSONArray toJsonArray(List<T> list);
}
