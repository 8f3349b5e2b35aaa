/*
 * Converts UiConfig to and from a flat JSON object of seventeen boolean "has..." keys, one for
 * each UiGroup the code handles. Parsing reads every key, maps each to its UiGroup, and calls show
 * on the builder for each group that is true. Serializing writes all seventeen flags from the
 * config's getters, so its output always has every key. The same constants serve both directions,
 * so renaming one changes the format that is read and written.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.UiConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UiConfigJsonHelper implements JsonSerializer<UiConfig>, JsonParser2<UiConfig> {

    private static final String overlayKey = "hasOverlay";
    private static final String controlbarKey = "hasControlbar";
    private static final String centerControlsKey = "hasCenterControls";
    private static final String nextUpKey = "hasNextUp";
    private static final String sideSeekKey = "hasSideSeek";
    private static final String logoViewKey = "hasLogoView";
    private static final String errorKey = "hasError";
    private static final String playlistKey = "hasPlaylist";
    private static final String qualitySubMenuKey = "hasQualitySubMenu";
    private static final String captionsSubMenuKey = "hasCaptionsSubMenu";
    private static final String playbackRatesSubMenuKey = "hasPlaybackRatesSubMenu";
    private static final String audiotracksSubMenuKey = "hasAudiotracksSubMenu";
    private static final String menuKey = "hasMenu";
    private static final String playerControlsContainerKey = "hasPlayerControlsContainer";
    private static final String castingMenuKey = "hasCastingMenu";
    private static final String chaptersKey = "hasChapters";
    private static final String adsKey = "hasAds";

    @Override
    public UiConfig parseJson(String json) throws JSONException {
        return parseJson(new JSONObject( json ));
    }

    @Override
    public UiConfig parseJson(JSONObject json) throws JSONException {
        // A missing or non-boolean value counts as false, so an empty object gives a config on
        // which show is never called.
        boolean overlayDisplayed = json.optBoolean(overlayKey, false);
        boolean controlbarDisplayed = json.optBoolean(controlbarKey, false);
        boolean centerControlsDisplayed = json.optBoolean(centerControlsKey, false);
        boolean nextUpDisplayed = json.optBoolean(nextUpKey, false);
        boolean sideSeekDisplayed = json.optBoolean(sideSeekKey, false);
        boolean logoViewDisplayed = json.optBoolean(logoViewKey, false);
        boolean errorDisplayed = json.optBoolean(errorKey, false);
        boolean playlistDisplayed = json.optBoolean(playlistKey, false);
        boolean qualitySubMenuDisplayed = json.optBoolean(qualitySubMenuKey, false);
        boolean captionsSubMenuDisplayed = json.optBoolean(captionsSubMenuKey, false);
        boolean playbackRatesSubMenuDisplayed = json.optBoolean(playbackRatesSubMenuKey, false);
        boolean audiotracksSubMenuDisplayed = json.optBoolean(audiotracksSubMenuKey, false);
        boolean menuDisplayed = json.optBoolean(menuKey, false);
        boolean playerControlsContainerDisplayed = json.optBoolean(playerControlsContainerKey, false);
        boolean castingMenuDisplayed = json.optBoolean(castingMenuKey, false);
        boolean chapterMenuDisplayed = json.optBoolean(chaptersKey, false);
        boolean adsControlsDisplayed = json.optBoolean(adsKey, false);

        // A HashMap does not keep insertion order, so show is called on the groups in no set
        // order.
        Map<UiGroup, Boolean> uiGroupMap = new HashMap<>();
        uiGroupMap.put(UiGroup.PLAYER_CONTROLS_CONTAINER, playerControlsContainerDisplayed);
        uiGroupMap.put(UiGroup.OVERLAY, overlayDisplayed);
        uiGroupMap.put(UiGroup.CONTROLBAR, controlbarDisplayed);
        uiGroupMap.put(UiGroup.CENTER_CONTROLS, centerControlsDisplayed);
        uiGroupMap.put(UiGroup.NEXT_UP, nextUpDisplayed);
        uiGroupMap.put(UiGroup.SIDE_SEEK, sideSeekDisplayed);
        uiGroupMap.put(UiGroup.LOGO_VIEW, logoViewDisplayed);
        uiGroupMap.put(UiGroup.ERROR, errorDisplayed);
        uiGroupMap.put(UiGroup.PLAYLIST, playlistDisplayed);
        uiGroupMap.put(UiGroup.SETTINGS_QUALITY_SUBMENU, qualitySubMenuDisplayed);
        uiGroupMap.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, captionsSubMenuDisplayed);
        uiGroupMap.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, playbackRatesSubMenuDisplayed);
        uiGroupMap.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, audiotracksSubMenuDisplayed);
        uiGroupMap.put(UiGroup.SETTINGS_MENU, menuDisplayed);
        uiGroupMap.put(UiGroup.CASTING_MENU, castingMenuDisplayed);
        uiGroupMap.put(UiGroup.CHAPTERS, chapterMenuDisplayed);
        uiGroupMap.put(UiGroup.ADS_CONTROL, adsControlsDisplayed);

        UiConfig.Builder builder = new UiConfig.Builder();

        // Groups mapped to false are simply not passed to show; nothing here hides them
        // explicitly.
        for (UiGroup uiGroup : uiGroupMap.keySet()) {
            Boolean displayed = uiGroupMap.get(uiGroup);
            // Values come from autoboxed primitives, so the null check never fails here.
            if(displayed != null && displayed) {
                builder.show(uiGroup);
            }
        }

        return builder.build();
    }

    @Override
    public JSONObject toJson(UiConfig uiConfig) {
        JSONObject object = new JSONObject();

        try {
            // Each key is written even when false, unlike putOpt-based helpers, and the key names
            // match those parseJson reads, so a config can round-trip.
            object.put(overlayKey, uiConfig.isOverlayDisplayed());
            object.put(controlbarKey, uiConfig.isControlbarDisplayed());
            object.put(centerControlsKey, uiConfig.isCenterControlsDisplayed());
            object.put(nextUpKey, uiConfig.isNextUpDisplayed());
            object.put(sideSeekKey, uiConfig.isSideSeekDisplayed());
            object.put(logoViewKey, uiConfig.isLogoViewDisplayed());
            object.put(errorKey, uiConfig.isErrorDisplayed());
            object.put(playlistKey, uiConfig.isPlaylistDisplayed());
            object.put(qualitySubMenuKey, uiConfig.isQualitySubMenuDisplayed());
            object.put(captionsSubMenuKey, uiConfig.isCaptionSubMenuDisplayed());
            object.put(playbackRatesSubMenuKey, uiConfig.isPlaybackRatesSubMenuDisplayed());
            object.put(audiotracksSubMenuKey, uiConfig.isAudiotracksSubMenuDisplayed());
            object.put(menuKey, uiConfig.isMenuDisplayed());
            object.put(playerControlsContainerKey, uiConfig.isPlayerControlsContainerDisplayed());
            object.put(castingMenuKey, uiConfig.isCastingMenuDisplayed());
            object.put(chaptersKey, uiConfig.isChapterMenuDisplayed());
            object.put(adsKey, uiConfig.isAdsControlsDisplayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
