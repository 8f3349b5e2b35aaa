/*
 * Declares read access to player data: captions, the playlist and its current index, state,
 * position, duration and buffer percentage. It also declares the live, playing, muted, fullscreen,
 * controls-visible and casting flags, setters for config, mute and fullscreen, and a replay
 * action.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

@SuppressWarnings("unused")
public interface PlayerApi {

    List<Caption> getCaptions();

    PlaylistItem getPlaylistItem(int index);

    double getBufferPercent();

    int getPlaylistIndex();

    List<PlaylistItem> getPlaylist();

    PlayerState getState();

    double getPosition();

    double getDuration();

    boolean isLive();

    void setConfig(PlayerConfig config);

    PlayerConfig getConfig();

    void replay();

    boolean isPlaying();

    void setMuted(boolean muted);

    boolean isMuted();

    boolean isFullscreen();

    void setFullscreen(boolean fullscreen);

    boolean isControlsVisible();

    boolean isCasting();

}
