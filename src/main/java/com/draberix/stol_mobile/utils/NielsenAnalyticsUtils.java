/*
 * Creates one Nielsen AppSdk on first use with fixed app parameters. It reports screens and events
 * to that SDK as static metadata, each named by an asset id built from the screen name or the
 * event fields. Both tracking methods clean the id with the same rule and catch every exception,
 * so a missing SDK or bad input only produces a log line.
 */
package com.draberix.stol_mobile.utils;

import android.content.Context;
import android.util.Log;

import com.draberix.stol_mobile.StolApp;
import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class NielsenAnalyticsUtils {
    /**
     * Set once construction succeeds and then reused; it stays null after a failure, so the next
     * call tries again.
     */
    private static AppSdk mAppSdk;
    public static AppSdk getInstance() {

        if (mAppSdk != null) {
            return mAppSdk;
        }

        try {

            JSONObject nielsenParamObj = new JSONObject();

            nielsenParamObj.put("appid","YOUR_NIELSEN_APP_ID");
            nielsenParamObj.put("appversion", "4.24.2");
            nielsenParamObj.put("appname", "newsportal.example android");
            nielsenParamObj.put("sfcode", "it");

            IAppNotifier appSdkNotifier = new IAppNotifier() {
                @Override
                public void onAppSdkEvent(long l, int i, String s) {
                    Log.v("nielsen", "onAppSDKEvent: " + s);
                }
            };

            // The application context is passed so the SDK does not keep a reference to an
            // activity.
            mAppSdk = new AppSdk(StolApp.getApp().getApplicationContext(), nielsenParamObj, appSdkNotifier);

        } catch (JSONException e) {
            e.printStackTrace();
            mAppSdk = null;
        }
        return mAppSdk;
    }

    public static void trackScreen(Context context, String screenName, String fragmentClass) {
        Log.v("nielsen", "trackScreen screenName="+screenName+", fragmentClass="+(fragmentClass==null?"-":fragmentClass) );

        try{
            // If the SDK could not be built, appSdk is null and the call below throws inside this
            // try, which only logs.
            AppSdk appSdk = getInstance();
            // Strips one leading slash, turns other slashes into underscores and drops every
            // character outside letters, digits, hyphen and underscore. For example,
            // "/sport/fußball news" becomes "sport_fuballnews".
            String screenNameOptimized = screenName.replaceAll("^/", "").replace("/", "_").replaceAll("[^a-zA-Z0-9-_]", "");
            Log.v("nielsen", "trackScreen screenNameOptimized="+screenNameOptimized);
            appSdk.loadMetadata(new JSONObject()
                    .put("type", "static")
                    .put("section", "home_newsportal.example_android")
                    .put("assetid", screenNameOptimized) );

        }catch (Exception e) {
            Log.v("nielsen", "trackScreen error="+e.getMessage() );
            e.printStackTrace();
        }
    }

    public static void trackEvent(Context context, String category, String action, String label) {
        Log.v("nielsen", "trackEvent category="+category+", action="+action+", label="+label );

        try{
            AppSdk appSdk = getInstance();
            // The label is optional. For example, category "Menu", action "open" and a null label
            // give "event_Menu_open" before the same cleaning.
            String screenNameOptimized = "event_"+category+"_"+action + (label!=null?"_"+label:"");
            screenNameOptimized = screenNameOptimized.replaceAll("^/", "").replace("/", "_").replaceAll("[^a-zA-Z0-9-_]", "");

            Log.v("nielsen", "trackScreen screenNameOptimized="+screenNameOptimized);
            appSdk.loadMetadata(new JSONObject()
                    .put("type", "static")
                    .put("section", "home_newsportal.example_android")
                    .put("assetid", screenNameOptimized) );

        }catch (Exception e) {
            Log.v("nielsen", "trackScreen error="+e.getMessage() );
            e.printStackTrace();
        }
    }
}
