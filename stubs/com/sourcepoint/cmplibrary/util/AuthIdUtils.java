// Stand-in for Sourcepoint CMP's AuthIdUtils (not served): the stand-in keeps no consent per user,
// so setAuthId leaves the web view as it is.
package com.sourcepoint.cmplibrary.util;

import android.webkit.WebView;

public class AuthIdUtils {

    public static void setAuthId(String authId, WebView webView) {
    }
}
