package com.longtailvideo.jwplayer.webbridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.license.LicenseKey;
import com.longtailvideo.jwplayer.license.feature.Edition;
import com.longtailvideo.jwplayer.license.feature.LicenseChecker;
import com.longtailvideo.jwplayer.player.JsCommandQueue;
import com.longtailvideo.jwplayer.player.ScriptExecutor;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Receives initialization information from the player object.
 */
public final class JsInitializationBridge {
    /**
     * Name of the interface that will be bridged to the webview.
     */
    public static final String INTERFACE_NAME = "InitializationHandler";

    private final Context applicationContext;
    private final ScriptExecutor sessionExecutor;

    /**
     * Creates a new JsInitializationBridge that can be registered to receive calls from the player object.
     *
     * @param context          The application context
     * @param webView          The webView that receives JavaScript interface callbacks from the player
     * @param webViewHandler   The Android Handler that manages the webView UI thread
     * @param sessionExecutor  The script executor that receives the license key
     */
    public JsInitializationBridge(Context context, WebView webView, Handler webViewHandler, ScriptExecutor sessionExecutor) {
        this.applicationContext = context;
        this.sessionExecutor = sessionExecutor;

        // Registration is posted to the webView's handler rather than done inline, so the
        // interface is only visible after that message runs.
        webViewHandler.post(() -> webView.addJavascriptInterface(this,
                INTERFACE_NAME));
    }

    /**
     * Dummy - does not need web layer information for this SDK.
     * @param webPlayerVersion Version of the embedded web player
     */
    @JavascriptInterface
    public final void storeWebplayerVersion(String webPlayerVersion) {
        /* NOP - not used in this SDK */
    }

    /**
     * Receives information about a license key expiration and edition from the player on load.
     *
     * @param keyEdition The edition for this key
     * @param keyToken The token for this key
     * @param keyExpiration The system approximate time for this key to expire
     */
    @JavascriptInterface
    public final void storeKeyInformation(String keyEdition, String keyToken, long keyExpiration) {
        // The principal edition of the key - this must be uppercase to match the Edition enum
        // "ads" is mapped to LEGACY_ADS
        Edition principalEdition = Edition.valueOf((keyEdition.toUpperCase(Locale.US).equals("ADS") ? "LEGACY_ADS" : keyEdition).toUpperCase(Locale.US));
        LicenseKey licenseKey = new LicenseKey(principalEdition, keyToken, keyExpiration);
        // Validation runs before the key is stored, so a throw here leaves the executor's previous
        // key and any pending load in place.
        LicenseChecker.validateLicense(applicationContext, principalEdition, keyExpiration);

        // The key is stored before the pending load runs, so that load proceeds with it.
        sessionExecutor.licenseKey = licenseKey;
        // Run the load that was deferred until the license key became available
        JsCommandQueue scriptQueue = sessionExecutor.scriptQueue;
        // Only one deferred load is held; it runs once and is then cleared so a repeated call does
        // not reload it.
        if (scriptQueue.pendingLoad != null) {
            scriptQueue.loader.load(scriptQueue.pendingLoad.config, scriptQueue.pendingLoad.options, false, scriptQueue.pendingLoad.callback);
            scriptQueue.pendingLoad = null;
        }

        // Compared against Edition.name(), so these strings must match the enum constants exactly,
        // in uppercase.
        List<String> allowedEditions = Arrays.asList("FREE","PLATINUM","PREMIUM");

        if(allowedEditions.contains(licenseKey.edition.name()) ){
            Log.e("Important", applicationContext.getResources().getString(R.string.eos_console_message));
        }
        applicationContext.getResources().getString(R.string.amazon_sdk_notice);
    }
}
