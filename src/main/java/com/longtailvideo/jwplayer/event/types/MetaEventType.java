/*
 * Exposes the meta and metadata-cue-parsed events through DispatchableEventType; each constant
 * carries its EventNames string and VideoPlayerEvents listener class, which the constructor stores
 * and the final getters return.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum MetaEventType implements DispatchableEventType {
    META(EventNames.META, VideoPlayerEvents.OnMetaListener.class),
    METADATA_CUE_PARSED(EventNames.METADATA_CUE_PARSED, VideoPlayerEvents.OnMetaDataCueParsedListener.class);

    /**
     * Only the constructor assigns this field, so each constant keeps the name it was built with.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    MetaEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
