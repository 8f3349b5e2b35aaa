/*
 * Declares the playback commands the player exposes. By extending the ad break start, ad break end
 * and playlist item listeners, it lets an implementation track ad and item state that those
 * commands can depend on.
 */
package com.jwplayer.control;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public interface PlaybackController extends AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdBreakEndListener, VideoPlayerEvents.OnPlaylistItemListener {
    void play();

    void pause();

    void playWithReason(PlayReason playReason);

    void pauseWithReason(PauseReason pauseReason);

    void stop();

    void loadPlaylistItem(String playlistItemString);

    void seek(double seekPosition);

    void setPlaybackRate(float playbackRate);

    void rewind();

    void fastForward();

    void playRelatedItem(PlaylistItem currentPlaylistItem, int currentPlaylistItemIndex, int autoPlayTimer);
}
