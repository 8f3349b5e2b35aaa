/*
 * Covers the playlist, playlist-item and playlist-complete events; the constructor stores each
 * constant's EventNames string and VideoPlayerEvents listener class, and the final getters return
 * them via DispatchableEventType.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum PlaylistEventType implements DispatchableEventType {
    PLAYLIST(EventNames.PLAYLIST, VideoPlayerEvents.OnPlaylistListener.class),
    PLAYLIST_ITEM(EventNames.PLAYLIST_ITEM, VideoPlayerEvents.OnPlaylistItemListener.class),
    /**
     * PLAYLIST_COMPLETE is last, so its ordinal() is 2; appending new constants after it leaves
     * the earlier ordinals as they are.
     */
    PLAYLIST_COMPLETE(EventNames.PLAYLIST_COMPLETE, VideoPlayerEvents.OnPlaylistCompleteListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    PlaylistEventType(String eventName, Class<? extends EventListener> listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
