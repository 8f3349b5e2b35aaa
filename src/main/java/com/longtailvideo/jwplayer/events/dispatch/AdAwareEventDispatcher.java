package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.events.internal.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.events.internal.types.DispatchableEventType;
import com.longtailvideo.jwplayer.events.internal.types.PlaylistEventType;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * While an IMA DAI ad break is playing, only events present in
 * <code>alwaysPassthroughEvents</code> are dispatched; all others are dropped.
 */
public abstract class AdAwareEventDispatcher<T extends Enum<T> & DispatchableEventType>  extends BaseEventDispatcher<T>
        implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener,
        VideoPlayerEvents.OnPlaylistItemListener {
    private boolean inAdBreak;
    private List<T> passthroughEvents;

    public AdAwareEventDispatcher(
            Handler uiThreadHandler,
            PlaylistEventDispatcher internalPlaylistEventDispatcher,
            AdEventDispatcher internalAdvertisingEventDispatcher,
            T[] alwaysPassthroughEvents) {
        super(uiThreadHandler);

        // Arrays.asList keeps the caller's array as backing store, so the pass-through set follows
        // later changes to that array. A null array throws here.
        passthroughEvents = Arrays.asList(alwaysPassthroughEvents);

        // Registering with both internal dispatchers lets the ad-break flag track break start,
        // break end and item changes. This instance then lives as long as those dispatchers hold
        // it.
        internalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
    }

    @Override
    final void dispatchToListeners(T eventType, Set<EventListener> listeners, Event payload) {
        // A linear search over the pass-through list runs on every event; it stays cheap while the
        // list is short.
        boolean isPassThroughEvent = passthroughEvents.contains(eventType);
        // Outside an ad break everything passes. Inside a break only pass-through types are
        // delivered, and dropped events are never replayed afterward.
        boolean isDropping = inAdBreak && !isPassThroughEvent;

        if (isDropping) {
            return;
        }
        dispatchEvent(eventType, listeners, payload);
    }

    /**
     * Dispatch an event by type to its respective listeners.
     *
     * @param eventType      Specific type of event
     * @param listeners A list of objects that want to be notified of a particular event.
     * @param payload  The data associated with the event.
     */
    abstract void dispatchEvent(T eventType, Set<EventListener> listeners, Event payload);

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        // Only an IMA DAI break switches dropping on; a break from any other client sets it off,
        // even if a DAI break was active.
        inAdBreak = event.getClient() == AdClient.IMA_DAI;
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        inAdBreak = false;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        // A new playlist item always clears the flag, so a break that never sent its end event
        // cannot suppress events for the next item.
        inAdBreak = false;
    }
}
