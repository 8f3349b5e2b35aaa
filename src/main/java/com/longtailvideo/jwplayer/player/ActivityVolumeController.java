/*
 * Switches which audio stream the hosting Activity's hardware volume keys adjust, following player
 * events. The constructor registers the instance for before-play advertising events and for
 * complete and pause playback events. Before play it points the keys at stream 3. On pause or
 * complete it resets them to Integer.MIN_VALUE, which Android treats as letting the system choose
 * the stream. Nothing happens when the context is not an Activity.
 */
package com.longtailvideo.jwplayer.player;

import android.app.Activity;
import android.content.Context;

import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.player.events.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.player.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.player.events.types.PlaybackEventType;

public final class ActivityVolumeController
        implements AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnPauseListener {

    /**
     * Every handler reads this field and acts only on an Activity. Any other Context, or null,
     * fails the instanceof check and makes the handler a no-op.
     */
    private Context context;

    public ActivityVolumeController(Context context, VideoPlayerEventDispatcher internalPlaybackEventDispatcher, AdvertisingEventDispatcher internalAdvertisingEventDispatcher) {
        this.context = context;
        // Both dispatchers must be non-null, because addListener is called on each of them during
        // construction.
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.BEFORE_PLAY, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.COMPLETE, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
    }

    private void setMusicVolumeStream() {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(3);
        }

    }

    private void resetVolumeStream() {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }

    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        this.resetVolumeStream();
    }

    @Override
    public final void onComplete(CompleteEvent completeEvent) {
        this.resetVolumeStream();
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(3);
        }

    }
}
