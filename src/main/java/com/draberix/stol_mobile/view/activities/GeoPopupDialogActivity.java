/*
 * Shows a location wall in a transparent activity. A WebView loads a geolocation page, or a URL
 * passed in the intent, and the page answers through links that CustomWebClient intercepts.
 * Depending on the link path, the client starts Piano sign-in, asks for fine location permission,
 * or stores the picked community, and each of these finishes the activity on success. The type
 * extra, read into the type field in onCreate, selects community mode, which can be left with
 * Back, or the default mode, which blocks Back. AdvancedWebView page events drive the progress
 * spinner, and a load error closes the activity.
 */
package com.draberix.stol_mobile.view.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.StolUserAgentUtils;
import com.sourcepoint.cmplibrary.util.extensions.WebViewExtKt;
import com.tbruyelle.rxpermissions2.RxPermissions;

import im.delight.android.webview.AdvancedWebView;

import io.piano.android.id.PianoId;
import io.piano.android.id.PianoIdAuthResultContract;
import io.piano.android.id.PianoIdClient;
import io.piano.android.id.PianoIdException;
import io.piano.android.id.models.PianoIdAuthFailureResult;
import io.piano.android.id.models.PianoIdAuthSuccessResult;

import org.json.JSONObject;

/**
 * Registers itself as the AdvancedWebView listener in onCreate, so the page callbacks at the end
 * of the class only fire when the layout's view is an AdvancedWebView.
 */
public class GeoPopupDialogActivity extends AppCompatActivity implements AdvancedWebView.Listener {
    private static int PIANO_ID_REQUEST_CODE = 999;

    private ProgressBar progress;
    private int signInRequestCode = -1;
    private String type;

    /**
     * Built with this activity when the activity is constructed; the GPS branch of the web client
     * subscribes to its requestEach stream, which emits one Permission result for the single
     * permission requested.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The callback gets null when the sign-in screen is
     * cancelled and finishes this activity on success; on failure it logs the exception, shows a
     * toast and leaves the wall open.
     */
    private final ActivityResultLauncher<PianoIdClient.SignInContext> authResult =
            registerForActivityResult(
                    new PianoIdAuthResultContract(),
                    result -> {
                        if (result == null) {
                            Log.v("GeoPopupDialogActivity", "Piano: User Cancelled Activity Result");
                        } else if (result.isSuccess()) {
                            boolean isNewUser = ((PianoIdAuthSuccessResult) result).isNewUser();
                            Log.v("GeoPopupDialogActivity", isNewUser
                                    ? "Piano User Registered as new User"
                                    : "Piano User Logged-In as new Existing User");
                            finish();
                        } else if (result.isFailure()) {
                            PianoIdException exception = ((PianoIdAuthFailureResult) result).getException();
                            Log.v("GeoPopupDialogActivity", "MainNavigationActivity resultError " + exception.getMessage());
                            // getCause() may be null here, so the cause is only logged when present.
                            if (exception.getCause() != null) {
                                Log.v("GeoPopupDialogActivity", "MainNavigationActivity resultError " + exception.getCause().getMessage());
                            }
                            Toast.makeText(GeoPopupDialogActivity.this, "Unbekannter Fehler beim Anmelden: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title features must be requested before setContentView below; both the platform call and
        // the AppCompat call are made.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle("");
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_geo_popup_dialog);

        WebView webView = findViewById(R.id.geoWebView);
        progress = findViewById(R.id.geoProgress);

        // Keeps the spinner drawn above the WebView; it stays visible until onPageFinished or
        // onPageError hides it.
        progress.bringToFront();
        progress.setIndeterminateTintList(ColorStateList.valueOf(Color.GRAY));
        showLoading(true);

        // Geolocation, mixed content and the listener callbacks are set up only when the layout's
        // view is an AdvancedWebView.
        if (webView instanceof AdvancedWebView) {
            ((AdvancedWebView) webView).setGeolocationEnabled(true);
            ((AdvancedWebView) webView).setMixedContentAllowed(true);
            ((AdvancedWebView) webView).setListener(this, this);
        }

        // Falls back to a fixed Chrome-on-Android user agent when WebView throws or reports an
        // empty one.
        String defaultUA = null;
        try {
            defaultUA = WebSettings.getDefaultUserAgent(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (defaultUA == null || defaultUA.length() == 0) {
            defaultUA = "Mozilla/5.0 (Linux; Android 8.0.0; SM-G930F Build/R16NW; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/80.0.3987.162 Mobile Safari/537.36";
        }

        String appVersion = ((StolApp) getApplication()).getAppVersion();
        // The agent is the default agent, a space, the app suffix from StolUserAgentUtils, then a
        // location marker. With a cached community name Foo it ends in location('Foo') followed by
        // a space; with no name it ends in location(null) followed by a space.
        String userAgent = defaultUA + " " + StolUserAgentUtils.userAgent(appVersion, null, null);

        String communityName = CacheService.getInstance().getCommunityName();
        String userAgentWithLocation;
        if (communityName != null) {
            userAgentWithLocation = userAgent + " location('" + communityName + "') ";
        } else {
            userAgentWithLocation = userAgent + " location(null) ";
        }

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setUserAgentString(userAgentWithLocation);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebViewClient(new CustomWebClient());
        webView.setBackgroundColor(Color.TRANSPARENT);

        // A URL extra takes precedence. Only without one is the default wall page built, and an
        // analytics event is sent whose name depends on whether type is community.
        String url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        if (url == null) {
            url = IApiService.actualBaseUrl() + "/p/geolocationwall";
            if (type != null && type.equals("community")) {
                url = url + "?showOnlyCommune";
                AnalyticsUtils.trackEvent(GeoPopupDialogActivity.this, "geowall_show_settings", "show geo wall based on settings from community", "Geo Wall");
            } else {
                AnalyticsUtils.trackEvent(GeoPopupDialogActivity.this, "geowall_show", "show geo wall based on restriction", "Geo Wall");
            }
        }

        url = MainUtils.formatUrlToReactUrl(url);

        Log.v("GeoPopupDialogActivity", "userAgent:  " + userAgentWithLocation);
        Log.v("GeoPopupDialogActivity", "open URL: " + url);

        // Runs before loadUrl, on the URL without the consent flag appended below.
        MainUtils.setDetailViewCookies(url);

        // In community mode the default URL already ends in ?showOnlyCommune, so the flag is
        // joined with &, giving ...?showOnlyCommune&_sp_pass_consent=true; otherwise the flag
        // opens the query with ?.
        if (MainNavigationActivity.globalSpConsents != null) {
            if (type != null && type.equals("community")) {
                url = url + "&" + "_sp_pass_consent=true";
            } else {
                url = url + "?" + "_sp_pass_consent=true";
            }
        }

        webView.loadUrl(url);

        // Hands the consents held in MainNavigationActivity.globalSpConsents to the web view
        // through the Sourcepoint extension, under the same condition that added _sp_pass_consent
        // to the URL.
        if (MainNavigationActivity.globalSpConsents != null) {
            Log.v("sourcepoint", "preload consent in geowall webview");
            WebViewExtKt.preloadConsent(webView, MainNavigationActivity.globalSpConsents);
        }
    }

    private void sizeWindowTo90Percent() {
        int width, height;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = getWindowManager().getCurrentWindowMetrics();

            Rect bounds = metrics.getBounds();
            WindowInsets insets = metrics.getWindowInsets();
            Insets systemInsets = insets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout()
            );

            int usableWidth = bounds.width() - systemInsets.left - systemInsets.right;
            int usableHeight = bounds.height() - systemInsets.top - systemInsets.bottom;

            width = (int) (usableWidth * 0.9f);
            height = (int) (usableHeight * 0.9f);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = (int) (metrics.widthPixels * 0.9f);
            height = (int) (metrics.heightPixels * 0.9f);
        }

        getWindow().setLayout(width, height);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.35f);
    }

    /**
     * Checks only the GPS provider, so a device with only network location on reports false. The
     * GPS branch uses this both to decide whether to finish and to choose which settings screen to
     * offer.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void showError(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("Fehler")
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Only community mode can be left with Back. In every other mode, including a null type, Back
     * shows a hint dialog and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (type != null && type.equals("community")) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Hinweis")
                    .setMessage("Geben Sie bitte Ihren Standort frei, wählen Sie Ihre Heimatgemeinde oder melden Sie sich an um fortzufahren.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void showLoading(boolean b) {
        progress.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /****************
     * Web Client
     */

    private class CustomWebClient extends WebViewClient {

        /**
         * Both overloads, the request-based one and the String one, route to handleUri, so either
         * callback path gets the same handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(view, Uri.parse(url));
        }

        public boolean handleUri(WebView view, Uri url) {
            String urlString = url.toString();
            String urlPath = url.getPath();
            // opaque links (e.g. mailto:) have no path
            if (urlPath == null) {
                urlPath = "";
            }
            Log.v("GeoPopupDialogActivity", "shouldOverrideUrlLoading: " + urlString);

            // Opens Piano sign-in; the authResult callback finishes the activity once login or
            // registration succeeds.
            if (urlPath.startsWith("/register") || urlPath.startsWith("/login")) {
                signInRequestCode = PIANO_ID_REQUEST_CODE;
                authResult.launch(PianoId.signIn());
                AnalyticsUtils.trackEvent(GeoPopupDialogActivity.this, "geowall_login", "show login or registration form", "Login form (from GEO-Wall)");
                return true;
            } else if (urlPath.startsWith("/update-location")) {
                return true;
            } else if (urlPath.startsWith("/gps-location")) {
                AnalyticsUtils.trackEvent(GeoPopupDialogActivity.this, "geowall_gps", "geo wall gps", "Geo Wall");
                // If the permission is granted and GPS is on, the wall closes. A denial that can
                // still show a rationale gets a plain error dialog. Otherwise, that is a denial
                // without rationale or a grant while GPS is off, a dialog offers the GPS settings
                // when GPS is off and the app details screen when it is on.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(permission -> {
                            if (permission.granted && isLocationEnabled(GeoPopupDialogActivity.this)) {
                                finish();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                showError("Bitte GPS erlauben, um fortzufahren");
                            } else {
                                new AlertDialog.Builder(GeoPopupDialogActivity.this)
                                        .setTitle("Standort benötigt")
                                        .setMessage(!isLocationEnabled(GeoPopupDialogActivity.this)
                                                ? "Bitte aktivieren Sie GPS, um fortzufahren."
                                                : "Bitte erlauben Sie den Zugriff auf den Standort in den App-Einstellungen unter Berechtigungen, um fortzufahren.")
                                        .setCancelable(true)
                                        .setNegativeButton("Abbrechen", (dialog, which) -> dialog.dismiss())
                                        .setPositiveButton(!isLocationEnabled(GeoPopupDialogActivity.this) ? "GPS-Einstellungen" : "App-Einstellungen", (dialog, which) -> {
                                            if (!isLocationEnabled(GeoPopupDialogActivity.this)) {
                                                Intent intentLocation = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                startActivity(intentLocation);
                                            } else {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                // Starts the app details screen in its own task.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            }
                        });
                return true;
            } else if (urlPath.startsWith("/location")) {
                // The text query parameter holds JSON such as
                // {"name":"A","key":"k1","gps":{"lat":"46.5","lng":"11.3"}}. A missing field
                // throws a JSONException, which the catch turns into a toast, leaving the wall
                // open.
                try {
                    String text = url.getQueryParameter("text");
                    Log.v("GeoPopupDialogActivity", "shouldOverrideUrlLoading text = " + text);
                    JSONObject jsonBody = new JSONObject(text);

                    String name = jsonBody.getString("name");
                    String key = jsonBody.getString("key");
                    JSONObject gpsObj = jsonBody.getJSONObject("gps");
                    String lat = gpsObj.getString("lat");
                    String lng = gpsObj.getString("lng");

                    // The event name depends on the mode, and the chosen community name is the
                    // event label.
                    if (type != null && type.equals("community")) {
                        AnalyticsUtils.trackEvent(GeoPopupDialogActivity.this, "location_change", "geo wall select community", name);
                    } else {
                        AnalyticsUtils.trackEvent(GeoPopupDialogActivity.this, "geowall_location", "geo wall select community", name);
                    }

                    Log.v("GeoPopupDialogActivity", "shouldOverrideUrlLoading name = " + name + ", lat=" + lat + "; lng=" + lng);
                    // save geo community info
                    SharedPreferences.Editor editor = CacheService.getInstance().getSharedPreferences().edit();
                    // The key and coordinates go to shared preferences, while the name goes to
                    // CacheService separately. commit writes synchronously, so the stored values
                    // are in place before finish closes the wall.
                    editor
                            .putString("geo_community_key", key)
                            .putString("geo_community_lat", lat)
                            .putString("geo_community_lng", lng).commit();

                    CacheService.getInstance().setCommunityName(name);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(GeoPopupDialogActivity.this, "Fehler bei der Auswahl der Gemeinde!", Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (url.toString().startsWith("stolapp://gps-wall/update-slc-targeting")) {
                // Nothing to do
                return true;
            } else if (url.toString().contains("gps-wall")) {
                // Reached only after the path checks fail. Any URL containing gps-wall anywhere,
                // like the targeting link above, is consumed with no action.
                return true;
            } else {
                // Every remaining link is handed to another app through ACTION_VIEW instead of
                // loading in the wall.
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
                return true;
            }
        }
    }

    /****************
     * WebView Listener
     */

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // A load error shows the description in a toast, hides the spinner and closes the
        // activity.
        Toast.makeText(this, "Fehler beim Laden: " + description, Toast.LENGTH_SHORT).show();
        showLoading(false);
        finish();
    }

    @Override
    public void onPageFinished(String url) {
        // Together with onPageStarted below, this toggles the spinner on every page load the
        // WebView starts.
        showLoading(false);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        showLoading(true);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
