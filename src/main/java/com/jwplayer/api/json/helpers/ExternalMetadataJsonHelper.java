/*
 * Maps ExternalMetadata entries, each built from an id, a start time and an end time, to and from
 * org.json objects and arrays. The list methods call toJson or parseJson for each element and keep
 * the elements in order. A null input to any method returns null.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.api.json.ListJsonSerializer;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalMetadataJsonHelper implements ListJsonSerializer<ExternalMetadata>, JsonListParser<ExternalMetadata>,
    JsonSerializer<ExternalMetadata>, JsonParser2<ExternalMetadata> {

    /**
     * These are the wire keys shared by serialization and parsing.
     */
    public static final String KEY_START_TIME = "startTime";
    public static final String KEY_END_TIME = "endTime";
    public static final String KEY_ID = "id";

    @Override
    public JSONObject toJson(ExternalMetadata externalMetadata) {
        if(externalMetadata == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            // putOpt drops null values. If a value is one that org.json rejects, the catch below
            // prints the error, and any keys already written stay in the returned object.
            json.putOpt(KEY_START_TIME, externalMetadata.getStartTime());
            json.putOpt(KEY_ID, externalMetadata.getId());
            json.putOpt(KEY_END_TIME, externalMetadata.getEndTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public ExternalMetadata parseJson(String jsonString) throws JSONException {
        if(jsonString == null) {
            return null;
        }
        JSONObject json = new JSONObject(jsonString);
        return this.parseJson(json);
    }

    @Override
    public ExternalMetadata parseJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // id and startTime are required: getInt and getDouble throw JSONException when the key is
        // absent or not numeric, so one bad element fails listFromJson as a whole.
        int id = json.getInt(KEY_ID);
        double startTime = json.getDouble(KEY_START_TIME);
        // endTime is optional: optDouble without a default gives NaN when the key is absent. For
        // example, {"id":3,"startTime":1.5} parses with an endTime of NaN.
        double endTime = json.optDouble(KEY_END_TIME);
        return new ExternalMetadata(id, startTime, endTime);
    }

    @Override
    public JSONArray toJsonArray(List<ExternalMetadata> externalMetadataList) {
        if (externalMetadataList == null) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (ExternalMetadata externalMetadata : externalMetadataList) {
            result.put(this.toJson(externalMetadata));
        }
        return result;
    }

    @Override
    public List<ExternalMetadata> listFromJson(String jsonArrayString) throws JSONException {
        if (jsonArrayString == null) {
            return null;
        }
        // The string must be a JSON array itself, not an object that wraps one; otherwise the
        // JSONArray constructor throws.
        return listFromJson(new JSONArray(jsonArrayString));
    }

    @Override
    public List<ExternalMetadata> listFromJson(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        List<ExternalMetadata> externalMetadataList = new ArrayList<ExternalMetadata>();
        for (int i=0; i<jsonArray.length(); i++) {
            ExternalMetadata externalMetadata = this.parseJson(jsonArray.getJSONObject(i));
            externalMetadataList.add(externalMetadata);
        }
        return externalMetadataList;
    }
}
