/*
 * Routes an incoming VIEW link. On phones, a link whose host does not end with
 * "newsportal.example" is replaced by its "url" query parameter when one is present. Then paths
 * starting with /artikel/, /ontour/ or /video/ open inside MainNavigationActivity, and any other
 * path goes to a browser; in both branches this activity finishes first. On tablets, or for
 * intents that are not VIEW, it simply starts MainNavigationActivity.
 */
package com.draberix.stol_mobile.view.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.utils.AnalyticsUtils;

import java.util.Set;

public class ExternalUrlActivity extends AppCompatActivity {

    private Set<String> getQueryParameterNames(Uri uri) {
        return uri.getQueryParameterNames();
    }

    // Opens the URL in Chrome, or in any browser if Chrome is not installed
    public void openinChrome(String url) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the browser open in its own task, apart from this finishing activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The browser package is tried first; ActivityNotFoundException means nothing in that
        // package handles the link, so the package is cleared and the system picks any handler.
        mIntent.setPackage("com.android.chrome");
        try {
            startActivity(mIntent);
        } catch (ActivityNotFoundException ex) {
            mIntent.setPackage(null);
            startActivity(mIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();

            Log.v("breakdevURI", "open ExternalURIActivity with URL: " + uri.toString());


            // On tablets this whole block is skipped and execution falls through to the plain
            // launch at the end.
            if (!getResources().getBoolean(R.bool.isTablet) ) {
                if (!uri.getHost().endsWith("newsportal.example")) {
                    String referer = null;
                    String targetUrl = uri.getQueryParameter("url");
                    Log.v("breakdevURI", "targetUrl: " + targetUrl);
                    // let's see what's the referer here
                    referer = uri.getQueryParameter("referer");
                    if (referer == null) {
                        try {
                            // If any bundle along this chain is missing, the resulting exception
                            // is caught and referer stays null.
                            Bundle appLinkData = intent.getExtras().getBundle("al_applink_data");
                            referer = appLinkData.getBundle("referer_app_link").getString("app_name");
                        } catch (Exception e) {
                            // a real referer application link was probably not specified. that's ok.
                            e.printStackTrace();
                        }
                    }
                    Log.v("breakdevURI", "appLinkData referer: " + referer);
                    Log.v("breakdevURI", "open ExternalURIActivity with targetURL: " + targetUrl);
                    if (targetUrl != null) {
                        uri = Uri.parse(targetUrl);
                    }
                }
                // The path prefix chooses in-app or browser; for example, /artikel/123 opens in
                // the app and /impressum goes to the browser.
                if (uri.getPath().startsWith("/artikel/") || uri.getPath().startsWith("/ontour/") || uri.getPath().startsWith("/video/")) {
                    finish();
                    Intent i2 = new Intent(getApplicationContext(), MainNavigationActivity.class);
                    // CLEAR_TOP removes activities above an existing MainNavigationActivity in the
                    // task instead of stacking a new one over them.
                    i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The full URL string is passed as the content extra that
                    // MainNavigationActivity reads.
                    i2.putExtra("com.draberix.stol.DATA.URL_CONTENT", uri.toString());
                    startActivity(i2);
                    AnalyticsUtils.trackEvent(getApplicationContext(), "externalurl", "open", uri.getPath());
                } else {
                    finish();
                    openinChrome(uri.toString());
                }
                return;
            }
        }
        // Reached for non-VIEW intents, a null intent, or on tablets.
        Log.v("breakdevURI", "open ExternalURIActivity Found no Activity, so now open default stol.it app");
        startActivity(new Intent(this.getApplicationContext(), MainNavigationActivity.class));
    }

}
