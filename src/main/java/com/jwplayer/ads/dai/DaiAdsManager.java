/*
 * Connects the IMA dynamic ad insertion SDK to the player. The constructor subscribes to lifecycle
 * events and to playlist-item, first-frame and time events. initialize then prepares SDK settings,
 * a stream display container over the ad UI view and an ads loader. requestStream sends a live or
 * VOD stream request, and onAdsManagerLoaded attaches this object to the resulting stream manager
 * and starts it. Ad events then update the ad-break flag, reach DaiEventHandler with ad-position
 * extras and redraw cue markers on the player; a load error hands the fallback URL to the caller's
 * callback. App pause and resume become synthetic PAUSED and RESUMED ad events while a break is
 * running.
 */
package com.jwplayer.ads.dai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;
import com.jwplayer.lifecycle.OnPauseObserver;
import com.jwplayer.lifecycle.OnResumeObserver;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.player.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.player.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.player.events.types.SeekEventType;
import com.longtailvideo.jwplayer.player.WebPlayerApi;
import com.longtailvideo.jwplayer.captions.markers.AdMarkerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DaiAdsManager implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, AdsLoader.AdsLoadedListener, OnDestroyObserver, OnPauseObserver, OnResumeObserver, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnTimeListener {
    private static final String PLAYER_TYPE = "DAISamplePlayer";
    private final DaiEventHandler eventTracker;

    private ImaSdkSettings sdkSettings;
    private final ImaSdkFactory sdkFactory;
    private final Context context;
    private final ViewGroup adUiContainer;
    private StreamDisplayContainer displayContainer;
    private AdsLoader adsLoader;
    private StreamManager streamManager;
    private DaiStreamPlayer streamPlayer;
    /**
     * Set by requestStream and cleared after the first error response, so the fallback is
     * delivered at most once per request through this field.
     */
    private StreamCallback streamCallback;
    private WebPlayerApi webPlayer;
    /**
     * The plain content URL given to requestStream; onAdError returns it to the caller in place of
     * the ad-stitched stream.
     */
    private String fallbackUrl;
    private final String adPositionKey;
    private final String emptyString;
    private Logger logger;
    private final EventDispatcher<PlaybackEventType> playbackEventDispatcher;
    private final EventDispatcher<PlaylistEventType> playlistEventDispatcher;
    private final EventDispatcher<SeekEventType> seekEventDispatcher;
    private List<View> friendlyObstructions;
    /**
     * True between AD_BREAK_STARTED and AD_BREAK_ENDED; reset to false whenever the stream manager
     * is torn down. It gates the lifecycle pause and resume handling.
     */
    private boolean adPlaying;
    /**
     * The last ad event that passed the filter in onAdEvent, excluding AD_PROGRESS; used to drop
     * repeated playback-state events. Null until the first event and after destroy.
     */
    private AdEvent lastAdEvent;
    /**
     * Latest time event from the player; processExtras reads its position to find the current cue
     * point and returns null until one has arrived.
     */
    private TimeEvent timeEvent;

    public DaiAdsManager(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, DaiStreamPlayer streamPlayer, Logger logger, WebPlayerApi webPlayer, EventDispatcher<PlaybackEventType> internalPlaybackEventDispatcher, EventDispatcher<PlaylistEventType> internalPlaylistEventDispatcher, EventDispatcher<SeekEventType> internalSeekEventDispatcher, ViewGroup adUiContainer, List<View> friendlyAdObstructions, ImaSdkSettings setting, DaiEventHandler daiEventTracker, ImaSdkFactory imaSdkFactory) {
        this.adPositionKey = "adposition";
        this.emptyString = "";
        this.adPlaying = false;
        this.lastAdEvent = null;
        this.context = context;
        this.webPlayer = webPlayer;
        this.playbackEventDispatcher = internalPlaybackEventDispatcher;
        this.playlistEventDispatcher = internalPlaylistEventDispatcher;
        this.seekEventDispatcher = internalSeekEventDispatcher;
        this.adUiContainer = adUiContainer;
        this.sdkSettings = setting;
        this.sdkFactory = imaSdkFactory;
        this.streamPlayer = streamPlayer;
        this.logger = logger;
        this.eventTracker = daiEventTracker;
        this.friendlyObstructions = friendlyAdObstructions;
        // Lifecycle callbacks can arrive before initialize; onPause and onResume then do nothing,
        // because adPlaying starts false.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        this.registerForPlayerEvents();
    }

    public final void initialize() {
        this.createAdsLoader();
    }

    private void createAdsLoader() {
        // With no caller settings, fresh ones are made with the device locale as language,
        // lowercased under Locale.US so the result does not depend on the default locale; a device
        // locale of en_US gives "en_us".
        if (this.sdkSettings == null) {
            this.sdkSettings = this.sdkFactory.createImaSdkSettings();
            this.sdkSettings.setLanguage(this.context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }

        // Caller settings whose language is null or empty also receive the device locale; a
        // non-empty language is kept as given.
        if (this.sdkSettings.getLanguage() == null || this.sdkSettings.getLanguage().isEmpty()) {
            this.sdkSettings.setLanguage(this.context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }

        // The player type is written on every call, including on settings the caller passed in.
        this.sdkSettings.setPlayerType(PLAYER_TYPE);
        // onAdEvent later reads content progress through this container's video stream player,
        // which is the stream player given here.
        this.displayContainer = ImaSdkFactory.createStreamDisplayContainer(this.adUiContainer, this.streamPlayer);
        // Each friendly view is registered as a video-controls overlay; a null list skips the
        // step.
        if (this.friendlyObstructions != null) {
            for (View obstruction : this.friendlyObstructions) {
                this.displayContainer.registerVideoControlsOverlay(obstruction);
            }
        }

        this.adsLoader = this.sdkFactory.createAdsLoader(this.context, this.sdkSettings, this.displayContainer);
    }

    private void registerAdListeners() {
        // Removing before adding keeps this object from being registered twice when requestStream
        // runs repeatedly on the same loader.
        this.adsLoader.removeAdErrorListener(this);
        this.adsLoader.removeAdsLoadedListener(this);
        this.adsLoader.addAdErrorListener(this);
        this.adsLoader.addAdsLoadedListener(this);
    }

    private StreamRequest createStreamRequest(ImaDaiSettings settings) {
        this.registerAdListeners();
        StreamRequest request = null;
        // An asset key selects a live request and wins over VOD ids; a VOD request needs both the
        // CMS id and the video id. With neither, the method returns null, and requestStream still
        // passes that null to the loader.
        if (settings.getAssetKey() != null) {
            request = this.sdkFactory.createLiveStreamRequest(settings.getAssetKey(), settings.getApiKey());
        } else if (settings.getCmsId() != null && settings.getVideoId() != null) {
            request = this.sdkFactory.createVodStreamRequest(settings.getCmsId(), settings.getVideoId(), settings.getApiKey());
        }

        if (request != null) {
            // Any stream type other than DASH, including null, is requested as HLS.
            if (settings.getStreamType() == ImaDaiSettings.StreamType.DASH) {
                request.setFormat(StreamRequest.StreamFormat.DASH);
            } else {
                request.setFormat(StreamRequest.StreamFormat.HLS);
            }

            if (settings.getAdTagParameters() != null) {
                request.setAdTagParameters(settings.getAdTagParameters());
            }
        }

        return request;
    }

    @Override
    public final void onDestroy() {
        this.destroy();
    }

    @Override
    public final void onAdError(AdErrorEvent event) {
        this.eventTracker.onAdError(event);
        this.log(String.format("Error: %s\n", event.getError().getMessage()));
        this.log("Playing fallback Url\n");
        // The callback receives the fallback URL with false and -1 and is then cleared, so a
        // second error for the same request does not call it again.
        if (this.streamCallback != null) {
            this.streamCallback.OnDAIStreamResponse(new DaiResponse(this.fallbackUrl, false, -1));
            this.streamCallback = null;
        }
    }

    @Override
    public final void onTime(TimeEvent event) {
        this.timeEvent = event;
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        // Progress is read before filtering, so it is fetched even for events that are then
        // dropped.
        VideoProgressUpdate videoProgressUpdate = this.displayContainer.getVideoStreamPlayer().getContentProgress();
        // Skip repeated playback state events and STARTED/RESUMED following one another
        if (this.lastAdEvent == null || (event.getType() != AdEvent.AdEventType.PAUSED && event.getType() != AdEvent.AdEventType.RESUMED && event.getType() != AdEvent.AdEventType.STARTED || event.getType() != this.lastAdEvent.getType() && !this.isRedundantEvent(event))) {
            switch (event.getType()) {
                case CLICKED:
                    // A click-through pauses the content with the click-through reason.
                    this.webPlayer.pause(PauseReason.CLICK_THROUGH);
                    break;
                case AD_BREAK_STARTED:
                    this.adPlaying = true;
                    break;
                case AD_BREAK_ENDED:
                    this.adPlaying = false;
                    break;
                default:
                    break;
            }
            // The tracker receives the current stream manager and the position extras, which are
            // null whenever the event carries an ad.
            this.eventTracker.onAdEvent(event, videoProgressUpdate, this.streamManager, this.processExtras(event));
            // The markers are rebuilt from the stream manager's full cue list each time the cue
            // points change.
            if (event.getType() == AdEvent.AdEventType.CUEPOINTS_CHANGED && this.webPlayer != null) {
                this.displayAdCuePoints(this.webPlayer, this.streamManager.getCuePoints());
            }

            // Progress events are not stored, so they cannot reset the filter: in PAUSED,
            // AD_PROGRESS, PAUSED the second PAUSED is still compared with the first and dropped.
            if (event.getType() != AdEvent.AdEventType.AD_PROGRESS) {
                this.lastAdEvent = event;
            }

        }
    }

    /**
     * Reached only when lastAdEvent is non-null, because onAdEvent short-circuits on null first.
     * Returns true only for STARTED or RESUMED right after STARTED or RESUMED.
     */
    private boolean isRedundantEvent(AdEvent event) {
        if (event.getType() != AdEvent.AdEventType.STARTED && event.getType() != AdEvent.AdEventType.RESUMED) {
            return false;
        } else {
            return this.lastAdEvent.getType() == AdEvent.AdEventType.STARTED || this.lastAdEvent.getType() == AdEvent.AdEventType.RESUMED;
        }
    }

    // Determines the ad position (pre, mid, post) from the cue point around the current playback time
    public final Map<String, String> processExtras(AdEvent event) {
        // Extras are built only for events without an ad and after at least one time event;
        // otherwise the result is null.
        if (event.getAd() == null && this.timeEvent != null) {
            List<CuePoint> cuePoints = this.streamManager.getCuePoints();
            Map<String, String> veInfo = new HashMap<>();
            CuePoint foundCuePoint = null;

            if (cuePoints.isEmpty()) {
                veInfo.put("adposition", "pre");
                return veInfo;
            } else {
                // Playback time and cue bounds are truncated to whole seconds, and the first cue
                // whose closed range holds the time is used; with no match the method returns
                // null.
                int timeInSeconds = (int) this.timeEvent.getPosition();
                for(CuePoint cuePoint : cuePoints) {
                    int startTimeInSec = (int) cuePoint.getStartTime();
                    int endTimeInSec = (int) cuePoint.getEndTime();
                    if (timeInSeconds >= startTimeInSec && timeInSeconds <= endTimeInSec) {
                        foundCuePoint = cuePoint;
                        break;
                    }
                }

                if (foundCuePoint == null) {
                    return null;
                } else {
                    int startTimeInSec = (int) foundCuePoint.getStartTime();
                    CuePoint lastCuePoint = cuePoints.get(cuePoints.size() - 1);
                    // With cues [0,30], [600,630] and [1200,1230]: time 15 gives "pre", 610 gives
                    // "mid", 1215 gives "post". Start 0 is checked first, so a single cue starting
                    // at 0 is "pre", not "post".
                    if (startTimeInSec == 0) {
                        veInfo.put("adposition", "pre");
                        return veInfo;
                    } else if (startTimeInSec >= (int) lastCuePoint.getStartTime() && startTimeInSec <= (int) lastCuePoint.getEndTime()) {
                        veInfo.put("adposition", "post");
                        return veInfo;
                    } else {
                        veInfo.put("adposition", "mid");
                        return veInfo;
                    }
                }
            }
        } else {
            return null;
        }
    }

    public final boolean isAdPlaying() {
        return this.adPlaying;
    }

    @Override
    public final void onResume() {
        // Only during an ad break: the stream player resumes, a synthetic RESUMED passes through
        // onAdEvent, and progress reporting on the tracker is switched back on.
        if (this.eventTracker != null && this.streamPlayer != null && this.adPlaying) {
            this.streamPlayer.onResume();
            this.triggerResumeAd();
            this.eventTracker.progressEnabled = true;
        }

    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Listeners are attached before init, so this object is subscribed to the manager's error
        // and ad events before init starts the stream.
        this.streamManager = adsManagerLoadedEvent.getStreamManager();
        this.streamManager.addAdErrorListener(this);
        this.streamManager.addAdEventListener(this);
        this.streamManager.init();
    }

    public final void requestStream(ImaDaiSettings imaDaiSettings, String streamUrl, StreamCallback callback) {
        // A new request first destroys the previous stream manager and clears the ad-break flag;
        // the new manager arrives later through onAdsManagerLoaded.
        if (this.streamManager != null) {
            this.streamManager.destroy();
            this.streamManager = null;
            this.adPlaying = false;
        }

        StreamRequest streamRequest = this.createStreamRequest(imaDaiSettings);
        this.adsLoader.requestStream(streamRequest);
        // The callback serves both outcomes: onAdError uses it with the fallback URL, and the
        // stream player receives it for the success path.
        this.fallbackUrl = streamUrl;
        this.streamCallback = callback;
        this.streamPlayer.setDAIStreamSuccessCallback(callback);
    }

    public final void maybeContentComplete() {
        // Does nothing before initialize or after destroy, when there is no loader.
        if (this.adsLoader != null) {
            this.adsLoader.contentComplete();
        }
    }

    private void setLogger(Logger logger) {
        this.logger = logger;
    }

    public final void log(String message) {
        if (this.logger != null) {
            this.logger.log(message);
        }
    }

    public final void displayAdCuePoints(WebPlayerApi webPlayer, List<CuePoint> daiCues) {
        if (daiCues != null) {
            List<CueMarker> adMarkers = new ArrayList<>();

            for(int j = 0; j < daiCues.size(); ++j) {
                CuePoint currCue = daiCues.get(j);
                // Cues starting at 0 get no marker; every other cue becomes a marker labelled with
                // its start time, so 600.0 gives "600.0". The list replaces the player's cues, and
                // a null list leaves them unchanged.
                if (currCue.getStartTime() != 0.0) {
                    CueMarker adMarker = AdMarkerFactory.createAdMarker(String.valueOf(currCue.getStartTime()));
                    adMarkers.add(adMarker);
                }
            }

            webPlayer.setCues(adMarkers);
        }

    }

    public final String getPreviousCuePointForStreamTime(int streamTimeInSeconds) {
        if (this.streamManager == null) {
            return "";
        } else {
            // Seconds become milliseconds in long arithmetic, so large times do not overflow int.
            // JSON with start and end is returned only for an unplayed previous cue; otherwise, or
            // before a stream manager exists, the result is "".
            CuePoint prevCue = this.streamManager.getPreviousCuePointForStreamTimeMs(streamTimeInSeconds * 1000L);
            if (prevCue != null && !prevCue.isPlayed()) {
                JSONObject cueObj = new JSONObject();

                try {
                    cueObj.put("start", prevCue.getStartTime());
                    cueObj.put("end", prevCue.getEndTime());
                } catch (JSONException ex) {
                    // After the exception is printed, the partly filled object is still returned.
                    ex.printStackTrace();
                }

                return cueObj.toString();
            } else {
                return "";
            }
        }
    }

    public final void destroy() {
        // Afterwards adsLoader and streamManager are null, so maybeContentComplete does nothing
        // and requestStream needs setupAdsLoader to build a new loader first.
        this.adPlaying = false;
        if (this.adsLoader != null) {
            this.adsLoader.contentComplete();
            this.adsLoader.removeAdErrorListener(this);
            this.adsLoader.removeAdsLoadedListener(this);
            this.adsLoader.release();
            this.adsLoader = null;
        }

        if (this.streamManager != null) {
            this.streamManager.destroy();
            this.streamManager = null;
        }

        this.unregisterForPlayerEvents();
        if (this.streamPlayer != null) {
            this.streamPlayer.destroy();
        }

        this.lastAdEvent = null;
    }

    public final void registerForPlayerEvents() {
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.FIRST_FRAME, this);
        this.seekEventDispatcher.addListener(SeekEventType.TIME, this);
    }

    public final void unregisterForPlayerEvents() {
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playbackEventDispatcher.removeListener(PlaybackEventType.FIRST_FRAME, this);
        this.seekEventDispatcher.removeListener(SeekEventType.TIME, this);
    }

    /**
     * Releases the loader and stream manager held so far, builds a new loader with the given
     * settings and adds the player listeners again. This pairs with unsubscribeDaiControls.
     */
    public final void setupAdsLoader(ImaSdkSettings settings) {
        // The new settings replace the stored ones, and createAdsLoader then fills in a missing
        // language and sets the player type on them.
        this.sdkSettings = settings;
        if (this.adsLoader != null) {
            this.adsLoader.release();
        }
        if (this.streamManager != null) {
            this.streamManager.destroy();
            this.streamManager = null;
            this.adPlaying = false;
        }
        this.createAdsLoader();
        this.registerForPlayerEvents();
    }

    /**
     * Unlike destroy, this keeps the loader and stream manager alive and only removes the
     * listeners; the next setupAdsLoader releases them.
     */
    public final void unsubscribeDaiControls() {
        // The ad-break flag is cleared, so lifecycle pause and resume do nothing until a new break
        // starts.
        this.adPlaying = false;
        if (this.adsLoader != null) {
            this.adsLoader.contentComplete();
            this.adsLoader.removeAdErrorListener(this);
            this.adsLoader.removeAdsLoadedListener(this);
        }

        this.unregisterForPlayerEvents();
        this.webPlayer.getState2();
    }

    @Override
    public final void onPause() {
        // Progress reporting is turned off before the synthetic PAUSED is sent, so the tracker
        // gets no progress while the app is paused.
        if (this.eventTracker != null && this.streamPlayer != null && this.adPlaying) {
            this.eventTracker.progressEnabled = false;
            this.triggerPauseAd();
        }

    }

    public final void triggerPauseAd() {
        // The synthetic event goes through onAdEvent and its duplicate filter, so a PAUSED right
        // after another PAUSED is dropped.
        this.onAdEvent(this.createSyntheticEvent(AdEvent.AdEventType.PAUSED));
    }

    public final void triggerResumeAd() {
        this.onAdEvent(this.createSyntheticEvent(AdEvent.AdEventType.RESUMED));
    }

    private AdEvent createSyntheticEvent(final AdEvent.AdEventType eventType) {
        // getAd reads the stream manager's current ad at call time, not at creation; getAdData is
        // null.
        return new AdEvent() {
            @Override
            public final AdEvent.AdEventType getType() {
                return eventType;
            }

            @Override
            public final Ad getAd() {
                return streamManager.getCurrentAd();
            }

            @Override
            public final Map<String, String> getAdData() {
                return null;
            }
        };
    }

    private void releaseWebPlayer() {
        this.webPlayer.getState2();
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.webPlayer.getState2();
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent firstFrameEvent) {
        this.webPlayer.getState2();
    }

    /**
     * Receives diagnostic text from log, which skips the call when no logger is set.
     */
    public interface Logger {
        void log(String message);
    }

    /**
     * Called with the fallback response on a load error and also passed to the stream player for
     * the success path.
     */
    public interface StreamCallback {
        void OnDAIStreamResponse(DaiResponse response);
    }
}
