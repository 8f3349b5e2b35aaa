/*
 * Delivers seek, seeked and time events through AdAwareEventDispatcher, which is given the
 * playlist and ad dispatchers at construction. Unlike the sibling dispatchers it overrides
 * dispatchEvent, switching on SeekEventType and calling onSeek, onSeeked or onTime on every
 * listener in the set.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.dispatch.types.SeekEventType;

import java.util.Set;

/**
 * Class: SeekEventDispatcher
 * <p/>
 * Description: Dispatches seek, seeked and time events to the appropriate listener collection.
 */
public final class SeekEventDispatcher extends AdAwareEventDispatcher {
	public SeekEventDispatcher(final Handler uiThreadHandler, final PlaylistEventDispatcher internalPlaylistEventDispatcher, final AdEventDispatcher internalAdvertisingEventDispatcher) {
		// The base constructor receives both dispatchers plus a zero-length SeekEventType array,
		// so that argument names no event types.
		super(uiThreadHandler, internalPlaylistEventDispatcher, internalAdvertisingEventDispatcher, new SeekEventType[0]);
	}

	@SuppressWarnings("unchecked")
	@Override
	final void dispatchEvent(final Enum pubEventType, final Set listeners, final Event event) {
		switch ((SeekEventType)pubEventType) {
			case SEEK:
				final SeekEvent seekEvent = (SeekEvent) event;
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((VideoPlayerEvents.OnSeekListener)listener).onSeek(seekEvent);
				}
				break;
			case SEEKED:
				final SeekedEvent seekedEvent = (SeekedEvent) event;
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((VideoPlayerEvents.OnSeekedListener)listener).onSeeked(seekedEvent);
				}
				break;
			case TIME:
				// TIME shares this dispatcher with the seek types; a TimeEvent passed under SEEK
				// would fail the SeekEvent cast with ClassCastException before any listener runs.
				final TimeEvent timeEvent = (TimeEvent) event;
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((VideoPlayerEvents.OnTimeListener)listener).onTime(timeEvent);
				}
				break;
		}
	}
}
