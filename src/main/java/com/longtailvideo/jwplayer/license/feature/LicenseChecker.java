package com.longtailvideo.jwplayer.license.feature;

import android.content.Context;
import android.util.Log;

import com.jwplayer.api.configuration.ads.dai.ImaDaiAdvertisingConfig2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.common.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Utility class to determine feature support based on the license key's edition.
 *
 */
public final class LicenseChecker {
    private static final String TAG = "LICENSE ERROR";
    private static final HashMap<Feature, Edition[]> FEATURE_EDITIONS;

    static {
        // Every feature currently maps to the same editions; FREE, PREMIUM, PLATINUM and INVALID
        // never unlock anything.
        FEATURE_EDITIONS = new HashMap<Feature, Edition[]>();

        for (Feature feature : Feature.values()) {
            switch (feature) {
                case IMA_DAI:
                case RECOMMENDATIONS:
                case DRM:
                case CASTING:
                case ADS:
                case SETUP: {
                    FEATURE_EDITIONS.put(feature, new Edition[]{
                            Edition.ENTERPRISE,
                            Edition.UNLIMITED,
                            Edition.LEGACY_ADS,
                            Edition.TRIAL, Edition.DEVELOPER
                    });
                    break;
                }
                // A feature left to this branch gets no entry, and isFeatureAllowed then iterates
                // a null array and throws NullPointerException.
                default:
                    break;
            }
        }
    }

    /**
     * Checks for availability of a feature and logs an error in the event of failure
     * @param context Context for retrieving strings from the application's resources
     * @param feature Feature to check availability of
     * @param keyEdition Edition determining whether or not the feature is available.
     * @return true if the feature is available, false if not
     */
    public static boolean checkFeature(Context context, Feature feature, Edition keyEdition) {
        boolean success = isFeatureAllowed(feature, keyEdition);
        if (!success) {
            // The error is logged but never thrown; callers must act on the returned false
            // themselves.
            Log.e(TAG, context.getString(R.string.invalid_key_edition, keyEdition));
        }
        return success;
    }

    private static boolean isFeatureAllowed(Feature feature, Edition keyEdition) {
        boolean success = false;
        // Check that the key edition is valid for the requirements
        for (Edition allowedEdition : FEATURE_EDITIONS.get(feature)) {
            if (allowedEdition == keyEdition) {
                success = true;
                break;
            }
        }
        return success;
    }

    /**
     * Validates the key during setup and logs errors for invalid or expired keys, and for keys
     * other than trial or developer ones that carry an expiration.
     * @param context Context for retrieving strings from the application's resources
     * @param keyEdition Key's edition
     * @param expiration Key's expiration timestamp
     */
    public static void validateLicense(Context context, Edition keyEdition, long expiration) {
        // This only logs; setup continues regardless of the result.
        if (!isFeatureAllowed(Feature.SETUP, keyEdition)) {
            Log.e(TAG, context.getString(R.string.license_edition_not_valid_for_player, keyEdition));
        }
        // An INVALID key with a positive expiration is reported as expired rather than as carrying
        // an expiration, so only one of the two messages is logged. An expiration of zero or less
        // counts as none.
        if (keyEdition == Edition.INVALID && expiration > 0L) {
            Log.e(TAG, context.getString(R.string.license_has_expired));
        } else if (!isTrialOrDeveloper(keyEdition) && expiration > 0L) {
            Log.e(TAG, context.getString(R.string.license_contains_expiration));
        }
    }

    /**
     * Collects the licensed features that the given player configuration makes use of.
     */
    public static Feature[] getRequiredFeatures(PlayerConfig playerConfig) {
        List<Feature> requiredFeatures = new LinkedList<>();

        AdvertisingConfig advertisingConfig = playerConfig.getAdvertisingConfig();
        // Any advertising config at all requires ADS, even an IMA DAI one, which also adds IMA_DAI
        // below.
        boolean needsAds = (advertisingConfig != null);

        // Playlist items are scanned only when no global ad config exists; one item with an ad or
        // VMAP schedule is enough.
        if (!needsAds && playerConfig.getPlaylist() != null) {
            for (PlaylistItem playlistItem : playerConfig.getPlaylist()) {
                if (playlistItem.getAdSchedule() != null || playlistItem.getVMAPSchedule() != null) {
                    needsAds = true;
                    break;
                }
            }
        }

        if (needsAds) {
            requiredFeatures.add(Feature.ADS);
        }

        // A single item with a DRM callback requires DRM for the whole config; the loop stops at
        // the first match.
        if (playerConfig.getPlaylist() != null) {
            for (PlaylistItem playlistItem : playerConfig.getPlaylist()) {
                if (playlistItem.getMediaDrmCallback() != null) {
                    requiredFeatures.add(Feature.DRM);
                    break;
                }
            }
        }

        // A global IMA DAI config takes precedence, so items are scanned for DAI settings only
        // when it is absent.
        if (playerConfig.getAdvertisingConfig() != null
                && playerConfig.getAdvertisingConfig() instanceof ImaDaiAdvertisingConfig2) {
            requiredFeatures.add(Feature.IMA_DAI);
        } else if (playerConfig.getPlaylist() != null) {
            for (PlaylistItem playlistItem : playerConfig.getPlaylist()) {
                if (playlistItem.getImaDaiSettings() != null) {
                    requiredFeatures.add(Feature.IMA_DAI);
                    break;
                }
            }
        }

        // Each feature appears at most once, in the order ADS, DRM, IMA_DAI; an empty array means
        // no licensed feature is needed.
        return requiredFeatures.toArray(new Feature[requiredFeatures.size()]);
    }

    private static boolean isTrialOrDeveloper(Edition keyEdition) {
        return keyEdition == Edition.TRIAL || keyEdition == Edition.DEVELOPER;
    }
}
