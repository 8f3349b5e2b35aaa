/*
 * Builds a PlayerConfigJsonHelper whose nested helpers are created fresh on each call, including a
 * PlaylistItemJsonHelper with its own item-level helpers and the advertising helper from
 * AdvertisingJsonHelperFactory.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.helpers.factories.AdvertisingJsonHelperFactory;

public class PlayerConfigJsonHelperFactory {
    public static PlayerConfigJsonHelper providePlayerConfigJsonHelperInstance() {
        return new PlayerConfigJsonHelper(new PlaylistItemJsonHelper(new ImaDaiSettingsJsonHelper(),new MediaSourceJsonHelper(),new CaptionJsonHelper(),new ExternalMetadataJsonHelper(),new AdBreakJsonHelper()), new RelatedConfigJsonHelper(), AdvertisingJsonHelperFactory.getAdvertisingJsonHelper(), new UiConfigJsonHelper(), new LogoConfigJsonHelper());
    }

}
