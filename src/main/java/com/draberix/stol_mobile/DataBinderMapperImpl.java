/*
 * Maps inflated layout root views to their typed binding classes and answers the reverse lookups
 * the data binding library asks of a mapper. A layout resource id is first turned into a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root
 * view's tag string and constructs the matching binding implementation. getLayoutId maps a tag
 * string back to its layout resource id, and convertBrIdToString maps a binding variable id to its
 * name, each through a table in a nested class. The constants, the outer table, the switch and
 * InnerLayoutIdLookup all list the same layouts and must be kept in step, or the two lookup
 * directions stop agreeing.
 */
package com.draberix.stol_mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.databinding.ActivityGalleryBindingImpl;
import com.draberix.stol_mobile.databinding.ActivityMainNavigationBindingImpl;
import com.draberix.stol_mobile.databinding.ActivitySplashscreenBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentAroundmeBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentBookmarkCategoryBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentCategoryAllBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentCategoryAllNewstickerBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentCategoryBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentCategoryLocalBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentCategoryLocalNewstickerBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentCategoryWorldwideBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentCategoryWorldwideNewstickerBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentDetailWebBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentErrorBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentHomeFeedBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentNewsstickerBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentNotificationBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentOnTourBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentSearchBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentSettingsBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentSingleCategoryBindingImpl;
import com.draberix.stol_mobile.databinding.FragmentWebBindingImpl;
import com.draberix.stol_mobile.databinding.ItemBookmarkArticlePrBindingImpl;
import com.draberix.stol_mobile.databinding.ItemCategoryDistrictBindingImpl;
import com.draberix.stol_mobile.databinding.ItemCategoryPageBindingImpl;
import com.draberix.stol_mobile.databinding.ItemCategoryTelmiBindingImpl;
import com.draberix.stol_mobile.databinding.ItemDrawerAccordionSectionBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeAdBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeAdListBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeArticleBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeArticleEmphasizeBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeArticlePrBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeBottomSpaceBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeEventBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeEventFooterBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeFacebookBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeHeadlineBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeInstagramBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeInstagramItemBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeInstagramItemTBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdChiffreBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsErrorBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsFooterBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsFooterBindingSw600dpImpl;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsTitleBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeJobLogoBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeMostreadBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeOntourBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeOntourItemBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeRackpaperBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeRackpaperItemBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeSpecialBoxBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeToptopicBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeVideoBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeVideoItemBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeVideoItemTBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeWeatherBindingImpl;
import com.draberix.stol_mobile.databinding.ItemHomeWeatherTBindingImpl;
import com.draberix.stol_mobile.databinding.ItemNewstickerBindingImpl;
import com.draberix.stol_mobile.databinding.ItemNewstickerHeaderBindingImpl;
import com.draberix.stol_mobile.databinding.ItemOntourHeaderBindingImpl;
import com.draberix.stol_mobile.databinding.ItemOntourPrTitleBindingImpl;
import com.draberix.stol_mobile.databinding.ItemOntourStandardBindingImpl;
import com.draberix.stol_mobile.databinding.ItemSpecialWebviewBindingImpl;
import com.draberix.stol_mobile.databinding.ItemToptopicPrBindingImpl;
import com.draberix.stol_mobile.databinding.ItemWeatherStationBindingImpl;
import com.draberix.stol_mobile.databinding.ItemWeatherStationHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every answer comes from static tables filled once at class initialization, so instances hold no
 * state of their own and any number of them behave alike. An unknown layout id yields null (or 0
 * from getLayoutId) rather than an error. A known layout whose view has a missing or non-matching
 * tag throws. That keeps "not one of these layouts" apart from "this layout, but a view that does
 * not fit it".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal numbers run from 1 to 67 without gaps, one per layout. 0 is never used because
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not a layout
     * of this mapper". A new constant needs an unused value above 0, a put in the static block and
     * its own case in the switch.
     */
    private static final int LAYOUT_ACTIVITYGALLERY = 1;

    private static final int LAYOUT_ACTIVITYMAINNAVIGATION = 2;

    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 3;

    private static final int LAYOUT_FRAGMENTAROUNDME = 4;

    private static final int LAYOUT_FRAGMENTBOOKMARKCATEGORY = 5;

    private static final int LAYOUT_FRAGMENTCATEGORY = 6;

    private static final int LAYOUT_FRAGMENTCATEGORYALL = 7;

    /**
     * The newsticker variants of the category screens have numbers of their own. Each therefore
     * reaches its own case and binding class even though its name begins with the name of the
     * plain category layout.
     */
    private static final int LAYOUT_FRAGMENTCATEGORYALLNEWSTICKER = 8;

    private static final int LAYOUT_FRAGMENTCATEGORYLOCAL = 9;

    private static final int LAYOUT_FRAGMENTCATEGORYLOCALNEWSTICKER = 10;

    private static final int LAYOUT_FRAGMENTCATEGORYWORLDWIDE = 11;

    private static final int LAYOUT_FRAGMENTCATEGORYWORLDWIDENEWSTICKER = 12;

    private static final int LAYOUT_FRAGMENTDETAILWEB = 13;

    private static final int LAYOUT_FRAGMENTERROR = 14;

    private static final int LAYOUT_FRAGMENTHOMEFEED = 15;

    private static final int LAYOUT_FRAGMENTNEWSSTICKER = 16;

    private static final int LAYOUT_FRAGMENTNOTIFICATION = 17;

    private static final int LAYOUT_FRAGMENTONTOUR = 18;

    private static final int LAYOUT_FRAGMENTSEARCH = 19;

    private static final int LAYOUT_FRAGMENTSETTINGS = 20;

    private static final int LAYOUT_FRAGMENTSINGLECATEGORY = 21;

    private static final int LAYOUT_FRAGMENTWEB = 22;

    /**
     * From here on the constants cover item layouts. The numbering follows the alphabetical order
     * of the layout names, and so do the puts and the switch cases. The switch dispatches by
     * value, though, so that order has no effect on behaviour.
     */
    private static final int LAYOUT_ITEMBOOKMARKARTICLEPR = 23;

    private static final int LAYOUT_ITEMCATEGORYDISTRICT = 24;

    private static final int LAYOUT_ITEMCATEGORYPAGE = 25;

    private static final int LAYOUT_ITEMCATEGORYTELMI = 26;

    private static final int LAYOUT_ITEMDRAWERACCORDIONSECTION = 27;

    private static final int LAYOUT_ITEMHOMEAD = 28;

    private static final int LAYOUT_ITEMHOMEADLIST = 29;

    private static final int LAYOUT_ITEMHOMEARTICLE = 30;

    private static final int LAYOUT_ITEMHOMEARTICLEEMPHASIZE = 31;

    private static final int LAYOUT_ITEMHOMEARTICLEPR = 32;

    private static final int LAYOUT_ITEMHOMEBOTTOMSPACE = 33;

    private static final int LAYOUT_ITEMHOMEEVENT = 34;

    private static final int LAYOUT_ITEMHOMEEVENTFOOTER = 35;

    private static final int LAYOUT_ITEMHOMEFACEBOOK = 36;

    private static final int LAYOUT_ITEMHOMEHEADLINE = 37;

    private static final int LAYOUT_ITEMHOMEINSTAGRAM = 38;

    private static final int LAYOUT_ITEMHOMEINSTAGRAMITEM = 39;

    private static final int LAYOUT_ITEMHOMEINSTAGRAMITEMT = 40;

    private static final int LAYOUT_ITEMHOMEJOBAD = 41;

    private static final int LAYOUT_ITEMHOMEJOBADCHIFFRE = 42;

    private static final int LAYOUT_ITEMHOMEJOBADSERROR = 43;

    /**
     * One number stands for a layout that appears under two resource folders. The switch tells the
     * two apart by tag, so this single internal id can lead to two different binding classes.
     */
    private static final int LAYOUT_ITEMHOMEJOBADSFOOTER = 44;

    private static final int LAYOUT_ITEMHOMEJOBADSTITLE = 45;

    private static final int LAYOUT_ITEMHOMEJOBLOGO = 46;

    private static final int LAYOUT_ITEMHOMEMOSTREAD = 47;

    private static final int LAYOUT_ITEMHOMEONTOUR = 48;

    private static final int LAYOUT_ITEMHOMEONTOURITEM = 49;

    private static final int LAYOUT_ITEMHOMERACKPAPER = 50;

    private static final int LAYOUT_ITEMHOMERACKPAPERITEM = 51;

    private static final int LAYOUT_ITEMHOMESPECIALBOX = 52;

    private static final int LAYOUT_ITEMHOMETOPTOPIC = 53;

    private static final int LAYOUT_ITEMHOMEVIDEO = 54;

    private static final int LAYOUT_ITEMHOMEVIDEOITEM = 55;

    private static final int LAYOUT_ITEMHOMEVIDEOITEMT = 56;

    private static final int LAYOUT_ITEMHOMEWEATHER = 57;

    private static final int LAYOUT_ITEMHOMEWEATHERT = 58;

    private static final int LAYOUT_ITEMNEWSTICKER = 59;

    private static final int LAYOUT_ITEMNEWSTICKERHEADER = 60;

    private static final int LAYOUT_ITEMONTOURHEADER = 61;

    private static final int LAYOUT_ITEMONTOURPRTITLE = 62;

    private static final int LAYOUT_ITEMONTOURSTANDARD = 63;

    private static final int LAYOUT_ITEMSPECIALWEBVIEW = 64;

    private static final int LAYOUT_ITEMTOPTOPICPR = 65;

    private static final int LAYOUT_ITEMWEATHERSTATION = 66;

    /**
     * 67 is both the highest number and the count of layouts, which is why it is also the capacity
     * given to INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static final int LAYOUT_ITEMWEATHERSTATIONHOME = 67;

    /**
     * Keys are R.layout resource ids and values are the internal numbers above. The capacity of 67
     * matches the number of puts in the static block. Any resource id not put here reads back as
     * 0, and getDataBinder then returns null for it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

    static {
        // Runs once, when the class is initialized, so the table is full before any method can
        // read it. Each put pairs a layout resource id with its internal number. For example,
        // activity_gallery's id maps to 1, and getDataBinder then switches on 1 rather than on the
        // resource id, whose value is assigned outside this class. A repeated resource id would
        // silently overwrite the earlier pairing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.activity_main_navigation, LAYOUT_ACTIVITYMAINNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_aroundme, LAYOUT_FRAGMENTAROUNDME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_bookmark_category, LAYOUT_FRAGMENTBOOKMARKCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_category_all, LAYOUT_FRAGMENTCATEGORYALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_category_all_newsticker, LAYOUT_FRAGMENTCATEGORYALLNEWSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_category_local, LAYOUT_FRAGMENTCATEGORYLOCAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_category_local_newsticker, LAYOUT_FRAGMENTCATEGORYLOCALNEWSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_category_worldwide, LAYOUT_FRAGMENTCATEGORYWORLDWIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_category_worldwide_newsticker, LAYOUT_FRAGMENTCATEGORYWORLDWIDENEWSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_detail_web, LAYOUT_FRAGMENTDETAILWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_home_feed, LAYOUT_FRAGMENTHOMEFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_newssticker, LAYOUT_FRAGMENTNEWSSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_on_tour, LAYOUT_FRAGMENTONTOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_single_category, LAYOUT_FRAGMENTSINGLECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        // The item layouts follow the screen layouts and work the same way. The order of puts does
        // not matter for lookups, because SparseIntArray keeps its keys sorted on its own.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_bookmark_article_pr, LAYOUT_ITEMBOOKMARKARTICLEPR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_category_district, LAYOUT_ITEMCATEGORYDISTRICT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_category_page, LAYOUT_ITEMCATEGORYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_category_telmi, LAYOUT_ITEMCATEGORYTELMI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_drawer_accordion_section, LAYOUT_ITEMDRAWERACCORDIONSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_ad, LAYOUT_ITEMHOMEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_ad_list, LAYOUT_ITEMHOMEADLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_article, LAYOUT_ITEMHOMEARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_article_emphasize, LAYOUT_ITEMHOMEARTICLEEMPHASIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_article_pr, LAYOUT_ITEMHOMEARTICLEPR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_bottom_space, LAYOUT_ITEMHOMEBOTTOMSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_event, LAYOUT_ITEMHOMEEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_event_footer, LAYOUT_ITEMHOMEEVENTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_facebook, LAYOUT_ITEMHOMEFACEBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_headline, LAYOUT_ITEMHOMEHEADLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_instagram, LAYOUT_ITEMHOMEINSTAGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_instagram_item, LAYOUT_ITEMHOMEINSTAGRAMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_instagram_item_t, LAYOUT_ITEMHOMEINSTAGRAMITEMT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_job_ad, LAYOUT_ITEMHOMEJOBAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_job_ad_chiffre, LAYOUT_ITEMHOMEJOBADCHIFFRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_job_ads_error, LAYOUT_ITEMHOMEJOBADSERROR);
        // Only the resource id is stored here, not the folder. Both folder variants of this footer
        // therefore share one entry and the internal number 44, and the tag decides between them
        // later.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_job_ads_footer, LAYOUT_ITEMHOMEJOBADSFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_job_ads_title, LAYOUT_ITEMHOMEJOBADSTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_job_logo, LAYOUT_ITEMHOMEJOBLOGO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_mostread, LAYOUT_ITEMHOMEMOSTREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_ontour, LAYOUT_ITEMHOMEONTOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_ontour_item, LAYOUT_ITEMHOMEONTOURITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_rackpaper, LAYOUT_ITEMHOMERACKPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_rackpaper_item, LAYOUT_ITEMHOMERACKPAPERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_special_box, LAYOUT_ITEMHOMESPECIALBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_toptopic, LAYOUT_ITEMHOMETOPTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_video, LAYOUT_ITEMHOMEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_video_item, LAYOUT_ITEMHOMEVIDEOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_video_item_t, LAYOUT_ITEMHOMEVIDEOITEMT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_weather, LAYOUT_ITEMHOMEWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_home_weather_t, LAYOUT_ITEMHOMEWEATHERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_newsticker, LAYOUT_ITEMNEWSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_newsticker_header, LAYOUT_ITEMNEWSTICKERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_ontour_header, LAYOUT_ITEMONTOURHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_ontour_pr_title, LAYOUT_ITEMONTOURPRTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_ontour_standard, LAYOUT_ITEMONTOURSTANDARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_special_webview, LAYOUT_ITEMSPECIALWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_toptopic_pr, LAYOUT_ITEMTOPTOPICPR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_weather_station, LAYOUT_ITEMWEATHERSTATION);
        // This is the last of the 67 entries. A layout that has a case in the switch but no put
        // here can never reach that case, because its lookup returns 0 and the method returns null
        // first.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draberix.stol_mobile.R.layout.item_weather_station_home, LAYOUT_ITEMWEATHERSTATIONHOME);
    }

    /**
     * Returns a new binding for one root view, or null when layoutId is not one of this mapper's
     * layouts. The path runs from resource id to internal number, then through a null-tag check,
     * then into a case. That case compares the tag with its one expected string (two strings for
     * the job ads footer) and constructs the matching binding class from the given component and
     * view. Each call builds a fresh instance; nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Passing R.layout.fragment_web gives 22 and leads to that layout's case. An id absent
        // from the table gives 0 and skips straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts. A view without a tag, passed with an unknown
            // layout id, therefore gets null back rather than an exception.
            final Object tag = view.getTag();
            // A null tag cannot match any case. The method fails here with a RuntimeException
            // rather than returning null, which callers could not tell apart from an unknown
            // layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every number from 1 to 67 has a case, and each case either returns or throws. The
            // final return null is reached only through a failed lookup, unless a number is put in
            // the table without a matching case.
            switch(localizedLayoutId) {
                // Case 1. Constructing the binding is the only side effect, and it happens only
                // after the tag has matched, so a view with the wrong tag is left untouched.
                case  LAYOUT_ACTIVITYGALLERY: {
                    // The comparison is written string-first. A tag that is not a String, or that
                    // differs in any character including the trailing _0, fails quietly without a
                    // ClassCastException and falls through to the throw below.
                    if ("layout/activity_gallery_0".equals(tag)) {
                        return new ActivityGalleryBindingImpl(component, view);
                    }
                    // The message appends the received tag through string concatenation, so a
                    // non-String tag shows up through its toString.
                    throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
                }
                // Worked trace: layoutId R.layout.activity_main_navigation maps to 2. A root view
                // tagged "layout/activity_main_navigation_0" yields
                // ActivityMainNavigationBindingImpl. The same layout id with a view tagged for any
                // other layout throws IllegalArgumentException here.
                case  LAYOUT_ACTIVITYMAINNAVIGATION: {
                    if ("layout/activity_main_navigation_0".equals(tag)) {
                        return new ActivityMainNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_navigation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if ("layout/activity_splashscreen_0".equals(tag)) {
                        return new ActivitySplashscreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAROUNDME: {
                    if ("layout/fragment_aroundme_0".equals(tag)) {
                        return new FragmentAroundmeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_aroundme is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBOOKMARKCATEGORY: {
                    if ("layout/fragment_bookmark_category_0".equals(tag)) {
                        return new FragmentBookmarkCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bookmark_category is invalid. Received: " + tag);
                }
                // fragment_category and fragment_category_all have different tags. Matching uses
                // equals rather than a prefix check, so neither tag is ever accepted by the other
                // layout's case.
                case  LAYOUT_FRAGMENTCATEGORY: {
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new FragmentCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORYALL: {
                    if ("layout/fragment_category_all_0".equals(tag)) {
                        return new FragmentCategoryAllBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_all is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORYALLNEWSTICKER: {
                    if ("layout/fragment_category_all_newsticker_0".equals(tag)) {
                        return new FragmentCategoryAllNewstickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_all_newsticker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORYLOCAL: {
                    if ("layout/fragment_category_local_0".equals(tag)) {
                        return new FragmentCategoryLocalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_local is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORYLOCALNEWSTICKER: {
                    if ("layout/fragment_category_local_newsticker_0".equals(tag)) {
                        return new FragmentCategoryLocalNewstickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_local_newsticker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORYWORLDWIDE: {
                    if ("layout/fragment_category_worldwide_0".equals(tag)) {
                        return new FragmentCategoryWorldwideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_worldwide is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORYWORLDWIDENEWSTICKER: {
                    if ("layout/fragment_category_worldwide_newsticker_0".equals(tag)) {
                        return new FragmentCategoryWorldwideNewstickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_worldwide_newsticker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDETAILWEB: {
                    if ("layout/fragment_detail_web_0".equals(tag)) {
                        return new FragmentDetailWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_web is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTERROR: {
                    if ("layout/fragment_error_0".equals(tag)) {
                        return new FragmentErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
                }
                // Tags are compared exactly. A view tagged "layout/fragment_home_feed_1", or
                // carrying a folder prefix other than layout/, is rejected by this case, which
                // accepts only the plain form.
                case  LAYOUT_FRAGMENTHOMEFEED: {
                    if ("layout/fragment_home_feed_0".equals(tag)) {
                        return new FragmentHomeFeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWSSTICKER: {
                    if ("layout/fragment_newssticker_0".equals(tag)) {
                        return new FragmentNewsstickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_newssticker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATION: {
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new FragmentNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTONTOUR: {
                    if ("layout/fragment_on_tour_0".equals(tag)) {
                        return new FragmentOnTourBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_tour is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSINGLECATEGORY: {
                    if ("layout/fragment_single_category_0".equals(tag)) {
                        return new FragmentSingleCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_single_category is invalid. Received: " + tag);
                }
                // Number 22 lands here. The outer table produces 22 only for
                // R.layout.fragment_web, so reaching this case already means the caller asked for
                // that layout, and only the view's tag is left to check.
                case  LAYOUT_FRAGMENTWEB: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new FragmentWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBOOKMARKARTICLEPR: {
                    if ("layout/item_bookmark_article_pr_0".equals(tag)) {
                        return new ItemBookmarkArticlePrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bookmark_article_pr is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYDISTRICT: {
                    if ("layout/item_category_district_0".equals(tag)) {
                        return new ItemCategoryDistrictBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_district is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYPAGE: {
                    if ("layout/item_category_page_0".equals(tag)) {
                        return new ItemCategoryPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYTELMI: {
                    if ("layout/item_category_telmi_0".equals(tag)) {
                        return new ItemCategoryTelmiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_telmi is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDRAWERACCORDIONSECTION: {
                    if ("layout/item_drawer_accordion_section_0".equals(tag)) {
                        return new ItemDrawerAccordionSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_drawer_accordion_section is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEAD: {
                    if ("layout/item_home_ad_0".equals(tag)) {
                        return new ItemHomeAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_ad is invalid. Received: " + tag);
                }
                // Number 29. Because of the table lookup in front, the related item_home_ad layout
                // (number 28) never reaches this case, even though its name is a prefix of this
                // one.
                case  LAYOUT_ITEMHOMEADLIST: {
                    if ("layout/item_home_ad_list_0".equals(tag)) {
                        return new ItemHomeAdListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_ad_list is invalid. Received: " + tag);
                }
                // The item cases keep the same contract as the screen cases: one expected tag
                // string, a new binding per call, and IllegalArgumentException on a mismatch, with
                // component and view passed through unchanged.
                case  LAYOUT_ITEMHOMEARTICLE: {
                    if ("layout/item_home_article_0".equals(tag)) {
                        return new ItemHomeArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_article is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEARTICLEEMPHASIZE: {
                    if ("layout/item_home_article_emphasize_0".equals(tag)) {
                        return new ItemHomeArticleEmphasizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_article_emphasize is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEARTICLEPR: {
                    if ("layout/item_home_article_pr_0".equals(tag)) {
                        return new ItemHomeArticlePrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_article_pr is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEBOTTOMSPACE: {
                    if ("layout/item_home_bottom_space_0".equals(tag)) {
                        return new ItemHomeBottomSpaceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_bottom_space is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEEVENT: {
                    if ("layout/item_home_event_0".equals(tag)) {
                        return new ItemHomeEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_event is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEEVENTFOOTER: {
                    if ("layout/item_home_event_footer_0".equals(tag)) {
                        return new ItemHomeEventFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_event_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEFACEBOOK: {
                    if ("layout/item_home_facebook_0".equals(tag)) {
                        return new ItemHomeFacebookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_facebook is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEHEADLINE: {
                    if ("layout/item_home_headline_0".equals(tag)) {
                        return new ItemHomeHeadlineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_headline is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEINSTAGRAM: {
                    if ("layout/item_home_instagram_0".equals(tag)) {
                        return new ItemHomeInstagramBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_instagram is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEINSTAGRAMITEM: {
                    if ("layout/item_home_instagram_item_0".equals(tag)) {
                        return new ItemHomeInstagramItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_instagram_item is invalid. Received: " + tag);
                }
                // The _t layouts are separate resources with their own internal numbers, tags and
                // binding classes, not folder variants. They therefore get an ordinary single-tag
                // case, unlike the job ads footer.
                case  LAYOUT_ITEMHOMEINSTAGRAMITEMT: {
                    if ("layout/item_home_instagram_item_t_0".equals(tag)) {
                        return new ItemHomeInstagramItemTBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_instagram_item_t is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEJOBAD: {
                    if ("layout/item_home_job_ad_0".equals(tag)) {
                        return new ItemHomeJobAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_job_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEJOBADCHIFFRE: {
                    if ("layout/item_home_job_ad_chiffre_0".equals(tag)) {
                        return new ItemHomeJobAdChiffreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_job_ad_chiffre is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEJOBADSERROR: {
                    if ("layout/item_home_job_ads_error_0".equals(tag)) {
                        return new ItemHomeJobAdsErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_job_ads_error is invalid. Received: " + tag);
                }
                // This layout accepts two tags. The layout-sw600dp form, which Android resource
                // selection uses on screens whose smallest width is at least 600dp, is checked
                // first and gets its own binding class. The plain form gets the default class. The
                // two strings differ, so the order of the checks does not change the result, and
                // each class only receives views tagged for its own folder.
                case  LAYOUT_ITEMHOMEJOBADSFOOTER: {
                    if ("layout-sw600dp/item_home_job_ads_footer_0".equals(tag)) {
                        return new ItemHomeJobAdsFooterBindingSw600dpImpl(component, view);
                    }
                    // Reached only when the tag is not the sw600dp form. If it is not the plain
                    // form either, the throw below names the layout without any folder.
                    if ("layout/item_home_job_ads_footer_0".equals(tag)) {
                        return new ItemHomeJobAdsFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_job_ads_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEJOBADSTITLE: {
                    if ("layout/item_home_job_ads_title_0".equals(tag)) {
                        return new ItemHomeJobAdsTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_job_ads_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEJOBLOGO: {
                    if ("layout/item_home_job_logo_0".equals(tag)) {
                        return new ItemHomeJobLogoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_job_logo is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEMOSTREAD: {
                    if ("layout/item_home_mostread_0".equals(tag)) {
                        return new ItemHomeMostreadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_mostread is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEONTOUR: {
                    if ("layout/item_home_ontour_0".equals(tag)) {
                        return new ItemHomeOntourBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_ontour is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEONTOURITEM: {
                    if ("layout/item_home_ontour_item_0".equals(tag)) {
                        return new ItemHomeOntourItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_ontour_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMERACKPAPER: {
                    if ("layout/item_home_rackpaper_0".equals(tag)) {
                        return new ItemHomeRackpaperBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_rackpaper is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMERACKPAPERITEM: {
                    if ("layout/item_home_rackpaper_item_0".equals(tag)) {
                        return new ItemHomeRackpaperItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_rackpaper_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMESPECIALBOX: {
                    if ("layout/item_home_special_box_0".equals(tag)) {
                        return new ItemHomeSpecialBoxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_special_box is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMETOPTOPIC: {
                    if ("layout/item_home_toptopic_0".equals(tag)) {
                        return new ItemHomeToptopicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_toptopic is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEVIDEO: {
                    if ("layout/item_home_video_0".equals(tag)) {
                        return new ItemHomeVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEVIDEOITEM: {
                    if ("layout/item_home_video_item_0".equals(tag)) {
                        return new ItemHomeVideoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_video_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEVIDEOITEMT: {
                    if ("layout/item_home_video_item_t_0".equals(tag)) {
                        return new ItemHomeVideoItemTBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_video_item_t is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEWEATHER: {
                    if ("layout/item_home_weather_0".equals(tag)) {
                        return new ItemHomeWeatherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_weather is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEWEATHERT: {
                    if ("layout/item_home_weather_t_0".equals(tag)) {
                        return new ItemHomeWeatherTBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_weather_t is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNEWSTICKER: {
                    if ("layout/item_newsticker_0".equals(tag)) {
                        return new ItemNewstickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_newsticker is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNEWSTICKERHEADER: {
                    if ("layout/item_newsticker_header_0".equals(tag)) {
                        return new ItemNewstickerHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_newsticker_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMONTOURHEADER: {
                    if ("layout/item_ontour_header_0".equals(tag)) {
                        return new ItemOntourHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ontour_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMONTOURPRTITLE: {
                    if ("layout/item_ontour_pr_title_0".equals(tag)) {
                        return new ItemOntourPrTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ontour_pr_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMONTOURSTANDARD: {
                    if ("layout/item_ontour_standard_0".equals(tag)) {
                        return new ItemOntourStandardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ontour_standard is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSPECIALWEBVIEW: {
                    if ("layout/item_special_webview_0".equals(tag)) {
                        return new ItemSpecialWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_special_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTOPTOPICPR: {
                    if ("layout/item_toptopic_pr_0".equals(tag)) {
                        return new ItemToptopicPrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_toptopic_pr is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWEATHERSTATION: {
                    if ("layout/item_weather_station_0".equals(tag)) {
                        return new ItemWeatherStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_weather_station is invalid. Received: " + tag);
                }
                // Last case, number 67. A new layout gets its own number and case; where the case
                // sits in the switch does not matter.
                case  LAYOUT_ITEMWEATHERSTATIONHOME: {
                    if ("layout/item_weather_station_home_0".equals(tag)) {
                        return new ItemWeatherStationHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_weather_station_home is invalid. Received: " + tag);
                }
            }
        }
        // Null here means this mapper has no binding for the id. The exceptions above mean
        // something different: a known layout paired with a view that cannot be bound.
        return null;
    }

    /**
     * Variant for a layout whose content is a set of root views. It returns null for a null or
     * empty array and for every layout id, known or not. Its only other outcome is a
     * RuntimeException when the id is known and the first view has no tag, so no layout of this
     * mapper gets a binding through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot fail on an empty array. When views is null,
        // the || stops before length is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the remaining elements are never read. A
            // null element at index 0 would throw NullPointerException from getTag.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // The same null is returned as in the unknown-layout case of the single-view method,
        // whatever the tag holds.
        return null;
    }

    /**
     * Reverses the tag check. It maps a tag such as "layout/fragment_web_0" to
     * R.layout.fragment_web, and gives 0 when the tag is null or not in InnerLayoutIdLookup. Both
     * footer tags give the same id, so the folder part of a tag is lost in this direction.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also find no entry here and end up as 0. This check only takes
        // that path sooner.
        if (tag == null) {
            return 0;
        }
        // The first use of InnerLayoutIdLookup runs its static block. The map is therefore filled
        // on the first call here, not when this outer class is initialized.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An absent key gives null from the map, and unboxing that null would throw
        // NullPointerException. The conditional turns it into 0, the same "unknown" value the
        // layout table uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding variable id from 0 to 136 to its name; for example, 117 gives "title" and 0
     * gives "_all". Any other id, including a negative one, returns null, because SparseArray.get
     * yields null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call initializes InnerBrLookup. The value is returned as found, with no
        // fallback for missing ids.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call returns a new one-element list holding a fresh instance of the base adapters
     * library's DataBinderMapperImpl, which the binding library can consult alongside this mapper.
     * The list capacity of 1 matches the single add.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because that class has the same simple name as this
        // one. Without it, this line would instantiate this mapper instead.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keeps the binding-variable name table in its own nested class. Its 137 entries are built
     * only when convertBrIdToString first reads sKeys, and class initialization guarantees that
     * fill finishes before any read.
     */
    private static class InnerBrLookup {
        /**
         * Sized at 137 for the ids 0 through 136, which are dense, with no gaps and no repeats.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(137);

        static {
            // Id 0 is "_all", the binding library's catch-all property id. The remaining names are
            // sorted by character code, capitals before lower case, which is why "adUnitId" (1)
            // comes before "ads" (2), and their ids count up by one.
            sKeys.put(0, "_all");
            sKeys.put(1, "adUnitId");
            sKeys.put(2, "ads");
            sKeys.put(3, "adsTargeting");
            sKeys.put(4, "alt");
            sKeys.put(5, "appHeight");
            sKeys.put(6, "appHeightTablet");
            sKeys.put(7, "appUrl");
            sKeys.put(8, "articleLayout");
            sKeys.put(9, "articles");
            sKeys.put(10, "backColor");
            sKeys.put(11, "backgroundColor");
            sKeys.put(12, "banner");
            sKeys.put(13, "blur");
            sKeys.put(14, "breadcrumb");
            sKeys.put(15, "category");
            sKeys.put(16, "code");
            sKeys.put(17, "copyright");
            sKeys.put(18, "correlator");
            sKeys.put(19, "currentHeatIndex");
            sKeys.put(20, "currentHumidity");
            sKeys.put(21, "currentImage");
            sKeys.put(22, "currentName");
            sKeys.put(23, "currentPreviewTitle");
            sKeys.put(24, "currentRain");
            sKeys.put(25, "currentWindDirection");
            sKeys.put(26, "currentWindGust");
            sKeys.put(27, "currentWindSpeed");
            sKeys.put(28, "data");
            sKeys.put(29, "date");
            sKeys.put(30, "description");
            sKeys.put(31, "details");
            sKeys.put(32, "district");
            sKeys.put(33, "events");
            sKeys.put(34, "file");
            sKeys.put(35, "first");
            sKeys.put(36, "fmtNumber");
            sKeys.put(37, "gallery");
            sKeys.put(38, "gps");
            sKeys.put(39, "gpsAlt");
            sKeys.put(40, "hasGallery");
            sKeys.put(41, "hasSubs");
            sKeys.put(42, "hasVideo");
            sKeys.put(43, "headline");
            sKeys.put(44, "headlineAnnouncement");
            sKeys.put(45, "headlines");
            sKeys.put(46, "heatIndex");
            sKeys.put(47, "height");
            sKeys.put(48, "html");
            sKeys.put(49, "humidity");
            sKeys.put(50, "icon");
            sKeys.put(51, "id");
            sKeys.put(52, "image");
            sKeys.put(53, "imageCopyright");
            sKeys.put(54, "imageHeight");
            sKeys.put(55, "imageLarge");
            sKeys.put(56, "imageSmall");
            sKeys.put(57, "images");
            sKeys.put(58, "insta");
            sKeys.put(59, "isDateVisible");
            sKeys.put(60, "isStandard");
            sKeys.put(61, "item");
            sKeys.put(62, "itemRelPosition");
            sKeys.put(63, "itemsPlus");
            sKeys.put(64, "itemsStandard");
            sKeys.put(65, "itemsVideo");
            sKeys.put(66, "last");
            sKeys.put(67, "lat");
            sKeys.put(68, "left");
            sKeys.put(69, "listenerClickView");
            sKeys.put(70, "listenerLongClickView");
            sKeys.put(71, "listenerViewClick");
            sKeys.put(72, "lng");
            sKeys.put(73, "loaded");
            sKeys.put(74, "local");
            sKeys.put(75, "location");
            sKeys.put(76, "locationEvent");
            sKeys.put(77, "mainVideo");
            sKeys.put(78, "margin");
            sKeys.put(79, "max");
            sKeys.put(80, "maxTemp");
            sKeys.put(81, "metaTitle");
            sKeys.put(82, "min");
            sKeys.put(83, "minTemp");
            sKeys.put(84, "name");
            sKeys.put(85, "nextPageClickView");
            sKeys.put(86, "number");
            sKeys.put(87, "ontours");
            sKeys.put(88, "open");
            sKeys.put(89, "original");
            sKeys.put(90, "paper");
            sKeys.put(91, "papers");
            sKeys.put(92, "partner");
            sKeys.put(93, "partnerUrl");
            sKeys.put(94, "place");
            sKeys.put(95, "plus");
            sKeys.put(96, "positionFirst");
            sKeys.put(97, "positionLast");
            sKeys.put(98, "pr");
            sKeys.put(99, "prevPageClickView");
            sKeys.put(100, "preview");
            sKeys.put(101, "profileClickView");
            sKeys.put(102, "rain");
            sKeys.put(103, "ratio");
            sKeys.put(104, "reference");
            sKeys.put(105, "right");
            sKeys.put(106, "section");
            sKeys.put(107, "showLocalLogo");
            sKeys.put(108, "showPartnerLogo");
            sKeys.put(109, "specialHtml");
            sKeys.put(110, "stationsData");
            sKeys.put(111, "sub");
            sKeys.put(112, "tag");
            sKeys.put(113, "tagClickView");
            sKeys.put(114, "temperature");
            sKeys.put(115, "text");
            sKeys.put(116, "thumbnail");
            sKeys.put(117, "title");
            sKeys.put(118, "ts");
            sKeys.put(119, "type");
            sKeys.put(120, "url");
            sKeys.put(121, "urlBase");
            sKeys.put(122, "urlTag");
            sKeys.put(123, "uselessContainer");
            sKeys.put(124, "video");
            sKeys.put(125, "videoModel");
            sKeys.put(126, "videos");
            sKeys.put(127, "viewModel");
            sKeys.put(128, "views");
            sKeys.put(129, "weatherCode");
            sKeys.put(130, "weatherLive");
            sKeys.put(131, "weatherStation");
            sKeys.put(132, "width");
            sKeys.put(133, "windChill");
            sKeys.put(134, "windDirection");
            sKeys.put(135, "windGust");
            // Last entry, id 136. The table holds exactly 137 names, matching the capacity passed
            // above.
            sKeys.put(136, "windSpeed");
        }
    }

    /**
     * Tag-to-layout-id table used only by getLayoutId, built on first use like InnerBrLookup. It
     * has 68 entries for 67 layouts because the job ads footer is listed under both of its folder
     * tags.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The 68 passed here is the number of entries put below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

        static {
            // Each key is exactly the tag string getDataBinder expects for that layout. So
            // getLayoutId(tag), passed on to getDataBinder together with a view carrying that tag,
            // leads back to the case that accepts it. All keys are distinct, so no put overwrites
            // another.
            sKeys.put("layout/activity_gallery_0", com.draberix.stol_mobile.R.layout.activity_gallery);
            sKeys.put("layout/activity_main_navigation_0", com.draberix.stol_mobile.R.layout.activity_main_navigation);
            sKeys.put("layout/activity_splashscreen_0", com.draberix.stol_mobile.R.layout.activity_splashscreen);
            sKeys.put("layout/fragment_aroundme_0", com.draberix.stol_mobile.R.layout.fragment_aroundme);
            sKeys.put("layout/fragment_bookmark_category_0", com.draberix.stol_mobile.R.layout.fragment_bookmark_category);
            sKeys.put("layout/fragment_category_0", com.draberix.stol_mobile.R.layout.fragment_category);
            sKeys.put("layout/fragment_category_all_0", com.draberix.stol_mobile.R.layout.fragment_category_all);
            sKeys.put("layout/fragment_category_all_newsticker_0", com.draberix.stol_mobile.R.layout.fragment_category_all_newsticker);
            sKeys.put("layout/fragment_category_local_0", com.draberix.stol_mobile.R.layout.fragment_category_local);
            sKeys.put("layout/fragment_category_local_newsticker_0", com.draberix.stol_mobile.R.layout.fragment_category_local_newsticker);
            sKeys.put("layout/fragment_category_worldwide_0", com.draberix.stol_mobile.R.layout.fragment_category_worldwide);
            sKeys.put("layout/fragment_category_worldwide_newsticker_0", com.draberix.stol_mobile.R.layout.fragment_category_worldwide_newsticker);
            sKeys.put("layout/fragment_detail_web_0", com.draberix.stol_mobile.R.layout.fragment_detail_web);
            sKeys.put("layout/fragment_error_0", com.draberix.stol_mobile.R.layout.fragment_error);
            sKeys.put("layout/fragment_home_feed_0", com.draberix.stol_mobile.R.layout.fragment_home_feed);
            sKeys.put("layout/fragment_newssticker_0", com.draberix.stol_mobile.R.layout.fragment_newssticker);
            sKeys.put("layout/fragment_notification_0", com.draberix.stol_mobile.R.layout.fragment_notification);
            sKeys.put("layout/fragment_on_tour_0", com.draberix.stol_mobile.R.layout.fragment_on_tour);
            sKeys.put("layout/fragment_search_0", com.draberix.stol_mobile.R.layout.fragment_search);
            sKeys.put("layout/fragment_settings_0", com.draberix.stol_mobile.R.layout.fragment_settings);
            sKeys.put("layout/fragment_single_category_0", com.draberix.stol_mobile.R.layout.fragment_single_category);
            sKeys.put("layout/fragment_web_0", com.draberix.stol_mobile.R.layout.fragment_web);
            sKeys.put("layout/item_bookmark_article_pr_0", com.draberix.stol_mobile.R.layout.item_bookmark_article_pr);
            sKeys.put("layout/item_category_district_0", com.draberix.stol_mobile.R.layout.item_category_district);
            sKeys.put("layout/item_category_page_0", com.draberix.stol_mobile.R.layout.item_category_page);
            sKeys.put("layout/item_category_telmi_0", com.draberix.stol_mobile.R.layout.item_category_telmi);
            sKeys.put("layout/item_drawer_accordion_section_0", com.draberix.stol_mobile.R.layout.item_drawer_accordion_section);
            sKeys.put("layout/item_home_ad_0", com.draberix.stol_mobile.R.layout.item_home_ad);
            sKeys.put("layout/item_home_ad_list_0", com.draberix.stol_mobile.R.layout.item_home_ad_list);
            sKeys.put("layout/item_home_article_0", com.draberix.stol_mobile.R.layout.item_home_article);
            sKeys.put("layout/item_home_article_emphasize_0", com.draberix.stol_mobile.R.layout.item_home_article_emphasize);
            sKeys.put("layout/item_home_article_pr_0", com.draberix.stol_mobile.R.layout.item_home_article_pr);
            sKeys.put("layout/item_home_bottom_space_0", com.draberix.stol_mobile.R.layout.item_home_bottom_space);
            sKeys.put("layout/item_home_event_0", com.draberix.stol_mobile.R.layout.item_home_event);
            sKeys.put("layout/item_home_event_footer_0", com.draberix.stol_mobile.R.layout.item_home_event_footer);
            sKeys.put("layout/item_home_facebook_0", com.draberix.stol_mobile.R.layout.item_home_facebook);
            sKeys.put("layout/item_home_headline_0", com.draberix.stol_mobile.R.layout.item_home_headline);
            sKeys.put("layout/item_home_instagram_0", com.draberix.stol_mobile.R.layout.item_home_instagram);
            sKeys.put("layout/item_home_instagram_item_0", com.draberix.stol_mobile.R.layout.item_home_instagram_item);
            sKeys.put("layout/item_home_instagram_item_t_0", com.draberix.stol_mobile.R.layout.item_home_instagram_item_t);
            sKeys.put("layout/item_home_job_ad_0", com.draberix.stol_mobile.R.layout.item_home_job_ad);
            sKeys.put("layout/item_home_job_ad_chiffre_0", com.draberix.stol_mobile.R.layout.item_home_job_ad_chiffre);
            sKeys.put("layout/item_home_job_ads_error_0", com.draberix.stol_mobile.R.layout.item_home_job_ads_error);
            // Two keys, one value: both footer tags map to R.layout.item_home_job_ads_footer. From
            // that id, getDataBinder's case picks the binding class by tag again.
            sKeys.put("layout-sw600dp/item_home_job_ads_footer_0", com.draberix.stol_mobile.R.layout.item_home_job_ads_footer);
            sKeys.put("layout/item_home_job_ads_footer_0", com.draberix.stol_mobile.R.layout.item_home_job_ads_footer);
            sKeys.put("layout/item_home_job_ads_title_0", com.draberix.stol_mobile.R.layout.item_home_job_ads_title);
            sKeys.put("layout/item_home_job_logo_0", com.draberix.stol_mobile.R.layout.item_home_job_logo);
            sKeys.put("layout/item_home_mostread_0", com.draberix.stol_mobile.R.layout.item_home_mostread);
            sKeys.put("layout/item_home_ontour_0", com.draberix.stol_mobile.R.layout.item_home_ontour);
            sKeys.put("layout/item_home_ontour_item_0", com.draberix.stol_mobile.R.layout.item_home_ontour_item);
            sKeys.put("layout/item_home_rackpaper_0", com.draberix.stol_mobile.R.layout.item_home_rackpaper);
            sKeys.put("layout/item_home_rackpaper_item_0", com.draberix.stol_mobile.R.layout.item_home_rackpaper_item);
            sKeys.put("layout/item_home_special_box_0", com.draberix.stol_mobile.R.layout.item_home_special_box);
            sKeys.put("layout/item_home_toptopic_0", com.draberix.stol_mobile.R.layout.item_home_toptopic);
            sKeys.put("layout/item_home_video_0", com.draberix.stol_mobile.R.layout.item_home_video);
            sKeys.put("layout/item_home_video_item_0", com.draberix.stol_mobile.R.layout.item_home_video_item);
            sKeys.put("layout/item_home_video_item_t_0", com.draberix.stol_mobile.R.layout.item_home_video_item_t);
            sKeys.put("layout/item_home_weather_0", com.draberix.stol_mobile.R.layout.item_home_weather);
            sKeys.put("layout/item_home_weather_t_0", com.draberix.stol_mobile.R.layout.item_home_weather_t);
            sKeys.put("layout/item_newsticker_0", com.draberix.stol_mobile.R.layout.item_newsticker);
            sKeys.put("layout/item_newsticker_header_0", com.draberix.stol_mobile.R.layout.item_newsticker_header);
            sKeys.put("layout/item_ontour_header_0", com.draberix.stol_mobile.R.layout.item_ontour_header);
            sKeys.put("layout/item_ontour_pr_title_0", com.draberix.stol_mobile.R.layout.item_ontour_pr_title);
            sKeys.put("layout/item_ontour_standard_0", com.draberix.stol_mobile.R.layout.item_ontour_standard);
            sKeys.put("layout/item_special_webview_0", com.draberix.stol_mobile.R.layout.item_special_webview);
            sKeys.put("layout/item_toptopic_pr_0", com.draberix.stol_mobile.R.layout.item_toptopic_pr);
            sKeys.put("layout/item_weather_station_0", com.draberix.stol_mobile.R.layout.item_weather_station);
            // Final entry. A layout added everywhere else but not here makes getLayoutId return 0
            // for its tag, even though getDataBinder would accept that same tag.
            sKeys.put("layout/item_weather_station_home_0", com.draberix.stol_mobile.R.layout.item_weather_station_home);
        }
    }
}
