/*
 * Builds a PlaylistItemJsonHelper wired with new instances of the five nested helpers it delegates
 * to. These are the helpers for DAI settings, sources, captions, external metadata and ad breaks.
 * Each call creates a fresh set that is not shared.
 */
package com.jwplayer.api.json.helpers;

public class PlaylistItemJsonHelperFactory {

    public static PlaylistItemJsonHelper providePlaylistItemJsonHelperInstance() {
        ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper = new ImaDaiSettingsJsonHelper();
        MediaSourceJsonHelper mediaSourceJsonHelper = new MediaSourceJsonHelper();
        CaptionJsonHelper captionJsonHelper = new CaptionJsonHelper();
        ExternalMetadataJsonHelper externalMetadataJsonHelper = new ExternalMetadataJsonHelper();
        AdBreakJsonHelper adBreakJsonHelper = new AdBreakJsonHelper();

        return new PlaylistItemJsonHelper(imaDaiSettingsJsonHelper, mediaSourceJsonHelper, captionJsonHelper, externalMetadataJsonHelper, adBreakJsonHelper);
    }
}
