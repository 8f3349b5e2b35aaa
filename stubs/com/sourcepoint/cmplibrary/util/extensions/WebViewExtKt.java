// Stand-in for Sourcepoint CMP's WebView extensions (not served): the stand-in collects no consent,
// so preloadConsent hands nothing to the page.
package com.sourcepoint.cmplibrary.util.extensions;

import android.webkit.WebView;

import com.sourcepoint.cmplibrary.model.exposed.SPConsents;

public class WebViewExtKt {

    public static void preloadConsent(WebView webView, SPConsents consents) {
    }
}
