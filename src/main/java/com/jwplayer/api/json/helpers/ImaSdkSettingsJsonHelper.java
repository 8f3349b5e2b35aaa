/*
 * Converts ImaSdkSettings2 to a JSONObject by reading its public fields, and rebuilds one from
 * JSON through its nine-argument constructor. Both directions use the same key constants, so a
 * value written by toJson is read back under the same name.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.ads.ima.sdk.ImaSdkSettings2;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for converting ImaSdkSettings objects to and from JSON
 */

public class ImaSdkSettingsJsonHelper implements JsonSerializer<ImaSdkSettings2>, JsonParser2<ImaSdkSettings2> {

  private static final String KEY_SESSION_ID = "sessionId";
  private static final String KEY_PPID = "ppid";
  private static final String KEY_AUTO_PLAY_AD_BREAKS = "autoPlayAdBreaks";
  private static final String KEY_LANGUAGE = "language";
  private static final String KEY_MAX_REDIRECTS = "maxRedirects";
  private static final String KEY_PLAYER_TYPE = "playerType";
  private static final String KEY_PLAYER_VERSION = "playerVersion";
  private static final String KEY_IS_DEBUG_MODE = "isDebugMode";
  private static final String KEY_DOES_RESTRICT_TO_CUSTOM_PLAYER = "doesRestrictToCustomPlayer";


  /**
   * Convert a ImaSdkSettings object to its JSON representation
   */
  @Override
  public JSONObject toJson(ImaSdkSettings2 imaSettings) {
    JSONObject json = new JSONObject();
    try {
      // Fields are read directly rather than through getters. putOpt omits any that are null, and
      // parseJson then supplies its defaults for them.
      json.putOpt(KEY_AUTO_PLAY_AD_BREAKS, imaSettings.autoPlayAdBreaks);
      json.putOpt(KEY_LANGUAGE, imaSettings.language);
      json.putOpt(KEY_MAX_REDIRECTS, imaSettings.maxRedirects);
      json.putOpt(KEY_PLAYER_TYPE, imaSettings.playerType);
      json.putOpt(KEY_PLAYER_VERSION, imaSettings.playerVersion);
      json.putOpt(KEY_PPID, imaSettings.ppid);
      json.putOpt(KEY_SESSION_ID, imaSettings.sessionId);
      json.putOpt(KEY_IS_DEBUG_MODE, imaSettings.isDebugMode);
      json.putOpt(KEY_DOES_RESTRICT_TO_CUSTOM_PLAYER, imaSettings.doesRestrictToCustomPlayer);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  /**
   * Constructs an ImaSdkSettings from its JSON representation
   */
  @Override
  public ImaSdkSettings2 parseJson(String jsonString) throws JSONException {
    // The text must encode a JSON object, or the JSONObject constructor throws JSONException.
    JSONObject json = new JSONObject(jsonString);
    return parseJson(json);
  }

  /**
   * Constructs an ImaSdkSettings from its JSON representation
   */
  @Override
  public ImaSdkSettings2 parseJson(JSONObject json) throws JSONException {
    if (json == null) {
      return null;
    }
    // Every field is optional: absent strings become null, maxRedirects becomes 0 and the three
    // flags become false, so an empty object {} yields settings with all defaults.
    String sessionId = json.optString(KEY_SESSION_ID, null);
    String ppid = json.optString(KEY_PPID, null);
    int maxRedirects = json.optInt(KEY_MAX_REDIRECTS, 0);
    String language = json.optString(KEY_LANGUAGE, null);
    boolean restrictToCustomPlayer = json.optBoolean(KEY_DOES_RESTRICT_TO_CUSTOM_PLAYER, false);
    String playerType = json.optString(KEY_PLAYER_TYPE, null);
    String playerVersion = json.optString(KEY_PLAYER_VERSION, null);
    boolean autoPlayAdBreaks = json.optBoolean(KEY_AUTO_PLAY_AD_BREAKS, false);
    boolean isDebugMode = json.optBoolean(KEY_IS_DEBUG_MODE, false);
    // The arguments follow the constructor's order, which differs from the key order used in
    // toJson. Swapping two arguments of the same type, such as playerType and playerVersion, would
    // still compile but would mix up the values.
    return new ImaSdkSettings2(sessionId, ppid, maxRedirects, language, restrictToCustomPlayer, playerType, playerVersion, autoPlayAdBreaks, isDebugMode);
  }

}
