/*
 * Keeps the app's persistent state in one private SharedPreferences file. That state covers the
 * cached menu and ads config as JSON, read notification ids, admin and push flags, font size, logo
 * data, ad targeting, auth tokens, the user profile and bookmarks. The constructor opens the file
 * first and then seeds the public ObservableFields from stored values, so bound views see saved
 * state from launch. User, auth, email, subscription, community and bookmark setters write storage
 * and update the matching field. The admin setters notify StolApp after writing. The push id pair
 * and the latest article id are held only in memory.
 */
package com.draberix.stol_mobile.services.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.model.json.config.AdsConfig;
import com.draberix.stol_mobile.model.json.menu.Menu;
import com.draberix.stol_mobile.utils.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONObject;

public class CacheService implements ICacheService {

    // =============================================================================================
    // CONSTANTS
    // =============================================================================================

    private static final String CACHE_MENU_KEY = "stol.cache.menu";
    private static final String CACHE_ADS_KEY = "stol.cache.ads";
    private static final String CACHE_NOTIFICATION_KEY = "stol.cache.notification";
    private static final String CACHE_LAST_ARTICLE_ID = "stol.last.article.id";
    private static final String SETTINGS_PUSH_NOTIFICATIONS_KEY = "push_active";
    private static final String SETTINGS_FONT_SIZE_KEY = "it.stol.preferences.fontsize";
    private static final String BOOKMARKS_KEY = "stol.user.bookmarks";

    private static final String CACHE_LOGO_HASH = "stol.app.logo.custom.hash";
    private static final String CACHE_LOGO_FILE = "stol.app.logo.custom.file";
    private static final String CACHE_SLC_ADS_TARGETING = "stol.app.ads.slc.targeting";

    private static final String AUTH_TOKEN_ACCESS_KEY = "stol.auth.token.access";
    private static final String AUTH_TOKEN_REFRESH_KEY = "stol.auth.token.refresh";
    private static final String AUTH_TOKEN_EXPIRES_KEY = "stol.auth.token.expires";
    private static final String AUTH_TOKEN_EXPIRES_IN_TIMESTAMP_KEY = "stol.auth.token.refresh_expires_in";


    private static final String AUTH_USER_KEY = "stol.auth.user";

    private static final String AUTH_USER_EMAIL_KEY = "stol.auth.user.email";
    private static final String AUTH_USER_HAS_SUBSCRIPTION_KEY = "stol.auth.user.has_subscription";
    private static final String AUTH_USER_PLUS_SUBSCRIPTION_TYPE = "stol.auth.user.plus_subscription_type";

    private static final String SETTING_ADMIN_ADS_TARGETING = "setting_admin_ads_targeting";
    private static final String SETTING_ADMIN_AD_INSPECTOR = "admin_ad_inspector";
    private static final String SETTING_ADMIN_TEST_API = "setting_admin_test_api";

    private static final String SETTING_ADMIN_ADS_TARGETING_KEY = "admin_ad_targeting";

    // =============================================================================================
    // PROPERTIES
    // =============================================================================================

    private Context context;

    /**
     * Reassigned by each construction, so getInstance returns null before the first CacheService
     * exists and the most recent one afterwards.
     */
    private static CacheService sInstance;

    private SharedPreferences sharedPreferences = null;

    /**
     * These cached flag values are overwritten from preferences on every getter call, so they only
     * matter as fallbacks when sharedPreferences is null.
     */
    private boolean pushNotificationsEnabled = false;

    private boolean adminAdsTargeting = false;

    private boolean adminAdInspector = false;

    private String adminAdsTargetingKey = "";

    private boolean adminTestApi = false;

    /**
     * Held only in memory: null until setPushUserIdAndRegistrationId is called and lost when the
     * process ends.
     */
    private Pair<String,String> pushData = null;

    /**
     * Set only by setLastArticleId with updateOnly true; never read from or written to
     * preferences.
     */
    private Integer lastArticleId;

    /**
     * Raw fallback menu JSON, loaded lazily on first use and kept for later calls.
     */
    private String jsonFallbackMenu;

    /**
     * Not seeded in the constructor, so this holds null until setPushNotificationsEnabled runs
     * with preferences available.
     */
    public ObservableField<Boolean> notificationStatus = new ObservableField<>();

    /**
     * Becomes true when an incoming article id differs from the persisted one (see
     * setLastArticleId).
     */
    public ObservableField<Boolean> newstickerStatus = new ObservableField<>();

    public ObservableField<Boolean> userIsLoggedIn = new ObservableField<>();

    public ObservableField<Boolean> userHasSubscription = new ObservableField<>();

    public ObservableField<String> plusSubscriptionType = new ObservableField<>();

    public ObservableField<String> communityName = new ObservableField<>();

    public ObservableField<String> userEmail = new ObservableField<>();

    public ObservableField<User> user = new ObservableField<>();

    public ObservableField<List<String>> bookmarks = new ObservableField<>();


    // =============================================================================================
    // CONSTRUCTOR
    // =============================================================================================

    @Inject
    public CacheService(Context context) {
        // A name of package plus "_preferences" is the file that Android's default shared
        // preferences use, so values written through that API share these keys.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_PRIVATE);
        this.sInstance = this;
        this.context = context;

        // initialize auth status

        userIsLoggedIn.set(getAuthTokenAccess() != null);
        Log.v("piano.io.sdk", "userIsLoggedIn = " + String.valueOf(userIsLoggedIn.get()));
        user.set(getUser());
        userHasSubscription.set(getUserHasSubscription());
        plusSubscriptionType.set(getPlusSubscriptionType());
        userEmail.set(getUserEmail());
        bookmarks.set(getBookmarks());
        communityName.set(getCommunityName());
    }

    public static CacheService getInstance() {
        return sInstance;
    }

    // =============================================================================================
    // NOTIFICATIONS AND SETTINGS
    // =============================================================================================

    @Override
    public void setNotificationAsRead(int id) {

        // Read ids are stored as a JSON array of strings. For example, stored ["3"] plus id 5
        // gives ["3","5"], while id 3 returns early without writing.
        List<String> ids = new ArrayList<>();

        String idString = String.valueOf(id);

        String jsonIds = sharedPreferences.getString(CACHE_NOTIFICATION_KEY, null);

        if (TextUtils.isEmpty(jsonIds)) {

            ids.add(idString);

        } else {

            // If the stored text does not parse to a list, the else branch starts over with only
            // this id and overwrites the stored value.
            ids = JsonParser.fromJson(jsonIds, List.class);
            if (ids != null) {
                if (ids.contains(idString)) {
                    return;
                } else {
                    ids.add(idString);
                }
            } else {
                ids = new ArrayList<String>();
                ids.add(idString);
            }
        }

        String json = JsonParser.arrayToJson(ids);

        sharedPreferences.edit().putString(CACHE_NOTIFICATION_KEY, json).apply();
    }

    @Override
    public boolean notificationHasBeenRead(int id) {

        String jsonIds = sharedPreferences.getString(CACHE_NOTIFICATION_KEY, null);

        if (!TextUtils.isEmpty(jsonIds)) {
            List<String> notifications = JsonParser.fromJson(jsonIds, List.class);

            // Compares the string form of the id, matching how setNotificationAsRead stores
            // entries.
            return notifications.contains(String.valueOf(id));
        }
        return false;
    }

    // =============================================================================================
    // MENU
    // =============================================================================================

    @Override
    public void setMenu(Menu menu) {

        String json = JsonParser.menuToJson(menu);

        sharedPreferences.edit().putString(CACHE_MENU_KEY, json).apply();
    }

    @Override
    public Menu getMenu() {

        String json = sharedPreferences.getString(CACHE_MENU_KEY, null);

        // Returns null both when nothing is cached and when an empty string was stored.
        if (!TextUtils.isEmpty(json)) {

            return JsonParser.fromJson(json, Menu.class);
        }

        return null;
    }

    @Override
    public Menu getFallbackMenu() {

        // Only the raw JSON is cached; it is parsed again on each call, so every caller gets a
        // fresh Menu object.
        if (jsonFallbackMenu == null) {
            // The cast requires that the injected Context is the StolApp application itself; any
            // other Context throws ClassCastException here.
            jsonFallbackMenu = ((StolApp)context).loadJSONFromAsset();
        }

        if (!TextUtils.isEmpty(jsonFallbackMenu)) {
            return JsonParser.fromJson(jsonFallbackMenu, Menu.class);
        }

        return null;
    }

    // =============================================================================================
    // ADS
    // =============================================================================================

    @Override
    public void setAdsConfig(AdsConfig ads) {

        String json = JsonParser.adsToJson(ads);

        sharedPreferences.edit().putString(CACHE_ADS_KEY, json).apply();
    }

    @Override
    public AdsConfig getAdsConfig() {

        String json = sharedPreferences.getString(CACHE_ADS_KEY, null);

        if (!TextUtils.isEmpty(json)) {

            return JsonParser.fromJson(json, AdsConfig.class);
        }

        return null;
    }

    @Override
    public void setAdsTargetingKey(String adsTargetingKey) {
        // The field is updated even when preferences are missing, so the getter still returns the
        // new key in that case.
        adminAdsTargetingKey = adsTargetingKey;

        if (sharedPreferences != null) {
            // apply updates the in-memory preferences at once, so a read made during
            // updateAdminSettings already sees the new value.
            sharedPreferences.edit().putString(SETTING_ADMIN_ADS_TARGETING_KEY, adminAdsTargetingKey).apply();
            ((StolApp)context.getApplicationContext()).updateAdminSettings();
        }
    }

    @Override
    public String getAdsTargetingKey() {
        if (sharedPreferences != null) {
            // Defaults to an empty string when no key was ever stored.
            adminAdsTargetingKey = sharedPreferences.getString(SETTING_ADMIN_ADS_TARGETING_KEY, "");
        }
        return adminAdsTargetingKey;
    }

    @Override
    public boolean isAdminAdInspectorIconTapEnabled() {
        if (sharedPreferences != null) {
            adminAdInspector = sharedPreferences.getBoolean(SETTING_ADMIN_AD_INSPECTOR, false);
        }

        return adminAdInspector;
    }

    @Override
    public void setAdminAdInspectorIconTapEnabled(boolean adAdInspector) {
        this.adminAdInspector = adAdInspector;

        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean(SETTING_ADMIN_AD_INSPECTOR, this.adminAdInspector).apply();
            ((StolApp)context.getApplicationContext()).updateAdminSettings();
        }
    }

    @Override
    public boolean isAdminAdsTestTargetingEnabled() {
        if (sharedPreferences != null) {
            adminAdsTargeting = sharedPreferences.getBoolean(SETTING_ADMIN_ADS_TARGETING, false);
        }

        return adminAdsTargeting;
    }

    @Override
    public void setAdminAdsTestTargetingEnabled(boolean adAdsTestTargeting) {
        this.adminAdsTargeting = adAdsTestTargeting;

        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean(SETTING_ADMIN_ADS_TARGETING, this.adminAdsTargeting).apply();
            ((StolApp)context.getApplicationContext()).updateAdminSettings();
        }
    }

    @Override
    public boolean isAdminTestApiEnabled() {
        if (sharedPreferences != null) {
            adminTestApi = sharedPreferences.getBoolean(SETTING_ADMIN_TEST_API, false);
        }
        return adminTestApi;
    }

    @Override
    public void setAdminTestApiEnabled(boolean adminTestApi) {
        this.adminTestApi = adminTestApi;

        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean(SETTING_ADMIN_TEST_API, this.adminTestApi).apply();
            ((StolApp)context.getApplicationContext()).updateAdminSettings();
        }
    }

    @Override
    public boolean isPushNotificationsEnabled() {
        if (sharedPreferences != null) {
            // Defaults to true, unlike the admin flags. The field's initial false is returned only
            // when preferences are null.
            pushNotificationsEnabled = sharedPreferences.getBoolean(SETTINGS_PUSH_NOTIFICATIONS_KEY, true);
        }

        return pushNotificationsEnabled;
    }

    @Override
    public void setPushNotificationsEnabled(boolean pushNotificationsEnabled) {
        this.pushNotificationsEnabled = pushNotificationsEnabled;

        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean(SETTINGS_PUSH_NOTIFICATIONS_KEY, pushNotificationsEnabled).apply();
            // The observable is updated only when the value could be stored.
            notificationStatus.set(this.pushNotificationsEnabled);
        }
    }

    @Override
    public void setLastArticleId(Integer id, boolean updateOnly) {

        // A null id is ignored entirely.
        if (null != id) {
            if (sharedPreferences != null) {
                // Compare-only path: nothing is written. For example, with stored 100, id 105 sets
                // newstickerStatus true and id 100 sets it false.
                if (updateOnly) {
                    Integer cachedId = getCacheLastArticleId();
                    newstickerStatus.set(!id.equals(cachedId));

                    lastArticleId = id;
                } else {
                    // The persist path leaves lastArticleId and newstickerStatus unchanged.
                    sharedPreferences.edit().putInt(CACHE_LAST_ARTICLE_ID, id).apply();
                }
            }
        }
    }

    @Override
    public Integer getLastArticleId() {
        return lastArticleId;
    }

    @Override
    public Integer getCacheLastArticleId() {
        if (sharedPreferences != null) {
            // -1 means no id has been stored yet, so any real id then compares as different.
            return sharedPreferences.getInt(CACHE_LAST_ARTICLE_ID, -1);
        } else {
            return -1;
        }
    }

    @Override
    public void setAppLogoHash(String hash) {
        if (sharedPreferences != null) {
            if (hash == null) {
                // These logo setters use synchronous commit, and passing null removes the key.
                sharedPreferences.edit().remove(CACHE_LOGO_HASH).commit();
            } else {
                sharedPreferences.edit().putString(CACHE_LOGO_HASH, hash).commit();
            }
        }
    }

    @Override
    public String getAppLogoHash() {

        if (sharedPreferences != null) {
            return sharedPreferences.getString(CACHE_LOGO_HASH, null);
        }

        return null;
    }

    @Override
    public void setSlcTargeting(Map<String,String> targeting) {

        if (sharedPreferences != null) {
            if (targeting == null) {
                sharedPreferences.edit().remove(CACHE_SLC_ADS_TARGETING).commit();
            } else {
                try {
                    // The map becomes a JSON object string such as {"a":"1"}.
                    JSONObject json = new JSONObject(targeting);
                    String jsonString = json.toString();
                    sharedPreferences.edit().putString(CACHE_SLC_ADS_TARGETING, jsonString).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If conversion fails, the null path removes the key, so a stale earlier value
                    // does not remain.
                    setSlcTargeting(null);
                }
            }
        }
    }

    @Override
    public Map<String, String> getSlcTargeting() {

        if (sharedPreferences != null) {
            String jsonString = sharedPreferences.getString(CACHE_SLC_ADS_TARGETING, null);

            if (jsonString == null) {
                return null;
            } else {
                try {
                    JSONObject json = new JSONObject(jsonString);
                    Map<String, String> map = new HashMap<>();
                    // Every value is read back through getString. For example, {"a":"1"} yields a
                    // map of a to "1".
                    Iterator<String> iterator = json.keys();
                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        map.put(key, json.getString(key));
                    }
                    return map;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure returns null, the same as when nothing is stored.
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public void setAppLogoFile(String file) {
        if (sharedPreferences != null) {
            if (file == null) {
                sharedPreferences.edit().remove(CACHE_LOGO_FILE).commit();
            } else {
                sharedPreferences.edit().putString(CACHE_LOGO_FILE, file).commit();
            }
        }
    }

    @Override
    public String getAppLogoFile() {

        if (sharedPreferences != null) {
            return sharedPreferences.getString(CACHE_LOGO_FILE, null);
        }

        return null;
    }

    @Override
    public Pair<String, String> getPushUserIdAndRegistrationId() {
        return pushData;
    }

    @Override
    public void setPushUserIdAndRegistrationId(String userId, String registrationId) {
        pushData = new Pair<>(userId, registrationId);
    }

    @Override
    public String getUniqueDeviceIdentifier() {
        if (sharedPreferences != null) {

            String uniqueDeviceIdentifier = sharedPreferences.getString("unique_device_identifier", null);

            // generate and store unique device id if not exist
            if (uniqueDeviceIdentifier == null) {
                // Generated once and committed synchronously, so later calls return the same id
                // until the app's data is cleared.
                uniqueDeviceIdentifier = UUID.randomUUID().toString();
                Log.v("GRPRConsent", "unique_device_identifier not found, generate a new one = " + uniqueDeviceIdentifier);
                sharedPreferences.edit().putString("unique_device_identifier", uniqueDeviceIdentifier).commit();
            } else {
                Log.v("GRPRConsent", "unique_device_identifier found, use the existing one = " + uniqueDeviceIdentifier);
            }

            // return the unique device id
            return uniqueDeviceIdentifier;

        } else {
            Log.v("GRPRConsent", "unique_device_identifier ERROR - Shared Preferences = NULL");

            // Returns a marker string instead of null when preferences are unavailable, so callers
            // always get a non-null value.
            return "#ERROR";
        }
    }

    @Override
    public int getFontSizeSetting() {
        // 0 is both the default and the result when preferences are missing.
        return sharedPreferences != null ? sharedPreferences.getInt(SETTINGS_FONT_SIZE_KEY, 0) : 0;
    }

    @Override
    public void setFontSizeSetting(int fontSize) {
        // Values outside -3..3 are silently ignored. For example, 4 leaves the previous setting
        // unchanged.
        if (sharedPreferences != null && -3 <= fontSize && fontSize <= 3 ) {
            sharedPreferences.edit().putInt(SETTINGS_FONT_SIZE_KEY, fontSize).apply();
        }
    }

    // =============================================================================================
    // AUTHORIZATION
    // =============================================================================================

    @Override
    public boolean hasAuthToken() {

        String accessToken = sharedPreferences != null ? sharedPreferences.getString(AUTH_TOKEN_ACCESS_KEY, null) : null;
        String refreshToken = sharedPreferences != null ? sharedPreferences.getString(AUTH_TOKEN_REFRESH_KEY, null) : null;
        long expires = sharedPreferences != null ? sharedPreferences.getLong(AUTH_TOKEN_EXPIRES_KEY, 0) : 0;

        // All three values must be present. Whitespace-only tokens count as absent, and an expiry
        // of 0 is the unset default.
        return accessToken != null
                && accessToken.trim().length() > 0
                && refreshToken != null
                && refreshToken.trim().length() > 0
                && expires > 0;
    }

    @Override
    public String getAuthTokenAccess() {
        return sharedPreferences != null ? sharedPreferences.getString(AUTH_TOKEN_ACCESS_KEY, null) : null;
    }

    @Override
    public String getAuthTokenRefresh() {
        return sharedPreferences != null ? sharedPreferences.getString(AUTH_TOKEN_REFRESH_KEY, null) : null;
    }

    @Override
    public Date getAuthTokenExpire() {
        long timestamp = sharedPreferences != null ? sharedPreferences.getLong(AUTH_TOKEN_EXPIRES_KEY, 0) : 0;
        // The stored value is epoch milliseconds; 0 means unset and yields null.
        return timestamp > 0 ? new Date(timestamp) : null;
    }

    @Override
    public long getAuthTokenExpireInTimestamp() {
        // Returns -1 when nothing is stored.
        return sharedPreferences != null ? sharedPreferences.getLong(AUTH_TOKEN_EXPIRES_IN_TIMESTAMP_KEY, -1) : -1;
    }

    @Override
    public void setAuthToken(String accessToken, String refreshToken, Date expires, long refreshTokenExpireTimestamp) {

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // A null in any of these three clears all four keys and marks the user logged out. The
            // refresh expiry timestamp is stored exactly as given.
            if (accessToken != null && refreshToken != null && expires != null) {

                editor.putString(AUTH_TOKEN_ACCESS_KEY, accessToken)
                        .putString(AUTH_TOKEN_REFRESH_KEY, refreshToken)
                        .putLong(AUTH_TOKEN_EXPIRES_IN_TIMESTAMP_KEY, refreshTokenExpireTimestamp)
                        .putLong(AUTH_TOKEN_EXPIRES_KEY, expires.getTime());

                Log.v("piano.io.sdk", "userIsLoggedIn = true");

                userIsLoggedIn.set(true);

            } else {

                Log.v("piano.io.sdk", "userIsLoggedIn = false");

                userIsLoggedIn.set(false);

                editor.remove(AUTH_TOKEN_ACCESS_KEY)
                        .remove(AUTH_TOKEN_REFRESH_KEY)
                        .remove(AUTH_TOKEN_EXPIRES_IN_TIMESTAMP_KEY)
                        .remove(AUTH_TOKEN_EXPIRES_KEY);
            }

            // One apply for the whole editor, so the four keys change together.
            editor.apply();
        }
    }

    @Override
    public boolean hasUserEmail() {
        String email = getUserEmail();
        // The value must also match Android's email pattern, so a stored "abc" gives false.
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public boolean hasUserHasSubscription() {
        return sharedPreferences != null && sharedPreferences.getBoolean(AUTH_USER_HAS_SUBSCRIPTION_KEY, false);
    }

    @Override
    public String getUserEmail() {
        return sharedPreferences != null ? sharedPreferences.getString(AUTH_USER_EMAIL_KEY, null) : null;
    }

    @Override
    public void setUser(User user) {

        if (sharedPreferences != null) {

            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (user != null) {
                // Stored as Gson JSON, and getUser parses it back with Gson.
                editor.putString(AUTH_USER_KEY, new Gson().toJson(user));
            } else {
                editor.remove(AUTH_USER_KEY);
            }

            editor.apply();
        }
        // The observable is updated even when preferences are null.
        this.user.set(user);
    }

    @Override
    public User getUser() {
        if (sharedPreferences != null) {
            String userData = sharedPreferences.getString(AUTH_USER_KEY, null);

            if (userData != null) {
                return new Gson().fromJson(userData, User.class);
            }
        }

        return null;
    }

    @Override
    public void setUserEmail(String email) {

        if (sharedPreferences != null) {

            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (email != null) {
                editor.putString(AUTH_USER_EMAIL_KEY, email);
            } else {
                editor.remove(AUTH_USER_EMAIL_KEY);
            }

            editor.apply();
        }
        // Crashlytics receives the email as its user id, including null.
        FirebaseCrashlytics.getInstance().setUserId(email);
        // Storage removes the key for null, but the observable gets "" so bound views never see
        // null.
        userEmail.set(email == null ? "" : email);
    }

    @Override
    public boolean getUserHasSubscription() {

        return sharedPreferences != null && sharedPreferences.getBoolean(AUTH_USER_HAS_SUBSCRIPTION_KEY, false);
    }

    @Override
    public void setUserHasSubscription(Boolean hasSubscription) {

        if (sharedPreferences != null) {

            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (hasSubscription != null) {
                // Passing null removes the key, so getUserHasSubscription then returns false while
                // the observable holds null.
                editor.putBoolean(AUTH_USER_HAS_SUBSCRIPTION_KEY, hasSubscription);
            } else {
                editor.remove(AUTH_USER_HAS_SUBSCRIPTION_KEY);
            }

            editor.apply();
        }
        userHasSubscription.set(hasSubscription);
    }

    @Override
    public String getCommunityName() {
        return sharedPreferences != null ? sharedPreferences.getString("geo_community_name", null) : null;
    }

    @Override
    public void setCommunityName(String name) {

        if (sharedPreferences != null) {

            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (userHasSubscription != null) {
                editor.putString("geo_community_name", name);
            } else {
                editor.remove("geo_community_name");
            }

            editor.apply();
        }

        // The observable is set regardless of whether preferences exist.
        communityName.set(name);
    }

    @Override
    public String getPlusSubscriptionType() {

        return sharedPreferences != null ? sharedPreferences.getString(AUTH_USER_PLUS_SUBSCRIPTION_TYPE, null) : null;
    }

    @Override
    public void setPlusSubscriptionType(String plusSubscriptionType) {

        if (sharedPreferences != null) {

            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (userHasSubscription != null) {
                editor.putString(AUTH_USER_PLUS_SUBSCRIPTION_TYPE, plusSubscriptionType);
            } else {
                editor.remove(AUTH_USER_PLUS_SUBSCRIPTION_TYPE);
            }

            editor.apply();
        }
        this.plusSubscriptionType.set(plusSubscriptionType);;
    }

    @Override
    public List<String> getBookmarks() {
        // Returns a new list on each call, empty when nothing is stored. Its order follows the
        // iteration of the returned set, not the order that was saved.
        List<String> ids = new LinkedList<>();

        if (sharedPreferences != null) {

            Set<String> bookmarkSet = sharedPreferences.getStringSet(BOOKMARKS_KEY, null);

            if (bookmarkSet != null && bookmarkSet.size() > 0) {
                ids.addAll(bookmarkSet);
            }
        }

        return ids;
    }

    @Override
    public void setBookmarks(List<String> savedArticleIds) {

        if (sharedPreferences != null) {
            // Duplicates collapse through the TreeSet, so ["5","12","5"] is stored as {"12","5"}.
            // A null or empty list stores null, which SharedPreferences treats as removing the
            // key.
            sharedPreferences.edit().putStringSet(BOOKMARKS_KEY,
                    (savedArticleIds != null && savedArticleIds.size() > 0) ? new TreeSet<>(savedArticleIds) : null).apply();
        }

        // The observable keeps the list exactly as passed, duplicates included, while storage
        // holds the deduplicated set.
        bookmarks.set(savedArticleIds);
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        // Returns the same instance this class uses, so outside writes to these keys bypass the
        // observable fields.
        return sharedPreferences;
    }
}
