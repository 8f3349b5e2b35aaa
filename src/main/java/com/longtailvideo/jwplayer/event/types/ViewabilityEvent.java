/*
 * Wraps the single viewable event, binding the name "viewable" to
 * VideoPlayerEvents.OnViewableListener for dispatch through DispatchableEventType.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum ViewabilityEvent implements DispatchableEventType {
    VIEWABLE(EventNames.VIEWABLE, VideoPlayerEvents.OnViewableListener.class);


    private String eventName;
    private Class<? extends EventListener> listenerClass;

    /**
     * Stores both arguments unchanged, and the final getters below return exactly these values, so
     * VIEWABLE reports "viewable" and OnViewableListener.class.
     */
    ViewabilityEvent(String eventName, Class<? extends EventListener> listenerClass) {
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
