/*
 * Shows the home news feed and turns taps on its items into navigation broadcasts. onCreate builds
 * one adapter whose click listeners all lead to routing(). It then subscribes to three view model
 * streams: home feeds items to the adapter, networking drives the swipe-refresh spinner, and
 * networkMissing reports a missing network once. It finishes by starting a load. onCreateView
 * attaches that adapter to a grid of one or two columns, and routing() reads the model object
 * tagged on the tapped view to choose a LocalBroadcastManager action and extras. The lifecycle
 * hooks keep MainNavigationActivity informed about pause dates, feed reload checks and
 * interstitial ads.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentHomeFeedBinding;
import com.draberix.stol_mobile.model.FacebookItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.feeds.category.WeatherStation;
import com.draberix.stol_mobile.model.json.home.EventsItem;
import com.draberix.stol_mobile.model.json.home.Instagram;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.model.json.home.MostreadItem;
import com.draberix.stol_mobile.model.json.home.OntourItem;
import com.draberix.stol_mobile.model.json.home.RackPaperItem;
import com.draberix.stol_mobile.model.json.home.SpecialBox;
import com.draberix.stol_mobile.model.json.home.VideosItem;
import com.draberix.stol_mobile.model.json.home.Weather;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.HomeSpaceItemDecoration;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.adapters.DelirioHomeFeedAdapter;
import com.draberix.stol_mobile.viewmodel.HomeFeedViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Die Home-Übersicht mit dem Newsfeed.
 *
 * @see HomeFeedViewModel
 * @see ArticlePreviewItem
 */
public class HomeFeedFragment extends AbstractBaseFragment<FragmentHomeFeedBinding, HomeFeedViewModel> {

    /**
     * Must be set before onCreate, which reads it at once; HomeFeedFragment_MembersInjector writes
     * it directly, so the field cannot be private.
     */
    @Inject
    HomeFeedViewModel viewModel;

    /**
     * Created once in onCreate and reused each time the view is rebuilt; onCreateView dereferences
     * it, so it relies on onCreate having run first.
     */
    private DelirioHomeFeedAdapter adapter;
    // Made in onCreate, so they live as long as the fragment, not its view.
    private final CompositeDisposable fragmentDisposables = new CompositeDisposable();

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so the host activity is asked to prepare an
        // interstitial ad each time the feed comes back to the foreground.
        Log.v("interstitialAd", "call HomeFeedFragment onResume()");
        // The cast assumes the host is MainNavigationActivity; getActivity() is null while
        // detached, hence the check.
        MainNavigationActivity activity = (MainNavigationActivity) getActivity();
        if (activity != null) activity.initInterstitialAd();
    }

    @Override
    public void trackView() {
        // Set before super.trackView() so the base class reports this screen under "/home".
        trackingTitle = "/home";
        super.trackView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* setup adapter and add observers */
        adapter = new DelirioHomeFeedAdapter(viewModel.correlator.get(), MainUtils.isTablet(getActivity()))
                .setListenerTopTopic(listenerTopTopic)
                .setListenerSpecialBox(listenerSpecialBox)
                .setListenerHomeFeedAd(listenerHomeFeedAd)
                .setListenerHomeFeedArticle(listenerHomeFeedArticle)
                .setListenerHomeFeedEvent(listenerHomeFeedEvent)
                .setListenerHomeFeedJobAd(listenerHomeFeedJobAd)
                .setListenerHomeFeedFacebook(listenerHomeFacebook)
                .setListenerHomeFeedHeadline(listenerHomeFeedHeadline)
                .setListenerHomeFeedMostRead(listenerHomeFeedMostRead)
                .setListenerHomeFeedOnTour(listenerHomeFeedOnTour)
                .setListenerHomeFeedPr(listenerHomeFeedPr)
                .setListenerHomeFeedRackPaper(listenerHomeFeedRackPaper)
                .setListenerHomeFeedVideo(listenerHomeFeedVideo)
                .setListenerHomeFeedWeather(listenerHomeFeedWeather);
        // These subscriptions last until onDestroy, not until the view is destroyed, so emissions
        // can arrive while no view exists; every binding access below is therefore null-checked.
        fragmentDisposables.addAll(
                RxUtils.toObservableOnUI(viewModel.home).subscribe(triple -> {
                    if (triple != null && getViewDataBinding() != null && getViewDataBinding().homeRecyclerView != null && adapter != null) {
                        // The first element holds the items and the third goes along with them to
                        // the adapter; a true second element sets the adapter on the recycler
                        // again, which makes RecyclerView drop its current item views and bind
                        // them afresh.
                        adapter.setData(triple.getFirst(), triple.getThird());
                        if (triple.getSecond()) getViewDataBinding().homeRecyclerView.setAdapter(adapter);
                    }
                }, error -> {
                    // An error ends this stream for good, so the spinner is stopped here or it
                    // would keep spinning; later home emissions are not received by this
                    // subscription.
                    if (getViewDataBinding() != null && getViewDataBinding().homeSwipeContainer != null) {
                        getViewDataBinding().homeSwipeContainer.setRefreshing(false); //stop refreshing on error
                    }
                }),
                RxUtils.toObservableOnUI(viewModel.networking).subscribe(done -> {
                    if (done != null && getViewDataBinding() != null && getViewDataBinding().homeSwipeContainer != null) {
                        // A true value shows the spinner at once; a false value hides it only
                        // after the recycler has laid out the new items.
                        if (done) { //set refresh true
                            getViewDataBinding().homeSwipeContainer.setRefreshing(true);
                        } else { //set refresh false async
                            if (getViewDataBinding().homeRecyclerView != null) {
                                View recycler = getViewDataBinding().homeRecyclerView;
                                ViewTreeObserver vto = recycler.getViewTreeObserver();
                                // Waiting for the next layout pass, then 300 ms more, keeps the
                                // spinner visible until the refreshed list is actually on screen.
                                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // Removed first so this runs for one layout pass only;
                                        // left attached it would fire on every later layout.
                                        recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // Handler() binds to the current thread's Looper, which
                                        // here is the UI thread that delivers global layout
                                        // callbacks.
                                        new Handler().postDelayed(() -> getViewDataBinding().homeSwipeContainer.setRefreshing(false), 300);
                                    }
                                });
                            }
                        }
                    }
                }));
        // Kept separate and local so the subscription can cancel itself: it is cleared after its
        // first emission, so only the first networkMissing value is acted on, and onDestroy does
        // not touch it.
        CompositeDisposable compositeDisposableNoNetwork = new CompositeDisposable();
        compositeDisposableNoNetwork.add(RxUtils.toObservableOnUI(viewModel.networkMissing).subscribe(
                hasNoNetwork -> {
                    // Only a true value with a MainNavigationActivity host triggers the error;
                    // null or false still clears the subscription below.
                    if (hasNoNetwork != null && hasNoNetwork && getActivity() instanceof MainNavigationActivity) {
                        ((MainNavigationActivity) getActivity()).onNetworkError();
                    }
                    compositeDisposableNoNetwork.clear();
                }));
        // Starts the first load with onlyIfNeeded set to true, the same argument the
        // pull-to-refresh listener passes.
        viewModel.refreshHome(true);

        MainNavigationActivity activity = (MainNavigationActivity) getActivity();
        if (activity != null) {
            // The view model gets the activity reference, and the pause date is reset; onStop sets
            // it again via setPauseDate.
            viewModel.setMainNavigationActivityReference(activity);
            activity.resetPauseDate();
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the home and networking subscriptions; the networkMissing one is not in this
        // composite and ends only through its own clear().
        fragmentDisposables.clear();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout and creates the binding that the lines below read.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        getViewDataBinding().homeRecyclerView.setAdapter(adapter);
        // Tablets get two columns and phones one; only on tablets does the adapter receive the
        // layout manager and the recycler gets HomeSpaceItemDecoration spacing.
        int columns = adapter.isTablet() ? 2 : 1;
        GridLayoutManager rvLayout = new GridLayoutManager(getActivity(), columns);
        getViewDataBinding().homeRecyclerView.setLayoutManager(rvLayout);
        if (adapter.isTablet()) {
            adapter.setLayoutManager(rvLayout);
            getViewDataBinding().homeRecyclerView.addItemDecoration(new HomeSpaceItemDecoration());
        }

        //setup refresh listener which triggers new data loading
        getViewDataBinding().homeSwipeContainer.setOnRefreshListener(() -> viewModel.refreshHome(true));
        return v;
    }

    public void refresh(boolean onlyIfNeeded) {
        // Passes the flag straight on; onCreate and the swipe listener always pass true.
        viewModel.refreshHome(onlyIfNeeded);
    }

    public void scrollToTop() {
        // GridLayoutManager extends LinearLayoutManager, so the cast holds for the manager set in
        // onCreateView; an offset of 0 puts item 0 flush with the top. It needs the view to exist.
        LinearLayoutManager llm = (LinearLayoutManager) getViewDataBinding().homeRecyclerView.getLayoutManager();
        llm.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public int getBindingVariable() {
        // Tells the base class which generated binding variable receives the view model.
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feed;
    }

    @Override
    public HomeFeedViewModel getViewModel() {
        return viewModel;
    }

    /*
    ----------------------------------------------------------------------------
    Event
    ----------------------------------------------------------------------------
     */
    private void routing(View view) {

        // Stays null when the tag type has no destination or a required URL is empty, and then
        // nothing is broadcast.
        Intent intent = null;
        // The adapter tags each clickable view with its model object and list position; the type
        // of that object alone picks the branch below.
        Object tag = view.getTag(R.id.rv_item_content);
        int listPosition = (int) view.getTag(R.id.rv_item_position);

        // Instagram and rack paper items open outside the app, and only when they carry a
        // non-empty URL.
        if (tag instanceof Instagram) {
            Instagram instagram = ((Instagram) tag);
            if(!TextUtils.isEmpty(instagram.getUrl())) {
                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", instagram.getUrl());
            }
        } else if (tag instanceof ArticlePreviewItem) {
            // Articles pass the base URL, the content URL and the whole item, so the receiver has
            // the preview data along with the address.
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            ArticlePreviewItem articlePreviewItem = ((ArticlePreviewItem) tag);
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", articlePreviewItem.getUrlBase());
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", articlePreviewItem.getUrl());
            intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", articlePreviewItem);
        } else if (tag instanceof VideosItem) {
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", "");
            VideosItem videosItem = ((VideosItem) tag);
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", videosItem.getUrl());
            intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", videosItem);
        } else if (tag instanceof EventsItem) {
            // An event only navigates and logs the "EventBox" click when it has a URL; otherwise
            // the tap does nothing.
            EventsItem eventsItem = ((EventsItem) tag);
            if(!TextUtils.isEmpty(eventsItem.getUrl())) {
                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", eventsItem.getUrl());
                AnalyticsUtils.trackEvent(getContext(), "EventBox", "Click", eventsItem.getTitle());
            }
        } else if (tag instanceof JobAd) {
            // A JobAd view tagged with type "video" tries the video path first; any other type
            // goes straight to the deeplink below.
            if (view.getTag(R.id.rv_item_type) != null && view.getTag(R.id.rv_item_type).equals("video")) {
                JobAd job = ((JobAd) tag);
                // With provider and id present, a "youtube" or "vimeo" provider sends its own
                // video broadcast; any other provider returns without navigating or logging, and
                // without falling back to the deeplink.
                if(job.getVideoProvider() != null && job.getVideoId() != null) {
                    Bundle bundleV = new Bundle();
                    bundleV.putString("Partner", job.getOrigin());
                    bundleV.putString("Location", "/");
                    bundleV.putString("Link", job.getDeeplink());
                    bundleV.putString("Name", job.getTitle());
                    bundleV.putString("Company", job.getCompanyName());
                    bundleV.putString("VideoProvider", job.getVideoProvider());
                    bundleV.putString("VideoId", job.getVideoId());

                    if(job.getVideoProvider().equals("youtube")) {
                        Intent youtubeIntent = new Intent("com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO");
                        youtubeIntent.putExtra("com.draberix.stol.DATA.URL_CONTENT", job.getVideoId());
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(youtubeIntent);
                    }
                    else if (job.getVideoProvider().equals("vimeo")) {
                        Intent vimeoIntent = new Intent("com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO");
                        vimeoIntent.putExtra("com.draberix.stol.DATA.URL_CONTENT", job.getVideoId());
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(vimeoIntent);
                    }
                    else return;

                    // Logged only after a video broadcast was sent, because the unknown-provider
                    // case has already returned.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                    firebaseAnalytics.logEvent("JobwidgetVideoClickBlock", bundleV);

                    // Returns so the deeplink path below does not also open a page for the same
                    // tap.
                    return;
                }
                //without video data fall back to the deeplink
            }
            // Reached for non-video job ads and for video ads lacking a provider or id; it logs
            // "JobwidgetBlock" and opens the deeplink in-app only if the deeplink is non-empty.
            JobAd job = ((JobAd) tag);
            if(!TextUtils.isEmpty(job.getDeeplink())) {
                String url = job.getDeeplink();

                Bundle bundle = new Bundle();
                bundle.putString("Partner", job.getOrigin());
                bundle.putString("Location", "/");
                bundle.putString("Link", job.getDeeplink());
                bundle.putString("Name", job.getTitle());
                bundle.putString("Company", job.getCompanyName());

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                mFirebaseAnalytics.logEvent("JobwidgetBlock", bundle);

                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", url);
            }
        } else if (tag instanceof MostreadItem) {
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            // Most-read, on-tour, weather and special-box items pair their URL with
            // IApiService.actualBaseUrl() as the base.
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", IApiService.actualBaseUrl());
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((MostreadItem) tag).getUrl());
        } else if (tag instanceof OntourItem) {
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", IApiService.actualBaseUrl());
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((OntourItem) tag).getUrl());
        } else if (tag instanceof Weather || tag instanceof WeatherStation) {
            // Both weather types share this branch and open the item's app URL.
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", IApiService.actualBaseUrl());
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((Weather) tag).getAppUrl());
        } else if (tag instanceof String) {
            //plain string tags open nothing
        } else if (tag instanceof FacebookItemWrapper) {
            // Facebook items send both the page URL and the id under a separate action, and the
            // receiver of that action decides how to open them.
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_TRY_FACEBOOK");
            FacebookItemWrapper facebook = ((FacebookItemWrapper) tag);
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", facebook.getFacebookUrl());
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", facebook.getFacebookId());
        } else if (tag instanceof RackPaperItem) {
            RackPaperItem item = ((RackPaperItem) tag);
            if(!TextUtils.isEmpty(item.getUrl())) {
                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", item.getUrl());
            }
        } else if (tag instanceof SpecialBox) {
            SpecialBox specialBox = ((SpecialBox) tag);
            if (!TextUtils.isEmpty(specialBox.getUrl())) {
                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", IApiService.actualBaseUrl());
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", specialBox.getUrl());
            }
        }

        // Sent through LocalBroadcastManager, so only receivers registered within this app process
        // get the navigation request.
        if (intent != null) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    /* ---------------------------------------------------------------------------- */

    @Override
    public void setupBinding() {
        // Adds nothing to the base class's binding setup.
        super.setupBinding();
    }

    /**
     * Every listener is the same method reference, so the tag type, not the listener, decides the
     * outcome; field initializers run before onCreate, so these are set when the adapter receives
     * them.
     */
    private View.OnClickListener listenerHomeFeedArticle = this::routing;

    private View.OnClickListener listenerHomeFeedEvent = this::routing;

    private View.OnClickListener listenerHomeFeedJobAd = this::routing;

    private View.OnClickListener listenerHomeFeedHeadline = this::routing;

    private View.OnClickListener listenerHomeFeedMostRead = this::routing;

    private View.OnClickListener listenerHomeFeedOnTour = this::routing;

    private View.OnClickListener listenerHomeFeedPr = this::routing;

    private View.OnClickListener listenerHomeFeedVideo = this::routing;

    private View.OnClickListener listenerHomeFeedWeather = this::routing;

    private View.OnClickListener listenerHomeFeedAd = this::routing;

    private View.OnClickListener listenerHomeFacebook= this::routing;

    private View.OnClickListener listenerHomeFeedInstagram = this::routing;

    private View.OnClickListener listenerHomeFeedRackPaper = this::routing;

    private View.OnClickListener listenerTopTopic = this::routing;

    private View.OnClickListener listenerSpecialBox = this::routing;

    @Override
    public void onStart() {
        super.onStart();

        MainNavigationActivity activity = (MainNavigationActivity) getActivity();
        // Each time the fragment starts, the activity is asked whether the home feed needs a
        // reload.
        if (activity != null) activity.checkForReloadHomeFeed();
    }

    @Override
    public void onStop() {
        super.onStop();

        MainNavigationActivity activity = (MainNavigationActivity) getActivity();
        // Records when the fragment stopped; onCreate resets this date via resetPauseDate.
        if (activity != null) activity.setPauseDate();
    }
}
