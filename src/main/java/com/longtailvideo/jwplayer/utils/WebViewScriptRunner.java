/*
 * Runs a JavaScript string in a WebView and ignores its result, since no callback is passed.
 */
package com.longtailvideo.jwplayer.utils;

import android.webkit.WebView;

public final class WebViewScriptRunner {

    public static void evaluateScript(WebView webView, String javascript) {
        webView.evaluateJavascript(javascript, null);
    }

}
