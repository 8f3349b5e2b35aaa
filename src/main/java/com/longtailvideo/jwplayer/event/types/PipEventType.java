/*
 * Represents the Pip plugin's open and close events, pairing each with a PipPluginEvents listener
 * type and exposing both through DispatchableEventType.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;

public enum PipEventType implements DispatchableEventType {
    /**
     * The names come from PIP_OPEN and PIP_CLOSE, whose values equal RelatedEvent's "open" and
     * "close", so only the enum type tells these events apart.
     */
    OPEN(EventNames.PIP_OPEN, PipPluginEvents.OnPipOpenListener.class),
    CLOSE(EventNames.PIP_CLOSE, PipPluginEvents.OnPipCloseListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    PipEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
