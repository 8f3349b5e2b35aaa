package com.jwplayer.pub.api;

import com.jwplayer.api.json.helpers.PlayerConfigJsonHelper;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelperFactory;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
  /**
   * Both helpers are created once when the class loads and are shared by every static call.
   */
  private static final PlayerConfigJsonHelper playerConfigHelper = PlayerConfigJsonHelperFactory.providePlayerConfigJsonHelperInstance();
  private static final PlaylistItemJsonHelper playlistItemHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();

  private JsonHelper() {
  }

  /**
   * Deserialize a JSON representation of a config file or data object into a {@link PlayerConfig}.
   *
   * @param configJson A JSONObject containing the config file.
   * @return A {@link PlayerConfig} object, or null if configJson could not be parsed.
   */
  public static PlayerConfig parseConfigJson(final JSONObject configJson) {
    try {
      // A JSONException is printed and turned into a null result, so callers must check for null.
      return playerConfigHelper.parseJson(configJson);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Deserialize a JSON representation of a playlist data object into its playlist items.
   *
   * @param playlistJson A JSONObject containing the playlist file.
   * @return A List of {@link PlaylistItem} objects, or null if playlistJson does not contain an
   * array of playlist items.
   */
  public static List<PlaylistItem> parsePlaylistJson(JSONObject playlistJson) {
    try {
      // A missing "playlist" key returns null instead of throwing.
      if (playlistJson.has("playlist")) {
        // Throws JSONException if "playlist" exists but is not an array, which also ends in null.
        JSONArray playlistItems = playlistJson.getJSONArray("playlist");
        return playlistItemHelper.listFromJson(playlistItems);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Deserialize a JSON representation of a playlist item data object.
   *
   * @param playlistItemJson A JSONObject containing a single playlist item.
   * @return A {@link PlaylistItem} object, or null if playlistItemJson could not be parsed.
   */
  public static PlaylistItem parsePlaylistItemJson(JSONObject playlistItemJson) {
    try {
      // Same policy as config parsing: failure to parse becomes null, not an exception.
      return playlistItemHelper.parseJson(playlistItemJson);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Serialize a PlaylistItem object into its JSON representation.
   *
   * @param playlistItem A {@link PlaylistItem} object to be serialized.
   * @return An unformatted string containing the serialized PlaylistItem.
   */
  public static String toJson(final PlaylistItem playlistItem) {
    // toString() on the JSON gives compact output with no indentation.
    return playlistItemHelper.toJson(playlistItem).toString();
  }

  /**
   * Serialize a PlayerConfig object into its JSON representation.
   *
   * @param playerConfig A {@link PlayerConfig} object to be serialized.
   * @return An unformatted string containing the serialized PlayerConfig.
   */
  public static String toJson(final PlayerConfig playerConfig) {
    return playerConfigHelper.toJson(playerConfig).toString();
  }
}
