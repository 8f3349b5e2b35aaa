/*
 * Builds JSON payloads for related-feed analytics events (open/close, feed shown, feed click,
 * auto-advance, autoplay play and playlist) and sends each one as an event name plus serialized
 * JSON to the PlayerBridge given at construction. Each send method fills a fresh JSONObject, then
 * buildPayload stamps the feed URI and the onclick marker on it before bridge.trigger is called.
 * Playlist items are converted through a helper fetched from PlaylistItemJsonHelperFactory on
 * every call. A JSONException is printed, and the partly built object is still sent.
 * RelatedController calls notifyReady when a config is loaded, before it registers its player
 * listeners.
 */
package com.longtailvideo.jwplayer.related;

import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.PlayerBridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedAnalytics {
  /**
   * Public so that RelatedController can trigger the related playlist event directly through it.
   */
  public PlayerBridge bridge;

  // key constants
  public static final String INDEX = "index";
  public static final String PLAYLIST_KEY = "playlist";
  public static final String RELATED_FILE = "relatedFile";
  public static final String AUTO = "auto";
  public static final String POSITION = "position";
  public static final String ITEMS = "items";
  public static final String MODE = "mode";
  public static final String REASON = "reason";
  public static final String METHOD = "method";

  // Event names
  public static final String PLAY_EVENT = "play";
  public static final String PLAYLIST_EVENT = "playlist";
  public static final String OPEN_EVENT = "open";
  public static final String CLOSE_EVENT = "close";
  public static final String FEED_SHOWN_EVENT = "feedShown";
  public static final String FEED_CLICK_EVENT = "feedClick";
  public static final String FEED_AUTO_ADVANCE_EVENT = "feedAutoAdvance";

  // Method values
  public static final String MANUAL_METHOD = "manual";
  public static final String PLAY_METHOD = "play";

  // Feed shown keys
  public static final String FEED = "feed";
  public static final String AUTOPLAY = "autoplay";
  public static final String FEED_SHOWN_ID = "feedShownId";
  public static final String ITEMS_SHOWN = "itemsShown";
  public static final String PAGE = "page";
  public static final String AUTO_TIMER = "autoTimer";
  public static final String UI = "ui";
  public static final String VISIBLE = "visible";

  public static final String FEED_DATA = "feedData";

  // Onclick values
  public static final String ONCLICK = "onclick";
  public static final String ITEM = "item";
  public static final String TARGET = "target";

  // Autoplay Constants
  public static final String AUTOPLAY_TIMER = "autoplaytimer";

  // Viewable constants for shelf/paged
  public static final String VIEWABLE = "viewable";

  /**
   * Only a RelatedJsBridge is accepted, but it is stored and used through the PlayerBridge
   * interface.
   */
  public RelatedAnalytics(RelatedJsBridge ref) {
    this.bridge = ref;
  }

  /**
   * Mutates obj in place and returns its JSON text. relatedFile is added only when feedUri is
   * non-null, and onclick is set to "play" whatever the event is. For example, obj
   * {"mode":"playlist"} with feedUri "f" gains relatedFile "f" and onclick "play". It is
   * package-private and static so the controller can reuse it for its own playlist event.
   */
  static String buildPayload(JSONObject obj, String feedUri) {
    try {
      if (feedUri != null) {
        obj.put(RELATED_FILE, feedUri);
      }
      obj.put(ONCLICK, PLAY_EVENT);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return obj.toString();
  }

  public final void notifyReady() {
    this.bridge.notifyReady();
  }

  public final void sendAutoplayPlay(int timer, PlaylistItem item, int position, JSONObject feedData, String feedUri) {

    PlaylistItemJsonHelper itemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
    JSONObject obj = new JSONObject();
    try {
      obj.put(ITEM, itemJsonHelper.toJson(item));
      // In org.json, putting a null value removes the key, so a null feedData leaves feedData out
      // of the payload.
      obj.put(FEED_DATA, feedData);
      obj.put(AUTO, true);
      // AUTOPLAY_TIMER ("autoplaytimer") is a different key from the AUTO_TIMER used by feedShown.
      obj.put(AUTOPLAY_TIMER, timer);
      obj.put(POSITION, position);
      obj.put(METHOD, MANUAL_METHOD);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    bridge.trigger(PLAY_EVENT, buildPayload(obj, feedUri));
  }

  private void sendPlaylist(List<PlaylistItem> playlistItems, JSONObject feedData) {
    JSONObject obj = new JSONObject();
    PlaylistItemJsonHelper itemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();

    try {
      obj.put(PLAYLIST_KEY, itemJsonHelper.toJsonArray(playlistItems));
      obj.put(FEED_DATA, feedData);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // A null feed URI is passed, so this payload never carries relatedFile.
    bridge.trigger(PLAYLIST_EVENT, buildPayload(obj, null));
  }

  // OPEN or CLOSE
  public final void sendOpenClose(String method, List<PlaylistItem> playlistItems, JSONObject feedData, String feedUri, boolean isOpen, boolean isAutoplayOnComplete) {
    // A close event carries only visible and method, plus relatedFile and onclick; an open event
    // also gets feed, items, autoplay and feedData.
    JSONObject obj = new JSONObject();
    try {
      obj.put(VISIBLE, isOpen);
      obj.put(METHOD, method);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (isOpen) {
      PlaylistItemJsonHelper itemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
      try {
        obj.put(FEED, feedUri);
        obj.put(ITEMS, itemJsonHelper.toJsonArray(playlistItems));
        obj.put(AUTOPLAY, isAutoplayOnComplete);
        obj.put(FEED_DATA, feedData);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    String payload = buildPayload(obj, feedUri);
    // The same payload-building path serves both events, and only the event name depends on
    // isOpen.
    String openClose = isOpen ? OPEN_EVENT : CLOSE_EVENT;
    this.bridge.trigger(openClose, payload);
  }

  // FEED SHOWN
  public final void sendFeedShown(String reason, String mode, String ui, int page, List<PlaylistItem> playlistItems, boolean viewable, JSONObject feedData, String feedUri, String feedShownId, int autoplayTimer) {
    JSONObject obj = new JSONObject();
    PlaylistItemJsonHelper itemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
    try {
      // mode receives the controller's playlistType, which is "playlist" or "discovery".
      obj.put(MODE, mode);
      obj.put(FEED_DATA, feedData);
      obj.put(FEED_SHOWN_ID, feedShownId);
      obj.put(ITEMS_SHOWN, itemJsonHelper.toJsonArray(playlistItems));
      obj.put(PAGE, page);
      obj.put(REASON, reason);
      obj.put(AUTO_TIMER, autoplayTimer);
      obj.put(UI, ui);
      obj.put(VIEWABLE, viewable);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    bridge.trigger(FEED_SHOWN_EVENT, buildPayload(obj, feedUri));
  }

  // FEED CLICK
  public final void sendFeedClick(String reason, String mode, String ui, int page, List<PlaylistItem> playlistItems, PlaylistItem clickedItem, boolean viewable, JSONObject feedData, String feedUri, String feedShownId) {
    JSONObject obj = new JSONObject();
    PlaylistItemJsonHelper itemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
    try {
      obj.put(MODE, mode);
      obj.put(FEED_DATA, feedData);
      obj.put(FEED_SHOWN_ID, feedShownId);
      obj.put(ITEMS_SHOWN, itemJsonHelper.toJsonArray(playlistItems));
      obj.put(PAGE, page);
      obj.put(REASON, reason);
      obj.put(UI, ui);
      obj.put(VIEWABLE, viewable);
      obj.put(TARGET, itemJsonHelper.toJson(clickedItem));
      // Gives a 1-based position found with equals: a clicked third item has indexOf 2 and sends
      // 3, and an item not in the list gives -1 + 1 = 0.
      obj.put(INDEX, playlistItems.indexOf(clickedItem) + 1);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    bridge.trigger(FEED_CLICK_EVENT, buildPayload(obj, feedUri));
  }

  // FEED AUTOADVANCE
  public final void sendFeedAutoAdvance(String mode, String ui, List<PlaylistItem> playlistItems, PlaylistItem nextItem, JSONObject feedData, String feedUri, String feedShownId) {
    JSONObject obj = new JSONObject();
    PlaylistItemJsonHelper itemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
    try {
      obj.put(MODE, mode);
      obj.put(FEED_DATA, feedData);
      obj.put(FEED_SHOWN_ID, feedShownId);
      obj.put(ITEMS_SHOWN, itemJsonHelper.toJsonArray(playlistItems));
      obj.put(UI, ui);
      // Without a next item the target key is left out, not written as null.
      if (nextItem != null) {
        obj.put(TARGET, itemJsonHelper.toJson(nextItem));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    bridge.trigger(FEED_AUTO_ADVANCE_EVENT, buildPayload(obj, feedUri));
  }
}
