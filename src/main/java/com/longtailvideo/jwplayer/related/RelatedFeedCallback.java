/*
 * Links feed fetching to RelatedController: nested listeners take raw string or JSON responses or
 * Volley errors, and the two outer methods deliver parsed items and feed metadata.
 */
package com.longtailvideo.jwplayer.related;

import com.android.volley.VolleyError;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import org.json.JSONObject;

public interface RelatedFeedCallback {
  // Feed response callbacks
  interface StringResponseListener {
    void onResponse(String response);
    void onError(VolleyError error);
  }

  interface JsonResponseListener {
    void onResponse(JSONObject response);
    void onError(VolleyError error);
  }

  void onRelatedPlaylist(List<PlaylistItem> newPlaylist);

  void onRelatedFeedData(JSONObject feedData);
}
