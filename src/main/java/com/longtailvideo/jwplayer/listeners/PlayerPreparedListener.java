package com.longtailvideo.jwplayer.listeners;

import com.longtailvideo.jwplayer.player.MediaPlayer;

/**
 * Handler for trapping the event that Player is prepared for consumption.
 *
 */
public interface PlayerPreparedListener {
    /**
     * Called when the player is prepared for playback - lets us know player is prepared enough for data consumption.
     * @param mediaPlayer - the prepared player
     */
    void onPlayerPrepared(MediaPlayer mediaPlayer);
}
