/*
 * Licensable features; LicenseChecker allows each of them for the same five editions.
 */
package com.longtailvideo.jwplayer.license.feature;

/**
 * License-able feature
 *
 */
public enum Feature {
    SETUP, CASTING, ADS, DRM, RECOMMENDATIONS, IMA_DAI;
}
