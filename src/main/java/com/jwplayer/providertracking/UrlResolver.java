/*
 * Turns protocol-relative URLs into absolute ones, starting from https: by default.
 */
package com.jwplayer.providertracking;

public class UrlResolver {

    private static final String DEFAULT_SCHEME = "https:";

    private String defaultScheme = DEFAULT_SCHEME;

    public final String resolveUrl(String url) {
        if (url == null) {
            return null;
        } else if (url.startsWith("//")) {
            return defaultScheme + url;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            defaultScheme = url.substring(0, url.indexOf("://") + 1);
        }
        return url;
    }
}
