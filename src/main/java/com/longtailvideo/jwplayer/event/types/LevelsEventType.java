/*
 * Covers the levels, levels-changed and visual-quality events, pairing each EventNames string with
 * a VideoPlayerEvents listener class that the final getters return to DispatchableEventType
 * callers.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum LevelsEventType implements DispatchableEventType {
    LEVELS(EventNames.LEVELS, VideoPlayerEvents.OnLevelsListener.class),
    LEVELS_CHANGED(EventNames.LEVELS_CHANGED, VideoPlayerEvents.OnLevelsChangedListener.class),
    /**
     * Ordinals follow this order: LEVELS is 0, LEVELS_CHANGED is 1 and VISUAL_QUALITY is 2.
     */
    VISUAL_QUALITY(EventNames.VISUAL_QUALITY, VideoPlayerEvents.OnVisualQualityListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    LevelsEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
