/*
 * Implements the public JWPlayer API as a facade over injected collaborators: most commands go to
 * a controller, and some go straight to the web player as JavaScript strings. Most getters read
 * cached fields of one shared PlayerStateTracker rather than querying the player. Construction
 * registers for resume, pause and destroy callbacks, queues the player page load on the UI-thread
 * handler and starts the analytics lifecycle component. setup validates the player ID, stores the
 * config on the state tracker, pushes it into the UI layer and then into the web player, and does
 * nothing once onDestroy has run. Listener calls map each public EventType onto a typed dispatcher
 * or a metadata listener set, and the picture-in-picture mode decides whether onPause pauses the
 * lifecycle components.
 */
package com.jwplayer.api;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.jwplayer.control.AdClickThroughListener;
import com.jwplayer.control.AdsController;
import com.jwplayer.control.AudioTrackController;
import com.jwplayer.control.PlaybackController;
import com.jwplayer.control.PlayerPageLoader;
import com.jwplayer.control.QualityController;
import com.jwplayer.control.SubtitlesController;
import com.jwplayer.control.VolumeController;
import com.jwplayer.lifecycle.DestroyObserver;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.PauseObserver;
import com.jwplayer.lifecycle.ResumeObserver;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.ControlsVisibilityManager;
import com.jwplayer.ui.PlayerUiFacade;
import com.jwplayer.ui.UiPresenter;
import com.jwplayer.ui.controls.CenterControlsViewModelImpl;
import com.jwplayer.ui.controls.ControlbarViewModelImpl;
import com.jwplayer.ui.controls.OverlayViewModelImpl;
import com.jwplayer.ui.controls.RelatedViewModelImpl;
import com.jwplayer.ui.controls.UiControlViewModel;
import com.longtailvideo.jwplayer.PlayerUiBridge;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.analytics.ErrorEventRouter;
import com.longtailvideo.jwplayer.analytics.LifecycleComponent;
import com.longtailvideo.jwplayer.player.PlayerEventHandler;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.player.PlaylistItemCallbackController;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.BufferChangeDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CaptionsDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CastDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlsDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.MetaEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PipEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.RelatedPluginEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatch.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.core.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.events.types.AudioEventType;
import com.longtailvideo.jwplayer.core.events.types.BufferEventType;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.core.events.types.CastEventType;
import com.longtailvideo.jwplayer.core.events.types.ControlsEventType;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.core.events.types.LevelsEventType;
import com.longtailvideo.jwplayer.core.events.types.MetaEventType;
import com.longtailvideo.jwplayer.core.events.types.PipEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.RelatedEvent;
import com.longtailvideo.jwplayer.core.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.core.events.types.SeekEventType;
import com.longtailvideo.jwplayer.core.events.types.ViewabilityEvent;
import com.longtailvideo.jwplayer.core.events.types.VolumeEventType;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.license.feature.Feature;
import com.longtailvideo.jwplayer.metadata.events.ActiveProviderAnalytics;
import com.longtailvideo.jwplayer.metadata.events.EventMessageDispatcher;
import com.longtailvideo.jwplayer.metadata.events.InPlaylistTimedMetadataDispatcher;
import com.longtailvideo.jwplayer.pip.PipController;
import com.longtailvideo.jwplayer.pip.PipHandler;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.PlayerBridge;
import com.longtailvideo.jwplayer.player.PlayerViewController;
import com.longtailvideo.jwplayer.player.PlaylistNavigator;
import com.longtailvideo.jwplayer.player.playlist.PlaylistController;
import com.longtailvideo.jwplayer.related.RelatedJsBridge;
import com.longtailvideo.jwplayer.utils.PlayerVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

/**
 * Holds no player logic of its own: each method reads or writes fields on the injected
 * collaborators, so behaviour depends on the order in which the embedding code calls setup,
 * lifecycle callbacks and API methods.
 */
public final class JWPlayerImpl implements ResumeObserver, PauseObserver, DestroyObserver, JWPlayer {

    /**
     * Work posted here runs later on the handler's looper, not inside the calling method; the page
     * load and the PiP attach and detach calls go through it.
     */
    private final Handler uiThreadHandler;
    /**
     * Lifecycle components that follow resume and pause; the constructor adds only the analytics
     * handler. A CopyOnWriteArraySet ignores duplicate adds, and each loop walks a snapshot, so a
     * change made during a loop does not affect that loop.
     */
    private CopyOnWriteArraySet<LifecycleComponent> listeners = new CopyOnWriteArraySet<>();
    /**
     * Local copy returned by getAllowFullscreenPortrait; it starts false and changes only through
     * allowFullscreenPortrait.
     */
    private boolean isFullscreenPortraitAllowed;
    /**
     * Starts true and is updated only when setCaptionsRendering finds the subtitles container;
     * isCaptionsRendering returns this cached value and does not read the view.
     */
    private boolean isCaptionsRendering = true;

    // Player Container View and WebView
    private JWPlayerView jwPlayerView;
    private WebView webView;
    private PlayerEventHandler webPlayerWrapper;

    // Player files
    private final PlayerPageLoader webViewFilesController;

    // UI Controllers
    private PlayerStateTracker playerStateHandler;
    private FullscreenController fullscreenController;
    private PlayerUiBridge externalMetadataController;
    private InPlaylistTimedMetadataDispatcher inPlaylistTimedMetadataListenerManager;
    private PlaylistItemCallbackController playlistItemCallbackController;
    private PlaylistNavigator playlistController;
    private EventMessageDispatcher eventMessageMetadataController;
    private ExoPlayerSettings exoPlayerSettings;
    private FriendlyAdObstructions friendlyAdObstructions;
    private ErrorEventRouter analyticsEventHandler;
    private PlayerViewController nativeVisibilityHandler;
    private PlaybackEventHandler playbackEventHandler;
    private ViewableEventDispatcher internalViewabilityEventDispatcher;
    private VideoPlayerEventDispatcher externalPlaybackEventDispatcher;
    private AudioEventDispatcher externalAudioEventDispatcher;
    private VolumeEventDispatcher externalVolumeEventDispatcher;
    private AdEventDispatcher externalAdvertisingEventDispatcher;
    private RelatedPluginEventDispatcher externalRelatedEventDispatcher;
    private CaptionsDispatcher externalCaptionsEventDispatcher;
    private MetaEventDispatcher externalMetadataEventDispatcher;
    private BufferChangeDispatcher externalBufferEventDispatcher;
    private ControlsDispatcher externalControlsEventDispatcher;
    private PlaylistEventDispatcher externalPlaylistEventDispatcher;
    private SeekEventDispatcher externalSeekEventDispatcher;
    private LevelsEventDispatcher externalQualityEventDispatcher;
    private PipEventDispatcher externalPipEventDispatcher;
    private SetupReadyDispatcher externalGeneralEventDispatcher;
    private FullscreenEventDispatcher externalResizeEventDispatcher;
    private ViewableEventDispatcher externalViewabilityEventDispatcher;
    private CastDispatcher externalCastingEventDispatcher;

    // Ui Components
    private PlayerUiFacade viewModelManager;
    private ControlsVisibilityManager controlsHidingHandler;
    private UiPresenter controlsInitializer;
    private PipController pipHandler;
    private ActiveProviderAnalytics externalAnalyticsController;
    /**
     * Set in onDestroy and never cleared; setup checks it so that a destroyed player cannot be
     * configured again.
     */
    private boolean isDestroyed;

    private PlayerBridge relatedController;
    private final AdsController adsController;
    private final AdClickThroughListener adClickthroughController;
    private final QualityController videoQualityController;
    private final AudioTrackController audioTrackController;
    private final SubtitlesController captionController;
    private final PlaybackController playbackController;
    private final VolumeController volumeController;

    /**
     * Stores every collaborator, then does its side effects: it registers for lifecycle callbacks,
     * queues the page load and starts the listeners. Because the page load is posted, it runs
     * after this constructor returns, when the handler's looper next processes messages.
     */
    public JWPlayerImpl(LifecycleEventDispatcher lifecycleEventDispatcher,
                        Handler uiThreadHandler,
                        JWPlayerView jwPlayerView,
                        WebView webView,
                        PlayerEventHandler webPlayerWrapper,
                        PlayerPageLoader webViewFilesController,
                        PlayerStateTracker playerStateHandler,
                        FullscreenController fullscreenController,
                        PlayerUiBridge externalMetadataController,
                        InPlaylistTimedMetadataDispatcher inPlaylistTimedMetadataListenerManager,
                        PlaylistItemCallbackController playlistItemCallbackController,
                        EventMessageDispatcher eventMessageMetadataController,
                        ExoPlayerSettingImpl exoPlayerSettings,
                        PlayerApiHolder friendlyAdObstructions,
                        ErrorEventRouter analyticsEventHandler,
                        PlayerViewController jwPlayerNativeVisibilityHandler,
                        PlaybackEventHandler playbackEventHandler,
                        ViewableEventDispatcher internalViewabilityEventDispatcher,
                        VideoPlayerEventDispatcher externalPlaybackDispatcher,
                        AdEventDispatcher externalAdvertisingDispatcher,
                        AudioEventDispatcher externalAudioEventDispatcher,
                        BufferChangeDispatcher externalBufferEventDispatcher,
                        CaptionsDispatcher externalCaptionsEventDispatcher,
                        ControlsDispatcher externalControlsEventDispatcher,
                        MetaEventDispatcher externalMetadataEventDispatcher,
                        PlaylistEventDispatcher externalPlaylistEventDispatcher,
                        LevelsEventDispatcher externalQualityEventDispatcher,
                        RelatedPluginEventDispatcher externalRelatedEventDispatcher,
                        PipEventDispatcher externalPipEventDispatcher,
                        SeekEventDispatcher externalSeekEventDispatcher,
                        ViewableEventDispatcher externalViewabilityEventDispatcher,
                        VolumeEventDispatcher externalVolumeEventDispatcher,
                        SetupReadyDispatcher externalGeneralEventDispatcher,
                        FullscreenEventDispatcher externalResizeEventDispatcher,
                        CastDispatcher externalCastingEventDispatcher,
                        PlayerUiFacade viewModelManager,
                        ControlsVisibilityManager controlsHidingHandler,
                        UiPresenter controlsInitializer,
                        PipHandler pipHandler,
                        ActiveProviderAnalytics externalAnalyticsController,
                        PlaylistController playlistController,
                        AdsController adsController,
                        AdClickThroughListener adClickthroughController,
                        QualityController videoQualityController,
                        AudioTrackController audioTrackController,
                        SubtitlesController captionController,
                        RelatedJsBridge relatedController,
                        VolumeController volumeController,
                        PlaybackController playbackController
    ) {
        this.uiThreadHandler = uiThreadHandler;
        this.jwPlayerView = jwPlayerView;
        this.webView = webView;
        this.webPlayerWrapper = webPlayerWrapper;
        this.webViewFilesController = webViewFilesController;
        this.playerStateHandler = playerStateHandler;
        this.fullscreenController = fullscreenController;
        this.externalMetadataController = externalMetadataController;
        this.playlistController = playlistController;
        this.adsController = adsController;
        this.adClickthroughController = adClickthroughController;
        this.relatedController = relatedController;
        this.volumeController = volumeController;
        this.inPlaylistTimedMetadataListenerManager = inPlaylistTimedMetadataListenerManager;
        this.playlistItemCallbackController = playlistItemCallbackController;
        this.eventMessageMetadataController = eventMessageMetadataController;
        this.exoPlayerSettings = exoPlayerSettings;
        this.friendlyAdObstructions = friendlyAdObstructions;
        this.analyticsEventHandler = analyticsEventHandler;
        this.nativeVisibilityHandler = jwPlayerNativeVisibilityHandler;
        this.playbackEventHandler = playbackEventHandler;
        this.internalViewabilityEventDispatcher = internalViewabilityEventDispatcher;
        this.externalPlaybackEventDispatcher = externalPlaybackDispatcher;
        this.externalAdvertisingEventDispatcher = externalAdvertisingDispatcher;
        this.externalAudioEventDispatcher = externalAudioEventDispatcher;
        this.externalBufferEventDispatcher = externalBufferEventDispatcher;
        this.externalCaptionsEventDispatcher = externalCaptionsEventDispatcher;
        this.externalControlsEventDispatcher = externalControlsEventDispatcher;
        this.externalMetadataEventDispatcher = externalMetadataEventDispatcher;
        this.externalPlaylistEventDispatcher = externalPlaylistEventDispatcher;
        this.externalQualityEventDispatcher = externalQualityEventDispatcher;
        this.externalRelatedEventDispatcher = externalRelatedEventDispatcher;
        this.externalPipEventDispatcher = externalPipEventDispatcher;
        this.externalSeekEventDispatcher = externalSeekEventDispatcher;
        this.externalViewabilityEventDispatcher = externalViewabilityEventDispatcher;
        this.externalVolumeEventDispatcher = externalVolumeEventDispatcher;
        this.externalGeneralEventDispatcher = externalGeneralEventDispatcher;
        this.externalResizeEventDispatcher = externalResizeEventDispatcher;
        this.externalCastingEventDispatcher = externalCastingEventDispatcher;
        this.viewModelManager = viewModelManager;
        this.controlsHidingHandler = controlsHidingHandler;
        this.controlsInitializer = controlsInitializer;
        this.pipHandler = pipHandler;
        this.externalAnalyticsController = externalAnalyticsController;
        this.videoQualityController = videoQualityController;
        this.audioTrackController = audioTrackController;
        this.captionController = captionController;
        this.playbackController = playbackController;

        // Registers this object for the three lifecycle events it implements, so onResume, onPause
        // and onDestroy are driven by the dispatcher and not by direct calls.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        // Posts loadPlayerPage through the handler so the WebView page load runs on the handler's
        // thread. This happens even when setup has not yet been called.
        uiThreadHandler.post(webViewFilesController::loadPlayerPage);

        // The analytics handler is the only lifecycle component registered, so the start, resume
        // and pause loops below and in the callbacks reach just this one object.
        listeners.add(analyticsEventHandler);

        // Starts each registered component straight away instead of waiting for a resume callback.
        for (LifecycleComponent listener : listeners) {
            listener.start();
        }
    }

    /**
     * Applies a new configuration. The player ID is checked first, the result is stored on the
     * state tracker, and then the UI and the web player are updated. Calls after onDestroy return
     * at once, and stop() in IMA DAI mode relies on this method, so it is skipped there too.
     */
    @Override
    public void setup(final PlayerConfig mPlayerConfig) {
        // isDestroyed is only ever set to true, so once the player is destroyed every later setup
        // call is ignored.
        if (isDestroyed) {
            // Disallow setup after destruction
            return;
        }

        // Set player config parameters
        PlayerConfig validatedConfig = validatePlayerConfig(mPlayerConfig);
        // The config stored and shared below is a fresh build of the already validated config, so
        // later API calls read this copy and not the caller's instance.
        PlayerConfig playerConfig = new PlayerConfig.Builder(validatedConfig).build();

        // The state tracker is stored first because getConfig and other methods such as
        // openRelatedOverlay and skipAdBreak read their settings from it.
        playerStateHandler.config = playerConfig;
        controlsInitializer.uiFacade.applyConfig(playerConfig);
        controlsInitializer.uiGroupsState.displayedUiGroups = playerConfig.getUiConfig().getDisplayedUiGroups();
        controlsInitializer.refreshUi();
        // The web player receives the config last, after the UI facade has applied it and the
        // displayed UI groups have been set and refreshed.
        webPlayerWrapper.loadConfig(playerConfig);
    }

    /**
     * Returns the config stored by the most recent setup, or null if setup has not run yet.
     */
    @Override
    @Nullable
    public PlayerConfig getConfig() {
        return playerStateHandler.config;
    }

    /**
     * Moves to the following playlist item only when one exists; on the last item the call does
     * nothing, and it never wraps around to the first item.
     */
    @Override
    public void next() {
        // With a playlist of 3 items: at index 0 the check 0 < 2 passes and item 1 is played,
        // while at index 2 the check 2 < 2 fails and nothing happens.
        if (playerStateHandler.playlistIndex < playerStateHandler.playlist.size() - 1) {
            playlistController.playPlaylistItem(playerStateHandler.playlistIndex + 1);
        }
    }

    @Override
    public void play() {
        playbackController.play();
    }

    @Override
    public void pause() {
        playbackController.pause();
    }

    /**
     * Stops playback and resets the overlay, control bar and center controls. With the IMA DAI ad
     * client it takes a separate path and replays instead.
     */
    @Override
    public void stop() {
        // For IMA DAI the current config is rebuilt with the current playlist index and passed
        // back through setup, so no view-model reset below runs. After onDestroy this replay is
        // ignored as well, because setup returns early.
        if (playerStateHandler.adClient == AdClient.IMA_DAI) {
            // IMA DAI stop behaves as a replay: the player is set up again
            // with the current playlist index.
            setup(new PlayerConfig.Builder(getConfig()).playlistIndex(playerStateHandler.playlistIndex).build());
            return;
        }
        // Playback is stopped before the UI is reset. Each view model is looked up by its UI group
        // and may be absent, so each one is null-checked separately.
        playbackController.stop();
        PlayerUiFacade uiFacade = viewModelManager;
        // The cast assumes that the OVERLAY group, when present, holds an OverlayViewModelImpl;
        // the same applies to the control bar and center controls casts below.
        OverlayViewModelImpl overlayViewModel = (OverlayViewModelImpl) uiFacade.viewModels.get(UiGroup.OVERLAY);
        if (overlayViewModel != null) {
            overlayViewModel.setUiLayerVisibility(Boolean.TRUE);
        }
        ControlbarViewModelImpl controlbarViewModel = (ControlbarViewModelImpl) uiFacade.viewModels.get(UiGroup.CONTROLBAR);
        if (controlbarViewModel != null) {
            controlbarViewModel.markControlbarReady();
        }
        CenterControlsViewModelImpl centerControlsViewModel = (CenterControlsViewModelImpl) uiFacade.viewModels.get(UiGroup.CENTER_CONTROLS);
        if (centerControlsViewModel != null) {
            centerControlsViewModel.stop();
        }
    }

    /**
     * Seeks are dropped while the state tracker reports an ad playing, so seek(30) during a
     * pre-roll has no effect and is not queued for later.
     */
    @Override
    public void seek(double position) {
        if (playerStateHandler.adPlaying) {
            //Ignore seek commands when an ad is playing
            return;
        }
        playbackController.seek(position);
    }

    /**
     * Forwards the allowRotation flag to the current fullscreen handler, if any, and only then
     * asks the web player to change fullscreen. A handler reacting to that change therefore
     * already has the new rotation setting.
     */
    @Override
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (fullscreenController.fullscreenHandler != null) {
            // No handler may be set yet; in that case only the web player is told about fullscreen
            // and the rotation flag is not stored anywhere.
            fullscreenController.fullscreenHandler.onAllowRotationChanged(allowRotation);
        }
        webPlayerWrapper.setFullscreen(fullscreen);
    }

    /**
     * Updates the view models and the tracker's controlsDisplayed flag together; getControls
     * returns that tracker flag.
     */
    @Override
    public void setControls(boolean state) {
        viewModelManager.setControlsVisible(state);
        playerStateHandler.setControlsDisplayed(state);
    }

    /**
     * Packs the tags into a JSON array and runs playerInstance.playAd with it in the web player,
     * tagged with Feature.ADS. JSON quoting means each tag reaches the script as a quoted string
     * literal.
     */
    @Override
    public void playAd(String... tags) {
        JSONArray tagArray = new JSONArray();
        for (String tag : tags) {
            tagArray.put(tag);
        }
        // For tags "a" and "b" the script becomes playerInstance.playAd(["a","b"]); with no tags
        // it becomes playerInstance.playAd([]);.
        String script = String.format("playerInstance.playAd(%s);", tagArray);
        adsController.jsExecutor.execute(script, Feature.ADS);
    }

    /**
     * true runs the pauseAd(true) script directly on the web player, while false goes through the
     * ads controller's resumeAd, so pausing and resuming take different paths.
     */
    @Override
    public void pauseAd(boolean state) {
        if (state) {
            adsController.jsExecutor.execute("playerInstance.pauseAd(true);");
            return;
        }
        adsController.resumeAd();
    }

    /**
     * Writes the handler onto the web wrapper's link interceptor; a later call replaces the
     * earlier handler.
     */
    @Override
    public void setExternalLinkHandler(ExternalLinkHandler externalLinkHandler) {
        webPlayerWrapper.externalLinkInterceptor.externalLinkHandler = externalLinkHandler;
    }

    /**
     * Opens the related overlay with "api" as the open source, but only when a PLAYLIST view model
     * exists and the stored UI config shows the playlist. This needs setup to have run, because it
     * reads the stored config.
     */
    @Override
    public void openRelatedOverlay() {
        UiControlViewModel relatedViewModel = viewModelManager.getViewModel(UiGroup.PLAYLIST);
        UiConfig uiConfig = playerStateHandler.config.getUiConfig();

        // Both conditions must hold; if the view model is missing or the playlist is hidden in the
        // config, the call does nothing.
        if (relatedViewModel != null && uiConfig.isPlaylistDisplayed()) {
            ((RelatedViewModelImpl) relatedViewModel).open("api", "api");
        }
    }

    /**
     * The closing counterpart of openRelatedOverlay, with the same two guards; it passes "api" as
     * the close reason.
     */
    @Override
    public void closeRelatedOverlay() {
        UiControlViewModel relatedViewModel = viewModelManager.getViewModel(UiGroup.PLAYLIST);
        UiConfig uiConfig = playerStateHandler.config.getUiConfig();

        if (relatedViewModel != null && uiConfig.isPlaylistDisplayed()) {
            ((RelatedViewModelImpl) relatedViewModel).close("api");
        }
    }

    /**
     * Passes the index to the playlist navigator without any bounds check here, unlike next(),
     * which checks against the playlist size.
     */
    @Override
    public void playlistItem(int index) {
        playlistController.playPlaylistItem(index);
    }

    @Override
    public void setCurrentQuality(int index) {
        videoQualityController.setQuality(index);
    }

    /**
     * The rate is narrowed from double to float for the playback controller; 1.25 converts
     * exactly, while a value such as 1.1 picks up float rounding.
     */
    @Override
    public void setPlaybackRate(double playbackRate) {
        playbackController.setPlaybackRate((float) playbackRate);
    }

    /**
     * Shows or hides the subtitles container inside the player view. If the view has no such
     * container, the call does nothing and the cached flag keeps its old value.
     */
    @Override
    public void setCaptionsRendering(boolean captionsRendering) {
        FrameLayout captionsContainer = jwPlayerView.findViewById(R.id.container_subtitles);
        if (captionsContainer != null) {
            // INVISIBLE is used rather than GONE, so the container keeps its layout space while
            // hidden.
            captionsContainer.setVisibility(captionsRendering ? View.VISIBLE : View.INVISIBLE);
            // The flag is read back from the view after the change, so it reflects the visibility
            // the container actually has.
            isCaptionsRendering = captionsContainer.getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public void setCurrentCaptions(int index) {
        captionController.setSubtitlesTrack(index);
    }

    /**
     * Selects captions by locale through the captions handler instead of by track index, so the
     * handler decides which track matches the locale.
     */
    @Override
    public void setCurrentCaptions(Locale locale) {
        captionController.captionsSource.getCaptionsHandler().setLocale(locale);
    }

    /**
     * Converts a BCP 47 tag with Locale.forLanguageTag and then follows the locale path; for
     * example "en-US" becomes language en and country US.
     */
    @Override
    public void setCurrentCaptions(String languageTag) {
        Locale locale = Locale.forLanguageTag(languageTag);
        captionController.captionsSource.getCaptionsHandler().setLocale(locale);
    }

    @Override
    public void setCurrentAudioTrack(int index) {
        audioTrackController.setAudioTrack(index);
    }

    /**
     * Toggles the mute state based on the tracker's cached value: if getMute() reports false,
     * setMute(true) is sent.
     */
    @Override
    public void setMute() {
        volumeController.setMute(!getMute());
    }

    @Override
    public void setMute(boolean state) {
        volumeController.setMute(state);
    }

    /**
     * Sends the volume to the web player as a float literal, so 50 becomes
     * playerInstance.setVolume(50.0);. The percent is not range-checked here.
     */
    @Override
    public void setVolume(int percent) {
        volumeController.jsExecutor.execute(String.format("playerInstance.setVolume(%s);", (float) percent));
    }

    /**
     * Stores the force flag first and then applies the same visibility at once, so
     * isForceControlsVisibility and the shown controls match right after the call.
     */
    @Override
    public void setForceControlsVisibility(boolean state) {
        controlsHidingHandler.forceControlsVisible = state;
        controlsHidingHandler.setVisibility(state);
    }

    @Override
    public boolean isForceControlsVisibility() {
        return controlsHidingHandler.forceControlsVisible;
    }

    /**
     * Stores the listener, which may be null, and then passes the currently active provider
     * through onActiveProviderChanged, the same path used when the provider changes. The new
     * listener is therefore applied to the provider already in use.
     */
    @Override
    public void setAnalyticsListener(@Nullable AnalyticsListener analyticsListener) {
        externalAnalyticsController.analyticsListener = analyticsListener;
        externalAnalyticsController.onActiveProviderChanged(externalAnalyticsController.providerSource.getActiveProvider());
    }

    /**
     * The flag is written to both the web wrapper and the state tracker. allowsBackgroundAudio
     * reads the wrapper's copy, so both writes are needed to keep the two in step.
     */
    @Override
    public void allowBackgroundAudio(boolean backgroundAudioAllowed) {
        webPlayerWrapper.backgroundAudioAllowed = backgroundAudioAllowed;
        playerStateHandler.backgroundAudioAllowed = backgroundAudioAllowed;
    }

    /**
     * The value is kept in three places: the local field for the getter, the fullscreen
     * controller's field, and the current handler if one is set.
     */
    @Override
    public void allowFullscreenPortrait(boolean allowPortrait) {
        this.isFullscreenPortraitAllowed = allowPortrait;
        fullscreenController.allowFullscreenPortrait = allowPortrait;
        if (fullscreenController.fullscreenHandler != null) {
            fullscreenController.fullscreenHandler.onAllowFullscreenPortraitChanged(allowPortrait);
        }
    }

    @Override
    public boolean getAllowFullscreenPortrait() {
        return this.isFullscreenPortraitAllowed;
    }

    /**
     * Reads the web wrapper's flag, which allowBackgroundAudio writes together with the tracker's
     * copy.
     */
    @Override
    public boolean allowsBackgroundAudio() {
        return webPlayerWrapper.backgroundAudioAllowed;
    }

    /**
     * This getter and the ones below return cached fields of the state tracker. They do not call
     * into the player, so values are only as current as the tracker's last update.
     */
    @NonNull
    @Override
    public PlayerState getState() {
        return playerStateHandler.state;
    }

    @Override
    public double getPosition() {
        return playerStateHandler.position;
    }

    @Override
    public double getAdPosition() {
        return playerStateHandler.adPosition;
    }

    @Override
    public double getDuration() {
        return playerStateHandler.duration;
    }

    @Override
    public boolean getFullscreen() {
        return playerStateHandler.fullscreen;
    }

    /**
     * Null until the tracker has received a playlist.
     */
    @Nullable
    @Override
    public List<PlaylistItem> getPlaylist() {
        return playerStateHandler.playlist;
    }

    @Override
    public int getPlaylistIndex() {
        return playerStateHandler.playlistIndex;
    }

    /**
     * Returns null when no playlist is loaded. Otherwise the index must lie between 0 and size
     * minus 1, because List.get throws IndexOutOfBoundsException outside that range.
     */
    @Nullable
    @Override
    public PlaylistItem getPlaylistItem(int index) {
        if (playerStateHandler.playlist != null) {
            return playerStateHandler.playlist.get(index);
        }
        return null;
    }

    /**
     * Returns the tracker's current item; this field can differ from
     * getPlaylistItem(getPlaylistIndex()) only if the tracker updates them separately.
     */
    @Override
    public PlaylistItem getPlaylistItem() {
        return playerStateHandler.currentItem;
    }

    @Override
    public int getBuffer() {
        return playerStateHandler.bufferPercent;
    }

    @Nullable
    @Override
    public List<QualityLevel> getQualityLevels() {
        return playerStateHandler.qualityLevels;
    }

    @Override
    public int getCurrentQuality() {
        return playerStateHandler.qualityIndex;
    }

    @Override
    public double getPlaybackRate() {
        return playerStateHandler.playbackRate;
    }

    @Nullable
    @Override
    public VisualQualityEvent getVisualQuality() {
        return playerStateHandler.visualQuality;
    }

    @Nullable
    @Override
    public List<Caption> getCaptionsList() {
        return playerStateHandler.captions;
    }

    @Override
    public int getCurrentCaptions() {
        return playerStateHandler.captionIndex;
    }

    @Override
    public int getCurrentAudioTrack() {
        return playerStateHandler.currentTrackIndex;
    }

    @Override
    public List<AudioTrack> getAudioTracks() {
        return playerStateHandler.audioTracks;
    }

    @Override
    public boolean getMute() {
        return playerStateHandler.muted;
    }

    @Override
    public int getVolume() {
        return playerStateHandler.volume;
    }

    @Override
    public boolean getControls() {
        return playerStateHandler.controlsDisplayed;
    }

    @Override
    public boolean isControlBarVisible() {
        return playerStateHandler.controlBarVisible;
    }

    @Override
    public boolean isCaptionsRendering() {
        return isCaptionsRendering;
    }

    /**
     * Returns the metadata entries registered with the UI bridge, taken from its map keys. It
     * returns null when there is no bridge.
     */
    @Override
    public List<ExternalMetadata> getExternalMetadata() {
        if (externalMetadataController == null) {
            return null;
        }

        // Copies the key set into a new list, so changes the caller makes to the list do not touch
        // the bridge's map. The order follows the map's key iteration.
        return new ArrayList<>(externalMetadataController.externalMetadata.keySet());
    }

    @Override
    public void setExternalMetadata(List<ExternalMetadata> metadataList) {
        externalMetadataController.setExternalMetadata(metadataList);
    }

    @Override
    public FriendlyAdObstructions getFriendlyAdObstructions() {
        return friendlyAdObstructions;
    }

    /**
     * Hands the handler to the fullscreen controller; setFullscreen and allowFullscreenPortrait
     * then reach it through the controller's fullscreenHandler field.
     */
    @Override
    public void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
        fullscreenController.setHandler(fullscreenHandler);
    }

    /**
     * Stores the layout-flag preference on the fullscreen controller and, if a handler is
     * currently set, passes it to that handler as well.
     */
    private void updateFullscreenLayoutFlags(boolean useLayoutFlags) {
        fullscreenController.useFullscreenLayoutFlags = useLayoutFlags;
        if (fullscreenController.fullscreenHandler != null) {
            fullscreenController.fullscreenHandler.setUseFullscreenLayoutFlags(useLayoutFlags);
        }
    }

    @Override
    public ExoPlayerSettings getExoPlayerSettings() {
        return exoPlayerSettings;
    }

    @Override
    public IBaseViewModel getViewModelForUiGroup(UiGroup uiGroup) {
        return viewModelManager.getViewModel(uiGroup);
    }

    /**
     * Skips the current ad through the ads controller; skipAdBreak below handles a whole break and
     * takes a different path.
     */
    @Override
    public void skipAd() {
        adsController.skipAd();
    }

    /**
     * Chooses how to skip the current ad break from the ad client in the stored config's
     * advertising section. VAST and IMA each run a different script, IMA DAI only logs a warning,
     * and a missing or other client logs an error.
     */
    @Override
    public void skipAdBreak() {
        // The client comes from the stored config, not from the tracker's adClient field that
        // stop() uses; it is null when there is no advertising config.
        AdClient adClient = playerStateHandler.config.getAdvertisingConfig() != null ?
                playerStateHandler.config.getAdvertisingConfig().getAdClient() : null;
        if (adClient == null) {
            Log.e("skipAdBreak", "AdClient was null or unspecified");
            return;
        }
        // VAST calls skipAdBreak on the web player, and IMA discards the break through the native
        // plugin script. Each case returns, so exactly one branch runs.
        switch (adClient) {
            case VAST:
                adsController.jsExecutor.execute("playerInstance.skipAdBreak();");
                return;
            case IMA:
                adsController.jsExecutor.execute("ImaNativePlugin.discardAdBreak();");
                return;
            case IMA_DAI:
                Log.w("skipAdBreak", "IMA DAI ad client is not supported");
                return;
            default:
                Log.e("skipAdBreak", "AdClient was null or unspecified");
                return;
        }
    }

    /**
     * Delegates the click-through action for the current ad to the click-through listener.
     */
    @Override
    public void openAdClickthrough() {
        adClickthroughController.handleClickThrough();
    }

    /**
     * Calls start on each registered lifecycle component, as the constructor does.
     */
    private void notifyListenersReady() {
        for (LifecycleComponent listener : listeners) {
            listener.start();
        }
    }

    /**
     * Registers both viewability dispatchers, internal first and then external, with the
     * visibility handler, then resumes each lifecycle component. onDestroy unregisters the same
     * two dispatchers.
     */
    @Override
    public void onResume() {
        nativeVisibilityHandler.register(internalViewabilityEventDispatcher);
        nativeVisibilityHandler.register(externalViewabilityEventDispatcher);

        for (LifecycleComponent listener : listeners) {
            listener.resume();
        }
    }

    /**
     * Lifecycle components are paused only when the player is not in picture-in-picture mode, so
     * they keep running while the activity is paused but the video shows in the PiP window.
     */
    @Override
    public void onPause() {
        if (!pipHandler.isInPipMode()) {
            for (LifecycleComponent listener : listeners) {
                listener.pause();
            }
        }
    }

    /**
     * Marks the player destroyed, detaches PiP, unregisters viewability, releases and drops every
     * view model, and disconnects the analytics listener from its provider. Lifecycle components
     * are not stopped here.
     */
    @Override
    public void onDestroy() {
        // Set first, so a setup call made after this point, including the IMA DAI replay in
        // stop(), returns without effect.
        isDestroyed = true;

        // Posts a detach that passes null activity and action bar, so it runs on the handler
        // later, after this method returns.
        deregisterActivityForPip();

        nativeVisibilityHandler.unregister(internalViewabilityEventDispatcher);
        nativeVisibilityHandler.unregister(externalViewabilityEventDispatcher);

        // Each view model is released before the map is cleared. Afterwards the facade holds no
        // view models, so getViewModelForUiGroup and the related overlay calls find none.
        PlayerUiFacade uiFacade = controlsInitializer.uiFacade;
        for (UiControlViewModel viewModel : uiFacade.viewModels.values()) {
            viewModel.release();
        }
        uiFacade.viewModels.clear();

        // detachFromProvider runs while providerSource and activeProvider are still set. The
        // object then stops listening to the source, and its references are cleared so the
        // provider and the app's listener are no longer held.
        ActiveProviderAnalytics analytics = externalAnalyticsController;
        analytics.detachFromProvider();
        analytics.providerSource.removeListener(analytics);
        analytics.providerSource = null;
        analytics.activeProvider = null;
        analytics.analyticsListener = null;
    }

    /**
     * Passing null clears the callback listener, just as removePlaylistItemCallbackListener does.
     * A non-null listener replaces the stored one and triggers the registrar again on every call.
     */
    @Override
    public void setPlaylistItemCallbackListener(VideoPlayerEvents.PlaylistItemCallbackListener playlistItemCallbackListener) {
        // Null takes the clearing path and returns early, so register is never called for a null
        // listener.
        if (playlistItemCallbackListener == null) {
            playlistItemCallbackController.clearCallbackListener();
            return;
        }
        playlistItemCallbackController.callbackListener = playlistItemCallbackListener;
        playlistItemCallbackController.callbackRegistrar.register();
    }

    @Override
    public void removePlaylistItemCallbackListener() {
        playlistItemCallbackController.clearCallbackListener();
    }

    /*
     * EventType listeners
     */

    @Override
    public boolean addListener(EventType type, EventListener listener) {
        // Maps each public EventType to the matching internal type on one dispatcher and returns
        // that dispatcher's result. The three metadata types are added straight to listener sets
        // instead, and any type without a case returns false.
        switch (type) {
            // Playback events
            case PLAY:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.PLAY, listener);
            case PAUSE:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.PAUSE, listener);
            case BUFFER:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.BUFFER, listener);
            case IDLE:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.IDLE, listener);
            case WARNING:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.WARNING, listener);
            case ERROR:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.ERROR, listener);
            case FIRST_FRAME:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.FIRST_FRAME, listener);
            case COMPLETE:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.COMPLETE, listener);
            case PLAYBACK_RATE_CHANGED:
                return externalPlaybackEventDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, listener);

            // Seek events
            case SEEK:
                return externalSeekEventDispatcher.addListener(SeekEventType.SEEK, listener);
            case SEEKED:
                return externalSeekEventDispatcher.addListener(SeekEventType.SEEKED, listener);
            case TIME:
                return externalSeekEventDispatcher.addListener(SeekEventType.TIME, listener);

            // Metadata events
            case META:
                return externalMetadataEventDispatcher.addListener(MetaEventType.META, listener);
            case METADATA_CUE_PARSED:
                return externalMetadataEventDispatcher.addListener(MetaEventType.METADATA_CUE_PARSED, listener);

            // Advertising events
            case AD_STARTED:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_STARTED, listener);
            case AD_SKIPPED:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_SKIPPED, listener);
            case AD_REQUEST:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_REQUEST, listener);
            case AD_SCHEDULE:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_SCHEDULE, listener);
            case AD_CLICK:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_CLICK, listener);
            case AD_COMPANIONS:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_COMPANIONS, listener);
            case AD_LOADED:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_LOADED, listener);
            case AD_LOADED_XML:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_LOADED_XML, listener);
            case AD_IMPRESSION:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_IMPRESSION, listener);
            case AD_TIME:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_TIME, listener);
            case AD_VIEWABLE_IMPRESSION:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_VIEWABLE_IMPRESSION, listener);
            case AD_COMPLETE:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_COMPLETE, listener);
            case AD_ERROR:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_ERROR, listener);
            case AD_WARNING:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_WARNING, listener);
            case AD_PAUSE:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_PAUSE, listener);
            case AD_PLAY:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_PLAY, listener);
            case AD_BREAK_START:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, listener);
            case AD_BREAK_END:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, listener);
            case AD_BREAK_IGNORED:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_IGNORED, listener);
            case AD_META:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_META, listener);
            case BEFORE_PLAY:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.BEFORE_PLAY, listener);
            case BEFORE_COMPLETE:
                return externalAdvertisingEventDispatcher.addListener(AdvertisingEventType.BEFORE_COMPLETE, listener);

            // Playlist events
            case PLAYLIST:
                return externalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, listener);
            case PLAYLIST_COMPLETE:
                return externalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, listener);
            case PLAYLIST_ITEM:
                return externalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, listener);

            // Audio events
            case AUDIO_TRACKS:
                return externalAudioEventDispatcher.addListener(AudioEventType.AUDIO_TRACKS, listener);
            case AUDIO_TRACK_CHANGED:
                return externalAudioEventDispatcher.addListener(AudioEventType.AUDIO_TRACK_CHANGED, listener);

            // Caption events
            case CAPTIONS_LIST:
                return externalCaptionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, listener);
            case CAPTIONS_CHANGED:
                return externalCaptionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, listener);
            case CAPTION_TEXT:
                return externalCaptionsEventDispatcher.addListener(CaptionsEventType.CAPTION_TEXT, listener);

            // Related Overlay events
            case RELATED_OPEN:
                return externalRelatedEventDispatcher.addListener(RelatedEvent.OPEN, listener);
            case RELATED_CLOSE:
                return externalRelatedEventDispatcher.addListener(RelatedEvent.CLOSE, listener);
            case RELATED_PLAY:
                return externalRelatedEventDispatcher.addListener(RelatedEvent.PLAY, listener);

            // Levels events
            case LEVELS:
                return externalQualityEventDispatcher.addListener(LevelsEventType.LEVELS, listener);
            case LEVELS_CHANGED:
                return externalQualityEventDispatcher.addListener(LevelsEventType.LEVELS_CHANGED, listener);
            case VISUAL_QUALITY:
                return externalQualityEventDispatcher.addListener(LevelsEventType.VISUAL_QUALITY, listener);

            // Volume and mute events
            case MUTE:
                return externalVolumeEventDispatcher.addListener(VolumeEventType.MUTE, listener);
            case VOLUME:
                return externalVolumeEventDispatcher.addListener(VolumeEventType.VOLUME, listener);

            // Fullscreen events
            case FULLSCREEN:
                return externalResizeEventDispatcher.addListener(ResizeEventType.FULLSCREEN, listener);

            // Controls events
            case CONTROLS:
                return externalControlsEventDispatcher.addListener(ControlsEventType.CONTROLS, listener);
            case CONTROLBAR_VISIBILITY:
                return externalControlsEventDispatcher.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, listener);
            case DISPLAY_CLICK:
                return externalControlsEventDispatcher.addListener(ControlsEventType.DISPLAY_CLICK, listener);
            // Despite sitting under the controls group, VIEWABLE goes to the external viewability
            // dispatcher, the same one onResume registers with the visibility handler.
            case VIEWABLE:
                return externalViewabilityEventDispatcher.addListener(ViewabilityEvent.VIEWABLE, listener);

            // PiP events
            case PIP_OPEN:
                return externalPipEventDispatcher.addListener(PipEventType.OPEN, listener);
            case PIP_CLOSE:
                return externalPipEventDispatcher.addListener(PipEventType.CLOSE, listener);

            // Cast events
            case CAST:
                return externalCastingEventDispatcher.addListener(CastEventType.CAST, listener);

            // General events
            case READY:
                return externalGeneralEventDispatcher.addListener(GeneralEventType.READY, listener);
            case SETUP_ERROR:
                return externalGeneralEventDispatcher.addListener(GeneralEventType.SETUP_ERROR, listener);

            // Buffer events
            case BUFFER_CHANGE:
                return externalBufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, listener);

            // Timed and external metadata events
            case IN_PLAYLIST_TIMED_METADATA:
                // For these three types the listener must also implement the matching
                // VideoPlayerEvents interface, or the cast throws ClassCastException. The result
                // is the set's add result, which is false if the listener was already in the set.
                return inPlaylistTimedMetadataListenerManager.listeners.add((VideoPlayerEvents.OnInPlaylistTimedMetadataListener) listener);
            case EVENT_MESSAGE_METADATA:
                return eventMessageMetadataController.listeners.add((VideoPlayerEvents.OnEventMessageMetadataListener) listener);
            case EXTERNAL_METADATA:
                return externalMetadataController.listeners.add((VideoPlayerEvents.OnExternalMetadataListener) listener);
        }
        // Reached only for an EventType that no case handles; nothing is registered.
        return false;
    }

    /**
     * Adds the same listener for each type and returns true only if every add succeeded. Because
     * addListener is called before the && is evaluated, later types are still registered after a
     * failure.
     */
    @Override
    public boolean addListeners(EventListener listener, EventType... types) {
        boolean allListenersAdded = true;
        for (EventType eventType : types) {
            // For types PLAY and SEEK where the SEEK add returns false, PLAY stays registered and
            // the method returns false.
            boolean adListeners = addListener(eventType, listener);
            allListenersAdded = allListenersAdded && adListeners;
        }
        return allListenersAdded;
    }

    /**
     * Mirrors addListener case for case, removing from the same dispatcher or set with the same
     * internal type, so a listener comes off exactly where it was added.
     */
    @Override
    public boolean removeListener(EventType type, EventListener listener) {
        switch (type) {
            // Playback events
            case PLAY:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.PLAY, listener);
            case PAUSE:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.PAUSE, listener);
            case BUFFER:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.BUFFER, listener);
            case IDLE:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.IDLE, listener);
            case WARNING:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.WARNING, listener);
            case ERROR:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.ERROR, listener);
            case FIRST_FRAME:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.FIRST_FRAME, listener);
            case COMPLETE:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.COMPLETE, listener);
            case PLAYBACK_RATE_CHANGED:
                return externalPlaybackEventDispatcher.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, listener);

            // Seek events
            case SEEK:
                return externalSeekEventDispatcher.removeListener(SeekEventType.SEEK, listener);
            case SEEKED:
                return externalSeekEventDispatcher.removeListener(SeekEventType.SEEKED, listener);
            case TIME:
                return externalSeekEventDispatcher.removeListener(SeekEventType.TIME, listener);

            // Metadata events
            case META:
                return externalMetadataEventDispatcher.removeListener(MetaEventType.META, listener);
            case METADATA_CUE_PARSED:
                return externalMetadataEventDispatcher.removeListener(MetaEventType.METADATA_CUE_PARSED, listener);

            // Advertising events
            case AD_STARTED:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_STARTED, listener);
            case AD_SKIPPED:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_SKIPPED, listener);
            case AD_REQUEST:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_REQUEST, listener);
            case AD_SCHEDULE:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_SCHEDULE, listener);
            case AD_CLICK:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_CLICK, listener);
            case AD_COMPANIONS:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_COMPANIONS, listener);
            case AD_LOADED:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_LOADED, listener);
            case AD_LOADED_XML:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_LOADED_XML, listener);
            case AD_IMPRESSION:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_IMPRESSION, listener);
            case AD_TIME:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_TIME, listener);
            case AD_VIEWABLE_IMPRESSION:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_VIEWABLE_IMPRESSION, listener);
            case AD_COMPLETE:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_COMPLETE, listener);
            case AD_ERROR:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_ERROR, listener);
            case AD_WARNING:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_WARNING, listener);
            case AD_PAUSE:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_PAUSE, listener);
            case AD_PLAY:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_PLAY, listener);
            case AD_BREAK_START:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, listener);
            case AD_BREAK_END:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, listener);
            case AD_BREAK_IGNORED:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_IGNORED, listener);
            case AD_META:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.AD_META, listener);
            case BEFORE_PLAY:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.BEFORE_PLAY, listener);
            case BEFORE_COMPLETE:
                return externalAdvertisingEventDispatcher.removeListener(AdvertisingEventType.BEFORE_COMPLETE, listener);

            // Playlist events
            case PLAYLIST:
                return externalPlaylistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, listener);
            case PLAYLIST_COMPLETE:
                return externalPlaylistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, listener);
            case PLAYLIST_ITEM:
                return externalPlaylistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, listener);

            // Audio events
            case AUDIO_TRACKS:
                return externalAudioEventDispatcher.removeListener(AudioEventType.AUDIO_TRACKS, listener);
            case AUDIO_TRACK_CHANGED:
                return externalAudioEventDispatcher.removeListener(AudioEventType.AUDIO_TRACK_CHANGED, listener);

            // Caption events
            case CAPTIONS_LIST:
                return externalCaptionsEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_LIST, listener);
            case CAPTIONS_CHANGED:
                return externalCaptionsEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_CHANGED, listener);
            case CAPTION_TEXT:
                return externalCaptionsEventDispatcher.removeListener(CaptionsEventType.CAPTION_TEXT, listener);

            // Related Overlay events
            case RELATED_OPEN:
                return externalRelatedEventDispatcher.removeListener(RelatedEvent.OPEN, listener);
            case RELATED_CLOSE:
                return externalRelatedEventDispatcher.removeListener(RelatedEvent.CLOSE, listener);
            case RELATED_PLAY:
                return externalRelatedEventDispatcher.removeListener(RelatedEvent.PLAY, listener);

            // Levels events
            case LEVELS:
                return externalQualityEventDispatcher.removeListener(LevelsEventType.LEVELS, listener);
            case LEVELS_CHANGED:
                return externalQualityEventDispatcher.removeListener(LevelsEventType.LEVELS_CHANGED, listener);
            case VISUAL_QUALITY:
                return externalQualityEventDispatcher.removeListener(LevelsEventType.VISUAL_QUALITY, listener);

            // Volume and mute events
            case MUTE:
                return externalVolumeEventDispatcher.removeListener(VolumeEventType.MUTE, listener);
            case VOLUME:
                return externalVolumeEventDispatcher.removeListener(VolumeEventType.VOLUME, listener);

            // Fullscreen events
            case FULLSCREEN:
                return externalResizeEventDispatcher.removeListener(ResizeEventType.FULLSCREEN, listener);

            // Controls events
            case CONTROLS:
                return externalControlsEventDispatcher.removeListener(ControlsEventType.CONTROLS, listener);
            case CONTROLBAR_VISIBILITY:
                return externalControlsEventDispatcher.removeListener(ControlsEventType.CONTROLBAR_VISIBILITY, listener);
            case DISPLAY_CLICK:
                return externalControlsEventDispatcher.removeListener(ControlsEventType.DISPLAY_CLICK, listener);
            case VIEWABLE:
                return externalViewabilityEventDispatcher.removeListener(ViewabilityEvent.VIEWABLE, listener);

            // PiP events
            case PIP_OPEN:
                return externalPipEventDispatcher.removeListener(PipEventType.OPEN, listener);
            case PIP_CLOSE:
                return externalPipEventDispatcher.removeListener(PipEventType.CLOSE, listener);

            // Cast events
            case CAST:
                return externalCastingEventDispatcher.removeListener(CastEventType.CAST, listener);

            // General events
            case READY:
                return externalGeneralEventDispatcher.removeListener(GeneralEventType.READY, listener);
            case SETUP_ERROR:
                return externalGeneralEventDispatcher.removeListener(GeneralEventType.SETUP_ERROR, listener);

            // Buffer events
            case BUFFER_CHANGE:
                return externalBufferEventDispatcher.removeListener(BufferEventType.BUFFER_CHANGE, listener);

            // Timed and external metadata events
            case IN_PLAYLIST_TIMED_METADATA:
                // The same cast requirement applies as when adding; the result is the set's remove
                // result, which is false if the listener was not present.
                return inPlaylistTimedMetadataListenerManager.listeners.remove((VideoPlayerEvents.OnInPlaylistTimedMetadataListener) listener);
            case EVENT_MESSAGE_METADATA:
                return eventMessageMetadataController.listeners.remove((VideoPlayerEvents.OnEventMessageMetadataListener) listener);
            case EXTERNAL_METADATA:
                return externalMetadataController.listeners.remove((VideoPlayerEvents.OnExternalMetadataListener) listener);
        }
        return false;
    }

    /**
     * Removes the listener for each type and returns true only if every removal succeeded. Every
     * type is still processed after a failed removal, because removeListener is called before the
     * && is evaluated.
     */
    @Override
    public boolean removeListeners(EventListener listener, EventType... types) {
        boolean allListenersRemoved = true;
        for (EventType eventType : types) {
            boolean temp = removeListener(eventType, listener);
            allListenersRemoved = allListenersRemoved && temp;
        }
        return allListenersRemoved;
    }

    /**
     * Walks every EventType value and ignores the individual results, so there is no return value
     * that says whether the listener was found anywhere.
     */
    @Override
    public void removeAllListeners(EventListener listener) {
        for (EventType type : EventType.values()) {
            removeListener(type, listener);
        }
    }

    /*
     * Picture in Picture API methods
     */

    @Override
    public boolean registerActivityForPip(Activity activity, ActionBar activityActionBar) {
        // Returns true as soon as the attach is posted, before it has run on the handler's thread,
        // so the result does not show whether the attach succeeded.
        uiThreadHandler.post(() -> pipHandler.attachToActionBar(activity, activityActionBar));
        return true;
    }

    @Override
    public boolean deregisterActivityForPip() {
        // Detaches by attaching null activity and action bar on the handler's thread; like
        // registering, it returns true once the work is queued. onDestroy calls it too.
        uiThreadHandler.post(() -> pipHandler.attachToActionBar(null, null));
        return true;
    }

    /**
     * Returns the PiP controller's result directly, unlike register and deregister, which always
     * return true.
     */
    @Override
    public boolean enterPictureInPictureMode() {
        return pipHandler.enterPipMode();
    }

    @Override
    public boolean exitPictureInPictureMode() {
        return pipHandler.exitPipMode();
    }

    /**
     * onPause reads this same controller state to decide whether to pause the lifecycle
     * components.
     */
    @Override
    public boolean isInPictureInPictureMode() {
        return pipHandler.isInPipMode();
    }

    /*
     * Misc methods
     */

    private PlayerConfig validatePlayerConfig(PlayerConfig playerConfig) {
        // Returns a rebuilt config in which a non-empty player ID is kept only if it has exactly 8
        // ASCII letters or digits. Any other non-empty ID is cleared and an error is logged, while
        // an empty or null ID passes through unchanged.
        PlayerConfig.Builder builder = new PlayerConfig.Builder(playerConfig);
        String playerId = playerConfig.getPlayerId();

        // Report all non-blank player IDs that are invalid
        if (!TextUtils.isEmpty(playerId)) {
            // "ab12CD34" is kept; "ab12-D34" fails the pattern because of the hyphen, and "abc123"
            // fails because it has 6 characters, not 8.
            if (playerId != null && playerId.matches("^[a-zA-Z0-9]*$") && playerId.length() == 8) {
                builder.playerId(playerId);
            } else {
                String cleanLogString = playerId + " is an invalid ID string. JW Platform requires IDs to be " + "8-character alphanumerics only.";
                // The invalid ID is cleared rather than rejected, so setup goes on with no player
                // ID after logging the error through the playback event handler.
                builder.playerId(null);
                playbackEventHandler.logError(cleanLogString);
            }
        }

        return builder.build();
    }

    /**
     * Returns the version name from PlayerVersion, not a numeric code.
     */
    @Override
    public String getVersionCode() {
        return PlayerVersion.getVersionName();
    }

    /**
     * Passes the enter-on-background preference to the PiP controller, which acts on it.
     */
    @Override
    public void setPipOnBackground(boolean enterOnBackground) {
        pipHandler.setPipActive(enterOnBackground);
    }

    /**
     * Stores the aspect ratio on the PiP controller for its PiP handling.
     */
    @Override
    public void setPipAspectRatio(Rational aspectRatio) {
        pipHandler.setAspectRatio(aspectRatio);
    }

    /**
     * The rect hint may be null and is passed on to the PiP controller unchanged.
     */
    @Override
    public void setPipSourceRectHint(@Nullable Rect rect) {
        pipHandler.setSourceRectHint(rect);
    }

    /**
     * Only the mode flag is forwarded; the PiP controller's state is then read by
     * isInPictureInPictureMode and by onPause.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        pipHandler.setInPipMode(isInPictureInPictureMode);
    }

}
