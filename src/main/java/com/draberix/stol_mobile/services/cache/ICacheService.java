/*
 * Declares the persistent state store the app reads and writes through one service: device
 * identity, push and logo settings, user and auth-token data, the selected community, menu,
 * bookmarks and article ids, read notifications, ad configuration and targeting, and admin test
 * switches. Most values come as a getter and setter pair, with separate has checks for the email,
 * the subscription flag and the auth token. getSharedPreferences exposes the underlying store, and
 * CommunityLocationHelper writes its geo_community_* keys into it directly beside calling
 * setCommunityName.
 */
package com.draberix.stol_mobile.services.cache;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.model.json.config.AdsConfig;
import com.draberix.stol_mobile.model.json.menu.Menu;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ICacheService
{
    // injections

    SharedPreferences getSharedPreferences();

    // housekeeping

    String getUniqueDeviceIdentifier();

    // app info

    boolean isPushNotificationsEnabled();

    void setPushNotificationsEnabled(boolean pushNotificationsEnabled);

    String getAppLogoHash();

    void setAppLogoHash(String logoHash);

    String getAppLogoFile();

    void setAppLogoFile(String logoFile);

    // user

    Pair<String, String> getPushUserIdAndRegistrationId();

    /**
     * Both push identifiers are set in one call, matching getPushUserIdAndRegistrationId above,
     * which hands them out together as a Pair.
     */
    void setPushUserIdAndRegistrationId(String userId, String registrationId);

    boolean hasUserEmail();

    String getUserEmail();

    void setUserEmail(String email);

    boolean hasUserHasSubscription();

    boolean getUserHasSubscription();

    /**
     * Takes a boxed Boolean while getUserHasSubscription returns a primitive, so
     * hasUserHasSubscription is the separate presence check to use before reading it.
     */
    void setUserHasSubscription(Boolean userHasSubscription);

    String getPlusSubscriptionType();

    void setPlusSubscriptionType(String plusSubscriptionType);

    User getUser();

    void setUser(User user);

    boolean hasAuthToken();

    String getAuthTokenAccess();

    String getAuthTokenRefresh();

    Date getAuthTokenExpire();

    long getAuthTokenExpireInTimestamp();

    /**
     * The four token values are given in one call, and the expiry arrives both as a Date and as a
     * long to match the two separate expiry getters.
     */
    void setAuthToken(String accessToken, String refreshToken, Date tokenExpire, long tokenExpireInTimestamp);

    // community

    String getCommunityName();

    /**
     * CommunityLocationHelper passes the top-level key of the matching entry in communities.json
     * here, not the city's display name.
     */
    void setCommunityName(String communityName);

    // content

    Menu getMenu();

    void setMenu(Menu menu);

    Menu getFallbackMenu();

    List<String> getBookmarks();

    void setBookmarks(List<String> bookmarks);

    Integer getLastArticleId();

    /**
     * With updateOnly the id is only compared with the stored one to set the newsticker flag;
     * otherwise it is stored.
     */
    void setLastArticleId(Integer lastArticleId, boolean updateOnly);

    Integer getCacheLastArticleId();

    int getFontSizeSetting();

    void setFontSizeSetting(int fontSizeSetting);

    // notifications

    boolean notificationHasBeenRead(int newsId);

    void setNotificationAsRead(int newsId);

    // ads

    AdsConfig getAdsConfig();

    void setAdsConfig(AdsConfig adsConfig);

    Map<String, String> getSlcTargeting();

    void setSlcTargeting(Map<String, String> slcTargeting);

    String getAdsTargetingKey();

    void setAdsTargetingKey(String adsTargetingKey);

    // admin

    boolean isAdminTestApiEnabled();

    void setAdminTestApiEnabled(boolean adminTestApiEnabled);

    boolean isAdminAdsTestTargetingEnabled();

    void setAdminAdsTestTargetingEnabled(boolean adminAdsTestTargetingEnabled);

    boolean isAdminAdInspectorIconTapEnabled();

    void setAdminAdInspectorIconTapEnabled(boolean adminAdInspectorIconTapEnabled);
}
