/*
 * Builds the advertising JSON helper from fresh instances of its four sub-helpers: one each for
 * IMA DAI settings, IMA SDK settings, ad breaks and ad rules.
 */
package com.jwplayer.api.json.helpers.factories;

import com.jwplayer.api.json.helpers.AdBreakJsonHelper;
import com.jwplayer.api.json.helpers.AdRulesJsonHelper;
import com.jwplayer.api.json.helpers.AdvertisingJsonHelper;
import com.jwplayer.api.json.helpers.ImaDaiSettingsJsonHelper;
import com.jwplayer.api.json.helpers.ImaSdkSettingsJsonHelper;

public class AdvertisingJsonHelperFactory {
    /**
     * Each call returns a new helper with new sub-helpers, and nothing is cached between calls.
     */
    public static AdvertisingJsonHelper getAdvertisingJsonHelper() {
        return new AdvertisingJsonHelper(
                new ImaDaiSettingsJsonHelper(),
                new ImaSdkSettingsJsonHelper(),
                new AdBreakJsonHelper(),
                new AdRulesJsonHelper());
    }
}
