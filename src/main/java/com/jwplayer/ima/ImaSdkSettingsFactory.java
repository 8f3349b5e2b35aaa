/*
 * Builds IMA SDK settings from a parsed configuration. When no configuration is given it returns
 * null, so the caller can fall back to default settings.
 */
package com.jwplayer.ima;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.api.configuration.ads.ima.ImaSdkSettings2;

public final class ImaSdkSettingsFactory {

    public static ImaSdkSettings createSdkSettings(
            ImaSdkFactory imaSdkFactory, ImaSdkSettings2 imaSdkSettingsConfig) {
        if (imaSdkSettingsConfig == null) {
            return null;
        }

        ImaSdkSettings sdkSettings = imaSdkFactory.createImaSdkSettings();
        // Ad breaks always autoplay. The other five values are copied as given, and
        // ImaWebBridge.initSdk fills in a null or empty language later.
        sdkSettings.setAutoPlayAdBreaks(true);
        sdkSettings.setLanguage(imaSdkSettingsConfig.language);
        sdkSettings.setMaxRedirects(imaSdkSettingsConfig.maxRedirects);
        sdkSettings.setPlayerType(imaSdkSettingsConfig.playerType);
        sdkSettings.setPlayerVersion(imaSdkSettingsConfig.playerVersion);
        sdkSettings.setPpid(imaSdkSettingsConfig.ppid);
        return sdkSettings;
    }
}
