/*
 * Wraps the single buffer-change event as a DispatchableEventType, binding the name "bufferChange"
 * from EventNames to VideoPlayerEvents.OnBufferChangeListener.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum BufferEventType implements DispatchableEventType {
    /**
     * As the only constant, BUFFER_CHANGE has ordinal 0, and adding constants before it would
     * change that value.
     */
    BUFFER_CHANGE(EventNames.BUFFER_CHANGE, VideoPlayerEvents.OnBufferChangeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    BufferEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
