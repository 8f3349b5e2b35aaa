/*
 * Shows pages in a WebView. Article URLs are rendered from a bundled HTML template, filled in with
 * script includes, cached JSON state, user data and device values; any other URL is loaded
 * directly. setupBinding builds the user agent, sets up the WebView, installs CustomWebClient and
 * subscribes to view-model and cache observables. The navigationUrl subscription drives
 * loadDataInWebView, and login or subscription changes either reload the page or run a JavaScript
 * callback that the page named when it asked for login. CustomWebClient lets URLs listed in the
 * view model's validUrls load normally and sends every other navigation to switchUriHandler, which
 * turns custom schemes and paths into intents, local broadcasts, analytics events or cache
 * updates. The two callback-name fields are shared between that handler, which sets them, and the
 * subscriptions, which use and clear them.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.databinding.FragmentDetailWebBinding;
import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.RoutingUtil;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.utils.StolConstants;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.viewmodel.DetailWebViewModel;
import com.sourcepoint.cmplibrary.util.AuthIdUtils;
import com.sourcepoint.cmplibrary.util.extensions.WebViewExtKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Fragment that binds FragmentDetailWebBinding to DetailWebViewModel; its webview, swipeContainer
 * and frame views are read through getViewDataBinding().
 */
public class DetailWebFragment extends AbstractBaseFragment<FragmentDetailWebBinding, DetailWebViewModel> {

    /**
     * Injected view model; it supplies navigationUrl, the JSON state, the user agent suffix, the
     * validUrls set and the cache service used throughout this class.
     */
    @Inject
    DetailWebViewModel viewModel;

    /**
     * Last article URL rendered through the template. It serves as the base URL, the cookie target
     * and the referer sent with video broadcasts, and non-article URLs do not change it.
     */
    String navigationUrl = null;

    /**
     * Name of a page-side JavaScript function that the page passed as the callBack parameter of a
     * login link. While it is set, the next login-state change calls this function instead of
     * reloading; it is cleared after one call.
     */
    String userIsLoggedInCallbackMethod = null;
    /**
     * Set together with the login callback name. While it is set, the next subscription change
     * only refreshes cookies instead of reloading the page; it is then cleared.
     */
    String userHasSubscriptionCallbackMethod = null;

    ArticlePreviewItem previewItem;

    /**
     * Lets the host ask whether the WebView has history, so a back press can step back inside the
     * page before leaving the fragment.
     */
    public boolean canGoBack() {
        return getViewDataBinding().webview.canGoBack();
    }
    public void goBack() {
        getViewDataBinding().webview.goBack();
    }

    /**
     * Returns the view model's URL, not the WebView's own URL, so it does not change after in-page
     * navigation through validUrls.
     */
    public String getCurrentUrl() {
        return viewModel.navigationUrl.get();
    }

    /**
     * Builds the app-specific user agent suffix. The host's last location is passed only when the
     * host is MainNavigationActivity, otherwise null; with no view model the suffix is empty.
     */
    private String getUserAgentString() {
        LatLng lastLocation = null;
        if (getActivity() instanceof MainNavigationActivity) {
            lastLocation = ((MainNavigationActivity)getActivity()).lastLocation;
        }

        // get Agent string from viewmodel
        if (getViewModel() != null) {
            return getViewModel().getUserAgent(getActivity(), lastLocation);
        }


        return "";
    }
    @Override
    public void setupBinding() {
        // Runs after the binding exists, so the webview and swipe container can be set up; it also
        // re-subscribes, so it may run again when the view is rebuilt.
        super.setupBinding();


        final WebView webView = getViewDataBinding().webview;

        // Setup the SwipeRefreshLAyout listener
        getViewDataBinding().swipeContainer.setOnRefreshListener(() -> {
            String currentUrl = viewModel.navigationUrl.get();
            if (currentUrl != null) {
                loadDataInWebView(currentUrl);
            } else {
                getViewDataBinding().swipeContainer.setRefreshing(false);
            }
        });

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        String userAgentString = getUserAgentString();


        String oldUserAgent = null;
        // getDefaultUserAgent can throw, so failure is only logged and handled by the fallback
        // below.
        try {
            oldUserAgent = WebSettings.getDefaultUserAgent(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fixed browser-style string stands in when the system default is missing or empty, so
        // the final agent always has a browser prefix.
        if (oldUserAgent == null || oldUserAgent.length() == 0) {
            oldUserAgent = "Mozilla/5.0 (Linux; Android 8.0.0; SM-G930F Build/R16NW; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/80.0.3987.162 Mobile Safari/537.36";
        }

        // Final shape is "<default agent> <app suffix> location('X') ". With no known community it
        // ends in "location(null) " instead.
        userAgentString = oldUserAgent + " " + userAgentString;

        // update useragent with session location
        String geoCommunityName = CacheService.getInstance().getSharedPreferences().getString("geo_community_name", null);

        CacheService cacheService = (CacheService) getViewModel().getCacheService();

        if (geoCommunityName == null) {
            if (cacheService != null && cacheService.getUser() != null && cacheService.getUser().getCommunityOfResidence() != null) {
                geoCommunityName = cacheService.getUser().getCommunityOfResidence();
                CacheService.getInstance().getSharedPreferences().edit().putString("geo_community_name", geoCommunityName).commit();
            }
        }



        String modifiedUserAgent = null;
        if (geoCommunityName != null) {
            modifiedUserAgent = userAgentString + " location('" + geoCommunityName + "') ";
        } else {
            modifiedUserAgent = userAgentString + " location(null) ";
        }

        Log.v("web_view_detail_article", "userAgentString: " + modifiedUserAgent);
        webView.getSettings().setUserAgentString(modifiedUserAgent);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // CustomWebClient decides which navigations the WebView loads itself and which become app
        // actions.
        webView.setWebViewClient(new CustomWebClient());
        // Old subscriptions are disposed first, so a second setupBinding call does not leave
        // duplicate handlers that would load the page twice.
        disposeDisposables();
        addCompositeDisposable(
                RxUtils.toObservableOnUI(viewModel.sharingEnable)
                        .subscribe(aBoolean -> {
                            // Turns toolbar sharing mode on or off in the host activity; errors
                            // from this stream are ignored.
                            MainNavigationActivity activity = (MainNavigationActivity)getActivity();
                            if (activity != null) {
                                activity.overrideToolBarModeSharing(aBoolean);
                            }
                        }, throwable -> {

                        }),
                RxUtils.toObservableOnUI(cacheService.userIsLoggedIn)
                .subscribe(isUserLoggedIn -> {
                    Log.v("piano.io.sdk", "DetailWebFragment userIsLoggedIn = " + String.valueOf(isUserLoggedIn));
                    // Login changes matter only once a page URL exists. With a stored callback the
                    // page is told in place; otherwise the whole page is reloaded so it picks up
                    // the new user data.
                    if (viewModel.navigationUrl.get() != null) {
                        if (this.userIsLoggedInCallbackMethod != null) {
                            // Local copy of the callback name for the asynchronous result log,
                            // because the field is cleared before that log runs.
                            String method = this.userIsLoggedInCallbackMethod + "";

                            Log.v("piano.io.sdk", "DetailWebFragment call window." + this.userIsLoggedInCallbackMethod + "(...); javascript in webview");

                            MainUtils.setDetailViewCookies(navigationUrl);

                            // The access token is passed when logged in and an empty string when
                            // logged out, and a null token also becomes empty.
                            String token = isUserLoggedIn ? cacheService.getAuthTokenAccess() : "";
                            // Builds a call like window["app"]["onLogin"]("token"), with the token
                            // quoted as a JSON string; cookies are refreshed first so requests
                            // made by the callback carry them.
                            webView.evaluateJavascript(jsWindowFunctionReference(this.userIsLoggedInCallbackMethod) + "(" + JSONObject.quote(token != null ? token : "") + ")",
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            Log.v("piano.io.sdk", "DetailWebFragment call window." + method + "(); response is " + s);
                                        }
                                    });
                            // Clearing the name makes the next login change fall back to a full
                            // reload.
                            this.userIsLoggedInCallbackMethod = null;
                        } else {
                            loadDataInWebView(viewModel.navigationUrl.get());
                        }


                    }
                }),
                RxUtils.toObservableOnUI(cacheService.userHasSubscription)
                        .subscribe(hasUserSubscription -> {
                            Log.v("piano.io.sdk", "DetailWebFragment userHasSubscription = " + String.valueOf(hasUserSubscription));
                            // Subscription changes are handled like login changes, but with a
                            // stored callback only the cookies are refreshed, with no JavaScript
                            // call; the field is then cleared.
                            if (viewModel.navigationUrl.get() != null) {
                                if (this.userHasSubscriptionCallbackMethod != null) {
                                    MainUtils.setDetailViewCookies(navigationUrl);
                                    this.userHasSubscriptionCallbackMethod = null;
                                } else {
                                    loadDataInWebView(viewModel.navigationUrl.get());
                                }


                            }
                        }),

                // subscribe navigation url changes and load html page, also the url already set when the view is built again
                RxUtils.toObservableOnUIWithCurrent(viewModel.navigationUrl)
                        .subscribe(s -> {
                            if (s != null) {
                                getViewDataBinding().frame.setVisibility(View.VISIBLE);
                                loadDataInWebView(s);
                            }
                        })
        );
    }

    /**
     * Splits the dotted name with limit -1, so empty segments are kept, and quotes each segment as
     * a JSON string. "a.b" becomes window["a"]["b"], and "a." becomes window["a"][""].
     */
    private static String jsWindowFunctionReference(String name) {
        StringBuilder reference = new StringBuilder("window");
        for (String part : name.split("\\.", -1)) {
            reference.append('[').append(JSONObject.quote(part)).append(']');
        }
        return reference.toString();
    }

    /**
     * Article URLs are rendered from the local template with a base URL; any other URL gets
     * cookies and a direct load of the formatted URL. Errors reading the asset or parsing the URL
     * (MalformedURLException is an IOException) end in onNetworkError.
     */
    public void loadDataInWebView(String url) {
        try {

            WebView webView = getViewDataBinding().webview;

            if (MainUtils.isUrlArticle(url)) {
                // Only article URLs update navigationUrl and the tracking title, so page views are
                // tracked per article path.
                navigationUrl = url;
                Uri uri = Uri.parse(url);
                this.trackingTitle = uri.getPath();
                trackView();

                StringBuilder buf = new StringBuilder();
                InputStream htmlStream = getContext().getAssets().open("detail/detail.html");
                BufferedReader in =
                        new BufferedReader(new InputStreamReader(htmlStream, StandardCharsets.UTF_8));
                String str;
                // readLine drops line terminators, so template lines are joined with no
                // separators; the template must not depend on line breaks.
                while ((str = in.readLine()) != null) {
                    buf.append(str);
                }
                in.close();

                String html = buf.toString();

                URL parsedUrl = new URL(url);
                String path = parsedUrl.getPath();
                Log.v("breakdev", "extracted url = " + path);

                html = html.replace("#URL_PATH#", path);


                // The polyfill placeholder is always removed.
                html = html.replace("#POLIFILL_OLD_VERSIONS#", "");

                // Cached article state is inlined as an assignment when present, so the page can
                // render without fetching it; without it the placeholder is removed.
                String jsonData = viewModel.getJson();
                if (jsonData == null) {
                    html = html.replace("#PRELOAD_REACT_STATE_CODE#", "");
                } else {
                    html = html.replace("#PRELOAD_REACT_STATE_CODE#", "window.athesia_react.state = " + jsonData);
                }




                // Script paths are stored in preferences. Each of the three scripts falls back to
                // its own bundled asset when no stored path exists, and the include order is
                // always manifest, vendor, article.
                String articleFile = CacheService.getInstance().getSharedPreferences().getString("appReactArticleJsHashPath", null);
                String vendorsFile = CacheService.getInstance().getSharedPreferences().getString("appReactVendorJsHashPath", null);
                String manifestFile = CacheService.getInstance().getSharedPreferences().getString("appReactManifestJsHashPath", null);


                String includes = "";

                if (manifestFile != null) {
                    // A stored path becomes a file: URI through File.toURI, which is why file
                    // access is enabled in setupBinding.
                    includes = '<' + "script src=\"" + new File(manifestFile).toURI().toString() + "\"" + '>' + '<' + "/script>" + '\n';
                } else {
                    includes = includes + '<' + "script src=\"file:///android_asset/detail/manifest.js\"" + '>' + '<' + "/script>" + '\n';
                }
                if (vendorsFile != null) {
                    includes = includes + '<' + "script src=\"" + new File(vendorsFile).toURI().toString() + "\"" + '>' + '<' + "/script>" + '\n';
                } else {
                    includes = includes + '<' + "script src=\"file:///android_asset/detail/vendor.js\"" + '>' + '<' + "/script>" + '\n';
                }
                if (articleFile != null) {
                    includes = includes + '<' + "script src=\"" + new File(articleFile).toURI().toString() + "\"" + '>' + '<' + "/script>" + '\n';
                } else {
                    includes = includes + '<' + "script src=\"file:///android_asset/detail/athesia_react.article.js\"" + '>' + '<' + "/script>" +'\n';
                }

                html = html.replace("#INCLUDE_FILE_URLS#", includes);
                Log.v("breakdevInclude", "INCLUDE_FILE_URLS = " + includes);

                // The page gets the cached user serialized by Gson, or the literal false when
                // there is no user or serialization gives null.
                User user = CacheService.getInstance().user.get();
                String userJsonData = "false";
                if (user != null) {
                    Gson gson = new Gson();
                    userJsonData = gson.toJson(user);
                    if (userJsonData == null) {
                        userJsonData = "false";
                    }
                }
                html = html.replace("#PRELOAD_REACT_USER_CODE#", "window.athesia_react.user = " + userJsonData + ";");
                Log.v("breakdevUserModel", "PRELOAD_REACT_USER_CODE = window.athesia_react.user = " + userJsonData + ";");

                // The advertising identifier is read from app preferences and defaults to the text
                // null, which ends up inside quotes as the string 'null'.
                String adId = getContext().getSharedPreferences("stol_app_ads", Context.MODE_PRIVATE).getString("AAID", "null");
                html = html.replace("#PRELOAD_REACT_ADID_CODE#", "window.device_native_advertising_identifier = '" + adId + "';");
                Log.v("breakdevUserModel", "PRELOAD_REACT_ADID_CODE = window.device_native_advertising_identifier = '" + adId + "';");

                // The ads-testing flag is a compile-time constant, and it is written into the page
                // as a boolean.
                if (StolConstants.DEBUG_ADS_TARGET_ENABLED) {
                    html = html.replace("#PRELOAD_REACT_ADS_ENABLED#", "window.ad_testing_enabled = true;");
                    Log.v("breakdevUserModel", "PRELOAD_REACT_ADS_ENABLED = window.ad_testing_enabled = true;");
                } else {
                    html = html.replace("#PRELOAD_REACT_ADS_ENABLED#", "window.ad_testing_enabled = false;");
                    Log.v("breakdevUserModel", "PRELOAD_REACT_ADS_ENABLED = window.ad_testing_enabled = false;");
                }

                // Version and environment are fixed strings written into the page together with
                // the OS name.
                String innerVersion = "4.24.2";

                String appEnv = "live";

                html = html.replace("#PRELOAD_REACT_APPVERSION_CODE#", "window.athesia_react.app_ver = '" + innerVersion + "'; window.athesia_react.app_os = 'android';" + "window.athesia_react.app_env = '" + appEnv + "';");
                Log.v("breakdevUserModel", "PRELOAD_REACT_APPVERSION_CODE = window.athesia_react.app_ver = '" + innerVersion + "';");

                Log.v("breakdev", "html = " + html);

                // Cookies for the article URL are set before loading, so the page's first requests
                // carry them.
                MainUtils.setDetailViewCookies(navigationUrl);

                // The base URL gives the local HTML the article's origin for relative links and
                // cookies. When consents exist, a query flag is appended so the page knows consent
                // is passed in. The history URL is empty.
                webView.loadDataWithBaseURL(
                        MainNavigationActivity.globalSpConsents != null ? navigationUrl + "?_sp_pass_consent=true" : navigationUrl,
                        html,
                        "text/html", "UTF-8", "");

                // Consent is pushed into the WebView with the consent library after the load call,
                // only when the activity holds consents.
                if (MainNavigationActivity.globalSpConsents != null) {
                    Log.v("sourcepoint", "preload consent in webview");
                    WebViewExtKt.preloadConsent(webView, MainNavigationActivity.globalSpConsents);
                }
            } else {
                MainUtils.setDetailViewCookies(url);
                webView.loadUrl(MainUtils.formatUrlToReactUrl(url));
            }
        } catch (IOException e) {
            e.printStackTrace();
            viewModel.onNetworkError();
        }
    }



    @Override
    public DetailWebViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Names the layout variable that receives the view model.
     */
    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_web;
    }

    /**
     * Navigation policy for the WebView; it also shows and hides the loading overlay around page
     * loads.
     */
    private class CustomWebClient extends WebViewClient {

        /**
         * Every path that returns normally gives true, so any URL sent here is never loaded by the
         * WebView itself. Branches are tried in order: mail and phone schemes, app-specific
         * stolapp commands, then path and scheme rules, and finally external routing.
         */
        private boolean switchUriHandler(Uri uri) {
            Log.v("web_fragement", "shouldOverrideUrlLoading switchUriHandler: " + uri.toString());

            // Mail links open through ACTION_VIEW and phone links through ACTION_DIAL. The scheme
            // check ignores case.
            if (uri != null && uri.getScheme().equalsIgnoreCase("mailto")) {
                final Intent sendMail = new Intent(Intent.ACTION_VIEW);

                sendMail.setData(uri);
                startActivity(sendMail);
                return true;
            } else if (uri != null && uri.getScheme().equalsIgnoreCase("tel")) {
                final Intent callPhone = new Intent(Intent.ACTION_DIAL);
                callPhone.setData(uri);
                startActivity(callPhone);
                return true;
            }

            //stolapp://gps-wall/update-slc-targeting?data={updated: true, slc: {CITY: null, COUNTRY: null, KEYWORD: [],…}}
            if (uri.toString().startsWith("stolapp://gps-wall/update-slc-targeting")) {
                try {
                    String data = uri.getQueryParameter("data");
                    if (data != null) {
                        Log.v("web_fragment", "gps-wall/update-slc-targeting data = " + data);
                        JSONObject jsonObject = new JSONObject(data);
                        Map<String, String> flatMap = MainUtils.jsonObjectToFlatMap(jsonObject.getJSONObject("slc"));
                        for (Map.Entry<String, String> entry : flatMap.entrySet()) {
                            Log.v("web_fragment", "gps-wall/update-slc-targeting, flat key: " + entry.getKey() + " = " +  entry.getValue());
                        }
                        CacheService.getInstance().setSlcTargeting(flatMap);
                    }
                } catch (Exception e) {
                    Log.v("web_fragment", "gps-wall/update-slc-targeting error: " + e.getMessage());
                    e.printStackTrace();
                }
                return  true;
            }



            //stolapp://gps-wall/update-location?data={"community":"...","country":"..."}
            if (uri.toString().startsWith("stolapp://gps-wall/update-location?data=")) {
                try {
                    String data = uri.getQueryParameter("data");
                    Log.v("web_fragment", "gps-wall/update-location data = " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    String jsonData = jsonObject.toString();
                    Log.v("web_fragment", "gps-wall/update-location jsonData = " + jsonData);

                } catch (Exception e) {
                    Log.v("web_fragment", "gps-wall/update-location error: " + e.getMessage());
                    e.printStackTrace();
                }
                return  true;
            }


            if (uri != null && uri.getPath() != null) {

                String uriString = uri.toString();
                String uriPath = uri.getPath();

                // A login link starts login only when the context is MainNavigationActivity and no
                // auth token exists, and its callBack parameter is stored in both callback fields.
                // When already logged in, the link is simply consumed.
                if (uriPath.startsWith("/anmelden")) {
                    Context context = DetailWebFragment.this.getContext();
                    if (context instanceof MainNavigationActivity) {
                        boolean hasCredentials = CacheService.getInstance().hasAuthToken();
                        if (!hasCredentials) {
                            MainNavigationActivity home = ((MainNavigationActivity) context);
                            home.doLoginLogout();

                            //method for callback in js after login
                            String method = uri.getQueryParameter("callBack");
                            if (method != null && method.length() > 0) {
                                Log.v("piano.io.sdk", "callBack method in js = " + method);
                                DetailWebFragment.this.userIsLoggedInCallbackMethod = method;
                                DetailWebFragment.this.userHasSubscriptionCallbackMethod = method;
                            }
                        }
                    }
                    return true;
                } else if (uriPath.startsWith("/native-app/buy/in-app-subscription/")) {
                    // The product id is whatever follows the prefix, with all slashes removed. For
                    // example "/native-app/buy/in-app-subscription/abc/" gives "abc".
                    String product = uriPath.replace("/native-app/buy/in-app-subscription/","");
                    product = product.replace("/","");
                    Log.v("piano.ios.sdk", "Start purchase = " + product);

                    if (getActivity() instanceof MainNavigationActivity) {
                        ((MainNavigationActivity)getActivity()).startPurchase(product);
                    }
                    return true;
                } else if (uriString.startsWith("video-jw://")) {
                    Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_VIDEO");
                    String urlReplaced = uriString;
                    if (uriString.contains("noAds/")) {
                        urlReplaced = uriString.replace("video-jw://noAds/","");
                        intent.putExtra("com.draberix.stol.DATA_VIDEO_ADS", false);
                    }
                    if (uriString.contains("withAds/")) {
                        urlReplaced = uriString.replace("video-jw://withAds/","");
                        intent.putExtra("com.draberix.stol.DATA_VIDEO_ADS", true);
                    }
                    intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", urlReplaced);
                    intent.putExtra("com.draberix.stol.DATA.URL_REFERER", navigationUrl);

                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    return true;
                } else if (uriString.startsWith("image-gallery://")) {
                    Pattern regex = Pattern.compile("(image-gallery:\\/\\/)(\\w+\\/\\w+)\\/(\\w+)");
                    Matcher regexMatcher = regex.matcher(uriString);
                    if (regexMatcher.matches()) {
                        Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_GALLERY");
                        intent.putExtra("com.draberix.stol.DATA.URL_BASE", regexMatcher.group(2));
                        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", regexMatcher.group(3));

                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    }
                    return true;
                } else if (uriString.startsWith("jobad-video://play")) {
                    String provider = uri.getQueryParameter("provider");
                    String contentId = uri.getQueryParameter("id");
                    String title = uri.getQueryParameter("title");
                    String company = uri.getQueryParameter("company");
                    String partner = uri.getQueryParameter("partner");
                    // Needs both provider and id; only the two provider names checked here map to
                    // an action. An analytics event is logged after the broadcast, with the
                    // current article path as Location.
                    if (provider != null && contentId != null) {
                        Intent intent = null;
                        if (provider.equals("youtube")) {
                            intent = new Intent("com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO");
                        } else if (provider.equals("vimeo")) {
                            intent = new Intent("com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO");
                        }
                        if (intent != null) {
                            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", contentId);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                            // Add firebase tracking
                            // "Partner", "Location", "Name", "Company", "VideoProvider", "VideoId"
                            Bundle bundle = new Bundle();
                            bundle.putString("Partner", partner);
                            bundle.putString("Location", trackingTitle);
                            bundle.putString("Name", title);
                            bundle.putString("Company", company);
                            bundle.putString("VideoProvider", provider);
                            bundle.putString("VideoId", contentId);

                            // track event
                            FirebaseAnalytics.getInstance(getContext()).logEvent("JobwidgetVideoClickBlock", bundle);
                        }
                    }
                    return true;
                } else if (uriString.startsWith("image-single://show?url=")) {
                    Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_SINGLE_IMAGE");
                    intent.putExtra("com.draberix.stol.DATA.URL_BASE", uri.getQueryParameter("url"));
                    String copyrightText = "";


                    if (uri.getQueryParameter("description") != null && uri.getQueryParameter("description").length() > 0) {
                        copyrightText = uri.getQueryParameter("description");
                    }
                    if (uri.getQueryParameter("copyright") != null && uri.getQueryParameter("copyright").length() > 0) {
                        if (copyrightText.length() > 0 ) {
                            copyrightText = copyrightText + " - ";
                        }
                        copyrightText = copyrightText + "Foto: " + uri.getQueryParameter("copyright");
                    }


                    intent.putExtra("com.draberix.stol.DATA_COPYRIGHT", copyrightText );

                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    return true;
                }  else if (uriString.startsWith("stolapp://tracking/events")) {
                    String list = uri.getQueryParameter("bezirke");

                    Log.v("bezirkTracking", "bezirk Tracking " + uriString + " alle Bezirke " + list);
                    for(String bezirk : list.split(",")) {
                        Log.v("bezirkTracking", "bezirk Tracking " + uriString + " track Bezirk " + bezirk);
                        if (DetailWebFragment.this.getContext() != null) {
                            AnalyticsUtils.trackEvent(DetailWebFragment.this.getContext().getApplicationContext(), "Bezirksseiten", "view", bezirk);
                        } else if (StolApp.getApp().getApplicationContext() != null) {
                            AnalyticsUtils.trackEvent(StolApp.getApp().getCurrentActivity(), "Bezirksseiten", "view", bezirk);
                        }
                    }
                    return true;
                } else if (uri.toString().startsWith("mailto:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (uri.toString().startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // A URI with no host is handed to the system as ACTION_VIEW.
                    if (uri.getHost() == null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    }

                    // Links to this host are resolved in the background with redirects turned off,
                    // so the real target can be opened in the app. The WebView does not navigate,
                    // and nothing happens when the fragment is detached.
                    if (uri.getHost().equals("traffic.outbrain.com")) {
                        if (getActivity() == null) {
                            return true;
                        }
                        Log.v("breakdev", "verify outbrain url " + uriString);

                        OkHttpClient client = new OkHttpClient().newBuilder()
                                .followRedirects(false)
                                .build();
                        Request request = new Request.Builder().header("User-Agent", getUserAgentString()).url(uriString).build();
                        Call call = client.newCall(request);

                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.v("breakdev", "onFailure: " + e.getMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                try {
                                    Log.v("breakdev", "onSuccess: " + response.code());
                                    String body = response.body().string();
                                    Log.v("breakdev", "body: " + body);

                                    String redirectLocation = null;
                                    // A 200 response is scanned for
                                    // document.location.replace('...') targets, and a 301 or 302
                                    // response supplies its Location header. Each candidate must
                                    // parse as a URL to be used.
                                    if (response.code() == 200) {
                                        Pattern regex = Pattern.compile("document\\.location\\.replace\\('([^']+)'\\)");
                                        Matcher regexMatcher = regex.matcher(body);
                                        // The loop stops at the first well-formed target;
                                        // malformed matches are skipped.
                                        while(regexMatcher.find() && redirectLocation == null) {
                                            try {
                                                new URL(regexMatcher.group(1));
                                                redirectLocation = regexMatcher.group(1);
                                            }catch (MalformedURLException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (response.code() == 302 || response.code() == 301) {
                                        try {
                                            String location = response.header("location");
                                            new URL(location);
                                            redirectLocation = location;
                                        }catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        }
                                    }


                                    // A resolved target goes to the app's web navigation broadcast
                                    // with an empty base. Without one, the original link opens in
                                    // an external viewer.
                                    if (redirectLocation != null) {
                                        Log.v("breakdev", "redirect-location: " + redirectLocation);
                                        Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                                        String baseUrl = "";
                                        intent.putExtra("com.draberix.stol.DATA.URL_BASE", baseUrl);
                                        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", redirectLocation);

                                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                e.printStackTrace();
                            }
                            }
                        });
                        return true;
                    }

                    // use routing for android urc scheme
                    if (getContext() != null) {
                        if (RoutingUtil.openUrl(uri, getContext())) {
                            return true;
                        }
                    }

                    // Last resort is an external viewer. If starting it fails, the link is still
                    // consumed at the end, so the tap has no visible effect.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;

        }

        /**
         * Only an exact string match in validUrls lets the WebView load the URL itself; everything
         * else goes to switchUriHandler.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String uriString = request.getUrl().toString();

            if (viewModel.validUrls.get().contains(uriString)) {
                return false;
            }

            return switchUriHandler(request.getUrl());
        }

        /**
         * Older entry point with the same rule, for platform versions that call the String
         * overload.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String uri) {
            if (viewModel.validUrls.get().contains(uri)) {
                return false;
            }

            return switchUriHandler(Uri.parse(uri));
        }

        /**
         * The device identifier is set as the consent auth id before each page starts. The overlay
         * shows during loading.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AuthIdUtils.setAuthId(CacheService.getInstance().getUniqueDeviceIdentifier(), view);
            super.onPageStarted(view, url, favicon);
            getViewDataBinding().frame.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the overlay and stops any pull-to-refresh spinner once a page finishes.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            getViewDataBinding().frame.setVisibility(View.GONE);
            getViewDataBinding().swipeContainer.setRefreshing(false);
        }
    }

}
