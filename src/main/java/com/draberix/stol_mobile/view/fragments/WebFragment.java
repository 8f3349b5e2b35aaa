/*
 * Hosts an AdvancedWebView that loads URLs published by WebViewModel, sending a user-agent string
 * built from the platform default, the view model's agent text for a position, and the cached
 * community name. setupBinding configures the view and then subscribes to three streams. The
 * logged-in flag reloads a page that has already finished loading. The two navigation streams set
 * cookies and the agent, show the loading frame and load the URL. CustomWebClient turns certain
 * URL paths into native actions and hands URLs missing from the view model's validUrls to another
 * app, while webViewDataLoaded and gpsRequested pass state between the client callbacks, the
 * subscriptions and onResume.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentWebBinding;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.viewmodel.WebViewModel;
import com.sourcepoint.cmplibrary.util.AuthIdUtils;

import im.delight.android.webview.AdvancedWebView;

import javax.inject.Inject;

import org.json.JSONObject;

public class WebFragment extends AbstractBaseFragment<FragmentWebBinding, WebViewModel> implements AdvancedWebView.Listener{
    /**
     * Set by WebFragment_MembersInjector; setupBinding and CustomWebClient read it directly, so it
     * has to be injected before setupBinding runs.
     */
    @Inject
    WebViewModel viewModel;
    /**
     * Set true by onPageFinished and cleared before each new load; the login subscription reloads
     * only while it is true, so a login change during a load does not restart that load.
     */
    private boolean webViewDataLoaded = false;
    /**
     * Set by the string-URL override when it opens a settings screen; onResume clears it and
     * reloads once, so the page reflects whatever the user changed there.
     */
    private boolean gpsRequested = false;

    public WebFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle event to the web view after the fragment's own handling.
        getViewDataBinding().webview.onResume();

        if(gpsRequested){
            gpsRequested = false;
            getViewDataBinding().webview.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from the binding or the web view is printed and swallowed so the
        // fragment's destruction still completes.
        try {
            if (getViewDataBinding().webview != null) {
                getViewDataBinding().webview.onDestroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is also passed on to the web view, after the fragment's own
        // handling.
        getViewDataBinding().webview.onActivityResult(requestCode, resultCode, intent);
    }

    public boolean canGoBack(){
        return getViewDataBinding().webview.canGoBack();
    }

    public void goBack(){
        getViewDataBinding().webview.goBack();
    }

    @Override
    public void setupBinding ()
    {
        super.setupBinding();

        final WebView webView = getViewDataBinding().webview;

        // The binding types the view as a plain WebView, so geolocation, mixed content and this
        // fragment as listener are set only when it really is an AdvancedWebView.
        if (webView instanceof AdvancedWebView) {
            ((AdvancedWebView) webView).setGeolocationEnabled(true);
            ((AdvancedWebView) webView).setMixedContentAllowed(true);
            ((AdvancedWebView) webView).setListener(getActivity(), this);
        }

        // Pull-to-refresh reloads the current page; onPageFinished stops the refresh spinner
        // again.
        getViewDataBinding().swipeContainer.setOnRefreshListener(() -> webView.reload());

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The default agent comes from the platform; an exception or an empty result falls back to
        // the fixed string below, so the agent never starts empty.
        String standardAgent = null;
        try {
            standardAgent = WebSettings.getDefaultUserAgent(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (standardAgent == null || standardAgent.length() == 0) {
            standardAgent = "Mozilla/5.0 (Linux; Android 8.0.0; SM-G930F Build/R16NW; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/80.0.3987.162 Mobile Safari/537.36";
        }

        // Stays null when the host is another activity, and is passed to getUserAgent as it is.
        LatLng lastLocation = null;
        if (getActivity() instanceof MainNavigationActivity) {
            lastLocation = ((MainNavigationActivity) getActivity()).lastLocation;
        }

        // The result is the default agent, one space, then the view model's text for this
        // position; with no view model it ends in that space alone.
        String mobileAgent = standardAgent + " " + ( getViewModel() != null ? getViewModel().getUserAgent(getActivity(), lastLocation) : "");

        String communityName = CacheService.getInstance().getCommunityName();
        // A cached name "X" gives " location('X') " and no name gives " location(null) ", each
        // padded with a space on both sides before being appended.
        String locationAgent = communityName != null ? " location('"+ communityName +"') " : " location(null) ";
        String customUserAgentString = mobileAgent + locationAgent;

        Log.i("webview", "custom user Agent String: " + customUserAgentString);

        // Applied here and again before every load from the plain URL stream, because the pair
        // stream may meanwhile have set an agent for another position.
        webView.getSettings().setUserAgentString(customUserAgentString);

        webView.getSettings ().setJavaScriptEnabled(true);
        webView.getSettings ().setAllowFileAccess(true);
        webView.getSettings ().setDomStorageEnabled(true);
        // From here on, page-start and page-finish callbacks and URL interception go to
        // CustomWebClient.
        webView.setWebViewClient(new CustomWebClient());

        // Drops subscriptions left by an earlier setupBinding call, so repeated setup does not
        // react to each URL twice.
        disposeDisposables();

        // Final copies let the lambdas below capture the agents computed at this point.
        final String userAgentForLoad = customUserAgentString;
        final String standardAgentForLoad = standardAgent;

        addCompositeDisposable(
            RxUtils.toObservableOnUI(((CacheService) getViewModel().getCacheService()).userIsLoggedIn).subscribe(isLoggedIn -> {
                Log.v("piano.io.sdk", "WebFragment userIsLoggedIn = " + isLoggedIn);

                // A null URL means nothing has been loaded yet, so a login change before the first
                // navigation does nothing here.
                String currentUrl = webView.getUrl();
                if(currentUrl != null){
                    // Cookies are refreshed and the frame shown for the current page, but the
                    // reload happens only once that page has finished; otherwise the running load
                    // simply continues.
                    MainUtils.setDetailViewCookies(currentUrl);
                    getViewDataBinding().frame.setVisibility(View.VISIBLE);
                    if(webViewDataLoaded){
                        webViewDataLoaded = false;
                        webView.reload();
                    }
                }
            }),
            RxUtils.toObservableOnUIWithCurrent(viewModel.navigationUrl).subscribe(url -> {
                this.trackingTitle = Uri.parse(url).getPath();
                this.trackView();

                // Restores the agent built from lastLocation, replacing any agent the pair stream
                // set earlier.
                webView.getSettings().setUserAgentString(userAgentForLoad);
                MainUtils.setDetailViewCookies(url);
                getViewDataBinding().frame.setVisibility(View.VISIBLE);
                // Cleared so a login change during this load cannot trigger a reload before
                // onPageFinished sets it again.
                webViewDataLoaded = false;
                webView.loadUrl(url);
            }),
            RxUtils.toObservableOnUIWithCurrent(viewModel.navigationUrlWithAgent).subscribe(pair -> {
                // The pair carries the URL first and a position second; the location part appended
                // below is the one computed when setupBinding ran.
                this.trackingTitle = Uri.parse(pair.first).getPath();
                this.trackView();

                // The agent is built from the position carried with the url.
                webView.getSettings().setUserAgentString(standardAgentForLoad + " " + getViewModel().getUserAgent(getActivity(), pair.second) + locationAgent);
                MainUtils.setDetailViewCookies(pair.first);
                getViewDataBinding().frame.setVisibility(View.VISIBLE);
                webViewDataLoaded = false;
                webView.loadUrl(pair.first);
            })
        );
    }

    @Override
    public WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    /**
     * Both shouldOverrideUrlLoading overloads check the same paths in the same order; returning
     * true stops the web view from loading the URL, and false lets it load normally.
     */
    private class CustomWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only the path is matched, so each rule applies on any host; the community rule alone
            // also checks that the host is gps-wall.
            String path = request.getUrl().getPath();
            Log.v("web_fragement", "shouldOverrideUrlLoading: "+path);
            // A URL without a path becomes "", which fails every prefix check and reaches the
            // final branch.
            if (path == null) {
                path = "";
            }

            // doLoginLogout is called only when no auth token is cached; the URL itself is never
            // loaded either way.
            if (path.startsWith("/anmelden")) {
                if(getContext() instanceof MainNavigationActivity && !CacheService.getInstance().hasAuthToken()){
                    ((MainNavigationActivity) getContext()).doLoginLogout();
                }
                return true;
            }
            else if (path.startsWith("/abmelden")) {
                // The reverse condition: doLoginLogout runs only while an auth token is cached.
                if(getContext() instanceof MainNavigationActivity && CacheService.getInstance().hasAuthToken()){
                    ((MainNavigationActivity) getContext()).doLoginLogout();
                }
                return true;
            }
            else if (path.startsWith("/native-app/buy/in-app-subscription/")) {
                // For the path "/native-app/buy/in-app-subscription/abc/", removing the prefix
                // leaves "abc/", and removing every remaining slash gives the product id "abc".
                String productId = path.replace("/native-app/buy/in-app-subscription/","").replace("/","");
                Log.v("piano.ios.sdk", "Start purchase = " + productId);

                if(getActivity() instanceof MainNavigationActivity){
                    ((MainNavigationActivity) getActivity()).startPurchase(productId);
                }
                return true;
            }
            else if (path.startsWith("/native-app/show/geosettings")) {
                // This overload only asks the activity to show its permission dialog; the string
                // overload opens the system settings itself and sets gpsRequested.
                if(getContext() instanceof MainNavigationActivity){
                    ((MainNavigationActivity) getContext()).showPermissionSettingsDialog();
                }
                return true;
            }
            else if (path.startsWith("/location") && request.getUrl().getHost().equals("gps-wall")) {
                try{
                    // The text parameter must hold JSON with name, key and a gps object with lat
                    // and lng, such as {"name":"A","key":"k","gps":{"lat":"1","lng":"2"}}; bad
                    // JSON or a missing field jumps to the catch, shows the toast and stores
                    // nothing.
                    String text = request.getUrl().getQueryParameter("text");
                    Log.v("GeoPopupDialogActivity","shouldOverrideUrlLoading text = " + text);

                    JSONObject jsonObject = new JSONObject(text);
                    String communityName = jsonObject.getString("name");
                    String communityKey = jsonObject.getString("key");


                    JSONObject gps = jsonObject.getJSONObject("gps");
                    String communityLat = gps.getString("lat");
                    String communityLng = gps.getString("lng");

                    AnalyticsUtils.trackEvent(getActivity(), "location_change_weather", "geo wall select community", communityName);

                    Log.v("GeoPopupDialogActivity","shouldOverrideUrlLoading name = " + communityName+", lat="+communityLat+"; lng="+communityLng);

                    // commit writes synchronously, so the key and coordinates are saved before the
                    // community name is set on CacheService.
                    CacheService.getInstance().getSharedPreferences().edit()
                            .putString("geo_community_key", communityKey)
                            .putString("geo_community_lat", communityLat)
                            .putString("geo_community_lng", communityLng)
                            .commit();

                    CacheService.getInstance().setCommunityName(communityName);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Fehler bei der Auswahl der Gemeinde!", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            else {
                // Matching is an exact string comparison against validUrls, so the same URL with
                // an extra query parameter counts as unlisted.
                String url = request.getUrl().toString();
                if(viewModel.validUrls.get().contains(url)){

                    // Only listed URLs return false and load inside the web view.
                    return false;
                }

                // Any other URL is offered to another app; if starting the activity fails, the
                // exception is printed and the method still returns true, so the current page
                // stays.
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The string form of the callback applies the same rules to the raw URL, differing
            // only in the geosettings branch.
            String path = Uri.parse(url).getPath();
            Uri uri = Uri.parse(url);
            Log.v("web_fragement", "shouldOverrideUrlLoading2: "+url);
            if (path == null) {
                path = "";
            }
            if (path.startsWith("/anmelden")) {
                if(getContext() instanceof MainNavigationActivity && !CacheService.getInstance().hasAuthToken()){
                    ((MainNavigationActivity) getContext()).doLoginLogout();
                }
                return true;
            }
            else if (path.startsWith("/abmelden")) {
                if(getContext() instanceof MainNavigationActivity && CacheService.getInstance().hasAuthToken()){
                    ((MainNavigationActivity) getContext()).doLoginLogout();
                }
                return true;
            }
            else if (path.startsWith("/native-app/buy/in-app-subscription/")) {
                String productId = path.replace("/native-app/buy/in-app-subscription/","").replace("/","");
                Log.v("piano.ios.sdk", "Start purchase = " + productId);

                if(getActivity() instanceof MainNavigationActivity){
                    ((MainNavigationActivity) getActivity()).startPurchase(productId);
                }
                return true;
            }
            else if (path.startsWith("/native-app/show/geosettings")) {
                if(getContext() instanceof MainNavigationActivity){
                    // Set before leaving the app so onResume reloads the page when the user
                    // returns.
                    gpsRequested = true;
                    LocationManager mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    // With the GPS provider off, the system location settings open; otherwise the
                    // app's own details screen opens, where its permissions can be changed.
                    if(!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri packageUri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(packageUri);
                        startActivity(intent);
                    }
                }
                return true;
            }
            else if (path.startsWith("/location") && uri.getHost().equals("gps-wall")) {
                try{
                    String text = uri.getQueryParameter("text");
                    Log.v("GeoPopupDialogActivity","shouldOverrideUrlLoading text = " + text);

                    JSONObject jsonObject = new JSONObject(text);
                    String communityName = jsonObject.getString("name");
                    String communityKey = jsonObject.getString("key");

                    JSONObject gps = jsonObject.getJSONObject("gps");
                    String communityLat = gps.getString("lat");
                    String communityLng = gps.getString("lng");

                    AnalyticsUtils.trackEvent(getActivity(), "location_change_weather", "geo wall select community", communityName);

                    Log.v("GeoPopupDialogActivity","shouldOverrideUrlLoading name = " + communityName+", lat="+communityLat+"; lng="+communityLng);

                    CacheService.getInstance().getSharedPreferences().edit()
                            .putString("geo_community_key", communityKey)
                            .putString("geo_community_lat", communityLat)
                            .putString("geo_community_lng", communityLng)
                            .commit();

                    CacheService.getInstance().setCommunityName(communityName);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Fehler bei der Auswahl der Gemeinde!", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            else {
                // Compared as the raw string the web view passed in, without any normalisation.
                if(viewModel.validUrls.get().contains(url)){

                    return false;
                }
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The cached device identifier is handed to AuthIdUtils together with the view before
            // every page starts.
            AuthIdUtils.setAuthId(CacheService.getInstance().getUniqueDeviceIdentifier(), view);
            super.onPageStarted(view, url, favicon);

            // The loading frame is shown at each page start and hidden again in onPageFinished.
            getViewDataBinding().frame.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            getViewDataBinding().frame.setVisibility(View.GONE);
            getViewDataBinding().swipeContainer.setRefreshing(false);

            // Marks the page as finished so a later login change reloads it.
            webViewDataLoaded = true;
        }
    }

    /**
     * These AdvancedWebView listener callbacks are left empty; page events are handled by
     * CustomWebClient.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDownloadRequested(String s, String s1, String s2, long l, String s3, String s4) {

    }

    @Override
    public void onExternalPageRequest(String s) {

    }
}
