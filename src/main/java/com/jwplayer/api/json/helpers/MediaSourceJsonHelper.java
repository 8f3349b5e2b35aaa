/*
 * Converts MediaSource objects to and from JSON, covering a media type stored as a lowercase name,
 * an optional DRM object and optional HTTP headers as a string map. When parsing, the type comes
 * from the "type" key if MediaTypeUtils recognizes it; otherwise it is inferred from the file
 * path. The list methods apply toJson or parseJson to each element and return null for null input.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.api.json.ListJsonSerializer;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.longtailvideo.jwplayer.utils.MediaTypeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for converting MediaSource objects to and from JSON
 */

public class MediaSourceJsonHelper implements ListJsonSerializer<MediaSource>, JsonListParser<MediaSource>,
    JsonSerializer<MediaSource>, JsonParser2<MediaSource> {

  public static final String KEY_FILE = "file";
  public static final String KEY_LABEL = "label";
  public static final String KEY_DEFAULT = "default";
  public static final String KEY_TYPE = "type";
  public static final String KEY_DRM = "drm";
  public static final String KEY_HTTP_HEADERS = "httpheaders";


  /**
   * Lower-cases the enum's toString with Locale.US so the output does not depend on the device
   * locale. parseJson upper-cases it again before lookup, so HLS becomes "hls" and back. A null
   * type returns null, which putOpt then omits.
   */
  public String getTypeStr(MediaType type) {
    String typeStr = null;
    if (type != null) {
      typeStr = type.toString().toLowerCase(Locale.US);
    }
    return typeStr;
  }

  /**
   * Convert a MediaSource object to its JSON representation
   *
   * @param source the MediaSource to convert
   * @return a JSONObject represent the MediaSource
   */
  @Override
  public JSONObject toJson(MediaSource source) {
    JSONObject json = new JSONObject();
    try {
      json.putOpt(KEY_FILE, source.getFile());
      json.putOpt(KEY_LABEL, source.getLabel());
      json.put(KEY_DEFAULT, source.getDefault());
      json.putOpt(KEY_TYPE, getTypeStr(source.getType()));
      // Headers are wrapped as a nested object. In the null case, org.json's put with a null value
      // removes the key, so the output has no "httpheaders" and parseJson reads the headers back
      // as null.
      if (source.getHttpHeaders() != null) {
        json.put(KEY_HTTP_HEADERS, new JSONObject(source.getHttpHeaders()));
      } else {
        json.put(KEY_HTTP_HEADERS, null);
      }
      json.putOpt(KEY_DRM, source.getDrm());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  /**
   * Parse JSON string to MediaSource
   *
   * @param jsonString the JSON representation of a MediaSource
   * @return a MediaSource object
   * @throws JSONException
   */
  @Override
  public MediaSource parseJson(String jsonString) throws JSONException {
    JSONObject json = new JSONObject(jsonString);
    return this.parseJson(json);
  }

  /**
   * Parse JSON to MediaSource
   *
   * @param json the JSONObject to parse
   * @return a MediaSource
   * @throws JSONException
   */
  @Override
  public MediaSource parseJson(JSONObject json) throws JSONException {
    // file is required: getString throws JSONException when it is missing. The value also feeds
    // type inference below.
    String file = json.getString(KEY_FILE);
    String label = json.optString(KEY_LABEL, null);
    boolean isDefault = json.optBoolean(KEY_DEFAULT, false);
    JSONObject drm = json.optJSONObject(KEY_DRM);
    MediaType type;
    // An unrecognized type string falls back to inference from the file, the same as a missing
    // one. For example, {"file":"a.m3u8","type":"bogus"} gets whatever type mediaTypeFromFile
    // derives from "a.m3u8".
    if (json.has(KEY_TYPE)) {
      String typeStr = json.getString(KEY_TYPE).toUpperCase(Locale.US);
      type = MediaTypeUtils.parseMediaType(typeStr);
      if (type == null) {
        type = MediaTypeUtils.mediaTypeFromFile(file);
      }
    } else {
      type = MediaTypeUtils.mediaTypeFromFile(file);
    }
    Map<String, String> httpHeaders = null;
    // A present "httpheaders" key must hold an object, or getJSONObject throws. Each header value
    // is read with getString.
    if (json.has(KEY_HTTP_HEADERS)) {
      httpHeaders = new HashMap<String, String>();
      JSONObject jsonHeaders = json.getJSONObject(KEY_HTTP_HEADERS);
      Iterator<String> iterator = jsonHeaders.keys();
      while(iterator.hasNext()){
        String key = (String)iterator.next();
        String value = jsonHeaders.getString(key);
        httpHeaders.put(key, value);
      }
    }
    return new MediaSource.Builder().file(file).label(label).isDefault(isDefault).type(type).drm(drm).httpHeaders(httpHeaders)
        .build();
  }

  @Override
  public JSONArray toJsonArray(List<MediaSource> mediaSourceList) {
    if (mediaSourceList == null) {
      return null;
    }
    JSONArray jsonArray = new JSONArray();
    for (MediaSource mediaSource : mediaSourceList) {
      jsonArray.put(this.toJson(mediaSource));
    }
    return jsonArray;
  }

  @Override
  public List<MediaSource> listFromJson(String jsonArrayString) throws JSONException {
    if (jsonArrayString == null) {
      return null;
    }
    return this.listFromJson(new JSONArray(jsonArrayString));
  }

  @Override
  public List<MediaSource> listFromJson(JSONArray jsonArray) throws JSONException {
    if (jsonArray == null) {
      return null;
    }
    List<MediaSource> mediaSourceList = new ArrayList<MediaSource>();
    for (int i = 0; i < jsonArray.length(); i++) {
      // An element that is not an object, or that has no "file", throws and aborts the whole list.
      MediaSource mediaSource = this.parseJson(jsonArray.getJSONObject(i));
      mediaSourceList.add(mediaSource);
    }
    return mediaSourceList;
  }
}
