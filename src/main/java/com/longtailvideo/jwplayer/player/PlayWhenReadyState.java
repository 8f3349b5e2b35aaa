package com.longtailvideo.jwplayer.player;

/**
 * Holds whether playback should start when the player is ready.
 */
@SuppressWarnings("unused")
public final class PlayWhenReadyState {
    /**
     * Public and mutable with no synchronization; readers on other threads may see a stale value.
     */
    public boolean playWhenReady;

    private void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    private boolean getPlayWhenReady() {
        return this.playWhenReady;
    }
}
