/*
 * Routes caption events to their listener interfaces on the UI thread. After
 * BaseEventDispatcher.dispatch posts the task, dispatchToListeners picks a notifier by type, and
 * each notifier casts the payload to that type's event class and calls every listener with it. The
 * listener casts hold because addListener rejects any listener that does not implement the type's
 * listener class, but the payload cast relies on the caller passing the matching event class.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.internal.types.CaptionsEventType;

import java.util.Set;

public final class CaptionsDispatcher extends BaseEventDispatcher<CaptionsEventType> {

    public CaptionsDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    void dispatchToListeners(CaptionsEventType eventType, Set<EventListener> listeners, Event payload) {
        // Each case maps one type to one event class, for example CAPTION_TEXT to
        // CaptionTextEvent; a type with no case produces no callback.
        switch (eventType) {
            case CAPTIONS_LIST:
                notifyCaptionsList(listeners, payload);
                break;
            case CAPTIONS_CHANGED:
                notifyCaptionsChanged(listeners, payload);
                break;
            case CAPTION_TEXT:
                notifyCaptionText(listeners, payload);
                break;
        }
    }

    private static void notifyCaptionText(Set<EventListener> listeners, Event payload) {
        CaptionTextEvent event = (CaptionTextEvent) payload;
        // Iterating the copy-on-write set walks a snapshot, so a listener removed during this loop
        // is still called for this event.
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnCaptionTextListener) listener).onCaptionText(event);
        }
    }

    private static void notifyCaptionsList(Set<EventListener> listeners, Event payload) {
        CaptionsListEvent event = (CaptionsListEvent) payload;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnCaptionsListListener) listener).onCaptionsList(event);
        }
    }

    private static void notifyCaptionsChanged(Set<EventListener> listeners, Event payload) {
        CaptionsChangedEvent event = (CaptionsChangedEvent) payload;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnCaptionsChangedListener) listener).onCaptionsChanged(event);
        }
    }
}
