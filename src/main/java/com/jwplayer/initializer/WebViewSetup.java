/*
 * Prepares the player's WebView and builds the helper objects that talk to it. Each WebView
 * setting and client is applied through runnables posted to the UI-thread handler, which run in
 * the order posted. The bridges, asset loader and web view client are constructed right away on
 * the calling thread. The web view client is set last and carries the joined scripts of the
 * extensible event handlers. The returned WebViewComponents bundles the client, the initialization
 * and result bridges, and a NullPlayerInfo.
 */
package com.jwplayer.initializer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.WebViewAssetLoader.AssetsPathHandler;
import androidx.webkit.WebViewAssetLoader.Builder;

import com.longtailvideo.jwplayer.BuildInfo;
import com.longtailvideo.jwplayer.analytics.ErrorEventRouter;
import com.longtailvideo.jwplayer.player.ItemLabels;
import com.longtailvideo.jwplayer.player.NullPlayerInfo;
import com.longtailvideo.jwplayer.player.ScriptExecutor;
import com.longtailvideo.jwplayer.webbridge.WebResultBridge;
import com.longtailvideo.jwplayer.eventparsers.EventHandlerFactory;
import com.longtailvideo.jwplayer.core.bridge.handlers.ExtensibleEventHandler;
import com.longtailvideo.jwplayer.core.bridge.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.core.webview.JwWebChromeClient;
import com.longtailvideo.jwplayer.player.UserAgentProvider;

public final class WebViewSetup {

    /**
     * Returns before the posted settings have run, even when called on the UI thread, because post
     * always queues the work.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebViewComponents configureWebView(
        final WebView webView,
        Context context,
        Handler uiThreadHandler,
        EventHandlerFactory.HandlerSet factoryResults,
        ErrorEventRouter analyticsEventHandler,
        final PlaybackEventHandler playbackEventHandler,
        ScriptExecutor executor) {

        // Colour 0 is fully transparent, so content behind the WebView shows through. This is set
        // at once, not posted.
        webView.setBackgroundColor(0);

        // Debug or non-release builds also get wide viewport, so their page layout can differ from
        // release builds.
        if (BuildInfo.debug || !BuildInfo.release) {
            // Enable remote debugging via chrome://inspect
            uiThreadHandler.post(() -> WebView.setWebContentsDebuggingEnabled(true));

            uiThreadHandler.post(() -> webView.getSettings().setUseWideViewPort(true));
        }

        uiThreadHandler.post(() -> webView.setLayerType(View.LAYER_TYPE_HARDWARE, null));

        // JavaScript and DOM storage are enabled in all builds, as is media playback without a
        // user gesture.
        uiThreadHandler.post(() -> webView.getSettings().setJavaScriptEnabled(true));
        uiThreadHandler.post(() -> webView.getSettings().setUserAgentString(UserAgentProvider.getUserAgent(context)));
        uiThreadHandler.post(() -> webView.getSettings().setDomStorageEnabled(true));
        uiThreadHandler.post(() -> webView.setHorizontalScrollBarEnabled(false));
        uiThreadHandler.post(() -> webView.setVerticalScrollBarEnabled(false));
        uiThreadHandler.post(() -> webView.getSettings().setMediaPlaybackRequiresUserGesture(false));
        uiThreadHandler.post(() -> webView.setWebChromeClient(new JwWebChromeClient(factoryResults.dispatchers.errorDispatcher, playbackEventHandler)));

        com.longtailvideo.jwplayer.webbridge.JsInitializationBridge jsInitializationBridge = new com.longtailvideo.jwplayer.webbridge.JsInitializationBridge(
            context, webView, uiThreadHandler, executor);

        WebResultBridge webResultBridge = new WebResultBridge(uiThreadHandler, webView);

        NullPlayerInfo nullPlayerInfo = new NullPlayerInfo();

        // Scripts are joined in list order with no separator, so each one must end itself
        // properly.
        StringBuilder extensions = new StringBuilder();
        for (ExtensibleEventHandler handler : factoryResults.eventHandlers.extensibleHandlers) {
            extensions.append(handler.getScript());
        }

        // Maps requests under the intercept.jw domain's /assets/ path to files in the app's assets
        // folder.
        WebViewAssetLoader assetLoader = new Builder()
            .setDomain("intercept.jw")
            .addPathHandler("/assets/", new AssetsPathHandler(context))
            .build();

        final com.longtailvideo.jwplayer.core.webview.JwWebViewClient jwWebViewClient = new com.longtailvideo.jwplayer.core.webview.JwWebViewClient(context, assetLoader, analyticsEventHandler, extensions.toString());

        // It is posted after the chrome client, so it is the last setting the handler applies.
        uiThreadHandler.post(() -> webView.setWebViewClient(jwWebViewClient));

        return new WebViewComponents(jwWebViewClient, jsInitializationBridge, nullPlayerInfo, webResultBridge);
    }

    /**
     * Makes the WebView skip its HTTP cache and load from the network.
     */
    private static void configureNoCache(WebView webView) {
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * A plain holder of the objects made during configuration. Every field is final and set once.
     */
    public static final class WebViewComponents {
        public final com.longtailvideo.jwplayer.core.webview.JwWebViewClient webViewClient;
        public final com.longtailvideo.jwplayer.webbridge.JsInitializationBridge initializationHandler;
        public final ItemLabels sdkSecrets;
        public final WebResultBridge webResultHandler;

        public WebViewComponents(com.longtailvideo.jwplayer.core.webview.JwWebViewClient jwWebViewClient, com.longtailvideo.jwplayer.webbridge.JsInitializationBridge initializationHandler, NullPlayerInfo sdkSecrets, WebResultBridge webResultHandler) {
            this.webViewClient = jwWebViewClient;
            this.initializationHandler = initializationHandler;
            this.sdkSecrets = sdkSecrets;
            this.webResultHandler = webResultHandler;
        }
    }
}
