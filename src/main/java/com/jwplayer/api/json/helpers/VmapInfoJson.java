/*
 * Converts VmapInfo to and from JSON. Serialization writes only non-null fields through putOpt.
 * Parsing treats id and item as optional but requires breakid and timeoffset. If either of those
 * is missing, it throws JSONException, which the ad-break list parser catches per element.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.media.ads.VmapInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class VmapInfoJson implements JsonSerializer, JsonParser2 {

  public static final String ID_KEY = "id";
  public static final String ITEM_KEY = "item";
  public static final String BREAK_ID_KEY = "breakid";
  public static final String TIME_OFFSET_KEY = "timeoffset";

  public static JSONObject vmapInfoToJson(VmapInfo vmapInfo) {
    JSONObject json = new JSONObject();
    try {
      json.putOpt(ID_KEY, vmapInfo.mId);
      // mItem is written only when it is non-null, matching the optional item handling on the
      // parsing side.
      json.putOpt(ITEM_KEY, vmapInfo.mItem);
      json.putOpt(BREAK_ID_KEY, vmapInfo.mBreakId);
      json.putOpt(TIME_OFFSET_KEY, vmapInfo.mTimeOffset);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  public static VmapInfo vmapInfoFromString(String vmapInfoJsonString) throws JSONException {
    return vmapInfoFromJson(new JSONObject(vmapInfoJsonString));
  }

  public static VmapInfo vmapInfoFromJson(JSONObject json) throws JSONException {
    String id = json.optString(ID_KEY, null);
    // A boxed Integer lets an absent item stay null, so it is not confused with an item of 0.
    Integer item = null;
    if (json.has(ITEM_KEY)) {
      item = json.getInt(ITEM_KEY);
    }
    // breakid and timeoffset are required: getString throws when either key is absent, so no
    // VmapInfo is built without them.
    String breakId = json.getString(BREAK_ID_KEY);
    String timeOffset = json.getString(TIME_OFFSET_KEY);

    VmapInfo vmapInfo = new VmapInfo(id, item, breakId, timeOffset);
    return vmapInfo;
  }

  @Override
  public JSONObject toJson(Object object) {
    return vmapInfoToJson((VmapInfo) object);
  }

  @Override
  public Object parseJson(String jsonString) throws JSONException {
    return vmapInfoFromString(jsonString);
  }

  @Override
  public Object parseJson(JSONObject json) throws JSONException {
    return vmapInfoFromJson(json);
  }
}
