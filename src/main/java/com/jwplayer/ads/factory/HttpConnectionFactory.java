/*
 * Opens a connection for a URL string and casts it to HttpURLConnection; a malformed string throws
 * MalformedURLException.
 */
package com.jwplayer.ads.factory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class HttpConnectionFactory {
    private static HttpURLConnection openConnection(String url) throws MalformedURLException, IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
