package com.longtailvideo.jwplayer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Utility class to get an InputStream from an asset URI, a content URI,
 * or any other 'regular' URI string.
 */
public final class AssetUriUtils {

    private static final String ASSET_SCHEME = "asset";
    private static final String FILE_SCHEME = "file";
    private static final String CONTENT_SCHEME = "content";
    private static final String ANDROID_ASSET_PATH = "/android_asset";

    /**
     * Normalizes a URI string by resolving it against file:///android_asset/ and
     * converting file URIs under the android_asset path to asset URIs.
     *
     * @param uri the URI string to normalize
     * @return normalized URI
     * @throws URISyntaxException if the URI is malformed
     */
    private static URI normalizeAssetUri(String uri) throws URISyntaxException {
        URI baseUri = new URI(FILE_SCHEME + ":///android_asset/");
        URI normalized = baseUri.resolve(uri);

        // An asset URI with an authority, like asset://dir/file,
        // is rebuilt so that the authority becomes part of the path
        if (ASSET_SCHEME.equals(normalized.getScheme()) &&
                normalized.getAuthority() != null &&
                !normalized.getAuthority().isEmpty()) {
            String fullPath = "/" + normalized.getSchemeSpecificPart();
            normalized = new URI(normalized.getScheme(), fullPath, normalized.getFragment());
        }

        if (FILE_SCHEME.equals(normalized.getScheme()) && normalized.getPath().startsWith(ANDROID_ASSET_PATH)) {
            String assetPath = normalized.getPath().substring(ANDROID_ASSET_PATH.length());
            normalized = new URI(ASSET_SCHEME, null, assetPath, normalized.getQuery(), normalized.getFragment());
        }

        return normalized;
    }

    /**
     * Creates an InputStream for a URI according to the supported schemes: assets, content:// URIs and regular URIs.
     *
     * @param context the application context for accessing assets or content resolver
     * @param uri     the URI to open
     * @return the {@link InputStream} that corresponds to the contents of the URI
     * @throws IOException if the URI's contents are not retrievable
     */
    private static InputStream openUriStream(Context context, URI uri) throws IOException {
        String scheme = uri.getScheme();
        if (ASSET_SCHEME.equals(scheme)) {
            String path = uri.getPath();
            // Remove leading slash for asset manager
            String assetPath = path.startsWith("/") ? path.substring(1) : path;
            return context.getAssets().open(assetPath);
        } else if (CONTENT_SCHEME.equals(scheme)) {
            ContentResolver contentResolver = context.getContentResolver();
            // java.net.URI is re-parsed as android.net.Uri because ContentResolver accepts only
            // the Android type. openInputStream can return null.
            android.net.Uri contentUri = android.net.Uri.parse(uri.toString());
            return contentResolver.openInputStream(contentUri);
        } else {
            // Any other scheme is opened as a URL
            return uri.toURL().openStream();
        }
    }

    /**
     * Normalizes the path like {@link #normalizeAssetUri(String)} and opens it like
     * {@link #openUriStream(Context, URI)}.
     *
     * @param context app context
     * @param path    the path to open as a stream, whether an asset, content:// URI or regular URI
     * @return the {@link InputStream} that corresponds to the contents of the URI
     * @throws URISyntaxException if the path is malformed
     * @throws IOException        if the URI's contents are not retrievable
     */
    private static InputStream openPathStream(Context context, String path) throws URISyntaxException, IOException {
        // Repeats normalizeAssetUri and openUriStream inline; changes to one copy must be mirrored
        // in the other.
        URI uri = new URI(FILE_SCHEME + ":///android_asset/").resolve(path);

        // An asset URI with an authority, like asset://dir/file,
        // is rebuilt so that the authority becomes part of the path
        if (ASSET_SCHEME.equals(uri.getScheme()) &&
                uri.getAuthority() != null &&
                !uri.getAuthority().isEmpty()) {
            String fullPath = "/" + uri.getSchemeSpecificPart();
            uri = new URI(uri.getScheme(), fullPath, uri.getFragment());
        }

        if (FILE_SCHEME.equals(uri.getScheme()) && uri.getPath().startsWith(ANDROID_ASSET_PATH)) {
            String assetPath = uri.getPath().substring(ANDROID_ASSET_PATH.length());
            uri = new URI(ASSET_SCHEME, null, assetPath, uri.getQuery(), uri.getFragment());
        }

        String scheme = uri.getScheme();
        if (ASSET_SCHEME.equals(scheme)) {
            String assetPath = uri.getPath();
            // Remove leading slash for asset manager
            String relativePath = assetPath.startsWith("/") ? assetPath.substring(1) : assetPath;
            return context.getAssets().open(relativePath);
        } else if (CONTENT_SCHEME.equals(scheme)) {
            ContentResolver contentResolver = context.getContentResolver();
            android.net.Uri contentUri = android.net.Uri.parse(uri.toString());
            return contentResolver.openInputStream(contentUri);
        } else {
            // Any other scheme is opened as a URL
            return uri.toURL().openStream();
        }
    }
}
