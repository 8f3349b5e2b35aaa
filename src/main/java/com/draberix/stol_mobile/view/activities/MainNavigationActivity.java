/*
 * The app's single activity hosts every content screen in one fragment container. It keeps the
 * toolbar and side drawer in step with whichever fragment is on top of the back stack. Navigation
 * requests arrive as LocalBroadcastManager actions, or as clicks on drawer items. The receiver
 * parses each one and either shows a fragment through the view model's FragmentNavigator, starts
 * another activity, or re-broadcasts a narrower action. Paywall templates, Piano ID sign-in and
 * Google Play subscriptions are chained: a template's "buy." event starts a purchase, a missing
 * login runs sign-in first and the purchase resumes when the cached email changes, and a finished
 * purchase is registered with the Piano conversion API, acknowledged and cached. Startup gates for
 * consent, interstitial and push permission are static flags; each callback sets its flag and then
 * calls showGeoWallPrepare, which runs the geo wall experience only once every gate is open.
 */
package com.draberix.stol_mobile.view.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.balysv.materialmenu.MaterialMenuDrawable;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.BuildConfig;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.databinding.ActivityMainNavigationBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.menu.Footer;
import com.draberix.stol_mobile.model.json.menu.More;
import com.draberix.stol_mobile.model.json.menu.Side;
import com.draberix.stol_mobile.model.json.menu.SpecialUserButton;
import com.draberix.stol_mobile.model.json.menu.Sub;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.services.fragmentnavigator.FragmentNavigator;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.CommunityLocationHelper;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.OneSignalUtils;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.utils.StolConstants;
import com.draberix.stol_mobile.utils.StringUtils;
import com.draberix.stol_mobile.view.adapters.MainDrawerMenuAdapter;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;
import com.draberix.stol_mobile.view.fragments.AroundMeFragment;
import com.draberix.stol_mobile.view.fragments.BookmarkCategoryFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.view.fragments.DetailWebFragment;
import com.draberix.stol_mobile.view.fragments.ErrorFragment;
import com.draberix.stol_mobile.view.fragments.HomeFeedFragment;
import com.draberix.stol_mobile.view.fragments.NewstickerFragment;
import com.draberix.stol_mobile.view.fragments.NotificationFragment;
import com.draberix.stol_mobile.view.fragments.OnTourFragment;
import com.draberix.stol_mobile.view.fragments.SearchFragment;
import com.draberix.stol_mobile.view.fragments.SettingsFragment;
import com.draberix.stol_mobile.view.fragments.SingleCategoryFragment;
import com.draberix.stol_mobile.view.fragments.WebFragment;
import com.draberix.stol_mobile.view.video.VideoPlayerActivity;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;
import com.draberix.stol_mobile.viewmodel.ErrorViewModel;
import com.draberix.stol_mobile.viewmodel.MainNavigationViewModel;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.NotificationViewModel;
import com.draberix.stol_mobile.viewmodel.SearchViewModel;
import com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel;
import com.draberix.stol_mobile.viewmodel.category.OnTourViewModel;
import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;
import com.selmemex.ats.LRAtsManager;
import com.selmemex.ats.LRAtsMediationAdapter;
import com.selmemex.ats.LRError;
import com.selmemex.ats.callbacks.LREnvelopeCallback;
import com.selmemex.ats.model.Envelope;
import com.selmemex.ats.model.LRAtsConfiguration;
import com.selmemex.ats.model.LREmailIdentifier;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.user.subscriptions.IPushSubscriptionObserver;
import com.onesignal.user.subscriptions.PushSubscriptionChangedState;
import com.patloew.rxlocation.RxLocation;
import com.sourcepoint.cmplibrary.NativeMessageController;
import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.creation.FactoryKt;
import com.sourcepoint.cmplibrary.creation.SpConfigDataBuilder;
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.MessageLanguage;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.piano.android.composer.Composer;
import io.piano.android.composer.listeners.EventTypeListener;
import io.piano.android.composer.listeners.ShowTemplateListener;
import io.piano.android.composer.model.CustomParameters;
import io.piano.android.composer.model.DisplayMode;
import io.piano.android.composer.model.ExperienceRequest;
import io.piano.android.composer.showtemplate.ComposerJs;
import io.piano.android.composer.showtemplate.ShowTemplateController;
import io.piano.android.composer.showtemplate.ShowTemplateDialogFragment;
import io.piano.android.id.PianoId;
import io.piano.android.id.PianoIdAuthResultContract;
import io.piano.android.id.PianoIdClient;
import io.piano.android.id.PianoIdException;
import io.piano.android.id.models.PianoIdAuthFailureResult;
import io.piano.android.id.models.PianoIdAuthSuccessResult;
import io.piano.android.id.models.PianoIdToken;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.prebid.mobile.ExternalUserId;
import org.prebid.mobile.InterstitialAdUnit;
import org.prebid.mobile.OnCompleteListener;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.TargetingParams;

import timber.log.Timber;

/**
 * The project's base activity is bound to this layout and view model. Implementing
 * HasAndroidInjector lets Dagger inject the fragments hosted here through fragmentInjector.
 */
public class MainNavigationActivity extends AbstractBaseActivity<ActivityMainNavigationBinding, MainNavigationViewModel> implements HasAndroidInjector {

    /**
     * Toolbar states chosen by setToolBarMode. Each value fixes which toolbar views are visible
     * and the navigation icon's shape and colour. It also fixes what a tap on the navigation icon
     * does: STANDARD and AROUND_ME toggle the drawer, while every other value acts as back.
     */
    public enum ToolBarMode {
        STANDARD, SEARCH, POST_SEARCH, DETAILS, SETTINGS, AROUND_ME, NOTIFICATION;

    }

    /**
     * Assigned in setupBindings. onDestroy removes the drawer listener through this field, so
     * setupBindings must have run before the activity is destroyed.
     */
    private DrawerLayout drawerLayout;

    // Listeners
    private final ListenerStackChange listenerStackChange = new ListenerStackChange();
    /**
     * The listeners are created once and kept final, so the exact instances added in setupBindings
     * and onCreate can be removed again in onDestroy.
     */
    private final ListenerDrawer listenerDrawer = new ListenerDrawer();
    /**
     * Registered in onStart and unregistered in onStop. Navigation broadcasts sent while the
     * activity is stopped are not handled by this receiver.
     */
    private final NavigationLocalBroadcastReceiver broadcastLocalNavigation = new NavigationLocalBroadcastReceiver();

    // Menu Section
    private final MenuAccordionSectionListener menuAccordionSectionListener = new MenuAccordionSectionListener();
    /**
     * Passed to MainDrawerMenuAdapter in setupBindings. Each listener reads its menu item from the
     * clicked view's tag under R.id.rv_item_content and hands it to routing.
     */
    private final MenuAccordionSubSectionListener menuAccordionSubSectionListener = new MenuAccordionSubSectionListener();
    private final MenuLeftButtonListener menuLeftButtonListener = new MenuLeftButtonListener();
    private final MenuUserButtonListener menuUserButtonListener = new MenuUserButtonListener();
    private final MenuFooterButtonListener menuFooterButtonLister = new MenuFooterButtonListener();
    /**
     * Built in setupBindings and filled by buildNavigationMenu. It is also re-notified after a
     * successful sign-in and whenever the cached user email changes, so the login row can redraw.
     */
    private MainDrawerMenuAdapter menuAdapter;

    /**
     * Time of the last onPause. checkForReloadHomeFeed compares it with the current time, and the
     * field is set back to null once the home feed has been refreshed.
     */
    private Calendar pauseDate = null;

    // View
    private MaterialMenuDrawable materialMenu;
    /**
     * Mode last passed to setToolBarMode. resetDrawer, onOptionsItemSelected and the
     * navigation-icon click read it to decide whether the drawer may open or the icon acts as
     * back.
     */
    private ToolBarMode toolBarMode = ToolBarMode.STANDARD;

    // Data
    public LatLng lastLocation;
    /**
     * Epoch milliseconds of the last stored fix, or 0 before any fix. onResume refreshes the
     * location when lastLocation is null or this time is more than 10 minutes old.
     */
    private long lastLocationTime = 0l;
    /**
     * Created in onCreate with a 10 second default timeout. waitLocationAndShow uses it to wait
     * for a fresh high-accuracy fix.
     */
    private RxLocation rxLocation;
    /**
     * Built at field initialisation with this activity, so permission requests from routing run
     * through the same instance.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);

    // Injection
    @Inject
    MainNavigationViewModel viewModel;
    /**
     * Returned by androidInjector so Dagger can inject the fragments that this activity hosts.
     */
    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    /**
     * Records which flow launched the latest Piano ID sign-in. The auth callback reloads the
     * paywall template only when this equals PIANO_ID_TEMPLATE_REQUEST_CODE. It is -1 until any
     * sign-in has been launched.
     */
    private int signInRequestCode = -1;
    /**
     * Only used as markers stored in signInRequestCode. The sign-in itself runs through the
     * authResult launcher, not through startActivityForResult request codes.
     */
    private static int PIANO_ID_REQUEST_CODE = 999;
    private static int PIANO_ID_TEMPLATE_REQUEST_CODE = 998;
    /**
     * Around-me radius in kilometres. The radius dialog sets it, routing reads it, and
     * setupBindings resets it to 10 and labels it "10km".
     */
    public int selectedRadius = 10;

    /**
     * Number of times onCreate has run, persisted in shared preferences. showGeoWallPrepare
     * returns early while this is 1 or less, so the first launch never runs the geo wall.
     */
    private int launchCount = 0;

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Dagger calls this when a hosted fragment requests injection.
        return fragmentInjector;
    }

    @Override
    public int getBindingVariable() {
        // data binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public MainNavigationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_navigation;
    }

    /**
     * One filter shared by every instance. Each of its fifteen actions has a matching branch in
     * NavigationLocalBroadcastReceiver.onReceive, so an action added here also needs a branch
     * there.
     */
    private static final IntentFilter INTENT_FILTER_LOCAL_NAVIGATION = new IntentFilter();
    static {
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_NAVIGATION_WEB");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_NAVIGATION_TRY_FACEBOOK");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_EMAIL");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_RELOAD_FROM_ERROR");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_ON_TOUR");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_ALL_VIDEOS");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_CATEGORY");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_SPECIALPAGE");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_GALLERY");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_SINGLE_IMAGE");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_VIDEO");
        INTENT_FILTER_LOCAL_NAVIGATION.addAction("com.draberix.stol.ACTION_OPEN_TAG");
    }

    /**
     * Serves both as the back-stack entry name for popBackStack and as the fragment tag for
     * findFragmentByTag. The home entry must carry this string in both roles for the pops and
     * lookups below to find it. showError also uses it as the fallback tag.
     */
    public static final String HomeFeedFragmentTag = "HomeFeedFragment";

    /**
     * Runs after every back-stack change. It tells the navigator which fragment is now on top and
     * picks the toolbar mode that fits that fragment's class.
     */
    private class ListenerStackChange implements FragmentManager.OnBackStackChangedListener {

        @Override
        public void onBackStackChanged() {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            // With an empty stack there is no entry to inspect, so the final else applies
            // STANDARD.
            final int stackCount = fragmentManager.getBackStackEntryCount();
            if (stackCount > 0) {
                FragmentManager.BackStackEntry topStackEntry = fragmentManager.getBackStackEntryAt(stackCount - 1);
                // The top entry's name is used as a fragment tag. This works only because entries
                // are named with the same tag as their fragment.
                final Fragment topFragment = fragmentManager.findFragmentByTag(topStackEntry.getName());
                if (topFragment instanceof AbstractBaseFragment) {
                    // The current fragment must be updated before setToolBarMode. DETAILS mode
                    // reads actualFragment to decide whether the bookmark and share icons appear,
                    // and would otherwise see the previous screen.
                    viewModel.getFragmentNavigator().setActualFragment((AbstractBaseFragment) topFragment);
                    if (topFragment instanceof HomeFeedFragment) {
                        setToolBarMode(ToolBarMode.STANDARD);
                    } else if (topFragment instanceof NewstickerFragment) {
                        setToolBarMode(ToolBarMode.DETAILS);
                    } else if (topFragment instanceof DetailWebFragment) {
                        setToolBarMode(ToolBarMode.DETAILS);
                    } else if (topFragment instanceof SettingsFragment) {
                        setToolBarMode(ToolBarMode.SETTINGS);
                    } else if (topFragment instanceof WebFragment) {
                        setToolBarMode(ToolBarMode.DETAILS);
                    } else if (topFragment instanceof CategoryFragment) {
                        setToolBarMode(ToolBarMode.STANDARD);
                    } else if (topFragment instanceof SingleCategoryFragment) {
                        setToolBarMode(ToolBarMode.STANDARD);
                    } else if (topFragment instanceof AroundMeFragment) {
                        setToolBarMode(ToolBarMode.AROUND_ME);
                    } else if (topFragment instanceof SearchFragment) {
                        // doSearch writes the submitted query into the subtitle, and the
                        // non-search modes clear it. An empty subtitle means no search has been
                        // made yet, so the input field is shown and focused; a non-empty one means
                        // results are on screen.
                        if (TextUtils.isEmpty(getViewDataBinding().tvSearchSubtitle.getText())) {
                            setToolBarMode(ToolBarMode.SEARCH);
                            setFocusOnSearch();
                        } else {
                            setToolBarMode(ToolBarMode.POST_SEARCH);
                        }
                    } else if (topFragment instanceof NotificationFragment) {
                        setToolBarMode(ToolBarMode.NOTIFICATION);
                        setNotifyIconOnOff(false);
                    } else if (topFragment instanceof OnTourFragment) {
                        setToolBarMode(ToolBarMode.STANDARD);
                    } else {
                        // Any fragment type not listed above, for example an error or bookmark
                        // screen, falls back to STANDARD.
                        setToolBarMode(ToolBarMode.STANDARD);
                    }
                } else {
                    setToolBarMode(ToolBarMode.STANDARD);
                }
            } else {
                // An empty back stack means no hosted screen is recorded, so the default toolbar
                // is restored.
                setToolBarMode(ToolBarMode.STANDARD);
            }
        }

    }

    /**
     * Keeps the burger and X icon in step with the drawer. It tracks a menu screen view when the
     * drawer opens and re-tracks the visible fragment when it closes.
     */
    private class ListenerDrawer implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerOpened(View drawerView) {
            materialMenu.animateIconState(MaterialMenuDrawable.IconState.X);
            AnalyticsUtils.trackScreen(MainNavigationActivity.this, "/menu", "MenuDrawer");
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // resetDrawer and onBackPressed may already have animated the icon to BURGER before
            // the close finishes. Animating only from X avoids restarting that animation.
            if (materialMenu.getIconState() == MaterialMenuDrawable.IconState.X) {
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
            }
            // Closing the menu reports the underlying screen again, so analytics counts the return
            // to it. Without a known current fragment, only a log line is written.
            if (viewModel.getFragmentNavigator().actualFragment() != null && viewModel.getFragmentNavigator().actualFragment() instanceof AbstractBaseFragment) {
                viewModel.getFragmentNavigator().actualFragment().trackView();
            } else {
                Log.v("appdevAnalytics", "ERROR trackView fragmnet unknwon (!= AbstractBaseFragment), do not track view (" + this.getClass().getSimpleName() + ")");
            }

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

    }

    /**
     * Dispatches on the intent action. Each branch reads its extras and opens a fragment, starts
     * an activity or re-broadcasts. Because LocalBroadcastManager delivers on the main thread,
     * fragment transactions here run on the UI thread.
     */
    private class NavigationLocalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This action routes any URL. Relative paths are joined to a base URL, hosts on the
            // app's own domain map to in-app screens by path, and anything else is re-broadcast as
            // an external-web action.
            if (intent.getAction().equals("com.draberix.stol.ACTION_NAVIGATION_WEB")) {
                String urlBase = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                String urlContent = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                // An empty or missing base falls back to IApiService.actualBaseUrl(), which also
                // covers onPostCreate passing an empty base.
                if (TextUtils.isEmpty(urlBase)) {
                    urlBase = IApiService.actualBaseUrl();
                }
                // With no content URL, or with no base even after the fallback, nothing is routed.
                if (!TextUtils.isEmpty(urlBase) && !TextUtils.isEmpty(urlContent)) {
                    // Relative content is appended to the base without adding a separator. For
                    // example, base "B" with content "/artikel/x" becomes "B/artikel/x", while
                    // absolute http and https URLs pass through unchanged.
                    if (!urlContent.startsWith("http://") && !urlContent.startsWith("https://")) {
                        urlContent = String.format("%1$s%2$s", urlBase, urlContent);
                    }
                    try {
                        URI uri = new URI(urlContent);
                        String domain = uri.getHost();
                        String path = uri.getPath();
                        // Only hosts ending in "portal.example" are routed inside the app. Every
                        // other host is re-broadcast as an external web action. uri.getHost() is
                        // null for URLs without a host, and that would throw here.
                        if (domain.endsWith("portal.example")) {
                            // The checks run in this order and the first match wins. A "/p/" page
                            // opens in the detail view even if it also looks like an article, and
                            // an article URL opens as an article even when its path starts with
                            // "/rubrik/".
                            if (path.startsWith("/p/")) {
                                // externe Seiten
                                showDetailWebFragment(urlContent);
                            } else if (MainUtils.isUrlArticle(urlContent)) {
                                // Artikel
                                ArticlePreviewItem previewItem = null;
                                // The instanceof check guards the cast. A missing extra, or one of
                                // another type, leaves previewItem null, and showDetailWebFragment
                                // then passes the URL string as the fragment's parameter instead.
                                if (intent.getSerializableExtra("com.draberix.stol.DATA.ARTICLE_CONTENT") instanceof ArticlePreviewItem) {
                                    previewItem = (ArticlePreviewItem)intent.getSerializableExtra("com.draberix.stol.DATA.ARTICLE_CONTENT");
                                }
                                showDetailWebFragment(urlContent, previewItem);
                            } else if (MainUtils.isUrlReactWebView(urlContent)) {
                                //Use react view
                                showDetailWebFragment(urlContent);
                            } else if (path.startsWith("/rubrik/")) {
                                // Tag
                                Intent i = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                                // The path travels as URL_BASE in a new ACTION_OPEN_TAG broadcast.
                                // A later onReceive call handles it by opening a
                                // SingleCategoryFragment, with the literal "..." as the category
                                // name. The five branches below follow the same pattern.
                                i.putExtra("com.draberix.stol.DATA.URL_BASE", path);
                                i.putExtra("com.draberix.stol.DATA.URL_CONTENT", "...");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                            } else if (path.startsWith("/bezirke/")) {
                                // District
                                Intent i = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                                i.putExtra("com.draberix.stol.DATA.URL_BASE", path);
                                i.putExtra("com.draberix.stol.DATA.URL_CONTENT", "...");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                            } else if (path.equals("/ontours")) {
                                // Ontours
                                Intent i = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                                i.putExtra("com.draberix.stol.DATA.URL_BASE", path);
                                i.putExtra("com.draberix.stol.DATA.URL_CONTENT", "...");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                            } else if (path.equals("/videos")) {
                                // Videos
                                Intent i = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                                i.putExtra("com.draberix.stol.DATA.URL_BASE", path);
                                i.putExtra("com.draberix.stol.DATA.URL_CONTENT", "...");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                            } else  if (path.startsWith("/tag/")) {
                                // Tag oder Special
                                Intent i = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                                i.putExtra("com.draberix.stol.DATA.URL_BASE", path);
                                i.putExtra("com.draberix.stol.DATA.URL_CONTENT", "...");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                            } else  if (path.startsWith("/spezial/")) {
                                // Tag oder Special
                                Intent i = new Intent("com.draberix.stol.ACTION_OPEN_TAG");
                                i.putExtra("com.draberix.stol.DATA.URL_BASE", path);
                                i.putExtra("com.draberix.stol.DATA.URL_CONTENT", "...");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                            } else {
                                // externe Seiten
                                Intent i = new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
                                i.putExtra("com.draberix.stol.DATA.URL_BASE", urlContent);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                            }
                        } else {
                            // externe Seiten
                            Intent i = new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
                            i.putExtra("com.draberix.stol.DATA.URL_BASE", urlContent);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                        }
                    } catch (URISyntaxException e) {
                        // A malformed URL is only logged, and nothing is shown to the user.
                        e.printStackTrace();
                    }
                }
            } else if (intent.getAction().equals("com.draberix.stol.ACTION_NAVIGATION_TRY_FACEBOOK")) {
                // The page URL arrives in URL_BASE and the page id in URL_CONTENT. showFacebook
                // chooses between them depending on the installed app.
                String pageUrl = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                String pageID = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                showFacebook(pageUrl, pageID);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_GALLERY")) {
                String urlBase = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                String urlContent = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                showGallery(urlBase, urlContent);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO")) {
                String urlContent = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                showYoutubeVideo(urlContent);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO")) {
                String urlContent = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                showVimeoVideo(urlContent);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_SINGLE_IMAGE")) {
                String url = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                String description = intent.getStringExtra("com.draberix.stol.DATA_COPYRIGHT");
                showSingleImage(url, description);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_VIDEO")) {
                String urlContent = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                String referer = intent.getStringExtra("com.draberix.stol.DATA.URL_REFERER");
                // A missing extra defaults to false, so the video plays without ads unless the
                // sender sets the flag.
                Boolean adsEnabled = intent.getBooleanExtra("com.draberix.stol.DATA_VIDEO_ADS", false);
                showVideo(urlContent, adsEnabled, referer);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_EMAIL")) {
                String email = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                String name = intent.getStringExtra("com.draberix.stol.DATA.EMAIL_SUBJECT");
                // The mail chooser opens only when an address is given. The subject may be null
                // and the body starts empty.
                if (!TextUtils.isEmpty(email)) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that handle email.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.settings_contacts_email_activity_title)));
                }

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB")) {
                String url = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                showExternalWeb(url);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_ON_TOUR")) {
                // On Tour always opens the fixed "/rubrik/ontour" route. The broadcast carries no
                // extras for this action.
                showOnTourFragment("/rubrik/ontour");

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_ALL_VIDEOS")) {
                // Opens the media category with the "darkula" theme, empty name and empty id. This
                // matches the VIDEOS_FRAGMENT route, except that the route there comes from the
                // menu item.
                showCategoryFragment("", "", "/rubrik/media", "darkula");

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_CATEGORY")) {
                String appUrl = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                String categoryName = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                // Categories opened by broadcast use the "standard" theme and an empty category
                // id.
                showCategoryFragment(categoryName, "", appUrl, "standard");

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_SPECIALPAGE")) {
                String appUrl = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                String categoryName = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                // Special pages and tags are handled the same way: a SingleCategoryFragment with
                // no preview item.
                showSingleCategoryFragment(categoryName, null, appUrl);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_OPEN_TAG")) {
                String appUrl = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
                String categoryName = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
                showSingleCategoryFragment(categoryName, null, appUrl);

            } else if (intent.getAction().equals("com.draberix.stol.ACTION_RELOAD_FROM_ERROR") && viewModel.isNetworkConnected()) {
                // The error screen sends the tag of the screen it replaced, and this branch
                // rebuilds that screen. The whole branch is skipped while the network is down, so
                // the error screen stays in place.
                String prevFragmentTag = intent.getStringExtra("com.draberix.stol.DATA_PREVIOUS_FRAGMENT_TAG");
                Boolean needPermission = intent.getBooleanExtra("com.draberix.stol.DATA_PERMISSION_REQUIRED_TAG", false);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A tag not listed below, such as a bookmark list, leaves the error screen where
                // it is.
                if (prevFragmentTag != null) {
                    if (prevFragmentTag.equals(HomeFeedFragmentTag)) {
                        // Popping back to the home entry with flag 0 keeps the home entry itself.
                        // executePendingTransactions makes the pop finish now, so
                        // findFragmentByTag sees the home fragment instead of the error screen.
                        // The menu and the home feed are then reloaded.
                        fragmentManager.popBackStack(prevFragmentTag, 0);
                        fragmentManager.executePendingTransactions();
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof HomeFeedFragment) {
                            viewModel.refreshMenu();
                            ((HomeFeedFragment) rightFragment).getViewModel().refreshHome(false);
                            if (needPermission) {
                                showPermissionSettingsDialog();
                            }
                        }
                    } else if (prevFragmentTag.equals("CategoryFragment")) {
                        // For the other screens, the parameters of the fragment under the error
                        // screen are read first. Then that entry is popped inclusively, which
                        // removes the error screen too, and a fresh instance is pushed with the
                        // same parameters so it reloads from scratch. The parameters must be read
                        // before popBackStackImmediate destroys the fragment.
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof CategoryFragment) {
                            CategoryViewModel.CategoryViewModelParams params = ((CategoryFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new CategoryFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    } else if (prevFragmentTag.equals("SingleCategoryFragment")) {
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof SingleCategoryFragment) {
                            SingleCategoryViewModel.SingleCategoryViewModelParams params = ((SingleCategoryFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new SingleCategoryFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    } else if (prevFragmentTag.equals("SearchFragment")) {
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof SearchFragment) {
                            SearchViewModel.SearchViewModelParams params = ((SearchFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new SearchFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    } else if (prevFragmentTag.equals("NotificationFragment")) {
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof NotificationFragment) {
                            NotificationViewModel.NotificationViewModelParams params = ((NotificationFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new NotificationFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    } else if (prevFragmentTag.equals("AroundMeFragment")) {
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof AroundMeFragment) {
                            // The around-me screen keeps its parameters in the
                            // SingleCategoryViewModelParams type, the same type that showAroundMe
                            // builds.
                            SingleCategoryViewModel.SingleCategoryViewModelParams params = ((AroundMeFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new AroundMeFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    } else if (prevFragmentTag.equals("WebFragment")) {
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof WebFragment) {
                            // A WebFragment's parameter is either a URL String or a Pair of URL
                            // and LatLng, depending on how showWebFragment created it. It is
                            // therefore carried as Object and passed back unchanged.
                            Object params = ((WebFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new WebFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    } else if (prevFragmentTag.equals("DetailWebFragment")) {
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof DetailWebFragment) {
                            // A DetailWebFragment's parameter is either an ArticlePreviewItem or
                            // the URL String, the same choice that showDetailWebFragment makes.
                            Object params = ((DetailWebFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new DetailWebFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    } else if (prevFragmentTag.equals("OnTourFragment")) {
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof OnTourFragment) {
                            OnTourViewModel.ViewModelParams params = ((OnTourFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new OnTourFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    } else if (prevFragmentTag.equals("NewstickerFragment")) {
                        final Fragment rightFragment = fragmentManager.findFragmentByTag(prevFragmentTag);
                        if (rightFragment instanceof NewstickerFragment) {
                            NewstickerViewModel.NewsStickerViewModelParams params = ((NewstickerFragment) rightFragment).getViewModel().params.get();
                            fragmentManager.popBackStackImmediate(prevFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new NewstickerFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, params);
                        }
                    }
                }
            }
        }

    }

    private class MenuAccordionSectionListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The adapter stores the row's menu model under R.id.rv_item_content. The cast here
            // must match the model type of the row this listener is attached to.
            More item = (More) view.getTag(R.id.rv_item_content);
            // The drawer closes before routing, so the new screen is not hidden behind the open
            // menu.
            resetDrawer();
            routing(item);
        }

    }

    private class MenuAccordionSubSectionListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Sub item = (Sub) view.getTag(R.id.rv_item_content);
            resetDrawer();
            routing(item);
        }

    }

    private class MenuLeftButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Side item = (Side) view.getTag(R.id.rv_item_content);
            resetDrawer();
            routing(item);
        }

    }

    private class MenuUserButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            SpecialUserButton item = (SpecialUserButton) view.getTag(R.id.rv_item_content);
            resetDrawer();
            routing(item);
        }

    }

    private class MenuFooterButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Footer item = (Footer) view.getTag(R.id.rv_item_content);
            resetDrawer();
            routing(item);
        }

    }

    /**
     * Created lazily by getGooglePlayBillingClient with purchasesUpdatedListener. Every billing
     * call in this class goes through that getter, so all of them share one client and one
     * listener.
     */
    private BillingClient googlePlayBillingClient;

    /**
     * Starts a subscription purchase. Without an auth token, the product id is stored, the Piano
     * ID sign-in is launched, and the userEmail observer in setupBindings resumes the purchase
     * after login. With a token, the flow connects to billing, looks up the product as a
     * subscription, checks existing subscriptions and launches the billing flow.
     */
    public void startPurchase(String productID) {
        if (!CacheService.getInstance().hasAuthToken()) {
            continuePurchaseProductId = productID;
            signInRequestCode = PIANO_ID_TEMPLATE_REQUEST_CODE;
            authResult.launch(PianoId.signIn());
            AnalyticsUtils.trackEvent(this, "registration_login_displayed", "show form", "Login form");
        } else {
            // Every "stol.plus" in the id becomes "s.plus". For example, "x.stol.plus.jahresabo"
            // becomes "x.s.plus.jahresabo", and ids without that text stay as they are.
            productID = productID.replace("stol.plus", "s.plus");
            // An effectively final copy is needed because the anonymous listeners below capture
            // it.
            String finalProductId = productID;
            // A connection is started on each purchase attempt. Everything after it runs in the
            // setup callback, and a failed setup is only logged.
            getGooglePlayBillingClient().startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        Log.v("playStoreBilling", "onBillingSetupFinished - RESPONSE OK");

                        List<String> skuList = new ArrayList<> ();
                        skuList.add(finalProductId);
                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                        // The lookup uses the subscription type, so a product configured as a
                        // one-time item returns an empty list here.
                        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                        getGooglePlayBillingClient().querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                Log.v("playStoreBilling", "onSkuDetailsResponse");
                                Log.v("playStoreBilling", billingResult.getDebugMessage());
                                Log.v("playStoreBilling", String.valueOf(skuDetailsList));

                                // An empty result means the store does not know this product id.
                                // The error dialog names the id and is posted to the UI thread
                                // from the billing callback.
                                if ((skuDetailsList == null)||(skuDetailsList.size()==0)) {
                                    Log.v("playStoreBilling", "the PlayStore Billing does not contians a valid product sku");
                                    runOnUiThread (new Runnable() {
                                        @Override
                                        public void run() {
                                            new AlertDialog.Builder(MainNavigationActivity.this).setTitle(R.string.error).setMessage(getResources().getString(R.string.error_inapp_generic) + " (SKU Missing: " + finalProductId + ")").setPositiveButton(getResources().getString(R.string.generic_ok), null).show();
                                        }
                                    });
                                    return;
                                }

                                // Only one id was requested, so the first entry is the product to
                                // buy.
                                SkuDetails skuDetails = skuDetailsList.get(0);

                                getGooglePlayBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                                .setProductType(BillingClient.SkuType.SUBS)
                                                .build(),
                                        new PurchasesResponseListener() {
                                            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesResult) {
                                                Log.v("playStoreBilling", "purchasesResult does not contains a subscription - so create a new one....");
                                                BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetails);

                                                // When subscriptions already exist, the loop keeps
                                                // the last one whose first product id differs from
                                                // the one being bought. For example, holding "a"
                                                // while buying "b" replaces "a" with time proration.
                                                // When the only existing subscription is the same
                                                // product, no update parameters are set.
                                                if ((purchasesResult!=null)&&(purchasesResult.size()>0)){
                                                    Purchase otherPurchase = null;
                                                    for(Purchase currentPurchase:purchasesResult) {
                                                        if (!currentPurchase.getSkus().get(0).equals(skuDetails.getSku())) {
                                                            Log.v("playStoreBilling", "sku " + currentPurchase.getSkus().get(0) + "!=" + skuDetails.getSku());
                                                            otherPurchase = currentPurchase;
                                                        }
                                                    }
                                                    // The old purchase token tells the store which
                                                    // subscription to replace.
                                                    if (otherPurchase != null) {
                                                        Log.v("playStoreBilling","we pass the otherPurchase " + otherPurchase.getSkus().get(0) + " for upgrade / downgrade");
                                                        flowParams.setSubscriptionUpdateParams (
                                                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                                                        // Replace the current subscription with the new subscription subscribed to.
                                                                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                                                                        // The token of the subscription that gets replaced.
                                                                        .setOldPurchaseToken(otherPurchase.getPurchaseToken())
                                                                        .build()
                                                        );
                                                    } else {
                                                        Log.v("playStoreBilling", "we do not have another purchase, so we also do not pass the otherSKU");
                                                    }
                                                }
                                                BillingFlowParams payParams = flowParams.build();
                                                // The response code only reports whether the flow
                                                // launched. The purchase result arrives later in
                                                // purchasesUpdatedListener.
                                                int responseCode = getGooglePlayBillingClient().launchBillingFlow(MainNavigationActivity.this, payParams).getResponseCode();
                                                Log.v("playStoreBilling", "responseCode = " + responseCode);
                                            }
                                        }
                                );
                            }
                        });

                    } else {
                        Log.v("playStoreBilling", "onBillingSetupFinished - RESPONSE Code = " + billingResult.getResponseCode());
                    }
                }
                @Override
                public void onBillingServiceDisconnected() {
                    Log.v("playStoreBilling", "onBillingServiceDisconnected");
                }
            });
        }
    }

    /**
     * Handles one purchase, and only when it is in the PURCHASED state; pending purchases do
     * nothing here. The purchase is registered with the Piano conversion API off the main thread.
     * On completion it is acknowledged if needed, the paywall dialog is closed, and the
     * subscription flag and type are cached. initialPurchase is only logged.
     */
    private void handlePurchase(Purchase purchase, Boolean initialPurchase) {
        Log.v("playStoreBilling","handlePurchase - initialPurchase = " + initialPurchase);
        Log.v("playStoreBilling","handlePurchase - first Purchase orderID = " + purchase.getOrderId());
        Log.v("playStoreBilling","handlePurchase - first Purchase purchaseState = " + purchase.getPurchaseState());

        // Purchase retrieved from BillingClient#queryPurchases or the PurchasesUpdatedListener.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // If building the JSON fails, the empty string is sent as the fields value.
            String fields = "";

            JSONObject jsonObjectParams = new JSONObject();
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(purchase.getOrderId());
            try {
                jsonObjectParams.put("INAPP_PURCHASE_DATA", purchase.getOriginalJson());
                jsonObjectParams.put("INAPP_DATA_SIGNATURE", purchase.getSignature());
                fields = jsonObjectParams.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The purchase's first product id selects the Piano resource id below.
            String stolPlusNativeToken = purchase.getSkus().get(0);

            // set the offer / resource id, based on the PlayStore ProductID
            String resource_id = "TMJVJPSORKXE";
            if (stolPlusNativeToken.contains("plus.premium")) {
                resource_id = "TMRZNV90Z8XT";
            } else if (stolPlusNativeToken.contains("plus.jahresabo")) {
                resource_id = "TMO8WAUHNI0G";
            } else if (stolPlusNativeToken.contains("plus.sommerspecial")) {
                resource_id = "TMBXKHVP75AI";
            } else if (stolPlusNativeToken.contains("plus.sonderangebot")) {
                resource_id = "TM1C06XCL8SX";
            } else if (stolPlusNativeToken.contains("plus.aktionsangebot")) {
                resource_id = "TMJX2EMYQS4N";
            }

            // The reference URL is the article currently open in the detail view. Otherwise it is
            // the URL stored by the template's buy event, and otherwise it stays null.
            AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
            String referenceUrl = null;
            if (abstractBaseFragment instanceof DetailWebFragment) {
                DetailWebFragment detailWebFragment = (DetailWebFragment) abstractBaseFragment;
                referenceUrl = detailWebFragment.getCurrentUrl();
            } else {
                if (purchaseReferenceUrl != null) {
                    referenceUrl = purchaseReferenceUrl;
                }
            }

            Log.v("playStoreBilling", "handlePurchase - referenceUrl = " + referenceUrl);

            String finalFields = fields;
            String finalResource_id = resource_id;
            String finalReferenceUrl = referenceUrl;
            // The access token is read once, on the calling thread, before the request is
            // deferred.
            String secretKey = CacheService.getInstance().getAuthTokenAccess();
            // defer makes the blocking API call run only at subscription, on the io scheduler, not
            // while the observable is being built on the caller's thread.
            Observable<String > pianoExternalTermSubject = Observable.defer(new Callable<ObservableSource<? extends String>>() {
                @Override
                public ObservableSource<? extends String> call() throws Exception {
                    String response = StolApp.getApp().getPianoClient().getStolConversionExternalApi().externalVerifiedCreate(StolApp.getApp().getPianoClient().getAid(), purchase.getSkus().get(0), finalResource_id, finalFields, secretKey, null, null, finalReferenceUrl);
                    return Observable.just(response);
                }
            });

            // Each path out of the subscription, onError or onComplete, calls hideLoading to match
            // this call.
            showLoading();
            addCompositeDisposable(pianoExternalTermSubject.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(@NonNull String termConversionResponse) {
                            Log.v("playStoreBilling", "pianoExternalTermSubject onNext termConversionResponse = " + termConversionResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // On failure, the purchase is not acknowledged and no subscription
                            // flag is cached; only an error dialog is shown.
                            hideLoading();
                            Log.v("playStoreBilling", "pianoExternalTermSubject onError = " + e.getMessage());
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    new AlertDialog.Builder(MainNavigationActivity.this).setTitle(R.string.error).setMessage(getResources().getString(R.string.error_inapp_generic) + " (" + e.getLocalizedMessage() + ")").setPositiveButton(getResources().getString(R.string.generic_ok), null).show();
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                            Log.v("playStoreBilling", "pianoExternalTermSubject onComplete");
                            // Acknowledgement happens only after the server has registered the
                            // purchase. Play Billing expects new purchases to be acknowledged, and
                            // an already acknowledged one needs no second call.
                            if (purchase.isAcknowledged()) {
                                Log.v("playStoreBilling", "purchase isAcknowledged() = true");
                            } else {
                                Log.v("playStoreBilling", "purchase isAcknowledged() = false");
                                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();

                                getGooglePlayBillingClient().acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                        Log.v("playStoreBilling", "acknowledgePurchase onAcknowledgePurchaseResponse getDebugMessage = " + billingResult.getDebugMessage());
                                        Log.v("playStoreBilling", "acknowledgePurchase onAcknowledgePurchaseResponse getResponseCode = " + billingResult.getResponseCode());
                                    }
                                });
                            }

                            // The stored URL is cleared so that a later purchase does not reuse
                            // this page as its reference.
                            purchaseReferenceUrl = null;
                            pianoHideShowTemplateDialogFramgent();
                            CacheService.getInstance().setUserHasSubscription(true);
                            // Ids containing "plus.premium" are cached as "premium" and all others
                            // as "default". initInterstitialAd later sends this value as the
                            // "splus" targeting value.
                            if (purchase.getSkus().get(0).contains("plus.premium")) {
                                CacheService.getInstance().setPlusSubscriptionType("premium");
                            } else {
                                CacheService.getInstance().setPlusSubscriptionType("default");
                            }
                        }

                    })
            );
        }
    }


    private void pianoHideShowTemplateDialogFramgent() {
        // Looks up the Piano template dialog by its fragment tag. Nothing happens when it is not
        // shown.
        final ShowTemplateDialogFragment currentDialog = (ShowTemplateDialogFragment) getSupportFragmentManager().findFragmentByTag("ShowTemplateDialogFragment");
        if (currentDialog != null) {
            if (currentDialog.getDialog() != null) {
                currentDialog.getDialog().cancel();
                // The controller is cleared only when a dialog was actually cancelled.
                pianoShowTemplateController = null;
            }
        }
    }

    /**
     * Billing results for flows launched by startPurchase. OK with purchases handles the first
     * purchase. ITEM_ALREADY_OWNED asks the store for current subscriptions and handles the last
     * one. Cancel and other codes are only logged.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            Log.v("playStoreBilling", "onPurchaseUpdated - responseCode = " + billingResult.getDebugMessage() + " - " + billingResult.getResponseCode());

            // An OK result with a null list is treated like the other codes and only logged.
            if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) && (purchases != null)) {
                Log.v("playStoreBilling", "onPurchaseUpdated - responseOK, purchases = " + purchases.size());
                for (Purchase purchase : purchases) {
                    Log.v("playStoreBilling", "onPurchaseUpdated - responseOK, purchase, orderId = " + purchase.getOrderId());
                    Log.v("playStoreBilling", purchase.getOriginalJson());
                }

                // Every purchase is logged, but only the first one in the list is handled.
                handlePurchase(purchases.get(0), true);

            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

                Log.v("playStoreBilling", "onPurchaseUpdated - ITEM_ALREADY_OWNED");
                Log.v("playStoreBilling", "onPurchaseUpdated - getDebugMessage() " + billingResult.getDebugMessage());

                if (purchases != null) {
                    Log.v("playStoreBilling", "onPurchaseUpdated - ITEM_ALREADY_OWNED purchases != null");
                } else {
                    Log.v("playStoreBilling", "onPurchaseUpdated - ITEM_ALREADY_OWNED purchases == null");
                }

                // The owned item is not included in this callback, so the subscriptions are
                // queried again to find it.
                getGooglePlayBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        Log.v("playStoreBilling", "ITEM_ALREADY_OWNED - queryPurchases() " + billingResult.getDebugMessage());
                        Log.v("playStoreBilling", "ITEM_ALREADY_OWNED - queryPurchases() responseCode = " + billingResult.getResponseCode());
                        Log.v("playStoreBilling", "ITEM_ALREADY_OWNED - queryPurchases() size = " + list.size());
                        Log.v("playStoreBilling", "ITEM_ALREADY_OWNED - queryPurchases() purchaseListString = " + list.toString());

                        if (list.isEmpty()) {
                            return;
                        }
                        // The last entry of the query result is handled. An empty list returns
                        // without any change.
                        handlePurchase(list.get(list.size()-1), false);
                    }
                });
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.v("playStoreBilling", "onPurchaseUpdated - USER_CANCELED");
            } else {
                Log.v("playStoreBilling", "onPurchaseUpdated - handle any other error Code");
            }
        }
    };

    private BillingClient getGooglePlayBillingClient() {
        // Built on first use with enablePendingPurchases, which the billing library requires
        // before build. Later calls return the same client.
        if (googlePlayBillingClient == null) {
            googlePlayBillingClient = BillingClient.newBuilder(this)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }
        return googlePlayBillingClient;
    }

    private static void fixMinDrawerMargin(final DrawerLayout layout) {
        try {
            // Reflection sets DrawerLayout's private minimum drawer margin to 0 so the drawer can
            // span the full width. If the field is missing or cannot be set, the exception is
            // logged and the default margin stays.
            final Field minDrawerMarginField = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            minDrawerMarginField.setAccessible(true);
            minDrawerMarginField.set(layout, 0);
            layout.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the user to grant location in the app's system settings. Outside taps cannot dismiss
     * the dialog. The positive button opens the app details screen, and the negative button only
     * closes the dialog.
     */
    public void showPermissionSettingsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.ios_enable_localization_text))
            .setTitle(getResources().getString(R.string.ios_enable_localization_title))
            .setCancelable(false)
            .setPositiveButton(getResources().getString(R.string.ios_enable_localization_button), (dialog, id) -> {
                final Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                final Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.cancel();
            })
            .setNegativeButton(getResources().getString(R.string.generic_no), (dialog, id) -> dialog.cancel());
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The home feed reloads itself after a long pause, but only while it is the current screen.
     * The whole-minute count must exceed 20.
     */
    public void checkForReloadHomeFeed() {
        if (pauseDate != null && viewModel.getFragmentNavigator().actualFragment() != null && viewModel.getFragmentNavigator().actualFragment() instanceof HomeFeedFragment) {
            // Integer division truncates. For example, a pause of 1260 s gives 21 minutes and
            // triggers a reload, while 1200 s gives 20 minutes and does not.
            final int diffInSeconds = (int) ((Calendar.getInstance().getTimeInMillis() - pauseDate.getTimeInMillis()) / 1000);
            if (diffInSeconds / 60 > 20) {
                final HomeFeedFragment homeFeedFragment = (HomeFeedFragment) viewModel.getFragmentNavigator().actualFragment();
                if (homeFeedFragment != null && homeFeedFragment.getViewModel() != null) {
                    homeFeedFragment.getViewModel().refreshHome(true);
                    // pauseDate is cleared only after a refresh has been requested, so a missing
                    // home view model leaves it set for the next check.
                    pauseDate = null;
                }
            }
        }
    }

    public void resetPauseDate() {
        pauseDate = null;
    }

    public void setPauseDate() {
        // Called from onPause. The timestamp feeds checkForReloadHomeFeed on the next resume or
        // home navigation.
        pauseDate = Calendar.getInstance();
    }

    /**
     * Tries to open the URL in the Chrome package first. If that activity is not found, the
     * package restriction is dropped and the system picks a handler.
     */
    public void openinChrome(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        // ActivityNotFoundException is the signal that the Chrome package is not installed.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    public void setMainLogo() {
        try {
            // A cached logo file path replaces the toolbar logo. Without one, the bundled logo is
            // set. Any exception, such as a missing view, is only logged.
            String logoFilePath = CacheService.getInstance().getAppLogoFile();
            if (logoFilePath != null) {
                // set custom logo
                Log.v("app_logo", "set custom-logo with path = " + logoFilePath);
                ImageView logo = findViewById(R.id.img_toolbar_logo);
                Bitmap logoBitmap = BitmapFactory.decodeFile(logoFilePath);
                logo.setImageBitmap(logoBitmap);
                Log.v("app_logo", "set custom-logo with path done = " + logoFilePath);
            } else {
                // show the default logo
                ImageView logo = findViewById(R.id.img_toolbar_logo);
                logo.setImageResource(R.drawable.ic_stol_logo);
                Log.v("app_logo", "no custom logo set - ignore it");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("app_logo", "error when setting custom logo at path");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLogo();

        // The launch counter is read, incremented and stored. commit writes it synchronously, so
        // the new value is on disk before the rest of startup runs.
        launchCount = CacheService.getInstance().getSharedPreferences().getInt("launchCount", 0);
        launchCount = launchCount + 1;
        CacheService.getInstance().getSharedPreferences().edit().putInt("launchCount", launchCount).commit();



        // Surveillance on backstack
        getSupportFragmentManager().addOnBackStackChangedListener(listenerStackChange);

        // Set status bar
        setStatusBarColor();

        // write GPS AuthStatus
        try {

            // The initial "unknown" is overwritten in both branches, so the analytics user
            // property is always sent. "authorized" needs fine location; otherwise a stored
            // gps_deny preference gives "permission_rejected", and its absence gives "not_used".
            String gpsState = "unknown";

            int permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                gpsState = "authorized";
            } else {
                gpsState = "not_used";
                boolean ios_gps_denied = PreferenceManager.getDefaultSharedPreferences(this).getBoolean ("gps_deny", false);
                if (ios_gps_denied) {
                    gpsState = "permission_rejected";
                }
            }
            if (!gpsState.equals("unknown")) {
                Log.v("appdevGPS", "GPS STATE:: " + gpsState);
                AnalyticsUtils.trackUserProperty (getApplicationContext(), "gps", gpsState);
            }
            // The same state becomes a OneSignal user tag. Any exception from this block is logged
            // and startup continues.
            OneSignal.getUser().addTag("gps", gpsState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The home feed is the first screen. onBackPressed finishes the activity when only one
        // back-stack entry remains, so this entry is the bottom of the app's stack.
        viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new HomeFeedFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true);

        // Whenever the push subscription changes, its current id and token are read and stored
        // through the view model.
        OneSignal.getUser().getPushSubscription().addObserver(new IPushSubscriptionObserver() {
            @Override
            public void onPushSubscriptionChange(@NonNull PushSubscriptionChangedState pushSubscriptionChangedState) {
                Log.v("onesignal", "onOsSubscriptionChanged, from=" + pushSubscriptionChangedState.getPrevious().toString() + ", to=" + pushSubscriptionChangedState.getCurrent().toString());
                String pushSubscriptionId = OneSignal.getUser().getPushSubscription().getId();
                String pushToken = OneSignal.getUser().getPushSubscription().getToken();
                if (getViewModel() != null) {
                    getViewModel().savePushData(pushSubscriptionId, pushToken);
                }
            }
        });

        // Geolocation
        rxLocation = new RxLocation(this);
        // Location requests without their own timeout fail after 10 seconds.
        rxLocation.setDefaultTimeout(10, TimeUnit.SECONDS);

        // The consent library is built from cmpConfig, a field already set at construction.
        // onResume calls loadMessage and onDestroy disposes it, so it must exist before the first
        // resume.
        spConsentLib = FactoryKt.makeConsentLib(cmpConfig, this, new CmpLocalClient());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records when the app went to the background, for the home-feed reload check.
        setPauseDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stale-home check runs before the consent message and location refresh.
        checkForReloadHomeFeed();

        // start consent Lib
        Log.v("sourcepoint", "loadMessage - onResume");
        // The consent message is requested on every resume, with the device's unique identifier.
        spConsentLib.loadMessage(CacheService.getInstance().getUniqueDeviceIdentifier());

        // refresh lastLocation if it is missing or older than 10 minutes
        long timeDiffMs = System.currentTimeMillis() - lastLocationTime;
        // Whole minutes since the last fix. For example, a fix 12 minutes old triggers a refresh,
        // while one exactly 10 minutes old does not.
        long timeDiffMinutes = timeDiffMs / 1000 / 60;
        Log.v("getLastKnownLocation", "getLastKnownLocation - timeDiffMinutes: " + timeDiffMinutes + ", lastLocation: " + (lastLocation != null ? lastLocation.toString() : "null"));
        // A missing location always triggers a refresh, whatever the age.
        if ((lastLocation==null)||(timeDiffMinutes > 10)) {
            getLastKnownLocation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered here so that navigation broadcasts are handled only while the
        // activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastLocalNavigation, INTENT_FILTER_LOCAL_NAVIGATION);
    }

    @Override
    public void onStop() {
        // The receiver is unregistered before super.onStop, mirroring the registration in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastLocalNavigation);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The listeners added in onCreate and setupBindings are removed so the fragment manager
        // and drawer no longer hold this activity.
        getSupportFragmentManager().removeOnBackStackChangedListener(listenerStackChange);
        drawerLayout.removeDrawerListener(listenerDrawer);
        super.onDestroy();

        // The consent library is released after super.onDestroy, at the end of the activity's
        // life.
        spConsentLib.dispose();
    }

    public void setFocusOnSearch() {
        EditText editText = getViewDataBinding().tvSearch;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a non-forced request when the search field takes
        // focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    public void clearFocusOnSearch() {
        getViewDataBinding().tvSearch.clearFocus();
        // Clears the search field's focus and hides the keyboard. onBackPressed calls this before
        // every back action.
        hideKeyboard();
    }

    private void resetDrawer() {
        // The drawer is reachable only in STANDARD and AROUND_ME modes. In those modes an open
        // drawer is closed and the icon returns to the burger in its standard colour.
        if (toolBarMode == ToolBarMode.STANDARD || toolBarMode == ToolBarMode.AROUND_ME) {
            if (getViewDataBinding().drawerLayout.isDrawerOpen(Gravity.START)) {
                materialMenu.setColor(getColorFromResources(R.color.navbarIconForeground));
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                getViewDataBinding().drawerLayout.closeDrawer(Gravity.START);
            }
        }
    }

    public void overrideToolBarModeSharing(boolean show) {
        // Only the detail web screen owns the share icon, so calls made while another screen is
        // current change nothing.
        final AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        if (abstractBaseFragment instanceof DetailWebFragment) {
            getViewDataBinding().imgToolbarShare.setVisibility(show? View.VISIBLE: View.GONE);
        }
    }

    private void setToolBarMode(ToolBarMode toolBarMode) {
        // The mode is stored first because the navigation click and resetDrawer read toolBarMode,
        // and DETAILS reads the current fragment.
        this.toolBarMode = toolBarMode;

        ImageView imgLogo = getViewDataBinding().imgToolbarLogo;
        ImageView imgSearch = getViewDataBinding().imgToolbarSearch;
        ImageView imgToolbarShare = getViewDataBinding().imgToolbarShare;
        ImageView imgNewsticker = getViewDataBinding().imgNewsticker;
        ImageView imgStolPlus = getViewDataBinding().imgStolPlus;
        ImageView imgBookmark = getViewDataBinding().imgBookmark;
        TextView tvAroundme = getViewDataBinding().tvAroundme;
        TextView tvAroundmeSearch = getViewDataBinding().tvAroundmeSearch;
        EditText tvSearch = getViewDataBinding().tvSearch;
        ImageView imgAroundme = getViewDataBinding().imgAroundme;
        ImageView imgAroundmeSearch = getViewDataBinding().imgAroundmeSearch;
        ImageView imgNotificationStatus = getViewDataBinding().imgNotificationStatus;
        TextView tvSearchTitle = getViewDataBinding().tvSearchTitle;
        TextView tvSearchSubtitle = getViewDataBinding().tvSearchSubtitle;

        // Every case sets each toolbar view it uses explicitly, so the result does not depend on
        // the previous mode. SEARCH and POST_SEARCH keep the search text and subtitle; the other
        // modes clear them.
        switch (this.toolBarMode) {
            case STANDARD:
                materialMenu.setColor(getColorFromResources(R.color.navbarIconForeground));
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                imgLogo.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                imgToolbarShare.setVisibility(View.GONE);
                imgNewsticker.setVisibility(View.VISIBLE);
                imgStolPlus.setVisibility(View.VISIBLE);
                imgBookmark.setVisibility(View.GONE);
                tvAroundme.setVisibility(View.GONE);
                imgAroundme.setVisibility(View.GONE);
                tvAroundmeSearch.setVisibility(View.GONE);
                imgAroundmeSearch.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                tvSearch.setText(null);
                imgNotificationStatus.setVisibility(View.GONE);
                tvSearchTitle.setVisibility(View.GONE);
                tvSearchSubtitle.setVisibility(View.GONE);
                tvSearchSubtitle.setText(null);
                break;
            case AROUND_ME:
                materialMenu.setColor(getColorFromResources(R.color.navbarIconForeground));
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                imgLogo.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.GONE);
                imgToolbarShare.setVisibility(View.GONE);
                imgNewsticker.setVisibility(View.GONE);
                imgStolPlus.setVisibility(View.GONE);
                imgBookmark.setVisibility(View.GONE);
                tvAroundme.setVisibility(View.VISIBLE);
                imgAroundme.setVisibility(View.VISIBLE);
                tvAroundmeSearch.setVisibility(View.GONE);
                imgAroundmeSearch.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                tvSearch.setText(null);
                imgNotificationStatus.setVisibility(View.GONE);
                tvSearchTitle.setVisibility(View.GONE);
                tvSearchSubtitle.setVisibility(View.GONE);
                tvSearchSubtitle.setText(null);
                break;
            // SEARCH shows the input field and the search button. It keeps both the typed text and
            // the last query, so tapping the subtitle in POST_SEARCH returns to an edit view with
            // the text still there.
            case SEARCH:
                materialMenu.setColor(getColorFromResources(R.color.statusBarBackground));
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW);
                imgLogo.setVisibility(View.GONE);
                imgToolbarShare.setVisibility(View.GONE);
                tvAroundme.setVisibility(View.GONE);
                imgAroundme.setVisibility(View.GONE);
                imgNewsticker.setVisibility(View.GONE);
                imgStolPlus.setVisibility(View.GONE);
                imgBookmark.setVisibility(View.GONE);
                tvAroundmeSearch.setVisibility(View.GONE);
                imgAroundmeSearch.setVisibility(View.GONE);
                tvSearch.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                imgNotificationStatus.setVisibility(View.GONE);
                tvSearchTitle.setVisibility(View.GONE);
                tvSearchSubtitle.setVisibility(View.GONE);
                break;
            // POST_SEARCH shows the query title and subtitle together with the sort-order label
            // and button, reusing the around-me search views.
            case POST_SEARCH:
                materialMenu.setColor(getColorFromResources(R.color.statusBarBackground));
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW);
                imgLogo.setVisibility(View.GONE);
                imgNewsticker.setVisibility(View.GONE);
                imgStolPlus.setVisibility(View.GONE);
                imgBookmark.setVisibility(View.GONE);
                imgToolbarShare.setVisibility(View.GONE);
                tvAroundme.setVisibility(View.GONE);
                imgAroundme.setVisibility(View.GONE);
                tvAroundmeSearch.setVisibility(View.VISIBLE);
                imgAroundmeSearch.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.GONE);
                imgSearch.setVisibility(View.GONE);
                imgNotificationStatus.setVisibility(View.GONE);
                tvSearchTitle.setVisibility(View.VISIBLE);
                tvSearchSubtitle.setVisibility(View.VISIBLE);
                break;
            case NOTIFICATION:
                materialMenu.setColor(getColorFromResources(R.color.statusBarBackground));
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW);
                imgLogo.setVisibility(View.GONE);
                imgNewsticker.setVisibility(View.GONE);
                imgStolPlus.setVisibility(View.GONE);
                imgBookmark.setVisibility(View.GONE);
                imgToolbarShare.setVisibility(View.GONE);
                tvAroundme.setVisibility(View.GONE);
                imgAroundme.setVisibility(View.GONE);
                tvAroundmeSearch.setVisibility(View.GONE);
                imgAroundmeSearch.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                tvSearch.setText(null);
                imgSearch.setVisibility(View.GONE);
                imgNotificationStatus.setVisibility(View.VISIBLE);
                tvSearchTitle.setVisibility(View.GONE);
                tvSearchSubtitle.setVisibility(View.GONE);
                tvSearchSubtitle.setText(null);
                // The notification icon reflects the cached push setting each time this mode is
                // entered.
                setNotificationStatusIconOnOff(viewModel.getCacheService().isPushNotificationsEnabled());
                break;
            // Braces give this case its own scope for the local variables declared below.
            case DETAILS: {
                materialMenu.setColor(getColorFromResources(R.color.statusBarBackground));
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW);
                imgLogo.setVisibility(View.GONE);
                imgSearch.setVisibility(View.GONE);
                imgNewsticker.setVisibility(View.GONE);
                imgStolPlus.setVisibility(View.GONE);
                imgBookmark.setVisibility(View.VISIBLE);
                // bookmark and share only for articles, videos and on-tour pages
                AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
                // Bookmark and share appear only for detail pages whose path starts with
                // "/artikel", "/video" or "/ontour". For example, "/artikel/x" shows both, while
                // "/p/x" hides them.
                if (abstractBaseFragment instanceof DetailWebFragment) {
                    String referenceUrl = ((DetailWebFragment) abstractBaseFragment).getCurrentUrl();
                    String path = referenceUrl != null ? Uri.parse(referenceUrl).getPath() : null;
                    // Uri.parse returns a null path for opaque URIs, so the path is checked before
                    // its prefixes are tested.
                    if (referenceUrl != null && path != null && (path.startsWith("/artikel") || path.startsWith("/video") || path.startsWith("/ontour"))) {
                        Uri pageUri = Uri.parse(referenceUrl);
                        // Bookmarks are stored as URL paths. A filled icon means the path of the
                        // current page is in the cached set.
                        imgBookmark.setImageResource(pageUri != null && viewModel.getCacheService().getBookmarks().contains(pageUri.getPath()) ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_empty);
                        imgToolbarShare.setVisibility(View.VISIBLE);
                        imgBookmark.setVisibility(View.VISIBLE);
                    } else {
                        imgBookmark.setVisibility(View.GONE);
                        imgToolbarShare.setVisibility(View.GONE);
                    }
                } else {
                    imgBookmark.setVisibility(View.GONE);
                    imgToolbarShare.setVisibility(View.GONE);
                }
                tvAroundme.setVisibility(View.GONE);
                imgAroundme.setVisibility(View.GONE);
                tvAroundmeSearch.setVisibility(View.GONE);
                imgAroundmeSearch.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                tvSearch.setText(null);
                imgNotificationStatus.setVisibility(View.GONE);
                tvSearchTitle.setVisibility(View.GONE);
                tvSearchSubtitle.setVisibility(View.GONE);
                break;
            }
            case SETTINGS:
                materialMenu.setColor(getColorFromResources(R.color.statusBarBackground));
                materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW);
                imgLogo.setVisibility(View.VISIBLE);
                imgNewsticker.setVisibility(View.GONE);
                imgStolPlus.setVisibility(View.GONE);
                imgBookmark.setVisibility(View.GONE);
                imgSearch.setVisibility(View.GONE);
                imgToolbarShare.setVisibility(View.GONE);
                tvAroundme.setVisibility(View.GONE);
                imgAroundme.setVisibility(View.GONE);
                tvAroundmeSearch.setVisibility(View.GONE);
                imgAroundmeSearch.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                tvSearch.setText(null);
                imgNotificationStatus.setVisibility(View.GONE);
                tvSearchTitle.setVisibility(View.GONE);
                tvSearchSubtitle.setVisibility(View.GONE);
                tvSearchSubtitle.setText(null);
                break;

        }

    }

    public boolean isLocationServiceEnabled() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getBestProvider with enabledOnly true returns only an enabled provider, or null when
        // none is.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        // The passive provider only relays fixes requested by others, so it alone does not count
        // as enabled location.
        return !StringUtils.isNullOrEmpty(provider) && !LocationManager.PASSIVE_PROVIDER.equals(provider);
    }

    private void getLastKnownLocation() {
        // permissions
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without fine or coarse permission there is no lookup, and lastLocation stays
            // unchanged.
            Log.v("getLastKnownLocation", "getLastKnownLocation no permissions");
            return;
        }

        Log.v("getLastKnownLocation", "getLastKnownLocation start getLastLocation");
        // The fused client returns the cached last fix without waiting for a new one. Passing the
        // activity to addOnSuccessListener ties the callback to the activity's lifecycle.
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            Log.v("getLastKnownLocation", "getLastKnownLocation onSuccess: " + location.toString());
                            // Both the location and its timestamp are updated, so onResume's
                            // 10-minute check starts again from now.
                            lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            lastLocationTime = System.currentTimeMillis();
                            // The nearest community is recalculated from every fresh last-known
                            // fix.
                            CommunityLocationHelper.updateNearestCity(MainNavigationActivity.this, location);
                        } else {
                            Log.v("getLastKnownLocation", "getLastKnownLocation location = null");
                        }
                    }
                });
    }

    private void waitLocationAndShow(final String appUrl, final int radiusM, final boolean isAroundMe) {
        // The three-argument form always shows loading and navigates once a location is available.
        waitLocationAndShow(appUrl, radiusM, isAroundMe, false);
    }

    private void waitLocationAndShow(final String appUrl, final int radiusM, final boolean isAroundMe, boolean disableShowLoading) {
        // Only around-me waits for a fresh fix. Other routes use lastLocation at once, or (0,0)
        // when none is known.
        if (isAroundMe) {
            final int permissionCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            final int coarsePermissionCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            // Either location permission is enough here. When neither is granted, nothing is shown
            // for around-me.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED || coarsePermissionCheck == PackageManager.PERMISSION_GRANTED) {
                // With location services off, the else branch uses cached community coordinates
                // instead of waiting.
                if (isLocationServiceEnabled()) {
                    if (!disableShowLoading) showLoading(getString(R.string.spinner_gps_waiting_message));
                    // A high-accuracy request every 5 s, with a 10 s timeout on the updates call.
                    // The error branch below handles the timeout.
                    LocationRequest locationRequest = LocationRequest.create()
                            .setMaxWaitTime(5000)
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setInterval(5000);
                    final CompositeDisposable cd = new CompositeDisposable();
                    // The first emitted fix is used and the rest are ignored. Clearing the local
                    // CompositeDisposable stops the updates. When disableShowLoading is true, only
                    // lastLocation is refreshed and nothing is shown.
                    cd.add(rxLocation.location().updates(locationRequest, 10, TimeUnit.SECONDS)
                            .subscribe(location -> {
                                // Clear disposables and ignore others locations
                                cd.clear();
                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                lastLocation = latLng;
                                lastLocationTime = System.currentTimeMillis();
                                if (!disableShowLoading) {
                                    // "/aroundme" builds a route with the fix and the radius,
                                    // while any other URL loads a web fragment with the fix.
                                    if (appUrl.equals("/aroundme")) {
                                        showAroundMe(IApiService.routeWithLocationAndOrRadius("/aroundme", latLng, radiusM));
                                    } else {
                                        showWebFragment(appUrl, latLng);
                                    }
                                    hideLoading();
                                }
                            }, throwable -> {
                                // Clear disposables and ignore others locations
                                cd.clear();
                                // On timeout or failure, around-me falls back to the cached
                                // community coordinates. Other URLs show a GPS error screen.
                                if (!disableShowLoading) {
                                    if (appUrl.equals("/aroundme")) {
                                        // The stored coordinates are strings parsed to doubles,
                                        // with fixed default strings when no community is cached.
                                        LatLng latLng = new LatLng(Double.parseDouble(CacheService.getInstance().getSharedPreferences().getString("geo_community_lat", "46.49067")), Double.parseDouble(CacheService.getInstance().getSharedPreferences().getString("geo_community_lng", "11.33982")));
                                        showAroundMe(IApiService.routeWithLocationAndOrRadius("/aroundme", latLng, radiusM));
                                        hideLoading();
                                    } else {
                                        hideLoading();
                                        showError(getResources().getString(R.string.error_gps_ko), false);
                                    }
                                }
                            }));
                } else {
                    // GPS
                    if (!disableShowLoading) {
                        // With location services disabled, around-me still opens with the
                        // community coordinates. Other URLs show the permission error instead.
                        if (appUrl.equals("/aroundme")) {
                            LatLng latLng = new LatLng(Double.parseDouble(CacheService.getInstance().getSharedPreferences().getString("geo_community_lat", "46.49067")), Double.parseDouble(CacheService.getInstance().getSharedPreferences().getString("geo_community_lng", "11.33982")));
                            showAroundMe(IApiService.routeWithLocationAndOrRadius("/aroundme", latLng, radiusM));
                        } else {
                            showError(getResources().getString(R.string.error_permission_gps_not_granted), false);
                        }
                    }
                }
            }
        } else {
            // (0,0) stands for an unknown location. No permission is checked in this branch.
            if (!disableShowLoading) showWebFragment(appUrl, lastLocation == null ? new LatLng(0.0, 0.0) : lastLocation);
        }
    }

    /**
     * Set status bar color
     */
    private void setStatusBarColor() {
        // Clearing the translucent flag and drawing the system bar background are needed for
        // setStatusBarColor to take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getColorFromResources(R.color.statusBarBackground));
    }

    private void setNotificationStatusIconOnOff(boolean onoff) {
        ImageView imgView = getViewDataBinding().imgNotificationStatus;
        // The icon and the accessibility description both follow the push setting.
        imgView.setImageResource (onoff ? R.drawable.ic_baseline_notifications_24px : R.drawable.ic_baseline_notifications_off_24px);
        if (onoff) {
            imgView.setContentDescription("Benachrichtigungen aktiv");
        } else {
            imgView.setContentDescription("Benachrichtigungen inaktiv");
        }

    }

    private void setNotificationNewstickerOnOff(boolean onoff) {
        ImageView imgView = getViewDataBinding().imgNewsticker;
        // The newsticker icon switches between its active and off drawables.
        imgView.setImageResource (onoff ? R.drawable.ic_newsticker : R.drawable.ic_newsticker_off);
    }

    private void setNotifyIconOnOff(boolean onoff) {
    }

    private void sharingUrl() {
        final AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        if (abstractBaseFragment instanceof DetailWebFragment) {
            DetailWebFragment detailWebFragment = (DetailWebFragment) abstractBaseFragment;
            // Only the URL open in the detail screen is shared, as plain text through a chooser.
            // Other screens share nothing.
            String url = detailWebFragment.getCurrentUrl();

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "PORTAL.EXAMPLE");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(sharingIntent, "PORTAL.EXAMPLE"));
        }

    }

    /**
     * Routing of menu items.
     *
     * @param menuItem MenuItem
     */
    private void routing(Object menuItem) {
        // RouteObject wraps the menu item of whatever type was clicked. A null route ends routing
        // without action.
        RouteObject routeObject = new RouteObject(menuItem);

        if (routeObject.getRoute() != null) {

            // The events page is special-cased before the route switch, and always leaves the app
            // with an external intent.
            if ((routeObject.getUrl()!=null) && (routeObject.getUrl().equals("/p/events"))) {
                AnalyticsUtils.trackScreen(this, "/p/events", "ExternalIntent");
                showExternalWeb("https://events.example/de");
            } else {
                switch (routeObject.getRoute()) {
                    case HOME_FEED_FRAGMENT:
                        showHomeFeedFragment();
                        break;
                    case WEB_FRAGMENT:
                        waitLocationAndShow(routeObject.getAppUrl(), 0, false);
                        break;
                    case WEB_WEATHER:
                        // Weather asks for fine location. When it is granted, the web route still
                        // uses lastLocation, because isAroundMe is false and nothing waits for a
                        // new fix. When it is denied, the page loads with no location.
                        rxPermissions.request(android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isPermissionGranted -> {
                            if (isPermissionGranted) {
                                StolApp stolApp = (StolApp) getApplicationContext();
                                // The application's current-activity reference is set before
                                // navigating, on both permission outcomes.
                                stolApp.setCurrentActivity(MainNavigationActivity.this);
                                waitLocationAndShow(routeObject.getAppUrl(), 0, false);
                            } else {
                                StolApp stolApp = (StolApp) getApplicationContext();
                                stolApp.setCurrentActivity(MainNavigationActivity.this);
                                showWebFragment(routeObject.getAppUrl(), null);
                            }
                        });
                        break;
                    case AROUND_ME:
                        rxPermissions.request(android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isPermissionGranted -> {
                            if (isPermissionGranted) {
                                StolApp stolApp = (StolApp) getApplicationContext();
                                stolApp.setCurrentActivity(MainNavigationActivity.this);
                                // With permission, around-me waits for a fresh fix using the
                                // selected radius.
                                waitLocationAndShow("/aroundme", selectedRadius, true);
                            } else {
                                StolApp stolApp = (StolApp) getApplicationContext();
                                stolApp.setCurrentActivity(MainNavigationActivity.this);
                                // Without permission, around-me uses the cached community
                                // coordinates or the default coordinate strings.
                                LatLng latLng = new LatLng(Double.parseDouble(CacheService.getInstance().getSharedPreferences().getString("geo_community_lat", "46.49067")), Double.parseDouble(CacheService.getInstance().getSharedPreferences().getString("geo_community_lng", "11.33982")));
                                showAroundMe(IApiService.routeWithLocationAndOrRadius("/aroundme", latLng, selectedRadius));
                            }
                        });
                        break;
                    case BOOKMARKS:
                        // The bookmark list requires login and a subscription.
                        // showBookmarksFragment shows the paywall template otherwise.
                        showBookmarksFragment(routeObject.getSubCategoryName(), null, "/user/bookmarks", false);
                        break;
                    case WEB_EXTERNAL:
                        // External links are tracked by their URL path before the browser intent
                        // starts.
                        AnalyticsUtils.trackScreen(this, Uri.parse(routeObject.getAppUrl()).getPath(), "ExternalIntent");
                        showExternalWeb(routeObject.getAppUrl());
                        break;
                    case NEWSTICKER_FRAGMENT:
                        showNewsTicker();
                        break;
                    case VIDEOS_FRAGMENT:
                        showCategoryFragment("", "", routeObject.getUrl(), "darkula");
                        break;
                    case SINGLE_CATEGORY_FRAGMENT:
                        // District items get a preview item whose title is the district name, so
                        // that name serves as both title and category name.
                        if (routeObject.getType().equals("district")) {
                            ArticlePreviewItem articlePreviewItem = new ArticlePreviewItem();
                            String districtName = routeObject.getSubData();
                            articlePreviewItem.setTitle(districtName);
                            showSingleCategoryFragment(districtName, articlePreviewItem, routeObject.getUrl());
                        } else {
                            showSingleCategoryFragment(routeObject.getSubCategoryName(), null, routeObject.getUrl());
                        }
                        break;
                    case CATEGORY_FRAGMENT:
                        // Categories from the menu carry their own name and filter, and use the
                        // standard theme.
                        showCategoryFragment(routeObject.getCategoryName(), routeObject.getSelectedFilter(), routeObject.getUrl(), "standard");
                        break;
                    case NOTIFICATIONS_FRAGMENT:
                        showNotifications(null, "/important-articles");
                        break;
                    case ONTOUR_FRAGMENT:
                        showOnTourFragment(routeObject.getUrl());
                        break;
                    case LOGIN:
                        doLoginLogout();
                        break;
                    case SETTINGS:
                        showSettings();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void doLoginLogout() {
        // The presence of a Piano ID token decides the action: with no token, sign-in starts; with
        // a token, a logout confirmation is shown.
        if (((StolApp) getApplication()).getPianoIdToken() == null) {
            Log.v("piano.io.sdk", "MainNavigationActivity doLogin");
            signInRequestCode = PIANO_ID_REQUEST_CODE;
            authResult.launch(PianoId.signIn());
            AnalyticsUtils.trackEvent(this, "registration_login_displayed", "show form", "Login form");
        } else {
            Log.v("piano.io.sdk", "MainNavigationActivity doLogout");
            // ask user if user really wants to logout
            final AlertDialog.Builder builder = new AlertDialog.Builder(MainNavigationActivity.this);
            builder.setTitle(R.string.logout)
                    .setMessage(getResources().getString(R.string.logout_confirmation))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.generic_yes), (dialog, id) -> {
                        Log.v("piano.io.sdk", "MainNavigationActivity doLogout = yes");
                        StolApp stolApp = (StolApp) getApplication();
                        // The token is used for sign-out before removePianoIdToken discards it.
                        PianoId.signOut(stolApp.getPianoIdToken().accessToken);
                        stolApp.removePianoIdToken();

                        new AlertDialog.Builder(MainNavigationActivity.this)
                                .setTitle(R.string.logout)
                                .setMessage(getResources().getString(R.string.logout_success))
                                .setPositiveButton(getResources().getString(R.string.generic_ok), null)
                                .show();

                    }).setNegativeButton(getResources().getString(R.string.generic_no), (dialog, id) -> dialog.cancel());
            final AlertDialog alert = builder.create();
            alert.show();

        }
    }

    /**
     * Product id of a purchase interrupted by sign-in. The userEmail observer consumes it and
     * resets it to null.
     */
    private String continuePurchaseProductId = null;
    /**
     * Set by a template's buy event and read by handlePurchase as the fallback reference URL. It
     * is cleared after a completed purchase.
     */
    private String purchaseReferenceUrl = null;
    /**
     * registerForActivityResult must be called before the activity is started, which a field
     * initialiser satisfies. A null result means the user cancelled the sign-in.
     */
    private final ActivityResultLauncher<PianoIdClient.SignInContext> authResult = registerForActivityResult(new PianoIdAuthResultContract(), result -> {
        // Cancellation only logs. A pending continuePurchaseProductId stays set and is not resumed
        // by this callback.
        if (result == null) {
            Log.v("piano.io.sdk", "MainNavigationActivity resultCancelled");
        } else if (result.isSuccess()) {
            Log.v("piano.io.sdk", "MainNavigationActivity resultOk");
            PianoIdAuthSuccessResult pianoIdAuthSuccessResult = (PianoIdAuthSuccessResult) result;
            boolean isNewUser = pianoIdAuthSuccessResult.isNewUser();
            PianoIdToken pianoIdToken = pianoIdAuthSuccessResult.getToken();
            Log.v("piano.io.sdk", "MainNavigationActivity token received");

            // setting Firebase analytics events
            Bundle registerLoginEventBundle = new Bundle();
            // The Firebase event records "send form" together with the last tracked screen, when
            // one exists, and names it register or login success.
            registerLoginEventBundle.putString("item_id", "send form");
            if (StolApp.lastTrackedScreenName != null) {
                registerLoginEventBundle.putString("url", StolApp.lastTrackedScreenName);
                Log.v("appdevAnalytics", "trackEvent step1 send to firebase category=registration_login_displayed, action=" + (isNewUser ? "registerSuccess" : "loginSuccess") + ", url=" + StolApp.lastTrackedScreenName);
            } else {
                Log.v("appdevAnalytics", "trackEvent step1 send to firebase category=registration_login_displayed, action=" + (isNewUser ? "registerSuccess" : "loginSuccess") + ", url=null");
            }
            if (isNewUser) {
                Log.v("piano.io.sdk", "MainNavigationActivity newUserRegistered");
                registerLoginEventBundle.putString("item_name", "registerSuccess");
            } else {
                Log.v("piano.io.sdk", "MainNavigationActivity existentUserLogin");
                registerLoginEventBundle.putString("item_name", "loginSuccess");
            }
            FirebaseAnalytics.getInstance(this).logEvent("registration_login_displayed", registerLoginEventBundle);

            // notifying menu
            menuAdapter.notifyDataSetChanged();

            // The template is reloaded with the new token only when the template launched this
            // sign-in. In that case the open paywall can show the logged-in state.
            if (signInRequestCode == PIANO_ID_TEMPLATE_REQUEST_CODE) {
                if (this.pianoShowTemplateController != null) {
                    this.pianoShowTemplateController.reloadWithToken(pianoIdToken.accessToken);
                }
            }

            // Whether the email needs confirmation is only logged; nothing else depends on it.
            if (pianoIdToken.emailConfirmationRequired) {
                Log.v("piano.io.sdk", "MainNavigationActivity emailConfirmationRequired = true");
            } else {
                Log.v("piano.io.sdk", "MainNavigationActivity emailConfirmationRequired = false");
            }

        } else {
            // A failed sign-in shows its message in a toast, and the cause's message is logged
            // when there is one.
            PianoIdException exception = ((PianoIdAuthFailureResult) result).getException();
            Log.v("piano.io.sdk", "MainNavigationActivity resultError " + exception.getMessage());
            // The cause message is logged only when a cause is present.
            Log.v("piano.io.sdk", "MainNavigationActivity resultError " + (exception.getCause() != null ? exception.getCause().getMessage() : "null"));
            Toast.makeText(this, "Unbekannter Fehler beim Anmelden: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    });


    /**
     * Holds the template currently shown. It is cleared when its dialog is cancelled, and checked
     * by the auth and subscription callbacks.
     */
    private ShowTemplateController pianoShowTemplateController = null;
    public void pianoComposerExperienceExecute(String tag, String referenceUrl) {
        Log.v("MainNavigationActivity", "pianoComposerExperienceExecute tag=" + tag + "; currentUrl=" + referenceUrl);

        // The same app facts are sent twice, as custom content parameters and as custom variables
        // of the request.
        final CustomParameters customParam = new CustomParameters();
        customParam.content("app_ver", "4.24.2");
        customParam.content("app_os", "android");
        customParam.content("app_env", "live");
        customParam.content("isStolAppNative", "true");
        ExperienceRequest.Builder requestBuilder = new ExperienceRequest.Builder()
                .tag(tag)
                .zone("stol_mobile_app")
                        .customVariable("app_ver", "4.24.2")
                        .customVariable("app_os", "android")
                        .customVariable("app_env", "live")
                        .customVariable("isStolAppNative", "true")
                        .customVariable("showCloseButton", "true")

                        .debug(BuildConfig.PIANO_SANDBOX)

                        .customParams(customParam);

        // The request carries a page URL only when the caller passes one, for example the article
        // being bookmarked.
        if (referenceUrl != null) {
            requestBuilder = requestBuilder.url(referenceUrl);
        }
        ExperienceRequest request = requestBuilder.build();

        // A single show-template listener handles every template the experience returns.
        final List<EventTypeListener> showTemplateListeners = Arrays.asList(

                /*
                 * Show template: an INLINE template with the "geo_wall" container opens the geo wall,
                 * every other template is shown through a ShowTemplateController.
                 */
                (ShowTemplateListener) event -> {
                    Log.v("MainNavigationActivity", "pianoComposerExperienceExecute event = " + event.getEventData());

                    // The geo wall runs natively and is not shown as a Piano template.
                    if ((event.getEventData().getDisplayMode() == DisplayMode.INLINE) && (event.getEventData().getContainerSelector().equals("geo_wall"))) {
                        showGeoWall();
                    } else {
                        // Each shown template gets a new controller holding this ComposerJs
                        // bridge, so the template's scripts can start purchases or sign-in.
                        pianoShowTemplateController = new ShowTemplateController(event, new ComposerJs() {

                            /**
                             * Custom event sent from the template scripts; "buy.<productId>" starts a purchase.
                             *
                             * @param params event json
                             */
                            @Override
                            @JavascriptInterface
                            public void customEvent(String params) {
                                try {
                                    Log.v("MainNavigationActivity", "pianoComposerExperienceExecute customEvent = " + params);

                                    JSONObject jsonObject = new JSONObject(params);
                                    // A missing "eventName" key throws JSONException, which the
                                    // catch below turns into the error dialog.
                                    final String eventName = jsonObject.getString("eventName");

                                    // Only events named "buy.<productId>" act. Other custom events
                                    // are only logged.
                                    if (eventName.startsWith("buy.")) {
                                        // Every "buy." is removed. For example,
                                        // "buy.x.plus.premium" gives the product id
                                        // "x.plus.premium".
                                        String productId = eventName.replace("buy.","");

                                        String referenceUrl = null;
                                        // The tag of the running experience picks the reference
                                        // URL: the bookmarks page for "bookmark", the plus section
                                        // for "rubrik_plus", and null for other tags.
                                        if (tag.equals("bookmark")) {
                                            referenceUrl = IApiService.actualBaseUrl() + "/lesezeichen";
                                        } else if (tag.equals("rubrik_plus")) {
                                            referenceUrl = IApiService.actualBaseUrl() + "/rubrik/plus";
                                        }
                                        // The reference URL is stored before startPurchase,
                                        // because handlePurchase reads it when the purchase
                                        // completes.
                                        MainNavigationActivity.this.purchaseReferenceUrl = referenceUrl;
                                        startPurchase(productId);
                                    }
                                } catch (Exception e) {
                                    Log.v("MainNavigationActivity", "pianoComposerExperienceExecute error = " + e.getMessage());
                                    e.printStackTrace();
                                    // JavascriptInterface methods are not called on the UI thread,
                                    // so the dialog is posted to it.
                                    runOnUiThread (new Runnable() {
                                        @Override
                                        public void run() {
                                            new AlertDialog.Builder(MainNavigationActivity.this).setTitle(R.string.error).setMessage(getResources().getString(R.string.error_inapp_generic)).setPositiveButton(getResources().getString(R.string.generic_ok), null).show();
                                        }
                                    });
                                }
                            }

                            /**
                             * Called when user clicked button to sign in.
                             *
                             * Execute PianoId sign in method
                             *
                             * @param params params
                             */
                            @JavascriptInterface
                            @Override
                            public void login(final String params) {
                                // Marking the sign-in as template-initiated makes the auth
                                // callback reload this template with the new token.
                                signInRequestCode = PIANO_ID_TEMPLATE_REQUEST_CODE;
                                authResult.launch(PianoId.signIn());
                                AnalyticsUtils.trackEvent(MainNavigationActivity.this, "registration_login_displayed", "show form", "Login form");
                            }

                        });
                        // The controller shows the template on this activity.
                        pianoShowTemplateController.show(this);
                    }
                }

        );

        // Get Experience action
        Composer.getInstance().getExperience(
                request,
                showTemplateListeners,
                e -> {
                    // An experience that fails to load is only logged, and no paywall or geo wall
                    // appears.
                    Log.v("MainNavigationActivity", "error on composer execution");
                    e.printStackTrace();
                }
        );
    }



    private void showGallery(String urlBase, String urlContent) {
        // The gallery receives the base and content URLs exactly as they arrived in the broadcast.
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("com.draberix.stol.DATA.URL_BASE", urlBase);
        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", urlContent);
        startActivity(intent);
    }

    private void showVimeoVideo(String urlContent) {
        Intent intent = new Intent(this, VimeoPlayerActivity.class);
        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", urlContent);
        startActivity(intent);
    }

    private void showYoutubeVideo(String urlContent) {
        Intent intent = new Intent(this, YoutubePlayerActivity.class);
        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", urlContent);
        startActivity(intent);
    }

    private void showSingleImage(String url, String description) {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("com.draberix.stol.DATA.URL_BASE", url);
        // Passes "0" where the gallery normally receives its content URL.
        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", "0");
        intent.putExtra("com.draberix.stol.DATA_COPYRIGHT", description);
        startActivity(intent);
    }

    private void showVideo(String videoEmbedUrl, Boolean adsCode, String videoRefererUrl) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", videoEmbedUrl);
        intent.putExtra("com.draberix.stol.DATA_VIDEO_ADS", adsCode);
        intent.putExtra("com.draberix.stol.DATA.URL_REFERER", videoRefererUrl);
        startActivity(intent);
    }

    /**
     * Plays a video without a referer URL.
     */
    private void showVideo(String videoEmbedUrl, Boolean adsCode) { showVideo(videoEmbedUrl, adsCode, null); }

    private void showCategoryFragment(String categoryName, String categoryId, String appUrl, String theme) {

        // if category is plus, show the Payment Popup
        if ((appUrl!=null) && (appUrl.equals("/rubrik/plus"))) {
            // Opening the plus category without a login or subscription starts the paywall
            // template. Navigation still continues below, so the category opens under it.
            CacheService cached = CacheService.getInstance();
            if (cached == null || !cached.hasAuthToken() || !cached.hasUserHasSubscription()) {
                pianoComposerExperienceExecute("rubrik_plus", null);
            }
        }
        // The category id may be empty, as the broadcast and videos routes pass it.
        CategoryViewModel.CategoryViewModelParams categoryViewModelParams = new CategoryViewModel.CategoryViewModelParams(categoryName, categoryId, appUrl, theme);
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        // An existing category screen is reused by giving it new parameters, without a refresh
        // call.
        if (abstractBaseFragment instanceof CategoryFragment) {
            CategoryFragment categoryFragment = (CategoryFragment) abstractBaseFragment;
            categoryFragment.setParams(categoryViewModelParams);
        } else {
            // popBackStack with flag 0 keeps the home entry and is queued, not run at once. The
            // push below is issued after it. For example, home, then search, then a category
            // leaves home with the category on top.
            getSupportFragmentManager().popBackStack(HomeFeedFragmentTag, 0);
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new CategoryFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, categoryViewModelParams);
        }
    }

    private void showOnTourFragment(String appUrl) {
        OnTourViewModel.ViewModelParams onTourViewModelParams = new OnTourViewModel.ViewModelParams(appUrl);
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        // The around-me, on-tour, single-category, bookmark, notification and search screens
        // follow the same reuse-or-push rule. Reuse calls refresh after setting the parameters.
        if (abstractBaseFragment instanceof OnTourFragment) {
            OnTourFragment onTourFragment = (OnTourFragment) abstractBaseFragment;
            onTourFragment.setParams(onTourViewModelParams);
            // A reused on-tour screen must reload, because setParams alone does not show the new
            // route.
            onTourFragment.refresh();
        } else {
            getSupportFragmentManager().popBackStack(HomeFeedFragmentTag, 0);
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new OnTourFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, onTourViewModelParams);
        }
    }

    private void showSingleCategoryFragment(String categoryName, ArticlePreviewItem itemPreview, String appUrl) {
        showSingleCategoryFragment(categoryName, itemPreview, appUrl, null);
    }

    /**
     * afterPaywall is passed into the parameters. showStolPlus sets it to true, and the other
     * callers leave it null.
     */
    private void showSingleCategoryFragment(String categoryName, ArticlePreviewItem itemPreview, String appUrl, Boolean afterPaywall) {
        Log.v("MainNavigationActivity", "showSingleCategoryFragment");

        // if category is plus, show the Payment Popup
        if ((appUrl!=null) && (appUrl.equals("/rubrik/plus"))) {
            CacheService cached = CacheService.getInstance();
            Log.v("MainNavigationActivity", "hasAuthToken = " + cached.hasAuthToken());
            Log.v("MainNavigationActivity", "hasUserHasSubscription = " + cached.hasUserHasSubscription());
            Log.v("MainNavigationActivity", "plusSubscriptionType = " + cached.getPlusSubscriptionType());
            if (cached == null || !cached.hasAuthToken() || !cached.hasUserHasSubscription()) {
                pianoComposerExperienceExecute("rubrik_plus", null);
            }
        }
        // The preview item may be null, and the district route fills it with a title only.
        SingleCategoryViewModel.SingleCategoryViewModelParams singleCategoryViewModelParams = new SingleCategoryViewModel.SingleCategoryViewModelParams(categoryName, itemPreview, appUrl, afterPaywall);
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        // A visible single-category screen is updated in place instead of stacking a second one.
        if (abstractBaseFragment instanceof SingleCategoryFragment) {
            SingleCategoryFragment singleCategoryFragment = (SingleCategoryFragment) abstractBaseFragment;
            singleCategoryFragment.setParams(singleCategoryViewModelParams);
            singleCategoryFragment.refresh();
        } else {
            getSupportFragmentManager().popBackStack(HomeFeedFragmentTag, 0);
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new SingleCategoryFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, singleCategoryViewModelParams);
        }
    }

    private void showBookmarksFragment(String categoryName, ArticlePreviewItem itemPreview, String appUrl, Boolean afterPaywall) {
        CacheService cached = (CacheService) getViewModel().getCacheService();
        // Without a login and a subscription, the bookmark paywall is shown instead of the list.
        if (cached == null || !cached.hasAuthToken() || !cached.hasUserHasSubscription()) {
            Log.v("MainNavigationActivity", "showBookmarksFragment");
            pianoComposerExperienceExecute("bookmark", null);
        } else {
            BookmarkCategoryViewModel.SingleCategoryViewModelParams singleCategoryViewModelParams = new BookmarkCategoryViewModel.SingleCategoryViewModelParams(categoryName, itemPreview, appUrl, afterPaywall);
            AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
            if (abstractBaseFragment instanceof BookmarkCategoryFragment) {
                BookmarkCategoryFragment bookmarkCategoryFragment = (BookmarkCategoryFragment) abstractBaseFragment;
                bookmarkCategoryFragment.setParams(singleCategoryViewModelParams);
                bookmarkCategoryFragment.refresh();
            } else {
                getSupportFragmentManager().popBackStack(HomeFeedFragmentTag, 0);
                viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new BookmarkCategoryFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, singleCategoryViewModelParams);
            }
        }
    }

    /**
     * Opening the newsticker closes the drawer and clears its new-items marker before the screen
     * is shown or reused.
     */
    private void showNewsTicker() {
        resetDrawer();

        // reset newsticker status
        CacheService cached = (CacheService) getViewModel().getCacheService();
        // The last article id is stored again with the false flag, and the icon is switched to its
        // off state only when an id exists.
        if (cached!=null) {
            if (cached.getCacheLastArticleId()!=null) {
                cached.setLastArticleId(cached.getLastArticleId(), false);
                setNotificationNewstickerOnOff(false);
            }
        }

        // The newsticker always uses the fixed title and route.
        NewstickerViewModel.NewsStickerViewModelParams newsStickerViewModelParams = new NewstickerViewModel.NewsStickerViewModelParams("Newsticker", null, "/newsticker");
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        if (abstractBaseFragment instanceof NewstickerFragment) {
            NewstickerFragment newstickerFragment = (NewstickerFragment) abstractBaseFragment;
            newstickerFragment.setParams(newsStickerViewModelParams);
        } else {
            getSupportFragmentManager().popBackStack(HomeFeedFragmentTag, 0);
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new NewstickerFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, newsStickerViewModelParams);
        }
    }

    private void showStolPlus() {
        // The toolbar's plus icon opens the plus section with afterPaywall set to true.
        showSingleCategoryFragment("Portal Plus", null, "/rubrik/plus", true);
    }

    // Back Surveillance
    @Override
    public void onBackPressed() {
        // The current fragment is read here but not used.
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        clearFocusOnSearch();
        DrawerLayout drawerLayout = getViewDataBinding().drawerLayout;
        // An open drawer takes the back press: it only closes the drawer.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // The activity finishes when one entry or fewer remains, so back never pops the home
            // entry and leaves the container empty.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                super.onBackPressed();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        // Only STANDARD handles the home button here. Other modes, including AROUND_ME, fall
        // through to super; the toolbar's navigation click listener in setupBindings covers them.
        if (toolBarMode == ToolBarMode.STANDARD) {
            if (item.getItemId() == android.R.id.home) {
                DrawerLayout drawerLayout = getViewDataBinding().drawerLayout;
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    materialMenu.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    materialMenu.animateIconState(MaterialMenuDrawable.IconState.X);
                    drawerLayout.openDrawer(Gravity.START);
                }
                flag = true;
            }
        }
        // Returns true when the drawer was toggled, and otherwise the superclass result.
        return flag ? flag : super.onOptionsItemSelected(item);
    }

    public void showAroundMe(String url) {
        // The around-me title comes from a string resource. The URL already contains the location
        // and radius.
        SingleCategoryViewModel.SingleCategoryViewModelParams singleCategoryViewModelParams = new SingleCategoryViewModel.SingleCategoryViewModelParams(getString(R.string.menu_item_around_me), null, url);
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        if (abstractBaseFragment instanceof AroundMeFragment) {
            AroundMeFragment aroundMeFragment = (AroundMeFragment) abstractBaseFragment;
            aroundMeFragment.setParams(singleCategoryViewModelParams);
            aroundMeFragment.refresh();
        } else {
            getSupportFragmentManager().popBackStack(HomeFeedFragmentTag, 0);
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new AroundMeFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, singleCategoryViewModelParams);
        }
    }

    public void showFacebook(String pageUrl, String pageID) {
        PackageManager packageManager = this.getPackageManager();
        // Threshold for the installed app's versionCode. At or above it, the page URL is opened
        // through the facewebmodal form; below it, the page id form is used.
        int facebookMinVersion = 3002850;
        try
        {
            String facebookUrl;
            PackageInfo info = packageManager.getPackageInfo("com.facebook.katana", 0);
            // The installed app is asked for its version by package name. A missing app throws
            // NameNotFoundException and lands in the catch.
            if (info != null && info.versionCode >= facebookMinVersion) {
                facebookUrl = "fb://facewebmodal/f?href=" + pageUrl;
            } else {
                facebookUrl = "fb://page/" + pageID;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(facebookUrl));
            startActivity(intent);
        }
        catch (Exception e)
        {
            // Any failure, such as a missing app or no handler for the fb scheme, opens the page
            // URL in the browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
        }
    }

    private void showWebFragment(String appUrl, LatLng location) {
        Log.v("appdevFragments", "showWebFragment appUrl=" + appUrl + " location=" + (location == null ? "ok" : "nok"));
        // A visible web screen loads the new URL in place. With a location, the location is passed
        // along.
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        if (abstractBaseFragment instanceof WebFragment) {
            WebFragment webFragment = (WebFragment) abstractBaseFragment;
            if (webFragment != null) {
                if (location == null) {
                    webFragment.getViewModel().loadUrl(appUrl);
                } else {
                    webFragment.getViewModel().loadUrl(appUrl, location);
                }
            }
        } else {
            // A new web screen gets either the bare URL or a Pair of URL and location. The
            // reload-from-error branch passes this parameter back unchanged.
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new WebFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, location == null ? appUrl : Pair.create(appUrl, location));
        }
    }

    private void showDetailWebFragment(String appUrl, ArticlePreviewItem previewItem) {
        StolApp stolApp = (StolApp) getApplicationContext();
        stolApp.setCurrentActivity(MainNavigationActivity.this);

        Log.v("appdev", "show view with url = " + appUrl);
        if (previewItem==null) {
            Log.v("appdev", "previewItem ist leer - " + appUrl);
        }

        // A new detail screen is pushed on every call, so opening articles from an article stacks
        // them. The preview item is preferred over the URL.
        viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new DetailWebFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, previewItem != null ? previewItem : appUrl);

    }

    private void showDetailWebFragment(String appUrl) {
        showDetailWebFragment(appUrl, null);
    }

    private void showSettings() {
        // Settings is pushed with a slide animation, on top of the current stack.
        viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new SettingsFragment(), FragmentNavigator.SlideAnimation.SLIDE_RIGHT_TO_LEFT, true);
    }

    private void showNotifications(ArticlePreviewItem itemPreview, String appUrl) {
        NotificationViewModel.NotificationViewModelParams notificationViewModelParams = new NotificationViewModel.NotificationViewModelParams(itemPreview, appUrl);
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        if (abstractBaseFragment instanceof NotificationFragment) {
            NotificationFragment notificationFragment = (NotificationFragment) abstractBaseFragment;
            notificationFragment.setParams(notificationViewModelParams);
            notificationFragment.refresh();
        } else {
            // Notifications follow the pop-to-home-then-push pattern when they are not already
            // visible.
            getSupportFragmentManager().popBackStack(HomeFeedFragmentTag, 0);
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new NotificationFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, notificationViewModelParams);
        }
    }

    private void showSearchFragment(String searchTag, ArticlePreviewItem itemPreview, String appUrl) {
        SearchViewModel.SearchViewModelParams searchViewModelParams = new SearchViewModel.SearchViewModelParams(searchTag, itemPreview, appUrl);
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        if (abstractBaseFragment instanceof SearchFragment) {
            SearchFragment searchFragment = (SearchFragment) abstractBaseFragment;
            searchFragment.setParams(searchViewModelParams);
            searchFragment.refresh();
        } else {
            getSupportFragmentManager().popBackStack(HomeFeedFragmentTag, 0);
            // An empty search term passes null parameters, which opens an empty search screen.
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new SearchFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, TextUtils.isEmpty(searchTag) ? null : searchViewModelParams);
        }
    }

    private void showHomeFeedFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The back-stack size decides how home is reached: at 0 home is shown or scrolled, at 1
        // home is on top and scrolls to its start, and above 1 the stack is popped back to home.
        int stackCount = fragmentManager.getBackStackEntryCount();
        switch(stackCount) {
            // With no entries, a fragment that is already the current home is scrolled up, and
            // otherwise a new home is pushed.
            case 0:
                AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
                if (abstractBaseFragment instanceof HomeFeedFragment) {
                    HomeFeedFragment homeFeedFragment = (HomeFeedFragment) viewModel.getFragmentNavigator().actualFragment();
                    homeFeedFragment.scrollToTop();
                } else {
                    viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new HomeFeedFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true);
                }
                break;
            // With exactly one entry, only home is on the stack, so it is scrolled to the top.
            case 1:
                Fragment prevFragment = fragmentManager.findFragmentByTag(HomeFeedFragmentTag);
                if (prevFragment instanceof HomeFeedFragment) {
                    ((HomeFeedFragment) prevFragment).scrollToTop();
                }
                break;
            default:
                // Pops every entry above home. The home fragment is still found by tag, and the
                // stale-reload check runs before executePendingTransactions finishes the pop.
                fragmentManager.popBackStack(HomeFeedFragmentTag, 0);
                Fragment rightFragment = fragmentManager.findFragmentByTag(HomeFeedFragmentTag);
                if (rightFragment instanceof HomeFeedFragment) {
                    checkForReloadHomeFeed();
                }
                // Runs the queued pop now, so the back-stack listener updates the toolbar before
                // this method returns.
                fragmentManager.executePendingTransactions();
                break;
        }
    }

    @Override
    public void onNetworkError() {
        super.onNetworkError();
        showError(getResources().getString(R.string.data_not_available), false);
    }

    @Override
    public void onUnknownError(String error) {
        super.onUnknownError(error);
        // Only the exact string "DataEmptyError" selects the empty-data message. Every other error
        // text shows the generic load failure.
        showError("DataEmptyError".equals(error) ? getResources().getString(R.string.error_data_empty) : getResources().getString(R.string.data_load_failed), false);
    }

    private void showError(String message, boolean permissionRequired) {
        StolApp stolApp = (StolApp) getApplicationContext();
        stolApp.setCurrentActivity(MainNavigationActivity.this);
        // Only one error screen is shown at a time. A second error while one is visible is
        // ignored.
        if (!(viewModel.getFragmentNavigator().actualFragment() instanceof ErrorFragment)) {
            AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
            // The error screen keeps the tag of the screen it covers, so a reload broadcast can
            // rebuild that screen. The home tag is used when there is no fragment or no tag.
            String fragmentTag = (abstractBaseFragment != null && !TextUtils.isEmpty(abstractBaseFragment.getTag())) ? abstractBaseFragment.getTag() : HomeFeedFragmentTag;
            ErrorViewModel.ErrorViewModelParams errorViewModelParams = new ErrorViewModel.ErrorViewModelParams(message, fragmentTag, permissionRequired);
            viewModel.getFragmentNavigator().showFragment(R.id.root_fragment_layout, new ErrorFragment(), FragmentNavigator.SlideAnimation.NO_ANIMATION, true, errorViewModelParams);
        }
    }

    private void showExternalWeb(String url) {
        // An empty or null URL is ignored. A URL with no handling app throws from startActivity.
        if (!TextUtils.isEmpty(url)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    private void doSearch() {
        resetDrawer();
        clearFocusOnSearch();

        ActivityMainNavigationBinding binding = getViewDataBinding();

        // The sort label's text selects the order. Matching the second label gives relevance, and
        // anything else, including no match at index -1, gives date.
        String orderBy = binding.tvAroundmeSearch.getText().toString();
        String[] listItems = {getResources().getString(R.string.search_switch_left), getResources().getString(R.string.search_switch_right)};
        int itemIndex = -1;
        for (int i=0; i<listItems.length; i++) {
            if (listItems[i].equalsIgnoreCase(orderBy)) {
                itemIndex = i;
                break;
            }
        }

        EditText tvSearch = binding.tvSearch;
        tvSearch.requestFocus();
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        String routePrefix;
        // For example, the term "Foo" with the second label gives "/search/relevance/Foo", and
        // with any other label "/search/date/Foo".
        if (itemIndex == 1) {
            routePrefix = "/search/relevance/";
        } else {
            routePrefix = "/search/date/";
        }
        // On the search screen the typed term is submitted and shown as the subtitle. From any
        // other screen, an empty search screen opens first.
        if (abstractBaseFragment instanceof SearchFragment) {
            String tag = tvSearch.getText().toString();
            setToolBarMode(ToolBarMode.POST_SEARCH);
            // The subtitle is set even for an empty term. The back-stack listener uses it to
            // choose between SEARCH and POST_SEARCH.
            binding.tvSearchSubtitle.setText(tag);
            if (!TextUtils.isEmpty(tag)) {
                showSearchFragment(tag, null, routePrefix + tag);
            }
        } else {
            // Show empty list
            showSearchFragment(null, null, routePrefix);
        }

    }

    /**
     * Forwards a URL passed with the launch intent to the local navigation.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onStart, so the navigation receiver is already registered when
        // the launch URL is broadcast.
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A URL in the launch intent's content extra is routed like any in-app link. An empty
            // extra does nothing.
            String url = intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT");
            if (!TextUtils.isEmpty(url)) {
                // The base is sent empty, so the receiver falls back to IApiService.actualBaseUrl
                // for relative URLs.
                Intent i = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                i.putExtra("com.draberix.stol.DATA.URL_BASE", "");
                i.putExtra("com.draberix.stol.DATA.URL_CONTENT", url);
                LocalBroadcastManager.getInstance(this).sendBroadcast(i);
            }
        }
    }

    /**
     * Set base binding
     */
    @Override
    protected void setupBindings() {
        super.setupBindings();

        // The icon drawable must exist before setToolBarMode and the drawer listener use it later
        // in this method.
        materialMenu = new MaterialMenuDrawable(this, getColorFromResources(R.color.navbarIconForeground), MaterialMenuDrawable.Stroke.THIN);
        getViewDataBinding().toolBar.setNavigationIcon(materialMenu);
        getViewDataBinding().toolBar.setNavigationContentDescription("Menü");

        // Sets a white window background and forces the window out of fullscreen before the
        // toolbar becomes the action bar.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.colorWhite)));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setSupportActionBar(getViewDataBinding().toolBar);

        // Inject Bindings
        getViewDataBinding().toolBar.setNavigationOnClickListener(
            v -> {
                // The navigation icon toggles the drawer in STANDARD and AROUND_ME modes.
                if (toolBarMode == ToolBarMode.STANDARD || toolBarMode == ToolBarMode.AROUND_ME) {
                    DrawerLayout drawerLayout = getViewDataBinding().drawerLayout;
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    } else {
                        drawerLayout.openDrawer(Gravity.START);
                    }
                } else if (toolBarMode == ToolBarMode.DETAILS || toolBarMode == ToolBarMode.SETTINGS || toolBarMode == ToolBarMode.SEARCH || toolBarMode == ToolBarMode.POST_SEARCH || toolBarMode == ToolBarMode.NOTIFICATION) {
                    // In the other five modes, where the icon shows as an arrow, it acts as the
                    // back button.
                    onBackPressed();
                }
            }
        );

        // Hides the title and shows the home button, where the animated menu icon sits.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // A logo tap closes the drawer. If the cached admin setting allows it, the tap opens the
        // ad inspector; otherwise it navigates home.
        RxView.clicks(getViewDataBinding().imgToolbarLogo).subscribe(

            o -> {
                resetDrawer();

                // tapping the logo opens the ad inspector when enabled for admins
                if (viewModel != null && viewModel.getCacheService() != null  && viewModel.getCacheService().isAdminAdInspectorIconTapEnabled()) {
                    // The inspector's close callback only logs whether an error occurred.
                    MobileAds.openAdInspector(this, error -> {
                        if (error != null) {
                            // Error occurred while opening Ad Inspector.
                            Log.i("openAdInspector", "onAdInspectorClosed - error " + error.getMessage());
                        } else {
                            Log.i("openAdInspector", "onAdInspectorClosed - without error ");
                        }
                    });
                } else {
                    // The logo acts as a home button for regular users.
                    showHomeFeedFragment();
                }
            }
        );
        ImageView imgbtnSearch = getViewDataBinding().imgToolbarSearch;

        // The Enter key submits the search and is consumed. All other keys pass through to the
        // field.
        getViewDataBinding().tvSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                doSearch();
                return true;
            }
            return false;
        });

        RxView.clicks(imgbtnSearch).subscribe(
                o -> {
                    doSearch();
                }
        );
        // Tapping the shown query returns to SEARCH mode so the query can be edited.
        RxView.clicks(getViewDataBinding().tvSearchSubtitle).subscribe(
        o -> {
            setToolBarMode(ToolBarMode.SEARCH);
        }
        );
        RxView.clicks(getViewDataBinding().imgNotificationStatus).subscribe(
            e -> {
                // Toggles the cached push setting and the OneSignal user preference together, both
                // to the new value.
                Boolean enabled = viewModel.getCacheService().isPushNotificationsEnabled();
                viewModel.getCacheService().setPushNotificationsEnabled(!enabled);
                // OneSignal receives the same inverted value that was just cached.
                OneSignalUtils.setPushNotificationUserPreference(!enabled);
            }
        );
        ImageView imgbtnShare = getViewDataBinding().imgToolbarShare;
        RxView.clicks(imgbtnShare).subscribe(
            o -> {
                sharingUrl();
            }
        );
        RxView.clicks(getViewDataBinding().imgNewsticker).subscribe(
            o -> {
                showNewsTicker();
            }
        );
        RxView.clicks(getViewDataBinding().imgStolPlus).subscribe(
            o -> {
                showStolPlus();
            }
        );

        // The bookmark icon toggles the current page, or shows the paywall to non-subscribers.
        RxView.clicks(getViewDataBinding().imgBookmark).subscribe(
                o -> changeBookmarkStatus()
        );

        // The radius is reset to 10 km each time the bindings are set up, and the label is written
        // to match.
        selectedRadius = 10;
        TextView tvAroundmeSearch = getViewDataBinding().tvAroundmeSearch;
        ImageView imgAroundmeSearch = getViewDataBinding().imgAroundmeSearch;
        // A single sort-order dialog builder is reused for both the label and the icon.
        AlertDialog.Builder searchOrderByDialogBuilder = new AlertDialog.Builder(this);
        // Add the buttons
        searchOrderByDialogBuilder.setTitle(getResources().getString(R.string.search_sortby_title));
        String[] listItems = {getResources().getString(R.string.search_switch_left), getResources().getString(R.string.search_switch_right)};
        // The picked label is written into the sort field, where doSearch reads it back to choose
        // date or relevance.
        searchOrderByDialogBuilder.setItems(listItems, (dialog, which) -> {
            dialog.dismiss();
            tvAroundmeSearch.setText(listItems[which]);
            doSearch();
        });
        RxView.clicks(tvAroundmeSearch).subscribe(
            o -> {
                searchOrderByDialogBuilder.show();
            }
        );
        RxView.clicks(imgAroundmeSearch).subscribe(
            o -> {
                searchOrderByDialogBuilder.show();
            }
        );
        TextView tvAroundme = getViewDataBinding().tvAroundme;
        tvAroundme.setText(selectedRadius + "km");
        AlertDialog.Builder aroundMeDialogBuilder = new AlertDialog.Builder(this);
        // Add the buttons
        aroundMeDialogBuilder.setTitle("Bitte Umkreis wählen");
        String[] aroundMeListItems = {"5 km", "10 km", "15 km", "30 km", "50 km"};
        // Maps the list index to kilometres: 0 gives 5, 1 gives 10, 2 gives 15, 3 gives 30, 4
        // gives 50. For example, picking "30 km" gives which 3 and a radius of 30.
        aroundMeDialogBuilder.setItems(aroundMeListItems, (dialog, which) -> {
            dialog.dismiss();
            // This local shadows the field. The field is updated below from it.
            int selectedRadius = 0;
            switch (which) {
                case 0:
                    selectedRadius = 5;
                    break;
                case 1:
                    selectedRadius = 10;
                    break;
                case 2:
                    selectedRadius = 15;
                    break;
                case 3:
                    selectedRadius = 30;
                    break;
                case 4:
                    selectedRadius = 50;
                    break;
            }
            // Storing the field makes later around-me routes from the menu use the new radius.
            this.selectedRadius = selectedRadius;
            tvAroundme.setText(aroundMeListItems[which]);
            // A new radius reloads around-me with a fresh location fix.
            waitLocationAndShow("/aroundme", selectedRadius, true);
        });
        RxView.clicks(tvAroundme).subscribe(
            o -> {
                aroundMeDialogBuilder.show();
            }
        );

        // Tool bar
        setToolBarMode(ToolBarMode.STANDARD);

        // Drawer menu
        drawerLayout = getViewDataBinding().drawerLayout;
        // The listener is added before the adapter is wired. onDestroy removes the same instance.
        drawerLayout.addDrawerListener(listenerDrawer);
        // Runs after the layout is assigned, so reflection patches the drawer that is actually
        // shown.
        fixMinDrawerMargin(drawerLayout);
        // The adapter receives the five click listeners, one for each kind of menu row.
        menuAdapter = new MainDrawerMenuAdapter(menuAccordionSectionListener, menuAccordionSubSectionListener, menuLeftButtonListener, menuUserButtonListener, menuFooterButtonLister);
        getViewDataBinding().leftDrawer.setAdapter(menuAdapter);

        // The cache is cast to its concrete class to reach the observable fields subscribed to
        // below.
        CacheService cacheService = (CacheService) getViewModel().getCacheService();

        // Subscribe to Common Data Observer
        addCompositeDisposable(RxUtils.toObservableOnUI(getViewModel().menu).subscribe(menu -> buildNavigationMenu(menu)),
                RxUtils.toObservableOnUI(getViewModel().notificationReceived).subscribe(notification -> setNotifyIconOnOff(true)),
                RxUtils.toObservableOnUI(cacheService.notificationStatus).subscribe(b -> setNotificationStatusIconOnOff(b)),
                RxUtils.toObservableOnUI(cacheService.bookmarks).subscribe(
                        strings -> {
                            // Refreshes the bookmark icon when the cached bookmark set changes,
                            // for example after changeBookmarkStatus stores the server's list.
                            // Errors are logged.
                            Log.v("bookmarks", "bookmarks item changed");
                            try {
                                // Only the detail screen shows bookmark state. Other screens
                                // ignore bookmark changes.
                                AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
                                if (abstractBaseFragment instanceof DetailWebFragment) {
                                    DetailWebFragment detailWebFragment = (DetailWebFragment) abstractBaseFragment;
                                    String referenceUrl = detailWebFragment.getCurrentUrl();
                                    Uri pageUri = referenceUrl != null ? Uri.parse(referenceUrl) : null;
                                    getViewDataBinding().imgBookmark.setImageResource(pageUri!=null && viewModel.getCacheService().getBookmarks().contains(pageUri.getPath()) ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_empty);
                                    imgbtnShare.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                ),
                RxUtils.toObservableOnUI(cacheService.newstickerStatus).subscribe(b -> setNotificationNewstickerOnOff(b)),
                RxUtils.toObservableOnUI(cacheService.userEmail).subscribe(email -> {
                    // A changed email follows a login or logout. The menu redraws and any purchase
                    // interrupted by sign-in resumes here.
                    Log.v("piano.io.sdk", "MainNavigationActivity userEmailHasChanged = " + (email == null ? "null" : email));
                            menuAdapter.notifyDataSetChanged();
                        // Only a purchase that was interrupted by sign-in is resumed here.
                        if (continuePurchaseProductId != null) {
                            Log.v("piano.io.sdk", "MainNavigationActivity continuePurchaseProductId = " + continuePurchaseProductId);
                            // A user whose login reveals an existing subscription is not sent into
                            // a second purchase.
                            if (!cacheService.userHasSubscription.get()) {
                                Log.v("piano.io.sdk", "MainNavigationActivity user does not have subscription - so start purchase");
                                startPurchase(continuePurchaseProductId);
                            } else {
                                Log.v("piano.io.sdk", "MainNavigationActivity user has subscription - so ignore purchase and reset continueId");
                            }
                            // The pending id is cleared in both cases, so the purchase resumes at
                            // most once.
                            continuePurchaseProductId = null;
                        }
                }),
                RxUtils.toObservableOnUI(cacheService.userHasSubscription).subscribe(hasSubscription -> {
                    Log.v("piano.io.sdk", "MainNavigationActivity hasSubscription = " + hasSubscription);
                    // When the user turns out to have a subscription, an open paywall template is
                    // closed.
                    if (hasSubscription) {
                        if (pianoShowTemplateController != null) {
                            Log.v("piano.io.sdk", "MainNavigationActivity this user already has a subscription - so hide the currently shown pianoShowTemplateController");
                            pianoHideShowTemplateDialogFramgent();
                        }
                    }
                }),
                RxUtils.toObservableOnUI(cacheService.plusSubscriptionType).subscribe(plusSubscriptionType -> {
                    Log.v("piano.io.sdk", "MainNavigationActivity plusSubscriptionType = " + plusSubscriptionType);
                })
        );
    }

    private void buildNavigationMenu(com.draberix.stol_mobile.model.json.menu.Menu menu) {
        // Each sub-item learns its parent's name. Parents with no sub-list are skipped.
        for (More more : menu.getMore()) {
            if(more.getSub() == null) {
                continue;
            }
            // Sets the owner name before the adapter receives the list, so the rows can show it.
            for (Sub sub : more.getSub()) {
                sub.setOwnerName(more.getName());
            }
        }
        menuAdapter.setDataButtons(menu.getSide());
        // User buttons are cleared on every rebuild, and the footer is built locally, not taken
        // from the menu data.
        menuAdapter.setDataUserButtons(null);
        menuAdapter.setDataAccordions(menu.getMore());
        // A single notifyDataSetChanged covers all four sections set above.
        menuAdapter.setDataFooter(Footer.buildFooterList(this));
        menuAdapter.notifyDataSetChanged();
    }

    private void changeBookmarkStatus() {
        // Bookmarks apply only to the detail screen. On other screens the call does nothing.
        AbstractBaseFragment abstractBaseFragment = viewModel.getFragmentNavigator().actualFragment();
        if (abstractBaseFragment instanceof DetailWebFragment) {
            DetailWebFragment detailWebFragment = (DetailWebFragment) abstractBaseFragment;
            String referenceUrl = detailWebFragment.getCurrentUrl();

            ICacheService cached = viewModel.getCacheService();
            // Without a login and a subscription, the bookmark paywall opens with the current page
            // as its URL.
            if (!cached.hasAuthToken() || !cached.getUserHasSubscription()) {
                pianoComposerExperienceExecute("bookmark", referenceUrl);
            } else {
                Uri pageUri = referenceUrl != null ? Uri.parse(referenceUrl) : null;

                // The cached set decides between add and remove. It is compared by path, the same
                // way setToolBarMode does.
                final boolean exists = pageUri!=null && viewModel.getCacheService().getBookmarks().contains(pageUri.getPath());
                // The loading indicator is hidden in the error and completion handlers of
                // whichever request runs.
                showLoading();
                // The server's bookmark list replaces the cached one, which updates the toolbar
                // icon through the bookmarks observer. On error, the loading indicator is hidden too.
                if (exists) {
                    // Removal sends the page path. The response carries the user's full bookmark
                    // list.
                    addCompositeDisposable(viewModel.getApiService()
                            .userBookmarkRemove(pageUri.getPath())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    userBookmarkResponsePayload -> {
                                        Log.v("bookmarks", "bookmarks remove successfull");
                                        // The server's list replaces the cached set in the success
                                        // handler, not in the completion handler.
                                        viewModel.getCacheService().setBookmarks(userBookmarkResponsePayload.getBookmarks());
                                    },
                                    throwable -> {
                                        Log.v("bookmarks", "bookmarks remove error");
                                        hideLoading();
                                    },
                                    () -> {
                                        Log.v("bookmarks", "bookmarks complete");
                                        hideLoading();
                                    }
                            )
                    );
                } else {
                    addCompositeDisposable(viewModel.getApiService()
                            .userBookmarkAdd(pageUri.getPath())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    userBookmarkResponsePayload -> {
                                        Log.v("bookmarks", "bookmarks add successfull");
                                        viewModel.getCacheService().setBookmarks(userBookmarkResponsePayload.getBookmarks());
                                    },
                                    throwable -> {
                                        Log.v("bookmarks", "bookmarks add failure");
                                        hideLoading();
                                    },
                                    () -> {
                                        Log.v("bookmarks", "bookmarks complete");
                                        hideLoading();
                                    }
                            )
                    );
                }
            }
        }
    }

    public void showGeoWallPrepare() {

        // The geo wall needs more than one launch and all three gates set. For example, on the
        // first launch launchCount is 1 and the method returns at once.
        if (launchCount <= 1) {
            // do not show the GeoWall on the first app launch
            Log.v("GeoPopupDialogActivity", "launchCount <= 1, so do not show the geo-wall on the first app-launch");
            return;
        }
        // Every gate is a static flag set by its own callback. Each of those callbacks calls this
        // method again, so the last one to finish triggers the wall.
        if (!consentHasBeenProcessed) {
            Log.v("GeoPopupDialogActivity", "showGeoWall no, because consentHasBeenProcessed = false");
            return;
        }
        if (!interstitialHasBeenProcessed) {
            Log.v("GeoPopupDialogActivity", "showGeoWall no, because interstitialHasBeenProcessed = false");
            return;
        }
        if (!pushPermissionHasBeenProcessed) {
            Log.v("GeoPopupDialogActivity", "showGeoWall no, because interstitialHasBeenProcessed = false");
            return;
        }

        // gpsWallExecuted is static, so the experience runs at most once per process even if
        // several gates complete later.
        if (!gpsWallExecuted) {
            pianoComposerExperienceExecute("geo_wall", null);
            gpsWallExecuted = true;
        }
    }

    public void showGeoWall() {
        // A cached community name means the user already chose a place, so no wall is shown.
        String communityNameString = CacheService.getInstance().getSharedPreferences().getString("geo_community_name", null);
        if (communityNameString!=null) {
            Log.v("GeoPopupDialogActivity", "showGeoWall communityName "+communityNameString+" is already shown, so do not display the Wall...");
            return;
        }
        // Logged-in users never see the wall.
        if (CacheService.getInstance().userIsLoggedIn.get()) {
            Log.v("GeoPopupDialogActivity", "showGeoWall user is logged in...");
            return;
        }
        // Fine location granted together with enabled location services means the app can locate
        // the user itself.
        boolean gpsIsGranted = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && GeoPopupDialogActivity.isLocationEnabled(this);
        if (gpsIsGranted) {
            Log.v("GeoPopupDialogActivity", "showGeoWall gps gpsIsGranted is granted, so we have GPS enabled...");
            return;
        }

        // Setting this flag makes initInterstitialAd skip while the geo popup is pending or shown.
        interstitialOpened = true;
        Log.v("GeoPopupDialogActivity", "showGeoWall after 2 seconds");
        // The popup activity starts after 2000 ms on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent intent = new Intent(MainNavigationActivity.this, GeoPopupDialogActivity.class);
                startActivity(intent);
            }
        }, 2000);
    }

    /**
     * Clears the cached community location and name and signs out the Piano user, so the geo wall
     * can show again.
     */
    public void resetGeoWall() {
        // The sign-out request is made only when a Piano ID token exists. The token is still
        // removed afterwards.
        StolApp stolApp = StolApp.getApp();
        if (stolApp.getPianoIdToken() != null) PianoId.signOut(stolApp.getPianoIdToken().accessToken);
        CacheService.getInstance().getSharedPreferences().edit()
                .remove("geo_community_key")
                .remove("geo_community_lat")
                .remove("geo_community_lng")
                .commit();
        // The community name is cleared through the cache service, separately from the three
        // preference keys above.
        CacheService.getInstance().setCommunityName(null);
        stolApp.removePianoIdToken();
        Toast.makeText(this, "GEO-Daten gelöscht!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static gate flags shared by every instance. They stay set across activity recreation within
     * the same process.
     */
    public static boolean interstitialHasBeenProcessed = false;
    public static boolean consentHasBeenProcessed = false;

    public static boolean pushPermissionHasBeenProcessed = false;

    /**
     * Set once the geo wall experience has been requested. It also stays true across activity
     * recreation.
     */
    public static boolean gpsWallExecuted = false;


    /**
     * True while an interstitial or the geo popup is shown. It blocks new interstitials.
     */
    private boolean interstitialOpened = false;

    /**
     * The last loaded interstitial. It is set to null when loading fails.
     */
    private InterstitialAd mInterstitialAd;
    public void initInterstitialAd() {
        // Skips a new interstitial while one is still marked as open.
        if (interstitialOpened) {
            Log.v("appdev", "interstitialDisplay interstitialOpened is still true - so ignore it....");
            return;
        }
        // Ad Manager ad unit path. The Prebid config id is derived from it below.
        String uniqueIdentifier = "/YOUR_NETWORK_CODE/YOUR_SITE/YOUR_INTERSTITIAL_AD_UNIT";
        Log.v("interstitialAd", "initInterstitialAd() - load ad Interstitial with unique Identifier " + uniqueIdentifier);

        // the prebid config id is the ad unit path without the network prefix
        String configIDString = uniqueIdentifier;
        // Removing the network and site prefix turns
        // "/YOUR_NETWORK_CODE/YOUR_SITE/YOUR_INTERSTITIAL_AD_UNIT" into
        // "YOUR_INTERSTITIAL_AD_UNIT".
        configIDString = configIDString.replace("/YOUR_NETWORK_CODE/YOUR_SITE/", "");
        Log.v("interstitialAd", "initInterstitialAd() - load prebid request bid with unique Identifier " + configIDString);
        InterstitialAdUnit interstitialAdUnit = new InterstitialAdUnit(configIDString);
        Log.v("prebidMagnite", "PrebidConfigId: " + configIDString);

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // Debug constants add test targeting keys when they are enabled or set.
        if (StolConstants.DEBUG_ADS_TARGET_ENABLED) {
            builder.addCustomTargeting("test", "1");
        }
        if (StolConstants.DEBUG_ADS_TARGET_KEY_CUSTOM != null) {
            builder.addCustomTargeting(StolConstants.DEBUG_ADS_TARGET_KEY_CUSTOM, "true");
        }

        // basic targeting
        builder.addCustomTargeting("STOL7_app", "Ja");
        // Every request carries the app flag and the platform version string.
        builder.addCustomTargeting("STOL7_app_version", "android 4.24.2");

        CacheService cached = CacheService.getInstance();
        if (cached!=null) {
            // Each cached targeting pair is added as an Ad Manager custom key.
            Map<String, String> slcTargeting = cached.getSlcTargeting();
                if (slcTargeting != null) {
                    for (Map.Entry<String, String> entry : slcTargeting.entrySet()) {
                        builder.addCustomTargeting(entry.getKey(), entry.getValue());
                    }
                }
            // Subscribers send their plus type, or "unknown" when none is cached, and exclude two
            // ad categories. Everyone else sends splus_flag false.
            if (cached.getUserHasSubscription()) {
                builder.addCustomTargeting("splus", (cached.getPlusSubscriptionType()!=null ? cached.getPlusSubscriptionType() : "unknown"));
                builder.addCustomTargeting("splus_flag", "true");
                builder.addCategoryExclusion("Programmatic");
                builder.addCategoryExclusion("Standard");
            } else {
                builder.addCustomTargeting("splus_flag", "false");
            }
        }

        // The request is built once and then enriched by Prebid before the ad load.
        AdManagerAdRequest dfpAdRequest = builder.build();
        // InterstitialAd.load runs inside the Prebid completion callback, whatever the result code
        // is. This way the Prebid targeting keywords are attached to dfpAdRequest before the
        // Ad Manager request goes out.
        interstitialAdUnit.fetchDemand(dfpAdRequest, new OnCompleteListener() {
            @Override
            public void onComplete(ResultCode resultCode) {
                Log.v("prebidMagnite", "Prebid demand result: " + resultCode.toString());
                // The load runs inside the Prebid callback whatever its result code, so a failed
                // bid still requests the ad.
                InterstitialAd.load(MainNavigationActivity.this, uniqueIdentifier, dfpAdRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.v("interstitialAd", "initInterstitialAd() - onAdLoaded with unique Identifier " + uniqueIdentifier);
                        Timber.d("onAdLoaded %s : OK", uniqueIdentifier);
                        // A loaded ad is shown at once, with no separate show step.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                // Marks the ad as open, so a repeated initInterstitialAd call
                                // returns early.
                                interstitialOpened = true;
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();

                                // Gates are released 2000 ms after the ad is dismissed, so the geo
                                // wall does not appear in the same moment the ad closes.
                                new Handler(Looper.getMainLooper()).postDelayed(
                                        new Runnable(){
                                            @Override
                                            public void run() {
                                                interstitialOpened = false;

                                                Log.v("appdev", "interstitialDisplay onAdClosed");
                                                // The interstitial gate opens only after the delay,
                                                // followed by a new attempt to show the geo wall.
                                                interstitialHasBeenProcessed = true;
                                                MainNavigationActivity.this.showGeoWallPrepare();
                                            }
                                        }, 2000);
                            }
                        });
                        mInterstitialAd.show(MainNavigationActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.v("interstitialAd", "initInterstitialAd() - onAdFailedToLoad, error = " + loadAdError.toString() + " with unique Identifier " + uniqueIdentifier);
                        mInterstitialAd = null;
                        Timber.d("onAdFailedToLoad %s : %s", uniqueIdentifier, loadAdError);
                        // A failed load still opens the interstitial gate, so the geo wall is not
                        // blocked by a missing ad.
                        interstitialHasBeenProcessed = true;
                        MainNavigationActivity.this.showGeoWallPrepare();
                    }
                });
            }
        });
    }

    // set in onSpFinished
    public static SPConsents globalSpConsents = null;

    /**
     * This runs only when a login email is cached. It hands the email to the SelmeMex mediation
     * adapter and fetches an envelope. The envelope is registered as a Prebid external user id
     * under "selmemex.com" with atype 1. With no email, nothing is sent.
     */
    public static void setSelmemexEnvelope(Context context) {
        // Reads the cached login email. Without one, no envelope is requested.
        StolApp stolApp = StolApp.getApp();
        String emailString = null;
        if (stolApp.getCacheService().hasUserEmail()) {
            emailString = stolApp.getCacheService().getUserEmail();
        }

        if (emailString!=null) {
            Log.v("selmemex", "start retrieve envelope for email " + emailString);
            // The mediation adapter is configured and given the email identifier before the
            // manager initialises with the same app id settings.
            LRAtsMediationAdapter.configure(new LRAtsConfiguration("YOUR_SELMEMEX_APP_ID", false, false, ""));
            LRAtsMediationAdapter.setIdentifier(new LREmailIdentifier(emailString));

            final String finalEmailString = emailString;
            LRAtsConfiguration initConfig = new LRAtsConfiguration("YOUR_SELMEMEX_APP_ID", false, false, "");
            // Initialisation is asynchronous. The envelope is requested only when it succeeds, and
            // a failure is only logged.
            LRAtsManager.INSTANCE.initialize (initConfig, (didInitialize, e) -> {
                if (didInitialize) {
                    Log.v("selmemex", "selmemex sdk initialized");
                    LRAtsManager.INSTANCE.getEnvelope(new LREmailIdentifier(finalEmailString), new LREnvelopeCallback() {
                        @Override
                        public void invoke(Envelope envelope, LRError envelopeError) {
                            // A returned envelope replaces Prebid's external user ids with a list
                            // holding only this entry.
                            if (envelope != null && envelope.getEnvelope()!=null) {
                                Log.v("selmemex", "selmemex got envelope for E-Mail (" + finalEmailString + "): " + envelope.getEnvelope());
                                ArrayList<ExternalUserId> externalIds = new ArrayList<ExternalUserId>();
                                ArrayList<ExternalUserId.UniqueId> uniqueIds = new ArrayList<>();
                                uniqueIds.add(new ExternalUserId.UniqueId(envelope.getEnvelope(), 1));
                                externalIds.add(new ExternalUserId("selmemex.com", uniqueIds));
                                TargetingParams.setExternalUserIds(externalIds);
                            } else {
                                // Reaches this branch when there is no envelope or no envelope
                                // value; the error message is then logged.
                                Log.v("selmemex", "selmemex got envelope for E-Mail " + finalEmailString + " failed: " + envelopeError.getMessage());
                            }
                        }
                    });
                } else {
                    Log.v("selmemex", "selmemex sdk failed to initialize: " + e.getMessage());
                }
            });

        } else {
            Log.v("selmemex", "envelope not retrieved, because login-email not set");
        }
    }

    /**
     * Consent configuration with a German message and a single GDPR campaign in the public
     * environment. As a field initialiser it is ready before onCreate builds the library.
     */
    private final SpConfig cmpConfig = new SpConfigDataBuilder()
        .addAccountId(1411)
        .addPropertyId(18191)
        .addPropertyName("YOUR_SOURCEPOINT_PROPERTY_NAME")
        .addMessageLanguage(MessageLanguage.GERMAN)
        .addCampaignsEnv(CampaignsEnv.PUBLIC)
        .addCampaign(CampaignType.GDPR)
                .build();

    /**
     * Null until onCreate builds it. onResume and onDestroy assume it is set.
     */
    public SpConsentLib spConsentLib = null;

    /**
     * Consent callbacks. Both onSpFinished and onError open the consent gate, and onConsentReady
     * forwards the consent string to Prebid and asks once for push permission.
     */
    class CmpLocalClient implements SpClient {

        @Override
        public ConsentAction onAction(View view, ConsentAction consentAction) {
            Log.v("sourcepoint", "onAction");
            // Returning the action unchanged lets the library carry it out as chosen.
            return consentAction;
        }

        @Override
        public void onNativeMessageReady(MessageStructure message, NativeMessageController messageController) {
            Log.v("sourcepoint", "onNativeMessageReady");
        }

        @Override
        public void onMessageReady(JSONObject message) {
            Log.v("sourcepoint", "onMessageReady: " + message);
        }

        @Override
        public void onNoIntentActivitiesFound(String url) {
            Log.v("sourcepoint", "onNoIntentActivitiesFound: " + url);
        }

        @Override
        public void onSpFinished(SPConsents sPConsents) {
            Log.v("sourcepoint", "onSpFinished - set Variable globalSpConsents");
            // The latest consents are stored in a static field before the consent gate opens.
            globalSpConsents = sPConsents;
            consentHasBeenProcessed = true;
            MainNavigationActivity.this.showGeoWallPrepare();
        }

        @Override
        public void onError(Throwable throwable) {
            Log.v("sourcepoint", "onError: " + throwable.getLocalizedMessage());
            throwable.printStackTrace();
            // An error also opens the consent gate, so a failed consent flow does not block the
            // geo wall.
            consentHasBeenProcessed = true;
            showGeoWallPrepare();
        }

        @Override
        public void onConsentReady(SPConsents consent) {
            Log.v("sourcepoint", "onConsentReady");
            String consentStringEU = null;
            // Without GDPR consent data, the string stays null and is passed to Prebid as null.
            if ((consent.getGdpr() != null) && (consent.getGdpr().getConsent() != null)) {
                consentStringEU = consent.getGdpr().getConsent().getEuconsent();
            }
            Log.v("sourcepoint", "onConsentReady: " + consent);
            Log.v("sourcepoint", "consentString = " + consentStringEU);

            // Prebid is always told the user is subject to GDPR, whatever the consent contains.
            TargetingParams.setSubjectToGDPR(true);
            TargetingParams.setGDPRConsentString(consentStringEU);

            // The push prompt runs at most once per activity instance, because the flag is an
            // instance field.
            if (!promtForPushDone) {
                promtForPushDone = true;
                // requestPermission with false means no settings fallback is offered when
                // permission was denied.
                OneSignal.getNotifications().requestPermission(false, Continue.with(r -> {
                    boolean accepted = false;
                    if (r.isSuccess()) {
                        accepted = r.getData();
                    }
                    Log.v("MainNavigationActivity", "requestPermission isSuccess = " + r.isSuccess());
                    // The push gate opens whatever the permission result is, so a refusal does not
                    // block the geo wall.
                    pushPermissionHasBeenProcessed = true;
                    MainNavigationActivity.this.showGeoWallPrepare();
                }));
            }
        }

        @Override
        public void onUIFinished(View view) {
            Log.v("sourcepoint", "onUIFinished");
            // The consent view is shown and removed by the library's own calls, through
            // spConsentLib.
            spConsentLib.removeView(view);
        }

        @Override
        public void onUIReady(View view) {
            Log.v("sourcepoint", "onUIReady");
            spConsentLib.showView(view);
        }

    }

    /**
     * Boxed flag that starts false. onConsentReady sets it before it requests push permission.
     */
    Boolean promtForPushDone = false;
}
