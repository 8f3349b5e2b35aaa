/*
 * Parses a JSON object into a MediaFile holding only the value of the file key. The string
 * overload prints malformed text and returns null instead of throwing. A null JSONObject yields a
 * MediaFile with a null URL.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.pub.api.media.playlists.MediaFile;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaFileJson implements JsonParser2 {

  public static final String FILE_KEY = "file";

  @Override
  public Object parseJson(String mediaFileJsonString) throws JSONException {
    return mediaFileFromString(mediaFileJsonString);
  }

  @Override
  public Object parseJson(JSONObject json) throws JSONException {
    return mediaFileFromJson(json);
  }

  private static MediaFile mediaFileFromString(String mediaFileJsonString) throws JSONException {
    try {
      return mediaFileFromJson(new JSONObject(mediaFileJsonString));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static MediaFile mediaFileFromJson(JSONObject jwConfigJson) throws JSONException {
    MediaFile mediaFile;
    if (jwConfigJson == null) {
      return new MediaFile(null);
    }

    // optString never returns null, so a missing file key still passes a non-null URL to the
    // constructor.
    String fileUrl = jwConfigJson.optString(FILE_KEY);

    mediaFile = new MediaFile(fileUrl);

    return mediaFile;
  }

}
