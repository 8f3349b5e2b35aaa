// Stand-in for Google Mobile Ads' LoadAdError (not served): the error every stand-in ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's "no fill" code: the request went through but no ad is there. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
