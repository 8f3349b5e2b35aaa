/*
 * Static helpers that send screen views, custom events and user properties to Firebase Analytics
 * and mirror user properties into Crashlytics keys. When its context or activity is null, each
 * method only writes a verbose log line, and trackScreen also records the screen name in
 * StolApp.lastTrackedScreenName.
 */
package com.draberix.stol_mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draberix.stol_mobile.StolApp;

public class AnalyticsUtils
{
    public static final String NOTIFICATIONS_SCREEN_NAME = "Notifications";
    public static final String SEARCH_SCREEN_NAME = "Search";

    // activity and fragment view tracker

    public static void trackScreen(Activity activity, String screenName, String fragmentClass)
    {
        if (activity != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            // Recorded only when an activity is given, so a null activity leaves the previous name
            // in place.
            StolApp.lastTrackedScreenName = screenName;
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentClass);

            FirebaseAnalytics.getInstance(activity.getApplicationContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            Log.v("breakdevAnalytics", "trackScreen step1 send to firebase screenName=" + screenName + ", fragmentClass=" + ((fragmentClass == null) ? "-" : fragmentClass));
        }
        else
        {
            Log.v("breakdevAnalytics", "ERROR trackScreen - c is null");
        }
    }

    public static void trackScreen(Activity activity, String screenName)
    {
        trackScreen(activity, screenName, null);
    }

    /**
     * categoryCode becomes the Firebase event name, eventCode the item id, and actionCode both the
     * item name and a url parameter, with the content type fixed to cont. For example, category
     * share, event button and action x logs event share with item_id button and with item_name and
     * url both x. Firebase limits event names to letters, digits and underscores, so categoryCode
     * has to fit that.
     */
    public static void trackEvent(Context c, String categoryCode, String eventCode, String actionCode)
    {
        if (c != null)
        {
            Log.v("breakdevAnalytics", "trackEvent step1 send to firebase category=" + categoryCode + ", action=" + eventCode + ", label=" + actionCode);

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, eventCode);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, actionCode);
            bundle.putString("url", actionCode);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "cont");
            FirebaseAnalytics.getInstance(c).logEvent(categoryCode, bundle);
        }
        else
        {
            Log.v("breakdevAnalytics", "ERROR - c is null");
        }
    }

    /**
     * Logs a pretty much custom event. Besides the category and agumentation parameter also a required parameter is added with the key "content" and the containing value.
     *
     * @param c context
     * @param contentId key of the event or category
     * @param content value of the event or category
     */
    public static void trackUserProperty(Context c, String contentId, String content)
    {
        if (c != null)
        {
            Log.v("breakdevAnalytics", "trackUserProperty step1 send to firebase name=" + contentId + ", value=" + content);
            FirebaseAnalytics.getInstance(c).setUserProperty(contentId, content);
            // The Crashlytics key gets a _state suffix, so contentId theme is stored as
            // theme_state.
            FirebaseCrashlytics.getInstance().setCustomKey(contentId + "_state", content);

            // the property is also logged as an event of its own
            Bundle bundle = new Bundle();
            // contentId serves as both the event name and its content type.
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentId);
            bundle.putString(FirebaseAnalytics.Param.CONTENT, content);
            FirebaseAnalytics.getInstance(c).logEvent(contentId, bundle);
        }
        else
            Log.v("breakdevAnalytics", "ERROR - c is null");
    }
}
