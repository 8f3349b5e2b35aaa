/*
 * Wraps the single fullscreen event, binding EventNames.FULLSCREEN to
 * VideoPlayerEvents.OnFullscreenListener and exposing both through the DispatchableEventType
 * getters.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum ResizeEventType implements DispatchableEventType {
    /**
     * As the enum's only constant, FULLSCREEN has ordinal 0; adding constants before it would
     * change that value.
     */
    FULLSCREEN(EventNames.FULLSCREEN, VideoPlayerEvents.OnFullscreenListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    ResizeEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
