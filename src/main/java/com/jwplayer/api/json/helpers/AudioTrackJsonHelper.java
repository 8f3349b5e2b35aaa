/*
 * Converts AudioTrack objects to and from org.json values: one track as a JSONObject and a list as
 * a JSONArray. The list methods hand each element to the single-object toJson or parseJson, so key
 * names and defaults are defined only by the KEY_ constants and those two methods. Every public
 * method returns null when its input is null. Parse failures surface as JSONException from the
 * string constructors or the array accessors.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.api.json.ListJsonSerializer;
import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for converting AudioTrack objects to and from JSON
 */

public class AudioTrackJsonHelper implements
    ListJsonSerializer<AudioTrack>, JsonListParser<AudioTrack>, JsonSerializer<AudioTrack>, JsonParser2<AudioTrack> {

  /**
   * These strings are the wire keys shared by toJson and parseJson, so changing one changes both
   * the output and what parsing looks for.
   */
  public static final String KEY_NAME = "name";
  public static final String KEY_LANGUAGE = "language";
  public static final String KEY_GROUP_ID = "groupid";
  public static final String KEY_DEFAULT_TRACK = "defaulttrack";
  public static final String KEY_AUTO_SELECT = "autoselect";

  @Override
  public JSONArray toJsonArray(List<AudioTrack> audioTrackList) {
    if (audioTrackList == null) {
      return null;
    }
    JSONArray jsonArray = new JSONArray();
    for (AudioTrack audioTrack: audioTrackList) {
      // Elements are written in the list's iteration order, each through toJson.
      jsonArray.put(this.toJson(audioTrack));
    }
    return jsonArray;
  }

  @Override
  public List<AudioTrack> listFromJson(String jsonString) throws JSONException {
    if (jsonString == null) {
      return null;
    }
    return this.listFromJson(new JSONArray(jsonString));
  }

  @Override
  public List<AudioTrack> listFromJson(JSONArray jsonArray) throws JSONException {
    if (jsonArray == null) {
      return null;
    }
    List<AudioTrack> audioTrackList = new ArrayList<AudioTrack>();
    for (int i=0; i < jsonArray.length(); i++) {
      // getJSONObject throws JSONException when an element is not an object, which aborts the
      // whole list rather than skipping that element.
      AudioTrack audioTrack = this.parseJson(jsonArray.getJSONObject(i));
      audioTrackList.add(audioTrack);
    }
    return audioTrackList;
  }

  /**
   * putOpt skips null values, so a missing name, language or group id is left out of the object
   * instead of being written as null.
   */
  @Override
  public JSONObject toJson(AudioTrack audioTrack) {
    if (audioTrack == null) {
      return null;
    }
    JSONObject json = new JSONObject();
    try {
      json.putOpt(KEY_NAME, audioTrack.getName());
      json.putOpt(KEY_LANGUAGE, audioTrack.getLanguage());
      json.putOpt(KEY_GROUP_ID, audioTrack.getGroupId());
      json.putOpt(KEY_DEFAULT_TRACK, audioTrack.isDefaultTrack());
      json.putOpt(KEY_AUTO_SELECT, audioTrack.isAutoSelect());
    } catch (JSONException e) {
      // The exception is only printed, and the partly filled object is still returned.
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public AudioTrack parseJson(String jsonString) throws JSONException {
    if (jsonString == null) {
      return null;
    }
    JSONObject json = new JSONObject(jsonString);
    return this.parseJson(json);
  }

  @Override
  public AudioTrack parseJson(JSONObject json) throws JSONException {
    if (json == null) {
      return null;
    }
    // optString without a default yields an empty string for an absent key, so a parsed track
    // carries "" rather than null for missing text fields.
    String name = json.optString(KEY_NAME);
    String lang = json.optString(KEY_LANGUAGE);
    String groupId = json.optString(KEY_GROUP_ID);
    boolean isDefault = json.optBoolean(KEY_DEFAULT_TRACK, false);
    boolean isAutoSelect = json.optBoolean(KEY_AUTO_SELECT, false);
    return new AudioTrack(name, lang, groupId, isDefault, isAutoSelect);
  }

}
