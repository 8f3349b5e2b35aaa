/*
 * Classifies portal URLs by their path, rewrites some of them to React origins, and writes the
 * device id and auth token as WebView cookies. The two path checks look only at the URI path and
 * ignore the host. isUrlReact adds a substring test on the origin. formatUrlToReactUrl produces
 * URLs that pass that test. The file also holds a tablet check and a helper that flattens a JSON
 * object into a map of strings.
 */
package com.draberix.stol_mobile.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.webkit.CookieManager;

import com.draberix.stol_mobile.services.cache.CacheService;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainUtils {
    public static Boolean isUrlArticle(String url) {
        // Any parse error is printed and gives false. A URI with no path, such as an opaque
        // "mailto:" one, makes getPath() null, so startsWith throws and the catch also returns
        // false.
        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            if (path.startsWith("/artikel/") || path.startsWith("/ontour/") || path.startsWith("/video/")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Boolean isUrlReactWebView(String url) {
        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            // Some paths need an exact match and others only a prefix: "/wetter/heute" matches,
            // but "/verkehr/x" does not.
            if (path.equals("/verkehr") || path.startsWith("/wetter") || path.startsWith("/stellenanzeigen") ||
                    path.startsWith("/p/") || path.equals("/cookie.html") || path.equals("/trauer") || path.equals("/dolomiten")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setDetailViewCookies(String url) {
        String authId = CacheService.getInstance().getUniqueDeviceIdentifier();

        String receivedUrl;
        try {
            URL _url = new URL(url);
            String urlProtocol = _url.getProtocol();
            String urlHost = _url.getHost();
            // Cookies go to the URL's own origin only for the portal domain; any other host or an
            // unparsable URL falls back to the default portal origin.
            if (isPortalHost(urlHost)) {
                receivedUrl = urlProtocol + "://" + urlHost;
            } else {
                receivedUrl = "https://www.newsportal.example";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            receivedUrl = "https://www.newsportal.example";
        }
        //PREPARE AUTHID
        String authIdCookie = "authId=" + authId + "; path=/";
        // path=/ makes the cookie apply to every path on that origin.
        CookieManager.getInstance().setCookie(receivedUrl, authIdCookie);

        //PREPARE TOKEN
        if (CacheService.getInstance().hasAuthToken()) {
            final String authToken = CacheService.getInstance().getAuthTokenAccess();
            String authTokenString = "__utp=" + authToken + "; path=/";
            CookieManager.getInstance().setCookie(receivedUrl, authTokenString);

            String stolJwtTokenString = "stol_jwt_token=" + authToken + "; path=/";
            CookieManager.getInstance().setCookie(receivedUrl, stolJwtTokenString);
        } else {
            String authTokenString = "__utp=; path=/;expires=Thu, 01 Jan 1970 00:00:01 GMT";
            CookieManager.getInstance().setCookie(receivedUrl, authTokenString);

            String stolJwtTokenString = "stol_jwt_token=; path=/;expires=Thu, 01 Jan 1970 00:00:01 GMT";
            CookieManager.getInstance().setCookie(receivedUrl, stolJwtTokenString);
        }
    }

    private static boolean isPortalHost(String host) {
        if (host == null) {
            return false;
        }
        // Host matching ignores case and accepts the bare domain or any subdomain. The leading dot
        // in the suffix stops hosts that merely end in the same letters from matching.
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("newsportal.example") || h.endsWith(".newsportal.example");
    }

    public static String formatUrlToReactUrl(String url) {
        // Only React-classified paths are rewritten. Each replace swaps one web origin prefix for
        // its React origin, so a URL from an unlisted host comes back unchanged.
        if (MainUtils.isUrlReactWebView(url)) {
            url = url.replace("https://www.newsportal.example/", "https://r34ct.newsportal.example/");
            url = url.replace("https://wwwsu.newsportal.example/", "https://r34ct.newsportal.example/");
            url = url.replace("https://re.newsportal.example/", "https://react-re.newsportal.example/");
        }
        return url;
    }

    public static Boolean isUrlReact(String url) {
        // Holds only when the path is a React path and the string already contains a React origin,
        // that is, after formatUrlToReactUrl has rewritten it.
        return MainUtils.isUrlReactWebView(url) &&
                (url.contains("https://r34ct.newsportal.example/") ||
                        url.contains("https://r34ct.newsportal.example/") ||
                        url.contains("https://react-re.newsportal.example/"));
    }

    public static boolean isTablet(Context context) {
        // screenLayout is masked to its size bits; large and xlarge count as tablet, while small
        // and normal do not.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Flattens one level: arrays become comma-joined strings, and other values use their toString.
     * For example, {"a":[1,"x"],"b":2} gives a="1,x" and b="2", and a nested object becomes its
     * JSON text.
     */
    public static Map<String, String> jsonObjectToFlatMap(JSONObject jsonObject) {
        Map<String, String> flatMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();

        while(keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key); // safe shortcut for avoiding exceptions

            if (value instanceof JSONArray) {
                // convert JSONArray to comma-separated string
                JSONArray array = (JSONArray) value;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    // The comma goes only between elements, so an empty array maps to "".
                    if (i > 0) sb.append(",");
                    sb.append(array.optString(i, ""));
                }
                flatMap.put(key, sb.toString());
            } else {
                // other values: just use their string representation
                flatMap.put(key, value != null ? value.toString() : "");
            }
        }
        return flatMap;
    }
}
