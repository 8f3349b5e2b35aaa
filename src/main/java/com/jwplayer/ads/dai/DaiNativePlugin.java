/*
 * Bridges the web player's JavaScript to a native DAI ads manager. The constructor registers for
 * SETUP config events and, on the UI thread, exposes itself to the WebView under the name
 * DaiNativePlugin. The page then calls init to build the manager, requestStream to ask for a
 * stream and destroy to tear it down. Every bridge call except getPreviousCuePointForStreamTime is
 * reposted to the UI thread handler, since JavaScript interface methods run on a WebView
 * background thread. SDK settings captured in onPlayerConfig are passed to the manager when it is
 * created and on each stream request, and stream results return to the page as a
 * finishedDaiRequest script call.
 */
package com.jwplayer.ads.dai;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.ima.ImaSdkSettingsFactory;
import com.jwplayer.api.PlayerApiHolder;
import com.jwplayer.api.configuration.ads.dai.ImaDaiAdvertisingApiConfig;
import com.jwplayer.api.json.helpers.ImaDaiSettingsJsonHelper;
import com.jwplayer.control.PlaybackController;
import com.jwplayer.control.PlaybackControllerImpl;
import com.jwplayer.providertracking.ActiveProviderTracker;
import com.jwplayer.providertracking.ProviderSelector;
import com.jwplayer.events.internal.PlayerConfigEvent;
import com.jwplayer.events.internal.PlayerConfigListener;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.configuration.ads.dai.ImaDaiAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.longtailvideo.jwplayer.ads.AdEventHandler;
import com.longtailvideo.jwplayer.ads.AdEventHandlerImpl;
import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.PlayerEventHandler;
import com.longtailvideo.jwplayer.player.ScriptExecutor;
import com.longtailvideo.jwplayer.player.WebPlayerApi;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.SeekEventType;

import java.util.List;

import org.json.JSONException;

/**
 * DaiNativePlugin is responsible for creating a DaiAdsManager to manage DAI logic.
 */
public final class DaiNativePlugin implements PlayerConfigListener {

    private static final String TAG = "DaiNativePlugin";

    private final Context context;
    private final Handler uiThreadHandler;
    private final DaiAdsFactory daiFactory;
    private final ViewGroup adUiGroup;
    /**
     * Used only to send the stream result back to the page as a script.
     */
    final JsExecutor jsExecutor;
    /**
     * Null until init's posted task runs and again after destroy. The bridge methods other than
     * init and destroy expect it to be set, so the page must call init first.
     */
    private DaiAdsManager adsManager;
    private final EventDispatcher<PlaybackEventType> playbackEventDispatcher;
    private final EventDispatcher<PlaylistEventType> playlistEventDispatcher;
    private final EventDispatcher<SeekEventType> seekEventDispatcher;
    private final FriendlyAdObstructions friendlyAdObstructions;
    private final ProviderSelector activeProviderTracker;
    private final ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper;
    private final EventDispatcher<GeneralEventType> generalEventDispatcher;
    private final PlaybackController playbackController;
    private final AdEventHandler adsEventHandler;
    private final LifecycleEventDispatcher lifecycleEventDispatcher;
    private final WebPlayerApi webPlayer;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Replaced on each SETUP event, and null when the advertising config is neither DAI type or
     * when no SETUP event has arrived yet.
     */
    private ImaSdkSettings imaSdkSettings;

    public DaiNativePlugin(ViewGroup adUiGroup,
                           WebView webView,
                           Handler uiThreadHandler,
                           Context context,
                           LifecycleEventDispatcher lifecycleEventDispatcher,
                           PlayerEventHandler webPlayer,
                           PlaybackControllerImpl playbackController,
                           ScriptExecutor jsExecutor,
                           DaiAdsFactory daiFactory,
                           VideoPlayerEventDispatcher internalPlaybackEventDispatcher,
                           PlaylistEventDispatcher internalPlaylistEventDispatcher,
                           SeekEventDispatcher internalSeekEventDispatcher,
                           PlayerApiHolder friendlyAdObstructions,
                           ActiveProviderTracker activeProviderTracker,
                           ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper,
                           SetupReadyDispatcher internalGeneralEventDispatcher,
                           AdEventHandlerImpl adsEventHandler,
                           LifecycleOwner lifecycleOwner
    ) {
        this.adUiGroup = adUiGroup;
        this.uiThreadHandler = uiThreadHandler;
        this.context = context;
        this.lifecycleEventDispatcher = lifecycleEventDispatcher;

        this.webPlayer = webPlayer;
        this.playbackController = playbackController;
        this.jsExecutor = jsExecutor;
        this.daiFactory = daiFactory;
        this.playbackEventDispatcher = internalPlaybackEventDispatcher;
        this.playlistEventDispatcher = internalPlaylistEventDispatcher;
        this.seekEventDispatcher = internalSeekEventDispatcher;
        this.friendlyAdObstructions = friendlyAdObstructions;
        this.activeProviderTracker = activeProviderTracker;
        this.imaDaiSettingsJsonHelper = imaDaiSettingsJsonHelper;
        this.generalEventDispatcher = internalGeneralEventDispatcher;
        this.adsEventHandler = adsEventHandler;
        this.lifecycleOwner = lifecycleOwner;

        // Subscribes to SETUP so that onPlayerConfig receives each player config.
        generalEventDispatcher.addListener(GeneralEventType.SETUP, this);

        // Registering the interface is posted to the UI thread. DaiNativePlugin is the name the
        // page's script uses to reach this object.
        uiThreadHandler.post(() -> {
            webView.addJavascriptInterface(this, "DaiNativePlugin");
        });
    }

    @JavascriptInterface
    public void init() {
        // Creation is posted, so it runs after tasks already queued on the UI thread and after
        // this bridge call has returned to the page.
        uiThreadHandler.post(() -> createAdsManager());
    }

    @JavascriptInterface
    public void requestStream(String playlistItemJson, String baseUrl) {
        uiThreadHandler.post(() -> requestAdStream(playlistItemJson, baseUrl));
    }

    @JavascriptInterface
    public String getPreviousCuePointForStreamTime(int playerPosition) {
        // Runs on the calling bridge thread rather than being posted, because a posted task could
        // not return the cue point to the page.
        return adsManager.getPreviousCuePointForStreamTime(playerPosition);
    }

    @JavascriptInterface
    public void destroy() {
        uiThreadHandler.post(() -> destroyAdsManager());
    }

    @JavascriptInterface
    public void resumeAd() {
        // Resume and pause are forwarded to the manager on the UI thread.
        uiThreadHandler.post(() -> adsManager.onResume());
    }

    @JavascriptInterface
    public void pauseAd(boolean updateUi) {
        uiThreadHandler.post(() -> adsManager.onPause());
    }

    private void createAdsManager() {
        // The current friendly obstruction views and the stored SDK settings go to the factory;
        // the settings are null if no DAI config has been seen.
        final List<View> adsInfoList = friendlyAdObstructions.getList();
        adsManager = DaiAdsFactory.create(
                context,
                lifecycleEventDispatcher,
                webPlayer,
                playbackController,
                playbackEventDispatcher,
                playlistEventDispatcher,
                seekEventDispatcher,
                adUiGroup,
                activeProviderTracker,
                adsInfoList,
                imaSdkSettings,
                adsEventHandler
        );
    }

    private void requestAdStream(String playlistItemJson, String passthroughParams) {
        // A JSONException is printed and leaves imaDaiSettings null, so malformed JSON takes the
        // same branch as a null parse result below.
        ImaDaiSettings imaDaiSettings = null;
        try {
            imaDaiSettings = imaDaiSettingsJsonHelper.parseJson(playlistItemJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ads loader is set up with the current SDK settings on every request, before the
        // settings are checked.
        adsManager.setupAdsLoader(imaSdkSettings);
        if (imaDaiSettings == null) {
            // Without DAI settings the manager drops its DAI controls, and no finishedDaiRequest
            // call is sent to the page.
            adsManager.unsubscribeDaiControls();
        } else {
            adsManager.maybeContentComplete();
            adsManager.requestStream(imaDaiSettings, passthroughParams, new DaiAdsManager.StreamCallback() {
                @Override
                public void OnDAIStreamResponse(DaiResponse event) {
                    // The URL is escaped for a single-quoted literal, successful is written as a
                    // bare true or false, and the type is written as a short name. For example,
                    // URL a'b with true and type 2 produces finishedDaiRequest('a\'b', true,
                    // 'hls');
                    jsExecutor.execute(
                            "playerInstance.plugins.daiPluginSdk.finishedDaiRequest('"
                                    + escapeForJsString(event.responseUrl)
                                    + "', "
                                    + event.successful
                                    + ", '"
                                    + streamTypeToString(event.contentType)
                                    + "');"
                    );
                }
            });
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeForJsString(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. String.valueOf turns a null URL into the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    private void destroyAdsManager() {
        // The null check makes a repeated destroy, or one before init, do nothing.
        if (adsManager != null) {
            adsManager.destroy();
            // Cleared so a later init builds a fresh manager.
            adsManager = null;
        }
    }

    private String streamTypeToString(int streamType) {
        // Codes 0, 1 and 2 map to the format names the page expects, and any other code becomes
        // other.
        switch (streamType) {
            case 0:
                return "ism";
            case 1:
                return "mpd";
            case 2:
                return "hls";
            default:
                return "other";
        }
    }

    @Override
    public void onPlayerConfig(PlayerConfigEvent setupEvent) {
        // Reset first so settings from an earlier config do not survive a config without DAI
        // advertising.
        imaSdkSettings = null;
        // Two config classes are accepted. The API form has settings built from its sdkSettings
        // through the IMA factory, while the public form supplies ready-made settings.
        if (setupEvent.playerConfig.getAdvertisingConfig() instanceof ImaDaiAdvertisingApiConfig) {
            ImaDaiAdvertisingApiConfig advertisingConfig = (ImaDaiAdvertisingApiConfig) setupEvent.playerConfig.getAdvertisingConfig();
            imaSdkSettings = ImaSdkSettingsFactory.createSdkSettings(ImaSdkFactory.getInstance(), advertisingConfig.sdkSettings);
        } else if (setupEvent.playerConfig.getAdvertisingConfig() instanceof ImaDaiAdvertisingConfig) {
            imaSdkSettings = ((ImaDaiAdvertisingConfig) setupEvent.playerConfig.getAdvertisingConfig()).getImaSdkSettings();
        }
    }

}
