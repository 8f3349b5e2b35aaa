/*
 * Serializes ImaDaiSettings to a JSONObject and rebuilds them from JSON. When parsing, it chooses
 * between the asset-key form and the video-id/CMS-id form. Ad tag parameters travel as a nested
 * object of string pairs. Parsing returns null when the required fields of neither form are
 * present.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImaDaiSettingsJsonHelper implements JsonSerializer<ImaDaiSettings>, JsonParser2<ImaDaiSettings> {

  private static final String KEY_VIDEO_ID = "videoId";
  private static final String KEY_CMS_ID = "cmsId";
  private static final String KEY_ASSET_KEY = "assetKey";
  private static final String KEY_API_KEY = "apiKey";
  private static final String KEY_STREAM_TYPE = "streamType";
  private static final String KEY_AD_TAG_PARAMETERS = "adTagParameters";


  @Override
  public JSONObject toJson(ImaDaiSettings imaDaiSettings) {
    JSONObject json = new JSONObject();
    try {
      json.putOpt(KEY_VIDEO_ID, imaDaiSettings.getVideoId());
      json.putOpt(KEY_CMS_ID, imaDaiSettings.getCmsId());
      json.putOpt(KEY_ASSET_KEY, imaDaiSettings.getAssetKey());
      json.putOpt(KEY_API_KEY, imaDaiSettings.getApiKey());
      json.putOpt(KEY_STREAM_TYPE, imaDaiSettings.getStreamType());
      // The nested object is added only when parameters exist; otherwise the key is absent and
      // parseJson leaves the parameter map null.
      if (imaDaiSettings.getAdTagParameters() != null) {
        JSONObject return_params = new JSONObject();
        Map<String, String> params = imaDaiSettings.getAdTagParameters();
        for (String param : params.keySet()) {
          return_params.put(param, params.get(param));
        }
        json.put(KEY_AD_TAG_PARAMETERS, return_params);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }

  @Override
  public ImaDaiSettings parseJson(String jsonString) throws JSONException {
    JSONObject json = new JSONObject(jsonString);
    return parseJson(json);
  }

  @Override
  public ImaDaiSettings parseJson(JSONObject json) throws JSONException {
    ImaDaiSettings imaDaiSettings = null;
    // optString with a null fallback keeps absent fields as null, and the branch at the end relies
    // on this to pick a constructor.
    String videoId = json.optString(KEY_VIDEO_ID, null);
    String cmsId = json.optString(KEY_CMS_ID, null);
    String assetKey = json.optString(KEY_ASSET_KEY, null);
    String apiKey = json.optString(KEY_API_KEY, null);
    String streamTypeValue = json.optString(KEY_STREAM_TYPE, null);
    ImaDaiSettings.StreamType streamType = null;
    // The value is upper-cased before Enum.valueOf, so "hls" and "HLS" both work. An unknown name
    // throws IllegalArgumentException rather than JSONException. A missing streamType defaults to
    // HLS.
    if (streamTypeValue != null) {
      streamType = ImaDaiSettings.StreamType.valueOf(streamTypeValue.toUpperCase(Locale.US));
    } else {
      streamType = ImaDaiSettings.StreamType.HLS;
    }
    Map<String, String> adTagParameters = null;
    if (json.has(KEY_AD_TAG_PARAMETERS)) {
      // getJSONObject throws if the key holds anything other than an object, and every parameter
      // value is read with getString.
      JSONObject adTagParamsJson = json.getJSONObject(KEY_AD_TAG_PARAMETERS);
      adTagParameters = new HashMap<String, String>();
      // names() returns null for an empty object, so an empty "adTagParameters" yields an empty
      // map.
      JSONArray keys = adTagParamsJson.names();
      for (int i = 0; keys != null && i < keys.length(); i++) {
        String key = keys.getString(i);
        String value = adTagParamsJson.getString(key);
        adTagParameters.put(key, value);
      }
    }

    // assetKey wins when present: {"assetKey":"a","videoId":"v","cmsId":"c"} builds the asset-key
    // form and ignores videoId and cmsId. Without an assetKey, both videoId and cmsId are needed;
    // otherwise null is returned.
    if (assetKey != null) {
      imaDaiSettings = new ImaDaiSettings(assetKey, streamType, apiKey);
      imaDaiSettings.setAdTagParameters(adTagParameters);
    } else if (videoId != null && cmsId != null) {
      imaDaiSettings = new ImaDaiSettings(videoId, cmsId, streamType, apiKey);
      imaDaiSettings.setAdTagParameters(adTagParameters);
    }

    return imaDaiSettings;
  }
}
