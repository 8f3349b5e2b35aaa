/*
 * Connects a WebView-hosted web player to Android lifecycle, cast, ready and buffering callbacks,
 * and implements WebPlayerApi on top of shared collaborators. loadConfig turns a PlayerConfig into
 * a setup script and passes it to ScriptExecutor. The script is either stored as the load command
 * or run at once, and other queued scripts wait until onReady sets executor.sdkReady and replays
 * them. Pause, stop and cast-end callbacks record the playback state and may pause playback.
 * onResume then plays again only if the player was PLAYING and background audio is off. onReady
 * also reports screen and network information to the PlayerStateAdapter.
 */
package com.longtailvideo.jwplayer.player;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.jwplayer.api.PlayerApiHolder;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelper;
import com.jwplayer.cast.CastController;
import com.jwplayer.control.PlaybackController;
import com.jwplayer.control.PlaybackControllerImpl;
import com.jwplayer.providertracking.ProviderSelector;
import com.jwplayer.control.providertracking.ProviderSelectorImpl;
import com.jwplayer.events.internal.PlayerConfigEvent;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyHandler;
import com.jwplayer.lifecycle.OnPauseHandler;
import com.jwplayer.lifecycle.OnResumeHandler;
import com.jwplayer.lifecycle.OnStopHandler;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.BufferReason;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.controls.ControlbarViewModelImpl;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.ads.AdvertisingConfigConverter;
import com.longtailvideo.jwplayer.ads.PlaylistAdBreakTracker;
import com.longtailvideo.jwplayer.analytics.Analytics;
import com.longtailvideo.jwplayer.analytics.ConnectionMonitor;
import com.longtailvideo.jwplayer.analytics.ErrorEventRouter;
import com.longtailvideo.jwplayer.analytics.PlayerStateAdapter;
import com.longtailvideo.jwplayer.util.WeakContextHolder;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.license.feature.Feature;
import com.longtailvideo.jwplayer.license.feature.LicenseChecker;
import com.longtailvideo.jwplayer.pip.PipHandler;
import com.longtailvideo.jwplayer.webbridge.WebCallbacks;
import com.longtailvideo.jwplayer.webbridge.WebResultBridge;
import com.longtailvideo.jwplayer.events.dispatch.CastDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.player.webbridge.playback.PlaybackEventHandler;
import com.longtailvideo.jwplayer.player.webbridge.types.CastEventType;
import com.longtailvideo.jwplayer.player.webbridge.types.GeneralEventType;
import com.longtailvideo.jwplayer.player.webbridge.types.PlaybackEventType;
import com.longtailvideo.jwplayer.player.webbridge.types.ResizeEventType;
import com.longtailvideo.jwplayer.player.webview.JwWebViewClient;
import com.longtailvideo.jwplayer.related.RelatedController;
import com.longtailvideo.jwplayer.utils.DeviceInfo;
import com.longtailvideo.jwplayer.utils.JsonSerializer;
import com.longtailvideo.jwplayer.utils.OptionalModule;
import com.longtailvideo.jwplayer.utils.PlayerConfigJson;
import com.longtailvideo.jwplayer.utils.WebViewScriptRunner;
import com.longtailvideo.jwplayer.utils.localization.AndroidLocalizedStrings;
import com.longtailvideo.jwplayer.utils.localization.LocalizedStrings;

import java.util.List;

public final class PlayerEventHandler implements OnPauseHandler, OnResumeHandler, OnStopHandler, OnDestroyHandler,
        CastingEvents.OnCastListener, VideoPlayerEvents.OnReadyListener, WebCallbacks.BufferingListener, WebPlayerApi {

    private static final String TAG = "WebResultHandler";

    public WebResultBridge webResultHandler;
    public final PlayerStateTracker stateHandler;
    public final PlayerBridge playerProxy;
    public final ScriptExecutor executor;

    public final ProviderSelector activeProviderTracker;
    public PipHandler pipHandler;
    /**
     * When true, handlePause does not pause playback and resumeIfPlaying does not restart it;
     * onCast forces it to false when a cast session ends after a pause.
     */
    public boolean allowBackgroundAudio;
    public final FullscreenController fullscreenController;
    public CastController castController;
    public JwWebViewClient jwWebViewClient;
    private final PlaybackController playbackController;

    private final Context context;
    private final LifecycleEventDispatcher lifecycleDispatcher;
    private final Handler uiHandler;
    private final WebView webView;
    private final JWPlayerView playerView;
    /**
     * Set by every pause or stop, whatever the player state was, and cleared by each resume;
     * onCast only re-runs the pause steps while this is true.
     */
    private boolean wasPlayingBeforePause = false;
    /**
     * Stays IDLE when picture-in-picture auto-enter is on, so a later resume never calls play in
     * that case.
     */
    private PlayerState stateBeforePause = PlayerState.IDLE;
    /**
     * Only CLICK_THROUGH has an effect: it makes isReady true, which stops handlePause from
     * pausing playback.
     */
    public PauseReason pauseReason = null;
    private final PlaybackEventHandler playbackEventHandler;
    private final VideoPlayerEventDispatcher playbackDispatcher;
    private final PlaylistEventDispatcher playlistDispatcher;
    private final SeekEventDispatcher seekDispatcher;
    private final ViewableEventDispatcher viewableDispatcher;
    private final SetupReadyDispatcher generalDispatcher;
    private final FullscreenEventDispatcher internalResizeDispatcher;
    private final FullscreenEventDispatcher externalResizeDispatcher;
    /**
     * Only ever reset to false by loadConfig in the shown code.
     */
    private boolean setupInProgress = false;
    private PlayerApiHolder friendlyAdObstructions;
    private final Analytics analytics;
    private final PlayerStateAdapter pinger;
    private ConnectionMonitor connectionMonitor;
    private final JsonSerializer connectionUtil;
    private ErrorEventRouter analyticsEventHandler;
    private final WeakContextHolder localizationConfig;
    private final LocalizedStrings localizedStrings;
    private final PlayerEventTracker eventTracker;
    private final ItemLabels sdkSecrets;
    private final PlayerConfigJsonHelper playerConfigJsonHelper;
    private final PlaylistAdBreakTracker adBreakTracker;
    private ControlsContainerView controlsContainerView;
    private RelatedController relatedPlugin;
    /**
     * Cleared by loadConfig; finishPendingLoad acts only while it is true and then clears it, so
     * the load is issued at most once per pending state.
     */
    private boolean providerLoadPending;
    private final com.longtailvideo.jwplayer.player.playback.PlaybackController imaExoPlayerProvider;

    @SuppressWarnings("unchecked")
    public PlayerEventHandler(Context context, LifecycleEventDispatcher lifecycleDispatcher, Handler handler, WebView webView, JWPlayerView playerView, PlayerConfig config,
                              PlaybackEventHandler playbackEventHandler, VideoPlayerEventDispatcher playbackDispatcher,
                              PlaylistEventDispatcher playlistDispatcher,
                              SeekEventDispatcher seekDispatcher,
                              ViewableEventDispatcher viewableDispatcher,
                              SetupReadyDispatcher generalDispatcher,
                              CastDispatcher castingDispatcher,
                              FullscreenEventDispatcher internalResizeDispatcher,
                              FullscreenEventDispatcher externalResizeDispatcher,
                              PlayerStateTracker stateHandler,
                              FullscreenController fullscreenController,
                              PlayerApiHolder friendlyAdObstructions,
                              Analytics analytics,
                              JwWebViewClient jwWebViewClient,
                              PlayerStateAdapter pinger,
                              ErrorEventRouter analyticsEventHandler,
                              WeakContextHolder localizationConfig,
                              AndroidLocalizedStrings localizedStrings,
                              ScriptExecutor executor,
                              PlayerScriptCommands playerProxy,
                              PlayerEventTrackerImpl eventTracker,
                              ItemLabels sdkSecrets,
                              PlayerConfigJsonHelper playerConfigJsonHelper,
                              WebResultBridge webResultHandler,
                              ControlsContainerView controlsContainerView,
                              RelatedController relatedPlugin,
                              CastController castController,
                              ProviderSelectorImpl activeProviderTracker,
                              com.longtailvideo.jwplayer.player.playback.PlaybackController imaExoPlayerProvider,
                              PlaybackControllerImpl playbackController,
                              JsonSerializer connectionUtil) {

        // ── members with 1:1 param mapping ──
        this.context = context;
        // The four lifecycle registrations make this object receive pause, resume, stop and
        // destroy; onDestroy does not unregister them.
        this.lifecycleDispatcher = lifecycleDispatcher;
        uiHandler = handler;
        this.webView = webView;
        this.playerView = playerView;
        this.playbackEventHandler = playbackEventHandler;
        this.playbackDispatcher = playbackDispatcher;
        this.playlistDispatcher = playlistDispatcher;
        this.seekDispatcher = seekDispatcher;
        this.viewableDispatcher = viewableDispatcher;
        this.generalDispatcher = generalDispatcher;
        this.internalResizeDispatcher = internalResizeDispatcher;
        this.externalResizeDispatcher = externalResizeDispatcher;
        this.stateHandler = stateHandler;
        this.fullscreenController = fullscreenController;
        this.friendlyAdObstructions = friendlyAdObstructions;
        this.analytics = analytics;
        this.jwWebViewClient = jwWebViewClient;
        this.pinger = pinger;
        this.analyticsEventHandler = analyticsEventHandler;
        this.localizationConfig = localizationConfig;
        this.localizedStrings = localizedStrings;
        this.executor = executor;
        this.playerProxy = playerProxy;
        this.eventTracker = eventTracker;
        this.sdkSecrets = sdkSecrets;
        this.playerConfigJsonHelper = playerConfigJsonHelper;
        this.webResultHandler = webResultHandler;
        this.controlsContainerView = controlsContainerView;
        this.relatedPlugin = relatedPlugin;
        this.activeProviderTracker = activeProviderTracker;
        this.imaExoPlayerProvider = imaExoPlayerProvider;
        this.castController = castController;
        this.playbackController = playbackController;
        this.connectionUtil = connectionUtil;
        this.lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_STOP, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Registers for cast events so onCast can re-apply the pause steps when a session ends,
        // and for READY so onReady can release queued scripts.
        castingDispatcher.addListener(CastEventType.CAST, this);
        generalDispatcher.addListener(GeneralEventType.READY, this);
        this.webResultHandler.bufferingListeners.add(this);
        // The ad-break tracker is built here, not injected, from the same lifecycle and playlist
        // dispatchers.
        adBreakTracker = new PlaylistAdBreakTracker(lifecycleDispatcher, playlistDispatcher);
        // A config without a playlist is only stored later through setConfig; no setup script runs
        // at construction in that case.
        if (config.getPlaylist() != null) this.loadConfig(config);
    }

    @Override
    public PlayerBridge getState2() {
        return playerProxy;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        loadConfig(config);
    }

    /**
     * Each call is a full reload: the flags are cleared, the active provider is stopped, tracked
     * state is reset, and a new setup script is sent.
     */
    public void loadConfig(PlayerConfig config) {
        PlayerConfig.Builder configInstance = new PlayerConfig.Builder(config);
        // While casting, the playlist index is taken from the cast controller so the reload stays
        // on the item being cast rather than the configured one.
        if (isCastSessionActive()) {
            configInstance.playlistIndex(castController.playlist.getPlaylistIndex());
        }
        config = configInstance.build();

        // The feature list is computed from the config before IMA settings are applied, and it is
        // this list that licensing later checks.
        Feature[] requiredFeatures = LicenseChecker.getRequiredFeatures(config);

        // Clearing sdkReady makes scripts sent with overrideQueue true wait in the queue until the
        // new setup fires READY and onReady replays them.
        executor.sdkReady = false;
        setupInProgress = false;
        providerLoadPending = false;

        // The new config is stored before the provider stop and the state reset, so getConfig
        // already returns it during those calls.
        stateHandler.config = config;
        ((com.longtailvideo.jwplayer.player.playback.PlaybackController) activeProviderTracker.getActiveProvider()).stop();
        stateHandler.reset();

        // The related config is cleared first, so a config without a related section leaves no
        // settings from the previous load.
        relatedPlugin.relatedConfig = null;
        if (config.getRelatedConfig() != null) {
            relatedPlugin.loadConfig(config.getRelatedConfig());
        }

        final boolean usesIma = OptionalModule.IMA.isLoaded();
        final boolean usesChromecast = OptionalModule.CHROMECAST.isLoaded();
        if (usesIma) {
            config = AdvertisingConfigConverter.applyImaSettings(config);
        }

        // For example, the result is
        // "playerInstance.setup(<json>);vpaidAdSkipWorkaround.registerCallback();", run as one
        // script.
        String setupScript = "playerInstance.setup(" + PlayerConfigJson.buildSetupJson(config, analytics, localizationConfig, localizedStrings, playerConfigJsonHelper, usesIma, usesChromecast) + ");";
        setupScript = setupScript + "vpaidAdSkipWorkaround.registerCallback();";
        // Listeners get the SETUP event with the final config, including IMA changes, before the
        // script is handed to the executor.
        generalDispatcher.dispatch(GeneralEventType.SETUP, new PlayerConfigEvent(playerView.getPlayer(), config));
        runScript(setupScript, requiredFeatures);
    }

    /**
     * Without a license key, the script is stored as the queue's load command. With one, it runs
     * as a load command that skips the queue, gated only by the license feature check.
     */
    private void runScript(String script, Feature... features) {
        if (executor.licenseKey == null) {
            executor.loadScript(script, features);
        } else {
            executor.executeScript(script, true, false, features);
        }
    }

    @Override
    public void trigger(String spot, String collection) {
        eventTracker.sendWarning(spot, collection);
    }

    @Override
    public void onPause() {
        handlePause();
    }

    @Override
    public void onStop() {
        handlePause();
    }

    /**
     * When webView is null nothing happens, and this object stays in the buffering listener list.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webResultHandler.bufferingListeners.remove(this);
            // Destroy is posted to the UI handler so the WebView is destroyed on that handler's
            // thread after the listener is removed.
            uiHandler.post(webView::destroy);
        }
    }

    /**
     * Shared by onPause, onStop and onCast; pipHandler must be set before any of these arrive,
     * since the check below calls it without a null test.
     */
    private void handlePause() {
        wasPlayingBeforePause = true;

        if (!pipHandler.isAutoEnterEnabled()) {
            stateBeforePause = stateHandler.state;
        }

        // The WebView is paused only when picture-in-picture auto-enter is off, so the web player
        // keeps running while the app goes into picture-in-picture.
        if (webView != null && pipHandler != null && !pipHandler.isAutoEnterEnabled()) {
            uiHandler.post(webView::onPause);
        }

        // Removes the web player's stored mute flag from the WebView's localStorage on every
        // pause.
        clearMuteState();
        // Despite its name, this may call pause on the playback controller; see the conditions
        // below.
        resumeIfNeeded();
    }

    private void handleResume() {
        if (webView != null) {
            uiHandler.post(webView::onResume);
        }

        resumeIfPlaying();

        wasPlayingBeforePause = false;
        stateBeforePause = PlayerState.IDLE;
        pauseReason = null;
    }

    /**
     * Acts only when a cast session has become inactive after a pause. It turns background audio
     * off and re-runs the pause steps so local playback is paused like a normal background pause.
     */
    @Override
    public void onCast(CastEvent castingEvent) {
        if (wasPlayingBeforePause && !castingEvent.isActive()) {
            allowBackgroundAudio = false;
            handlePause();
        }
    }

    private void clearMuteState() {
        WebViewScriptRunner.evaluateScript(webView, "localStorage.removeItem('jwplayer.mute');");
    }

    /**
     * Pauses playback only if all four hold: background audio is off, a PipHandler exists,
     * auto-enter is off, and the last pause reason is not CLICK_THROUGH.
     */
    private void resumeIfNeeded() {
        if (!allowBackgroundAudio && pipHandler != null && !pipHandler.isAutoEnterEnabled() && !isReady()) {
            playbackController.pause();
        }
    }

    /**
     * Example: an app backgrounded while PLAYING with background audio off was paused by
     * resumeIfNeeded, so this calls play. If the state was PAUSED, or background audio was on,
     * nothing is called.
     */
    private void resumeIfPlaying() {
        if (wasPlayingBeforePause
                && stateBeforePause == PlayerState.PLAYING
                && !allowBackgroundAudio) {
            playbackController.play();
        }
    }

    @Override
    public PlayerConfig getConfig() {
        return stateHandler.config;
    }

    /**
     * Replaces the stored config without stopping the provider or running a setup script, unlike
     * setConfig.
     */
    private void setConfigSilently(PlayerConfig config) {
        stateHandler.config = config;
    }

    /**
     * Only records the reason; the pause itself is not performed here.
     */
    @Override
    public void pause(PauseReason reason) {
        pauseReason = reason;
    }

    @Override
    public boolean isReady() {
        return pauseReason == PauseReason.CLICK_THROUGH;
    }

    /**
     * Screen info is only sent when the context is an Activity, because the display is read from
     * it.
     */
    private void updateConnectionState() {
        if (context instanceof Activity) {
            pinger.setScreenInfo(DeviceInfo.getScreenInfo(DeviceInfo.getActivityDisplay((Activity) context)));
        }

        // The ConnectionMonitor is created once and reused on later calls.
        if (connectionMonitor == null) {
            connectionMonitor = new ConnectionMonitor(
                    context,
                    lifecycleDispatcher,
                    pinger
            );
        }

        final ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Example: no active network gives 0, which reaches the default branch and sends 1. Type 1
        // gives 3, which sends 2. Types 0, 4 and 5 give 2, which sends 3. Any other type gives 1,
        // which sends 0.
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        final int netType;
        if (activeNetworkInfo == null) {
            netType = 0;
        } else {
            switch (activeNetworkInfo.getType()) {
                case 1:
                    netType = 3;
                    break;
                case 0:
                case 4:
                case 5:
                    netType = 2;
                    break;
                default:
                    netType = 1;
            }
        }
        switch (netType) {
            case 1:
                pinger.setNetworkType(0);
                break;
            case 2:
                pinger.setNetworkType(3);
                break;
            case 3:
                pinger.setNetworkType(2);
                break;
            default:
                pinger.setNetworkType(1);
        }
    }

    private void setAllowBackgroundAudio(boolean allow) {
        allowBackgroundAudio = allow;
    }

    private boolean isAllowBackgroundAudio() {
        return allowBackgroundAudio;
    }

    private void setExternalLinkHandler(ExternalLinkHandler handler) {
        jwWebViewClient.externalLinkHandler = handler;
    }

    /**
     * Does nothing when no analytics event router was supplied.
     */
    private void sendSessionEnd() {
        if (analyticsEventHandler != null) {
            analyticsEventHandler.analytics.sendEvent("se");
        }
    }

    private PlayerStateTracker getStateHandler() {
        return stateHandler;
    }

    private FullscreenController getFullscreenController() {
        return fullscreenController;
    }

    /**
     * Returns whether the active provider, cast to the playback controller type, reports itself
     * audio-only.
     */
    public boolean isInAdPlayback() {
        return ((com.longtailvideo.jwplayer.player.playback.PlaybackController) activeProviderTracker.getActiveProvider()).isAudioOnly();
    }

    private boolean hasCastController() {
        return castController != null;
    }

    /**
     * False when no cast controller was supplied, so loadConfig can call it without a null check.
     */
    public boolean isCastSessionActive() {
        return hasCastController() && castController.session.isActive();
    }

    private CastController getCastController() {
        return castController;
    }

    private ProviderSelector getActiveProvider() {
        return activeProviderTracker;
    }

    @Override
    public void sendPlayAttempt() {
        // Reports the attempt under the id of whichever provider is active at the time of the
        // call.
        String providerId = activeProviderTracker.getActiveProvider().getProviderId();
        eventTracker.sendPlayAttempt(providerId);
    }

    @Override
    public void setCues(List<CueMarker> cuePoints) {
        // An empty list is ignored, so cues already set on the playback UI stay in place.
        if (cuePoints.isEmpty()) {
            return;
        }
        playerProxy.getPlaybackUi().setCues(cuePoints);
    }

    @Override
    public void finishPendingLoad() {
        if (providerLoadPending) {
            playerProxy.load(activeProviderTracker.getActiveProvider().getProviderId());
            providerLoadPending = false;
        }
    }

    @Override
    public void showControls() {
        controlsContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // The native fullscreen change comes first. The error-state dispatch then goes to both
        // internal and external listeners. The web player's fullscreen property is set in every
        // state.
        fullscreenController.setFullscreen(fullscreen);
        // The web player reports no fullscreen change while in the error state, so it is dispatched here
        if (playerView.getPlayer().getState() == PlayerState.ERROR) {
            internalResizeDispatcher.dispatch(ResizeEventType.FULLSCREEN, new FullscreenEvent(playerView.getPlayer(), fullscreen));
            externalResizeDispatcher.dispatch(ResizeEventType.FULLSCREEN, new FullscreenEvent(playerView.getPlayer(), fullscreen));
        }
        playerProxy.getPlaybackUi().setProperty("fullscreen", fullscreen);
    }

    private String getProviderId2() {
        return activeProviderTracker.getActiveProvider().getProviderId();
    }

    private void addCueListener(ControlbarViewModelImpl listener) {
        webResultHandler.cueListeners.add(listener);
    }

    private void removeCueListener(ControlbarViewModelImpl listener) {
        webResultHandler.cueListeners.remove(listener);
    }

    private void requestCues() {
        // The web player is asked to send its cues back through the WebResultHandler bridge as a
        // JSON string.
        executor.execute("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));");
    }

    private void setPipHandler(PipHandler handler) {
        pipHandler = handler;
    }

    /**
     * Runs each time the web player reports READY, including after every loadConfig.
     */
    @Override
    public void onReady(ReadyEvent readyEvent) {
        // sdkReady must be true before the replay: each queued script is re-sent with
        // overrideQueue true, and while sdkReady is false it would be appended to the list being
        // iterated.
        executor.sdkReady = true;
        controlsContainerView.setVisibility(View.VISIBLE);
        JsCommandQueue scriptQueue = executor.scriptQueue;
        for (QueuedScript script : scriptQueue.queuedScripts) {
            scriptQueue.executor.executeScript(script.script, script.debugOutput, true, script.features);
        }
        // The list is cleared only after every entry has been handed to the executor.
        scriptQueue.queuedScripts.clear();
        // From here on, the steps match updateConnectionState: screen info, one-time
        // ConnectionMonitor creation and the same network-type mapping.
        if (context instanceof Activity) {
            pinger.setScreenInfo(DeviceInfo.getScreenInfo(DeviceInfo.getActivityDisplay((Activity) context)));
        }

        if (connectionMonitor == null) {
            connectionMonitor = new ConnectionMonitor(
                    context,
                    lifecycleDispatcher,
                    pinger
            );
        }

        final ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        final int netType;
        if (activeNetworkInfo == null) {
            netType = 0;
        } else {
            switch (activeNetworkInfo.getType()) {
                case 1:
                    netType = 3;
                    break;
                case 0:
                case 4:
                case 5:
                    netType = 2;
                    break;
                default:
                    netType = 1;
            }
        }
        switch (netType) {
            case 1:
                pinger.setNetworkType(0);
                break;
            case 2:
                pinger.setNetworkType(3);
                break;
            case 3:
                pinger.setNetworkType(2);
                break;
            default:
                pinger.setNetworkType(1);
        }
        // Ends with the same analytics event as sendSessionEnd, and only when an analytics router
        // exists.
        if (analyticsEventHandler != null) {
            analyticsEventHandler.analytics.sendEvent("se");
        }
    }

    @Override
    public void onBufferingState() {
        // Each buffering callback from the web bridge is turned into a BUFFER event with IDLE as
        // the state and LOADING as the reason.
        playbackDispatcher.dispatch(PlaybackEventType.BUFFER, new BufferEvent(playerView.getPlayer(), PlayerState.IDLE, BufferReason.LOADING));
    }

    /**
     * The same steps as handleResume: the WebView is resumed on the UI handler, playback may
     * restart, and the pause bookkeeping is reset.
     */
    @Override
    public void onResume() {
        if (webView != null) {
            uiHandler.post(webView::onResume);
        }

        resumeIfPlaying();

        // Resetting after resumeIfPlaying means a later resume with no pause in between never
        // calls play again.
        wasPlayingBeforePause = false;
        stateBeforePause = PlayerState.IDLE;
        pauseReason = null;
    }

    /**
     * Returns the state tracker, not an Android Context.
     */
    @Override
    public PlayerStateTracker getContext() {
        return stateHandler;
    }

    public interface ClickThroughListener {
        void isClickThrough();
    }
}
