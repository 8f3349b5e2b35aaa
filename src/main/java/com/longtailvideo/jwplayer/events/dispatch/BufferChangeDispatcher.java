/*
 * Delivers buffer-change events to registered listeners on the UI thread.
 * BaseEventDispatcher.dispatch looks up the listener set for the type and posts a task to the
 * handler, which lands here; dispatchToListeners then casts the payload once and calls each
 * listener in turn.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.internal.types.BufferEventType;

import java.util.Set;

public final class BufferChangeDispatcher extends BaseEventDispatcher<BufferEventType> {

    public BufferChangeDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    void dispatchToListeners(BufferEventType eventType, Set<EventListener> listeners, Event payload) {
        // BUFFER_CHANGE is the only handled case, so any other BufferEventType reaching this
        // switch notifies nobody.
        switch (eventType) {
            case BUFFER_CHANGE:
                notifyBufferChange(listeners, payload);
                break;
        }
    }

    private static void notifyBufferChange(Set<EventListener> listeners, Event payload) {
        BufferChangeEvent event = (BufferChangeEvent) payload;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnBufferChangeListener) listener).onBufferChange(event);
        }
    }
}
