/*
 * Converts QualityLevel objects to and from JSON, singly or in arrays. The fields are label,
 * bitrate, height, width, track index and playlist position. The list and string forms delegate to
 * the single-object methods, and a null input gives null at every entry point.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.api.json.ListJsonSerializer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualityLevelJsonHelper implements ListJsonSerializer<QualityLevel>, JsonListParser<QualityLevel>,
        JsonSerializer<QualityLevel>, JsonParser2<QualityLevel> {

    public static final String LABEL = "label";
    public static final String BITRATE = "bitrate";
    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String INDEX = "index";
    public static final String PLAYLIST_POSITION = "playlistPosition";

    @Override
    public JSONObject toJson(QualityLevel qualityLevel) {
        // A null level gives null rather than an empty object.
        if (qualityLevel == null) {
            return null;
        }

        JSONObject j_qualityLevel = new JSONObject();

        try {
            // The label goes in only when it is non-null, because putOpt skips null values.
            j_qualityLevel.putOpt(LABEL, qualityLevel.getLabel());
            j_qualityLevel.putOpt(BITRATE, qualityLevel.getBitrate());
            j_qualityLevel.putOpt(HEIGHT, qualityLevel.getHeight());
            j_qualityLevel.putOpt(WIDTH, qualityLevel.getWidth());
            // The track index is written under the key "index", the same key parseJson reads it
            // back from.
            j_qualityLevel.putOpt(INDEX, qualityLevel.getTrackIndex());
            j_qualityLevel.putOpt(PLAYLIST_POSITION, qualityLevel.getPlaylistPosition());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return j_qualityLevel;
    }

    @Override
    public QualityLevel parseJson(String json) throws JSONException {
        if (json == null) {
            return null;
        }

        return parseJson(new JSONObject(json));
    }

    @Override
    public QualityLevel parseJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        // A missing label becomes the empty string, not null.
        String label = json.optString(LABEL);
        // Each missing number becomes -1, so for example {"label":"720p","height":720} parses with
        // bitrate, width, index and position all set to -1.
        int bitrate = json.optInt(BITRATE, -1);
        int width = json.optInt(WIDTH, -1);
        int height = json.optInt(HEIGHT, -1);
        int index = json.optInt(INDEX, -1);
        int position = json.optInt(PLAYLIST_POSITION, -1);

        return new QualityLevel.Builder().bitrate(bitrate).height(height).width(width)
                .trackIndex(index).playlistPosition(position)
                .label(label).build();
    }

    @Override
    public List<QualityLevel> listFromJson(String json) throws JSONException {
        if (json == null) {
            return null;
        }

        // Invalid text throws from the JSONArray constructor instead of returning null.
        return listFromJson(new JSONArray(json));
    }

    @Override
    public List<QualityLevel> listFromJson(JSONArray json) throws JSONException {
        if (json == null) {
            return null;
        }

        List<QualityLevel> qualityLevels = new ArrayList<>();

        // Elements are not caught one by one, so a single element that is not an object throws and
        // no list is returned.
        for (int i = 0; i < json.length(); i++) {
            qualityLevels.add(parseJson(json.getJSONObject(i)));
        }

        return qualityLevels;
    }

    @Override
    public JSONArray toJsonArray(List<QualityLevel> qualityLevels) {
        if (qualityLevels == null) {
            return null;
        }

        JSONArray qualityLevelsArray = new JSONArray();

        for (QualityLevel qualityLevel : qualityLevels) {
            qualityLevelsArray.put(toJson(qualityLevel));
        }

        return qualityLevelsArray;
    }
}
