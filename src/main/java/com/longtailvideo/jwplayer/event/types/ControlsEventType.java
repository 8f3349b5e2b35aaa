/*
 * Covers the controls, display-click and control-bar-visibility events; each constant stores its
 * EventNames string and VideoPlayerEvents listener class, and the final getters that implement
 * DispatchableEventType return them.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum ControlsEventType implements DispatchableEventType {
    CONTROLS(EventNames.CONTROLS, VideoPlayerEvents.OnControlsListener.class),
    DISPLAY_CLICK(EventNames.DISPLAY_CLICK, VideoPlayerEvents.OnDisplayClickListener.class),
    /**
     * The constructor parameter is typed Class<? extends EventListener>, so the compiler rejects
     * any constant given a listener type outside the EventListener hierarchy.
     */
    CONTROLBAR_VISIBILITY(EventNames.CONTROLBAR_VISIBILITY, VideoPlayerEvents.OnControlBarVisibilityListener.class);


    private String eventName;
    private Class<? extends EventListener> listenerClass;

    ControlsEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
