/*
 * Converts VMAP ad breaks to and from JSON. Each break holds a type, an offset and an optional
 * nested VmapInfo, which VmapInfoJson handles. The string list overload expects an object that
 * wraps the array under adbreaks, then hands the array to the array overload, which skips elements
 * that fail. Serialization writes only non-null fields and nests VmapInfo under vmap.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.media.ads.VmapAdBreak;
import com.jwplayer.pub.api.media.ads.VmapInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VmapAdBreakJson implements JsonListParser<VmapAdBreak>, JsonSerializer, JsonParser2 {

  public static final String ADBREAKS_KEY = "adbreaks";
  public static final String TYPE_KEY = "type";
  public static final String OFFSET_KEY = "offset";
  public static final String VMAP_KEY = "vmap";

  @Override
  public List<VmapAdBreak> listFromJson(JSONArray json) {

    if (json == null) {
      return null;
    }

    List<VmapAdBreak> vmapAdBreaks = new ArrayList<VmapAdBreak>();

    for (int i = 0; i < json.length(); i++) {
      try {
        // A failing element is printed and skipped, so the result can be shorter than the array.
        vmapAdBreaks.add((vmapAdBreakFromJson(json.getJSONObject(i))));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return vmapAdBreaks;
  }

  @Override
  public List<VmapAdBreak> listFromJson(String json) {

    JSONArray vmapAdBreakArray = null;
    try {
      // For {"adbreaks":[{"type":"linear"}]} this gives a one-element array. A missing or
      // non-array adbreaks makes optJSONArray return null, and so does malformed text after it is
      // printed; either way the result is null.
      vmapAdBreakArray = new JSONObject(json).optJSONArray(ADBREAKS_KEY);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return listFromJson(vmapAdBreakArray);
  }

  private static VmapAdBreak vmapAdBreakFromJson(JSONObject json) throws JSONException {
    String type = json.optString(TYPE_KEY, null);
    String offset = json.optString(OFFSET_KEY, null);
    VmapInfo vmapInfo = null;

    // The nested vmap value is read as a string and parsed again by VmapInfoJson, whose required
    // keys can make this whole break throw JSONException.
    if (json.has(VMAP_KEY)) {
      VmapInfoJson vmapInfoJson = new VmapInfoJson();
      vmapInfo = (VmapInfo) vmapInfoJson.parseJson(json.getString(VMAP_KEY));
    }
    VmapAdBreak vmapAdBreak = new VmapAdBreak(type, offset, vmapInfo);
    return vmapAdBreak;
  }

  private static VmapAdBreak vmapAdBreakFromString(String vmapAdBreakString) throws JSONException {
    return vmapAdBreakFromJson(new JSONObject(vmapAdBreakString));
  }

  private static JSONObject vmapAdBreakToJson(VmapAdBreak vmapAdBreak) {
    JSONObject json = new JSONObject();

    try {
      // putOpt omits a null type or offset, so the key is missing, not set to JSON null.
      json.putOpt(TYPE_KEY, vmapAdBreak.mType);
      json.putOpt(OFFSET_KEY, vmapAdBreak.mOffset);
      if (vmapAdBreak.mVmapInfo != null) {
        VmapInfoJson vmapInfoJson = new VmapInfoJson();
        // VmapInfo is nested as a JSON object here, whereas parsing reads it back through
        // getString.
        json.put(VMAP_KEY, vmapInfoJson.toJson(vmapAdBreak.mVmapInfo));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }

  @Override
  public Object parseJson(JSONObject json) throws JSONException {
    return vmapAdBreakFromJson(json);
  }

  @Override
  public Object parseJson(String jsonString) throws JSONException {
    return vmapAdBreakFromJson(new JSONObject(jsonString));
  }

  @Override
  public JSONObject toJson(Object object) {
    return vmapAdBreakToJson((VmapAdBreak) object);
  }
}
