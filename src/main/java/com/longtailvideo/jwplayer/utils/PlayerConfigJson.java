/*
 * Builds the JSON string the web player reads at setup from a PlayerConfig. The helper serializes
 * the config, then language, localized error strings, analytics info and a plugins object are
 * added on top. The plugins object always holds empty "internal" and "related" entries, and it
 * gets the two ad plugin entries and the "casting" entry only when the caller's flags say those
 * modules are present. The private predicates scan a playlist for tracks, ads or DRM callbacks,
 * and a null playlist counts as having none.
 */
package com.longtailvideo.jwplayer.utils;

import com.jwplayer.api.json.helpers.ApplicationInfoJson;
import com.jwplayer.api.json.helpers.ErrorsJson;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelper;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.analytics.Analytics;
import com.longtailvideo.jwplayer.util.WeakContextHolder;
import com.longtailvideo.jwplayer.utils.localization.LocalizedStrings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for creating a JSON string supported by the web player from
 * a PlayerConfig.
 */
public final class PlayerConfigJson {

    /**
     * A JSONException is only logged and stops the additions where it occurs, so the caller still
     * gets a string holding whatever was put before the failure.
     */
    public static String toJsonString(PlayerConfig playerConfig, Analytics analytics, WeakContextHolder config, LocalizedStrings localizedStrings,
                                      PlayerConfigJsonHelper playerJsonHelper,
                                      boolean isImaModulePresent,
                                      boolean isCastingModuleAvailable) {

        //get player config JSONObject
        JSONObject jsonObject = playerJsonHelper.toJson(playerConfig);
        JSONObject jsonObjectPlugin;
        JSONObject plugins = new JSONObject();

        try {
            // A second call to the helper supplies the value for both ad plugin keys, which then
            // refer to one and the same object.
            jsonObjectPlugin = playerJsonHelper.toJson(playerConfig);
            plugins.put("internal", new JSONObject());
            plugins.put("related", new JSONObject());
            if (isImaModulePresent) {
                plugins.put("daiPluginSdk", jsonObjectPlugin);
                plugins.put("imaPluginSdk", jsonObjectPlugin);
            }
            if (isCastingModuleAvailable) {
                plugins.put("casting", new JSONObject());
            }

            jsonObject.put("language", localizedStrings.getLanguage());
            // The "intl" entry holds error strings that ErrorsJson builds from the context holder.
            jsonObject.put("intl", new ErrorsJson().errorsToJson(config));
            new ApplicationInfoJson();

            jsonObject.put("analytics", ApplicationInfoJson.applicationInfoToJson(analytics));
            jsonObject.put("plugins", plugins);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Returns true at the first item with a non-empty track list. Each item's getTracks result
     * must be non-null here.
     */
    private static boolean hasTracks(List<PlaylistItem> playlist) {
        if (playlist != null) {
            for (PlaylistItem item : playlist) {
                if (item.getTracks().size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A non-null advertising config is enough on its own. Otherwise any item with an ad schedule
     * or a VMAP schedule counts, so null advertising plus one item with only a VMAP schedule gives
     * true.
     */
    private static boolean hasAdvertising(AdvertisingConfig advertising,
                                          List<PlaylistItem> playlist) {
        if (advertising != null) {
            return true;
        } else if (playlist != null) {
            for (PlaylistItem item : playlist) {
                if (item.getAdSchedule() != null || item.getVMAPSchedule() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasDrmCallback(List<PlaylistItem> playlist) {
        if (playlist != null) {
            for (PlaylistItem item : playlist) {
                if (item.getMediaDrmCallback() != null) {
                    return true;
                }
            }
        }
        return false;
    }

}
