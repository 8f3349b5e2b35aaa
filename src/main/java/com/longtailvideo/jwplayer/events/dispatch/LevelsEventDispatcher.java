/*
 * Routes quality-level events to their listeners by LevelsEventType. The overridden
 * dispatchToListeners casts the raw enum and picks one static helper per type. That helper casts
 * the event once to its concrete class and then calls the matching VideoPlayerEvents callback on
 * every listener in the set. The class has no fields of its own, and the Handler is only forwarded
 * to BaseEventDispatcher.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.internal.types.LevelsEventType;

import java.util.Set;

/**
 * Delivers quality level events to their registered listeners.
 */

public final class LevelsEventDispatcher extends BaseEventDispatcher
{

    public LevelsEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(Enum eventType, Set listeners, Event event) {
        // The cast throws ClassCastException if eventType is not a LevelsEventType. A constant
        // with no case below falls out of the switch silently and reaches no listener.
        switch ((LevelsEventType) eventType) {
            case LEVELS:
                dispatchLevels(listeners, event);
                break;
            case LEVELS_CHANGED:
                dispatchLevelsChanged(listeners, event);
                break;
            case VISUAL_QUALITY:
                dispatchVisualQuality(listeners, event);
                break;
        }
    }

    /**
     * This keeps the same cases as dispatchToListeners, so a new LevelsEventType must be added to
     * both.
     */
    private static void dispatchByType(LevelsEventType eventType, Set<EventListener> listeners, Event event) {
        switch (eventType) {
            case LEVELS:
                dispatchLevels(listeners, event);
                break;
            case LEVELS_CHANGED:
                dispatchLevelsChanged(listeners, event);
                break;
            case VISUAL_QUALITY:
                dispatchVisualQuality(listeners, event);
                break;
        }
    }

    private static void dispatchLevels(Set<EventListener> listeners, Event event){
        // The event cast runs before the loop, so a wrong event class fails even when the set is
        // empty, while a null event passes the cast and reaches each listener as null. Each
        // listener must implement OnLevelsListener or the cast inside the loop throws. An
        // exception from any one callback ends the loop, so the listeners after it are not called.
        LevelsEvent data = (LevelsEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnLevelsListener) listener).onLevels(data);
        }
    }
    private static void dispatchLevelsChanged(Set<EventListener> listeners, Event event){
        LevelsChangedEvent data = (LevelsChangedEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnLevelsChangedListener) listener).onLevelsChanged(data);
        }
    }
    private static void dispatchVisualQuality(Set<EventListener> listeners, Event event){
        VisualQualityEvent data = (VisualQualityEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnVisualQualityListener) listener).onVisualQuality(data);
        }
    }
}
