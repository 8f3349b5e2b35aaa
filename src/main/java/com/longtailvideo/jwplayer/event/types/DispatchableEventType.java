/*
 * Common contract for the event-type enums: a name, a listener class, and the ordinal() that every
 * enum supplies.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;

public interface DispatchableEventType {
    String getEventName();
    Class<? extends EventListener> getListenerClass();
    int ordinal();
}
