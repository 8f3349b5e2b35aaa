/*
 * Converts PlaylistItem objects to and from JSON, one at a time or as arrays, and hands nested
 * parts to the injected helpers for sources, captions, ad breaks, DAI settings and external
 * metadata. Parsing also pulls a Widevine DRM config out of the sources array, and it accepts the
 * ad schedule as an array, an object of named breaks or a string. Serializing writes a DRM config
 * back as a one-entry sources array. List parsing skips items that fail, and list serializing
 * writes one entry per item.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonListParser;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.api.json.ListJsonSerializer;
import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistItemJsonHelper implements ListJsonSerializer<PlaylistItem>, JsonListParser<PlaylistItem>,
        JsonSerializer<PlaylistItem>, JsonParser2<PlaylistItem> {

    public static final String START_TIME = "starttime";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String RECOMMENDATIONS = "recommendations";
    public static final String USER_INFO = "userInfo";
    public static final String FILE = "file";
    public static final String IMAGE = "image";
    public static final String MEDIA_ID = "mediaid";
    public static final String FEED_ID = "feedid";
    public static final String SOURCES = "sources";
    public static final String TRACKS = "tracks";
    public static final String AD_SCHEDULE = "adschedule";
    public static final String HTTP_HEADERS = "httpheaders";
    public static final String USES_WIDEVINE = "useswidevine";
    public static final String SCHEDULE = "schedule";
    public static final String IMA_DAI_SETTINGS = "imaDaiSettings";
    public static final String EXTERNAL_METADATA = "externalMetadata";
    public static final String DURATION = "duration";
    public static final String SKIPPABLE_TIME_RANGES = "skippableTimeRanges";
    public static final String DRM = "drm";
    public static final String WIDEVINE = "widevine";
    public static final String URL = "url";
    public static final String KEY_SET_ID = "keySetId";

    /**
     * The five helpers are set once in the constructor, and every nested conversion in both
     * directions goes through them.
     */
    private final ImaDaiSettingsJsonHelper imaDaiSettingsHelper;
    private final MediaSourceJsonHelper mediaSourceHelper;
    private final CaptionJsonHelper captionHelper;
    private final ExternalMetadataJsonHelper externalMetadataHelper;
    private final AdBreakJsonHelper adBreakHelper;

    public PlaylistItemJsonHelper(ImaDaiSettingsJsonHelper imaDaiSettingsHelper,
                                  MediaSourceJsonHelper mediaSourceHelper,
                                  CaptionJsonHelper captionHelper,
                                  ExternalMetadataJsonHelper externalMetadataHelper,
                                  AdBreakJsonHelper adBreakHelper) {
        this.imaDaiSettingsHelper = imaDaiSettingsHelper;
        this.mediaSourceHelper = mediaSourceHelper;
        this.captionHelper = captionHelper;
        this.externalMetadataHelper = externalMetadataHelper;
        this.adBreakHelper = adBreakHelper;
    }

    /**
     * A null item gives an empty object rather than null, so toJsonArray still writes one entry
     * per list element.
     */
    @Override
    public JSONObject toJson(PlaylistItem item) {
        JSONObject j_item = new JSONObject();

        if (item != null) {
            try {
                // putOpt skips null values, so absent fields leave no key at all instead of a JSON
                // null.
                j_item.putOpt(TITLE, item.mTitle);
                j_item.putOpt(DESCRIPTION, item.mDescription);
                j_item.putOpt(FILE, item.mFile);
                j_item.putOpt(IMAGE, item.mImage);
                j_item.putOpt(MEDIA_ID, item.mMediaId);
                j_item.putOpt(FEED_ID, item.mFeedId);
                j_item.putOpt(START_TIME, item.mStartTime);
                j_item.putOpt(DURATION, item.mDuration);
                j_item.putOpt(RECOMMENDATIONS, item.mRecommendations);
                j_item.putOpt(USER_INFO, item.mUserInfo);

                // DRM settings go out in the same shape parseJson reads,
                // {"sources":[{"drm":{"widevine":{...}},"file":...}]}, so a DRM item can
                // round-trip.
                if (item.getDrmConfig() != null) {
                    JSONArray j_sources = new JSONArray();
                    JSONObject j_source = new JSONObject();
                    JSONObject j_drm = new JSONObject();
                    JSONObject j_widevine = new JSONObject();

                    j_widevine.put(URL, item.getDrmConfig().getLicenseUri());

                    // The key set id is written only when it has at least one byte, and it is
                    // decoded as UTF-8, matching the encoding parseJson uses; for example the
                    // bytes of "abc" are written back as "abc".
                    if (item.getDrmConfig().getKeySetId() != null && 
                        item.getDrmConfig().getKeySetId().length != 0) {
                        j_widevine.put(KEY_SET_ID, new String(item.getDrmConfig().getKeySetId(), StandardCharsets.UTF_8));
                    }

                    j_drm.put(WIDEVINE, j_widevine);
                    j_source.put(DRM, j_drm);
                    j_source.put(FILE, item.getFile());

                    j_sources.put(j_source);

                    j_item.putOpt(SOURCES, j_sources);
                }

                // This runs after the DRM block, so when an item has both a DRM config and its own
                // sources, the helper's array replaces the synthesized DRM sources entry.
                if (item.mSources != null) {
                    j_item.putOpt(SOURCES, mediaSourceHelper.toJsonArray(item.mSources));
                }
                if (item.mTracks != null) {
                    j_item.putOpt(TRACKS, captionHelper.listToJson(item.mTracks));
                }
                if (item.mAdSchedule != null) {
                    j_item.putOpt(AD_SCHEDULE, adBreakHelper.toJsonArray(item.mAdSchedule));
                }

                // A VMAP URL or XML string replaces any ad-break array written just above, because
                // both use the adschedule key.
                if (item.mVmapUrlOrXML != null) {
                    j_item.putOpt(AD_SCHEDULE, item.mVmapUrlOrXML);
                }

                if (item.mHttpHeaders != null) {
                    j_item.put(HTTP_HEADERS, new JSONObject(item.mHttpHeaders));
                }

                // Always written, as true only when the item holds a media DRM callback.
                j_item.put(USES_WIDEVINE, item.mMediaDrmCallback != null);

                if (item.mImaDaiSettings != null) {
                    j_item.putOpt(IMA_DAI_SETTINGS, imaDaiSettingsHelper.toJson(item.mImaDaiSettings));
                }

                // An empty metadata list is left out, the same as a null one.
                if(item.mExternalMetadata != null && item.mExternalMetadata.size() > 0) {
                    j_item.putOpt(EXTERNAL_METADATA, externalMetadataHelper.toJsonArray(item.mExternalMetadata));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return j_item;
    }

    @Override
    public PlaylistItem parseJson(String json) throws JSONException {
        // Invalid text throws JSONException here, because this overload does not catch it.
        return parseJson(new JSONObject(json));
    }

    @Override
    public PlaylistItem parseJson(JSONObject json) throws JSONException {
        // The null defaults keep missing strings as null rather than the empty string optString
        // returns by default.
        String title = json.optString(TITLE, null);
        String description = json.optString(DESCRIPTION, null);
        String file = json.optString(FILE, null);
        String image = json.optString(IMAGE, null);
        String mediaId = json.optString(MEDIA_ID, null);
        String feedId = json.optString(FEED_ID, null);
        String recommendations = json.optString(RECOMMENDATIONS, null);
        JSONObject userInfo = json.optJSONObject(USER_INFO);
        // A missing start time or duration defaults to 0.
        double startTime = json.optDouble(START_TIME, 0);
        int duration = json.optInt(DURATION, 0);

        List<Caption> tracks = null;
        // A tracks value that is not an array makes getJSONArray throw, which fails the whole
        // item.
        if (json.has(TRACKS)) {
            tracks = captionHelper.listFromJson(json.getJSONArray(TRACKS));
        }

        List<MediaSource> sources = null;
        DrmConfig drmConfig = null;
        // The loop scans every source for a Widevine block; if several have one, the last one
        // decides both the DRM config and the file.
        if (json.has(SOURCES)) {
            JSONArray j_sources = json.getJSONArray(SOURCES);
            for (int i = 0; i < j_sources.length(); i++) {
                JSONObject j_source = j_sources.getJSONObject(i);
                if (j_source.has(DRM)) {
                    JSONObject j_drm = j_source.getJSONObject(DRM);
                    if (j_drm.has(WIDEVINE)) {
                        // A Widevine source without a media id aborts parsing of the whole item;
                        // inside listFromJson such an item is logged and skipped.
                        if (mediaId == null || mediaId.isEmpty()) {
                            throw new JSONException("Media ID must not be null or empty when loading DRM content from JWPlayer Delivery API");
                        }

                        JSONObject j_drmWidevine = j_drm.getJSONObject(WIDEVINE);
                        String licenseUri = j_drmWidevine.optString(URL);
                        String keySetIdString = j_drmWidevine.optString(KEY_SET_ID);
                        // An absent or empty key set id becomes null rather than a zero-length
                        // array.
                        byte[] keySetId = !keySetIdString.isEmpty() ? keySetIdString.getBytes(StandardCharsets.UTF_8) : null;

                        drmConfig = new DrmConfig.Builder()
                                .licenseUri(licenseUri)
                                .keySetId(keySetId)
                                .build();

                        // The DRM source's file replaces the top-level file, and getString throws
                        // if that source has no file.
                        file = j_source.getString(FILE);
                    }
                }
            }

            // The full sources array, including any DRM entries, is still parsed into MediaSource
            // objects.
            sources = mediaSourceHelper.listFromJson(j_sources);
        }

        List<ExternalMetadata> externalMetadata = null;
        if (json.has(EXTERNAL_METADATA)) {
            externalMetadata = externalMetadataHelper.listFromJson(json.getJSONArray(EXTERNAL_METADATA));
        }

        List<AdBreak> adSchedule = null;
        String adScheduleUrl = null;
        Map<String, String> httpHeaders = null;

        // The ad schedule may be an array of breaks, an object of named breaks, or a plain string
        if (json.has(AD_SCHEDULE) || json.has(SCHEDULE)) {
            // Once either key is present, the list is non-null even if it ends up empty, as it
            // does for a string schedule.
            adSchedule = new ArrayList<>();

            // The adschedule key takes priority over schedule for both the array and the object
            // forms.
            JSONArray j_adScheduleLevelArray = json.optJSONArray(AD_SCHEDULE);
            JSONArray j_adScheduleArray = (j_adScheduleLevelArray == null) ? json.optJSONArray(SCHEDULE) : j_adScheduleLevelArray;

            JSONObject j_adScheduleLevelObject = json.optJSONObject(AD_SCHEDULE);
            JSONObject j_adSchedule = j_adScheduleLevelObject != null ? j_adScheduleLevelObject : json.optJSONObject(SCHEDULE);

            if (j_adScheduleArray != null) {
                for (int i = 0; i < j_adScheduleArray.length(); i++) {
                    JSONObject j_adBreak = j_adScheduleArray.getJSONObject(i);
                    AdBreak adBreak = adBreakHelper.parseJson(j_adBreak);
                    adSchedule.add(adBreak);
                }
            }

            if (j_adSchedule != null) {
                Iterator<String> keys = j_adSchedule.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each value in an object-form schedule must itself be an object, or
                    // getJSONObject throws and the item fails.
                    JSONObject j_adBreak = j_adSchedule.getJSONObject(key);
                    AdBreak adBreak = adBreakHelper.parseJson(j_adBreak);
                    adSchedule.add(adBreak);
                }
            }

            // A string schedule is read only when the schedule is neither an array nor an object.
            if (j_adSchedule == null && j_adScheduleArray == null) {
                // The fallback optString without a default returns "" when schedule is missing, so
                // adScheduleUrl ends non-null whenever this branch runs.
                adScheduleUrl = json.optString(AD_SCHEDULE, null);
                if (adScheduleUrl == null) {
                    adScheduleUrl = json.optString(SCHEDULE);
                }
            }
        }

        ImaDaiSettings imaDaiSettings = null;
        if (json.has(IMA_DAI_SETTINGS)) {
            JSONObject j_imaDaiSettings = json.getJSONObject(IMA_DAI_SETTINGS);
            imaDaiSettings = imaDaiSettingsHelper.parseJson(j_imaDaiSettings);
        }

        // Header values must be strings, or getString throws and the whole item fails to parse.
        if (json.has(HTTP_HEADERS)) {
            httpHeaders = new HashMap<>();
            JSONObject j_headers = json.getJSONObject(HTTP_HEADERS);
            Iterator<String> keys = j_headers.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                httpHeaders.put(key, j_headers.getString(key));
            }
        }

        // The builder is given both the parsed break list and the schedule string; at most one of
        // them holds anything from the JSON.
        return new PlaylistItem.Builder()
                .title(title)
                .description(description)
                .file(file)
                .image(image)
                .mediaId(mediaId)
                .feedId(feedId)
                .sources(sources)
                .tracks(tracks)
                .adSchedule(adSchedule)
                .adSchedule(adScheduleUrl)
                .httpHeaders(httpHeaders)
                .recommendations(recommendations)
                .imaDaiSettings(imaDaiSettings)
                .startTime(startTime)
                .externalMetadata(externalMetadata)
                .duration(duration)
                .drmConfig(drmConfig)
                .userInfo(userInfo)
                .build();
    }

    @Override
    public List<PlaylistItem> listFromJson(String json) throws JSONException {
        // A null string returns null, while invalid text throws from the JSONArray constructor.
        if (null == json) {
            return null;
        }

        return listFromJson(new JSONArray(json));
    }

    @Override
    public List<PlaylistItem> listFromJson(JSONArray json) throws JSONException {
        if (null == json) {
            return null;
        }

        // Each element is parsed on its own, so an element that is not an object or fails parsing
        // is logged and left out; for example, three elements with one bad one give a list of two.
        List<PlaylistItem> items = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            try {
                PlaylistItem playlistItem = parseJson(json.getJSONObject(i));
                items.add(playlistItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    @Override
    public JSONArray toJsonArray(List<PlaylistItem> items) {
        // A null list gives null, unlike toJson, which gives an empty object for a null item.
        if (null == items) {
            return null;
        }

        JSONArray j_items = new JSONArray();
        for (PlaylistItem item : items) {
            JSONObject j_item = toJson(item);
            j_items.put(j_item);
        }
        return j_items;
    }
}
