/*
 * Forwards playlist navigation to the script side of the player. Each call first dispatches a
 * PLAYLIST_ITEM_TRANSITION event and then has the executor run the matching call on
 * playerInstance.
 */
package com.longtailvideo.jwplayer.player.playlist;

import com.jwplayer.events.internal.EmptyEvent;
import com.jwplayer.events.internal.PlayerEventType;
import com.longtailvideo.jwplayer.player.JsExecutor;
import com.longtailvideo.jwplayer.player.ScriptExecutor;
import com.longtailvideo.jwplayer.events.dispatch.SeekPlaylistDispatcher;
import com.longtailvideo.jwplayer.player.PlaylistControls;

public final class PlaylistController implements PlaylistControls {
  private final JsExecutor scriptExecutor;
  private final SeekPlaylistDispatcher eventDispatcher;

  public PlaylistController(
                          ScriptExecutor executor,
                          SeekPlaylistDispatcher internalOnlyEventDispatcher) {
    this.scriptExecutor = executor;
    this.eventDispatcher = internalOnlyEventDispatcher;
  }

  @Override
  public final void playPlaylistItem(int index) {
    eventDispatcher.dispatch(PlayerEventType.PLAYLIST_ITEM_TRANSITION, new EmptyEvent());
    // The index is formatted as text. For example, index 2 runs "playerInstance.playlistItem(2);".
    executeScript(String.format("playlistItem(%s);", index));
  }

  @Override
  public final void next() {
    eventDispatcher.dispatch(PlayerEventType.PLAYLIST_ITEM_TRANSITION, new EmptyEvent());
    executeScript("next();");
  }

  private void executeScript(String method) {
    scriptExecutor.execute(String.format("playerInstance.%s", method));
  }
}
