/*
 * Routes metadata events to their listeners by MetaEventType. Each event is cast to MetaEvent or
 * MetadataCueParsedEvent, and the matching callback is called on each listener in the set. Unlike
 * the dispatchers built on BaseEventDispatcher, this one extends AdAwareEventDispatcher. Its
 * constructor therefore needs the playlist and ad dispatchers as well as the handler.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.internal.types.MetaEventType;

import java.util.Set;

/**
 * Delivers metadata events to their registered listeners.
 */

public final class MetaEventDispatcher extends AdAwareEventDispatcher
{


    public MetaEventDispatcher(Handler uiThreadHandler, PlaylistEventDispatcher internalPlaylistEventDispatcher, AdEventDispatcher internalAdvertisingEventDispatcher) {
        // The superclass receives an empty MetaEventType array, where VideoPlayerEventDispatcher
        // passes ERROR and WARNING.
        super(uiThreadHandler, internalPlaylistEventDispatcher, internalAdvertisingEventDispatcher,
                new MetaEventType[0]);
    }

    @Override
    final void dispatchEvent(Enum eventType, Set listeners, Event event) {
        // A value that is not a MetaEventType throws ClassCastException here. The hook overridden
        // is dispatchEvent, not the dispatchToListeners that BaseEventDispatcher subclasses
        // override.
        switch ((MetaEventType)eventType) {
            case META:
                dispatchMeta(listeners, event);
                break;
            case METADATA_CUE_PARSED:
                dispatchMetadataCueParsed(listeners, event);
                break;
        }
    }

    /**
     * This mirrors dispatchEvent case for case; a new meta type must be added to both
     * switches.
     */
    private static void dispatchByType(MetaEventType eventType, Set<EventListener> listeners, Event event) {
        switch (eventType) {
            case META:
                dispatchMeta(listeners, event);
                break;
            case METADATA_CUE_PARSED:
                dispatchMetadataCueParsed(listeners, event);
                break;
        }
    }

    private static void dispatchMeta(Set<EventListener> listeners, Event event) {
        MetaEvent data = (MetaEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnMetaListener) listener).onMeta(data);
        }
    }
    private static void dispatchMetadataCueParsed(Set<EventListener> listeners, Event event) {
        // A listener that does not implement OnMetaDataCueParsedListener throws ClassCastException
        // partway through the loop, and later listeners are not called.
        MetadataCueParsedEvent data = (MetadataCueParsedEvent) event;
        for (EventListener listener : listeners) {
            ((VideoPlayerEvents.OnMetaDataCueParsedListener) listener).onMetadataCueParsed(data);
        }
    }
}
