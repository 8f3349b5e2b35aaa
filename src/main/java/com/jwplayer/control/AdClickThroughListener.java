/*
 * Turns a tap on an ad into a click-through. It tracks whether an ad break is running and keeps
 * the click-through URL of the latest ad impression; internal dispatchers, which it subscribes to
 * on construction, feed both values. When handleClickThrough is called inside a break with a
 * non-empty URL, it tells the web player about the click, opens the URL in an external activity,
 * and pauses playback if it was playing. Ad break end, a new playlist item and a setup error each
 * clear the break flag, so taps outside a break do nothing.
 */
package com.jwplayer.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.player.PlayerApi;
import com.longtailvideo.jwplayer.player.PlayerEventHandler;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.vast.util.VastUrlUtils;

public final class AdClickThroughListener implements AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdBreakEndListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSetupErrorListener {
    private final Context context;
    private final PlaybackController playbackController;
    private final AdsController adsController;
    private final PlayerApi playerStateHandler;
    private final PlayerEventHandler webPlayerWrapper;
    /**
     * True only between an ad break start and the next break end, playlist item or setup error;
     * handleClickThrough acts only while it is set.
     */
    private boolean adBreakActive = false;
    /**
     * Set on each impression and never cleared here, so it can hold an earlier ad's URL, but it is
     * only read while adBreakActive is true.
     */
    private String clickThroughUrl;

    public AdClickThroughListener(
            Context context,
            PlaybackController playbackController,
            AdsController adsController,
            AdEventDispatcher internalAdvertisingEventDispatcher,
            PlaylistEventDispatcher internalPlaylistEventDispatcher,
            SetupReadyDispatcher internalGeneralEventDispatcher,
            PlayerStateTracker playerStateHandler,
            PlayerEventHandler webPlayerWrapper) {
        this.context = context;
        this.playbackController = playbackController;
        this.adsController = adsController;
        this.playerStateHandler = playerStateHandler;
        this.webPlayerWrapper = webPlayerWrapper;

        // Subscribes to impression, break start and break end ad events, the playlist item event
        // and the setup error event; the five callbacks below keep the two fields current.
        internalAdvertisingEventDispatcher.addListener(com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType.AD_IMPRESSION, this);
        internalAdvertisingEventDispatcher.addListener(com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType.AD_BREAK_START, this);
        internalAdvertisingEventDispatcher.addListener(com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType.AD_BREAK_END, this);
        internalPlaylistEventDispatcher.addListener(com.longtailvideo.jwplayer.player.events.types.PlaylistEventType.PLAYLIST_ITEM, this);
        internalGeneralEventDispatcher.addListener(com.longtailvideo.jwplayer.player.events.types.GeneralEventType.SETUP_ERROR, this);
    }

    public final void handleClickThrough() {
        // With no active break, or a null or empty URL, the tap does nothing.
        if (adBreakActive && clickThroughUrl != null && !clickThroughUrl.isEmpty()) {
            // Notifies the web player of the click before the link is opened.
            adsController.clickAd();

            // The URL is normalized before parsing, and ACTION_VIEW lets the system pick an app
            // that handles it.
            Intent launchLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(VastUrlUtils.normalizeUrl(clickThroughUrl)));
            // Android requires NEW_TASK when startActivity is called from a context that is not an
            // Activity.
            launchLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchLinkIntent);

            // Pauses only when the state is PLAYING; the wrapper's pauseReason is set before the
            // pause call so it is already recorded when the pause is handled. For example, a tap
            // while paused opens the link but leaves playback as it is.
            if (playerStateHandler.getState() == PlayerState.PLAYING) {
                webPlayerWrapper.pauseReason = PauseReason.CLICK_THROUGH;
                playbackController.pauseWithReason(PauseReason.CLICK_THROUGH);
            }
        }
    }

    @Override
    public final void onAdImpression(AdImpressionEvent event) {
        // Overwritten on every impression, so when a break has several ads the latest ad's URL
        // wins.
        clickThroughUrl = event.getClickThroughUrl();
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        adBreakActive = true;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        adBreakActive = false;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        adBreakActive = false;
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        adBreakActive = false;
    }
}
