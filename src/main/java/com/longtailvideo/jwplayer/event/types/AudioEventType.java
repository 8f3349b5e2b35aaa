/*
 * Maps the two audio-track events to their EventNames strings and VideoPlayerEvents listener
 * types, exposing them through DispatchableEventType; the getters return what each constant passed
 * to the constructor.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum AudioEventType implements DispatchableEventType {
    AUDIO_TRACKS(EventNames.AUDIO_TRACKS, VideoPlayerEvents.OnAudioTracksListener.class),
    /**
     * Declaration order sets ordinal(): AUDIO_TRACKS is 0 and AUDIO_TRACK_CHANGED is 1.
     */
    AUDIO_TRACK_CHANGED(EventNames.AUDIO_TRACK_CHANGED, VideoPlayerEvents.OnAudioTrackChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    AudioEventType(String eventName, Class<? extends EventListener> listenerClass) {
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
