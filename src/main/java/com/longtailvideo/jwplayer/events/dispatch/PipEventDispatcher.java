/*
 * Routes picture-in-picture open and close events to their listeners. dispatchToListeners maps
 * each PipEventType to a helper, which casts the event to PipOpenEvent or PipCloseEvent and calls
 * the matching PipPluginEvents callback on every listener in the set. Only a handler is taken, and
 * it goes straight to BaseEventDispatcher.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;
import com.longtailvideo.jwplayer.events.internal.types.PipEventType;

import java.util.Set;

/**
 * Delivers picture-in-picture plugin events to their registered listeners.
 */

public final class PipEventDispatcher extends BaseEventDispatcher
{

    public PipEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(Enum eventType, Set listeners, Event event) {
        // Only OPEN and CLOSE have cases. A constant without a case here is dropped without error,
        // and a value of another enum type throws ClassCastException.
        switch ((PipEventType) eventType) {
            case OPEN:
                dispatchPipOpen(listeners, event);
                break;
            case CLOSE:
                dispatchPipClose(listeners, event);
                break;
        }
    }

    /**
     * This repeats the dispatchToListeners switch, so a new PipEventType needs a case in both places.
     */
    private static void dispatchByType(PipEventType eventType, Set<EventListener> listeners, Event event) {
        switch (eventType) {
            case OPEN:
                dispatchPipOpen(listeners, event);
                break;
            case CLOSE:
                dispatchPipClose(listeners, event);
                break;
        }
    }

    private static void dispatchPipOpen(Set<EventListener> listeners, Event event){
        PipOpenEvent data = (PipOpenEvent) event;
        for (EventListener listener : listeners) {
            ((PipPluginEvents.OnPipOpenListener) listener).onPipOpen(data);
        }
    }

    private static void dispatchPipClose(Set<EventListener> listeners, Event event){
        // The event is cast once, before the loop. Each listener must also be an
        // OnPipCloseListener, or the loop throws at that listener and skips the rest.
        PipCloseEvent data = (PipCloseEvent) event;
        for (EventListener listener : listeners) {
            ((PipPluginEvents.OnPipCloseListener) listener).onPipClose(data);
        }
    }
}
