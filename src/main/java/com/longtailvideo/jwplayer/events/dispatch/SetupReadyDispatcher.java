/*
 * Delivers setup, setup-error and ready events on the UI thread. Each type maps to its own event
 * class and listener: SETUP passes a PlayerConfigEvent to PlayerConfigListener.onPlayerConfig,
 * SETUP_ERROR a SetupErrorEvent, READY a ReadyEvent. Listeners are called in the set's iteration
 * order within one posted task per dispatch, so a listener that throws stops the remaining
 * listeners from hearing that event.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.events.internal.EventListeners.PlayerConfigListener;
import com.jwplayer.events.internal.PlayerConfigEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.internal.types.GeneralEventType;

import java.util.Set;

public final class SetupReadyDispatcher extends BaseEventDispatcher<GeneralEventType> {

    public SetupReadyDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    void dispatchToListeners(GeneralEventType eventType,  Set<EventListener> listeners, Event payload) {
        // A type not listed here produces no callback.
        switch (eventType) {
            case SETUP:
                notifySetup(listeners, payload);
                break;
            case SETUP_ERROR:
                notifySetupError(listeners, payload);
                break;
            case READY:
                notifyReady(listeners, payload);
                break;
        }
    }

    private static void notifyReady(Set<EventListener> listeners, Event payload) {
        ReadyEvent event = (ReadyEvent) payload;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnReadyListener) listener).onReady(event);
        }
    }

    private static void notifySetupError(Set<EventListener> listeners, Event payload) {
        SetupErrorEvent event = (SetupErrorEvent) payload;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnSetupErrorListener) listener).onSetupError(event);
        }
    }

    private static void notifySetup(Set<EventListener> listeners, Event payload) {
        // SETUP is the one case whose listener interface comes from the internal events package
        // rather than the public VideoPlayerEvents.
        PlayerConfigEvent event = (PlayerConfigEvent) payload;
        for (EventListener listener : listeners) {
            ((PlayerConfigListener) listener).onPlayerConfig(event);
        }
    }
}
