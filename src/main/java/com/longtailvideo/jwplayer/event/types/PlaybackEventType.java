/*
 * Lists the core playback events, from play and pause through buffer, idle, complete, first frame,
 * error and warning to playback-rate change, each tied to its EventNames string and
 * VideoPlayerEvents listener class. The constructor stores both values, and the final getters
 * return them to DispatchableEventType callers.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum PlaybackEventType implements DispatchableEventType {
    /**
     * PLAY carries the name "play", which RelatedEvent.PLAY also uses.
     */
    PLAY(EventNames.PLAY, VideoPlayerEvents.OnPlayListener.class),
    PAUSE(EventNames.PAUSE, VideoPlayerEvents.OnPauseListener.class),
    BUFFER(EventNames.BUFFER, VideoPlayerEvents.OnBufferListener.class),
    IDLE(EventNames.IDLE, VideoPlayerEvents.OnIdleListener.class),
    COMPLETE(EventNames.COMPLETE, VideoPlayerEvents.OnCompleteListener.class),
    FIRST_FRAME(EventNames.FIRST_FRAME, VideoPlayerEvents.OnFirstFrameListener.class),
    /**
     * ERROR and WARNING are adjacent, with ordinals 6 and 7; inserting a constant above them
     * shifts both.
     */
    ERROR(EventNames.ERROR, VideoPlayerEvents.OnErrorListener.class),
    WARNING(EventNames.WARNING, VideoPlayerEvents.OnWarningListener.class),
    PLAYBACK_RATE_CHANGED(EventNames.PLAYBACK_RATE_CHANGED, VideoPlayerEvents.OnPlaybackRateChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    PlaybackEventType(String eventName, Class<? extends EventListener> listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
