/*
 * Groups the listener interfaces for internal player events; seek range and player config
 * callbacks receive an event object, while playlist item transition takes none.
 */
package com.jwplayer.events.internal;

import com.jwplayer.pub.api.events.EventListener;

public interface EventListeners {
    interface SeekRangeListener extends EventListener {
        void onSeekRange(SeekRangeEvent seekRangeEvent);
    }

    interface PlaylistItemTransitionListener extends EventListener {
        void onPlaylistItemTransition();
    }

    interface PlayerConfigListener extends EventListener {
        void onPlayerConfig(PlayerConfigEvent playerConfigEvent);
    }
}
