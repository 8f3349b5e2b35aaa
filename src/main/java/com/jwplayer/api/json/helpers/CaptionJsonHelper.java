package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for converting Caption objects to and from JSON
 */

public class CaptionJsonHelper implements JsonListParser<Caption>, JsonSerializer<Caption>, JsonParser2<Caption> {

    public static final String KEY_ID = "id";
    public static final String KEY_FILE = "file";
    public static final String KEY_KIND = "kind";
    public static final String KEY_LABEL = "label";
    public static final String KEY_DEFAULT = "default";
    public static final String KEY_TRACKS = "tracks";
    public static final String KEY_INCLUDED_IN_MANIFEST = "includedInManifest";

    private static String captionTypeToString(CaptionType captionKind) {
        // Assumes a non-null kind; Locale.US keeps the lower-casing independent of the device
        // language.
        return captionKind.toString().toLowerCase(Locale.US);
    }

    /**
     * Convert a Caption object to its JSON representation
     * @param caption the caption to convert
     * @return a JSONObject representing the Caption
     */
    @Override
    public JSONObject toJson(Caption caption) {
        // No null check on caption, unlike some sibling helpers; a null argument throws.
        JSONObject json = new JSONObject();
        try {
            json.putOpt(KEY_FILE, caption.getFile());
            // A null kind reaches toString and throws a NullPointerException, which this catch
            // does not handle.
            json.putOpt(KEY_KIND, captionTypeToString(caption.getKind()));
            json.putOpt(KEY_LABEL, caption.getLabel());
            json.putOpt(KEY_DEFAULT, caption.isDefault());
            json.putOpt(KEY_INCLUDED_IN_MANIFEST, caption.isIncludedInManifest());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Constructs a Caption object from its JSON representation
     * @param jsonString a JSON encoded string representing a Caption
     * @return a Caption
     * @throws JSONException
     */
    @Override
    public Caption parseJson(String jsonString) throws JSONException {
        // A null string is not guarded here and makes the JSONObject constructor throw.
        JSONObject json = new JSONObject(jsonString);
        return this.parseJson(json);
    }

    /**
     * Constructs a Caption object from its JSON representation
     * @param json a JSONObject representing a Caption
     * @return a Caption
     * @throws JSONException
     */
    @Override
    public Caption parseJson(JSONObject json) throws JSONException {

        // The id falls back to the file URL when no id is present, and that value is what is
        // passed to the builder's file.
        String id = json.optString(KEY_ID, null);
        if (id == null) {
            id = json.optString(KEY_FILE, null);
        }

        CaptionType captionType = null;
        if (json.has(KEY_KIND)) {
            // getString throws if the kind value is not a string or is JSON null.
            String captionTypeString = json.getString(KEY_KIND).toUpperCase(Locale.US);
            // Only exact enum names after upper-casing are accepted; an unknown kind leaves the
            // type null instead of letting valueOf throw.
            for (CaptionType ct : CaptionType.values()) {
                if (ct.name().equals(captionTypeString)) {
                    captionType = CaptionType.valueOf(captionTypeString);
                    break;
                }
            }
        }

        String label = json.optString(KEY_LABEL, null);

        // Missing or malformed flags default to false.
        boolean isDefault = json.optBoolean(KEY_DEFAULT, false);

        boolean isIncludedInManifest = json.optBoolean(KEY_INCLUDED_IN_MANIFEST, false);

        return new Caption.Builder()
                .file(id)
                .kind(captionType)
                .label(label)
                .isDefault(isDefault)
                .isIncludedInManifest(isIncludedInManifest)
                .build();
    }

    /**
     * Constructs a List of caption objects from its JSON representation
     * @param jsonListString the JSON representing the List of caption objects
     * @return a List of caption objects
     */
    @Override
    public List<Caption> listFromJson(String jsonListString) {

        // Accepts either an object wrapping a "tracks" array or a bare array.
        JSONObject jsonObject = null;
        JSONArray jsonArray = null;
        try {
            jsonObject = new JSONObject(jsonListString);
            jsonArray = jsonObject.optJSONArray(KEY_TRACKS);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null object means the string did not parse as an object, so a second parse as an array
        // is tried; if both fail, jsonArray stays null.
        if (jsonObject == null) {
            try {
                jsonArray = new JSONArray(jsonListString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A null array gives a null result; an object without "tracks" also ends here with null.
        return listFromJson(jsonArray);
    }


    /**
     * Constructs a List of caption objects from a JSONArray
     * @param jsonArray the JSONArray representing the List of caption objects
     * @return A List of caption objects
     */
    @Override
    public List<Caption> listFromJson(JSONArray jsonArray) {
        if (jsonArray != null) {
            List<Caption> list = new ArrayList<Caption>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // A bad element is logged and skipped, so the list can be shorter than the input.
                try {
                    Caption caption = this.parseJson(jsonArray.getJSONObject(i));
                    list.add(caption);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Converts the List of caption objects to its JSON representation
     * @param captionList the List of caption objects to be converted
     * @return the JSON representing the List of caption objects
     */
    public JSONArray listToJson(List<Caption> captionList) {
        // A null list maps to null, not an empty array.
        if (captionList == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (Caption caption : captionList) {
            // Each caption needs a non-null kind, or toJson throws.
            jsonArray.put(this.toJson(caption));
        }
        return jsonArray;
    }

}
