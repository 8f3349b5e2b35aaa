/*
 * Routes related-content plugin events to listeners: dispatchToListeners branches on
 * RelatedEventType and calls the matching open, close or play callback on each listener in the
 * set. Each branch casts the event and listeners to its own types, so the caller must pair type,
 * event and set consistently.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;
import com.longtailvideo.jwplayer.events.dispatch.types.RelatedEventType;

import java.util.Set;

/**
 * Class: RelatedPluginEventDispatcher
 * <p/>
 * Description: Dispatches RelatedPluginEvents to the appropriate listener collection.
 */
public final class RelatedPluginEventDispatcher extends BaseEventDispatcher {
	public RelatedPluginEventDispatcher(final Handler uiThreadHandler) {
		super(uiThreadHandler);
	}

	@SuppressWarnings("unchecked")
	@Override
	final void dispatchToListeners(final Enum pubEventType, final Set listeners, final Event event) {
		switch ((RelatedEventType)pubEventType) {
			case OPEN:
				// The event is cast once before the loop, so an event of the wrong class throws
				// ClassCastException before any listener is called.
				final RelatedOpenEvent relatedOpenEvent = (RelatedOpenEvent) event;
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((RelatedPluginEvents.OnRelatedOpenListener)listener).onRelatedOpen(relatedOpenEvent);
				}
				break;
			case CLOSE:
				final RelatedCloseEvent relatedCloseEvent = (RelatedCloseEvent) event;
				// Listeners are cast one per iteration: one that is not an OnRelatedCloseListener
				// throws partway, after earlier ones in the set's order were already notified; an
				// empty set notifies no one.
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((RelatedPluginEvents.OnRelatedCloseListener)listener).onRelatedClose(relatedCloseEvent);
				}
				break;
			case PLAY:
				final RelatedPlayEvent relatedPlayEvent = (RelatedPlayEvent) event;
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((RelatedPluginEvents.OnRelatedPlayListener)listener).onRelatedPlay(relatedPlayEvent);
				}
				break;
		}
	}
}
