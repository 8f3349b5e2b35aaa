/*
 * Application entry point that, on process start, wires up dependency injection, ad SDKs,
 * analytics, push notifications and Piano login before any activity runs. onCreate keeps a strict
 * order: StolApp.app and the injected cacheService and apiService must be set before
 * updateAdminSettings, initPiano and fetchUserDetails read them. Piano tokens move in a loop: they
 * are loaded from the cache into Piano and Composer, refreshed or replaced by login callbacks, and
 * written back through setPianoIdToken, which also clears cached user data on logout. Other
 * classes reach this shared state through the static getApp().
 */
package com.draberix.stol_mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draberix.stol_mobile.di.AppComponent;
import com.draberix.stol_mobile.di.DaggerAppComponent;
import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.AndroidAdvertisingIDUtil;
import com.draberix.stol_mobile.utils.CommunityLocationHelper;
import com.draberix.stol_mobile.utils.JsonParser;
import com.draberix.stol_mobile.utils.LocaleHelper;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.NielsenAnalyticsUtils;
import com.draberix.stol_mobile.utils.OneSignalUtils;
import com.draberix.stol_mobile.utils.StolConstants;
import com.draberix.stol_mobile.utils.StringUtils;
import com.draberix.stol_mobile.utils.piano.StolPianoClient;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.onesignal.OneSignal;
import com.onesignal.notifications.IDisplayableNotification;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.INotificationLifecycleListener;
import com.onesignal.notifications.INotificationWillDisplayEvent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.piano.android.composer.Composer;
import io.piano.android.id.PianoId;
import io.piano.android.id.PianoIdCallback;
import io.piano.android.id.PianoIdException;
import io.piano.android.id.models.PianoIdAuthSuccessResult;
import io.piano.android.id.models.PianoIdToken;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.TargetingParams;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class StolApp extends MultiDexApplication implements HasAndroidInjector {

    /**
     * Public static field with no writer in this class, so its value depends on other code.
     */
    public static String lastTrackedScreenName;
    @Inject IApiService apiService;
    @Inject DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector;
    @Inject ICacheService cacheService;
    /**
     * Lenient Gson accepts slightly malformed JSON, such as unquoted names, that strict parsing
     * would reject.
     */
    private final Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Holds every user-details subscription made in fetchUserDetails so that onTerminate can
     * dispose them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Activity currentActivity = null;
    /**
     * Maps icon keys to drawable ids; it is filled once by initImagesHash and read by
     * getImageResourceIdFor.
     */
    private Map<String, Integer> images = new HashMap<>();
    /**
     * Static handle set in onCreate; it stays null until then.
     */
    private static StolApp app;
    AppComponent appComponent;
    /**
     * Created in initPiano; setPianoIdToken dereferences it, so it must not run before initPiano.
     */
    private StolPianoClient pianoClient = null;
    /**
     * Starts false, so the Home screen is sent to Nielsen on the first onCreate and then the flag
     * is set.
     */
    private Boolean nielsenTracked = false;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        JsonParser.init();

        // Starts an asynchronous lookup; the callbacks write to preferences and Firebase Analytics
        // later, not before the next line.
        getAAID();

        // The ad SDK is started muted with volume 0, so video ads play silently.
        MobileAds.initialize(this);
        MobileAds.setAppVolume(0f);
        MobileAds.setAppMuted(true);

        // FirebaseInitProvider does this before onCreate on a device; a host that starts no content
        // providers (Robolectric) needs the call, which returns the existing app otherwise.
        FirebaseApp.initializeApp(this);
        // Crashlytics collection is switched on explicitly, whatever the manifest default may be.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Must run before any caller of getImageResourceIdFor, because the "bug" fallback key has
        // to exist.
        initImagesHash();
        // Set before injection so that objects built by the component can already reach the app
        // through getApp().
        StolApp.app = this;
        // After this call cacheService and apiService are populated; every following init step
        // depends on them.
        initDataComponent();

        updateAdminSettings();

        initOneSignal();
        initPiano();
        initPrebid();

        NielsenAnalyticsUtils.getInstance();

        if (!nielsenTracked) {
            NielsenAnalyticsUtils.trackScreen(getApplicationContext(), "Home", null);
            nielsenTracked = true;
        }

    }

    public void updateAdminSettings() {
        // Skipped when injection has not happened, which avoids a NullPointerException on the
        // cache or API service.
        if(cacheService != null) {
            // Copies the cached admin ad-targeting switch into the static StolConstants flag that
            // other code reads.
            if(cacheService.isAdminAdsTestTargetingEnabled()) {
                StolConstants.DEBUG_ADS_TARGET_ENABLED = true;
            } else {
                StolConstants.DEBUG_ADS_TARGET_ENABLED = false;
            }

            // An empty or null cached key clears the custom targeting key instead of storing an
            // empty string.
            if(cacheService.getAdsTargetingKey() != null && !cacheService.getAdsTargetingKey().equals("")) {
                StolConstants.DEBUG_ADS_TARGET_KEY_CUSTOM = cacheService.getAdsTargetingKey();
            } else {
                StolConstants.DEBUG_ADS_TARGET_KEY_CUSTOM = null;
            }

            // When the admin inspector option is on, this device is registered as an ad test
            // device; otherwise the test-device list is reset to empty.
            if(cacheService.isAdminAdInspectorIconTapEnabled() ) {

                // Add device to the test-devices..
                String deviceId = StringUtils.md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                // The ID is the uppercase MD5 hex of ANDROID_ID, the form Google Mobile Ads
                // expects for test device IDs.
                List<String> testDeviceIds = Arrays.asList(deviceId);
                Log.i("openAdInspector","add deviceID to the test-devices: "+deviceId);
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
            } else {
                // An empty list replaces any earlier configuration, so turning the option off also
                // removes this device from test mode.
                List<String> testDeviceIds = Arrays.asList(new String[0]);
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
            }

            // Points the API at a test server when the admin flag is set, and clears the override
            // otherwise.
            if(cacheService.isAdminTestApiEnabled() ) {
                StolConstants.OVERRIDE_API_URL = "https://test-api.example/";
            }  else {
                StolConstants.OVERRIDE_API_URL = null;
            }

            // Must follow the OVERRIDE_API_URL change so that the API client rebuilds its base URL
            // from the new value.
            apiService.updateBaseUrl();
        }
    }

    @Override
    public void onTerminate() {
        compositeDisposable.dispose();
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the saved locale before resources are resolved for the
        // application.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Returns the drawable id for a menu icon key and falls back to the bug icon for unknown keys;
     * for example "weather" gives the sunny icon and "unknown" gives the bug icon.
     */
    public int getImageResourceIdFor(String name) {
        if (images.containsKey(name)) {
            return images.get(name);
        } else {
            return images.get("bug");
        }
    }

    /**
     * Reads assets/menu.json into a UTF-8 string and returns null if the asset cannot be opened or
     * read.
     */
    public String loadJSONFromAsset() {
        String json;
        try {
            InputStream is = getAssets().open("menu.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            Timber.e(ex);
            return null;
        }
        return json;
    }

    /**
     * Reads a manifest meta-data string for this package; it returns "" if the package cannot be
     * found.
     */
    public String getMetaValue(String key){
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            return bundle.getString(key);
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * Returns the versionName from the package manifest, or "" if the package lookup fails.
     */
    public String getAppVersion(){
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    public static StolApp getApp() {
        return StolApp.app;
    }

    public ICacheService getCacheService() {
        return cacheService;
    }

    /**
     * Every key here is a name that getImageResourceIdFor can resolve; "reporter" and "person"
     * share the same drawable.
     */
    private void initImagesHash() {
        images.put("bug", R.drawable.ic_baseline_bug_report);
        images.put("home", R.drawable.ic_baseline_home_24px);
        images.put("person", R.drawable.ic_baseline_person);
        images.put("gps", R.drawable.ic_baseline_gps_fixed);
        images.put("weather", R.drawable.ic_baseline_wb_sunny);
        images.put("stellenanzeigen", R.drawable.ic_baseline_stellenanzeigen);
        images.put("car", R.drawable.ic_baseline_directions_car);
        images.put("megafon", R.drawable.ic_baseline_notifications_menu);
        images.put("bookmark", R.drawable.ic_bookmark_menu);
        images.put("cross", R.drawable.ic_pfad_687);
        images.put("reporter", R.drawable.ic_baseline_person);
        images.put("events", R.drawable.ic_baseline_photo_camera);
        images.put("dolomiten", R.drawable.ic_baseline_dolomiten);
        images.put("newsticker", R.drawable.ic_baseline_newsticker);
    }

    private void initDataComponent() {
        appComponent = DaggerAppComponent.
                builder().
                application(this).
                build();
        if(appComponent!=null) {
            appComponent.inject(this);
        }
    }

    /**
     * Registers the tap handler and a foreground listener that stores each notification about to
     * be shown in OneSignalUtils.notificationReceived for other code to read.
     */
    private void initOneSignal() {
        OneSignal.initWithContext(this);
        OneSignal.initWithContext(getApplicationContext(),"YOUR_ONESIGNAL_APP_ID");
        OneSignal.getNotifications().addClickListener(new NotificationClickListener());
        OneSignal.getNotifications().addForegroundLifecycleListener(new INotificationLifecycleListener() {
            @Override
            public void onWillDisplay(INotificationWillDisplayEvent event) {
                IDisplayableNotification notification = event.getNotification();
                OneSignalUtils.notificationReceived.set(notification);
            }
        });
    }

    @SuppressWarnings("AccessStaticViaInstance")
    private void initPiano() {
        Log.v("piano.io.sdk","pianoIdCallBack init");

        // The cached token is read first so that both Composer and the refresh check below start
        // from what was stored at the last login.
        PianoIdToken token = getPianoIdToken();
        Log.v("piano.io.sdk","pianoIdCallBack token = "+(token != null ? "<redacted>" : ""));

        pianoClient = new StolPianoClient(this, "YOUR_PIANO_AID", BuildConfig.PIANO_SANDBOX);

        // Called after a Piano login: it saves the new token and reloads user details with
        // updateCity true, which forces the city to follow the user's community.
        PianoIdCallback<PianoIdAuthSuccessResult> pianoIdCallback = new PianoIdCallback<PianoIdAuthSuccessResult>() {
            @Override
            public void onSuccess(PianoIdAuthSuccessResult pianoIdAuthSuccessResult) {
                final PianoIdToken token = pianoIdAuthSuccessResult.getToken();
                Log.v("piano.io.sdk","pianoIdCallBack onSuccess - set token");

                Log.v("piano.io.sdk","pianoIdCallBack onSuccess - set token = <redacted>");
                Log.v("piano.io.sdk","pianoIdCallBack onSuccess - set token exp date = "+token.expiresIn.toString());

                setPianoIdToken(token);
                fetchUserDetails(true);
            }

            @Override
            public void onFailure(PianoIdException e) {
                Log.v("piano.io.sdk","pianoIdCallBack onFailure = "+e.getMessage());
            }
        };

        PianoId.init(BuildConfig.PIANO_SANDBOX ? "https://sandbox.tinypass.com" : "https://buy.tinypass.com", "YOUR_PIANO_AID")
                .with(pianoIdCallback);

        Composer.init(this,"YOUR_PIANO_AID", BuildConfig.PIANO_SANDBOX ? Composer.Endpoint.SANDBOX :  Composer.Endpoint.PRODUCTION);

        // Composer gets the cached access token, or null when logged out, so that content access
        // matches the stored login.
        Composer.getInstance().userToken(token != null ? token.accessToken : null);

        if (token != null) {
            // A cached login reloads user details without forcing the city, which only changes
            // later if none is cached.
            fetchUserDetails(false);
        }

        if(token == null) {
            Log.v("pianoRefreshToken","token is null");
        } else {
            Log.v("pianoRefreshToken","currentTokenExpirationDate = "+token.expiresIn.toString());

            // Refresh the token once it is within 20 days of expiring
            final Calendar cal = Calendar.getInstance();
            cal.setTime( token.expiresIn );
            cal.add(Calendar.DATE, -20);
            final Date compareDate = cal.getTime();

            final Date currentDate = new Date();
            Log.v("pianoRefreshToken","currentDate = "+currentDate.toString());
            Log.v("pianoRefreshToken","compareDate = "+compareDate.toString());
            if (currentDate.after(compareDate)) {
                Log.v("pianoRefreshToken","currentDate is after compareDate, so we need to refresh it");

                PianoId.refreshToken(token.refreshToken,
                        PianoIdCallback.asResultCallback(new PianoIdCallback<PianoIdToken>() {
                    @Override
                    public void onSuccess(PianoIdToken pianoIdToken) {
                        Log.v("pianoRefreshToken","got piano refresh token successfully - the new expiration time is now "+pianoIdToken.expiresIn.toString());
                        setPianoIdToken(pianoIdToken);
                    }

                    @Override
                    public void onFailure(PianoIdException e) {
                        Log.v("pianoRefreshToken","we are unable to refresh the token: "+e.getMessage());
                        e.printStackTrace();

                        // A failed refresh drops the stored token only when it has already
                        // expired; a still-valid token is kept for a later attempt.
                        if(token.expiresIn.before(new Date())) {
                            Log.v("pianoRefreshToken","the token already expired, we cannot renew it - so we delete the current one");
                            setPianoIdToken(null);
                        } else {
                            Log.v("pianoRefreshToken","the token is still valid, so we do nothing");
                        }
                    }
                }));
            } else {
                Log.v("pianoRefreshToken","currentDate is before compareDate, so we do not need to refresh it");
            }
        }
    }

    /**
     * Subscribes to the API's user stream and handles results on the main thread; each user
     * received replaces the cached user, subscription state, bookmarks and email.
     */
    public void fetchUserDetails(Boolean updateCity) {
        final PublishSubject<User> getUserResponse = apiService.user();
        if(getUserResponse != null) {
            compositeDisposable.add(getUserResponse
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (user) -> {
                                if(user != null) {
                                    Log.v("piano.io.sdk","StolApp getUserResponse() "+user.getEmail());
                                    cacheService.setUser(user);
                                    cacheService.setUserHasSubscription(user.getHasSubscription());
                                    cacheService.setPlusSubscriptionType(user.getPlusSubscriptionType());
                                    cacheService.setBookmarks(user.getBookmarks());
                                    cacheService.setUserEmail(user.getEmail());

                                    // Update the city from the user's community of residence
                                    String communityName = CacheService.getInstance().getCommunityName();
                                    // The city is rewritten from the user's community when the
                                    // caller forces it or when no community name is cached yet.
                                    if( updateCity || communityName == null ) {
                                        CommunityLocationHelper.updateCityFromCommunityKey(this.getApplicationContext(), user.getCommunityOfResidence());
                                    }

                                    Log.v("prebid", "setUserId");
                                    // Runs after the user is cached, so the prebid user ID set
                                    // there can draw on the newly stored user data.
                                    MainNavigationActivity.setSelmemexEnvelope(this);
                                }
                            },
                            (error) -> {
                                Log.v("piano.io.sdk","StolApp getUserResponse() ERROR retrieving user details "+error.getMessage());
                            }
                    ));
        }
    }

    /**
     * Rebuilds a Piano token from the cache and returns null when no auth token is stored; the
     * "exp" custom parameter carries the cached expiry timestamp.
     */
    public PianoIdToken getPianoIdToken() {
        if(cacheService.hasAuthToken()) {
            Map<String, Object> customParams = new HashMap<>();
            customParams.put("exp",cacheService.getAuthTokenExpireInTimestamp());
            return new PianoIdToken(cacheService.getAuthTokenAccess(), cacheService.getAuthTokenRefresh(), customParams);
        } else
            return null;
    }

    /**
     * Single place that stores or clears the login; null stores null tokens with timestamp -1 and
     * then wipes the user, subscription, bookmarks and admin ad settings.
     */
    public void setPianoIdToken(PianoIdToken token) {
        String access = token != null ? token.accessToken : null;
        String refresh = token != null ? token.refreshToken : null;
        Date expiration = token != null ? token.expiresIn : null;
        long expiresInTimestamp = token != null ? token.expiresInTimestamp : -1;
        cacheService.setAuthToken(access, refresh, expiration, expiresInTimestamp);

        if(access == null) {
            cacheService.setUser(null);
            cacheService.setUserEmail(null);
            cacheService.setUserHasSubscription(false);
            cacheService.setPlusSubscriptionType(null);
            cacheService.setBookmarks(Collections.emptyList());
            cacheService.setAdminAdInspectorIconTapEnabled(false);
            cacheService.setAdsTargetingKey("");
            cacheService.setAdminAdsTestTargetingEnabled(false);
        }

        // The Piano client, Composer and web-view cookies are all updated, even on logout, so
        // every consumer sees the same access token.
        pianoClient.setAccessToken(access);
        Composer.getInstance().userToken(access);
        MainUtils.setDetailViewCookies(IApiService.actualBaseUrl());
    }

    public void removePianoIdToken() {
        setPianoIdToken(null);
    }

    public StolPianoClient getPianoClient() {
        return pianoClient;
    }

    /**
     * Supplies the injected dispatcher that dagger.android uses to inject activities and other
     * Android types.
     */
    public AndroidInjector<Object> androidInjector() {
        return activityDispatchingAndroidInjector;
    }

    /**
     * A tap only opens the app when the payload holds a non-empty "url"; other taps start nothing.
     */
    private class NotificationClickListener implements INotificationClickListener {      // Class that handles event when push notification is opened/clicked on.
        @Override
        public void onClick(@NonNull INotificationClickEvent result) {
            Log.v("breakdevPUSH","notificationOpened ");
            JSONObject data = result.getNotification().getAdditionalData();
            Intent intent = new Intent(getApplicationContext(), MainNavigationActivity.class);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TOP brings an existing MainNavigationActivity to the front instead of stacking
            // a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (data != null) {
                String url = data.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    Log.v("breakdevPUSH","notificationOpened url="+url);
                    intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", url);
                    startActivity(intent);
                    // The tracked label is only the URL path, without scheme, host or query.
                    AnalyticsUtils.trackEvent(getApplicationContext(), "push", "open", Uri.parse(url).getPath());
                }
            }
        }
    }

    // START: Prebid init
    private void initPrebid() {
        Log.v("prebid", "init prebid with prebidServerAccountId = "+"YOUR_PREBID_ACCOUNT_ID");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // One-time step: the first time the marker is missing, the "Prebid_GDPR" preference is
        // removed and the marker is set, so later starts skip this.
        if (!prefs.contains("Prebid_GDPR_fixed")) {
            // commit() writes synchronously, so the removal is on disk before the Prebid SDK is
            // initialized below.
            prefs.edit().remove("Prebid_GDPR").putBoolean("Prebid_GDPR_fixed", true).commit();
        }

        PrebidMobile.setPrebidServerAccountId("YOUR_PREBID_ACCOUNT_ID");
        PrebidMobile.initializeSdk(this, "https://prebid-server.pbstck.com/openrtb2/auction", new SdkInitializationListener() {
            // The initialization result is only logged; failure does not stop app start-up.
            @Override public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                if (initializationStatus == InitializationStatus.SUCCEEDED) {
                    Log.d("Prebid", "SDK initialized ✅");
                } else {
                    Log.e("Prebid", "SDK init failed: " + initializationStatus);
                }
            }
        });

        PrebidMobile.setShareGeoLocation(true);

        TargetingParams.setOmidPartnerName("Google");
        TargetingParams.setOmidPartnerVersion("1.0");
    }
    // END : Prebid init

    // START : get AAID
    private void getAAID() {
        // The advertising ID is stored in "stol_app_ads" only when ad tracking is not limited; a
        // limit or a failed lookup removes any stored ID.
        AndroidAdvertisingIDUtil callbackAAID = new AndroidAdvertisingIDUtil() {
            @Override
            public void onRetrievedID(String id, boolean isLimitAdTrackingEnabled) {
                Log.d("getAAID","getAAID Setting aaid: "+id+" isLimitAdTrackingEnabled = "+isLimitAdTrackingEnabled);
                String aaidStatus;
                if( isLimitAdTrackingEnabled  ) {
                    aaidStatus = "limit_ad_tracking_enabled";

                    SharedPreferences settings = getSharedPreferences("stol_app_ads", MODE_PRIVATE);
                    SharedPreferences.Editor e = settings.edit();
                    e.remove("AAID");
                    e.apply();
                } else {
                    aaidStatus = "authorized";

                    SharedPreferences settings = getSharedPreferences("stol_app_ads", MODE_PRIVATE);
                    SharedPreferences.Editor e = settings.edit();
                    e.putString("AAID", id);
                    e.apply();
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(StolApp.this);
                // The user property records only a status string, never the ID itself.
                firebaseAnalytics.setUserProperty("android_aaid",aaidStatus);
            }
            @Override
            public void onFailedToRetrieveID() {
                Log.d("getAAID","getAAID Failed to retrieve aaid");

                SharedPreferences settings = getSharedPreferences("stol_app_ads", MODE_PRIVATE);
                SharedPreferences.Editor e = settings.edit();
                e.remove("AAID");
                e.apply();

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(StolApp.this);
                firebaseAnalytics.setUserProperty("android_aaid","failed_to_retrieve");
            }
        };

        callbackAAID.getID(this);
    }

    //END : Get AAID

}
