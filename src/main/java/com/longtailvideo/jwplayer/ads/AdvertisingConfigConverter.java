/*
 * Converts public IMA advertising configs into the player's internal IMA config types and leaves
 * every other advertising config alone. applyImaSettings looks at the concrete type of the
 * config's advertising config and picks one of two paths. A schedule-based IMA config becomes an
 * ImaScheduleAdvertisingConfig, and a VMAP config becomes an ImaTagAdvertisingConfig. In both
 * cases toImaSettings copies the SDK settings across, and a new PlayerConfig is built from the
 * given one with only the advertising config swapped.
 */
package com.longtailvideo.jwplayer.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.api.config.ads.ima.ImaScheduleAdvertisingConfig;
import com.jwplayer.api.config.ads.ima.ImaScheduleAdvertisingConfig.ImaScheduleAdvertisingConfigBuilder;
import com.jwplayer.api.config.ads.ima.ImaSettings;
import com.jwplayer.api.config.ads.ima.ImaTagAdvertisingConfig;
import com.jwplayer.api.config.ads.ima.ImaTagAdvertisingConfig.ImaTagAdvertisingConfigBuilder;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

public final class AdvertisingConfigConverter {
  private AdvertisingConfigConverter() {}

  private static boolean isImaConfig(@NonNull PlayerConfig config) {
    AdClient adClient = config.getAdvertisingConfig() != null ? config.getAdvertisingConfig().getAdClient() : null;
    return adClient == AdClient.IMA;
  }

  @NonNull
  public static PlayerConfig applyImaSettings(@NonNull PlayerConfig configCopy) {
    if (configCopy.getAdvertisingConfig() instanceof ImaAdvertisingConfig) {
      ImaAdvertisingConfig originalAdConfig = (ImaAdvertisingConfig) configCopy.getAdvertisingConfig();
      ImaScheduleAdvertisingConfigBuilder adConfigBuilder = new ImaScheduleAdvertisingConfigBuilder();
      // The schedule goes in through the builder's public field rather than a builder method, and
      // the same object is reused, not copied.
      adConfigBuilder.schedule = originalAdConfig.getSchedule();
      ImaScheduleAdvertisingConfig newAdConfig = adConfigBuilder
              .imaSdkSettings(toImaSettings(originalAdConfig.getImaSdkSettings())).build();
      return new PlayerConfig.Builder(configCopy).advertisingConfig(newAdConfig).build();
    }
    if (configCopy.getAdvertisingConfig() instanceof ImaVmapAdvertisingConfig) {
      ImaVmapAdvertisingConfig originalAdConfig = (ImaVmapAdvertisingConfig) configCopy.getAdvertisingConfig();
      ImaTagAdvertisingConfigBuilder adConfigBuilder = new ImaTagAdvertisingConfigBuilder();
      // As on the schedule path, the VMAP tag string moves across as-is through the builder's
      // public field.
      adConfigBuilder.tag = originalAdConfig.getTag();
      ImaTagAdvertisingConfig newAdConfig = adConfigBuilder
              .imaSdkSettings(toImaSettings(originalAdConfig.getImaSdkSettings()))
              .build();
      // Unlike the schedule branch, this path reassigns configCopy and falls through to the shared
      // return.
      configCopy = new PlayerConfig.Builder(configCopy)
              .advertisingConfig(newAdConfig).build();
    }
    return configCopy;
  }

  /**
   * A null SDK settings object yields null internal settings, so a config without SDK settings
   * keeps none after conversion. Otherwise nine values are copied by position into the ImaSettings
   * constructor, so their order must match its parameter list.
   */
  private static @Nullable ImaSettings toImaSettings(ImaSdkSettings imaSdkSettings) {
    if (imaSdkSettings == null) return null;
    return new ImaSettings(imaSdkSettings.getSessionId(),
      imaSdkSettings.getPpid(),
      imaSdkSettings.getMaxRedirects(),
      imaSdkSettings.getLanguage(),
      imaSdkSettings.doesRestrictToCustomPlayer(),
      imaSdkSettings.getPlayerType(),
      imaSdkSettings.getPlayerVersion(),
      imaSdkSettings.getAutoPlayAdBreaks(),
      imaSdkSettings.isDebugMode());
  }
}
