/*
 * Dispatches control-related events, namely controls changes, display clicks and control bar
 * visibility, to their listener interfaces on the UI thread. dispatchToListeners runs inside the
 * task posted by BaseEventDispatcher.dispatch and chooses one of three notifiers by type; each
 * casts the payload once and loops over the listener set. If no listener is registered for a type,
 * dispatch returns before posting, so none of this runs.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.internal.types.ControlsEventType;

import java.util.Set;

public final class ControlsDispatcher extends BaseEventDispatcher<ControlsEventType> {

    public ControlsDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    void dispatchToListeners(ControlsEventType eventType, Set<EventListener> listeners, Event payload) {
        // A type without a case here is ignored without error.
        switch (eventType) {
            case CONTROLS:
                notifyControls(listeners, payload);
                break;
            case DISPLAY_CLICK:
                notifyDisplayClick(listeners, payload);
                break;
            case CONTROLBAR_VISIBILITY:
                notifyControlBarVisibility(listeners, payload);
                break;
        }
    }

    /**
     * Expects a ControlBarVisibilityEvent payload; the listener method is
     * onControlBarVisibilityChanged rather than following the onX naming of the other notifiers.
     */
    private static void notifyControlBarVisibility(Set<EventListener> listeners, Event payload) {
        ControlBarVisibilityEvent event = (ControlBarVisibilityEvent) payload;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnControlBarVisibilityListener)listener).onControlBarVisibilityChanged(event);
        }
    }

    private static void notifyControls(Set<EventListener> listeners, Event payload) {
        ControlsEvent event = (ControlsEvent) payload;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnControlsListener) listener).onControls(event);
        }

    }

    private static void notifyDisplayClick(Set<EventListener> listeners, Event payload) {
        DisplayClickEvent event = (DisplayClickEvent) payload;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnDisplayClickListener) listener).onDisplayClick(event);
        }
    }
}
