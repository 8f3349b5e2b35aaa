/*
 * Routes playback events to their listeners by PlaybackEventType. dispatchEvent casts the raw enum
 * and selects one of nine helpers, and each helper casts the event once to its concrete class and
 * calls the matching VideoPlayerEvents callback on every listener in the set. The class extends
 * AdAwareEventDispatcher, so it is built with the playlist and ad dispatchers as well as the
 * handler. It also hands the superclass the ERROR and WARNING types. It keeps no fields of its
 * own, so all routing happens in the switch.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.internal.types.PlaybackEventType;

import java.util.Set;

/**
 * Delivers video player events to their registered listeners.
 */

public final class VideoPlayerEventDispatcher extends AdAwareEventDispatcher
{


    public VideoPlayerEventDispatcher(Handler uiThreadHandler, PlaylistEventDispatcher internalPlaylistEventDispatcher, AdEventDispatcher internalAdvertisingEventDispatcher) {
        // ERROR and WARNING are the only playback types in this array, while MetaEventDispatcher
        // passes an empty one. Changing this list changes only what the superclass receives, not
        // the cases of the switch below.
        super(uiThreadHandler,
                internalPlaylistEventDispatcher,
                internalAdvertisingEventDispatcher,
                new PlaybackEventType[]{PlaybackEventType.ERROR,
                PlaybackEventType.WARNING});
    }

    @Override
    final void dispatchEvent(Enum eventType, Set listeners, Event event) {
        // Each of the nine cases maps one enum constant to one helper. A value that is not a
        // PlaybackEventType throws ClassCastException here, and a constant with no case is
        // ignored. A new playback type therefore needs both a case here and a helper of its own.
        switch ((PlaybackEventType) eventType) {
            case PLAY:
                dispatchPlay(listeners, event);
                break;
            case PAUSE:
                dispatchPause(listeners, event);
                break;
            case BUFFER:
                dispatchBuffer(listeners, event);
                break;
            case IDLE:
                dispatchIdle(listeners, event);
                break;
            case COMPLETE:
                dispatchComplete(listeners, event);
                break;
            case FIRST_FRAME:
                dispatchFirstFrame(listeners, event);
                break;
            case ERROR:
                dispatchError(listeners, event);
                break;
            case WARNING:
                dispatchWarning(listeners, event);
                break;
            case PLAYBACK_RATE_CHANGED:
                dispatchPlaybackRateChanged(listeners, event);
                break;
        }
    }

    /**
     * This keeps the same case list as dispatchEvent; both switches must change together.
     */
    private static void dispatchByType(PlaybackEventType eventType, Set<EventListener> listeners, Event event) {
        switch (eventType) {
            case PLAY:
                dispatchPlay(listeners, event);
                break;
            case PAUSE:
                dispatchPause(listeners, event);
                break;
            case BUFFER:
                dispatchBuffer(listeners, event);
                break;
            case IDLE:
                dispatchIdle(listeners, event);
                break;
            case COMPLETE:
                dispatchComplete(listeners, event);
                break;
            case FIRST_FRAME:
                dispatchFirstFrame(listeners, event);
                break;
            case ERROR:
                dispatchError(listeners, event);
                break;
            case WARNING:
                dispatchWarning(listeners, event);
                break;
            case PLAYBACK_RATE_CHANGED:
                dispatchPlaybackRateChanged(listeners, event);
                break;
        }
    }

    private static void dispatchPlay(Set<EventListener> listeners, Event event){
        // Every helper below follows the same order. The event is cast once before the loop, so a
        // mismatched event class fails even with an empty set. A null event passes the cast and
        // reaches each listener as null.
        PlayEvent data = (PlayEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnPlayListener) listener).onPlay(data);
        }
    }
    private static void dispatchPause(Set<EventListener> listeners, Event event){
        PauseEvent data = (PauseEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnPauseListener) listener).onPause(data);
        }
    }
    private static void dispatchBuffer(Set<EventListener> listeners, Event event){
        BufferEvent data = (BufferEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnBufferListener) listener).onBuffer(data);
        }
    }
    private static void dispatchIdle(Set<EventListener> listeners, Event event){
        IdleEvent data = (IdleEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnIdleListener) listener).onIdle(data);
        }
    }
    private static void dispatchComplete(Set<EventListener> listeners, Event event){
        CompleteEvent data = (CompleteEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnCompleteListener) listener).onComplete(data);
        }
    }
    private static void dispatchFirstFrame(Set<EventListener> listeners, Event event){
        FirstFrameEvent data = (FirstFrameEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnFirstFrameListener) listener).onFirstFrame(data);
        }
    }
    private static void dispatchError(Set<EventListener> listeners, Event event){
        // Each listener registered under ERROR must implement OnErrorListener. A listener that
        // does not, or a callback that throws, ends the loop, and the listeners after it in
        // iteration order are not called.
        ErrorEvent data = (ErrorEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnErrorListener) listener).onError(data);
        }
    }
    private static void dispatchWarning(Set<EventListener> listeners, Event event){
        WarningEvent data = (WarningEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnWarningListener) listener).onWarning(data);
        }
    }
    private static void dispatchPlaybackRateChanged(Set<EventListener> listeners, Event event){
        // The event must be a PlaybackRateChangedEvent, and each listener must be an
        // OnPlaybackRateChangedListener, for the loop to reach every listener.
        PlaybackRateChangedEvent data = (PlaybackRateChangedEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnPlaybackRateChangedListener) listener).onPlaybackRateChanged(data);
        }
    }
}
