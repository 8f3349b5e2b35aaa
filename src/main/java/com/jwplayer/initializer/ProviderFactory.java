/*
 * Builds the per-provider playback stack. Each PlaybackController is assembled from its own
 * PlayerImpl, placeholder video view, time tracker and metadata helpers, and all of them are wired
 * to the dispatchers and handlers in one shared HandlerSet. createProviders repeats that three
 * times and binds each controller to the WebView by its index, while createProvider does the
 * wiring for a single controller. The caller's listener list is the other shared piece: every
 * build appends the metadata controller and then the controller itself, so the list must be
 * mutable and grows by two per controller.
 */
package com.jwplayer.initializer;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.jwplayer.providertracking.UrlResolver;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.analytics.ErrorEventRouter;
import com.longtailvideo.jwplayer.core.EventTracker;
import com.longtailvideo.jwplayer.player.PlaybackTimeTracker;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekPlaylistDispatcher;
import com.longtailvideo.jwplayer.eventparsers.EventHandlerFactory;
import com.longtailvideo.jwplayer.core.captions.CaptionsLoader;
import com.longtailvideo.jwplayer.playback.session.PlaybackController;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerBinder;
import com.longtailvideo.jwplayer.playback.session.PlayerControllerGroup;
import com.longtailvideo.jwplayer.metadata.events.EventMessageDispatcher;
import com.longtailvideo.jwplayer.metadata.events.InPlaylistMetadataController;
import com.longtailvideo.jwplayer.metadata.events.InPlaylistTimedMetadataDispatcher;
import com.longtailvideo.jwplayer.metadata.events.MetadataCueManager;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.PlayerImpl;
import com.longtailvideo.jwplayer.player.video.PlaceholderVideoView;
import com.longtailvideo.jwplayer.utils.localization.AndroidLocalizedStrings;

import java.util.ArrayList;
import java.util.List;

public final class ProviderFactory {
    private static final int providerCount = 3;

    /**
     * Returns three controllers in index order 0, 1, 2. They share every tracker, dispatcher,
     * provider manager and listener list passed in, and differ only in the objects made inside
     * createProvider. The WebView goes to the binder and not to the controllers.
     */
    private static List createProviders(
        LifecycleEventDispatcher lifecycleEventDispatcher,
        WebView webView,
        Handler handler,
        Context context,
        JWPlayerView jwPlayerView,
        ExoPlayerSettingImpl exoPlayerSettings,
        EventHandlerFactory.HandlerSet eventHandlingFactoryResults,
        PlayerStateTracker playerStateHandler,
        EventMessageDispatcher eventMessageMetadataController,
        ErrorEventRouter analyticsEventHandler,
        InPlaylistTimedMetadataDispatcher listenerManager,
        boolean isFireTv,
        List playerInitializationListeners,
        EventTracker eventTracker,
        PlayerControllerGroup providerManager,
        SeekPlaylistDispatcher internalOnlyEventDispatcher,
        CaptionsLoader captionsWebTrigger,
        OfflineDelegate offlineDelegate
    ) {
        List providers = new ArrayList<>(3);

        // The loop index becomes each controller's slot number in the binder below.
        for(int i = 0; i < 3; i++) {
            PlaybackController playerController =
                createProvider(
                    lifecycleEventDispatcher,
                    handler,
                    context,
                    jwPlayerView,
                    exoPlayerSettings,
                    eventHandlingFactoryResults,
                    playerStateHandler,
                    eventMessageMetadataController,
                    analyticsEventHandler,
                    listenerManager,
                    isFireTv,
                    playerInitializationListeners,
                    eventTracker,
                    providerManager,
                    internalOnlyEventDispatcher,
                    captionsWebTrigger,
                    offlineDelegate);
            // The binder gets the loop index as the slot and the WebView. The object is not kept,
            // so any link it makes must come from its constructor.
            new PlayerControllerBinder(handler, playerController, i, webView);
            providers.add(playerController);
        }

        return providers;
    }

    /**
     * Builds one controller. The player, video view, time tracker, cue manager, metadata
     * controller, caption converter and URL resolver made here belong to this controller alone;
     * everything passed in is shared with any other controller built from the same arguments.
     */
    public static PlaybackController createProvider(
        LifecycleEventDispatcher lifecycleEventDispatcher,
        Handler handler,
        Context context,
        JWPlayerView jwPlayerView,
        ExoPlayerSettingImpl exoPlayerSettings,
        EventHandlerFactory.HandlerSet eventHandlingFactoryResults,
        PlayerStateTracker playerStateHandler,
        EventMessageDispatcher eventMessageMetadataController,
        ErrorEventRouter analyticsEventHandler,
        InPlaylistTimedMetadataDispatcher listenerManager,
        boolean isFireTv,
        List playerInitializationListeners,
        EventTracker eventTracker,
        PlayerControllerGroup providerManager,
        SeekPlaylistDispatcher internalOnlyEventDispatcher,
        CaptionsLoader captionsWebTrigger,
        OfflineDelegate offlineDelegate
    ) {
        PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
        AndroidLocalizedStrings localizedStrings = new AndroidLocalizedStrings(context);
        // Seek events from the time tracker go to both the public and the internal seek
        // dispatcher, in that array order.
        SeekEventDispatcher[] seekEventDispatchers =
            new SeekEventDispatcher[]{
                eventHandlingFactoryResults.dispatchers.seekDispatcher,
                eventHandlingFactoryResults.internalDispatchers.seekDispatcher};
        // The time tracker also reports to the public time, playlist-item and error dispatchers,
        // and is handed to the controller rather than to PlayerImpl.
        PlaybackTimeTracker playbackTimeTracker =
            new PlaybackTimeTracker(handler,
                seekEventDispatchers,
                eventHandlingFactoryResults.dispatchers.timeDispatcher,
                eventHandlingFactoryResults.dispatchers.playlistItemDispatcher,
                eventHandlingFactoryResults.dispatchers.errorDispatcher);
        // The placeholder view gets the same state tracker that PlayerImpl and the controller use.
        PlaceholderVideoView videoView = new PlaceholderVideoView(context, jwPlayerView, handler, playerStateHandler);
        // The same cue manager instance goes to both the in-playlist metadata controller and the
        // PlaybackController, so both act on one object. It is fed by the public and internal
        // event-metadata dispatchers.
        MetadataCueManager metadataCueManager =
            new MetadataCueManager(eventHandlingFactoryResults.dispatchers.eventMetadataDispatcher, eventHandlingFactoryResults.internalDispatchers.eventMetadataDispatcher, eventHandlingFactoryResults.dispatchers.cueDispatcher, eventHandlingFactoryResults.dispatchers.errorDispatcher,
                eventHandlingFactoryResults.dispatchers.playlistItemDispatcher);
        InPlaylistMetadataController inPlaylistMetadataController =
            new InPlaylistMetadataController(eventHandlingFactoryResults.dispatchers.metadataDispatcher, eventHandlingFactoryResults.dispatchers.seekDispatcher, metadataCueManager,
                listenerManager, new com.longtailvideo.jwplayer.metadata.events.parsers.MetadataParser());
        // It is added before the controller, so for each provider it comes first in the listener
        // list.
        playerInitializationListeners.add(inPlaylistMetadataController);
        // PlayerImpl receives only the analytics router's errorReporter, not the whole router,
        // along with the time, buffer and quality dispatchers.
        PlayerImpl playerImpl =
            new PlayerImpl(context, lifecycleEventDispatcher, jwPlayerView, handler, playerStateHandler, exoPlayerSettings,
                eventHandlingFactoryResults.dispatchers.timeDispatcher, eventHandlingFactoryResults.dispatchers.bufferDispatcher, eventHandlingFactoryResults.dispatchers.qualityDispatcher, videoView, analyticsEventHandler.errorReporter, offlineDelegate);
        CaptionTextConverter captionTextConverter = new CaptionTextConverter();
        UrlResolver urlResolver = new UrlResolver();
        // The controller receives !isFireTv, so the flag it gets is true on every device except
        // Fire TV.
        PlaybackController playbackController =
            new PlaybackController(localizedStrings, lifecycleEventDispatcher, handler, playerImpl, playerStateHandler,
                eventHandlingFactoryResults.eventHandlers.playbackHandler, analyticsEventHandler, inPlaylistMetadataController, eventHandlingFactoryResults.eventHandlers.playlistHandler, eventHandlingFactoryResults.eventHandlers.mediaHandler,
                playlistItemJsonHelper, eventMessageMetadataController, !isFireTv, captionsWebTrigger, captionTextConverter, eventHandlingFactoryResults.dispatchers.captionsDispatcher,
                eventHandlingFactoryResults.internalDispatchers.captionsDispatcher, playbackTimeTracker, eventTracker, urlResolver, providerManager, internalOnlyEventDispatcher, metadataCueManager);
        // Added after its metadata controller. Three calls from createProviders leave six new
        // entries in the list, in pairs.
        playerInitializationListeners.add(playbackController);
        return playbackController;
    }
}
