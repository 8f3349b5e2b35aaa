package com.jwplayer.ima;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

final class AdErrorCodes {

    /* Defines the starting point for internal error codes. */
    public static final int ERROR_CODE_OFFSET = 20000;

    /**
     * Default private constructor to prevent this class from being accidentally instantiated.
     */
    private AdErrorCodes() {}

    /**
     * Collapses several IMA error codes into a few grouped numbers: network or request failures
     * become 301, internal or argument errors become 900, and an unknown response becomes 101. All
     * other codes pass through as IMA's own number.
     */
    private static int mapErrorCode(AdErrorEvent adEvent) {
        switch (adEvent.getError().getErrorCode()) {
            case ADS_REQUEST_NETWORK_ERROR:
            case FAILED_TO_REQUEST_ADS:
                return 301;
            case PLAYLIST_NO_CONTENT_TRACKING:
            case INTERNAL_ERROR:
            case INVALID_ARGUMENTS:
            case UNKNOWN_ERROR:
                return 900;
            case UNKNOWN_AD_RESPONSE:
                return 101;
        }
        return adEvent.getError().getErrorCodeNumber();
    }

    /**
     * Moves a code into the internal range, for example 301 becomes 20301.
     */
    private static int offsetErrorCode(int errorCode) {
        return errorCode + ERROR_CODE_OFFSET;
    }

}
