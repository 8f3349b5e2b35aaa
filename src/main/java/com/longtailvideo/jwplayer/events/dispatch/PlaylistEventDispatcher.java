/*
 * Routes playlist events to their listeners by PlaylistEventType. dispatchToListeners casts the
 * raw enum and selects one of three helpers. The raw Set goes to each helper as Set<EventListener>
 * through an unchecked conversion. Each helper casts the event once to its concrete type and calls
 * one callback on every listener. The Handler is only forwarded to BaseEventDispatcher, and
 * instances of this class are constructor arguments of MetaEventDispatcher and
 * VideoPlayerEventDispatcher.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.internal.types.PlaylistEventType;

import java.util.Set;

/**
 * Delivers playlist events to their registered listeners.
 */

public final class PlaylistEventDispatcher  extends BaseEventDispatcher
{

    public PlaylistEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(Enum eventType, Set listeners, Event event) {
        // PLAYLIST, PLAYLIST_ITEM and PLAYLIST_COMPLETE each map to exactly one helper. A value of
        // any other enum type throws ClassCastException at this cast.
        switch ((PlaylistEventType) eventType) {
            case PLAYLIST:
                dispatchPlaylist(listeners, event);
                break;
            case PLAYLIST_ITEM:
                dispatchPlaylistItem(listeners, event);
                break;
            case PLAYLIST_COMPLETE:
                dispatchPlaylistComplete(listeners, event);
                break;
        }
    }

    /**
     * This duplicates the dispatchToListeners switch, so a new playlist type needs a case in both.
     */
    private static void dispatchByType(PlaylistEventType eventType, Set<EventListener> listeners, Event event) {
        switch (eventType) {
            case PLAYLIST:
                dispatchPlaylist(listeners, event);
                break;
            case PLAYLIST_ITEM:
                dispatchPlaylistItem(listeners, event);
                break;
            case PLAYLIST_COMPLETE:
                dispatchPlaylistComplete(listeners, event);
                break;
        }
    }

    private static void dispatchPlaylist(Set<EventListener> listeners, Event event){
        PlaylistEvent data = (PlaylistEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnPlaylistListener) listener).onPlaylist(data);
        }
    }

    private static void dispatchPlaylistItem(Set<EventListener> listeners, Event event){
        PlaylistItemEvent data = (PlaylistItemEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnPlaylistItemListener) listener).onPlaylistItem(data);
        }
    }

    private static void dispatchPlaylistComplete(Set<EventListener> listeners, Event event){
        // An event of another class sent under PLAYLIST_COMPLETE fails this cast before any
        // listener is called. With an empty set, the cast still runs but no callback is made.
        PlaylistCompleteEvent data = (PlaylistCompleteEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnPlaylistCompleteListener) listener).onPlaylistComplete(data);
        }
    }
}
