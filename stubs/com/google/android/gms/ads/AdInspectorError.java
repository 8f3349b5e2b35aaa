// Stand-in for Google Mobile Ads' AdInspectorError (not served): the error MobileAds.openAdInspector
// reports, since the stand-in has no ad inspector.
package com.google.android.gms.ads;

public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
