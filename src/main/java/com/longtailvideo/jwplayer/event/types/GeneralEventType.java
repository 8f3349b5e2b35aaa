/*
 * Binds the setup, ready and setup-error events to their EventNames strings and listener types for
 * dispatch through DispatchableEventType; the constructor stores both values and the final getters
 * return them.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.events.internal.PlayerConfigListener;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum GeneralEventType implements DispatchableEventType {
    /**
     * SETUP uses PlayerConfigListener from the internal events package, whereas READY and
     * SETUP_ERROR take their listeners from the public VideoPlayerEvents.
     */
    SETUP(EventNames.SETUP, PlayerConfigListener.class),
    READY(EventNames.READY, VideoPlayerEvents.OnReadyListener.class),
    SETUP_ERROR(EventNames.SETUP_ERROR, VideoPlayerEvents.OnSetupErrorListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    GeneralEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
