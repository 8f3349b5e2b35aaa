/*
 * Groups the three caption events, each bound to its EventNames string and a VideoPlayerEvents
 * listener type; the constructor stores both, and the final getters hand them back for dispatch
 * through DispatchableEventType.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum CaptionsEventType implements DispatchableEventType {
    CAPTIONS_LIST(EventNames.CAPTIONS_LIST, VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED(EventNames.CAPTIONS_CHANGED, VideoPlayerEvents.OnCaptionsChangedListener.class),
    /**
     * CAPTION_TEXT is the last constant, so its ordinal() is 2; new constants appended after it
     * leave the existing ordinals unchanged.
     */
    CAPTION_TEXT(EventNames.CAPTION_TEXT, VideoPlayerEvents.OnCaptionTextListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    CaptionsEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
