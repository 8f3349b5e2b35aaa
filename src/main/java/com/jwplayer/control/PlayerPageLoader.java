/*
 * Builds the HTML page that hosts the web player and loads it into the WebView. loadPlayerPage
 * reads the asset manifest, drops blank and comment lines, and reduces each path to its file name.
 * It adds a script tag for each name on an allow list, which grows when the IMA or CHROMECAST
 * optional modules are loaded. It then adds a script that sets the encrypted license key and one
 * that sets analytics values from the application info JSON. Finally it loads the page with a base
 * URL under the assets URL, so relative script sources resolve there.
 */
package com.jwplayer.control;

import android.content.Context;
import android.util.Base64;
import android.webkit.WebView;

import com.jwplayer.api.json.helpers.ApplicationInfoJson;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.longtailvideo.jwplayer.analytics.Analytics;
import com.longtailvideo.jwplayer.player.ItemLabels;
import com.longtailvideo.jwplayer.player.web.JwWebViewClient;
import com.longtailvideo.jwplayer.utils.IoUtils;
import com.longtailvideo.jwplayer.utils.OptionalModule;
import com.longtailvideo.jwplayer.utils.crypto.XxteaCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PlayerPageLoader {
    /**
     * Base URL passed to loadDataWithBaseURL; relative script sources in the page resolve against
     * it.
     */
    private static final String ASSETS_URL = "https://intercept.jw/assets";
    public static final String HOST_NAME = "intercept.jw";

    private static final String MANIFEST_FILE = "manifest";
    public static final String PLAYER_NAME = "jwplayer";
    public static final String CORE_NAME = "jw_core";

    private static final String CONTAINER_HTML = "jwplayer_container.html";
    private static final String CONTAINER_DEBUG_HTML = "jwplayer_container_debug.html";
    private static final String PLAYER_FOLDER = "jwplayer";
    private final Context context;
    private final WebView webView;
    private final JwWebViewClient jwWebViewClient;
    private final ItemLabels sdkSecrets;
    private final Analytics analytics;
    private final LicenseUtil licenseUtil;
    private final ApplicationInfoJson analyticsJsonHelper;
    private final XxteaCipher xxtea;
    private final IoUtils fileUtil;

    public PlayerPageLoader(
            Context context,
            WebView webView,
            JwWebViewClient jwWebViewClient,
            ItemLabels sdkSecrets,
            Analytics analytics,
            LicenseUtil licenseUtil,
            XxteaCipher xxtea,
            IoUtils fileUtil,
            ApplicationInfoJson analyticsJsonHelper
    ) {
        this.context = context;
        this.webView = webView;
        this.jwWebViewClient = jwWebViewClient;
        this.sdkSecrets = sdkSecrets;
        this.analytics = analytics;
        this.licenseUtil = licenseUtil;
        this.xxtea = xxtea;
        this.fileUtil = fileUtil;
        this.analyticsJsonHelper = analyticsJsonHelper;
    }

    public final void loadPlayerPage() {
        // Manifest lines are read from the player asset folder, and their order sets the order of
        // the script tags.
        List<String> intermediateResults = IoUtils.readAssetLines(context,
                PLAYER_FOLDER + "/" + MANIFEST_FILE);
        List<String> manifest = filterManifestLines(intermediateResults);
        List<String> fileNames = extractFileNames(manifest);

        String key = licenseUtil.getLicenseKey(context);
        String filename = PLAYER_FOLDER + "/" + CONTAINER_DEBUG_HTML;
        String page = IoUtils.readAsset(context, filename);
        // Only names on this list become script tags; a manifest entry that is not listed is
        // skipped, and a listed name missing from the manifest gets no tag.
        List<String> allowList = new ArrayList<>();
        allowList.add("mobile_workarounds.js");
        allowList.add("jwplayer.js");
        allowList.add("jwplayer.core.js");
        allowList.add("vast.js");
        allowList.add("jwpsrv.js");
        allowList.add("html5_provider_mobile.js");
        allowList.add("native_provider_pool.js");
        allowList.add("native-playlistItem-callback.js");
        allowList.add("related-sdk.js");
        allowList.add("skippable-ad-vmap-extension.js");
        if (OptionalModule.IMA.isLoaded()) {
            allowList.add("dai-plugin-sdk.js");
            allowList.add("ima-plugin-sdk.js");
        }

        if (OptionalModule.CHROMECAST.isLoaded()) {
            allowList.add("casting-provider-sdk.js");
            allowList.add("casting-plugin-sdk.js");
        }

        // Example: manifest lines "js/vast.js" and "js/other.js" become "vast.js" and "other.js",
        // and only vast.js gets a tag. Each tag goes just before the closing head tag, so tags
        // keep manifest order. A name that appears twice in the manifest gets two tags.
        for (String fileName : fileNames) {
            if (allowList.contains(fileName)) {
                String scriptTag = "<script type=\"text/javascript\" src=\"" + fileName + "\"></script>";
                // String.replace changes every "</head>" in the page, so a template with exactly
                // one closing head tag gets exactly one copy of each tag.
                page = page.replace("</head>", scriptTag + "</head>");
            }
        }
        // Encrypt license key
        String encryptedKey = XxteaCipher.encryptToBase64(key, sdkSecrets.getName());
        // The key is encrypted twice, first to Base64 text with the name from sdkSecrets and then
        // that text again with its label; the bytes are then Base64-encoded without line breaks so
        // they fit in one JavaScript string.
        byte[] encryptedKeyBytes = XxteaCipher.encrypt(encryptedKey, sdkSecrets.getLabel());
        // A null byte result gives a null license, which string concatenation writes into the
        // script as the text null.
        String license = encryptedKeyBytes == null ? null : Base64.encodeToString(encryptedKeyBytes, Base64.NO_WRAP);
        // Inserted after the player script tags, so this inline script runs after they load and
        // jwplayer is already defined when the key is assigned.
        page = page.replace("</head>", "<script>jwplayer.key='" + license + "';</script></head>");
        // For Analytics Plugin
        JSONObject appInfo = ApplicationInfoJson.applicationInfoToJson(analytics);
        // The analytics script is inserted after the key script and so follows it in the head.
        page = page.replace("</head>", "<script>analyticsValues=" + appInfo.toString() + ";</script></head>");
        // The page is loaded from the string as UTF-8 HTML, with the debug container path as base
        // URL and about:blank as history URL.
        webView.loadDataWithBaseURL(ASSETS_URL + "/" + PLAYER_FOLDER + "/" + CONTAINER_DEBUG_HTML, page, "text/html", "UTF-8", "about:blank");
    }

    /**
     * Builds the same page as loadPlayerPage, but takes the script names directly instead of
     * reading them from the manifest.
     */
    private void injectScripts(List<String> scriptPaths) {
        String key = licenseUtil.getLicenseKey(context);
        String filename = PLAYER_FOLDER + "/" + CONTAINER_DEBUG_HTML;
        String optimizedHtml = IoUtils.readAsset(context, filename);

        List<String> allowList = new ArrayList<>();
        allowList.add("mobile_workarounds.js");
        allowList.add("jwplayer.js");
        allowList.add("jwplayer.core.js");
        allowList.add("vast.js");
        allowList.add("jwpsrv.js");
        allowList.add("html5_provider_mobile.js");
        allowList.add("native_provider_pool.js");
        allowList.add("native-playlistItem-callback.js");
        allowList.add("related-sdk.js");
        allowList.add("skippable-ad-vmap-extension.js");
        if (OptionalModule.IMA.isLoaded()) {
            allowList.add("dai-plugin-sdk.js");
            allowList.add("ima-plugin-sdk.js");
        }
        if (OptionalModule.CHROMECAST.isLoaded()) {
            allowList.add("casting-provider-sdk.js");
            allowList.add("casting-plugin-sdk.js");
        }

        for (String scriptPath : scriptPaths) {
            if (allowList.contains(scriptPath)) {
                String scriptTag = "<script type=\"text/javascript\" src=\"" + scriptPath + "\"></script>";
                optimizedHtml = optimizedHtml.replace("</head>", scriptTag + "</head>");
            }
        }

        // Encrypt license key
        String encryptedKey = XxteaCipher.encryptToBase64(key, sdkSecrets.getName());
        byte[] encryptedKeyBytes = XxteaCipher.encrypt(encryptedKey, sdkSecrets.getLabel());
        String encryptedAndEncodedKey = encryptedKeyBytes == null ? null : Base64.encodeToString(encryptedKeyBytes, Base64.NO_WRAP);

        optimizedHtml = optimizedHtml.replace("</head>", "<script>jwplayer.key='" + encryptedAndEncodedKey + "';</script></head>");

        // For Analytics Plugin
        JSONObject appInfo = ApplicationInfoJson.applicationInfoToJson(analytics);
        optimizedHtml = optimizedHtml.replace("</head>", "<script>analyticsValues=" + appInfo.toString() + ";</script></head>");

        String debugContainerFileUrl = ASSETS_URL + "/" + PLAYER_FOLDER + "/" + CONTAINER_DEBUG_HTML;
        webView.loadDataWithBaseURL(debugContainerFileUrl, optimizedHtml, "text/html", "UTF-8", "about:blank");
    }

    /**
     * Drops empty lines and lines starting with '#'; lines holding only whitespace are kept.
     */
    private static List<String> filterManifestLines(List<String> manifestLines) {
        List<String> filtered = new ArrayList<>();
        for (String line : manifestLines) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                filtered.add(line);
            }
        }
        return filtered;
    }

    private static List<String> extractFileNames(List<String> filePaths) {
        List<String> fileNames = new ArrayList<>();
        for (String path : filePaths) {
            fileNames.add(fileNameOf(path));
        }
        return fileNames;
    }

    /**
     * lastIndexOf returns -1 when there is no slash, so a bare name is returned whole; "a/b/c.js"
     * gives "c.js", and a path ending in a slash gives an empty string.
     */
    private static String fileNameOf(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * Does the filtering and name extraction above in a single pass over the manifest.
     */
    private List<String> readManifestFileNames() {
        List<String> manifest = IoUtils.readAssetLines(context, PLAYER_FOLDER + "/" + MANIFEST_FILE);
        List<String> manifestFileNames = new ArrayList<>();
        for (String filename : manifest) {
            if (!filename.isEmpty() && !filename.startsWith("#")) {
                String name = filename.substring(filename.lastIndexOf("/") + 1);
                manifestFileNames.add(name);
            }
        }
        return manifestFileNames;
    }
}
