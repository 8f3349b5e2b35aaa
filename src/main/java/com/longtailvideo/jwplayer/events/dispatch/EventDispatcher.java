package com.longtailvideo.jwplayer.events.dispatch;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.events.internal.types.DispatchableEventType;

/**
 * Typed publish/subscribe contract. Each enum constant names the listener class that subscribers
 * for it must implement.
 */
public interface EventDispatcher<T extends Enum<T> & DispatchableEventType> {

    /**
     * Dispatch an event by type to its respective listeners.
     * @param type      Specific type of event
     * @param payload   The data associated with the event. Dependent on the type
     */
    void dispatch(T type, Event payload);

    /**
     * Adds a listener to the list of listeners for a specific type of event.
     * @param type      Specific type of event
     * @param listener  The object that wants to be notified of a particular event. Must be of the
     *                  class type of the provided event type
     * @return true if listener was added to listeners for type
     */
    boolean addListener(T type, EventListener listener);

    /**
     * Removes a listener from the list of listeners for a specific type of event.
     * @param type      Specific type of event
     * @param listener  The object that wants to be notified of a particular event. Must be of the
     *                  class type of the provided event type
     * @return true if listener was removed from listeners for type
     */
    boolean removeListener(T type, EventListener listener);
}
