/*
 * Creates an EntitlementChecker from a connection factory, a license token and an
 * EntitlementHandler passed in as its listener.
 */
package com.jwplayer.ads.factory;

import com.jwplayer.ima.EntitlementChecker;
import com.jwplayer.ima.EntitlementHandler;

public final class StreamLoaderFactory {
    private static EntitlementChecker createStreamLoader(HttpConnectionFactory httpUrlConnectionFactory, EntitlementHandler listener, String licenseToken) {
        return new EntitlementChecker(httpUrlConnectionFactory, listener, licenseToken);
    }
}
