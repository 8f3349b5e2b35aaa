/*
 * Reports playback position and duration as TIME events while media plays, reading the current
 * PlaybackController every 50 ms on the supplied Handler. startTimer sends one event and then
 * reposts itself through tickRunnable, so the loop runs until stopTimer removes the pending post;
 * tick sends a single event and schedules nothing. A VAST ad break stops the loop and sets
 * adBreakActive, which blocks startTimer until the break ends or a SETUP event clears the flag.
 * The mediaProvider field has to be assigned before tick or startTimer runs.
 */
package com.longtailvideo.jwplayer.player;

import android.os.Handler;

import com.jwplayer.events.internal.EventListeners;
import com.jwplayer.events.internal.PlayerConfigEvent;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.core.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events.types.SeekEventType;
import com.longtailvideo.jwplayer.core.provider.MediaProvider;
import com.longtailvideo.jwplayer.core.provider.PlaybackController;

public final class PlaybackTimeTracker implements EventListeners.PlayerConfigListener, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnErrorListener, PositionTicker {
    /**
     * Each TIME event goes to every dispatcher in this array, in array order.
     */
    private final SeekEventDispatcher[] seekDispatchers;
    private final Handler handler;
    /**
     * Delay in milliseconds between reposts of tickRunnable.
     */
    private final long intervalMs = 50;
    private final AdEventDispatcher advertisingDispatcher;
    private final VideoPlayerEventDispatcher playbackDispatcher;
    private final SetupReadyDispatcher generalDispatcher;
    /**
     * tick and startTimer read this without a null check; onAdBreakEnd is the one method here that
     * tolerates null.
     */
    public PlaybackController mediaProvider;
    /**
     * Set to true only by a VAST ad break start; while it is true, startTimer sends nothing and
     * posts nothing.
     */
    private boolean adBreakActive = false;
    /**
     * The same instance is posted each time, so removeCallbacks in stopTimer can find and cancel
     * it.
     */
    private final Runnable tickRunnable = this::startTimer;

    public PlaybackTimeTracker(Handler timeTrackHandler, SeekEventDispatcher[] timeEventDispatchers, AdEventDispatcher advertisingDispatcher, VideoPlayerEventDispatcher playbackDispatcher, SetupReadyDispatcher setupReadyEventDispatcher) {
        this.seekDispatchers = timeEventDispatchers;
        this.handler = timeTrackHandler;
        this.advertisingDispatcher = advertisingDispatcher;
        this.playbackDispatcher = playbackDispatcher;
        this.generalDispatcher = setupReadyEventDispatcher;
        // Listeners are registered in the constructor, so ad break, error and setup callbacks can
        // arrive before mediaProvider is assigned.
        advertisingDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        advertisingDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
        playbackDispatcher.addListener(PlaybackEventType.ERROR, this);
        setupReadyEventDispatcher.addListener(GeneralEventType.SETUP, this);
    }

    /**
     * Sets the provider whose position is reported.
     */
    private void setProvider(PlaybackController provider) {
        this.mediaProvider = provider;
    }

    @Override
    public final void tick() {
        PlaybackController provider = this.mediaProvider;
        TimeEvent timeEvent;

        // With no media player no event is built, so nothing is dispatched on this call.
        if (provider.mediaPlayer == null) {
            timeEvent = null;
        } else {
            long time = provider.getPositionMs();
            long duration = provider.getDurationMs();
            // Milliseconds become seconds: a position of 12500 ms and a duration of 60000 ms give
            // a TimeEvent of 12.5 and 60.0.
            timeEvent = new TimeEvent(provider.jwPlayer, ((double) time) / 1000.0d, ((double) duration) / 1000.0d);
        }

        if (timeEvent != null) {
            for (SeekEventDispatcher seekEventDispatcher : seekDispatchers) {
                seekEventDispatcher.dispatch(SeekEventType.TIME, timeEvent);
            }
        }
    }

    @Override
    public final void startTimer() {
        // During a VAST ad break the call returns without posting, which also ends the 50 ms loop.
        if (!this.adBreakActive) {
            // Removing any pending post first keeps a single loop alive when startTimer is called
            // while a post is already scheduled.
            stopTimer();

            PlaybackController provider = this.mediaProvider;
            TimeEvent timeEvent;
            if (provider.mediaPlayer == null) {
                timeEvent = null;
            } else {
                long time = provider.getPositionMs();
                long duration = provider.getDurationMs();
                timeEvent = new TimeEvent(provider.jwPlayer, ((double) time) / 1000.0d, ((double) duration) / 1000.0d);
            }

            if (timeEvent != null) {
                for (SeekEventDispatcher seekEventDispatcher : seekDispatchers) {
                    seekEventDispatcher.dispatch(SeekEventType.TIME, timeEvent);
                }
            }

            // Each run schedules the next one 50 ms later; this repost is what makes the updates
            // periodic.
            this.handler.postDelayed(this.tickRunnable, this.intervalMs);
        }
    }

    @Override
    public final void stopTimer() {
        this.handler.removeCallbacks(this.tickRunnable);
    }

    @Override
    public final void onPlayerConfig(PlayerConfigEvent triggeredEvent) {
        // Registered for GeneralEventType.SETUP, so a new setup clears any ad break block left
        // from before.
        this.adBreakActive = false;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Only VAST breaks pause position updates; breaks from other ad clients leave the loop
        // running.
        if (adBreakStartEvent.getClient() == AdClient.VAST) {
            stopTimer();
            this.adBreakActive = true;
        }
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // Stops updates but leaves adBreakActive as it was.
        stopTimer();
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            this.adBreakActive = false;
            MediaProvider provider = this.mediaProvider;
            // The loop restarts here only for audio files; for other media it stays stopped until
            // startTimer is called again.
            if (provider != null && provider.isAudioFile()) {
                startTimer();
            }
        }
    }
}
