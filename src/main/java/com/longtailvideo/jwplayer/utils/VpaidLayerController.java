/*
 * Switches the player's WebView to software rendering when certain ads finish. The constructor
 * registers the instance for ad-break-end and ad-skipped events with the ad dispatcher, and for
 * ready events with the setup dispatcher, so callbacks can arrive once it is built. A break from
 * the VAST client, or a skip whose creative type is JavaScript or VPAID, triggers the switch, and
 * the ready callback does nothing. Nothing here sets the layer type back.
 */
package com.longtailvideo.jwplayer.utils;

import android.view.View;
import android.webkit.WebView;

import com.jwplayer.control.PlaybackController;
import com.jwplayer.control.PlaybackControllerImpl;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.player.PlayerEventHandler;
import com.longtailvideo.jwplayer.player.WebPlayerApi;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.player.events.types.GeneralEventType;

/**
 * Sets the WebView's layer type to software when a VAST ad break ends
 * or a JavaScript/VPAID ad is skipped.
 */
public final class VpaidLayerController implements
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdSkippedListener,
        VideoPlayerEvents.OnReadyListener {

    /**
     * These creative types are matched with exact, case-sensitive equals, so
     * "Application/JavaScript" does not match.
     */
    private static final String JAVASCRIPT_MIME_TYPE = "application/javascript";
    private static final String VPAID_CREATIVE_TYPE = "vpaid-js";
    private final WebPlayerApi webPlayer;
    private final PlaybackController playbackController;
    private final WebView webView;

    public VpaidLayerController(WebView webView, PlayerEventHandler webPlayer,
                                PlaybackControllerImpl playbackController,
                                AdEventDispatcher internalAdvertisingEventDispatcher,
                                SetupReadyDispatcher internalGeneralEventDispatcher) {
        this.webPlayer = webPlayer;
        this.playbackController = playbackController;
        this.webView = webView;

        // One instance handles all three event types because it implements each listener
        // interface.
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_SKIPPED, this);
        internalGeneralEventDispatcher.addListener(GeneralEventType.READY, this);
    }

    private void handleSkippedEvent(AdSkippedEvent event) {
        String creativeType = event.getCreativeType();

        if (JAVASCRIPT_MIME_TYPE.equals(creativeType) || VPAID_CREATIVE_TYPE.equals(creativeType)) {
            setSoftwareLayer();
        }
    }

    private void setSoftwareLayer() {
        // A null Paint means no extra paint settings are applied to the software layer. Repeated
        // events just set the same layer type again.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private boolean shouldKeepLayer() {
        return false;
    }

    /**
     * Putting the constants on the left of equals makes a null creative type give false instead of
     * throwing.
     */
    private static boolean isVpaidCreativeType(String creativeType) {
        return JAVASCRIPT_MIME_TYPE.equals(creativeType) || VPAID_CREATIVE_TYPE.equals(creativeType);
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // The client is compared by identity with the enum constant, and breaks from any other
        // client leave the layer type unchanged.
        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            setSoftwareLayer();
        }
    }

    @Override
    public final void onAdSkipped(AdSkippedEvent event) {
        String creativeType = event.getCreativeType();

        if (isVpaidCreativeType(creativeType)) {
            setSoftwareLayer();
        }
    }
}
