/*
 * Converts CueMarker objects to and from JSON, one at a time or as arrays. The private
 * cueMarkerToJson and cueMarkerFromJson do the single-marker work. The list methods loop over
 * them, and the string overloads parse the text first and then delegate. A list element that fails
 * to parse is printed and skipped, so one bad entry does not stop the whole list.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.api.json.ListJsonSerializer;
import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CueMarkerJson implements ListJsonSerializer<CueMarker>, JsonListParser<CueMarker>, JsonSerializer, JsonParser2 {

  public static final String BEGIN_KEY = "begin";
  public static final String END_KEY = "end";
  public static final String TEXT_KEY = "text";
  public static final String CUE_TYPE_KEY = "cueType";

  private static JSONObject cueMarkerToJson(CueMarker marker) {

    if (marker == null) {
      return null;
    }
    JSONObject json = new JSONObject();

    try {
      // begin is always written; putOpt skips null values, so an absent end, text or cue type
      // leaves no key in the output.
      json.put(BEGIN_KEY, marker.getBegin());
      json.putOpt(END_KEY, marker.getEnd());
      json.putOpt(TEXT_KEY, marker.getText());
      json.putOpt(CUE_TYPE_KEY, marker.getCueType());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }

  private static CueMarker cueMarkerFromString(String markerString) throws JSONException {
    if (markerString == null) {
      return null;
    }
    return cueMarkerFromJson(new JSONObject(markerString));
  }

  private static CueMarker cueMarkerFromJson(JSONObject json) throws JSONException {
    if (json == null) {
      return null;
    }

    // optString without a fallback never returns null, so begin is always non-null, unlike text
    // and cueType below.
    String begin = json.optString(BEGIN_KEY);
    // end falls back to null when the key is absent.
    String end  = json.has(END_KEY)? json.optString(END_KEY) : null;

    // Passing null as the fallback keeps an absent text or cue type apart from one that is present
    // but empty.
    String text = json.optString(TEXT_KEY, null);
    String cueType = json.optString(CUE_TYPE_KEY, null);

    return new CueMarker(begin, end, text, cueType);
  }

  @Override
  public List<CueMarker> listFromJson(String cueMarkerListString) {
    if (cueMarkerListString == null) {
      return null;
    }

    JSONArray cueMarkerListArray = null;

    try {
      // If the text is not a valid array, the exception is printed and the null array makes the
      // overload below return null.
      cueMarkerListArray = new JSONArray(cueMarkerListString);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return listFromJson(cueMarkerListArray);
  }

  @Override
  public List<CueMarker> listFromJson(JSONArray cueMarkerListArray) {

    if (cueMarkerListArray == null) {
      return null;
    }

    List<CueMarker> cueMarkerList = new ArrayList<CueMarker>();
    for (int i = 0; i < cueMarkerListArray.length(); i++) {
      try {
        // getJSONObject throws for an element that is not an object; that element is skipped, so
        // [{"begin":"1"}, 5] yields a list of one marker.
        cueMarkerList.add(cueMarkerFromJson(cueMarkerListArray.getJSONObject(i)));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return cueMarkerList;
  }

  @Override
  public JSONArray toJsonArray(List<CueMarker> cueMarkerList) {

    if (cueMarkerList == null) {
      return null;
    }

    JSONArray cueMarkerJsonArray = new JSONArray();

    for (CueMarker marker : cueMarkerList) {
      // cueMarkerToJson returns null for a null marker, and that null is appended as an entry, so
      // positions match the input list.
      cueMarkerJsonArray.put(cueMarkerToJson(marker));
    }

    return cueMarkerJsonArray;
  }

  @Override
  public Object parseJson(String jsonString) throws JSONException {
    if (jsonString == null) {
      return null;
    }
    return cueMarkerFromJson(new JSONObject(jsonString));
  }

  @Override
  public Object parseJson(JSONObject json) throws JSONException {
    return cueMarkerFromJson(json);
  }

  @Override
  public JSONObject toJson(Object object) {
    return cueMarkerToJson((CueMarker) object);
  }
}
