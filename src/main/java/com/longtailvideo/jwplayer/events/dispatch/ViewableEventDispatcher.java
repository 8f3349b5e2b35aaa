package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.dispatch.types.ViewabilityEventType;
import com.longtailvideo.jwplayer.player.viewability.ViewabilityReceiver;

import java.util.Set;

/**
 * Class: ViewableEventDispatcher
 * <p/>
 * Description: Dispatches OnViewableEvents to the appropriate listener collection.
 */
public final class ViewableEventDispatcher extends BaseEventDispatcher implements ViewabilityReceiver {
	public ViewableEventDispatcher(final Handler uiThreadHandler) {
		super(uiThreadHandler);
    }

	@SuppressWarnings("unchecked")
	@Override
	final void dispatchToListeners(final Enum pubEventType, final Set listeners, final Event event) {
		switch ((ViewabilityEventType)pubEventType) {
			case VIEWABLE:
				final ViewableEvent viewableEvent = (ViewableEvent) event;
				// Events are dropped until setViewability has been called at least once. After
				// that, only an event whose getViewability() equals the last reported state is
				// forwarded. For example, with viewability true, an event carrying false is
				// discarded.
				if (viewability != null && viewableEvent.getViewability() == viewability) {
					for (final EventListener listener : (Set<EventListener>)listeners) {
						((VideoPlayerEvents.OnViewableListener)listener).onViewable(viewableEvent);
					}
				}
				break;
		}
	}

	/**
	 * Last visibility reported to this dispatcher; null until the first report.
	 * Only events matching this value are forwarded to listeners.
	 */
	private Boolean viewability = null;

	@Override
	public final void setViewability(final boolean viewability) {
		// Autoboxing stores Boolean.TRUE or Boolean.FALSE, so the == comparison in dispatch
		// compares values correctly for the getViewability() result.
		this.viewability = viewability;
	}
}
