/*
 * Declares operations on the playback UI: captions, cue markers, controls, keep-screen-on,
 * interactivity and buffering visibility. It also covers enabling or disabling the playlist item
 * callback, resuming or skipping a playlist item, and setting media info from two strings.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

/**
 * A controller facade for operations on the playback UI and the playlist item callback.
 */
@SuppressWarnings("unused")
public interface PlayerViewController {
    void setCaptionsEnabled(String captions, boolean enabled);

    void setCueMarkers(List<CueMarker> cueMarkers);

    void setControlsEnabled(boolean enabled);

    void disablePlaylistItemCallback();

    void enablePlaylistItemCallback();

    void setMediaInfo(String first, String second);

    void resumePlaylistItem(String playlistItem);

    void setKeepScreenOn(boolean keepScreenOn);

    void skipPlaylistItem();

    void setPlayerInteractive(boolean interactive);

    void setBufferingVisible(boolean buffering);

}
