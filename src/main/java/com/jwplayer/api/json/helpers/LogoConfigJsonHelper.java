package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.configuration.LogoConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for converting LogoConfig objects to and from JSON
 */
public class LogoConfigJsonHelper implements JsonSerializer<LogoConfig>, JsonParser2<LogoConfig> {

    public static final String KEY_IMAGE_FILE = "imageFile";
    public static final String KEY_FADES = "fades";
    public static final String KEY_MARGIN = "margin";
    public static final String KEY_POSITION = "position";
    public static final String KEY_WEB_LINK = "webLink";

    /**
     * Convert a LogoConfig object to its JSON representation
     *
     * @param logoModel the LogoConfig to convert
     * @return a JSONObject representing the LogoConfig
     */
    @Override
    public JSONObject toJson(LogoConfig logoModel) {

        if (logoModel == null) {
            return null;
        }
        // putOpt leaves out null fields, so an absent image, margin, position or link drops its
        // key.
        JSONObject json = new JSONObject();
        try {
            json.putOpt(KEY_IMAGE_FILE, logoModel.getImageFile());
            json.putOpt(KEY_FADES, logoModel.isFades());
            json.putOpt(KEY_MARGIN, logoModel.getMargin());
            json.putOpt(KEY_POSITION, logoModel.getPosition());
            json.putOpt(KEY_WEB_LINK, logoModel.getWebLink());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Parse JSON string to LogoConfig
     *
     * @param jsonString the JSON representation of a LogoConfig
     * @return a LogoConfig object
     * @throws JSONException
     */
    @Override
    public LogoConfig parseJson(String jsonString) throws JSONException {
        if (jsonString == null) {
            return null;
        }
        JSONObject json = new JSONObject(jsonString);
        return this.parseJson(json);
    }

    /**
     * Parse JSON to LogoConfig
     *
     * @param json the JSONObject to parse
     * @return a LogoConfig
     * @throws JSONException
     */
    @Override
    public LogoConfig parseJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // imageFile is required; getString throws when it is missing.
        String imageFile = json.getString(KEY_IMAGE_FILE);
        // fades defaults to false when absent, but a present non-boolean value throws.
        Boolean fades = (json.has(KEY_FADES)) ? json.getBoolean(KEY_FADES) : false;
        // margin stays null when absent, so the builder can tell "unset" from zero.
        Integer margin = (json.has(KEY_MARGIN)) ? json.getInt(KEY_MARGIN) : null;
        String position = (json.has(KEY_POSITION)) ? json.getString(KEY_POSITION) : null;
        String webLink = (json.has(KEY_WEB_LINK)) ? json.getString(KEY_WEB_LINK) : null;

        return new LogoConfig.Builder()
                .imageFile(imageFile)
                .fades(fades)
                .margin(margin)
                .position(position)
                .webLink(webLink).build();
    }
}
