package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.VideoSize;

/**
 * Listener interface to receive notifications of player events.
 */
public interface PlayerEventListener {
    /**
     * Called when the first frame is rendered
     */
    void onFirstFrameRendered();

    /**
     * Called when the player has an error or exception occur
     */
    void onError(Exception exception);

    /**
     * Called when an player state changes
     * @param playWhenReady Indicates whether or not playback will proceed if ready
     * @param playbackState Current playback state
     */
    void onStateChanged(boolean playWhenReady, int playbackState);

    /**
     * Called if the video size changes
     * @param videoSize Size object of the video
     */
    void onVideoSizeChanged(VideoSize videoSize);
}
