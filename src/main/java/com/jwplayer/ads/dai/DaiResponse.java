package com.jwplayer.ads.dai;

/**
 * DaiResponse carries the result of a DAI stream request to a DaiAdsManager.StreamCallback.
 */
public class DaiResponse {
    /**
     * These fields are package-visible and read directly by DaiNativePlugin; the private getters
     * are not used from outside the class.
     */
    String responseUrl;
    boolean successful;

    /**
     * Uses the same numbering as streamTypeToString in DaiNativePlugin.
     */
    final int contentType;

    public DaiResponse(String url, boolean wasDAIRequestSuccessful, int streamType) {
        responseUrl = url;
        successful = wasDAIRequestSuccessful;
        contentType = streamType;
    }

    private String getResponseUrl() {
        return responseUrl;
    }

    private boolean isSuccessful() {
        return successful;
    }

    private int getContentType() {
        return contentType;
    }
}
