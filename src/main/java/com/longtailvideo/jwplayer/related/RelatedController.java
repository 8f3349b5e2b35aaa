/*
 * Runs the related-content feature. It watches player playlist, playlist item and error events,
 * picks the feed URI to fetch, and queues a Volley request. When the feed result comes back
 * through the RelatedFeedCallback methods, it drops items already played and informs
 * RelatedListener instances and the web plugin. The callbacks share the playlist, seenMediaIds,
 * relatedItems, nextItem/playlistType and the in-flight and pending flags. loadConfig registers
 * the event listeners. onPlaylist must run before onPlaylistItem, which reads playlist.size()
 * without a null check. The notify methods pass this state to RelatedAnalytics.
 */
package com.longtailvideo.jwplayer.related;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.jwplayer.initializer.VolleyRequests;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.related.model.PlaylistItemEntry;
import com.longtailvideo.jwplayer.related.model.PlaylistItemList;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.webbridge.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.webbridge.events.type.PlaybackEventType;
import com.longtailvideo.jwplayer.webbridge.events.type.PlaylistEventType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedController
    implements VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener,
        RelatedFeedCallback {
  private final Context context;

  /**
   * Set by onPlaylist, even for a skipped single-item playlist.
   */
  private List<PlaylistItem> playlist;
  /**
   * May be replaced by the list that filterSeenItems returns, which can be the caller's own list
   * instance.
   */
  public List<PlaylistItem> relatedItems = new ArrayList<>();
  public PlaylistItem nextItem;
  /**
   * "playlist" while the next item comes from the loaded playlist and "discovery" once it comes
   * from the feed; it is sent to analytics as mode.
   */
  public String playlistType;
  /**
   * Empty until notifyFeedShown generates an id and again after a close, so click and auto-advance
   * events are tied to the latest shown feed.
   */
  public String feedShownId = "";
  private String feedShownReason;
  public JSONObject feedData;
  public String feedUri;
  private String configFile;
  public RelatedConfig relatedConfig;

  public final List<RelatedListener> listeners;

  private RelatedFeedResponseHandler requestFactory;
  private VolleyRequests requestQueueFactory;

  private final VideoPlayerEventDispatcher playbackDispatcher;
  private final PlaylistEventDispatcher playlistDispatcher;
  private PlaybackEventHandler playbackEventHandler;

  /**
   * Holds the media id of each played item, or its file when it has no id. Feed items matching an
   * entry are filtered out.
   */
  private final Set<String> seenMediaIds = new HashSet<>();

  /**
   * Only resetPending and isPending touch this flag.
   */
  public boolean pending;
  /**
   * Set when the last playlist item starts, so the next feed response is applied as the related
   * playlist instead of only as a feed update.
   */
  private boolean pendingRelatedFetch = false;
  /**
   * True from requestRelatedFeed until onRelatedPlaylist or a new playlist, and it blocks a second
   * concurrent request.
   */
  private boolean requestInFlight = false;
  /**
   * Set by notifyAutoplay so the one-item playlist loaded for the chosen item does not wipe seen
   * and related state.
   */
  public boolean skipNextPlaylist = false;
  private final String MEDIA_ID_PLACEHOLDER = "MEDIAID";

  public RelatedAnalytics analytics;

  /**
   * Stays -1 until notifyAutoplay records the position of the chosen feed item.
   */
  public int selectedIndex = -1;

  public RelatedController(Context context,
      VideoPlayerEventDispatcher internalPlaybackEventDispatcher,
      PlaylistEventDispatcher internalPlaylistEventDispatcher,
      PlaybackEventHandler playbackEventHandler,
      RelatedAnalytics analytics,
      VolleyRequests volleyRequestQueueFactory) {
    this.context = context;
    this.playbackDispatcher = internalPlaybackEventDispatcher;
    this.playlistDispatcher = internalPlaylistEventDispatcher;
    this.playbackEventHandler = playbackEventHandler;
    this.analytics = analytics;
    this.listeners = new ArrayList<>();
    this.playlistType = "playlist";
    this.requestQueueFactory = volleyRequestQueueFactory;
    // The handler receives this controller, which implements RelatedFeedCallback, along with the
    // playback handler.
    this.requestFactory = new RelatedFeedResponseHandler(this, this.playbackEventHandler);
  }

  public final void addListener(RelatedListener r) {
    listeners.add(r);
  }

  public final void removeListener(RelatedListener listener) {
    listeners.remove(listener);
  }

  private void clearConfig() {
    this.relatedConfig = null;
  }

  /**
   * Both feedUri and configFile start as the config's file. feedUri is later overwritten by each
   * requested URI, while configFile stays as the fallback feed.
   */
  public final void loadConfig(RelatedConfig newConfig) {
    // Warn the related plugin that we are ready
    analytics.notifyReady();
    this.relatedConfig = newConfig;

    this.feedUri = this.configFile = newConfig.getFile();
    // Removing before adding keeps a repeated call from stacking a second registration for each
    // event type.
    this.playbackDispatcher.removeListener(PlaybackEventType.ERROR, this);
    this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
    this.playbackDispatcher.addListener(PlaybackEventType.ERROR, this);
    this.playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.playlistDispatcher.addListener(PlaylistEventType.PLAYLIST, this);

    this.pendingRelatedFetch = false;
  }

  @Override
  public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    String mediaId = playlistItemEvent.getPlaylistItem().getMediaId();

    // Track media id for playlist deduplication
    if (mediaId != null) {
      // The player's current item is recorded here so that a later feed response will not offer it
      // again.
      this.seenMediaIds.add(playlistItemEvent.getPlaylistItem().getMediaId());
    } else {
      this.seenMediaIds.add(playlistItemEvent.getPlaylistItem().getFile());
    }

    // Only run if the recommendations field is filled on the playlistItem or if
    // a related config is set
    if (playlistItemEvent.getPlaylistItem().getRecommendations() != null
        || relatedConfig != null) {
      String cfgFile = playlistItemEvent.getPlaylistItem().getRecommendations();

      // If the playlist item event does not have the recommendations feed and
      // only the config does, then we use it
      if (cfgFile == null) {
        cfgFile = relatedConfig.getFile();
      }

      // Replace the MEDIAID macro with the current media id
      if (cfgFile != null && cfgFile.contains(MEDIA_ID_PLACEHOLDER)
          && mediaId != null) {
        cfgFile = cfgFile.replace(MEDIA_ID_PLACEHOLDER, mediaId);
      }

      final int playlistLength = playlist.size();

      // If the current index is playlistLength - 1, then we are at the end of
      // the playlist
      if (playlistItemEvent.getIndex() == playlistLength - 1) {
        if (requestInFlight) {
          pendingRelatedFetch = true;
        } else {
          pendingRelatedFetch = true;
        }
      } else {
        try {
          // Otherwise the following playlist entry is announced as next, and an exception from the
          // lookup is swallowed.
          this.nextItem = this.playlist.get(playlistItemEvent.getIndex() + 1);
          this.playlistType = "playlist";
          PlaylistItemEntry nextItemEntry =
              new PlaylistItemEntry(this.nextItem, this.playlistType);
          for (RelatedListener listener : this.listeners) {
            listener.onNextItemChanged(nextItemEntry);
          }
        } catch (Exception ignored) {
        }
      }

      // If a request is already in flight, we can ignore another request
      if (!requestInFlight) {
        // Use playlist item override file if available
        if (cfgFile != null && !cfgFile.isEmpty()) {
          String configUri = RelatedFeedUtils.toHttpsUrl(cfgFile);
          requestRelatedFeed(configUri);
        } else if (configFile != null && !configFile.isEmpty()) {
          String configUri = RelatedFeedUtils.toHttpsUrl(configFile);
          requestRelatedFeed(configUri);
        } else {
          // No config file available
          this.requestFactory.errorHandler.reportError("Related file URI unavailable");
        }
      }
    }
  }

  @Override
  public final void onError(ErrorEvent errorEvent) {
    this.playbackDispatcher.removeListener(PlaybackEventType.ERROR, this);
    this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
  }

  @Override
  public final void onPlaylist(PlaylistEvent playlistEvent) {
    List<PlaylistItem> eventPlaylist = playlistEvent.getPlaylist();
    this.playlist = eventPlaylist;

    // Skip the single-item playlist loaded after a related item was played
    if (skipNextPlaylist && eventPlaylist != null && eventPlaylist.size() == 1) {
      skipNextPlaylist = false;
      return;
    }

    // Clear playlist data
    this.seenMediaIds.clear();
    this.relatedItems.clear();
    // Clearing the flag lets the next item start a fresh request even if an older response is
    // still outstanding.
    this.requestInFlight = false;
    this.pendingRelatedFetch = false;
  }

  private void resetListeners() {
    this.playbackDispatcher.removeListener(PlaybackEventType.ERROR, this);
    this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
    // Unlike onError, this also clears the RelatedListener list.
    this.listeners.clear();
  }

  private void requestRelatedFeed(String uri) {
    // Stored so later analytics report the URI actually fetched.
    this.feedUri = uri;
    this.requestInFlight = true;
    RequestQueue queue = VolleyRequests.getRequestQueue(this.context);
    // XML feeds are requested as raw strings and all other feeds as JSON objects; both retry on
    // connection errors.
    if (RelatedFeedUtils.isXmlUrl(uri)) {
      StringRequest request = requestFactory.createStringRequest(uri);
      request.setShouldRetryConnectionErrors(true);
      queue.add(request);
    } else {
      JsonObjectRequest request = requestFactory.createJsonRequest(uri);
      request.setShouldRetryConnectionErrors(true);
      queue.add(request);
    }
  }

  private void applyRelatedPlaylist(List<PlaylistItem> newPlaylist) {
    // A null or empty list, or a filter result that is empty, takes the reportEmptyPlaylist path
    // below.
    List<PlaylistItem> newItems = filterSeenItems(newPlaylist);
    this.relatedItems = newItems;
    boolean validFeed = (newItems != null && newItems.size() > 0);

    if (validFeed) {
      // The first unseen feed item becomes next, and the mode switches to discovery.
      this.nextItem = newItems.get(0);
      this.playlistType = "discovery";
      PlaylistItemEntry nextItemEntry = new PlaylistItemEntry(this.nextItem, this.playlistType);
      PlaylistItemList cast = new PlaylistItemList(newItems);

      // Send the related playlist to the plugin
      JSONObject obj = new JSONObject();
      PlaylistItemJsonHelper itemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();
      try {
        obj.put(RelatedAnalytics.PLAYLIST_KEY, itemJsonHelper.toJsonArray(newItems));
        obj.put(RelatedAnalytics.FEED_DATA, this.feedData);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The plugin receives the filtered playlist without relatedFile, because buildPayload gets a
      // null URI.
      this.analytics.bridge.trigger(RelatedAnalytics.PLAYLIST_EVENT, RelatedAnalytics.buildPayload(obj, null));

      // Each listener hears about the new related playlist before it hears about the new next
      // item.
      for (RelatedListener listener : this.listeners) {
        listener.onRelatedPlaylistChanged(cast);
        listener.onNextItemChanged(nextItemEntry);
      }
    } else {
      requestFactory.reportEmptyPlaylist();
    }
  }

  private void updateRelatedPlaylist(List<PlaylistItem> newPlaylist) {
    this.relatedItems = filterSeenItems(newPlaylist);
    PlaylistItemList cast = new PlaylistItemList(this.relatedItems);
    for (RelatedListener listener : this.listeners) {
      // Only RelatedFeedListener instances hear feed updates; plain listeners are skipped.
      if (listener instanceof RelatedFeedListener) {
        ((RelatedFeedListener) listener).onFeedPlaylistChanged(cast);
      }
    }
  }

  private List<PlaylistItem> filterSeenItems(List<PlaylistItem> newPlaylist) {
    // Nothing to filter before any item has played, so the same list instance comes back.
    if (newPlaylist == null || seenMediaIds.isEmpty()) {
      return newPlaylist;
    }

    List<PlaylistItem> unseen = new ArrayList<>();

    for (PlaylistItem item : newPlaylist) {
      // Items with an id are matched by id and items without one by file. For seen {"a"}, feed [a,
      // b, x(no id, file "f")] yields [b, x].
      if ((item.getMediaId() != null && !this.seenMediaIds.contains(item.getMediaId())) ||
          (item.getMediaId() == null && !this.seenMediaIds.contains(item.getFile()))) {
        unseen.add(item);
      }
    }

    // This keeps a non-empty feed from being filtered down to nothing.
    if (unseen.isEmpty()) {
      // Every item was already seen: reset tracking and use the unfiltered
      // playlist.
      this.seenMediaIds.clear();
      return newPlaylist;
    }
    return unseen;
  }

  private RelatedConfig getRelatedConfig() {
    return relatedConfig;
  }

  // ===========================================================================
  // ================== Related Analytics Streamlining Methods =================
  // ===========================================================================

  public final void notifyOpenClose(boolean isOpen, String method) {
    // Autoplay-on-complete is reported only when a config exists and its onComplete value is
    // "autoplay".
    boolean isAutoplayOnComplete = this.relatedConfig != null &&
        this.relatedConfig.getOnComplete().equals("autoplay");
    if (!isOpen) {
      this.feedShownId = "";
    }
    this.analytics.sendOpenClose(method, this.relatedItems, this.feedData,
        this.feedUri, isOpen, isAutoplayOnComplete);
  }

  public final void notifyFeedShown(String reason, String feedInterface, int page,
      List<PlaylistItem> unviewedItems, boolean viewable, int autoPlayTimer) {
    this.feedShownReason = reason;
    // A new id is made for every showing, and later clicks and auto-advance events reuse it.
    this.feedShownId = RelatedFeedUtils.generateRandomId();
    this.analytics.sendFeedShown(this.feedShownReason, this.playlistType,
        feedInterface, page, unviewedItems, viewable, this.feedData, this.feedUri,
        this.feedShownId, autoPlayTimer);
  }

  private void notifyFeedAutoAdvance(String feedInterface) {
    this.analytics.sendFeedAutoAdvance(this.playlistType, feedInterface,
        this.relatedItems, this.nextItem, this.feedData, this.feedUri,
        this.feedShownId);
  }

  public final void notifyFeedClick(String feedInterface, int page,
      List<PlaylistItem> unviewedItems, PlaylistItem clickedItem,
      boolean viewable) {
    // The reason sent is the one from the last notifyFeedShown call, not one supplied here.
    this.analytics.sendFeedClick(this.feedShownReason, this.playlistType,
        feedInterface, page, unviewedItems, clickedItem, viewable, this.feedData,
        this.feedUri, this.feedShownId);
  }

  private void notifyAutoplay(int autoplaytimer, PlaylistItem item, int position) {
    // Must be set before the chosen item loads, so its one-item playlist event is skipped in
    // onPlaylist.
    this.skipNextPlaylist = true;
    this.selectedIndex = position;
    this.analytics.sendAutoplayPlay(autoplaytimer, item, position,
        this.feedData, this.feedUri);
    if (this.relatedItems != null && !this.relatedItems.isEmpty()) {
      this.nextItem = this.relatedItems.get(0);
      this.playlistType = "discovery";
      PlaylistItemEntry nextItemEntry =
          new PlaylistItemEntry(this.nextItem, this.playlistType);
      for (RelatedListener listener : this.listeners) {
        listener.onNextItemChanged(nextItemEntry);
      }
    }
  }

  public final void showRelated() {
    // Filters the current related items again against seenMediaIds and announces them as a full
    // related playlist.
    applyRelatedPlaylist(this.relatedItems);
  }

  private void selectDiscoveryItem() {
    // A null or empty related list leaves nextItem and the listeners untouched.
    if (this.relatedItems != null && !this.relatedItems.isEmpty()) {
      this.nextItem = this.relatedItems.get(0);
      this.playlistType = "discovery";
      PlaylistItemEntry nextItemEntry =
          new PlaylistItemEntry(this.nextItem, this.playlistType);
      for (RelatedListener listener : this.listeners) {
        listener.onNextItemChanged(nextItemEntry);
      }
    }
  }

  // ===========================================================================
  // ======================== RelatedBridge Callbacks ==========================
  // ===========================================================================

  @Override
  public final void onRelatedPlaylist(List<PlaylistItem> newPlaylist) {
    // The in-flight flag is cleared first so a later item can request again.
    this.requestInFlight = false;
    // A pending fetch from the end of the playlist makes this response the related playlist;
    // otherwise the feed listeners are only updated.
    if (this.pendingRelatedFetch) {
      this.pendingRelatedFetch = false;
      applyRelatedPlaylist(newPlaylist);
    } else {
      if (this.relatedItems != null) {
        this.relatedItems.clear();
      }
      this.relatedItems.addAll(newPlaylist);
      this.relatedItems = filterSeenItems(newPlaylist);
      PlaylistItemList cast = new PlaylistItemList(this.relatedItems);

      for (RelatedListener listener : this.listeners) {
        if (listener instanceof RelatedFeedListener) {
          ((RelatedFeedListener) listener).onFeedPlaylistChanged(cast);
        }
      }
    }
  }

  @Override
  public final void onRelatedFeedData(JSONObject feedData) {
    // Kept and attached to every later analytics payload.
    this.feedData = feedData;
  }

  private void resetPending() {
    this.pending = false;
  }

  private boolean isPending() {
    return pending;
  }

  /**
   * Told about each new next item and about each related playlist that applyRelatedPlaylist
   * announces.
   */
  public interface RelatedListener {
    void onNextItemChanged(PlaylistItemEntry nextItemEntry);
    void onRelatedPlaylistChanged(PlaylistItemList mediaList);
  }

  /**
   * Also receives the feed updates sent when a response arrives without a pending end-of-playlist
   * fetch.
   */
  public interface RelatedFeedListener extends RelatedListener {
    void onFeedPlaylistChanged(PlaylistItemList mediaList);
  }
}
