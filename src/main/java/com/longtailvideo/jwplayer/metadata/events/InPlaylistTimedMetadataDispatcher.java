/*
 * Holds the listeners for in-playlist timed metadata in a CopyOnWriteArraySet. Duplicate
 * registrations are ignored, add and remove return whether the set changed, and iteration runs on
 * a snapshot. InPlaylistMetadataController reads the public listeners field directly to deliver
 * events.
 */
package com.longtailvideo.jwplayer.metadata.events;

import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InPlaylistTimedMetadataDispatcher {
    public Set<VideoPlayerEvents.OnInPlaylistTimedMetadataListener> listeners;

    public InPlaylistTimedMetadataDispatcher() {
        this.listeners = new CopyOnWriteArraySet();
    }

    private boolean addListener(VideoPlayerEvents.OnInPlaylistTimedMetadataListener listener) {
        return this.listeners.add(listener);
    }

    private boolean removeListener(VideoPlayerEvents.OnInPlaylistTimedMetadataListener listener) {
        return this.listeners.remove(listener);
    }

    private void dispatchMetadata(InPlaylistTimedMetadataEvent event) {
        for (VideoPlayerEvents.OnInPlaylistTimedMetadataListener inPlaylistListener : this.listeners) {
            inPlaylistListener.onMeta(event);
        }
    }
}
