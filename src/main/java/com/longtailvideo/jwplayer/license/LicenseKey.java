package com.longtailvideo.jwplayer.license;

import com.longtailvideo.jwplayer.license.feature.Edition;

/**
 * Model representing a JW Player license key.
 *
 */
public final class LicenseKey {
    /**
     * The edition is public while token and expiration are only reachable through private getters,
     * so outside code can read only the edition.
     */
    public final Edition edition;

    private final String token;
    private final long expiration;

    public LicenseKey(Edition keyEdition, String token, long expiration) {
        this.edition = keyEdition;
        this.token = token;
        this.expiration = expiration;
    }

    /**
     * Get the key's edition
     * @return The key's edition.
     */
    private Edition getEdition() {
        return edition;
    }

    /**
     * Get the license token
     * @return The license token.
     */
    private String getToken() {
        return token;
    }

    /**
     * Get the expiration timestamp
     * @return The key's expiration timestamp
     */
    private long getExpiration() {
        return expiration;
    }
}
