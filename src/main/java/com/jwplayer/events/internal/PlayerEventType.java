/*
 * Maps each internal event type to its dispatch name from EventNames and to the listener interface
 * that handles it, so a dispatcher can look up both from the enum constant.
 */
package com.jwplayer.events.internal;

import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.webbridge.events.types.DispatchableEventType;

public enum PlayerEventType implements DispatchableEventType {
    /**
     * Each constant pairs a name with a listener class; the playlist item transition listener
     * takes no event argument.
     */
    SEEK_RANGE(EventNames.SEEK_RANGE, EventListeners.SeekRangeListener.class),
    PLAYLIST_ITEM_TRANSITION(EventNames.PLAYLIST_ITEM_TRANSITION, EventListeners.PlaylistItemTransitionListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;
    private PlayerEventType(String eventName, Class<? extends EventListener> eventListenerClass)
    {
        this.eventName = eventName;
        this.listenerClass = eventListenerClass;
    }
    @Override
    public final String getName()
    {
        return eventName;
    }
    @Override
    public final Class<? extends EventListener> getListenerClass()
    {
        return listenerClass;
    }
}
