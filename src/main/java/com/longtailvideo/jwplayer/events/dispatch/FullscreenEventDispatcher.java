/*
 * Forwards fullscreen events to listeners: the constructor hands the Handler to
 * BaseEventDispatcher, and dispatchToListeners casts the event type to ResizeEventType and, for
 * FULLSCREEN, calls onFullscreen on each listener in the given set.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.dispatch.types.ResizeEventType;

import java.util.Set;

/**
 * Class: FullscreenEventDispatcher
 * <p/>
 * Description: Dispatches FullscreenEvents to the appropriate listener collection.
 */
public final class FullscreenEventDispatcher extends BaseEventDispatcher {
	public FullscreenEventDispatcher(final Handler uiThreadHandler) {
		super(uiThreadHandler);
	}

	@SuppressWarnings("unchecked")
	@Override
	final void dispatchToListeners(final Enum pubEventType, final Set listeners, final Event event) {
		// The switch has no default, so any ResizeEventType other than FULLSCREEN is dropped
		// silently, and a null type throws NullPointerException.
		switch ((ResizeEventType)pubEventType) {
			case FULLSCREEN:
				final FullscreenEvent fullscreenEvent = (FullscreenEvent) event;
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((VideoPlayerEvents.OnFullscreenListener)listener).onFullscreen(fullscreenEvent);
				}
				break;
		}
	}
}
