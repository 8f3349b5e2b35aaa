/*
 * Represents the related plugin's open, close and play events, linking each to a
 * RelatedPluginEvents listener type and exposing both through DispatchableEventType.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;

public enum RelatedEvent implements DispatchableEventType {
    OPEN(EventNames.OPEN, RelatedPluginEvents.OnRelatedOpenListener.class),
    CLOSE(EventNames.CLOSE, RelatedPluginEvents.OnRelatedCloseListener.class),
    /**
     * The names "open", "close" and "play" match those of PipEventType and PlaybackEventType, so
     * the enum constant, not the string, identifies the event.
     */
    PLAY(EventNames.RELATED_PLAY, RelatedPluginEvents.OnRelatedPlayListener.class);


    private String eventName;
    private Class<? extends EventListener> listenerClass;

    RelatedEvent(String eventName, Class<? extends EventListener> listenerClass) {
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
