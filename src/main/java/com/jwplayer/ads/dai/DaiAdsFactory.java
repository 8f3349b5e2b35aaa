/*
 * Builds a ready-to-use DAI ad manager. It creates a stream player that receives a callback list
 * and a logger which drops every message, and wraps the ad event handler in a DaiEventHandler.
 * These are passed, together with the IMA SDK factory singleton, into DaiAdsManager. It then calls
 * initialize before returning, so the manager already holds an ads loader when the caller first
 * asks for a stream.
 */
package com.jwplayer.ads.dai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.jwplayer.control.PlaybackController;
import com.jwplayer.providertracking.ProviderSelector;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.ads.AdEventHandler;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.player.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.player.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.player.events.types.SeekEventType;
import com.longtailvideo.jwplayer.player.WebPlayerApi;

import java.util.ArrayList;
import java.util.List;

public final class DaiAdsFactory {
    public static DaiAdsManager create(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, WebPlayerApi webPlayer, PlaybackController playbackController, EventDispatcher<PlaybackEventType> internalPlaybackEventDispatcher, EventDispatcher<PlaylistEventType> internalPlaylistEventDispatcher, EventDispatcher<SeekEventType> internalSeekEventDispatcher, ViewGroup adUiContainer, ProviderSelector activeProviderTracker, List<View> friendlyAdObstructions, ImaSdkSettings imaSdkSettings, AdEventHandler adsEventHandler) {
        // No-op logger
        DaiAdsManager.Logger logger = (message) -> {
        };
        // The list starts empty and is handed to the stream player; in the code here no other
        // object receives it.
        ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks = new ArrayList<>();
        DaiStreamPlayer streamPlayer = new DaiStreamPlayer(callbacks, logger, activeProviderTracker, internalPlaylistEventDispatcher, internalPlaybackEventDispatcher, playbackController);
        ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        DaiEventHandler eventTracker = new DaiEventHandler(adsEventHandler);
        DaiAdsManager daiAdsManager = new DaiAdsManager(context, lifecycleEventDispatcher, streamPlayer, logger, webPlayer, internalPlaybackEventDispatcher, internalPlaylistEventDispatcher, internalSeekEventDispatcher, adUiContainer, friendlyAdObstructions, imaSdkSettings, eventTracker, sdkFactory);
        // initialize must run before requestStream, because requestStream registers listeners on
        // the ads loader that initialize creates; without this call that loader would still be
        // null.
        daiAdsManager.initialize();
        return daiAdsManager;
    }
}
