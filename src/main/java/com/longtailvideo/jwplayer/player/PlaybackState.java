/*
 * Lists playback states; toString lowercases each name with Locale.US, so PLAYING always gives
 * "playing".
 */
package com.longtailvideo.jwplayer.player;

import java.util.Locale;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    LOADING,
    BUFFERING,
    READY,
    COMPLETE;

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.US);
    }
}
