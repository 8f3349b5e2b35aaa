/*
 * Switches the web player's audio track by index, ignoring any index outside the track list the
 * state tracker currently holds.
 */
package com.jwplayer.control;

import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.PlayerStateTracker;
import com.longtailvideo.jwplayer.player.ScriptExecutor;

public final class AudioTrackController {
    private final JsExecutor jsExecutor;
    private final PlayerStateTracker playerStateHandler;

    public AudioTrackController(ScriptExecutor jsExecutor, PlayerStateTracker playerStateHandler) {
        this.jsExecutor = jsExecutor;
        this.playerStateHandler = playerStateHandler;
    }

    public final void setAudioTrack(int audioTrackIndex) {

        // Example: with three tracks, indexes 0 to 2 are sent and 3 or -1 are silently dropped; a
        // null track list drops every request.
        if (audioTrackIndex >= 0
                && this.playerStateHandler.audioTracks != null
                && audioTrackIndex < this.playerStateHandler.audioTracks.size()) {
            String method = String.format("setCurrentAudioTrack(%s);", audioTrackIndex);
            this.callPlayerMethod(method);
        }

    }

    private void callPlayerMethod(String method) {
        this.jsExecutor.execute(String.format("playerInstance.%s", method));
    }
}
