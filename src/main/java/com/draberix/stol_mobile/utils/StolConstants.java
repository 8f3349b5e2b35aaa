/*
 * Holds the app's shared strings in a holder that cannot be instantiated. These are keys for
 * passing data, action names, error and load-state markers, ad and push-setting values, contact
 * addresses and a page address. Most fields are compile-time constants. A few are mutable statics
 * that start as false or null and can be reassigned at runtime.
 */
package com.draberix.stol_mobile.utils;

/**
 * @noinspection WeakerAccess, unused
 */
public final class StolConstants {
    private StolConstants() {
    } // prevents instantiation

    public static final String INFO_EMAIL = "support@vendor.example";
    public static final String SUPPORT_EMAIL = "support@newsportal.example";

    /**
     * Data keys carry the "com.draberix.stol.DATA." prefix with a dot. The last four use "DATA_"
     * with an underscore instead. A value stored under one of these keys is only found again with
     * the exact same string.
     */
    public static final String DATA_URL_CONTENT       = "com.draberix.stol.DATA.URL_CONTENT";
    public static final String DATA_URL_BASE          = "com.draberix.stol.DATA.URL_BASE";
    public static final String DATA_URL_REFERER       = "com.draberix.stol.DATA.URL_REFERER";
    public static final String DATA_EMAIL_SUBJECT     = "com.draberix.stol.DATA.EMAIL_SUBJECT";
    public static final String DATA_ARTICLE_CONTENT   = "com.draberix.stol.DATA.ARTICLE_CONTENT";
    public static final String DATA_VIDEO_ADS         = "com.draberix.stol.DATA_VIDEO_ADS";
    public static final String DATA_PREVIOUS_FRAGMENT_TAG = "com.draberix.stol.DATA_PREVIOUS_FRAGMENT_TAG";
    public static final String DATA_PERMISSION_REQUIRED_TAG = "com.draberix.stol.DATA_PERMISSION_REQUIRED_TAG";
    public static final String DATA_COPYRIGHT         = "com.draberix.stol.DATA_COPYRIGHT";

    /**
     * Action names share one prefix, and each is a distinct string, so they can be told apart by
     * value.
     */
    public static final String ACTION_RELOAD_FROM_ERROR = "com.draberix.stol.ACTION_RELOAD_FROM_ERROR";
    public static final String ACTION_OPEN_SINGLE_IMAGE = "com.draberix.stol.ACTION_OPEN_SINGLE_IMAGE";
    public static final String ACTION_OPEN_GALLERY      = "com.draberix.stol.ACTION_OPEN_GALLERY";
    public static final String ACTION_OPEN_VIDEO        = "com.draberix.stol.ACTION_OPEN_VIDEO";
    public static final String ACTION_OPEN_YOUTUBE_VIDEO    = "com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO";

    public static final String ACTION_OPEN_ON_TOUR = "com.draberix.stol.ACTION_OPEN_ON_TOUR";

    public static final String ACTION_OPEN_CATEGORY = "com.draberix.stol.ACTION_OPEN_CATEGORY";
    public static final String ACTION_OPEN_EMAIL = "com.draberix.stol.ACTION_OPEN_EMAIL";
    public static final String ACTION_OPEN_TAG = "com.draberix.stol.ACTION_OPEN_TAG";
    public static final String ACTION_OPEN_VIMEO_VIDEO = "com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO";
    public static final String ACTION_OPEN_SPECIALPAGE = "com.draberix.stol.ACTION_OPEN_SPECIALPAGE";
    public static final String ACTION_NAVIGATION_WEB = "com.draberix.stol.ACTION_NAVIGATION_WEB";
    public static final String ACTION_NAVIGATION_EXTERNAL_WEB = "com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB";
    public static final String ACTION_NAVIGATION_TRY_FACEBOOK = "com.draberix.stol.ACTION_NAVIGATION_TRY_FACEBOOK";
    public static final String ACTION_OPEN_ALL_VIDEOS = "com.draberix.stol.ACTION_OPEN_ALL_VIDEOS";
    /**
     * These markers are short plain strings without the package prefix used by the keys above.
     */
    public static final String UNKNOWN_ERROR = "UnknownError";

    public static final String DATA_EMPTY_ERROR = "DataEmptyError";
    public static final String DEBUG_ADS_TARGET_VALUE = "1";
    /**
     * A boxed Boolean that is not final, so it starts as false and can be changed at runtime. It
     * can also be set to null, and unboxing null throws a NullPointerException.
     */
    public static Boolean DEBUG_ADS_TARGET_ENABLED = false;
    public static final String DEBUG_ADS_TARGET_KEY = "test";
    /**
     * Unlike DEBUG_ADS_TARGET_KEY, this field is mutable and stays null until it is assigned.
     */
    public static String DEBUG_ADS_TARGET_KEY_CUSTOM = null;
    /**
     * It has no initializer, so as a static reference it is null until some code sets it.
     */
    public static String OVERRIDE_API_URL;

    public static final String AD_INTERSTITIAL = "/NETWORK_CODE/AD_UNIT_PATH";
    public final static String AD_ONTOUR_SPONSORED_BY = "stol7_hp_pb_ontour";

    /**
     * "yes" and "no" are the two values paired with the ONE_SIGNAL_PUSH_SETTING_KEY setting name.
     */
    public static final String ONE_SIGNAL_TAG_ON = "yes";
    public static final String ONE_SIGNAL_TAG_OFF = "no";
    public static final String ONE_SIGNAL_PUSH_SETTING_KEY = "subscription";

    /**
     * Three distinct load-state labels, so a state can be identified by comparing text.
     */
    public static final String LOADED = "Loaded";
    public static final String LOADING = "Loading";
    public static final String LOADING_MORE = "LoadingMore";

    public static final String RACK_PAPER_HOME_URL = "https://subscriptions.publisher.example/epaper";

    public static final String ONE_SIGNAL_PUSH_SETTING_DEBUG_KEY = "app_test_su";
}
