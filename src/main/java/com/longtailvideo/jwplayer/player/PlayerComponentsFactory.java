/*
 * Builds and wires the player's component graph in one pass on the main thread, giving each part
 * the dispatchers held in the HandlerSet. A shared PlayerStateTracker, ScriptExecutor,
 * ErrorEventRouter and Handler are passed to many of the components. Three indexed providers are
 * bound to the WebView and tracked by ActiveProviderTracker, while a fourth provider goes to
 * PlayerEventHandler. Casting, IMA and DAI parts are added only when their optional modules are
 * loaded, and many objects are constructed with their references dropped. The result bundles four
 * of the built objects in a PlayerComponents holder.
 */
package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.api.PlayerApiHolder;
import com.jwplayer.api.json.helpers.AdBreakJsonHelper;
import com.jwplayer.api.json.helpers.ApplicationInfoJson;
import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.api.json.helpers.ImaDaiSettingsJsonHelper;
import com.jwplayer.api.json.helpers.ImaSdkSettingsJsonHelper;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelper;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelperFactory;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.jwplayer.cast.CaptionsJsonMapper;
import com.jwplayer.cast.CastController;
import com.jwplayer.cast.CastMediaController;
import com.jwplayer.cast.CastSessionController;
import com.jwplayer.cast.CastSessionHolder;
import com.jwplayer.cast.ChromecastAvailabilityChecker;
import com.jwplayer.control.PlaybackControllerImpl;
import com.jwplayer.control.PlayerPageLoader;
import com.jwplayer.initializer.ProviderFactory;
import com.jwplayer.initializer.VolleyRequests;
import com.jwplayer.initializer.WebViewSetup;
import com.jwplayer.providertracking.ActiveProviderTracker;
import com.jwplayer.providertracking.ProviderSelector;
import com.jwplayer.ima.AdWebViewHolder;
import com.jwplayer.ima.ImaWebBridge;
import com.jwplayer.ima.PlayerContentProgressProvider;
import com.jwplayer.ads.dai.DaiAdsFactory;
import com.jwplayer.ads.dai.DaiNativePlugin;
import com.jwplayer.ads.factory.AdsManagerFactory;
import com.jwplayer.ads.factory.PlaybackControllerFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.ads.AdManagerHolder;
import com.longtailvideo.jwplayer.analytics.Analytics;
import com.longtailvideo.jwplayer.analytics.ErrorEventRouter;
import com.longtailvideo.jwplayer.analytics.MediaStatusFactory;
import com.longtailvideo.jwplayer.analytics.PlayerStateAdapter;
import com.longtailvideo.jwplayer.util.WeakContextHolder;
import com.longtailvideo.jwplayer.core.captions.CaptionsLoader;
import com.longtailvideo.jwplayer.core.captions.CaptionsRenderer;
import com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekPlaylistDispatcher;
import com.longtailvideo.jwplayer.eventparsers.HandlerSet;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.provider.PlaybackController;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerBinder;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerEntry;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerGroup;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.metadata.events.EventMessageDispatcher;
import com.longtailvideo.jwplayer.metadata.events.InPlaylistTimedMetadataDispatcher;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.PlayerImpl;
import com.longtailvideo.jwplayer.player.video.PlaceholderVideoView;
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

import java.util.ArrayList;
import java.util.List;

public final class PlayerComponentsFactory {

    /**
     * The private constructor prevents instances; the class holds only static construction logic.
     */
    private PlayerComponentsFactory() {
    }

    /**
     * Holder returned by createComponents; its public final fields are each set once in the
     * constructor.
     */
    public static final class PlayerComponents {
        public final PlayerEventHandler playerWrapper;
        public final PlayerPageLoader webViewFilesController;
        /** Tracks which providers are active. */
        public final ProviderSelector activeProviderTracker;
        /** Controls playback. */
        public final com.jwplayer.control.PlaybackController playbackController;

        /**
         * Takes the concrete ActiveProviderTracker and PlaybackControllerImpl and stores them
         * under the wider field types declared above.
         */
        public PlayerComponents(PlayerEventHandler playerWrapper,
                                PlayerPageLoader webViewFilesController,
                                ActiveProviderTracker activeProviderTracker,
                                PlaybackControllerImpl playbackController) {
            this.playerWrapper = playerWrapper;
            this.webViewFilesController = webViewFilesController;
            this.activeProviderTracker = activeProviderTracker;
            this.playbackController = playbackController;
        }
    }

    /**
     * Builds objects in dependency order, since later constructors take earlier results such as
     * playerStateTracker, webViewComponents and activeProviderTracker. The raw arrayList receives
     * the cast media controller when casting is on and is then handed to every provider.
     */
    private static PlayerComponents createComponents(Context context, PlayerConfig playerConfig, JWPlayerView jwPlayerView, ViewGroup viewGroup, WebView webView, ScriptExecutor scriptExecutor, ErrorEventRouter errorEventRouter, InPlaylistTimedMetadataDispatcher inPlaylistTimedMetadataDispatcher, ExoPlayerSettingImpl exoPlayerSetting, PlayerApiHolder playerApiHolder, HandlerSet handlerSet, CastContext castContext, MediaRouter mediaRouter, Handler handler, EventMessageDispatcher eventMessageDispatcher, ControlsContainerView controlsContainerView, ArrayList arrayList, SeekPlaylistDispatcher seekPlaylistDispatcher, RelatedController relatedController, PlayWhenReadyState playWhenReadyState, LifecycleOwner lifecycleOwner, LifecycleEventDispatcher lifecycleEventDispatcher, OfflineDelegate offlineDelegate) {
        // Assigned on both branches of the cast check below.
        CastController castController;
        // Any other thread gets an IllegalStateException before a single listener is registered or
        // object built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        } else {
            // Error routing is registered first, so errorEventRouter receives playlist item and
            // setup error events before any component below exists.
            final BaseEventDispatcher playlistDispatcher = handlerSet.internalDispatchers.playlistDispatcher;
            final BaseEventDispatcher generalDispatcher = handlerSet.internalDispatchers.generalDispatcher;
            playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, errorEventRouter);
            generalDispatcher.addListener(GeneralEventType.SETUP_ERROR, errorEventRouter);
            // One state tracker receives all these internal dispatchers and is then shared by the
            // providers, the playback controller, the event handler, the placeholder view,
            // PlayerImpl and the IMA bridge.
            PlayerStateTracker playerStateTracker = new PlayerStateTracker(handlerSet.internalDispatchers.playbackDispatcher, handlerSet.internalDispatchers.adDispatcher, handlerSet.internalDispatchers.audioTrackDispatcher, handlerSet.internalDispatchers.captionsDispatcher, handlerSet.internalDispatchers.bufferDispatcher, handlerSet.internalDispatchers.playlistDispatcher, handlerSet.internalDispatchers.metadataDispatcher, handlerSet.internalDispatchers.castDispatcher, handlerSet.internalDispatchers.viewabilityDispatcher, handlerSet.internalDispatchers.qualityDispatcher, handlerSet.internalDispatchers.fullscreenDispatcher, handlerSet.internalDispatchers.generalDispatcher, handlerSet.internalDispatchers.relatedDispatcher, playerConfig);
            FullscreenController fullscreenController = new FullscreenController(handler);
            WeakContextHolder weakContextHolder = new WeakContextHolder(context);
            AndroidLocalizedStrings androidLocalizedStrings = new AndroidLocalizedStrings(context);
            WebPlayerInterface webPlayerInterface = new WebPlayerInterface(scriptExecutor);
            // webPlayerInterface and playerScriptCommands wrap the same scriptExecutor, and
            // jsEventSenderImpl is built on playerScriptCommands.
            PlayerScriptCommands playerScriptCommands = new PlayerScriptCommands(scriptExecutor, webPlayerInterface);
            CaptionsLoader captionsLoader = new CaptionsLoader(scriptExecutor, new CaptionJsonHelper());
            CaptionsRenderer captionsRenderer = new CaptionsRenderer(scriptExecutor);
            // RelatedJsBridge, ActivityVolumeController, DeviceInfo and several objects below are
            // constructed with the result discarded, so removing one of these lines removes
            // whatever its constructor sets up.
            new RelatedJsBridge(scriptExecutor);
            JsEventSenderImpl jsEventSenderImpl = new JsEventSenderImpl(playerScriptCommands);
            new ActivityVolumeController(context, handlerSet.internalDispatchers.playbackDispatcher, handlerSet.internalDispatchers.adDispatcher);
            AdManagerHolder adManagerHolder = new AdManagerHolder(scriptExecutor);
            PlayerStateAdapter playerStateAdapter = new PlayerStateAdapter(scriptExecutor);
            new DeviceInfo();
            // restrictedDevice gates casting and is passed to every provider created below.
            boolean restrictedDevice = DeviceInfo.isRestrictedDevice();
            // The availability checker is constructed only when the CHROMECAST module is loaded;
            // otherwise castAvailable is false and no cast class is instantiated.
            boolean castAvailable = OptionalModule.CHROMECAST.isLoaded() ? new ChromecastAvailabilityChecker().isAvailable(context) : false;
            // Casting is only set up when the device allows it and the cast module is usable
            if (!restrictedDevice && castAvailable) {
                // The same castSessionHolder goes to both the session controller and the media
                // controller.
                CastSessionHolder castSessionHolder = new CastSessionHolder(scriptExecutor);
                CastSessionController castSessionController = new CastSessionController(castContext, mediaRouter, castSessionHolder, handler, lifecycleEventDispatcher, handlerSet.internalDispatchers.generalDispatcher, captionsRenderer, webView);
                CastMediaController castMediaController = new CastMediaController(castContext, castSessionHolder, handler, PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance(), new CaptionsJsonMapper(new CaptionJsonHelper()), handlerSet.internalDispatchers.castDispatcher, handlerSet.externalDispatchers.castDispatcher, handlerSet.internalDispatchers.adDispatcher, seekPlaylistDispatcher, handlerSet.internalDispatchers.playbackDispatcher, captionsLoader, webView, playWhenReadyState);
                // Adding the media controller before the provider loop puts it into the list every
                // provider receives.
                arrayList.add(castMediaController);
                castController = new CastController(castMediaController, castSessionController);
            } else {
                // Without casting, castController stays null and is passed as null to
                // PlaybackControllerImpl and PlayerEventHandler.
                castController = null;
            }
            PlayerConfigJsonHelper playerConfigJsonHelper = PlayerConfigJsonHelperFactory.providePlayerConfigJsonHelperInstance();
            // configureWebView supplies the webViewClient and sdkSecrets used by
            // PlayerEventHandler and PlayerPageLoader, plus the webResultHandler used by
            // PlayerEventHandler, so it has to run before both.
            WebViewSetup.WebViewComponents webViewComponents = WebViewSetup.configureWebView(webView, context, handler, handlerSet, errorEventRouter, handlerSet.eventHandlers.jsEventHandler, scriptExecutor);
            // One controller group is shared by every provider and by the IMA bridge.
            PlayerControllerGroup playerControllerGroup = new PlayerControllerGroup(handlerSet.internalDispatchers.generalDispatcher);
            // Capacity matches the three indexed providers built next.
            List<PlayerControllerEntry> providers = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                // The providers are built from identical arguments; the loop index 0, 1 or 2
                // passed to PlayerControllerBinder is what distinguishes them here.
                PlaybackController provider = ProviderFactory.createProvider(lifecycleEventDispatcher, handler, context, jwPlayerView, exoPlayerSetting, handlerSet, playerStateTracker, eventMessageDispatcher, errorEventRouter, inPlaylistTimedMetadataDispatcher, restrictedDevice, arrayList, jsEventSenderImpl, playerControllerGroup, seekPlaylistDispatcher, captionsLoader, offlineDelegate);
                // Binds provider i to the WebView; the binder reference is not kept.
                new PlayerControllerBinder(handler, provider, i, webView);
                providers.add(provider);
            }
            VolleyRequests volleyRequests = new VolleyRequests();
            // The tracker sees only the three bound providers, not the extra provider created
            // next.
            ActiveProviderTracker activeProviderTracker = new ActiveProviderTracker(providers, handler, webView);
            // A fourth provider, built with the same arguments, is given only to
            // PlayerEventHandler.
            PlaybackController extraProvider = ProviderFactory.createProvider(lifecycleEventDispatcher, handler, context, jwPlayerView, exoPlayerSetting, handlerSet, playerStateTracker, eventMessageDispatcher, errorEventRouter, inPlaylistTimedMetadataDispatcher, restrictedDevice, arrayList, jsEventSenderImpl, playerControllerGroup, seekPlaylistDispatcher, captionsLoader, offlineDelegate);
            // The OMID ad session controller is wired to the ad, viewability, fullscreen and
            // general dispatchers and gets a VastErrorTracker built on volleyRequests; its
            // reference is discarded.
            new OmidAdSessionController(jwPlayerView, PlayerVersion.getVersionName(), context.getApplicationContext(), handlerSet.internalDispatchers.adDispatcher, handlerSet.internalDispatchers.viewabilityDispatcher, handlerSet.internalDispatchers.fullscreenDispatcher, handlerSet.internalDispatchers.generalDispatcher, new VastErrorTracker(context, volleyRequests, lifecycleEventDispatcher), lifecycleEventDispatcher, new OmidSessionFactory(), new OmidPositionMapper(), new ClockProvider(), new PendingEventQueue(), playerApiHolder, new ObstructionMapper());
            // The same analytics object goes to PlayerEventHandler and to PlayerPageLoader.
            Analytics analytics = MediaStatusFactory.create(context);
            // Playback control is built on scriptExecutor and playerStateTracker and receives
            // castController, which may be null, and relatedController.
            PlaybackControllerImpl playbackController = new PlaybackControllerImpl(scriptExecutor, playerStateTracker, castController, relatedController);
            JsonSerializer jsonSerializer = new JsonSerializer();
            // The central event handler takes many components built above, including
            // extraProvider, activeProviderTracker and playbackController, so it has to be created
            // after all of them.
            PlayerEventHandler playerEventHandler = new PlayerEventHandler(context, lifecycleEventDispatcher, handler, webView, jwPlayerView, playerConfig, handlerSet.eventHandlers.jsEventHandler, handlerSet.internalDispatchers.playbackDispatcher, handlerSet.internalDispatchers.playlistDispatcher, handlerSet.internalDispatchers.castDispatcher, handlerSet.internalDispatchers.controlsDispatcher, handlerSet.internalDispatchers.generalDispatcher, handlerSet.internalDispatchers.relatedDispatcher, handlerSet.internalDispatchers.fullscreenDispatcher, handlerSet.externalDispatchers.fullscreenDispatcher, playerStateTracker, fullscreenController, playerApiHolder, analytics, webViewComponents.webViewClient, playerStateAdapter, errorEventRouter, weakContextHolder, androidLocalizedStrings, scriptExecutor, playerScriptCommands, jsEventSenderImpl, webViewComponents.sdkSecrets, playerConfigJsonHelper, webViewComponents.webResultHandler, controlsContainerView, relatedController, castController, activeProviderTracker, extraProvider, playbackController, jsonSerializer);
            // The placeholder view is used here only as an argument to PlayerImpl.
            PlaceholderVideoView placeholderVideoView = new PlaceholderVideoView(context, jwPlayerView, handler, playerStateTracker);
            // PlayerImpl gets errorEventRouter.errorListener rather than the router itself.
            PlayerImpl playerImpl = new PlayerImpl(context, lifecycleEventDispatcher, jwPlayerView, handler, playerStateTracker, exoPlayerSetting, handlerSet.internalDispatchers.adDispatcher, handlerSet.internalDispatchers.qualityDispatcher, handlerSet.internalDispatchers.fullscreenDispatcher, placeholderVideoView, errorEventRouter.errorListener, offlineDelegate);
            // Without the IMA module no ImaWebBridge or DaiNativePlugin is created.
            if (OptionalModule.IMA.isLoaded()) {
                // The content progress provider is built on activeProviderTracker.
                PlayerContentProgressProvider playerContentProgressProvider = new PlayerContentProgressProvider(activeProviderTracker);
                ImaSdkSettingsJsonHelper imaSdkSettingsJsonHelper = new ImaSdkSettingsJsonHelper();
                AdBreakJsonHelper adBreakJsonHelper = new AdBreakJsonHelper();
                // The ad WebView holder receives the running API level from Build.VERSION.SDK_INT.
                AdWebViewHolder adWebViewHolder = new AdWebViewHolder(viewGroup, Build.VERSION.SDK_INT);

                // ImaWebBridge and DaiNativePlugin share adManagerHolder, which was created from
                // scriptExecutor earlier.
                new ImaWebBridge(context, lifecycleEventDispatcher, webView, handler, scriptExecutor, viewGroup, playerContentProgressProvider, adWebViewHolder, playerImpl, playerEventHandler, playerStateTracker, handlerSet.internalDispatchers.controlsDispatcher, handlerSet.internalDispatchers.adDispatcher, imaSdkSettingsJsonHelper, adBreakJsonHelper, new AdsManagerFactory(), new PlaybackControllerFactory(), ImaSdkFactory.getInstance(), playerControllerGroup, adManagerHolder);
                ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper = new ImaDaiSettingsJsonHelper();
                // DaiNativePlugin is the only receiver of lifecycleOwner in this method.
                new DaiNativePlugin(viewGroup, webView, handler, context, lifecycleEventDispatcher, playerEventHandler, playbackController, scriptExecutor, new DaiAdsFactory(), handlerSet.internalDispatchers.playbackDispatcher, handlerSet.internalDispatchers.playlistDispatcher, handlerSet.internalDispatchers.castDispatcher, playerApiHolder, activeProviderTracker, imaDaiSettingsJsonHelper, handlerSet.internalDispatchers.generalDispatcher, adManagerHolder, lifecycleOwner);
            }
            // The VPAID layer controller is created whether or not the IMA module is loaded.
            new VpaidLayerController(webView, playerEventHandler, playbackController, handlerSet.internalDispatchers.adDispatcher, handlerSet.internalDispatchers.generalDispatcher);
            LicenseUtil licenseUtil = new LicenseUtil();
            XxteaCipher xxteaCipher = new XxteaCipher();
            IoUtils ioUtils = new IoUtils();
            ApplicationInfoJson applicationInfoJson = new ApplicationInfoJson();
            // The page loader gets the webViewClient and sdkSecrets from webViewComponents
            // together with the license, cipher, IO and application info helpers built just above.
            PlayerPageLoader playerPageLoader = new PlayerPageLoader(context, webView, webViewComponents.webViewClient, webViewComponents.sdkSecrets, analytics, licenseUtil, xxteaCipher, ioUtils, applicationInfoJson);
            // Only these four objects are returned; the others stay reachable only through the
            // objects that hold them.
            return new PlayerComponents(playerEventHandler, playerPageLoader, activeProviderTracker, playbackController);
        }
    }
}
