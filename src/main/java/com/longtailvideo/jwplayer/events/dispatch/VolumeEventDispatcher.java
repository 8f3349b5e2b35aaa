/*
 * Sends mute and volume changes to listeners: the constructor passes the Handler to
 * BaseEventDispatcher, and dispatchToListeners switches on VolumeEventType to call onMute or
 * onVolume on each listener in the given set.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.dispatch.types.VolumeEventType;

import java.util.Set;

/**
 * Class: VolumeEventDispatcher
 * <p/>
 * Description: Dispatches mute and volume events to the appropriate listener collection.
 */
public final class VolumeEventDispatcher extends BaseEventDispatcher {
	public VolumeEventDispatcher(final Handler uiThreadHandler) {
		super(uiThreadHandler);
	}

	@SuppressWarnings("unchecked")
	@Override
	final void dispatchToListeners(final Enum pubEventType, final Set listeners, final Event event) {
		// The type chooses both casts: for MUTE the event must be a MuteEvent and every listener
		// an OnMuteListener, otherwise ClassCastException is thrown, and a listener failing
		// mid-loop leaves earlier ones already notified.
		switch ((VolumeEventType)pubEventType) {
			case MUTE:
				final MuteEvent muteEvent = (MuteEvent) event;
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((VideoPlayerEvents.OnMuteListener)listener).onMute(muteEvent);
				}
				break;
			case VOLUME:
				final VolumeEvent volumeEvent = (VolumeEvent) event;
				for (final EventListener listener : (Set<EventListener>)listeners) {
					((VideoPlayerEvents.OnVolumeListener)listener).onVolume(volumeEvent);
				}
				break;
		}
	}
}
