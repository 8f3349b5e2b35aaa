package com.longtailvideo.jwplayer.drm.license;

/**
 * Receives the outcome of one offline license download: exactly one of the two methods per
 * attempt.
 */
public interface LicenseListener {
    /**
     * Called with the license data, to be persisted alongside downloads
     */
    void onLicense(byte[] keySetId);

    /**
     * Called if an exception occurs
     */
    void onError(Exception exception);
}
