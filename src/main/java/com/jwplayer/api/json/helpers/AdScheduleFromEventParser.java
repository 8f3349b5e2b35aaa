/*
 * Turns a JSON ad-schedule event payload into an AdScheduleFromEvent, from raw text or from an
 * already parsed object. Both parseJson overloads end in adScheduleFromJson. That method builds an
 * event even when keys are missing or have the wrong type.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.pub.api.events.AdScheduleFromEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdScheduleFromEventParser implements JsonParser2 {
  public static final String ITEM_KEY = "item";
  public static final String BREAK_ID_KEY = "breakid";
  public static final String TAGS_KEY = "tags";
  public static final String OFFSET_KEY = "offset";

  @Override
  public Object parseJson(String json) throws JSONException {
    // A null string yields null, not an event; non-null text that is not a JSON object throws
    // JSONException from the JSONObject constructor.
    if (json == null) {
      return null;
    }
    return adScheduleFromJson(new JSONObject(json));
  }

  private static AdScheduleFromEvent adScheduleFromString(String json) throws JSONException {
    if (json == null) {
      return null;
    }
    return adScheduleFromJson(new JSONObject(json));
  }

  @Override
  public Object parseJson(JSONObject json) throws JSONException {
    return adScheduleFromJson(json);
  }

  public static AdScheduleFromEvent adScheduleFromJson(JSONObject json) throws JSONException {
    // These defaults (item -1, empty breakId and offset, empty tag list) are what the event
    // carries for every value not reached before a failure.
    int item = -1;
    String breakId = "";
    List<String> tags = new ArrayList<String>();
    String offsetString = "";

    // Values read before a parsing failure are kept, the rest stay at their defaults
    try {
      item = json.getInt(ITEM_KEY);
      breakId = json.getString(BREAK_ID_KEY);
      JSONArray tagArray = json.getJSONArray(TAGS_KEY);
      offsetString = json.getString(OFFSET_KEY);
      // Tags are copied only after offset has been read, so an absent offset leaves the tag list
      // empty even when a tags array was present.
      for (int i = 0; i < tagArray.length(); i++) {
        tags.add(tagArray.getString(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return new AdScheduleFromEvent(item, breakId, tags, offsetString);
  }

}
