/*
 * Converts ad breaks to and from JSON, one at a time or as lists. The list methods loop over the
 * single-item methods, and the string overloads parse the text first and then delegate, so null in
 * gives null out at every level. On read, the tag comes from a nested "ad" object when one is
 * present and otherwise from the break itself, while every other field is read from the break. On
 * write, a list with exactly one tag becomes a plain string and any other list becomes an array,
 * and parseTag accepts both forms.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.api.json.ListJsonSerializer;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBreakJsonHelper implements ListJsonSerializer<AdBreak>, JsonListParser<AdBreak>, JsonSerializer<AdBreak>, JsonParser2<AdBreak> {
    /**
     * Used when "type" is missing or empty, because optString returns an empty string for an
     * absent key.
     */
    private static final AdType DEFAULT_AD_TYPE = AdType.LINEAR;

    /**
     * A null list gives null, not an empty array. Each element goes through toJson in list order.
     */
    @Override
    public JSONArray toJsonArray(List<AdBreak> adBreakList) {
        if (adBreakList == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (AdBreak adBreak : adBreakList) {
            array.put(this.toJson(adBreak));
        }

        return array;
    }

    @Override
    public List<AdBreak> listFromJson(String jsonArrayString) throws JSONException {
        // The text must be a JSON array; otherwise the JSONArray constructor throws JSONException.
        return jsonArrayString == null ? null : this.listFromJson(new JSONArray(jsonArrayString));
    }

    @Override
    public List<AdBreak> listFromJson(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        } else {
            ArrayList list = new ArrayList();

            // getJSONObject throws if any element is not an object, so one bad element fails the
            // whole list instead of being skipped.
            for (int i = 0; i < jsonArray.length(); ++i) {
                list.add(this.parseJson(jsonArray.getJSONObject(i)));
            }

            return list;
        }
    }

    @Override
    public JSONObject toJson(AdBreak adBreak) {
        if (adBreak == null) {
            return null;
        } else {
            JSONObject object = new JSONObject();

            try {
                // A null tag list writes no "tag" key. putOpt also drops null values below, so an
                // unset offset or skip offset is left out.
                if (adBreak.getTag() != null) {
                    if (adBreak.getTag().size() != 1) {
                        JSONArray tagArray = new JSONArray();

                        for (String tag : adBreak.getTag()) {
                            tagArray.put(tag);
                        }

                        object.putOpt("tag", tagArray);
                    } else {
                        // Only a list with exactly one tag reaches this branch; an empty list is
                        // written as an empty array.
                        object.putOpt("tag", adBreak.getTag().get(0));
                    }
                }

                object.putOpt("offset", adBreak.getOffset());
                object.putOpt("skipoffset", adBreak.getSkipOffset());
                // Locale.US makes the lowercasing independent of the device locale, for example of
                // the Turkish dotless i. A null ad type throws NullPointerException here, which
                // the catch below does not handle.
                object.putOpt("type", adBreak.getAdType().toString().toLowerCase(Locale.US));
                if (adBreak.getCustomParams() != null) {
                    JSONObject customParams = new JSONObject();

                    // Parameters are copied key by key into a new object, so an empty map still
                    // writes an empty "custParams" object.
                    for (String key : adBreak.getCustomParams().keySet()) {
                        customParams.putOpt(key, adBreak.getCustomParams().get(key));
                    }

                    object.putOpt("custParams", customParams);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return object;
        }
    }

    @Override
    public AdBreak parseJson(String jsonString) throws JSONException {
        return jsonString == null ? null : this.parseJson(new JSONObject(jsonString));
    }

    // The tag may be a single string or an array of fallback tags
    private static void parseTag(JSONObject jsonObject, AdBreak.Builder builder) throws JSONException {
        // optJSONArray returns null when "tag" is absent or is not an array, which sends the value
        // to the string branch.
        JSONArray tagArray = jsonObject.optJSONArray("tag");
        if (tagArray != null) {
            ArrayList tags = new ArrayList();

            for (int i = 0; i < tagArray.length(); ++i) {
                tags.add(tagArray.getString(i));
            }

            builder.tag(tags);
        } else {
            // With no "tag" key, optString yields an empty string, so the builder gets "" rather
            // than null. A number is taken in its string form.
            builder.tag(jsonObject.optString("tag"));
        }

    }

    /**
     * Only the tag may come from a nested "ad" object. For example
     * {"ad":{"tag":"x"},"offset":"pre"} gives tag "x" and offset "pre", because the offset is
     * still read from the outer object.
     */
    @Override
    public AdBreak parseJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        } else {
            AdBreak.Builder builder = new AdBreak.Builder();
            if (jsonObject.has("ad")) {
                parseTag(jsonObject.getJSONObject("ad"), builder);
            } else {
                parseTag(jsonObject, builder);
            }

            builder.offset(jsonObject.optString("offset", null));
            // An absent skip offset passes null. getInt also accepts a numeric string, so "5"
            // gives 5, and it throws JSONException for a non-numeric value.
            builder.skipOffset(jsonObject.has("skipoffset") ? jsonObject.getInt("skipoffset") : null);
            String adType = jsonObject.optString("type");
            // Example: with no "type" key the value is "", so the type is LINEAR. Any non-empty
            // value goes to AdType.valueByName unchanged.
            builder.adType(!adType.isEmpty() ? AdType.valueByName(adType) : DEFAULT_AD_TYPE);
            if (jsonObject.has("custParams")) {
                JSONObject customParamsObject = jsonObject.getJSONObject("custParams");
                // names() is null for an empty object, so "custParams": {} leaves the custom
                // parameters unset instead of setting an empty map.
                JSONArray names = customParamsObject.names();
                if (names != null) {
                    HashMap customParams = new HashMap();

                    for (int i = 0; i < names.length(); ++i) {
                        String name = names.getString(i);
                        customParams.put(name, customParamsObject.getString(name));
                    }

                    builder.customParams(customParams);
                }
            }

            return builder.build();
        }
    }

    public static final String TAG = "tag";
    public static final String OFFSET = "offset";
    public static final String SKIP_OFFSET = "skipoffset";
    public static final String TYPE = "type";
    public static final String CUSTOM_PARAMS = "custParams";
    public static final String AD = "ad";
}
