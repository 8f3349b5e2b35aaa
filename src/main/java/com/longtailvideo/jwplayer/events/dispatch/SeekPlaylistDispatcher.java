/*
 * Dispatches seek-range updates and playlist-item transitions to internal listeners on the UI
 * thread, via the handler post in BaseEventDispatcher.dispatch.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.events.internal.EmptyEvent;
import com.jwplayer.events.internal.EventListeners.PlaylistItemTransitionListener;
import com.jwplayer.events.internal.EventListeners.SeekRangeListener;
import com.jwplayer.events.internal.PlayerEventType;
import com.jwplayer.events.internal.SeekRangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;

import java.util.Set;

public final class SeekPlaylistDispatcher extends BaseEventDispatcher<PlayerEventType> {

    public SeekPlaylistDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    void dispatchToListeners(PlayerEventType eventType, Set<EventListener> listeners, Event payload) {
        // SEEK_RANGE carries a SeekRangeEvent to onSeekRange, while PLAYLIST_ITEM_TRANSITION
        // expects an EmptyEvent payload.
        switch (eventType) {
            case SEEK_RANGE:
                notifySeekRange(listeners, payload);
                break;
            case PLAYLIST_ITEM_TRANSITION:
                notifyPlaylistItemTransition(listeners, payload);
                break;
        }
    }

    private static void notifySeekRange(Set<EventListener> listeners, Event payload) {
        SeekRangeEvent event = (SeekRangeEvent) payload;
        // The copy-on-write set is iterated as a snapshot, so listener changes made during the
        // loop take effect from the next event.
        for (EventListener listener : listeners) {
            ((SeekRangeListener) listener).onSeekRange(event);
        }
    }

    /**
     * The listener callback takes no arguments; the cast to EmptyEvent still throws
     * ClassCastException if a different event class is passed.
     */
    private static void notifyPlaylistItemTransition(Set<EventListener> listeners, Event payload) {
        EmptyEvent event = (EmptyEvent) payload;
        for (EventListener listener : listeners) {
            ((PlaylistItemTransitionListener) listener).onPlaylistItemTransition();
        }
    }
}
