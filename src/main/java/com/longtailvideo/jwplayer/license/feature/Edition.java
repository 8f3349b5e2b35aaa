/*
 * License key editions; an INVALID edition with a positive expiration is logged as expired.
 */
package com.longtailvideo.jwplayer.license.feature;

/**
 * License key Edition
 *
 */
public enum Edition {
    INVALID,
    FREE,
    PREMIUM,
    PLATINUM,
    ENTERPRISE,
    DEVELOPER,
    UNLIMITED,
    TRIAL,
    LEGACY_ADS
}
