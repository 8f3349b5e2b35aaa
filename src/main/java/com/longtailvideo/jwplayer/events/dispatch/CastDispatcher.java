/*
 * Delivers cast events to OnCastListener implementations on the UI thread, using the handler post
 * done in BaseEventDispatcher.dispatch.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.longtailvideo.jwplayer.events.internal.types.CastEventType;

import java.util.Set;

public final class CastDispatcher extends BaseEventDispatcher<CastEventType> {

    public CastDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    void dispatchToListeners(CastEventType eventType, Set<EventListener> listeners, Event payload) {
        // CAST is the only handled type, and its payload must be a CastEvent or the cast in
        // notifyCast throws on the UI thread.
        switch (eventType) {
            case CAST:
                notifyCast(listeners, payload);
		        break;
        }
    }

    private static void notifyCast(Set<EventListener> listeners, Event payload) {
        CastEvent event = (CastEvent) payload;
        // Listeners added while this loop runs are not called for this event.
        for (EventListener listener : listeners) {
            ((CastingEvents.OnCastListener) listener).onCast(event);
        }
    }
}
