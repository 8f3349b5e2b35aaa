/*
 * Builds the whole set of objects that carry player events out of a WebView: for each event
 * category, one handler bridge plus a pair of dispatchers. createEventHandlers makes each pair on
 * the shared UI Handler and passes it, internal first and external second, to the bridge that
 * reads that category's WebView messages. It then wraps the bridges in EventHandlers and each side
 * of the pairs in its own EventDispatchers, all inside a HandlerSet. Building EventHandlers also
 * appends every bridge to the caller's init-listener list in a fixed order. The playback, metadata
 * and seek dispatchers take the internal playlist and ad dispatchers, so those two pairs must be
 * built first.
 */
package com.longtailvideo.jwplayer.eventparsers;

import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.jwplayer.pub.api.JWPlayer;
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
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.webbridge.events.handlers.EventHandlerBridge;
import com.longtailvideo.jwplayer.webbridge.events.handlers.ExtensibleEventHandler;
import com.longtailvideo.jwplayer.webbridge.events.handlers.ListEventBridge;
import com.longtailvideo.jwplayer.webbridge.events.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.webbridge.events.handlers.PluginEventBridge;
import com.longtailvideo.jwplayer.webbridge.events.handlers.QualityEventBridge;
import com.longtailvideo.jwplayer.webbridge.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.AudioEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.BufferEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.CastEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.ControlsEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.DispatchableEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.PipEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.RelatedEvent;
import com.longtailvideo.jwplayer.webbridge.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.SeekEventType;
import com.longtailvideo.jwplayer.webbridge.events.types.ViewabilityEvent;
import com.longtailvideo.jwplayer.webbridge.events.types.VolumeEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder of static members only: the three nested container types and the single factory method
 * that fills them.
 */
public final class EventHandlerFactory
{
    /**
     * The result of one createEventHandlers call. For every category, the internal dispatcher sits
     * at index 0 and the external one at index 1 of the array handed to that category's bridge, so
     * both sides see the same parsed events.
     */
    public static final class HandlerSet
    {
        /**
         * The bridges that receive WebView messages, with the init-listener registration already
         * done as a side effect of building them.
         */
        public final EventHandlers eventHandlers;
        /**
         * Dispatchers taken from index 0 of each category's pair.
         */
        public final EventDispatchers internalDispatchers;
        /**
         * Dispatchers taken from index 1 of each category's pair; same categories and field layout
         * as internalDispatchers.
         */
        public final EventDispatchers externalDispatchers;

        /**
         * Stores the three references as given and does no checks, so a null argument stays null
         * in the final field.
         */
        public HandlerSet(EventHandlers eventHandlers, EventDispatchers internalDispatchers,
                EventDispatchers externalDispatchers)
        {
            this.eventHandlers = eventHandlers;
            this.internalDispatchers = internalDispatchers;
            this.externalDispatchers = externalDispatchers;
        }
    }

    // Identify instances of Event Dispatcher collections by their meaning
    public static final class EventDispatchers
    {
        /** Dispatchers for ad events. */
        public final AdEventDispatcher advertisingDispatcher;

        /** Dispatchers for playlist events. */
        public final PlaylistEventDispatcher playlistDispatcher;

        /** Dispatchers for playback events. */
        public final VideoPlayerEventDispatcher playbackDispatcher;

        /** Dispatchers for audio events. */
        public final AudioEventDispatcher audioDispatcher;

        /** Dispatchers for buffer change events. */
        public final BufferChangeDispatcher bufferDispatcher;

        /** Dispatchers for captions events. */
        public final CaptionsDispatcher captionsDispatcher;

        /** Dispatchers for controls events. */
        public final ControlsDispatcher controlsDispatcher;

        /** Dispatchers for metadata events. */
        public final MetaEventDispatcher metadataDispatcher;

        /** Dispatchers for quality events. */
        public final LevelsEventDispatcher qualityDispatcher;

        /** Dispatchers for related events. */
        public final RelatedPluginEventDispatcher relatedDispatcher;

        /** Dispatcher for picture-in-picture events. */
        public final PipEventDispatcher pipDispatcher;

        /** Dispatcher for seek events. */
        public final SeekEventDispatcher seekDispatcher;

        /** Dispatcher for viewable state events */
        public final ViewableEventDispatcher viewabilityDispatcher;

        /** Dispatcher for volume change events */
        public final AudioEventDispatcher2 volumeDispatcher;

        /** Dispatcher for setup events */
        public final SetupReadyDispatcher generalDispatcher;

        /** Dispatcher for resize events */
        public final FullscreenEventDispatcher resizeDispatcher;

        /** Dispatcher for casting events */
        public final CastDispatcher castDispatcher;

        /**
         * The parameters are positional, but each has its own dispatcher type, so passing two
         * dispatchers in the wrong order fails to compile rather than silently crossing
         * categories.
         */
        public EventDispatchers(
                AdEventDispatcher advertisingEventDispatcher,
                PlaylistEventDispatcher playlistEventDispatcher,
                VideoPlayerEventDispatcher playbackEventDispatcher,
                AudioEventDispatcher audioEventDispatcher,
                BufferChangeDispatcher bufferEventDispatcher,
                CaptionsDispatcher captionsEventDispatcher,
                ControlsDispatcher controlsEventDispatcher,
                MetaEventDispatcher metadataEventDispatcher,
                LevelsEventDispatcher qualityEventDispatcher,
                RelatedPluginEventDispatcher relatedEventDispatcher,
                PipEventDispatcher pipEventDispatcher,
                SeekEventDispatcher seekEventDispatcher,
                ViewableEventDispatcher viewabilityEventDispatcher,
                AudioEventDispatcher2 volumeEventDispatcher,
                SetupReadyDispatcher generalEventDispatcher,
                FullscreenEventDispatcher resizeEventDispatcher,
                CastDispatcher castingEventDispatcher
        )
        {
            // Plain one-to-one assignment; these objects are the same instances that were handed
            // to the bridges, not copies.
            advertisingDispatcher = advertisingEventDispatcher;
            playlistDispatcher = playlistEventDispatcher;
            playbackDispatcher = playbackEventDispatcher;
            audioDispatcher = audioEventDispatcher;
            bufferDispatcher = bufferEventDispatcher;
            captionsDispatcher = captionsEventDispatcher;
            controlsDispatcher = controlsEventDispatcher;
            metadataDispatcher = metadataEventDispatcher;
            qualityDispatcher = qualityEventDispatcher;
            relatedDispatcher = relatedEventDispatcher;
            pipDispatcher = pipEventDispatcher;
            seekDispatcher = seekEventDispatcher;
            viewabilityDispatcher = viewabilityEventDispatcher;
            volumeDispatcher = volumeEventDispatcher;
            generalDispatcher = generalEventDispatcher;
            resizeDispatcher = resizeEventDispatcher;
            castDispatcher = castingEventDispatcher;
        }
    }

    /**
     * Typed view of the bridges built by createEventHandlers, plus the list of the ones that are
     * extensible. The constructor takes mostly raw EventHandlerBridge arguments and assigns them
     * to generically typed fields, so the event-type parameter is not checked at the call site.
     */
    public static final class EventHandlers
    {
        /** Handles ad events fired by the WebView. */
        public final EventHandlerBridge<AdvertisingEventType> advertisingEventHandler;

        /** Handles playlist events fired by the WebView. */
        public final EventHandlerBridge<PlaylistEventType> playlistEventHandler;

        /** Handles playback events fired by the WebView. */
        public final PlaybackEventHandler playbackEventHandler;

        /** Handles WebView messages about audio. */
        public final EventHandlerBridge<AudioEventType> audioEventHandler;

        /** Handles WebView messages about buffer changes. */
        public final EventHandlerBridge<BufferEventType> bufferEventHandler;

        /** Handles WebView messages about captions. */
        public final EventHandlerBridge<CaptionsEventType> captionsEventHandler;

        /** Handles WebView messages about controls. */
        public final EventHandlerBridge<ControlsEventType> controlsEventHandler;

        /** Handles WebView messages about metadata. */
        public final ListEventBridge metadataEventHandler;

        /** Handles WebView messages about quality. */
        public final QualityEventBridge qualityEventHandler;

        /** Handles WebView messages involving related media. */
        public final EventHandlerBridge<RelatedEvent> relatedEventHandler;

        /** Handles WebView messages involving picture-in-picture. */
        public final EventHandlerBridge<PipEventType> pipEventHandler;

        /** Handles seek information from the WebView. */
        public final EventHandlerBridge<SeekEventType> seekEventHandler;

        /** Handles state changes about how viewable the player currently is. */
        public final EventHandlerBridge<ViewabilityEvent> viewabilityEventHandler;

        /** Handles state changes about the player's volume. */
        public final EventHandlerBridge<VolumeEventType> volumeEventHandler;

        /** Handles general setup-related events from the player. */
        public final EventHandlerBridge<GeneralEventType> generalEventHandler;

        /** Handles changes in the player's resize state. */
        public final EventHandlerBridge<ResizeEventType> resizeEventHandler;

        /** Handles changes in the player's cast state. */
        public final EventHandlerBridge<CastEventType> castEventHandler;

        // All handlers, in the order they are registered as init listeners
        private List<EventHandlerBridge<? extends DispatchableEventType>> handlers = new ArrayList();
        /**
         * The subset of the registered handlers that implement ExtensibleEventHandler, in the same
         * order they were added to the handlers list. It is fixed once the constructor finishes.
         */
        public final List<ExtensibleEventHandler> dispatchableHandlers;

        /**
         * Besides storing the fields, this constructor mutates initListenerArray by appending all
         * 17 handlers. Building a second EventHandlers with the same list appends them again,
         * giving duplicate registrations. The parameter is a raw ArrayList, so the element type of
         * what is appended is not checked here.
         */
        public EventHandlers(
                EventHandlerBridge advertisingEventHandler,
                EventHandlerBridge playlistEventHandler,
                PlaybackEventHandler playbackEventHandler,
                EventHandlerBridge audioEventHandler,
                EventHandlerBridge bufferEventHandler,
                EventHandlerBridge captionsEventHandler,
                EventHandlerBridge controlsEventHandler,
                ListEventBridge metadataEventHandler,
                QualityEventBridge qualityEventHandler,
                PluginEventBridge relatedEventHandler,
                EventHandlerBridge pipEventHandler,
                EventHandlerBridge seekEventHandler,
                EventHandlerBridge viewabilityEventHandler,
                EventHandlerBridge volumeEventHandler,
                EventHandlerBridge generalEventHandler,
                EventHandlerBridge resizeEventHandler,
                EventHandlerBridge castEventHandler,
                ArrayList initListenerArray
        )
        {
            this.advertisingEventHandler = advertisingEventHandler;
            this.playlistEventHandler = playlistEventHandler;
            this.playbackEventHandler = playbackEventHandler;
            this.audioEventHandler = audioEventHandler;
            this.bufferEventHandler = bufferEventHandler;
            this.captionsEventHandler = captionsEventHandler;
            this.controlsEventHandler = controlsEventHandler;
            this.metadataEventHandler = metadataEventHandler;
            this.qualityEventHandler = qualityEventHandler;
            this.relatedEventHandler = relatedEventHandler;
            this.pipEventHandler = pipEventHandler;
            this.seekEventHandler = seekEventHandler;
            this.viewabilityEventHandler = viewabilityEventHandler;
            this.volumeEventHandler = volumeEventHandler;
            this.generalEventHandler = generalEventHandler;
            this.resizeEventHandler = resizeEventHandler;
            this.castEventHandler = castEventHandler;

            // Filled inside the loop below and only then published to the final field, so the
            // field is never seen half-built.
            ArrayList dispatchableHandlers = new ArrayList();

            // Collect event handlers
            handlers.add(advertisingEventHandler);
            // The order of these adds sets the order of entries in initListenerArray and in
            // dispatchableHandlers. Advertising comes first and cast comes last. Reordering them
            // changes which listener is notified first during player initialization.
            handlers.add(playlistEventHandler);
            handlers.add(playbackEventHandler);
            handlers.add(audioEventHandler);
            handlers.add(bufferEventHandler);
            handlers.add(captionsEventHandler);
            handlers.add(controlsEventHandler);
            handlers.add(metadataEventHandler);
            handlers.add(qualityEventHandler);
            handlers.add(relatedEventHandler);
            handlers.add(pipEventHandler);
            handlers.add(seekEventHandler);
            handlers.add(viewabilityEventHandler);
            handlers.add(volumeEventHandler);
            handlers.add(generalEventHandler);
            handlers.add(resizeEventHandler);
            handlers.add(castEventHandler);

            // Register every handler as an init listener and keep the extensible ones
            for (EventHandlerBridge<? extends DispatchableEventType> handler : handlers) {
                // Every handler goes into the caller's list, whether or not it is extensible.
                initListenerArray.add(handler);
                // Handlers that are not ExtensibleEventHandler are only registered as init
                // listeners and are left out of dispatchableHandlers.
                if (handler instanceof ExtensibleEventHandler) {
                    dispatchableHandlers.add((ExtensibleEventHandler) handler);
                }
            }

            // Assigned last, after the loop has finished filtering.
            this.dispatchableHandlers = dispatchableHandlers;
        }
    }

    /**
     * Each call creates fresh dispatchers and bridges, so calling it twice gives two independent
     * sets and appends twice to initListenerArray. Several bridges below are built with a
     * no-argument Android Handler, which binds to the calling thread's Looper and throws if that
     * thread has none. This method must therefore run on a Looper thread.
     */
    public static HandlerSet createEventHandlers(WebView webView, Handler uiHandler, ArrayList<JWPlayer.PlayerInitializationListener> initListenerArray)
    {
        final AdEventDispatcher internalAdDispatcher = new AdEventDispatcher(uiHandler);
        final AdEventDispatcher externalAdDispatcher = new AdEventDispatcher(uiHandler);
        // Internal goes at index 0 and external at index 1. The same layout is used for every
        // category below, and HandlerSet relies on it to split the pairs into its two
        // EventDispatchers.
        final AdEventDispatcher[] adEventDispatchers = { internalAdDispatcher, externalAdDispatcher };
        // Generic bridge path: a bridge name, a parser or mapper for the JSON payload, the
        // event-type enum class for the category, and the dispatcher pair to forward to.
        EventHandlerBridge advertisingEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "AdvertisingEventHandler", new AdvertisingEventMapper(), AdvertisingEventType.class, adEventDispatchers);

        // The playlist pair is created before the playback, metadata and seek dispatchers, which
        // take internalPlaylistDispatcher as a constructor argument.
        final PlaylistEventDispatcher internalPlaylistDispatcher = new PlaylistEventDispatcher(uiHandler);
        final PlaylistEventDispatcher externalPlaylistDispatcher = new PlaylistEventDispatcher(uiHandler);
        final PlaylistEventDispatcher[] playlistEventDispatchers = { internalPlaylistDispatcher, externalPlaylistDispatcher };
        // The playlist mapper receives a playlist-item JSON helper from
        // PlaylistItemJsonHelperFactory.
        EventHandlerBridge playlistEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "PlaylistEventHandler", new PlaylistEventMapper(PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance()), PlaylistEventType.class, playlistEventDispatchers);

        // Needs the playlist and ad dispatchers already built above. Both playback dispatchers
        // receive internalPlaylistDispatcher and internalAdDispatcher.
        final VideoPlayerEventDispatcher internalPlaybackDispatcher = new VideoPlayerEventDispatcher(uiHandler, internalPlaylistDispatcher, internalAdDispatcher);
        final VideoPlayerEventDispatcher externalPlaybackDispatcher = new VideoPlayerEventDispatcher(uiHandler, internalPlaylistDispatcher, internalAdDispatcher);
        final VideoPlayerEventDispatcher[] playbackEventDispatchers = { internalPlaybackDispatcher, externalPlaybackDispatcher };
        // The exception registry and event factory are created here for the playback bridge alone;
        // no other bridge receives them.
        final ExceptionRegistry exceptionRegistry = new ExceptionRegistry();
        final ExceptionEventFactory exceptionEventFactory = new ExceptionEventFactory();
        // Built directly rather than through EventBridgeFactory. It takes both a new Handler on
        // the calling thread and the UI handler, along with the exception factory and registry.
        final PlaybackEventHandler playbackEventHandler = new PlaybackEventHandler(
                new Handler(),
                uiHandler,
                webView,
                "PlaybackEventHandler",
                exceptionEventFactory,
                playbackEventDispatchers,
                exceptionRegistry
        );

        final AudioEventDispatcher internalAudioDispatcher = new AudioEventDispatcher(uiHandler);
        final AudioEventDispatcher externalAudioDispatcher = new AudioEventDispatcher(uiHandler);
        final AudioEventDispatcher[] audioEventDispatchers = { internalAudioDispatcher, externalAudioDispatcher };
        // Audio-track messages are parsed by AudioTracksEventParser and delivered to both audio
        // dispatchers.
        EventHandlerBridge audioEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "AudioEventHandler", new AudioTracksEventParser(), AudioEventType.class, audioEventDispatchers);

        final BufferChangeDispatcher internalBufferDispatcher = new BufferChangeDispatcher(uiHandler);
        final BufferChangeDispatcher externalBufferDispatcher = new BufferChangeDispatcher(uiHandler);
        final BufferChangeDispatcher[] bufferChangeDispatchers = { internalBufferDispatcher, externalBufferDispatcher };
        // Buffer changes follow the same generic path, with BufferChangeEventParser as the parser.
        EventHandlerBridge bufferEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "BufferEventHandler", new BufferChangeEventParser(), BufferEventType.class, bufferChangeDispatchers);

        final CaptionsDispatcher internalCaptionsDispatcher = new CaptionsDispatcher(uiHandler);
        final CaptionsDispatcher externalCaptionsDispatcher = new CaptionsDispatcher(uiHandler);
        final CaptionsDispatcher[] captionsEventDispatchers = { internalCaptionsDispatcher, externalCaptionsDispatcher };
        // Captions messages use CaptionsEventParser and the CaptionsEventType enum.
        EventHandlerBridge captionsEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "CaptionsEventHandler", new CaptionsEventParser(), CaptionsEventType.class, captionsEventDispatchers);

        final ControlsDispatcher internalControlsDispatcher = new ControlsDispatcher(uiHandler);
        final ControlsDispatcher externalControlsDispatcher = new ControlsDispatcher(uiHandler);
        final ControlsDispatcher[] controlsEventDispatchers = { internalControlsDispatcher, externalControlsDispatcher };
        // Controls messages use ControlsEventParser and the ControlsEventType enum.
        EventHandlerBridge controlsEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "ControlsEventHandler", new ControlsEventParser(), ControlsEventType.class, controlsEventDispatchers);

        // Like the playback pair, both metadata dispatchers are given the internal playlist and ad
        // dispatchers, so they depend on those being created first.
        final MetaEventDispatcher internalMetaDispatcher = new MetaEventDispatcher(uiHandler, internalPlaylistDispatcher, internalAdDispatcher);
        final MetaEventDispatcher externalMetaDispatcher = new MetaEventDispatcher(uiHandler, internalPlaylistDispatcher, internalAdDispatcher);

        final MetaEventDispatcher[] metaEventDispatchers = { internalMetaDispatcher, externalMetaDispatcher };

        // A ListEventFactory is created only for the metadata bridge below.
        final ListEventFactory listEventFactory = new ListEventFactory();
        // Built directly as a ListEventBridge with its own new Handler on the calling thread,
        // rather than through EventBridgeFactory.
        final ListEventBridge metadataEventHandler = new ListEventBridge(
                new Handler(),
                uiHandler,
                webView,
                "MetadataEventHandler",
                listEventFactory,
                metaEventDispatchers );

        final LevelsEventDispatcher internalQualityDispatcher = new LevelsEventDispatcher(uiHandler);
        final LevelsEventDispatcher externalQualityDispatcher = new LevelsEventDispatcher(uiHandler);
        final LevelsEventDispatcher[] levelsEventDispatchers = { internalQualityDispatcher, externalQualityDispatcher };
        // A QualityEventMapper is created only for the quality bridge below.
        final QualityEventMapper qualityEventMapper = new QualityEventMapper();
        // The quality bridge is constructed directly, like the playback and metadata bridges, and
        // also gets a new Handler on the calling thread.
        final QualityEventBridge qualityEventHandler = new QualityEventBridge(
                new Handler(),
                uiHandler,
                webView,
                "QualityEventHandler",
                qualityEventMapper,
                levelsEventDispatchers
        );

        final RelatedPluginEventDispatcher internalRelatedPluginDispatcher = new RelatedPluginEventDispatcher(uiHandler);
        final RelatedPluginEventDispatcher externalRelatedPluginDispatcher = new RelatedPluginEventDispatcher(uiHandler);
        final RelatedPluginEventDispatcher[] relatedEventDispatchers = { internalRelatedPluginDispatcher, externalRelatedPluginDispatcher };
        // This calls the helper factory a second time, separately from the call for the playlist
        // mapper.
        final PluginEventFactory factory = new PluginEventFactory(PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance());
        // A PluginEventBridge typed to RelatedEvent. It receives the enum class, the plugin event
        // factory and the dispatcher pair, and the trailing "related" string is passed to the
        // bridge as is.
        final PluginEventBridge<RelatedEvent> relatedEventHandler = new PluginEventBridge<>(
                new Handler(),
                uiHandler,
                webView,
                "RelatedEventHandler",
                RelatedEvent.class,
                factory,
                relatedEventDispatchers,
                "related"
        );

        final PipEventDispatcher internalPipDispatcher = new PipEventDispatcher(uiHandler);
        final PipEventDispatcher externalPipDispatcher = new PipEventDispatcher(uiHandler);
        final PipEventDispatcher[] pipEventDispatchers = { internalPipDispatcher, externalPipDispatcher };
        // Picture-in-picture messages go through PipEventMapper to both PiP dispatchers.
        EventHandlerBridge pipEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "PipEventHandler", new PipEventMapper(), PipEventType.class, pipEventDispatchers);

        // Seek dispatchers are the third kind that takes the internal playlist and ad dispatchers,
        // after playback and metadata.
        final SeekEventDispatcher internalSeekDispatcher = new SeekEventDispatcher(uiHandler, internalPlaylistDispatcher, internalAdDispatcher);
        final SeekEventDispatcher externalSeekDispatcher = new SeekEventDispatcher(uiHandler, internalPlaylistDispatcher, internalAdDispatcher);
        final SeekEventDispatcher[] seekEventDispatchers = { internalSeekDispatcher, externalSeekDispatcher };
        EventHandlerBridge seekEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "SeekEventHandler", new SeekEventMapper(), SeekEventType.class, seekEventDispatchers);

        final ViewableEventDispatcher internalViewableEventDispatcher = new ViewableEventDispatcher(uiHandler);
        final ViewableEventDispatcher externalViewableEventDispatcher = new ViewableEventDispatcher(uiHandler);
        final ViewableEventDispatcher[] viewableEventDispatchers = { internalViewableEventDispatcher, externalViewableEventDispatcher };
        // Viewability uses ViewabilityEventMapper, with ViewabilityEvent as the enum class.
        EventHandlerBridge viewabilityEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "ViewabilityEventHandler", new ViewabilityEventMapper(), ViewabilityEvent.class, viewableEventDispatchers);

        final AudioEventDispatcher2 internalVolumeDispatcher = new AudioEventDispatcher2(uiHandler);
        final AudioEventDispatcher2 externalVolumeDispatcher = new AudioEventDispatcher2(uiHandler);
        final AudioEventDispatcher2[] volumeEventDispatchers = { internalVolumeDispatcher, externalVolumeDispatcher };
        // Volume messages use VolumeEventMapper and are dispatched through the
        // AudioEventDispatcher2 pair.
        EventHandlerBridge volumeEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "VolumeEventHandler", new VolumeEventMapper(), VolumeEventType.class, volumeEventDispatchers);

        final SetupReadyDispatcher internalGeneralDispatcher = new SetupReadyDispatcher(uiHandler);
        final SetupReadyDispatcher externalGeneralDispatcher = new SetupReadyDispatcher(uiHandler);
        final SetupReadyDispatcher[] generalEventDispatchers = { internalGeneralDispatcher, externalGeneralDispatcher };
        // General setup messages are parsed by InitEventParser. It only builds events for READY
        // and SETUP_ERROR and returns null for any other general type.
        EventHandlerBridge generalEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "GeneralEventHandler", new InitEventParser(), GeneralEventType.class, generalEventDispatchers);

        final FullscreenEventDispatcher internalResizeDispatcher = new FullscreenEventDispatcher(uiHandler);
        final FullscreenEventDispatcher externalResizeDispatcher = new FullscreenEventDispatcher(uiHandler);
        final FullscreenEventDispatcher[] resizeEventDispatchers = { internalResizeDispatcher, externalResizeDispatcher };
        // Resize messages use ResizeEventMapper and go to the fullscreen dispatcher pair.
        EventHandlerBridge resizeEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "ResizeEventHandler", new ResizeEventMapper(), ResizeEventType.class, resizeEventDispatchers);

        final CastDispatcher internalCastDispatcher = new CastDispatcher(uiHandler);
        final CastDispatcher externalCastDispatcher = new CastDispatcher(uiHandler);
        final CastDispatcher[] castEventDispatchers = { internalCastDispatcher, externalCastDispatcher };
        // Cast messages use CastEventParser; this is the last bridge and the last entry registered
        // as an init listener.
        EventHandlerBridge castEventHandler = EventBridgeFactory.createEventBridge(uiHandler, webView, "CastEventHandler", new CastEventParser(), CastEventType.class, castEventDispatchers);

        // Constructing EventHandlers inside this expression is what appends the bridges to
        // initListenerArray, so the caller's list has already changed by the time this method
        // returns. The two EventDispatchers calls list the same categories in the same order, one
        // with the internal dispatchers and one with the external ones.
        return new HandlerSet(
                new EventHandlers(advertisingEventHandler,
                        playlistEventHandler,
                        playbackEventHandler,
                        audioEventHandler,
                        bufferEventHandler,
                        captionsEventHandler,
                        controlsEventHandler,
                        metadataEventHandler,
                        qualityEventHandler,
                        relatedEventHandler,
                        pipEventHandler,
                        seekEventHandler,
                        viewabilityEventHandler,
                        volumeEventHandler,
                        generalEventHandler,
                        resizeEventHandler,
                        castEventHandler,
                        initListenerArray),
                new EventDispatchers(
                        internalAdDispatcher,
                        internalPlaylistDispatcher,
                        internalPlaybackDispatcher,
                        internalAudioDispatcher,
                        internalBufferDispatcher,
                        internalCaptionsDispatcher,
                        internalControlsDispatcher,
                        internalMetaDispatcher,
                        internalQualityDispatcher,
                        internalRelatedPluginDispatcher,
                        internalPipDispatcher,
                        internalSeekDispatcher,
                        internalViewableEventDispatcher,
                        internalVolumeDispatcher,
                        internalGeneralDispatcher,
                        internalResizeDispatcher,
                        internalCastDispatcher),
                new EventDispatchers(
                        externalAdDispatcher,
                        externalPlaylistDispatcher,
                        externalPlaybackDispatcher,
                        externalAudioDispatcher,
                        externalBufferDispatcher,
                        externalCaptionsDispatcher,
                        externalControlsDispatcher,
                        externalMetaDispatcher,
                        externalQualityDispatcher,
                        externalRelatedPluginDispatcher,
                        externalPipDispatcher,
                        externalSeekDispatcher,
                        externalViewableEventDispatcher,
                        externalVolumeDispatcher,
                        externalGeneralDispatcher,
                        externalResizeDispatcher,
                        externalCastDispatcher));
    }
}
