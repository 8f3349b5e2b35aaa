/*
 * Builds a fully wired player in one static call. Each web-view event family gets an internal and
 * an external dispatcher on one shared handler, and each pair is handed to a named bridge on the
 * player web view. The internal dispatchers go to SDK parts such as the state tracker, providers,
 * cast, ad and UI controllers; the external ones go to the returned player and the UI facade. Cast
 * objects are built only when the Chromecast module is loaded and usable on a non-tablet device,
 * and the IMA and DAI bridges only when the IMA module is loaded. Listeners gathered during wiring
 * are then notified with the finished player.
 */
package com.jwplayer.initializer;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.api.ApiBootstrap;
import com.jwplayer.api.JWPlayerImpl;
import com.jwplayer.api.PlayerApiHolder;
import com.jwplayer.api.json.helpers.AdBreakJsonHelper;
import com.jwplayer.api.json.helpers.ApplicationInfoJson;
import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.api.json.helpers.ImaDaiSettingsJsonHelper;
import com.jwplayer.api.json.helpers.ImaSdkSettingsJsonHelper;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelper;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelperFactory;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.jwplayer.cast.CastCaptionsParser;
import com.jwplayer.cast.CastController;
import com.jwplayer.cast.CastMediaController;
import com.jwplayer.cast.CastSessionController;
import com.jwplayer.cast.CastSessionHolder;
import com.jwplayer.cast.ChromecastAvailabilityChecker;
import com.jwplayer.control.AdClickThroughListener;
import com.jwplayer.control.AdsController;
import com.jwplayer.control.AudioTrackController;
import com.jwplayer.core.PlaybackController;
import com.jwplayer.control.PlaybackControllerImpl;
import com.jwplayer.control.PlayerPageLoader;
import com.jwplayer.control.QualityController;
import com.jwplayer.control.SubtitlesController;
import com.jwplayer.control.VolumeController;
import com.jwplayer.providertracking.ActiveProviderTracker;
import com.jwplayer.providertracking.UrlResolver;
import com.jwplayer.ima.AdWebViewHolder;
import com.jwplayer.ima.ImaWebBridge;
import com.jwplayer.ima.PlayerContentProgressProvider;
import com.jwplayer.ads.dai.DaiAdsFactory;
import com.jwplayer.ads.dai.DaiNativePlugin;
import com.jwplayer.ads.factory.AdsManagerFactory;
import com.jwplayer.ads.factory.PlaybackControllerFactory;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.thumbnails.ThumbnailManager;
import com.jwplayer.thumbnails.WebVttParser;
import com.jwplayer.ui.ControlsVisibilityManager;
import com.jwplayer.ui.PlayerUiFacade;
import com.jwplayer.ui.UiPresenter;
import com.jwplayer.ui.controls.AndroidDraw;
import com.jwplayer.ui.controls.presenter.ControlsPresenter;
import com.jwplayer.ui.controls.presenter.ControlsPresenterConfig;
import com.jwplayer.ui.state.UiStateHolder;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.PlayerUiBridge;
import com.longtailvideo.jwplayer.ads.AdManagerHolder;
import com.longtailvideo.jwplayer.util.WeakContextHolder;
import com.longtailvideo.jwplayer.core.Analytics;
import com.longtailvideo.jwplayer.core.ErrorEventRouter;
import com.longtailvideo.jwplayer.core.MainThreadExecutor;
import com.longtailvideo.jwplayer.core.MainThreadHandler;
import com.longtailvideo.jwplayer.core.MediaStatusFactory;
import com.longtailvideo.jwplayer.core.PlayerStateAdapter;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandlerFactory;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.fullscreen.FullscreenOrientationHelper;
import com.longtailvideo.jwplayer.fullscreen.FullscreenViewHelper;
import com.longtailvideo.jwplayer.fullscreen.FullscreenWindowHelper;
import com.longtailvideo.jwplayer.metadata.events.ActiveProviderAnalytics;
import com.longtailvideo.jwplayer.metadata.events.EventMessageDispatcher;
import com.longtailvideo.jwplayer.metadata.events.InPlaylistTimedMetadataDispatcher;
import com.longtailvideo.jwplayer.pip.PipHandler;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.PlayerImpl;
import com.longtailvideo.jwplayer.player.PlayerViewController;
import com.longtailvideo.jwplayer.player.playlist.PlaylistController;
import com.longtailvideo.jwplayer.player.video.PlaceholderVideoView;
import com.longtailvideo.jwplayer.related.RelatedAnalytics;
import com.longtailvideo.jwplayer.related.RelatedController;
import com.longtailvideo.jwplayer.related.RelatedJsBridge;
import com.longtailvideo.jwplayer.utils.ClockProvider;
import com.longtailvideo.jwplayer.utils.DeviceInfo;
import com.longtailvideo.jwplayer.utils.IoUtils;
import com.longtailvideo.jwplayer.utils.JsonSerializer;
import com.longtailvideo.jwplayer.utils.OptionalModule;
import com.longtailvideo.jwplayer.utils.PlayerVersion;
import com.longtailvideo.jwplayer.utils.VpaidLayerController;
import com.longtailvideo.jwplayer.utils.crypto.XxteaCipher;
import com.longtailvideo.jwplayer.utils.localization.AndroidLocalizedStrings;
import com.longtailvideo.jwplayer.vast.omid.ObstructionMapper;
import com.longtailvideo.jwplayer.vast.omid.OmidAdSessionController;
import com.longtailvideo.jwplayer.vast.omid.OmidPositionMapper;
import com.longtailvideo.jwplayer.vast.omid.OmidSessionFactory;
import com.longtailvideo.jwplayer.vast.omid.PendingEventQueue;
import com.longtailvideo.jwplayer.vast.omid.VastErrorTracker;
import com.longtailvideo.jwplayer.player.ActivityVolumeController;
import com.longtailvideo.jwplayer.player.JsEventSenderImpl;
import com.longtailvideo.jwplayer.player.PlayWhenReadyState;
import com.longtailvideo.jwplayer.player.PlayerComponentsFactory;
import com.longtailvideo.jwplayer.player.PlayerEventHandler;
import com.longtailvideo.jwplayer.player.PlayerScriptBridge;
import com.longtailvideo.jwplayer.player.PlayerScriptCommands;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.player.PlaylistItemCallbackController;
import com.longtailvideo.jwplayer.player.ScriptExecutor;
import com.longtailvideo.jwplayer.player.WebPlayerInterface;
import com.longtailvideo.jwplayer.web.captions.CaptionsCache;
import com.longtailvideo.jwplayer.web.captions.CaptionsLoader;
import com.longtailvideo.jwplayer.web.captions.CaptionsParser;
import com.longtailvideo.jwplayer.web.captions.CaptionsRenderer;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.AudioEventDispatcher2;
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
import com.longtailvideo.jwplayer.events.dispatch.SeekPlaylistDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.web.events.handlers.EventHandlerBridge;
import com.longtailvideo.jwplayer.web.events.handlers.ListEventBridge;
import com.longtailvideo.jwplayer.web.events.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.web.events.handlers.PluginEventBridge;
import com.longtailvideo.jwplayer.web.events.handlers.QualityEventBridge;
import com.longtailvideo.jwplayer.eventparsers.AdvertisingEventMapper;
import com.longtailvideo.jwplayer.eventparsers.AudioTracksEventParser;
import com.longtailvideo.jwplayer.eventparsers.BufferChangeEventParser;
import com.longtailvideo.jwplayer.eventparsers.CaptionsEventParser;
import com.longtailvideo.jwplayer.eventparsers.CastEventParser;
import com.longtailvideo.jwplayer.eventparsers.ControlsEventParser;
import com.longtailvideo.jwplayer.eventparsers.EventBridgeFactory;
import com.longtailvideo.jwplayer.eventparsers.ExceptionEventFactory;
import com.longtailvideo.jwplayer.eventparsers.ExceptionRegistry;
import com.longtailvideo.jwplayer.eventparsers.InitEventParser;
import com.longtailvideo.jwplayer.eventparsers.ListEventFactory;
import com.longtailvideo.jwplayer.eventparsers.PipEventMapper;
import com.longtailvideo.jwplayer.eventparsers.PlaylistEventMapper;
import com.longtailvideo.jwplayer.eventparsers.PluginEventFactory;
import com.longtailvideo.jwplayer.eventparsers.QualityEventMapper;
import com.longtailvideo.jwplayer.eventparsers.ResizeEventMapper;
import com.longtailvideo.jwplayer.eventparsers.SeekEventMapper;
import com.longtailvideo.jwplayer.eventparsers.ViewabilityEventMapper;
import com.longtailvideo.jwplayer.eventparsers.VolumeEventMapper;
import com.longtailvideo.jwplayer.eventparsers.EventDispatchers;
import com.longtailvideo.jwplayer.eventparsers.EventHandlers;
import com.longtailvideo.jwplayer.eventparsers.HandlerSet;
import com.longtailvideo.jwplayer.web.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.web.events.types.AudioEventType;
import com.longtailvideo.jwplayer.web.events.types.BufferEventType;
import com.longtailvideo.jwplayer.web.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.web.events.types.CastEventType;
import com.longtailvideo.jwplayer.web.events.types.ControlsEventType;
import com.longtailvideo.jwplayer.web.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.web.events.types.PipEventType;
import com.longtailvideo.jwplayer.web.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.web.events.types.RelatedEvent;
import com.longtailvideo.jwplayer.web.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.web.events.types.SeekEventType;
import com.longtailvideo.jwplayer.web.events.types.ViewabilityEvent;
import com.longtailvideo.jwplayer.web.events.types.VolumeEventType;
import com.longtailvideo.jwplayer.web.providers.PlayerController;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerBinder;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerEntry;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerGroup;
import com.longtailvideo.jwplayer.web.view.PlayerWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so this class carries nothing between createPlayer calls. Any state shared across
 * calls can only come from process-wide instances it fetches, such as the Cast context, the media
 * router, the IMA SDK factory or the static request queue accessor.
 */
public final class PlayerFactory {

    /**
     * Wires up the event dispatchers, web view bridge, providers and UI of a new player. Must be called on the
     * main thread.
     */
    public static JWPlayerImpl createPlayer(
            Context context,
            LifecycleOwner lifecycleOwner,
            JWPlayerView jwPlayerView,
            ViewGroup adsUiContainer,
            PlayerWebView playerWebView,
            PlayerConfig playerConfig,
            JWPlayer.PlayerInitializationListener listener,
            OfflineDelegate offlineDelegate) {

        new DeviceInfo();
        // Cast support needs the optional Chromecast module loaded and the availability checker to
        // pass. Because of the short-circuit &&, the checker is not even constructed when the
        // module is absent.
        boolean isChromecastLoaded = OptionalModule.CHROMECAST.isLoaded();
        boolean chromecastAvailable = (isChromecastLoaded && new ChromecastAvailabilityChecker().isAvailable(context));
        // A tablet result alone disables Cast. With tablet true, cast and mediaRouter stay null,
        // the same checks further down build no cast session or media controller, and the UI
        // facade receives null for the router, the session manager and the cast context.
        boolean tablet = DeviceInfo.isTablet();
        // Block cast if the module is not available or if the device is a tablet.
        CastContext cast = null;
        MediaRouter mediaRouter = null;
        if (!tablet && chromecastAvailable) {
            // Both singletons are fetched with the application context, so they do not keep a
            // reference to an activity passed in as context.
            cast = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        }

        // A no-argument Handler binds to the calling thread's looper. Every dispatcher and bridge
        // below, and most controllers, take this one handler. On a thread without a looper this
        // constructor throws before the explicit main-thread check further down is reached.
        Handler eventDispatcherHandler = new Handler();
        // Collects objects to be told when the player is ready. Entries are added in wiring order:
        // the event message dispatcher, then the cast media controller when one is built, then the
        // UI bridge, and last the caller's listener. The list itself is also passed to every
        // provider and to the UI facade.
        List<JWPlayer.PlayerInitializationListener> initializationListeners = new ArrayList<>();

        // A single seek-playlist dispatcher is shared by the playlist controller, the cast media
        // controller, every provider and the UI facade.
        SeekPlaylistDispatcher seekPlaylistDispatcher = new SeekPlaylistDispatcher(eventDispatcherHandler);

        // Unlike eventDispatcherHandler, this handler is bound explicitly to the context's main
        // looper. The error router is built on the executor that wraps it, and PlayerImpl later
        // receives the router's mainThreadExecutor field.
        MainThreadHandler mainThreadHandler = new MainThreadHandler(new Handler(context.getMainLooper()));
        MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(mainThreadHandler);
        ErrorEventRouter errorEventRouter = new ErrorEventRouter(mainThreadExecutor);
        // Built with the application context and the player web view. This one executor goes to
        // the playlist, related, captions, ads, quality, audio, volume, script and state
        // components below.
        ScriptExecutor scriptExecutor = new ScriptExecutor(context.getApplicationContext(), playerWebView);

        PlaylistController playlistController = new PlaylistController(scriptExecutor, seekPlaylistDispatcher);

        RelatedJsBridge relatedJsBridge = new RelatedJsBridge(scriptExecutor);
        CaptionsParser captionsParser = new CaptionsParser(scriptExecutor);

        //----- Event Dispatchers & Handlers --------
        CaptionsCache captionsCache = new CaptionsCache(scriptExecutor);

        // Every event family follows this shape. Two dispatchers are built on the shared handler:
        // the first stays internal for SDK components and the second is exposed through the
        // returned player. They are passed as an array, in that order, to a bridge built with the
        // web view, a name, a mapper and the family's event enum class. Adding a family means
        // creating both dispatchers, then adding them to the handler bundle and to both dispatcher
        // sets below.
        AdEventDispatcher adEventInternalDispatcher = new AdEventDispatcher(eventDispatcherHandler);
        AdEventDispatcher adEventExternalDispatcher = new AdEventDispatcher(eventDispatcherHandler);
        AdEventDispatcher[] adEventDispatchers = new AdEventDispatcher[]{adEventInternalDispatcher, adEventExternalDispatcher};
        EventHandlerBridge adEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "AdvertisingEventHandler",
                new AdvertisingEventMapper(), AdvertisingEventType.class, adEventDispatchers);

        PlaylistEventDispatcher playlistInternalEventDispatcher = new PlaylistEventDispatcher(eventDispatcherHandler);
        PlaylistEventDispatcher playlistExternalEventDispatcher = new PlaylistEventDispatcher(eventDispatcherHandler);
        PlaylistEventDispatcher[] playlistEventDispatchers = new PlaylistEventDispatcher[]{playlistInternalEventDispatcher, playlistExternalEventDispatcher};
        // The playlist mapper gets a playlist item JSON helper from the factory. The same factory
        // call is repeated for the plugin event factory, the cast media controller and the
        // playlist item callback controller.
        EventHandlerBridge playlistEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "PlaylistEventHandler",
                new PlaylistEventMapper(PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance()), PlaylistEventType.class, playlistEventDispatchers);

        // The external playback, metadata and seek dispatchers are also linked to the internal playlist and ad dispatchers.
        VideoPlayerEventDispatcher playbackInternalEventDispatcher = new VideoPlayerEventDispatcher(eventDispatcherHandler, playlistInternalEventDispatcher, adEventInternalDispatcher);
        VideoPlayerEventDispatcher playbackExternalEventDispatcher = new VideoPlayerEventDispatcher(eventDispatcherHandler, playlistInternalEventDispatcher, adEventInternalDispatcher);
        // Internal first, external second, the same order used for every other array handed to a
        // bridge.
        VideoPlayerEventDispatcher[] playbackEventDispatchers = new VideoPlayerEventDispatcher[]{playbackInternalEventDispatcher, playbackExternalEventDispatcher};
        ExceptionRegistry exceptionRegistry = new ExceptionRegistry();
        ExceptionEventFactory exceptionEventFactory = new ExceptionEventFactory();
        // Built directly rather than through the bridge factory. Besides the shared handler it
        // takes a fresh no-argument Handler on the calling thread's looper, plus an exception
        // event factory and registry. This handler object is also given to the related controller,
        // the web view setup, PlayerEventHandler, the PiP handler and JWPlayerImpl.
        PlaybackEventHandler playbackEventHandler = new PlaybackEventHandler(
                new Handler(), eventDispatcherHandler, playerWebView, "PlaybackEventHandler",
                exceptionEventFactory, playbackEventDispatchers, exceptionRegistry);

        AudioEventDispatcher audioInternalEventDispatcher = new AudioEventDispatcher(eventDispatcherHandler);
        AudioEventDispatcher audioExternalEventDispatcher = new AudioEventDispatcher(eventDispatcherHandler);
        AudioEventDispatcher[] audioEventDispatchers = new AudioEventDispatcher[]{audioInternalEventDispatcher, audioExternalEventDispatcher};
        EventHandlerBridge audioEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "AudioEventHandler",
                new AudioTracksEventParser(), AudioEventType.class, audioEventDispatchers);

        BufferChangeDispatcher bufferInternalEventDispatcher = new BufferChangeDispatcher(eventDispatcherHandler);
        BufferChangeDispatcher bufferExternalEventDispatcher = new BufferChangeDispatcher(eventDispatcherHandler);
        BufferChangeDispatcher[] bufferEventDispatchers = new BufferChangeDispatcher[]{bufferInternalEventDispatcher, bufferExternalEventDispatcher};
        EventHandlerBridge bufferEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "BufferEventHandler",
                new BufferChangeEventParser(), BufferEventType.class, bufferEventDispatchers);

        CaptionsDispatcher captionsInternalEventDispatcher = new CaptionsDispatcher(eventDispatcherHandler);
        CaptionsDispatcher captionsExternalEventDispatcher = new CaptionsDispatcher(eventDispatcherHandler);
        CaptionsDispatcher[] captionsEventDispatchers = new CaptionsDispatcher[]{captionsInternalEventDispatcher, captionsExternalEventDispatcher};
        EventHandlerBridge captionsEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "CaptionsEventHandler",
                new CaptionsEventParser(), CaptionsEventType.class, captionsEventDispatchers);

        ControlsDispatcher controlsInternalEventDispatcher = new ControlsDispatcher(eventDispatcherHandler);
        ControlsDispatcher controlsExternalEventDispatcher = new ControlsDispatcher(eventDispatcherHandler);
        ControlsDispatcher[] controlsEventDispatchers = new ControlsDispatcher[]{controlsInternalEventDispatcher, controlsExternalEventDispatcher};
        EventHandlerBridge controlsEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "ControlsEventHandler",
                new ControlsEventParser(), ControlsEventType.class, controlsEventDispatchers);

        MetaEventDispatcher metadataInternalEventDispatcher = new MetaEventDispatcher(eventDispatcherHandler, playlistInternalEventDispatcher, adEventInternalDispatcher);
        MetaEventDispatcher metadataExternalEventDispatcher = new MetaEventDispatcher(eventDispatcherHandler, playlistInternalEventDispatcher, adEventInternalDispatcher);
        MetaEventDispatcher[] metadataEventDispatchers = new MetaEventDispatcher[]{metadataInternalEventDispatcher, metadataExternalEventDispatcher};
        ListEventFactory listEventFactory = new ListEventFactory();
        // Metadata events use a ListEventBridge, built with its own fresh Handler and a list event
        // factory instead of a mapper and an enum class.
        ListEventBridge listEventHandler = new ListEventBridge(
                new Handler(), eventDispatcherHandler, playerWebView, "MetadataEventHandler",
                listEventFactory, metadataEventDispatchers);

        LevelsEventDispatcher qualityInternalEventDispatcher = new LevelsEventDispatcher(eventDispatcherHandler);
        LevelsEventDispatcher qualityExternalEventDispatcher = new LevelsEventDispatcher(eventDispatcherHandler);
        LevelsEventDispatcher[] qualityEventDispatchers = new LevelsEventDispatcher[]{qualityInternalEventDispatcher, qualityExternalEventDispatcher};
        QualityEventMapper qualityEventMapper = new QualityEventMapper();
        // The quality bridge is also built directly, with its own fresh Handler and a
        // QualityEventMapper kept in a local.
        QualityEventBridge eventQualityHandler = new QualityEventBridge(
                new Handler(), eventDispatcherHandler, playerWebView, "QualityEventHandler",
                qualityEventMapper, qualityEventDispatchers);

        RelatedPluginEventDispatcher relatedInternalEventDispatcher = new RelatedPluginEventDispatcher(eventDispatcherHandler);
        RelatedPluginEventDispatcher relatedExternalEventDispatcher = new RelatedPluginEventDispatcher(eventDispatcherHandler);
        RelatedPluginEventDispatcher[] relatedEventDispatchers = new RelatedPluginEventDispatcher[]{relatedInternalEventDispatcher, relatedExternalEventDispatcher};
        PluginEventFactory pluginEventFactory = new PluginEventFactory(PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance());
        // The related plugin bridge takes the RelatedEvent enum class, a plugin event factory
        // built on a playlist item helper, and a trailing plugin name string that no other bridge
        // receives.
        PluginEventBridge pluginEventHandler = new PluginEventBridge<>(
                new Handler(), eventDispatcherHandler, playerWebView, "RelatedEventHandler",
                RelatedEvent.class, pluginEventFactory, relatedEventDispatchers, "related");

        PipEventDispatcher pipInternalEventDispatcher = new PipEventDispatcher(eventDispatcherHandler);
        PipEventDispatcher pipExternalEventDispatcher = new PipEventDispatcher(eventDispatcherHandler);
        PipEventDispatcher[] pipEventDispatchers = new PipEventDispatcher[]{pipInternalEventDispatcher, pipExternalEventDispatcher};
        EventHandlerBridge pipEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "PipEventHandler",
                new PipEventMapper(), PipEventType.class, pipEventDispatchers);

        SeekEventDispatcher seekInternalEventDispatcher = new SeekEventDispatcher(eventDispatcherHandler, playlistInternalEventDispatcher, adEventInternalDispatcher);
        SeekEventDispatcher seekExternalEventDispatcher = new SeekEventDispatcher(eventDispatcherHandler, playlistInternalEventDispatcher, adEventInternalDispatcher);
        SeekEventDispatcher[] seekEventDispatchers = new SeekEventDispatcher[]{seekInternalEventDispatcher, seekExternalEventDispatcher};
        EventHandlerBridge seekEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "SeekEventHandler",
                new SeekEventMapper(), SeekEventType.class, seekEventDispatchers);

        ViewableEventDispatcher viewabilityInternalEventDispatcher = new ViewableEventDispatcher(eventDispatcherHandler);
        ViewableEventDispatcher viewabilityExternalEventDispatcher = new ViewableEventDispatcher(eventDispatcherHandler);
        // This array holds the viewability pair and is what the viewability bridge receives.
        ViewableEventDispatcher[] relatedEventDispatchers1 = new ViewableEventDispatcher[]{viewabilityInternalEventDispatcher, viewabilityExternalEventDispatcher};
        EventHandlerBridge viewabilityEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "ViewabilityEventHandler",
                new ViewabilityEventMapper(), ViewabilityEvent.class, relatedEventDispatchers1);

        // The AudioEventDispatcher2 pair carries the volume family. It is separate from the
        // AudioEventDispatcher pair that is used with the audio tracks parser.
        AudioEventDispatcher2 volumeInternalEventDispatcher = new AudioEventDispatcher2(eventDispatcherHandler);
        AudioEventDispatcher2 volumeExternalEventDispatcher = new AudioEventDispatcher2(eventDispatcherHandler);
        AudioEventDispatcher2[] volumeEventDispatchers = new AudioEventDispatcher2[]{volumeInternalEventDispatcher, volumeExternalEventDispatcher};
        EventHandlerBridge volumeEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "VolumeEventHandler",
                new VolumeEventMapper(), VolumeEventType.class, volumeEventDispatchers);

        // The general pair serves setup events. Its internal dispatcher is the most widely shared:
        // it goes to the error router, state tracker, cast session, controller group, OMID
        // controller, view controller, UI state holder, DAI plugin and others.
        SetupReadyDispatcher generalInternalEventDispatcher = new SetupReadyDispatcher(eventDispatcherHandler);
        SetupReadyDispatcher generalExternalEventDispatcher = new SetupReadyDispatcher(eventDispatcherHandler);
        SetupReadyDispatcher[] generalEventDispatchers = new SetupReadyDispatcher[]{generalInternalEventDispatcher, generalExternalEventDispatcher};
        EventHandlerBridge generalEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "GeneralEventHandler",
                new InitEventParser(), GeneralEventType.class, generalEventDispatchers);

        // The resize family uses FullscreenEventDispatcher objects. Its external instance keeps
        // the name netizeExternalEventDispatcher throughout and fills the resize slot in the
        // external set, in PlayerEventHandler and in JWPlayerImpl.
        FullscreenEventDispatcher resizeInternalEventDispatcher = new FullscreenEventDispatcher(eventDispatcherHandler);
        FullscreenEventDispatcher netizeExternalEventDispatcher = new FullscreenEventDispatcher(eventDispatcherHandler);
        FullscreenEventDispatcher[] fullscreenEventDispatchers = new FullscreenEventDispatcher[]{resizeInternalEventDispatcher, netizeExternalEventDispatcher};
        EventHandlerBridge fullscreenEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "ResizeEventHandler",
                new ResizeEventMapper(), ResizeEventType.class, fullscreenEventDispatchers);

        // The cast pair and its bridge are built whether or not Cast is available on this device.
        CastDispatcher castInternalEventDispatcher = new CastDispatcher(eventDispatcherHandler);
        CastDispatcher castExternalEventDispatcher = new CastDispatcher(eventDispatcherHandler);
        CastDispatcher[] castEventDispatchers = new CastDispatcher[]{castInternalEventDispatcher, castExternalEventDispatcher};
        EventHandlerBridge castEventHandler = EventBridgeFactory.createEventBridge(
                eventDispatcherHandler, playerWebView, "CastEventHandler",
                new CastEventParser(), CastEventType.class, castEventDispatchers);

        //-------- Event Bundles
        EventHandlers eventHandlers = new EventHandlers(
                adEventHandler,
                playlistEventHandler,
                playbackEventHandler,
                audioEventHandler,
                bufferEventHandler,
                captionsEventHandler,
                controlsEventHandler,
                listEventHandler,
                eventQualityHandler,
                pluginEventHandler,
                pipEventHandler,
                seekEventHandler,
                viewabilityEventHandler,
                volumeEventHandler,
                generalEventHandler,
                fullscreenEventHandler,
                castEventHandler,
                initializationListeners
        );

        // Both dispatcher sets list the seventeen families in the same order as the handler bundle
        // above, with ad first and cast last. Keep all three in step when a family is added or
        // moved.
        EventDispatchers internalEventDispatcherSet = new EventDispatchers(
                adEventInternalDispatcher,
                playlistInternalEventDispatcher,
                playbackInternalEventDispatcher,
                audioInternalEventDispatcher,
                bufferInternalEventDispatcher,
                captionsInternalEventDispatcher,
                controlsInternalEventDispatcher,
                metadataInternalEventDispatcher,
                qualityInternalEventDispatcher,
                relatedInternalEventDispatcher,
                pipInternalEventDispatcher,
                seekInternalEventDispatcher,
                viewabilityInternalEventDispatcher,
                volumeInternalEventDispatcher,
                generalInternalEventDispatcher,
                resizeInternalEventDispatcher,
                castInternalEventDispatcher
        );

        // The external set mirrors the internal one position by position.
        EventDispatchers externalEventDispatcherSet = new EventDispatchers(
                adEventExternalDispatcher,
                playlistExternalEventDispatcher,
                playbackExternalEventDispatcher,
                audioExternalEventDispatcher,
                bufferExternalEventDispatcher,
                captionsExternalEventDispatcher,
                controlsExternalEventDispatcher,
                metadataExternalEventDispatcher,
                qualityExternalEventDispatcher,
                relatedExternalEventDispatcher,
                pipExternalEventDispatcher,
                seekExternalEventDispatcher,
                viewabilityExternalEventDispatcher,
                volumeExternalEventDispatcher,
                generalExternalEventDispatcher,
                netizeExternalEventDispatcher,
                castExternalEventDispatcher
        );

        // This grouping of the bridges with both dispatcher sets is what the web view setup and
        // every provider receive.
        HandlerSet eventHandlerSet = new HandlerSet(eventHandlers, internalEventDispatcherSet, externalEventDispatcherSet);

        // One timed-metadata dispatcher is shared by all providers and by the returned player.
        final InPlaylistTimedMetadataDispatcher metaEventDispatcher = new InPlaylistTimedMetadataDispatcher();

        EventMessageDispatcher eventMessageDispatcher = new EventMessageDispatcher();
        // Added first to the initialization list, so it is the first listener told about the new
        // player.
        initializationListeners.add(eventMessageDispatcher);

        // One settings object is shared by every provider, PlayerImpl and JWPlayerImpl.
        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();

        // One holder is shared by the OMID controller, PlayerEventHandler, the DAI plugin and
        // JWPlayerImpl.
        PlayerApiHolder playerApiHolder = new PlayerApiHolder();

        // Taken from the player view and passed to PlayerEventHandler and the UI presenter.
        ControlsContainerView controlsContainerView = jwPlayerView.getControlsContainer();

        new ProviderFactory();

        new WebViewSetup();

        // Lifecycle listener
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycleOwner.getLifecycle());
        // The same request helper is registered for four lifecycle events: create, destroy, start
        // and resume, but not pause or stop. It is also given to the related controller and the
        // thumbnail manager. A second instance created later is not registered with the lifecycle.
        VolleyRequests volleyRequests = new VolleyRequests();
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_CREATE, volleyRequests);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, volleyRequests);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_START, volleyRequests);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, volleyRequests);

        // Takes the internal playback and playlist dispatchers, the playback handler and related
        // analytics built on the related bridge. It is later shared by PlaybackControllerImpl,
        // PlayerEventHandler and the UI facade.
        RelatedController relatedController = new RelatedController(context, playbackInternalEventDispatcher,
                playlistInternalEventDispatcher, playbackEventHandler, new RelatedAnalytics(relatedJsBridge), volleyRequests);

        // One play-when-ready state object is shared by the cast media controller and the UI
        // facade.
        PlayWhenReadyState playWhenReadyState = new PlayWhenReadyState();

        // Throws IllegalStateException for any thread other than the main one. In that case
        // nothing built above is returned to the caller.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }

        // The error router subscribes to playlist item events and setup error events, on the
        // internal playlist and general dispatchers.
        playlistInternalEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, errorEventRouter);
        generalInternalEventDispatcher.addListener(GeneralEventType.SETUP_ERROR, errorEventRouter);

        // Built from thirteen internal dispatchers plus the config; the metadata, related, PiP and
        // viewability dispatchers are not among them. The UI wiring further down reads it back as
        // the event handler's stateTracker field.
        PlayerStateTracker stateTracker = new PlayerStateTracker(
                playbackInternalEventDispatcher,
                adEventInternalDispatcher,
                audioInternalEventDispatcher,
                bufferInternalEventDispatcher,
                captionsInternalEventDispatcher,
                playlistInternalEventDispatcher,
                qualityInternalEventDispatcher,
                seekInternalEventDispatcher,
                volumeInternalEventDispatcher,
                controlsInternalEventDispatcher,
                resizeInternalEventDispatcher,
                generalInternalEventDispatcher,
                castInternalEventDispatcher,
                playerConfig
        );

        // The fullscreen controller runs on the shared handler and is passed to
        // PlayerEventHandler. The fullscreen setup at the end works on the handler's
        // fullscreenController field.
        FullscreenController fullscreenController = new FullscreenController(eventDispatcherHandler);

        WeakContextHolder weakContextHolder = new WeakContextHolder(context);

        AndroidLocalizedStrings localizedStrings = new AndroidLocalizedStrings(context);
        // Script commands wrap the executor together with a WebPlayerInterface. The JS event
        // sender built on them goes to every provider and to PlayerEventHandler.
        PlayerScriptCommands playerScriptCommands
                = new PlayerScriptCommands(scriptExecutor, new WebPlayerInterface(scriptExecutor));
        // One captions loader is shared by the cast media controller and every provider.
        CaptionsLoader captionsLoader =
                new CaptionsLoader(scriptExecutor, new CaptionJsonHelper());
        CaptionsRenderer captionsRenderer = new CaptionsRenderer(scriptExecutor);

        new RelatedJsBridge(scriptExecutor);
        JsEventSenderImpl jsEventSender = new JsEventSenderImpl(playerScriptCommands);
        new ActivityVolumeController(context, playbackInternalEventDispatcher, adEventInternalDispatcher);

        // One ad manager holder is shared by the IMA web bridge and the DAI plugin, and both of
        // those are built only when IMA is loaded.
        AdManagerHolder adManagerHolder = new AdManagerHolder(scriptExecutor);
        PlayerStateAdapter playerStateAdapter = new PlayerStateAdapter(scriptExecutor);

        new DeviceInfo();
        // The tablet and Chromecast checks from the top are evaluated again here. When they pass,
        // cast and mediaRouter were set above under the same two conditions.
        boolean tablet1 = DeviceInfo.isTablet();
        boolean isChromecastLoaded1 = OptionalModule.CHROMECAST.isLoaded();
        boolean chromecastAvailable1 = (isChromecastLoaded1 && new ChromecastAvailabilityChecker().isAvailable(context));
        // Stays null when Cast is not set up. PlaybackControllerImpl and PlayerEventHandler
        // receive it either way.
        CastController castSessionHolder = null;
        if (!tablet1 && chromecastAvailable1) {
            // One session holder is handed to both the session controller and the media
            // controller.
            CastSessionHolder castSessionManager = new CastSessionHolder(scriptExecutor);
            CastSessionController castSession = new CastSessionController(
                            cast,
                            mediaRouter,
                            castSessionManager,
                            eventDispatcherHandler,
                            lifecycleEventDispatcher,
                            generalInternalEventDispatcher,
                            captionsRenderer,
                            playerWebView);
            CastMediaController castMediaController = new CastMediaController(
                    cast,
                    castSessionManager,
                    eventDispatcherHandler,
                    PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance(),
                    new CastCaptionsParser(new CaptionJsonHelper()),
                    seekInternalEventDispatcher,
                    seekExternalEventDispatcher,
                    adEventInternalDispatcher,
                    seekPlaylistDispatcher,
                    playbackInternalEventDispatcher,
                    captionsLoader,
                    playerWebView,
                    playWhenReadyState
            );

            // The media controller is registered as an initialization listener, after the event
            // message dispatcher.
            initializationListeners.add(castMediaController);

            castSessionHolder = new CastController(castMediaController, castSession);
        }

        PlayerConfigJsonHelper playerConfigJsonHelper = PlayerConfigJsonHelperFactory.providePlayerConfigJsonHelperInstance();

        // Configures the player web view with the bridges, error router, playback handler and
        // executor. It returns the web view client, SDK secrets and result handler that
        // PlayerEventHandler and the page loader consume.
        WebViewSetup.WebViewComponents webViewComponents = WebViewSetup.configureWebView(
                playerWebView, context, eventDispatcherHandler, eventHandlerSet,
                errorEventRouter, playbackEventHandler, scriptExecutor);

        // The controller group is tied to the internal general dispatcher and is shared by every
        // provider and by the IMA bridge.
        PlayerControllerGroup playerControllerGroup = new PlayerControllerGroup(generalInternalEventDispatcher);
        // Sized for the three pooled controllers created next.
        List<PlayerControllerEntry> playerControllers = new ArrayList<>(3);

        // Pre-create three player controllers, each bound to the web view by its index.
        for (int i = 0; i < 3; i++) {
            // Every iteration calls the provider factory with identical arguments; only the binder
            // index below tells the three controllers apart.
            PlayerController controller = ProviderFactory.createProvider(
                    lifecycleEventDispatcher, eventDispatcherHandler, context, jwPlayerView,
                    exoPlayerSettings, eventHandlerSet, stateTracker, eventMessageDispatcher,
                    errorEventRouter, metaEventDispatcher, tablet1,
                    initializationListeners, jsEventSender, playerControllerGroup,
                    seekPlaylistDispatcher, captionsLoader,
                    offlineDelegate);

            // Binds this controller to the web view under index i, which runs 0, 1, 2.
            new PlayerControllerBinder(
                    eventDispatcherHandler, controller, i, playerWebView);

            // Added in loop order, so list position k holds the controller bound at index k. This
            // list is what the active provider tracker receives.
            playerControllers.add(controller);
        }

        // A separate request helper, not registered with the lifecycle, used only by the VAST
        // error tracker.
        VolleyRequests volleyRequests1 = new VolleyRequests();

        // Built over the three pooled controllers with the shared handler and web view. It is
        // handed to PlayerEventHandler, the components bundle, the content progress provider, the
        // DAI plugin and the analytics wrapper.
        ActiveProviderTracker activeProviderTracker =
                new ActiveProviderTracker(
                        playerControllers,
                        eventDispatcherHandler,
                        playerWebView
                );

        // A fourth controller from the same factory with the same arguments. Unlike the pooled
        // three, it is not bound to an index or added to the tracker's list, and it is passed only
        // to PlayerEventHandler.
        PlayerController playbackController = ProviderFactory.createProvider(
                lifecycleEventDispatcher,
                eventDispatcherHandler,
                context,
                jwPlayerView,
                exoPlayerSettings,
                eventHandlerSet,
                stateTracker,
                eventMessageDispatcher,
                errorEventRouter,
                metaEventDispatcher,
                tablet1,
                initializationListeners,
                jsEventSender,
                playerControllerGroup,
                seekPlaylistDispatcher,
                captionsLoader,
                offlineDelegate
        );

        // The OMID session controller gets the player version, the application context, four
        // internal dispatchers (ad, volume, resize, general) and a VAST error tracker built on the
        // unregistered request helper.
        new OmidAdSessionController(
                jwPlayerView,
                PlayerVersion.getVersionName(),
                context.getApplicationContext(),
                adEventInternalDispatcher,
                volumeInternalEventDispatcher,
                resizeInternalEventDispatcher,
                generalInternalEventDispatcher,
                new VastErrorTracker(context, volleyRequests1, lifecycleEventDispatcher),
                lifecycleEventDispatcher,
                new OmidSessionFactory(),
                new OmidPositionMapper(),
                new ClockProvider(),
                new PendingEventQueue(),
                playerApiHolder,
                new ObstructionMapper()
        );

        // Analytics come from the media status factory and are shared by PlayerEventHandler and
        // the page loader.
        Analytics analytics = MediaStatusFactory.createAnalytics(context);

        // Combines the executor, the state tracker, the related controller and the cast
        // controller, which is null when Cast is not set up.
        PlaybackControllerImpl playbackControllerImpl = new PlaybackControllerImpl(
                scriptExecutor,
                stateTracker,
                castSessionHolder,
                relatedController
        );

        JsonSerializer jsonSerializer = new JsonSerializer();

        // The central handler receives most collaborators. Besides internal dispatchers it takes
        // exactly one external dispatcher, the resize one. It must exist before the IMA bridge,
        // DAI plugin, VPAID controller and components bundle, which all take it.
        PlayerEventHandler playerEventHandler = new PlayerEventHandler(
                context,
                lifecycleEventDispatcher,
                eventDispatcherHandler,
                playerWebView,
                jwPlayerView,
                playerConfig,
                playbackEventHandler,
                playbackInternalEventDispatcher,
                playlistInternalEventDispatcher,
                seekInternalEventDispatcher,
                viewabilityInternalEventDispatcher,
                generalInternalEventDispatcher,
                castInternalEventDispatcher,
                resizeInternalEventDispatcher,
                netizeExternalEventDispatcher,
                stateTracker,
                fullscreenController,
                playerApiHolder,
                analytics,
                webViewComponents.webViewClient,
                playerStateAdapter,
                errorEventRouter,
                weakContextHolder,
                localizedStrings,
                scriptExecutor,
                playerScriptCommands,
                jsEventSender,
                webViewComponents.sdkSecrets,
                playerConfigJsonHelper,
                webViewComponents.webResultHandler,
                controlsContainerView,
                relatedController,
                castSessionHolder,
                activeProviderTracker,
                playbackController,
                playbackControllerImpl,
                jsonSerializer
        );

        // The placeholder view gets the player view, the shared handler and the state tracker, and
        // is then handed to PlayerImpl.
        PlaceholderVideoView placeholderVideoView = new PlaceholderVideoView(
                context,
                jwPlayerView,
                eventDispatcherHandler,
                stateTracker
        );

        // PlayerImpl takes the router's main-thread executor field rather than the local one,
        // along with the ad, controls and resize internal dispatchers.
        PlayerImpl playerImpl = new PlayerImpl(
                context,
                lifecycleEventDispatcher,
                jwPlayerView,
                eventDispatcherHandler,
                stateTracker,
                exoPlayerSettings,
                adEventInternalDispatcher,
                controlsInternalEventDispatcher,
                resizeInternalEventDispatcher,
                placeholderVideoView,
                errorEventRouter.mainThreadExecutor,
                offlineDelegate
        );

        // The IMA bridge and the DAI plugin are built only when the IMA module is loaded. The
        // VPAID controller below is created either way.
        if (OptionalModule.IMA.isLoaded()) {
            PlayerContentProgressProvider playerContentProgressProvider =
                    new PlayerContentProgressProvider(
                            activeProviderTracker
                    );


            ImaSdkSettingsJsonHelper imaSdkSettingsJsonHelper =
                    new ImaSdkSettingsJsonHelper();

            AdBreakJsonHelper adBreakJsonHelper = new AdBreakJsonHelper();

            // The holder receives the running SDK level from Build.VERSION.SDK_INT along with the
            // ads container.
            AdWebViewHolder adWebViewHolder = new AdWebViewHolder(adsUiContainer, Build.VERSION.SDK_INT);

            // The IMA web bridge receives PlayerImpl, PlayerEventHandler, and the viewability and
            // advertising dispatchers read from the internal bundle. It also gets factories for
            // ads managers and playback controllers and the process-wide ImaSdkFactory instance.
            new ImaWebBridge(
                    context,
                    lifecycleEventDispatcher,
                    playerWebView,
                    eventDispatcherHandler,
                    scriptExecutor,
                    adsUiContainer,
                    playerContentProgressProvider,
                    adWebViewHolder,
                    playerImpl,
                    playerEventHandler,
                    stateTracker,
                    internalEventDispatcherSet.viewabilityDispatcher,
                    internalEventDispatcherSet.advertisingDispatcher,
                    imaSdkSettingsJsonHelper,
                    adBreakJsonHelper,
                    new AdsManagerFactory(),
                    new PlaybackControllerFactory(),
                    ImaSdkFactory.getInstance(),
                    playerControllerGroup,
                    adManagerHolder);

            ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper = new ImaDaiSettingsJsonHelper();
            DaiAdsFactory daiAdsFactory = new DaiAdsFactory();

            // The DAI plugin is also wired to the lifecycle owner, the playback controller, the
            // active provider tracker and the ad manager holder it shares with the IMA bridge.
            new DaiNativePlugin(
                    adsUiContainer,
                    playerWebView,
                    eventDispatcherHandler,
                    context,
                    lifecycleEventDispatcher,
                    playerEventHandler,
                    playbackControllerImpl,
                    scriptExecutor,
                    daiAdsFactory,
                    internalEventDispatcherSet.playbackDispatcher,
                    internalEventDispatcherSet.playlistDispatcher,
                    internalEventDispatcherSet.seekDispatcher,
                    playerApiHolder,
                    activeProviderTracker,
                    imaDaiSettingsJsonHelper,
                    internalEventDispatcherSet.generalDispatcher,
                    adManagerHolder,
                    lifecycleOwner
            );
        }

        // The VPAID layer controller is built whether or not IMA is loaded, using the advertising
        // and general dispatchers from the internal bundle.
        new VpaidLayerController(playerWebView, playerEventHandler, playbackControllerImpl, internalEventDispatcherSet.advertisingDispatcher, internalEventDispatcherSet.generalDispatcher);

        LicenseUtil licenseUtil = new LicenseUtil();
        XxteaCipher xxteaCipher = new XxteaCipher();
        IoUtils ioUtils = new IoUtils();
        ApplicationInfoJson applicationInfo = new ApplicationInfoJson();

        // The page loader combines the web view client and SDK secrets from the web view setup
        // with analytics, license, cipher, I/O and application info helpers.
        PlayerPageLoader playerPageLoader = new PlayerPageLoader(
                context,
                playerWebView,
                webViewComponents.webViewClient,
                webViewComponents.sdkSecrets,
                analytics,
                licenseUtil,
                xxteaCipher,
                ioUtils,
                applicationInfo
        );

        //---------create player components--------------
        PlayerComponentsFactory.PlayerComponents components = new PlayerComponentsFactory.PlayerComponents(playerEventHandler, playerPageLoader, activeProviderTracker, playbackControllerImpl);
        // From here on, the UI wiring reads collaborators back through the components bundle and
        // the event handler's fields (stateTracker, activeProviderTracker, nativeCastController,
        // fullscreenController, playerInstanceHolder) instead of through the locals.
        PlayerEventHandler componentsEventHandler = components.playerEventHandler;

        //============Player UI API Initialization=================
        AndroidLocalizedStrings androidLocalizedStrings = new AndroidLocalizedStrings(context);
        // This tracker feeds the audio, volume, click-through and PiP parts and JWPlayerImpl.
        PlayerStateTracker handlerStateTracker = componentsEventHandler.stateTracker;

        QualityController qualityController = new QualityController(scriptExecutor);
        AudioTrackController audioTrackController = new AudioTrackController(scriptExecutor, handlerStateTracker);
        // Subtitles use the handler's active provider tracker and native cast controller fields.
        SubtitlesController subtitlesController = new SubtitlesController(componentsEventHandler.activeProviderTracker, componentsEventHandler.nativeCastController);
        FullscreenController handlerFullscreenController = componentsEventHandler.fullscreenController;
        PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
        // Reads the player instance from the handler's holder at this point, before JWPlayerImpl
        // is constructed below.
        PlaylistItemCallbackController playlistItemCallbackController = new PlaylistItemCallbackController(
                eventDispatcherHandler,
                playerWebView,
                componentsEventHandler.playerInstanceHolder.getPlayerInstance(),
                playlistItemJsonHelper);

        // Takes the lifecycle dispatcher, the player view, a script bridge over the executor, and
        // the general and ad internal dispatchers.
        PlayerViewController viewController = new PlayerViewController(
                lifecycleEventDispatcher,
                jwPlayerView,
                new PlayerScriptBridge(scriptExecutor),
                generalInternalEventDispatcher,
                adEventInternalDispatcher
        );

        // The UI bridge is built over the internal seek, playback and playlist dispatchers and the
        // bundle's active provider tracker. It is registered as an initialization listener right
        // after creation.
        final PlayerUiBridge playerUiBridge = new PlayerUiBridge(
                seekInternalEventDispatcher,
                playbackInternalEventDispatcher,
                playlistInternalEventDispatcher,
                components.activeProviderTracker
        );

        initializationListeners.add(playerUiBridge);

        // Fetched from the context as a system service and passed to the controls visibility
        // manager.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        ControlsVisibilityManager controlsVisibilityManager = new ControlsVisibilityManager(
                lifecycleEventDispatcher,
                eventDispatcherHandler,
                playbackInternalEventDispatcher,
                playlistInternalEventDispatcher,
                adEventInternalDispatcher,
                castInternalEventDispatcher,
                accessibilityManager);

        // The view controller registers with both viewability dispatchers, internal first, then
        // external.
        viewController.registerViewability(viewabilityInternalEventDispatcher);
        viewController.registerViewability(viewabilityExternalEventDispatcher);

        // Takes the internal general, playback, playlist and ad dispatchers.
        UiStateHolder uiStateHolder = new UiStateHolder(
                generalInternalEventDispatcher,
                playbackInternalEventDispatcher,
                playlistInternalEventDispatcher,
                adEventInternalDispatcher
        );

        // The thumbnail manager reuses the lifecycle-registered request helper and gets a WebVTT
        // parser.
        ThumbnailManager thumbnailManager = new ThumbnailManager(context, playlistInternalEventDispatcher, volleyRequests, new WebVttParser());

        // The controls presenter takes a request queue from the static VolleyRequests accessor
        // rather than from either helper instance.
        ControlsPresenter controlsPresenter = new ControlsPresenter(VolleyRequests.getRequestQueue(context), playlistInternalEventDispatcher, seekInternalEventDispatcher, generalInternalEventDispatcher, new ControlsPresenterConfig(), new UrlResolver(), new AndroidDraw(context));

        AdsController adsController = new AdsController(scriptExecutor);

        // The click-through listener gets the bundle's playback controller, the ads controller,
        // three internal dispatchers, the handler's state tracker and the handler itself.
        AdClickThroughListener adClickThroughListener = new AdClickThroughListener(context, components.playbackController, adsController, adEventInternalDispatcher, playlistInternalEventDispatcher, generalInternalEventDispatcher, handlerStateTracker, componentsEventHandler);

        // The UI facade receives both dispatcher sets and the initialization list. The session
        // manager argument is derived from cast with a null guard, so when Cast is not set up the
        // router, session manager and cast context arguments are all null.
        PlayerUiFacade playerUiFacade = new PlayerUiFacade(
                androidLocalizedStrings,
                uiStateHolder,
                internalEventDispatcherSet,
                externalEventDispatcherSet,
                componentsEventHandler,
                components.playbackController,
                eventDispatcherHandler,
                controlsVisibilityManager,
                initializationListeners,
                thumbnailManager,
                mediaRouter,
                cast != null ? cast.getSessionManager() : null,
                cast,
                seekPlaylistDispatcher,
                controlsPresenter,
                playlistController,
                qualityController,
                audioTrackController,
                captionsParser,
                subtitlesController,
                relatedController,
                adsController,
                adClickThroughListener,
                playWhenReadyState
        );

        // The presenter ties the controls container, the shared handler and the facade to the
        // lifecycle owner.
        UiPresenter uiPresenter = new UiPresenter(controlsContainerView, eventDispatcherHandler, playerUiFacade, lifecycleOwner);

        // Fixed ratios handed to the PiP handler as its aspectRatio and sourceRect arguments.
        Rational aspectRatio = new Rational(42, 100);
        Rational sourceRect = new Rational(23, 10);

        PipHandler pipHandler = new PipHandler(
                components.playbackController,
                playerUiFacade,
                handlerStateTracker,
                playbackEventHandler,
                playbackExternalEventDispatcher,
                adEventInternalDispatcher,
                captionsCache,
                jwPlayerView,
                aspectRatio,
                sourceRect,
                lifecycleEventDispatcher
        );

        // Stored on the event handler after construction, because the handler already existed when
        // the PiP handler was created.
        componentsEventHandler.pipHandler = pipHandler;

        ActiveProviderAnalytics activeProviderAnalytics = new ActiveProviderAnalytics(components.activeProviderTracker);

        VolumeController volumeController = new VolumeController(scriptExecutor, handlerStateTracker);

        new ApiBootstrap();

        PlaybackController componentsPlaybackController = components.playbackController;

        // JWPlayerImpl receives the external dispatcher of every family, the internal viewability
        // dispatcher, and the UI, PiP, analytics and controller objects built above.
        JWPlayerImpl jwPlayer = new JWPlayerImpl(
                lifecycleEventDispatcher,
                eventDispatcherHandler,
                jwPlayerView,
                playerWebView,
                componentsEventHandler,
                components.playerPageLoader,
                handlerStateTracker,
                handlerFullscreenController,
                playerUiBridge,
                metaEventDispatcher,
                playlistItemCallbackController,
                eventMessageDispatcher,
                exoPlayerSettings,
                playerApiHolder,
                errorEventRouter,
                viewController,
                playbackEventHandler,
                viewabilityInternalEventDispatcher,
                playbackExternalEventDispatcher,
                adEventExternalDispatcher,
                audioExternalEventDispatcher,
                bufferExternalEventDispatcher,
                captionsExternalEventDispatcher,
                controlsExternalEventDispatcher,
                metadataExternalEventDispatcher,
                playlistExternalEventDispatcher,
                qualityExternalEventDispatcher,
                relatedExternalEventDispatcher,
                pipExternalEventDispatcher,
                seekExternalEventDispatcher,
                viewabilityExternalEventDispatcher,
                volumeExternalEventDispatcher,
                generalExternalEventDispatcher,
                netizeExternalEventDispatcher,
                castExternalEventDispatcher,
                playerUiFacade,
                controlsVisibilityManager,
                uiPresenter,
                pipHandler,
                activeProviderAnalytics,
                playlistController,
                adsController,
                adClickThroughListener,
                qualityController,
                audioTrackController,
                subtitlesController,
                relatedJsBridge,
                volumeController,
                componentsPlaybackController);

        // The caller's listener goes last, after every listener added above. It may be null, and
        // the loops below skip null entries.
        initializationListeners.add(listener);

        // On the main thread, fullscreen setup and listener calls finish before returning.
        // Otherwise the same steps are posted to eventDispatcherHandler and run after jwPlayer is
        // returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Layout params are handed over before any fullscreen handler is created.
            handlerFullscreenController.updateLayoutParams(jwPlayerView.getLayoutParams());
            // A fullscreen handler that is already present is kept; a default one is built only
            // when none is set.
            if (handlerFullscreenController.handler == null) {
                // The default handler needs an Activity for its dialog. Any other context leaves
                // fullscreen without a handler and only logs a warning.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    FullscreenViewHelper viewHelper = new FullscreenViewHelper();
                    FullscreenWindowHelper windowHelper = new FullscreenWindowHelper();
                    FullscreenOrientationHelper orientationHelper = new FullscreenOrientationHelper();
                    DefaultFullscreenDelegate delegate = new DefaultFullscreenDelegate();
                    DefaultFullscreenHandlerFactory handlerFactory =
                            new DefaultFullscreenHandlerFactory(viewHelper, windowHelper, orientationHelper, delegate);
                    // The dialog is built on the activity with the view's own context and the
                    // platform black, no-title, full-screen theme.
                    FullscreenDialog dialog = new FullscreenDialog(activity, jwPlayerView.getContext(),
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    // The factory combines view, window and orientation helpers with a default
                    // delegate, and ties the handler to the lifecycle and the lifecycle
                    // dispatcher.
                    handlerFullscreenController.setHandler(handlerFactory.create(
                            activity,
                            eventDispatcherHandler,
                            lifecycleOwner.getLifecycle(),
                            jwPlayerView,
                            dialog,
                            lifecycleEventDispatcher));
                } else {
                    Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled. " +
                            " To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }

            // Listeners are called in insertion order; null entries are skipped.
            for (JWPlayer.PlayerInitializationListener initializationListener : initializationListeners) {
                if (initializationListener != null) {
                    initializationListener.onPlayerInitialized(jwPlayer);
                }
            }
        } else {
            // Repeats the main-thread branch inside a posted task, so these steps happen after
            // createPlayer has returned.
            eventDispatcherHandler.post(() -> {
                handlerFullscreenController.updateLayoutParams(jwPlayerView.getLayoutParams());
                if (handlerFullscreenController.handler == null) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        FullscreenViewHelper viewHelper = new FullscreenViewHelper();
                        FullscreenWindowHelper windowHelper = new FullscreenWindowHelper();
                        FullscreenOrientationHelper orientationHelper = new FullscreenOrientationHelper();
                        DefaultFullscreenDelegate delegate = new DefaultFullscreenDelegate();
                        DefaultFullscreenHandlerFactory handlerFactory =
                                new DefaultFullscreenHandlerFactory(viewHelper, windowHelper, orientationHelper, delegate);
                        FullscreenDialog dialog = new FullscreenDialog(activity, jwPlayerView.getContext(),
                                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        handlerFullscreenController.setHandler(handlerFactory.create(
                                activity,
                                eventDispatcherHandler,
                                lifecycleOwner.getLifecycle(),
                                jwPlayerView,
                                dialog,
                                lifecycleEventDispatcher));
                    } else {
                        Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled. " +
                                " To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                    }
                }

                for (JWPlayer.PlayerInitializationListener initializationListener : initializationListeners) {
                    if (initializationListener != null) {
                        initializationListener.onPlayerInitialized(jwPlayer);
                    }
                }
            });
        }

        // When the work above was posted rather than run inline, the returned player may not yet
        // have notified its listeners.
        return jwPlayer;
    }
}
