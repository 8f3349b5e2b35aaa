/*
 * Groups the seek, seeked and time events with their EventNames strings and VideoPlayerEvents
 * listener classes; the constructor stores each pair, and the final getters return it to
 * DispatchableEventType callers.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum SeekEventType implements DispatchableEventType {
    SEEK(EventNames.SEEK, VideoPlayerEvents.OnSeekListener.class),
    SEEKED(EventNames.SEEKED, VideoPlayerEvents.OnSeekedListener.class),
    /**
     * TIME belongs to this enum with the seek events rather than to PlaybackEventType, and its
     * ordinal is 2.
     */
    TIME(EventNames.TIME, VideoPlayerEvents.OnTimeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    SeekEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
