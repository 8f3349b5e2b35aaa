/*
 * Delivers the two audio-track events to listeners by casting the raw enum to AudioEventType,
 * casting the event to its class once and calling the matching VideoPlayerEvents callback on each
 * listener. The static dispatchAudioEvent and the two per-type helpers repeat this with typed
 * parameters, and the Handler goes to the base class.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.core.types.AudioEventType;

import java.util.Set;

/**
 * Final subclass that supplies the audio-specific dispatch step for BaseEventDispatcher.
 */
public final class AudioEventDispatcher extends BaseEventDispatcher {
    @SuppressWarnings("unchecked")
    @Override
    final void dispatchToListeners(Enum eventType, Set listeners, Event event) {
        // A wrong enum class throws ClassCastException, and there is no default branch.
        switch((AudioEventType) eventType) {
            case AUDIO_TRACKS: {
                AudioTracksEvent typedEvent = (AudioTracksEvent) event;
                // A listener without OnAudioTracksListener throws when reached, and later
                // listeners are skipped.
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnAudioTracksListener) listener).onAudioTracks(typedEvent);
                }
                break;
            }
            case AUDIO_TRACK_CHANGED: {
                AudioTrackChangedEvent typedEvent = (AudioTrackChangedEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnAudioTrackChangedListener) listener).onAudioTrackChanged(typedEvent);
                }
                break;
            }
        }
    }

    /**
     * Passes the handler straight to the base constructor.
     */
    public AudioEventDispatcher(Handler mainHandler) {
        super(mainHandler);
    }

    /**
     * Typed twin of dispatchToListeners, needing no unchecked set cast.
     */
    private static void dispatchAudioEvent(AudioEventType type, Set<EventListener> listeners, Event event) {
        switch (type) {
            case AUDIO_TRACKS: {
                AudioTracksEvent typedEvent = (AudioTracksEvent) event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnAudioTracksListener) listener).onAudioTracks(typedEvent);
                }
                break;
            }
            case AUDIO_TRACK_CHANGED: {
                AudioTrackChangedEvent typedEvent = (AudioTrackChangedEvent) event;
                for (EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnAudioTrackChangedListener) listener).onAudioTrackChanged(typedEvent);
                }
                break;
            }
        }
    }

    /**
     * The payload must be an AudioTracksEvent.
     */
    private static void dispatchAudioTracks(Set<EventListener> listeners, Event payload) {
        AudioTracksEvent event = (AudioTracksEvent) payload;
        for (EventListener listener: listeners) {
            ((VideoPlayerEvents.OnAudioTracksListener) listener).onAudioTracks(event);
        }
    }

    /**
     * The payload must be an AudioTrackChangedEvent.
     */
    private static void dispatchAudioTrackChanged(Set<EventListener> listeners, Event payload) {
        AudioTrackChangedEvent event = (AudioTrackChangedEvent) payload;
        for (EventListener listener: listeners) {
            ((VideoPlayerEvents.OnAudioTrackChangedListener) listener).onAudioTrackChanged(event);
        }
    }
}
