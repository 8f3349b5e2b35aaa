/*
 * Fans a list of EMSG event messages out to every registered OnEventMessageMetadataListener,
 * wrapped in a single EventMessageMetadataEvent. The player reference attached to each event comes
 * from onPlayerInitialized. Events built before that call get a null player.
 */
package com.longtailvideo.jwplayer.metadata.events;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventMessageDispatcher implements JWPlayer.PlayerInitializationListener {
    public Set<VideoPlayerEvents.OnEventMessageMetadataListener> eventMessageListeners;
    public JWPlayer player;

    public EventMessageDispatcher() {
        // A CopyOnWriteArraySet ignores duplicate registrations, so add returns false for a
        // listener already present. Its iteration works on a snapshot, so a listener may add or
        // remove listeners from inside onMeta.
        this.eventMessageListeners = new CopyOnWriteArraySet();
    }

    private void dispatchEventMessage(List<EventMessage> eventMessages) {
        // One event object is shared by all listeners of a single dispatch.
        EventMessageMetadataEvent metaEvent = new EventMessageMetadataEvent(this.player, eventMessages);
        for (VideoPlayerEvents.OnEventMessageMetadataListener listener : this.eventMessageListeners) {
            listener.onMeta(metaEvent);
        }
    }

    private boolean addListener(VideoPlayerEvents.OnEventMessageMetadataListener newListener) {
        return this.eventMessageListeners.add(newListener);
    }

    private boolean removeListener(VideoPlayerEvents.OnEventMessageMetadataListener listenerToRemove) {
        return this.eventMessageListeners.remove(listenerToRemove);
    }

    @Override // com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener
    public final void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }
}
