/*
 * Declares what callers can do with the web-side player: check readiness, read and replace its
 * PlayerConfig, control playback, trigger events, set viewability and cue markers, and destroy it.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

/**
 * An interface to access the web-side player.
 */
public interface WebPlayerApi {
    boolean isReady();

    void setConfig(PlayerConfig config);

    void stop2();

    /**
     * Returns a PlayerStateTracker, not an Android Context.
     */
    PlayerStateTracker getContext();

    PlayerConfig getConfig();

    PlayerBridge getState2();

    void trigger(String eventString, String eventJsonArgs);

    void setViewable(boolean isViewable);

    void pause(PauseReason pauseReason);

    void play();

    /**
     * Sets cue markers in the web-player.
     */
    void setCues(List<CueMarker> webVTTMarkers);

    void destroy();
}
