/*
 * Maps a link on the portal domain to an in-process local broadcast, with the action and extras
 * chosen from the URL path. openUrl returns true only when it sends a broadcast. It returns false
 * for other hosts and for unmatched paths, so callers can handle those links another way. Each
 * branch sends at most one broadcast, and the first matching branch wins.
 */
package com.draberix.stol_mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

public class RoutingUtil {

    public static Boolean openUrl(Uri url, Context context) {

        // When the host matches, the URI must have a path; a null path throws NullPointerException
        // at the first equals.
        String urlPath =  url.getPath();
        String urlDomain =  url.getHost();
        Boolean success = false;

        if (isPortalHost(urlDomain)) {

            // The listing pages need an exact match; the detail prefixes below need a trailing
            // slash, so "/videos" never reaches the "/video/" branch.
            if (urlPath.equals("/ontours")) {

                Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_ON_TOUR");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                success = true;

            } else if (urlPath.equals("/videos")) {

                Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_ALL_VIDEOS");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                success = true;

            } else if (
                    urlPath.startsWith("/artikel/") ||
                            urlPath.startsWith("/video/") ||
                            urlPath.startsWith("/ontour/")) {
                Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", "");
                // The full URL goes in URL_CONTENT with an empty URL_BASE, so the receiver gets
                // the whole link.
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", url.toString());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                success = true;
            } else if (
                    urlPath.startsWith("/p/") ||
                    urlPath.startsWith("/stellenanzeigen")) {
                Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", "");
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", url.toString());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                success = true;
            } else if (urlPath.startsWith("/rubrik/")) {
                Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                // The tag-style sections send only the path as URL_BASE with a fixed URL_CONTENT:
                // "..." for rubrik and spezial, and ".." for tag and bezirke.
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", urlPath);
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", "...");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                success = true;
            }
            else if (urlPath.startsWith("/tag/")) {
                Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", urlPath);
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", "..");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                success = true;
            } else if (urlPath.startsWith("/bezirke/")) {
                Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", urlPath);
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", "..");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                success = true;
            } else if (urlPath.startsWith("/spezial/")) {
                Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", urlPath);
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", "...");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                success = true;
            }
        }

        // Stays false unless one branch ran.
        return success;
    }

    private static boolean isPortalHost(String host) {
        if (host == null) {
            return false;
        }
        // Matching ignores case and accepts the bare domain or any subdomain, such as "www" in
        // capitals; a host that only continues past the domain with more labels does not match.
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("newsportal.example") || h.endsWith(".newsportal.example");
    }

}
