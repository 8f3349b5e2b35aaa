/*
 * Converts a PlayerConfig to the JSON shape used for player setup, and back again. Nested parts
 * (playlist items, related, advertising, UI and logo config) are handed to the helper instances
 * given to the constructor. toJson always writes a fixed set of default keys, then only those
 * optional settings that are non-null. parseJson applies each setting to a PlayerConfig.Builder
 * only when its key is present, so absent keys leave the builder's defaults in place. On a
 * JSONException, toJson prints it and returns a partial object, while parseJson returns null.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides implementation to serialize and deserialize a {@link PlayerConfig} object to and from a {@link JSONObject}.
 *
 */
public class PlayerConfigJsonHelper implements JsonSerializer<PlayerConfig>,
    JsonParser2<PlayerConfig> {
    /**
     * Delegates for the nested objects, set once in the constructor. Each is used without a null
     * check, so each must be supplied.
     */
    private PlaylistItemJsonHelper playlistItemHelper;
    private RelatedConfigJsonHelper relatedConfigHelper;
    private AdvertisingJsonHelper advertisingJsonHelper;
    private UiConfigJsonHelper uiConfigHelper;
    private LogoConfigJsonHelper logoConfigHelper;

    public static final String VALUE_NONE = "none";

    public static final String KEY_PRELOAD = "preload";
    public static final String KEY_PLAYLIST = "playlist";
    public static final String KEY_SOURCES = "sources";
    public static final String KEY_REPEAT = "repeat";
    public static final String KEY_RELATED = "related";
    public static final String KEY_STRETCHING = "stretching";
    public static final String KEY_USE_TEXTURE_VIEW = "useTextureView";
    public static final String KEY_PLAYBACK_RATES = "playbackRates";
    public static final String KEY_PLAYBACK_RATE_CONTROLS = "playbackRateControls";
    public static final String KEY_PLAYLIST_INDEX = "playlistIndex";

    public static final String KEY_UI_CONFIG = "uiConfig";
    public static final String KEY_THUMBNAIL_PREVIEW = "thumbnailPreview";

    public static final String KEY_PID = "pid";
    public static final String KEY_LOGO_VIEW = "logoView";

    public static final String KEY_BASE = "base";
    public static final String KEY_BACKGROUND_LOADING = "backgroundLoading";
    public static final String KEY_COOKIES = "cookies";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_MOBILE_SDK = "mobileSdk";
    public static final String KEY_SDK_PLATFORM = "sdkplatform";
    public static final String KEY_WIDTH = "width";

    /**
     * Written by toJson on every call. parseJson never reads these keys back, so they don't carry
     * into a parsed PlayerConfig.
     */
    public static final boolean DEFAULT_MOBILE_SDK = true;
    public static final boolean DEFAULT_BACKGROUND_LOADING = true;
    public static final boolean DEFAULT_COOKIES = false;
    public static final String DEFAULT_BASE = ".";
    public static final String DEFAULT_SDK_PLATFORM = "1";
    public static final String DEFAULT_HEIGHT = "100%";
    public static final String DEFAULT_WIDTH = "100%";

    public static final String KEY_ADVERTISING = "advertising";
    public static final String KEY_ALLOW_CROSS_PROTOCOL_REDIRECTS = "allowCrossProtocolRedirectsSupport";
    public static final String KEY_AUTOSTART = "autostart";
    public static final String VALUE_AUTO = "auto";

    public static final String KEY_DISPLAY_TITLE = "displaytitle";
    public static final String KEY_DISPLAY_DESCRIPTION = "displaydescription";

    public static final String KEY_FILE = "file";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";

    public static final String KEY_MUTE = "mute";
    public static final String KEY_NEXT_UP_OFFSET = "nextupoffset";

    /**
     * Constructs a new instance of PlayerConfigJsonHelper
     *
     * @param playlistItemHelper       JsonHelper for playlist item
     * @param relatedConfigHelper      JsonHelper for related config
     * @param advertisingJsonHelper    JsonHelper for advertising config
     * @param uiConfigHelper           JsonHelper for UiConfig
     * @param logoConfigHelper         JsonHelper for LogoConfig
     */
    public PlayerConfigJsonHelper(PlaylistItemJsonHelper playlistItemHelper,
                                  RelatedConfigJsonHelper relatedConfigHelper,
                                  AdvertisingJsonHelper advertisingJsonHelper,
                                  UiConfigJsonHelper uiConfigHelper,
                                  LogoConfigJsonHelper logoConfigHelper) {
        this.playlistItemHelper = playlistItemHelper;
        this.relatedConfigHelper = relatedConfigHelper;
        this.advertisingJsonHelper = advertisingJsonHelper;
        this.uiConfigHelper = uiConfigHelper;
        this.logoConfigHelper = logoConfigHelper;
    }

    /**
     * Serializes a PlayerConfig object into its JSON representation
     *
     * @param playerConfig Object to be serialized
     * @return JSONObject representation of the PlayerConfig object
     */
    @Override
    public JSONObject toJson(PlayerConfig playerConfig) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_MOBILE_SDK, DEFAULT_MOBILE_SDK);
            json.put(KEY_BACKGROUND_LOADING, DEFAULT_BACKGROUND_LOADING);
            json.put(KEY_BASE, DEFAULT_BASE);
            json.put(KEY_SDK_PLATFORM, DEFAULT_SDK_PLATFORM);
            json.put(KEY_HEIGHT, DEFAULT_HEIGHT);
            json.put(KEY_WIDTH, DEFAULT_WIDTH);
            json.put(KEY_COOKIES, DEFAULT_COOKIES);
            // putOpt does nothing when the value is null, so unset optional settings are left out
            // of the JSON instead of being written as null.
            json.putOpt(KEY_PID, playerConfig.mPlayerId);
            json.putOpt(KEY_MUTE, playerConfig.mMute);
            json.putOpt(KEY_AUTOSTART, playerConfig.mAutostart);
            // A percentage offset takes precedence and is written as a string with a trailing
            // percent sign, so 25 becomes "25%". Otherwise the absolute offset is written as it
            // is.
            if (playerConfig.mNextUpOffsetPercentage == null) {
                json.putOpt(KEY_NEXT_UP_OFFSET, playerConfig.mNextUpOffset);
            } else {
                json.putOpt(KEY_NEXT_UP_OFFSET, String.valueOf(playerConfig.mNextUpOffsetPercentage) + "%");
            }
            json.putOpt(KEY_REPEAT, playerConfig.mRepeat);

            json.putOpt(KEY_DISPLAY_TITLE, playerConfig.mDisplayTitle);
            json.putOpt(KEY_DISPLAY_DESCRIPTION, playerConfig.mDisplayDescription);
            json.putOpt(KEY_STRETCHING, playerConfig.mStretching);
            json.putOpt(KEY_THUMBNAIL_PREVIEW, playerConfig.mThumbnailPreview);
            // Handle a possible null value from the builder
            json.put(KEY_PRELOAD, playerConfig.mPreload == null || playerConfig.mPreload
                    ? VALUE_AUTO : VALUE_NONE);

            // Written first so the URL check below can overwrite the same key. If both a playlist
            // and a URL are set, only the URL is emitted.
            json.putOpt(KEY_PLAYLIST, playlistItemHelper.toJsonArray(playerConfig.mPlaylist));

            // If a playlist URL was set, use that instead
            if (playerConfig.mPlaylistUrl != null) {
                json.putOpt(KEY_PLAYLIST, playerConfig.mPlaylistUrl);
            }

            json.putOpt(KEY_PLAYLIST_INDEX, playerConfig.mPlaylistIndex);
            json.put(KEY_USE_TEXTURE_VIEW, playerConfig.useTextureView());

            if (playerConfig.mPlaybackRates != null) {
                JSONArray jsonArray = new JSONArray();
                for (double value : playerConfig.mPlaybackRates) {
                    jsonArray.put(value);
                }
                json.putOpt(KEY_PLAYBACK_RATES, jsonArray);
            }

            // Related and UI configs are emitted only when their serialized form has at least one
            // key, so an empty config leaves the key out entirely.
            if (playerConfig.mRelatedConfig != null) {
                JSONObject related = relatedConfigHelper.toJson(
                    playerConfig.mRelatedConfig);
                if (related.length() > 0) {
                    json.putOpt(KEY_RELATED, related);
                }
            }

            if (playerConfig.mUiConfig != null) {
                JSONObject uiConfig = uiConfigHelper.toJson(playerConfig.mUiConfig);
                if (uiConfig.length() > 0) {
                    json.putOpt(KEY_UI_CONFIG, uiConfig);
                }
            }

            if (playerConfig.mLogoConfig != null) {
                json.putOpt(KEY_LOGO_VIEW, logoConfigHelper.toJson(playerConfig.mLogoConfig));
            }

            // A null advertising config passes null to putOpt, which omits the key.
            json.putOpt(KEY_ADVERTISING,
                playerConfig.mAdvertisingConfig != null ? advertisingJsonHelper.toJson(playerConfig.mAdvertisingConfig) : null);
            json.putOpt(KEY_ALLOW_CROSS_PROTOCOL_REDIRECTS, playerConfig.mAllowCrossProtocolRedirects);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * Deserializes a PlayerConfig instance from its JSON representation
     *
     * @param json JSON representation of a PlayerConfig object
     * @return PlayerConfig
     */
    @Override
    public PlayerConfig parseJson(String json) {
        // Text that is not valid JSON yields null here instead of an exception.
        try {
            return parseJson(new JSONObject(json));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * A present key of the wrong type makes getBoolean, getInt or getJSONObject throw. The catch
     * below turns that into a null result for the whole config.
     */
    @Override
    public PlayerConfig parseJson(JSONObject jsonObject) throws JSONException {
        try {
            PlayerConfig.Builder config = new PlayerConfig.Builder();

            if (jsonObject.has(KEY_PID)) config.playerId(jsonObject.getString(KEY_PID));

            if (jsonObject.has(KEY_MUTE)) config.mute(jsonObject.getBoolean(KEY_MUTE));

            if (jsonObject.has(KEY_USE_TEXTURE_VIEW)) {
                config.useTextureView(jsonObject.optBoolean(KEY_USE_TEXTURE_VIEW, false));
            }

            if (jsonObject.has(KEY_AUTOSTART)) {
                config.autostart(jsonObject.getBoolean(KEY_AUTOSTART));
            }

            if (jsonObject.has(KEY_NEXT_UP_OFFSET)) {
                String nextupOffset = jsonObject.getString(KEY_NEXT_UP_OFFSET);

                // A value containing "%" counts as a percentage, and the text before the sign is
                // parsed, so "25%" sets a percentage of 25. Anything else is read with getInt as
                // an absolute offset. Integer.parseInt throws NumberFormatException rather than
                // JSONException, so text such as "x%" is not handled by the catch below.
                if (nextupOffset.contains("%")) {
                    config.nextUpOffsetPercentage(Integer.parseInt(nextupOffset.substring(0, nextupOffset.indexOf("%"))));
                } else {
                    config.nextUpOffset(jsonObject.getInt(KEY_NEXT_UP_OFFSET));
                }
            }

            if (jsonObject.has(KEY_REPEAT)) {
                config.repeat(jsonObject.getBoolean(KEY_REPEAT));
            }

            if (jsonObject.has(KEY_ALLOW_CROSS_PROTOCOL_REDIRECTS)) {
                config.allowCrossProtocolRedirects(
                    jsonObject.getBoolean(KEY_ALLOW_CROSS_PROTOCOL_REDIRECTS));
            }

            if (jsonObject.has(KEY_DISPLAY_TITLE)) {
                config.displayTitle(jsonObject.getBoolean(KEY_DISPLAY_TITLE));
            }

            if (jsonObject.has(KEY_DISPLAY_DESCRIPTION)) {
                config.displayDescription(jsonObject.getBoolean(KEY_DISPLAY_DESCRIPTION));
            }

            if (jsonObject.has(KEY_STRETCHING)) {
                config.stretching(jsonObject.optString(KEY_STRETCHING, null));
            }

            if (jsonObject.has(KEY_THUMBNAIL_PREVIEW)) {
                // A value that can't be read as an int falls back to 103.
                config.thumbnailPreview(jsonObject.optInt(KEY_THUMBNAIL_PREVIEW, 103));
            }

            // Any string other than "none" turns preload on, which matches toJson writing "auto"
            // for true.
            if (jsonObject.has(KEY_PRELOAD)) {
                String preload = jsonObject.optString(KEY_PRELOAD, VALUE_AUTO);
                config.preload(!preload.equals(VALUE_NONE));
            }

            String relatedMediaId = null;
            // A string playlist is treated as a URL. Otherwise the value must be an array of
            // items, and the media id of its last item is kept for the related-config parser
            // below. relatedMediaId stays null for a URL, an empty array or a single playable.
            if (jsonObject.has(KEY_PLAYLIST)) {
                if (jsonObject.get(KEY_PLAYLIST) instanceof String) {
                    String playlistUrl = jsonObject.getString(KEY_PLAYLIST);
                    config.playlistUrl(playlistUrl);
                } else {
                    List<PlaylistItem> playlist = playlistItemHelper.listFromJson(
                        jsonObject.getJSONArray(KEY_PLAYLIST));
                    relatedMediaId = (playlist.size() > 0) ? playlist.get(playlist.size() - 1).getMediaId() : null;
                    config.playlist(playlist);
                }
            }

            // Handle single playables as playlists with one playlist item
            if (jsonObject.has(KEY_SOURCES) && !jsonObject.has(KEY_PLAYLIST)) {
                JSONObject playlistItem = new JSONObject();
                playlistItem.put(KEY_SOURCES, jsonObject.getJSONArray(KEY_SOURCES));
                // optString with a null fallback, plus put removing null values, means an absent
                // image, title or description is simply missing from the built item.
                playlistItem.put(KEY_IMAGE, jsonObject.optString(KEY_IMAGE, null));
                playlistItem.put(KEY_TITLE, jsonObject.optString(KEY_TITLE, null));
                playlistItem.put(KEY_DESCRIPTION, jsonObject.optString(KEY_DESCRIPTION, null));

                JSONArray playlist = new JSONArray();
                playlist.put(playlistItem);

                config.playlist(playlistItemHelper.listFromJson(playlist));
            }
            // When both file and sources are present without playlist, this later call replaces
            // the one-item playlist built from sources.
            if (jsonObject.has(KEY_FILE) && !jsonObject.has(KEY_PLAYLIST)) {
                JSONObject playlistItem = new JSONObject();
                playlistItem.put(KEY_FILE, jsonObject.getString(KEY_FILE));
                playlistItem.put(KEY_IMAGE, jsonObject.optString(KEY_IMAGE, null));
                playlistItem.put(KEY_TITLE, jsonObject.optString(KEY_TITLE, null));
                playlistItem.put(KEY_DESCRIPTION, jsonObject.optString(KEY_DESCRIPTION, null));

                JSONArray playlist = new JSONArray();
                playlist.put(playlistItem);
                config.playlist(playlistItemHelper.listFromJson(playlist));
            }

            if (jsonObject.has(KEY_PLAYLIST_INDEX)) {
                config.playlistIndex(jsonObject.getInt(KEY_PLAYLIST_INDEX));
            }

            if (jsonObject.has(KEY_RELATED)) {
                config.relatedConfig(relatedConfigHelper.parseJson(jsonObject.getJSONObject(KEY_RELATED), relatedMediaId));
            }

            if (jsonObject.has(KEY_UI_CONFIG)) {
                config.uiConfig(uiConfigHelper.parseJson(jsonObject.getJSONObject(KEY_UI_CONFIG)));
            }

            if (jsonObject.has(KEY_LOGO_VIEW)) {
                config.logoConfig(logoConfigHelper.parseJson(jsonObject.getJSONObject(KEY_LOGO_VIEW)));
            }

            // optJSONObject returns null both when the key is absent and when its value is not an
            // object, so either case leaves advertising unset.
            JSONObject advertising = jsonObject.optJSONObject(KEY_ADVERTISING);
            if (advertising != null) {
                config.advertisingConfig(advertisingJsonHelper.parseJson(advertising));
            }

            List<Float> playbackRates = null;
            if (jsonObject.has(KEY_PLAYBACK_RATES)) {
                playbackRates = parseRates(jsonObject.getJSONArray(KEY_PLAYBACK_RATES));
            }

            // playbackRateControls either disables the rates or replaces the list from playbackRates.
            boolean shouldSetPlaybackRates = true;
            // For example, take rates [0.5, 1]. With controls false, the rates are left unset.
            // With controls [1, 2], the list becomes [1.0, 2.0]. With controls true, [0.5, 1] is
            // kept.
            if (jsonObject.has(KEY_PLAYBACK_RATE_CONTROLS)) {
                if (jsonObject.get(KEY_PLAYBACK_RATE_CONTROLS) instanceof Boolean) {
                    shouldSetPlaybackRates = jsonObject.getBoolean(KEY_PLAYBACK_RATE_CONTROLS);
                } else {
                    playbackRates = parseRates(jsonObject.getJSONArray(KEY_PLAYBACK_RATE_CONTROLS));
                }
            }

            // The Float list is widened element by element into the double[] the builder takes.
            if (playbackRates != null && shouldSetPlaybackRates) {
                double[] ratesArray = new double[playbackRates.size()];
                for (int i = 0; i < playbackRates.size(); i++) {
                    ratesArray[i] = playbackRates.get(i);
                }
                config.playbackRates(ratesArray);
            }

            return config.build();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Keeps only Integer or Double entries between 0.25 and 4 inclusive, compared after narrowing
     * to float, in their original order. For example, [0.5, "1", 8, 2] gives [0.5, 2.0]. An empty
     * or fully filtered array gives an empty list, not null.
     */
    private static List<Float> parseRates(JSONArray playbackRateArray) throws JSONException {
        List<Float> playbackRates = new ArrayList<>();
        for (int i = 0; i < playbackRateArray.length(); i++) {
            Object object = playbackRateArray.get(i);
            if (((object instanceof Double) || (object instanceof Integer)) &&
                (float) playbackRateArray.getDouble(i) <= 4f &&
                (float) playbackRateArray.getDouble(i) >= 0.25f) {
                playbackRates.add((float) playbackRateArray.getDouble(i));
            }
        }

        return playbackRates;
    }
}
