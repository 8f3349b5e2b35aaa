/*
 * Sends mute and volume changes to the web player as JavaScript calls and records the mute state
 * on the player state tracker.
 */
package com.jwplayer.control;

import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.PlayerApi;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.player.ScriptExecutor;

public final class VolumeController {
    private final PlayerApi playerStateHandler;
    public final JsExecutor executor;

    public VolumeController(ScriptExecutor executor, PlayerStateTracker playerStateHandler) {
        this.executor = executor;
        this.playerStateHandler = playerStateHandler;
    }

    public final void setMute(boolean isMuted) {
        // The script runs before the tracker is updated; %s writes the boolean as true or false,
        // both valid JavaScript literals.
        executor.execute(String.format("playerInstance.setMute(%s);", isMuted));
        playerStateHandler.setMuted(isMuted);
    }


    private void setVolume(float volumePercentage) {
        // A float goes through Float.toString, so 50 is written as 50.0, with a dot in any locale.
        executor.execute(String.format("playerInstance.setVolume(%s);", volumePercentage));
    }
}
