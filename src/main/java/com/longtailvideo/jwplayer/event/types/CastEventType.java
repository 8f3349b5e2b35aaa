/*
 * Exposes the single cast event through DispatchableEventType, linking the name "cast" to
 * CastingEvents.OnCastListener rather than to a VideoPlayerEvents listener.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;

public enum CastEventType implements DispatchableEventType {
    CAST(EventNames.CAST, CastingEvents.OnCastListener.class);

    /**
     * The constructor sets this once per constant, and getEventName returns it as is.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    CastEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
