/*
 * Drives one media item through the player controller and turns the player's callbacks into
 * provider events. init and setSource parse the playlist item and stage its URL, start position,
 * rate and caption tracks; play or load then reset the controller and call its load.
 * onPlayerPrepared later receives the MediaPlayer and attaches this object and a new
 * PlayerStateListener to it. The first ready state with play-when-ready set builds the quality
 * levels, audio tracks and sideloaded caption list on a fresh TrackSelector and
 * CaptionTrackManager. Timeline updates decide live and DVR mode, and that mode shapes the
 * position, duration and seek arithmetic; video size changes re-filter HLS audio groups and report
 * automatic quality switches. Decoder failures and live-window slips are retried by reloading,
 * other errors are mapped and reported, and lifecycle events set background flags, replay a
 * deferred play call, or release everything.
 */
package com.longtailvideo.jwplayer.playback.session;

import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;

import com.jwplayer.api.JWPlayerImpl;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.events.internal.PlayerEventType;
import com.jwplayer.events.internal.SeekRangeEvent;
import com.jwplayer.lifecycle.DestroyObserver;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.PauseObserver;
import com.jwplayer.lifecycle.ResumeObserver;
import com.jwplayer.providers.core.ProviderTracker;
import com.jwplayer.providertracking.SurfaceDestroyable;
import com.jwplayer.providertracking.UrlResolver;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionText;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.longtailvideo.jwplayer.analytics.ErrorEventRouter;
import com.longtailvideo.jwplayer.captions.SideloadedCaptions;
import com.longtailvideo.jwplayer.captions.quality.QualityLevelFactory;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.listeners.PlayerPreparedListener;
import com.longtailvideo.jwplayer.listeners.TimeEventSource;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.listeners.VideoListener;
import com.longtailvideo.jwplayer.metadata.events.EventMessageDispatcher;
import com.longtailvideo.jwplayer.metadata.events.InPlaylistMetadataController;
import com.longtailvideo.jwplayer.metadata.events.MetadataCueManager;
import com.longtailvideo.jwplayer.player.JsEventSender;
import com.longtailvideo.jwplayer.player.PlaybackState;
import com.longtailvideo.jwplayer.player.PlaybackTimeTracker;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.playback.captions.CaptionsLoader;
import com.longtailvideo.jwplayer.events.dispatch.CaptionsDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekPlaylistDispatcher;
import com.longtailvideo.jwplayer.playback.events.handlers.ListEventBridge;
import com.longtailvideo.jwplayer.playback.events.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.playback.events.handlers.QualityEventBridge;
import com.longtailvideo.jwplayer.eventparsers.ExceptionRegistry;
import com.longtailvideo.jwplayer.playback.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.player.ExoPlayerController;
import com.longtailvideo.jwplayer.player.MediaPlayer;
import com.longtailvideo.jwplayer.player.ModuleLoader;
import com.longtailvideo.jwplayer.player.PlayerController;
import com.longtailvideo.jwplayer.player.TrackSelector;
import com.longtailvideo.jwplayer.player.captions.CaptionTrackManager;
import com.longtailvideo.jwplayer.player.errors.PlayerError;
import com.longtailvideo.jwplayer.player.errors.PlayerExceptionMapper;
import com.longtailvideo.jwplayer.utils.CaptionsHelper;
import com.longtailvideo.jwplayer.utils.FormatUtils;
import com.longtailvideo.jwplayer.utils.localization.AndroidLocalizedStrings;
import com.longtailvideo.jwplayer.utils.localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A media provider that loads playlist items through the player controller and reports
 * playback state, tracks, captions and time to the provider event sender.
 */

public class PlaybackController extends ContentProgress
        implements
        SurfaceDestroyable,
        PauseObserver,
        ResumeObserver,
        DestroyObserver,
        JWPlayer.PlayerInitializationListener,
        TimeEventSource,
        PlayerEventListener,
        PlayerPreparedListener,
        VideoListener,
        TimelineListener {

    private static final String TAG = "c";

    /**
     * Value of the audio group when no HLS variant names one. In onVideoSizeChanged an empty group
     * means the audio tracks are not grouped, so all of them are offered.
     */
    private static final String EMPTY = "";
    /**
     * Null marker for "no group seen yet". A discovered group id is never null, so the first
     * onVideoSizeChanged after a reset or a new source always counts as entering a new group, even
     * when the id is empty.
     */
    private static final String NO_AUDIO_GROUP = null;
    private String currentAudioGroupId = NO_AUDIO_GROUP;

    /**
     * Shared "not set" value for the subtitles index and the start position, and the value checked
     * against the caption manager's selected track index.
     */
    private static final int UNSET = -1;
    /**
     * When DVR is on, positive seek targets below this many milliseconds snap to the live edge.
     * For example, seek(30) gives 30000 ms, which is under 60000, so toSeekPositionMs returns
     * defaultPositionMs.
     */
    private static final long LIVE_DVR_THRESHOLD_MS = 60000;
    /**
     * Starting and reset value of liveSeekTargetMs. onTimelineChanged treats it as "not yet
     * chosen" and replaces it with the seek range's default live position once DVR is detected.
     */
    private static final long LIVE_DEFAULT_OFFSET_MS = -25000;

    public MediaPlayer mediaPlayer;
    public JWPlayerImpl jwPlayer;

    /**
     * Index given to init; setSource compares it with the config's playlist index to decide
     * whether preloaded cues may bypass the waiting queue.
     */
    private int playlistIndex;
    /**
     * True when the item JSON carried an adType key; while set, seek-range events are not
     * dispatched.
     */
    private boolean isAdPlayback;

    /**
     * DVR means a live manifest whose window default position exceeds 120000 ms; it switches
     * position, duration and seek math to their negative, edge-relative forms.
     */
    private boolean isDvrEnabled;
    private boolean isLive;
    /**
     * Default position of timeline window 0, taken from the latest timeline; in DVR mode it serves
     * as the live edge.
     */
    private long defaultPositionMs;

    /**
     * Set once getPositionMs sees the player playing in DVR mode; cleared on every timeline change
     * and by resetPlaybackState.
     */
    private boolean liveDelayed;
    private SeekRange seekRange;

    /**
     * Last seek target in milliseconds. For live streams without DVR it is reported as the
     * position, so the reported time stays where the user last seeked.
     */
    private long liveSeekTargetMs;

    private float playbackRate;
    private float volumeLevel;
    private long startPositionMs;
    /**
     * Only CAPTIONS-kind tracks of the item, with file URLs passed through the resolver; handed to
     * every load call.
     */
    private List<Caption> captionTracks;

    /**
     * Starts true, is cleared by onPause, and is set again when the player becomes ready with
     * play-when-ready; BUFFERING is only reported while it is true.
     */
    private boolean isPlayRequested;
    private boolean isBackgrounded;
    /**
     * Ensures the item-loaded event is sent once per load; load() clears it.
     */
    private boolean hasStarted;
    private boolean muted;
    /**
     * Read and written only through the synchronized accessors below, because timeline and
     * position callbacks check it too.
     */
    private boolean preloading;
    /**
     * When false, seeks that land near the DVR live edge use an ordinary seekTo instead of
     * seekToLiveEdge.
     */
    private boolean liveButtonAccessible;

    /**
     * Set by seek and consumed by reportPosition, so one seeked event follows each seek once the
     * player is ready or has ended.
     */
    private boolean timeUpdatePending;

    /**
     * Holds play calls made while backgrounded without permission to play audio; onResume posts
     * only the newest one and drops the rest.
     */
    private List<Runnable> pendingRunnables = new ArrayList<>();

    private final PlayerController exoPlayerController;
    private final QualityEventBridge qualityEventHandler;

    private final PlaybackCallback playbackCallback;
    private final MetadataCueManager metadataCueParsedController;
    private InPlaylistMetadataController inPlaylistTimedMetadataController;
    private ListEventBridge metadataEventHandler;
    private EventMessageDispatcher eventMessageMetadataController;

    private TrackSelector trackSelector;
    /**
     * Kept from one prepared player to the next, so onPlayerPrepared can read the previously
     * selected caption label before replacing the manager.
     */
    private CaptionTrackManager captionsTrackState;

    private final PlaybackEventHandler playbackEventHandler;
    private final PlayerStateTracker playerStateHandler;
    private final LocalizedStrings localizedStrings;

    private final Handler mainHandler;

    private int subtitlesTrackIndex;
    private PlaylistItem playlistItem;
    private final PlaylistItemJsonHelper playlistItemJsonHelper;

    private CaptionsLoader captionsWebTrigger;
    private CaptionTextConverter captionTextConverter;

    private CaptionsDispatcher internalCaptionsEventDispatcher;
    private CaptionsDispatcher externalCaptionsEventDispatcher;
    private SeekPlaylistDispatcher internalOnlyEventDispatcher;

    /**
     * Counts reloads caused by decoder errors. onError allows three; onPlaybackReady resets the
     * count once playback actually starts.
     */
    private int retryCount = 0;

    /**
     * Created per prepared player and detached in reset.
     */
    private PlayerStateListener playerListener;
    private final PlaybackTimeTracker timeEventController;
    /**
     * play, and load when not preloading, register this controller with the group.
     */
    private ProviderTracker providerManagerRef;

    public PlaybackController(
            AndroidLocalizedStrings localizedStrings,
            LifecycleEventDispatcher lifecycleEventDispatcher,
            Handler mainHandler,

            ExoPlayerController exoPlayerController,
            PlayerStateTracker playerStateHandler,
            QualityEventBridge qualityEventHandler,
            ErrorEventRouter analyticsTracker,
            InPlaylistMetadataController inPlaylistTimedMetadataController,
            ListEventBridge metadataEventHandler,
            PlaybackEventHandler playbackEventHandler,
            PlaylistItemJsonHelper playlistItemJsonHelper,
            final EventMessageDispatcher eventMessageMetadataController,
            Boolean liveButtonAccessible,
            CaptionsLoader captionsWebTrigger,
            CaptionTextConverter captionTextConverter,
            CaptionsDispatcher internalCaptionsEventDispatcher,
            CaptionsDispatcher externalCaptionsEventDispatcher,
            final PlaybackTimeTracker timeEventController,
            JsEventSender eventTracker,
            final UrlResolver protocolRelativeUrlUtil,
            PlayerControllerGroup providerManager,
            SeekPlaylistDispatcher internalOnlyEventDispatcher,
            MetadataCueManager metadataCueParsedController
    ) {

        // eventSender, urlResolver and providerId are not declared in this class, so the methods
        // below use the ones inherited from ContentProgress, which receives the event sender and
        // URL resolver here.
        super(eventTracker, protocolRelativeUrlUtil);

        this.internalOnlyEventDispatcher = internalOnlyEventDispatcher;
        this.playerStateHandler = playerStateHandler;
        this.localizedStrings = localizedStrings;

        this.mainHandler = mainHandler;
        this.exoPlayerController = exoPlayerController;

        this.qualityEventHandler = qualityEventHandler;
        // The error router is stored as the playback callback, so the start, stop and error
        // notifications below reach it.
        this.playbackCallback = analyticsTracker;

        this.inPlaylistTimedMetadataController = inPlaylistTimedMetadataController;
        this.metadataEventHandler = metadataEventHandler;

        this.playbackEventHandler = playbackEventHandler;
        this.playlistItemJsonHelper = playlistItemJsonHelper;

        this.captionsWebTrigger = captionsWebTrigger;
        this.eventMessageMetadataController = eventMessageMetadataController;

        this.captionTextConverter = captionTextConverter;
        this.internalCaptionsEventDispatcher = internalCaptionsEventDispatcher;
        this.externalCaptionsEventDispatcher = externalCaptionsEventDispatcher;

        this.metadataCueParsedController = metadataCueParsedController;

        // A missing setting counts as accessible, so live-edge snapping stays enabled by default.
        if (liveButtonAccessible == null) {
            this.liveButtonAccessible = true;
        } else {
            this.liveButtonAccessible = liveButtonAccessible;
        }

        subtitlesTrackIndex = UNSET;
        playbackRate = 1.0f;
        volumeLevel = 1.0f;
        startPositionMs = UNSET;
        playlistIndex = 0;
        // Starting as true lets BUFFERING be reported during the first autoplay, before any ready
        // state has been seen.
        isPlayRequested = true;
        muted = false;

        // Marks that no live seek target has been chosen yet; see LIVE_DEFAULT_OFFSET_MS.
        liveSeekTargetMs = LIVE_DEFAULT_OFFSET_MS;

        this.timeEventController = timeEventController;
        // Registers for pause, resume and destroy; these drive isBackgrounded, the deferred play
        // replay and the final release.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Gives the time tracker a back-reference so it can poll this controller's position and
        // duration.
        this.timeEventController.mediaProvider = this;
        this.providerManagerRef = providerManager;
    }

    @Override
    public void onPlayerInitialized(JWPlayer jwPlayer) {
        // Keeps the implementation type, because play() calls allowsBackgroundAudio and
        // isInPictureInPictureMode on it and events are built with it; the cast assumes the
        // implementation class is passed.
        this.jwPlayer = (JWPlayerImpl) jwPlayer;
    }

    @Override
    public void destroySurface() {
        // Only detaches the rendering surface; the player and its state stay as they are.
        exoPlayerController.clearSurface();
    }

    @Override
    public void init(String playlistJSON, String id, int index) {

        // Cleared first so that a parse failure leaves no item instead of the previous one.
        playlistItem = null;

        try {
            JSONObject playlistItemJsonMap = new JSONObject(playlistJSON);
            playlistItem = playlistItemJsonHelper.parseJson(playlistItemJsonMap);

            // Decided from the raw JSON, not the parsed item. If the JSON cannot be parsed at all,
            // the previous flag value remains.
            isAdPlayback = playlistItemJsonMap.has("adType");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        providerId = id;
        playlistIndex = index;
    }

    @Override
    public void setSource(String jwPlayerUrl, String type, String playlistItemInfo, float seekTime, boolean preload, float rate) {
        super.setSource(jwPlayerUrl, type, playlistItemInfo, seekTime, preload, rate);

        currentAudioGroupId = NO_AUDIO_GROUP;

        // Without a config the current playlist index counts as 0.
        final int playlistIndex = jwPlayer.getConfig() == null ? 0 : jwPlayer.getConfig().getPlaylistIndex();

        //A preload call on the preloaded item in the playlist sets cuesReady to true and bypasses the cues waiting queue
        metadataCueParsedController.cuesReady = preload && this.playlistIndex == playlistIndex;

        String id = this.providerId;
        // The URL is resolved before storing, so loadSource later reads the final URL through
        // getMediaUrl.
        setMediaUrl(urlResolver.resolveUrl(jwPlayerUrl));
        playbackRate = rate;
        // Seconds become milliseconds: 12.5 gives 12500, and -1 means no start position (UNSET).
        startPositionMs = seekTime != -1 ? (int) (seekTime * 1000) : UNSET;

        // The item is parsed again from playlistItemInfo, replacing whatever init produced.
        playlistItem = null;
        try {
            playlistItem = playlistItemJsonHelper.parseJson(playlistItemInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (playlistItem != null) {
            List<Caption> tracks = new ArrayList<>();
            // Only caption-kind tracks are kept; each is rebuilt with a resolved file URL instead
            // of being mutated.
            for (Caption caption : playlistItem.getTracks()) {
                if (caption.getKind() == CaptionType.CAPTIONS) {
                    Caption newCaptionTrackWithUpdatedURLs = new Caption.Builder(caption).file(urlResolver.resolveUrl(caption.getFile())).build();
                    tracks.add(newCaptionTrackWithUpdatedURLs);
                }
            }
            // If parsing failed, this is skipped and captionTracks keeps the previous item's list.
            captionTracks = tracks;
        }

        // Preload state affects buffering reports, seek-range events and what play does first.
        setPreloading(preload); // Mark whether we're preloading or not
    }

    /**
     * Loads using the staged URL, content type and start position, with auto-play decided by the
     * caller.
     */
    private void loadSource(final boolean autoPlay) {
        String source = getMediaUrl();
        int type = getContentType();
        long position = startPositionMs;

        String id = providerId;
        // LOADING is sent before the load call, so the UI state changes before any player callback
        // arrives.
        eventSender.sendState(getProviderId(), PlaybackState.LOADING);
        // The prepared listener must be set before load so that onPlayerPrepared receives the
        // MediaPlayer the load creates.
        exoPlayerController.setPreparedListener((PlayerPreparedListener) this);

        exoPlayerController.load(source, autoPlay, position, true, type, playlistItem, playbackRate, captionTracks, isPreloading());
    }

    /**
     * Same sequence as loadSource, but the URL, content type and start position are passed in
     * instead of read from staged state.
     */
    private void loadMediaAt(String source, final boolean autoPlay, int type, long position) {

        String id = providerId;
        eventSender.sendState(getProviderId(), PlaybackState.LOADING);
        exoPlayerController.setPreparedListener((PlayerPreparedListener) this);

        exoPlayerController.load(source, autoPlay, position, true, type, playlistItem, playbackRate, captionTracks, isPreloading());
    }

    /**
     * Returns the controller to an unloaded state; the flag is passed through to the controller's
     * release.
     */
    private void reset(boolean reset) {
        // Clears live and DVR state, so the next timeline decides the mode again from scratch.
        resetPlaybackState();

        exoPlayerController.release(reset);

        // Re-registers this object after release so the next load still reports its player here.
        exoPlayerController.setPreparedListener(this);

        // Detaches every listener added in onPlayerPrepared, so the dropped player can no longer
        // call back into this controller.
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.getListeners().removeListener(this);
            mediaPlayer.getListeners().removeListener((PlayerEventListener) this);
            mediaPlayer.getListeners().removeVideoListener(this);
            mediaPlayer.getListeners().removeListener(playerListener);
            mediaPlayer.getListeners().removeCaptionsListener(this);
            mediaPlayer.getListeners().addListener((PlayerStateListener) null);     // This clears the player state handler.
            mediaPlayer = null;
        }

        // Together with the null audio group, this makes the next item start with no subtitle
        // choice and re-read its audio groups.
        subtitlesTrackIndex = -1;
        currentAudioGroupId = NO_AUDIO_GROUP;
    }

    //********************
    //     Listeners
    /*********************/

    @Override
    public void onPlayerPrepared(MediaPlayer mediaPlayer) {
        // Runs after a load completes. The player becomes the target of every control and getter,
        // which return defaults while it is null.
        this.mediaPlayer = mediaPlayer;

        // Only the ModuleLoader player feeds in-playlist timed metadata, so the controller is
        // reset and pointed at it.
        if (mediaPlayer instanceof ModuleLoader) {
            InPlaylistMetadataController controller = inPlaylistTimedMetadataController;
            ModuleLoader videoPlayer = (ModuleLoader) mediaPlayer;
            controller.reset();
            controller.player = videoPlayer;
        }

        // A new state listener is built for each player, bound to the current provider id and cue
        // manager.
        playerListener = new PlayerStateListener(this.mediaPlayer, eventSender, metadataEventHandler, eventMessageMetadataController, getProviderId(), jwPlayer, metadataCueParsedController);

        // The same object is added under several listener interfaces; reset removes them in turn.
        this.mediaPlayer.getListeners().addListener((PlayerEventListener) this);
        this.mediaPlayer.getListeners().addListener((TimelineListener) this);
        this.mediaPlayer.getListeners().addListener(inPlaylistTimedMetadataController);
        this.mediaPlayer.getListeners().addVideoListener(this);
        this.mediaPlayer.getListeners().addListener(playerListener);
        this.mediaPlayer.getListeners().addListener((PlayerEventListener) playerListener);
        this.mediaPlayer.getListeners().addListener(this);

        // Carries the caption choice across items. If the previous manager had "English" selected
        // at a valid index, that label is handed to the new manager; otherwise the localized "off"
        // label is used, including when the label is null.
        String offLabel = this.localizedStrings.getOff();
        String selectedCaptionsLabel = offLabel;
        if (this.captionsTrackState != null) {
            List<Caption> captions = this.captionsTrackState.captions;
            int captionIndex = this.captionsTrackState.currentTrackIndex;
            if(captionIndex >= 0 && captionIndex < captions.size()){
                selectedCaptionsLabel = captions.get(captionIndex).getLabel();
                if (selectedCaptionsLabel == null) {
                    selectedCaptionsLabel = offLabel;
                }
            }
        }

        // An index above 0 means a real track was active; selecting entry 0 first clears it on the
        // old manager.
        if (this.captionsTrackState != null && captionsTrackState.currentTrackIndex > 0) {
            // Clear selected track before we create a new one
            this.captionsTrackState.applyActiveTrack(0);
        }

        // The label computed above becomes the new manager's user-selected label, which
        // onPlaybackReady matches against the sideloaded captions.
        captionsTrackState = new CaptionTrackManager(localizedStrings, this.mediaPlayer, playbackEventHandler, captionsWebTrigger, selectedCaptionsLabel);
        trackSelector = new TrackSelector(this.mediaPlayer, eventSender, getProviderId(), captionsTrackState, localizedStrings, mainHandler);
        // The quality bridge is handed each new selector, so quality requests reach the current
        // player.
        if (qualityEventHandler != null) {
            qualityEventHandler.trackSelector = trackSelector;
        }

        // Applies the tracked mute state to the new player, saving its volume first if muting.
        mute(this.playerStateHandler.muted);

        eventSender.sendStartTimers(getProviderId());
    }

    private synchronized boolean isPreloading() {
        return preloading;
    }

    private synchronized void setPreloading(boolean preloading) {
        this.preloading = preloading;
    }

    /**
     * Stops the time tracker when paused, and starts it only when the player is both playing and
     * in the READY state.
     */
    private void syncTimeEvents(boolean isPaused) {

        MediaPlayer player = mediaPlayer;
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();

        if (isPaused) {
            timeEventController.stopTimer();
        }

        if (mediaPlayer.isPlaying() && playbackState == Player.STATE_READY) {
            timeEventController.startTimer();
        }
    }

    /**
     * Reacts to player state changes. Timer control comes first; then READY, BUFFERING and ENDED
     * each map to provider events.
     */
    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {

        MediaPlayer player = mediaPlayer;
        // Read from the player rather than from the argument, so the timer check uses the player's
        // current state.
        int currentState = player == null ? Player.STATE_IDLE : player.getPlaybackState();

        // The timer stops whenever playback is not wanted, even if the state is READY.
        if (!playWhenReady) {
            timeEventController.stopTimer();
        }

        if (mediaPlayer.isPlaying() && currentState == Player.STATE_READY) {
            timeEventController.startTimer();
        }

        if (playbackState == Player.STATE_READY) {
            onPlaybackReady(playWhenReady);
            // Only turns the flag on: a ready state with play-when-ready false keeps whatever
            // onPause or earlier states left.
            isPlayRequested = playWhenReady || isPlayRequested;
        } else if (playbackState == Player.STATE_BUFFERING && isPlayRequested && !isPreloading()) { // Only while autoplaying
            eventSender.sendState(getProviderId(), PlaybackState.BUFFERING);
        } else if (playbackState == Player.STATE_ENDED) {
            // A pending seek is reported before COMPLETE; cues held back are flushed and the timer
            // stops.
            reportPosition();
            reportComplete();
            metadataCueParsedController.flushPendingCues();
            timeEventController.stopTimer();
        }
    }

    //**************************
    //     Playback Start
    /**************************/

    private void onPlaybackReady(boolean playWhenReady) {
        // Called on every READY state. State events and the first-start work hang off the
        // play-when-ready flag.
        reportPosition();

        // PAUSED is only sent when the tracked state is already paused or buffering and playback
        // is not wanted.
        if (isPausedOrBuffering() && !playWhenReady) {
            eventSender.sendState(getProviderId(), PlaybackState.PAUSED);
        }

        String id = providerId;

        // item-loaded is sent once per load; later ready states after seeks skip it.
        if (!hasStarted) {
            hasStarted = true;
            eventSender.sendItemLoaded(getProviderId());
        }

        if (playWhenReady) {
            // Playback reached READY while playing, so earlier decoder retries are forgiven.
            retryCount = 0;

            //Playback has started successfully!
            metadataCueParsedController.cuesReady = true;
            for (MetadataCue cue : metadataCueParsedController.pendingCues) {
                metadataCueParsedController.dispatchCue(cue);
            }
            metadataCueParsedController.pendingCues.clear();

            playbackCallback.onPlaybackStop();

            // The selector was created in onPlayerPrepared; it is refreshed here in case the
            // player reference changed since.
            trackSelector.mediaPlayer = mediaPlayer;
            // Track setup runs once per selector. It is marked done only when video or audio
            // formats exist, so a READY state without them retries on the next READY.
            if (!trackSelector.initialized) {
                // Throughout this class, format group 0 is video, 1 is audio and 2 is captions.
                List<Format> videoTracks = mediaPlayer.getFormats(0);
                List<Format> audioTracks = mediaPlayer.getFormats(1);
                List<Format> captionTracks = mediaPlayer.getFormats(2);

                if (videoTracks.size() > 0 || audioTracks.size() > 0) {
                    if (!videoTracks.isEmpty()) {
                        // Send available quality levels.
                        List<QualityLevel> qualityLevels = new ArrayList<>();

                        // Auto is only offered when there is more than one video track.
                        if (videoTracks.size() > 1) {
                            // Add Auto
                            QualityLevel auto = new QualityLevel.Builder() // set params later
                                    .label(trackSelector.autoLabel)
                                    .build();
                            // Auto carries only a label; its size and bitrate are left unset.
                            qualityLevels.add(auto);
                        }

                        // Add discrete tracks.
                        for (int i = 0; i < videoTracks.size(); i++) {
                            Format track = videoTracks.get(i);
                            int roleFlags = track.roleFlags;

                            // skip trick-play tracks
                            if ((roleFlags & 0x4000) != 0)
                                continue;

                            int height = track.height;
                            int width = track.width;
                            // Bitrate is read through FormatUtils so it matches the comparison in
                            // onVideoSizeChanged.
                            int bitrate = FormatUtils.bitrateOf(track);

                            QualityLevel level = new QualityLevel.Builder()
                                    .width(width).height(height).bitrate(bitrate)
                                    .playlistPosition(i)
                                    .build();
                            qualityLevels.add(level);
                        }

                        // Sort by bitrate, highest first
                        Collections.sort(qualityLevels);
                        Collections.reverse(qualityLevels);

                        // Assign array indexes for updating track later
                        trackSelector.qualityLevels.clear();
                        // Each level gets a trackIndex equal to its position in the sorted list.
                        // After sorting, levels A, B and C get trackIndex 0, 1 and 2 in that
                        // order.
                        for (int i = 0; i < qualityLevels.size(); i++) {
                            QualityLevel oldLevel = qualityLevels.get(i);
                            QualityLevel newLevel = new QualityLevel.Builder(oldLevel)
                                    .trackIndex(i)
                                    .build();
                            trackSelector.qualityLevels.add(newLevel);
                        }
                        // The player's current video index picks the initial level reported below.
                        trackSelector.selectedIndices[0] = trackSelector.mediaPlayer.getSelectedTrackIndex(0);
                        LinkedList<QualityLevel> levels = trackSelector.qualityLevels;
                        // The whole sorted list, Auto included when present, is sent as JSON
                        // before the initial choice is applied.
                        trackSelector.eventSender.sendQualityLevels(trackSelector.providerId, trackSelector.qualityLevelHelper.toJsonArray(levels));
                        // An index outside the format list, or a negative one, falls back to a
                        // zero-sized level labelled "0".
                        if (trackSelector.selectedIndices[0] >= 0) {
                            if (trackSelector.selectedIndices[0] < videoTracks.size()) {
                                Format exoTrack = videoTracks.get(trackSelector.selectedIndices[0]);
                                QualityLevel level = trackSelector.createQualityLevel(exoTrack);
                                trackSelector.applyQualityLevel(true, level, "initial choice");
                            } else {
                                Log.e("TrackSelector", "Expected ExoPlayer initial track was not available. Defaulting");
                                QualityLevel level = QualityLevelFactory.createLabeledSizedLevel(0, 0, 0, "0");
                                trackSelector.applyQualityLevel(true, level, "initial choice");
                            }
                        } else {
                            QualityLevel level = QualityLevelFactory.createLabeledSizedLevel(0, 0, 0, "0");
                            trackSelector.applyQualityLevel(true, level, "initial choice");
                        }
                    } else {
                        // With no video formats, the zero-sized placeholder level is applied as
                        // the initial choice.
                        QualityLevel level = QualityLevelFactory.createLabeledSizedLevel(0, 0, 0, "0");
                        trackSelector.applyQualityLevel(true, level, "initial choice");
                    }

                    // Audio-only streams, HLS included, start at audio group 0 and publish every
                    // audio format.
                    if (videoTracks.size() == 0) {
                        // This block is inclusive of audio only HLS streams
                        trackSelector.audioGroupIndex = 0;
                        trackSelector.updateAudioTracks(audioTracks);
                    }

                    CaptionTrackManager captionTrackManager = trackSelector.captionTrackManager;
                    // The player re-reads its text tracks before they are scanned.
                    captionTrackManager.mediaPlayer.refreshCaptionTracks();
                    final String captionsLabelOff = captionTrackManager.localizedStrings.getOff();
                    final String captionsTitleUnknownCc = captionTrackManager.localizedStrings.getUnknownCc();
                    // The user counts as having chosen a track when the carried label exists and
                    // is not the "off" label.
                    boolean trackWasSelected = captionTrackManager.userSelectedLabel != null && !captionTrackManager.userSelectedLabel.equals(captionsLabelOff);
                    int numberOfDefaultTracks = 0;

                    // Scans caption formats in player order; the format index becomes the value
                    // stored in the track map.
                    for (int trackIndex = 0; trackIndex < captionTracks.size(); trackIndex++) {
                        Format sideloadedCaptionTrack = captionTracks.get(trackIndex);
                        Caption sideloadedCaption = SideloadedCaptions.fromFormat(sideloadedCaptionTrack, captionsTitleUnknownCc);
                        // skip missing, duplicate and manifest-included captions
                        if ((sideloadedCaption != null) && !captionTrackManager.captions.contains(sideloadedCaption) && !sideloadedCaption.isIncludedInManifest()) {
                            boolean isDefault = sideloadedCaption.isDefault();
                            boolean isUserSelected = captionTrackManager.userSelectedLabel.equals(sideloadedCaption.getLabel());

                            // The last closed-caption format seen wins the selected format index.
                            if (SideloadedCaptions.isClosedCaptionFormat(sideloadedCaptionTrack)) {
                                captionTrackManager.selectedFormatIndex = trackIndex;
                            }
                            // count number of default tracks
                            if (isDefault) {
                                numberOfDefaultTracks++;
                            }
                            if (captionTrackManager.captions.isEmpty()) {
                                // only initialize track if it will have another added
                                // create the off entry
                                Caption offTrack = new Caption.Builder().file("off").kind(CaptionType.CAPTIONS).label(captionsLabelOff).isDefault(false).build();

                                // The "off" entry always sits at index 0, so real captions start
                                // at index 1.
                                captionTrackManager.captions.add(offTrack);
                            }
                            captionTrackManager.captions.add(sideloadedCaption);

                            int captionIndex = captionTrackManager.captions.size() - 1;
                            // Maps the manager's list index to the player's format index: if the
                            // first accepted track is format 2, the list becomes [off, track], so
                            // index 1 maps to 2.
                            captionTrackManager.trackIndexMap.put(captionIndex, trackIndex);

                            // select the track the user had selected, or the default track if the user hasn't selected one
                            if (trackWasSelected && isUserSelected || (!trackWasSelected && isDefault)) {
                                captionTrackManager.currentTrackIndex = captionIndex;
                                captionTrackManager.selectedTrackIndex = trackIndex;
                            }
                        }
                    }
                    // The selection is only applied when some track is flagged default, even if a
                    // user-selected label matched.
                    if (numberOfDefaultTracks > 0) {
                        captionTrackManager.applyActiveTrack(captionTrackManager.currentTrackIndex);
                    }

                    // The ambiguity is reported as a warning only; loading continues.
                    if (numberOfDefaultTracks > 1) {
                        String err = "More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.";
                        captionTrackManager.playbackEventHandler.reportWarning(err, 386603);
                    }

                    // A list of size 1 would hold only the "off" entry, so nothing is announced.
                    if (captionTrackManager.captions.size() > 1) { // report only if we've got at least 1 actual caption track
                        List<Caption> captions = captionTrackManager.captions;
                        int index = captionTrackManager.currentTrackIndex;
                        captionTrackManager.captionsController.notifyCaptionsChanged(captions, index);
                    }

                    //send captions index
                    captionTrackManager.mediaPlayer.selectTrack(2, captionTrackManager.selectedTrackIndex);
                    if (captionTrackManager.selectedTrackIndex != UNSET) {
                        captionTrackManager.mediaPlayer.enableCaptions();
                    }

                    // Prevents the format scan from running again for this selector on later READY
                    // states.
                    trackSelector.initialized = true;
                }
            }
            // PLAYING is sent on every READY state with play-when-ready, not only the first.
            eventSender.sendState(getProviderId(), PlaybackState.PLAYING);
        }
    }

    /**
     * Reads the shared player-state tracker, not the MediaPlayer.
     */
    private boolean isPausedOrBuffering() {
        return (playerStateHandler.state == PlayerState.PAUSED || playerStateHandler.state == PlayerState.BUFFERING);
    }

    /**
     * Sends at most one seeked event per seek; a position of 42500 ms is reported as 42.5 seconds.
     */
    private void reportPosition() {
        if (timeUpdatePending) {
            timeUpdatePending = false;

            double seconds = getPositionMs() / 1000.0;
            String id = getProviderId();
            eventSender.sendSeeked(id, seconds);
        }
    }

    private void reportComplete() {
        String id = getProviderId();
        eventSender.sendState(id, PlaybackState.COMPLETE);
    }

    //**************************
    //     Error Handling
    /**************************/

    @Override
    public void onError(Exception error) {
        // Decides between silent reload and reporting: decoder failures and live-window slips
        // reload, everything else becomes an error event.
        error.printStackTrace();

        // Up to three reloads are tried for secure-decoder or codec errors; the fourth such error
        // falls through to normal reporting.
        if (retryCount < 3 && (isSecureDecoderRequired(error) || isCodecError(error))) {
            retryCount++;
            double currentPositionSeconds = playerStateHandler.position;
            this.reset(true);
            // The last tracked position in seconds becomes the start position, so the reload
            // resumes near where it failed.
            this.startPositionMs = (long) currentPositionSeconds * 1000;
            // Reloads without auto-play after the retry.
            this.loadSource(false);
            return;
        }

        // Behind-live-window errors jump back to the live window and reload with auto-play; these
        // retries are not counted.
        if (isBehindLiveWindow(error)) {
            mediaPlayer.seekToLiveWindow();
            this.reset(true);
            this.loadSource(true);
            return;
        }

        // Converts the exception into the key and code sent to the provider.
        PlayerError playerError = PlayerExceptionMapper.fromException(error);
        String id = getProviderId();
        ExceptionRegistry exceptionRegistry = playbackEventHandler.exceptionRegistry;
        int exceptionId;
        // The exception is stored under the registry's next id, and that id is sent with the
        // event: with nextId 4 it is stored at 4, 4 is sent, and nextId becomes 5; a null error
        // sends -1.
        if (error == null) {
            exceptionId = -1;
        } else {
            exceptionRegistry.exceptions.put(exceptionRegistry.nextId, error);
            exceptionId = exceptionRegistry.nextId++;
        }
        eventSender.sendError(id, playerError.exceptionKey, playerError.errorCode, exceptionId);
        // Analytics also receive the raw exception after the event is sent.
        playbackCallback.onPlaybackError(error);
    }

    //**************************
    //     Quality handling
    /**************************/

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // IF this is a ModuleLoader, let's extract HLS metadata for quality
        MediaPlayer exo = mediaPlayer;
        // Handles quality and audio-group changes, and only for the ModuleLoader player, which
        // exposes format lists and the exo player's current video format.
        if (exo instanceof ModuleLoader) {
            ModuleLoader videoPlayer = (ModuleLoader) exo;
            List<Format> videoTracks = videoPlayer.getFormats(0);

            int selectedVideoIndex = videoPlayer.getSelectedTrackIndex(0);

            // The current video format is the source for both the audio group and the resolution
            // match below.
            Format videoFormat = videoPlayer.exoPlayer.getVideoFormat();

            String audioGroupId = EMPTY;
            if (videoFormat != null && videoFormat.metadata != null && videoFormat.metadata.length() > 0) {
                // The labelled break stops at the first variant that names an audio group, across
                // all metadata entries.
                entries:
                for (int i = 0; i < videoFormat.metadata.length(); i++) {
                    if (videoFormat.metadata.get(i) instanceof HlsTrackMetadataEntry) {
                        HlsTrackMetadataEntry hlsMetadata = (HlsTrackMetadataEntry) videoFormat.metadata.get(i);
                        for (HlsTrackMetadataEntry.VariantInfo variantInfo : hlsMetadata.variantInfos) {
                            if (variantInfo.audioGroupId != null) {
                                audioGroupId = variantInfo.audioGroupId;
                                break entries;
                            }
                        }
                    }
                }
            }
            // check if we have entered a new AUDIO GROUP
            if (!audioGroupId.equals(currentAudioGroupId)) {
                // let's take out the existing audio group and use the new one.
                currentAudioGroupId = audioGroupId;

                // get formats and updateAudioTracks
                TrackSelector ts = trackSelector;
                // Runs only when the group differs from the last one seen. The audio list is
                // rebuilt from scratch and the audio group index goes back to 0.
                List<Format> audioTracks = ts.mediaPlayer.getFormats(1);
                ts.audioGroupIndex = 0;
                // An empty group with audio present means no grouping, so every audio format is
                // offered.
                if (audioGroupId.isEmpty() && audioTracks.size() > 0) { // no grouping, so these are all primary.
                    ts.updateAudioTracks(audioTracks);
                } else {
                    // Keeps audio formats whose HLS metadata names this group. Formats with a
                    // non-null but empty metadata list are dropped.
                    List<Format> filteredAudioTracks = new ArrayList<>();
                    for (Format track : audioTracks) {
                        if (track.metadata != null && track.metadata.length() > 0) {
                            for (int j = 0; j < track.metadata.length(); j++) {
                                if (track.metadata.get(j) instanceof HlsTrackMetadataEntry) {
                                    HlsTrackMetadataEntry caption = (HlsTrackMetadataEntry) track.metadata.get(j);
                                    if (caption.groupId != null && caption.groupId.equals(audioGroupId)) {
                                        filteredAudioTracks.add(track);
                                    }
                                }
                            }
                        } else if (track.metadata == null) { // tracks without metadata are always kept
                            filteredAudioTracks.add(track);
                        }
                    }
                    ts.updateAudioTracks(filteredAudioTracks);
                }
            }

            // Finds the first video format whose size and bitrate equal the playing format at an
            // index other than the one recorded as selected, then reports an automatic quality
            // switch and stops.
            for (int i = 0; i < videoTracks.size(); i++) {
                Format oldVideo = videoTracks.get(i);
                boolean isDifferentIndex = selectedVideoIndex != i;
                if (videoFormat != null && oldVideo.height == videoFormat.height && oldVideo.width == videoFormat.width &&
                        FormatUtils.bitrateOf(oldVideo) == FormatUtils.bitrateOf(videoFormat) && isDifferentIndex) {
                    // The player's selected index is updated before the level is applied, so later
                    // comparisons use the new index.
                    videoPlayer.selectedIndex = i;
                    QualityLevel level = trackSelector.createQualityLevel(videoFormat);
                    if (level != null) {
                        trackSelector.applyQualityLevel(true, level, VisualQualityEvent.Reason.AUTO.name());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Same scan as the inline loop in onVideoSizeChanged: returns the first variant's audio group,
     * or EMPTY.
     */
    private static String getAudioGroupId(Format videoFormat) {
        if (videoFormat != null && videoFormat.metadata != null && videoFormat.metadata.length() > 0) {
            for (int i = 0; i < videoFormat.metadata.length(); i++) {
                if (videoFormat.metadata.get(i) instanceof HlsTrackMetadataEntry) {
                    HlsTrackMetadataEntry fart = (HlsTrackMetadataEntry) videoFormat.metadata.get(i);
                    for (HlsTrackMetadataEntry.VariantInfo shart : fart.variantInfos) {
                        if (shart.audioGroupId != null) {
                            return shart.audioGroupId;
                        }
                    }
                }
            }
        }
        return EMPTY;
    }

    //**************************
    //     Timeline Management
    /**************************/

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        // If a timeline is empty that means that there isn't content being played and we should not try to fire or handle events.
        if (timeline.isEmpty()) {
            return;
        }

        // Only window 0 is read; every seek and live value below comes from that single window.
        Timeline.Window timelineWindow = new Timeline.Window();
        timeline.getWindow(0, timelineWindow);

        // getDurationMs returns C.TIME_UNSET when there's no duration
        if (timelineWindow.getDurationMs() > -9223372036854775807L) {
            // The seek range always starts at 0, the start of the live window.
            long longPos = 0L; // This is the start of live window
            defaultPositionMs = timelineWindow.getDefaultPositionMs();

            // For live streams the default position stands in as the duration. For example, a
            // default position of 180000 ms with a live window gives SeekRange(0, 180, 180).
            long duration = timelineWindow.isLive() ? timelineWindow.getDefaultPositionMs() : timelineWindow.getDurationMs();
            long durationInSeconds = duration / 1000;
            long end = defaultPositionMs / 1000;
            seekRange = new SeekRange(longPos, durationInSeconds, end);

            // While preloading, the range is computed but not announced; play() sends it later.
            if (!isPreloading()) {
                String id = getProviderId();
                eventSender.sendSeekableRangeChanged(id, seekRange.getStart(), seekRange.getEnd());
            }

            // Live status comes from the manifest, not the window, so progressive sources are
            // never live.
            isLive = isLiveManifest(manifest);
            // DVR needs a live window longer than two minutes
            isDvrEnabled = isLive && defaultPositionMs > 120000L;
            // Each timeline change restarts the DVR playing check in getPositionMs.
            liveDelayed = false;
            // The live seek target is initialized only once; after a user seek the target is kept
            // across timeline changes.
            if (isDvrEnabled && liveSeekTargetMs == LIVE_DEFAULT_OFFSET_MS) {
                liveSeekTargetMs = seekRange.getDefaultLivePosition() * 1000L;
            }

            // Ads and preloads do not publish their seek range internally.
            if (!isAdPlayback && !isPreloading()) {
                internalOnlyEventDispatcher.dispatch(PlayerEventType.SEEK_RANGE, new SeekRangeEvent(jwPlayer, seekRange));
            }
        }
    }

    //**************************
    //     Control & Getters
    /**************************/

    @Override
    public void play() {

        // Starts or resumes playback. It registers with the group and prepares the controller
        // before deciding between resuming and loading.
        String id = providerId;
        providerManagerRef.register(this);
        exoPlayerController.prepare();

        // Leaving preload notifies the callback and clears the flag, so buffering and seek-range
        // events flow again.
        if (isPreloading()) {
            stopTimeTracking();
            setPreloading(false);
        }
        // Re-sends the seek range withheld during preload, or sends it again on resume.
        if (seekRange != null && !isAdPlayback) {
            eventSender.sendSeekableRangeChanged(getProviderId(), seekRange.getStart(), seekRange.getEnd());
            internalOnlyEventDispatcher.dispatch(PlayerEventType.SEEK_RANGE, new SeekRangeEvent(jwPlayer, seekRange));
        }

        // Ensure autoplay is disabled if we're backgrounded and not allowed to play audio
        boolean isPlaying = !isBackgrounded || (jwPlayer.allowsBackgroundAudio() || jwPlayer.isInPictureInPictureMode());

        // isPlaying is false only when backgrounded without background audio or
        // picture-in-picture; the player is still started or loaded, but paused.
        if (mediaPlayer != null) {
            String id1 = providerId;
            // With an existing player, playback simply resumes; no reload happens.
            exoPlayerController.startPlayback();
            // Resume the player.
            mediaPlayer.setPlayWhenReady(isPlaying);
        } else {
            // Load media
            String id1 = providerId;
            exoPlayerController.startPlayback();
            // Without a player, this resets without the flag given to release by load and stop,
            // then loads with the computed auto-play choice.
            reset(false);
            loadSource(isPlaying);
        }

        // A play that could not start is queued, so onResume can retry it.
        if (!isPlaying) {
            pendingRunnables.add(this::play);
        }
    }

    @Override
    public void pause() {

        // With no player, nothing is sent and the call has no effect.
        if (mediaPlayer != null) {
            // Pause the player.
            mediaPlayer.setPlayWhenReady(false);
            eventSender.sendState(getProviderId(), PlaybackState.PAUSED);
        }
    }

    @Override
    public void load() {

        // Forces a fresh load without auto-play, even if a player already exists.
        String id = providerId;
        eventSender.sendState(getProviderId(), PlaybackState.LOADING);
        // A preloading controller does not register, and its time tracking is not touched.
        if (!isPreloading()) {
            stopTimeTracking();
            providerManagerRef.register(this);
        }
        // Clearing these makes the new load send item-loaded again and drop any seek reported
        // before.
        hasStarted = false;
        timeUpdatePending = false;
        String id1 = providerId;
        reset(true);
        loadSource(false);
    }

    @Override
    public void stop() {

        // Releases the player; the start position becomes 0, so the next load begins at the start.
        String id = providerId;
        reset(true);
        startPositionMs = 0;
    }

    @Override
    public void seek(final float seconds) {

        // Marks that the next ready state must send a seeked event with the new position.
        timeUpdatePending = true;
        long seekTargetMs = toSeekPositionMs(seconds);
        // The live edge is the window default position for DVR; otherwise it is derived from the
        // last live seek target.
        long liveEdgeMs = isDvrEnabled ? defaultPositionMs : toSeekPositionMs(liveSeekTargetMs / 1000L);
        long difference = Math.abs(seekTargetMs - liveEdgeMs);
        // Within one second counts as at the edge. For example, with DVR and defaultPositionMs
        // 180000, seek(179.5) gives 179500 ms, 500 ms from the edge, so it goes to seekToLiveEdge.
        boolean withinLiveEdge = difference < 1000;

        // Seeks are ignored until a player exists.
        if (mediaPlayer != null && seekTargetMs < Long.MAX_VALUE) {
            // Live-edge snapping needs DVR, a positive target, proximity to the edge and the live
            // button setting.
            if (isDvrEnabled && seconds > 0 && withinLiveEdge && liveButtonAccessible) {
                liveSeekTargetMs = defaultPositionMs;

                eventSender.sendSeeking(getProviderId());
                mediaPlayer.seekToLiveEdge();
            } else {
                eventSender.sendSeeking(getProviderId());
                // The player receives a non-negative position, and that position is remembered as
                // the new live seek target.
                long absPositionMs = Math.abs(seekTargetMs);
                mediaPlayer.seekTo(absPositionMs);
                liveSeekTargetMs = absPositionMs;
            }
        }
    }

    @Override
    public void setPlaybackRate(final float rate) {
        // Only the player changes here; the stored rate and the rate event update when the player
        // reports new parameters.
        if (mediaPlayer != null) {
            mediaPlayer.setPlaybackRate(rate);
        }
    }

    @Override
    public final synchronized void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Missing parameters put the player back to normal speed instead of reporting.
        if (playbackParameters == null) {
            setPlaybackRate(1.0f);
        } else {
            float speed = playbackParameters.speed;
            // The stored rate is reused by later loads.
            playbackRate = speed;
            reportPlaybackRate(speed);
        }
    }

    private void reportPlaybackRate(float playbackRate) {
        String id = getProviderId();
        eventSender.sendPlaybackRateChanged(id, playbackRate);
    }

    @Override
    public void setCurrentQuality(final int index) {
        // Group 0 is video; the index refers to the quality levels built in onPlaybackReady.
        trackSelector.selectTrack(0, index);
    }

    @Override
    public void setCurrentAudioTrack(final int index) {
        // Group 1 is audio.
        trackSelector.selectTrack(1, index);
    }

    @Override
    public void mute(final boolean muting) {

        // Ignored until a player exists; onPlayerPrepared re-applies the tracked mute state.
        if (mediaPlayer == null) return;

        boolean wasMuted = muted;
        muted = muting;
        if (muted) {
            // The volume is saved only on the change from unmuted to muted, so calling mute(true)
            // twice does not save 0 as the level to restore.
            if (!wasMuted) {
                volumeLevel = mediaPlayer.getVolume();
            }
            mediaPlayer.setVolume(0);
        } else {
            mediaPlayer.setVolume(volumeLevel);
        }
    }

    @Override
    public void volume(final float level) {

        // Ignored until a player exists.
        if (mediaPlayer == null) return;

        // The level is stored even while muted and applied when mute(false) restores it.
        volumeLevel = level;
        if (!muted) {
            mediaPlayer.setVolume(level);
        }

        eventSender.sendVolume(getProviderId(), level);
    }

    @Override
    public boolean isAudioFile() {
        // Counts as an audio file only when there are audio formats and neither video nor caption
        // formats.
        if (mediaPlayer == null) return false;

        List<Format> audioTracks = mediaPlayer.getFormats(1);
        List<Format> videoTracks = mediaPlayer.getFormats(0);
        List<Format> captionTracks = mediaPlayer.getFormats(2);

        return !audioTracks.isEmpty() && videoTracks.isEmpty() && captionTracks.isEmpty();
    }

    /**
     * Like isAudioFile, but caption formats do not matter.
     */
    public final boolean isAudioOnly() {
        if (mediaPlayer == null) return false;

        List<Format> audioTracks = mediaPlayer.getFormats(1);
        List<Format> videoTracks = mediaPlayer.getFormats(0);
        return !audioTracks.isEmpty() && videoTracks.isEmpty();
    }

    @Override
    public void setSubtitlesTrack(final int index) {
        // The index is stored even without a selector, though only a present selector acts on it.
        if (trackSelector != null) {
            trackSelector.selectTrack(2, index);
        }
        subtitlesTrackIndex = index;
    }

    @Override
    public final void setCaptionLocale(final Locale locale) {
        // Selects the first caption whose label appears inside the locale's display name: a
        // display name "English (United States)" matches a caption labelled "English".
        if (trackSelector != null) {
            CaptionTrackManager captionTrackManager = trackSelector.captionTrackManager;
            final String LABEL = locale.getDisplayName();
            for (int trackIndex = 0; trackIndex < captionTrackManager.captions.size(); trackIndex++) {
                Caption caption = captionTrackManager.captions.get(trackIndex);
                if (LABEL.contains(caption.getLabel())) {
                    captionTrackManager.selectTrack(trackIndex);
                    return;
                }
            }
            // When no label matches, only a warning is logged and the selection stays as it was.
            Log.w("JWPlayer", "Caption specified: " + locale + " (" + LABEL + ") is not listed in the current captions track");
        }
    }

    @Override
    public final synchronized long getPositionMs() {
        // Returns 0 with no player. DVR positions are negative offsets from the live edge, live
        // without DVR reports the last seek target, and anything else reports the player's
        // position.
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return 0L;
        }

        long position;

        // DVR positions are measured against a 40000 ms buffer behind the live edge.
        if (isDvrEnabled) {
            final long buffer = 40_000;

            // Current Offset from live edge
            long liveEdgeOffset = player.getLiveOffsetMs();
            // Current timeline position, in a growing timeline, it keeps growing
            long timelinePosition = player.getPositionMs();
            long timelineDuration = getDurationMs();

            boolean isPlaying = player.isPlaying();

            if (isPlaying && !liveDelayed) {
                liveDelayed = true;
            }

            boolean isCurrentlyPlaying;
            // Below 47000 ms offset the stream counts as at the edge, from 52000 ms it counts as
            // behind, and in between the player's playing flag decides.
            if (liveEdgeOffset < buffer + 7_000) {
                isCurrentlyPlaying = true;
            } else if (liveEdgeOffset >= buffer + 12_000) {
                isCurrentlyPlaying = false;
            } else { // between 47 and 52 seconds
                isCurrentlyPlaying = isPlaying;
            }

            if (isCurrentlyPlaying) {
                // At the edge the position is a fixed -20000 ms.
                position = -20_000L;
            } else {
                // Behind the edge the buffer is subtracted: an offset of 60000 ms gives -20000,
                // and an offset of 49000 ms while paused gives -9000.
                position = -(liveEdgeOffset - buffer);
            }
        } else if (isLive) {
            // Live seek position stays at the seek location.
            position = liveSeekTargetMs;
        } else {
            // Video on demand uses the player's position as is.
            position = player.getPositionMs();
        }

        return position;
    }

    @Override
    public final synchronized long getDurationMs() {

        // Returns 0 with no player.
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            long durationMs;

            //Live without DVR has a fixed duration of -1 second
            if (isLive && !isDvrEnabled) {
                // A fixed -1000 ms marks live without DVR.
                durationMs = -1000L;
            } else if (isDvrEnabled) {
                //Otherwise, if DVR is enabled, then duration is the seekableEnd
                durationMs = player.getDurationMs() * -1;
            } else {
                durationMs = player.getDurationMs();
            }
            return durationMs;
        }

        return 0L;
    }

    @Override
    public final synchronized long getBufferedPositionMs() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            return player.getPositionMs();
        }
        return 0L;
    }

    @Override
    public int getBufferPercentage() {
        // Returns 0 with no player; otherwise the player's own percentage.
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            return player.getBufferPercentage();
        }
        return 0;
    }

    //**************************
    //     Lifecycle Events
    /**************************/

    @Override
    public void onPause() {
        // Backgrounding stops BUFFERING reports and makes play() defer playback unless audio may
        // continue.
        isPlayRequested = false;
        isBackgrounded = true;
    }

    @Override
    public void onResume() {
        // Clearing the flag first lets the replayed play() start playback.
        isBackgrounded = false;
        if (!pendingRunnables.isEmpty()) {
            // Only the latest deferred play is posted to the main handler; older entries are
            // dropped with the clear.
            Runnable latestAutoplay = pendingRunnables.get(pendingRunnables.size() - 1);
            mainHandler.post(latestAutoplay);
            pendingRunnables.clear();
        }
    }

    @Override
    public void onDestroy() {
        // A lifecycle destroy uses the same release path as an explicit destroy.
        destroy();
    }

    @Override
    public void destroy() {
        String id = providerId;
        // Releases the player and detaches the listeners, then stops the time tracker.
        reset(true);
        timeEventController.stopTimer();
    }

    @Override
    public final void setPositionMs(final long milliseconds) {
        // Seeks at once when a player exists. Otherwise the seek is retried every 200 ms until
        // onPlayerPrepared supplies one.
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.seekTo(milliseconds);
        } else {
            mainHandler.postDelayed(() -> seekWhenReady(milliseconds), 200);
        }
    }

    /**
     * Re-posts itself every 200 ms with no retry limit while the player is still null.
     */
    private void seekWhenReady(long milliseconds) {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.seekTo(milliseconds);
        } else {
            mainHandler.postDelayed(() -> seekWhenReady(milliseconds), 200);
        }
    }

    //**************************
    //     Internal Getters
    /**************************/

    @Override
    public final PlayerController getPlayerController() {
        // Exposes the controller this object loads through.
        return exoPlayerController;
    }

    /**
     * Returns a TimeEvent representing the current position of playback
     *
     * @return TimeEvent
     */
    @Override
    public final TimeEvent getTimeEvent() {
        // Returns null until a player exists.
        if (mediaPlayer == null) {
            return null;
        }

        long currentTime = getPositionMs();
        long duration = getDurationMs();

        // Milliseconds become seconds, so a DVR position of -20000 ms appears as -20.0.
        return new TimeEvent(jwPlayer, currentTime / 1000.0, duration / 1000.0);
    }

    /**
     * Turns a seek request in seconds into the target in milliseconds, using DVR, negative-offset
     * and clamping rules.
     */
    private long toSeekPositionMs(float positionSeconds) {

        long positionMs = (long) (positionSeconds * 1000.0f);
        long durationMs = getDurationMs();

        // DVR cases: negative values count back from the edge, small positive values snap to the
        // edge, and larger values are capped at the edge.
        if (isDvrEnabled) {
            if (positionMs < 0) {
                // The window default position is the span. When it is not positive, the absolute
                // duration is used, since DVR duration is negative.
                long duration = defaultPositionMs;

                if (duration <= 0) {
                    duration = Math.abs(durationMs);
                }
                // relative negative seeking
                return Math.max(0, Math.min(positionMs + duration, duration));
            } else if (positionMs > 0 && positionMs < LIVE_DVR_THRESHOLD_MS) {
                // snap to live edge
                return defaultPositionMs;
            }
            // For example, seek(100) with edge 180000 gives 100000, and seek(200) gives 180000.
            return Math.min(positionMs, defaultPositionMs);
        } else if (positionMs < 0) {
            // relative negative seeking
            return durationMs + positionMs;
        }
        // Without DVR, -10 seconds on a 600000 ms item gives 590000, and 700 seconds is capped at
        // 600000.
        return Math.min(positionMs, durationMs);
    }

    /**
     * Clears live and DVR state; the live seek target goes back to its "not chosen" value.
     */
    private void resetPlaybackState() {
        isDvrEnabled = false;
        isLive = false;
        defaultPositionMs = 0;
        liveSeekTargetMs = LIVE_DEFAULT_OFFSET_MS;
        liveDelayed = false;
    }

    private void startTimeTracking() {
        playbackCallback.onPlaybackStop();
    }

    /**
     * Called from play when leaving preload and from load when not preloading; it forwards to the
     * callback's onPlaybackStart.
     */
    private void stopTimeTracking() {
        playbackCallback.onPlaybackStart();
    }
    //**************************
//     Listeners
	/**************************/

    @Override
    public final void onCues(CueGroup cueGroup) {
        // The cues are converted once, and the same list is sent in separate events to the
        // internal and external dispatchers.
        List<CaptionText> convertedCues = captionTextConverter.convertCues(cueGroup.cues);

        internalCaptionsEventDispatcher.dispatch(
                CaptionsEventType.CAPTION_TEXT,
                new CaptionTextEvent(jwPlayer, convertedCues)
        );

        externalCaptionsEventDispatcher.dispatch(
                CaptionsEventType.CAPTION_TEXT,
                new CaptionTextEvent(jwPlayer, convertedCues)
        );
        // The raw cues are also passed to the captions monitor after dispatch.
        CaptionsHelper.captionsMonitor(cueGroup.cues);
    }

    private static boolean isLiveManifest(Object manifest) {
        // HLS counts as live when its media playlist has no end tag, DASH when its manifest is
        // dynamic; any other manifest is not live.
        if (manifest instanceof HlsManifest) {
            return !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
        } else if (manifest instanceof DashManifest) {
            return ((DashManifest) manifest).dynamic;
        }
        return false;
    }

    private static boolean isBehindLiveWindow(Exception e) {
        // Only source errors are checked, and the whole cause chain is searched for a
        // behind-live-window exception.
        if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_SOURCE) {
            Throwable cause = ((ExoPlaybackException) e).getSourceException();
            while (cause != null) {
                if (cause instanceof BehindLiveWindowException) {
                    return true;
                }
                cause = cause.getCause();
            }
        }
        return false;
    }

    private static boolean isSecureDecoderRequired(Exception e) {
        // Only renderer errors are checked. The first decoder initialization failure in the chain
        // decides the result through its secure-decoder flag.
        if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_RENDERER) {
            Throwable cause = ((ExoPlaybackException) e).getRendererException();
            while (cause != null) {
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    return ((MediaCodecRenderer.DecoderInitializationException) cause).secureDecoderRequired;
                }
                cause = cause.getCause();
            }
        }
        return false;
    }

    private static boolean isCodecError(Exception e) {
        // Only unexpected errors are checked; any MediaCodec exception in the cause chain counts
        // as a codec error.
        if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_UNEXPECTED) {
            Throwable cause = ((ExoPlaybackException) e).getUnexpectedException();
            while (cause != null) {
                if (cause instanceof MediaCodec.CodecException) {
                    return true;
                }
                cause = cause.getCause();
            }
        }
        return false;
    }

    /**
     * The cast assumes the current player is a ModuleLoader.
     */
    private ModuleLoader getVideoPlayer() {
        return (ModuleLoader) mediaPlayer;
    }

    @Override
    public final void onProgressReset() {}

    @Override
    public void onFirstFrameRendered() {}

    /**
     * Receives playback start, stop and error notifications; the constructor fills it with the
     * error router.
     */
    public interface PlaybackCallback {
        void onPlaybackStart();

        void onPlaybackError(Exception e);

        void onPlaybackStop();
    }

}
