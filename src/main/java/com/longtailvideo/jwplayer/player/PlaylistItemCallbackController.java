/*
 * Relays playlist-item callbacks from the player web view to the host app and sends the app's
 * answer back to the player. The constructor registers this object as a JavaScript interface on
 * the handler's thread. When the page calls onPlaylistItemCallbackInvoked, the item JSON is
 * parsed, and the listener is called on the handler's thread with a decision object. Continuing
 * resumes with a null item, modifying resumes with the item's JSON, and skipping asks the player
 * to skip. With no listener set, the item continues at once.
 */
package com.longtailvideo.jwplayer.player;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.view.PlayerWebView;

import org.json.JSONException;

/**
 * Intermediary between the host application and JWPlayerView to relay PlaylistItemCallback RPC calls.
 */
public final class PlaylistItemCallbackController {

  final PlaylistItemJsonHelper playlistItemJsonHelper;
  /**
   * Marked volatile because it is written by the app and read both on the JavaScript bridge thread
   * and inside the posted runnable.
   */
  public volatile VideoPlayerEvents.PlaylistItemCallbackListener callbackListener;
  private final Handler handler;
  public final PlayerViewController playerInstance;
  private final String tag = "SDKPlaylistItemCallbackController";
  /**
   * Each answer goes straight to playerInstance, so the listener may call it later or from any
   * thread it holds the decision on.
   */
  private VideoPlayerEvents.PlaylistItemCallbackListener.PlaylistItemDecision decision =
      new VideoPlayerEvents.PlaylistItemCallbackListener.PlaylistItemDecision() {
        @Override public final void continuePlayback() {
          PlaylistItemCallbackController.this.continueWithCurrentItem();
        }

        @Override public final void skip() {
          PlaylistItemCallbackController.this.playerInstance.skipPlaylistItem();
        }

        @Override public final void modify(PlaylistItem playlistItem) {
          PlaylistItemCallbackController controller = PlaylistItemCallbackController.this;
          // The changed item is serialized to a JSON string; a non-null string is what tells the
          // player to use a replaced item.
          controller.playerInstance.resumePlaylistItem(controller.playlistItemJsonHelper.toJson(playlistItem).toString());
        }
      };

  public PlaylistItemCallbackController(Handler handler, PlayerWebView playerWebView, PlayerViewController playerInstance, PlaylistItemJsonHelper playlistItemJsonHelper) {
    this.handler = handler;
    this.playerInstance = playerInstance;
    this.playlistItemJsonHelper = playlistItemJsonHelper;
    WebView playerWebView2 = playerWebView;
    // The registration runs later, on the handler's thread, so the page cannot call this interface
    // before that post has run.
    handler.post(() -> playerWebView2.addJavascriptInterface(this, "SDKPlaylistItemCallbackController"));
  }

  private void setCallbackListener(VideoPlayerEvents.PlaylistItemCallbackListener playlistItemCallbackListener) {
    // A null listener is treated as clearing, which also turns the player-side callback off.
    if (playlistItemCallbackListener == null) {
      clearCallbackListener();
    } else {
      this.callbackListener = playlistItemCallbackListener;
      this.playerInstance.enablePlaylistItemCallback();
    }

  }

  public void clearCallbackListener() {
    this.callbackListener = null;
    this.playerInstance.disablePlaylistItemCallback();
  }

  @JavascriptInterface
  public void onPlaylistItemCallbackInvoked(String playlistItemString, int index) {
    if (this.callbackListener != null) {
      PlaylistItem playlistItem = null;
      try {
       playlistItem = this.playlistItemJsonHelper.parseJson(playlistItemString);
      } catch (JSONException ignored) {
        // an item that cannot be parsed is passed on as null
      }
      PlaylistItem finalPlaylistItem = playlistItem;
      // callbackListener is read again when the post runs; if it was cleared in between, the item
      // continues unchanged so the player is not left waiting.
      handler.post(() -> {
        VideoPlayerEvents.PlaylistItemCallbackListener listener = callbackListener;
        if (listener != null) {
          listener.onBeforeNextPlaylistItem(decision, finalPlaylistItem, index);
        } else {
          continueWithCurrentItem();
        }
      });
    } else {
      this.continueWithCurrentItem();
    }

  }

  private void sendPlaylistItem(PlaylistItem playlistItem) {
    this.playerInstance.resumePlaylistItem(this.playlistItemJsonHelper.toJson(playlistItem).toString());
  }

  private void skipPlaylistItem() {
    this.playerInstance.skipPlaylistItem();
  }

  final void continueWithCurrentItem() {
    // A null item string resumes playback with the item unchanged.
    this.playerInstance.resumePlaylistItem((String)null);
  }
}
