/*
 * Covers the mute and volume events, pairing each EventNames string with its VideoPlayerEvents
 * listener class for retrieval through DispatchableEventType.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum VolumeEventType implements DispatchableEventType {
    MUTE(EventNames.MUTE, VideoPlayerEvents.OnMuteListener.class),
    /**
     * Declaration order gives MUTE ordinal 0 and VOLUME ordinal 1, so swapping the two lines swaps
     * those values.
     */
    VOLUME(EventNames.VOLUME, VideoPlayerEvents.OnVolumeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    VolumeEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
