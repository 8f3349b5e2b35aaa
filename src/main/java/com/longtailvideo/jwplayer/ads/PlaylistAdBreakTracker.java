/*
 * Remembers which ad breaks have been seen during the current playlist item. The constructor
 * subscribes to playlist-item events and to the lifecycle destroy event. Each new playlist item
 * empties the record, so contains only answers for the item now playing. On destroy the tracker
 * stops receiving playlist-item events.
 */
package com.longtailvideo.jwplayer.ads;

import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyListener;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.core.types.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdBreakTracker implements OnDestroyListener, VideoPlayerEvents.OnPlaylistItemListener, AdBreakRegistry {

    private PlaylistEventDispatcher eventDispatcher;
    /**
     * Holds each ad break at most once, where sameness is decided by AdBreak.equals. Both the
     * duplicate check and lookups scan the whole list.
     */
    private List<AdBreak> adBreaks = new ArrayList<>();
    public PlaylistAdBreakTracker(LifecycleEventDispatcher lifecycleEventDispatcher, PlaylistEventDispatcher dispatcher) {
        this.eventDispatcher = dispatcher;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        dispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }
    @Override
    public void onDestroy() {
        eventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Clearing on every item change means an ad break added during one item reports false once
        // the next item starts.
        clearAdBreaks();
    }
    private void clearAdBreaks() {
        adBreaks.clear();
    }
    private boolean containsAdBreak(AdBreak ad) {
        return adBreaks.contains(ad);
    }

    /**
     * Adding an ad break that is already held changes nothing, so calling add twice leaves a
     * single entry.
     */
    public void add(AdBreak adBreak) {
        if (!containsAdBreak(adBreak)) {
            adBreaks.add(adBreak);
        }
    }

    public boolean contains(AdBreak adToCheck) {
        return containsAdBreak(adToCheck);
    }
}
