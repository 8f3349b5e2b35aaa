/*
 * Shows article previews and job ads in a pull-to-refresh grid and turns item taps into local
 * broadcasts that other components act on. setupBinding attaches the adapter and a grid of one or
 * two columns, then observes the injected view model. Meta updates set the tracking title used for
 * screen analytics and by the adapter. List pages go to the adapter, and load-status strings
 * switch the two refresh indicators. Banner items are written into a parent CategoryFragment's
 * view model. onViewCreated passes category params to the adapter and view model once, then clears
 * them.
 */
package com.draberix.stol_mobile.view.fragments.category;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.databinding.FragmentCategoryLocalBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.adapters.category.PagedAllAdapter;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;
import com.draberix.stol_mobile.viewmodel.category.LocalViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class CategoryLocalFragment extends AbstractBaseFragment<FragmentCategoryLocalBinding, LocalViewModel> {
    /**
     * Set by CategoryLocalFragment_MembersInjector. It must be set before setupBinding runs,
     * because every observer and the refresh listener read it.
     */
    @Inject
    LocalViewModel viewModel;

    /**
     * Both listeners send every click to routing, so article taps and job-ad taps share one
     * decision path.
     */
    private View.OnClickListener clickListener = view -> routing(view);
    private View.OnClickListener clickListenerJobAd = view -> routing(view);
    /**
     * Built at field initialisation, so the tablet check uses the application context rather than
     * the fragment's. The same flag later picks the grid column count.
     */
    private PagedAllAdapter adapter = new PagedAllAdapter(MainUtils.isTablet(StolApp.getApp().getApplicationContext())).setClickListener(clickListener).setListenerJobAd(clickListenerJobAd);

    /**
     * Reads the item bound to the tapped view from the rv_item_content tag. Articles open web
     * navigation. Job ads open a video player when tagged "video" with both provider and id set,
     * and otherwise open their deeplink. A view without that tag does nothing.
     */
    private void routing(View view) {
        Intent intent = null;
        Object tag = view.getTag(R.id.rv_item_content);
        if (tag == null) return;
        if (tag instanceof ArticlePreviewItem) {
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", ((ArticlePreviewItem) tag).getUrlBase());
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((ArticlePreviewItem) tag).getUrl());
            // The whole preview item travels with the intent, next to its two URLs.
            intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", (ArticlePreviewItem) tag);
        } else if (tag instanceof JobAd) {

            // A type tag other than "video", or a video ad missing its provider or id, falls
            // through to the deeplink handling below.
            if (view.getTag(R.id.rv_item_type) != null) {

                if (view.getTag(R.id.rv_item_type).equals("video")) {
                    JobAd item = (JobAd) tag;

                    if (item.getVideoProvider() != null && item.getVideoId() != null) {
                        // trackingTitle is still null here if no meta has arrived yet, so
                        // "Location" is logged as null.
                        Bundle params = new Bundle();
                        params.putString("Partner", item.getOrigin());
                        params.putString("Location", trackingTitle);
                        params.putString("Link", item.getDeeplink());
                        params.putString("Name", item.getTitle());
                        params.putString("Company", item.getCompanyName());
                        params.putString("VideoProvider", item.getVideoProvider());
                        params.putString("VideoId", item.getVideoId());

                        // Provider names are matched exactly and case-sensitively. Any other
                        // provider returns with no broadcast, no analytics event and no deeplink
                        // fallback.
                        if (item.getVideoProvider().equals("youtube")) {
                            intent = new Intent("com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO");
                        } else if (item.getVideoProvider().equals("vimeo")) {
                            intent = new Intent("com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO");
                        } else {
                            return; //don't know video provider
                        }

                        // For video actions URL_CONTENT carries the video id, not a URL.
                        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", item.getVideoId());
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                        FirebaseAnalytics mAnalytics = FirebaseAnalytics.getInstance(getContext());
                        mAnalytics.logEvent("JobwidgetVideoClickBlock", params);
                        // This return is needed: without it the final block would broadcast the
                        // same intent a second time.
                        return;
                    }
                }
            }

            // Reached by non-video job ads and by video ads that lack a provider or id. A null or
            // empty deeplink leaves intent null, so nothing is logged or sent.
            JobAd item = (JobAd) tag;
            if (!TextUtils.isEmpty(item.getDeeplink())) {
                String links = item.getDeeplink();
                Bundle params = new Bundle();
                params.putString("Partner", item.getOrigin());
                params.putString("Location", trackingTitle);
                params.putString("Link", item.getDeeplink());
                params.putString("Name", item.getTitle());
                params.putString("Company", item.getCompanyName());
                FirebaseAnalytics mAnalytics = FirebaseAnalytics.getInstance(getContext());
                mAnalytics.logEvent("JobwidgetBlock", params);

                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", links);
            }
        }

        // intent stays null when the tag is neither type, or when a job ad has no deeplink.
        if (intent != null)
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tracks the screen when the fragment becomes visible. If meta has not yet set trackingTitle,
     * it only logs; the meta observer tracks later if the fragment is still visible then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (this.trackingTitle == null){
                Log.v("breakdevAnalytics","ERROR trackView trackingTitle = null, do not track view (" + this.getClass().getSimpleName() + ")");
            }else{
                AnalyticsUtils.trackScreen(this.getActivity(), this.trackingTitle, this.getClass().getSimpleName());
            }
        }
    }

    /**
     * Left empty; tracking is done in setUserVisibleHint and the meta observer.
     */
    @Override
    public void trackView() {

    }

    @Override
    public void setupBinding() {
        super.setupBinding();

        final FragmentCategoryLocalBinding localBinding = getViewDataBinding();
        localBinding.categoryRecyclerView.setAdapter(adapter);
        // Phones get one column and tablets two. The adapter receives the layout manager only in
        // the tablet case.
        int column = 1;
        if (adapter.isTablet())
            column = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), column);

        getViewDataBinding().categoryRecyclerView.setLayoutManager(layoutManager);
        if (adapter.isTablet())
            adapter.setLayoutManager(layoutManager);

        // Pulling the list down asks the view model to reload the category.
        localBinding.categorySwipeContainer.setOnRefreshListener(() -> viewModel.refreshCategory());

        // Setup of activity reference
        viewModel.setActivityReference(getActivity());

        // The tracking title is only the path of the meta URL, so a URL with path /local/news
        // gives "/local/news". It is shared with the adapter and tracked at once if the fragment
        // is visible.
        viewModel.getMeta().observe(getViewLifecycleOwner(), meta -> {
            String metaUrlPath = null;
            if (meta != null && meta.getUrl() != null) {
                metaUrlPath = Uri.parse(meta.getUrl()).getPath();

                trackingTitle = metaUrlPath;
                adapter.setTrackingTitle(trackingTitle);
                if (getUserVisibleHint()) {
                    AnalyticsUtils.trackScreen(getActivity(), trackingTitle, this.getClass().getSimpleName());
                }
            }else {
                Log.v("breakdevAnalytics","meta / meta.getURL is null");
            }
        });

        // Each new paged list replaces the adapter's current one.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), adapter::submitList);

        // requireNonNull throws on a null status. Statuses are compared case-insensitively, and
        // unrecognised values leave both indicators as they are. "Loading" shows the full-list
        // swipe spinner, and "LoadingMore" shows only the bottom pbMore indicator.
        viewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), s -> {
            if (Objects.requireNonNull(s).equalsIgnoreCase("Loading")) {
                localBinding.pbMore.setVisibility(View.GONE);
                localBinding.pbMore.setRefreshing(false);
                localBinding.categorySwipeContainer.setRefreshing(true);
            } else if (s.equalsIgnoreCase("LoadingMore")) {
                localBinding.pbMore.setVisibility(View.VISIBLE);
                localBinding.pbMore.setRefreshing(true);
                localBinding.categorySwipeContainer.setRefreshing(false);
            } else if (s.equalsIgnoreCase("Loaded")) {
                localBinding.pbMore.setVisibility(View.GONE);
                localBinding.pbMore.setRefreshing(false);
                localBinding.categorySwipeContainer.setRefreshing(false);
            } else if (s.equalsIgnoreCase("UnknownError")) {
                localBinding.pbMore.setVisibility(View.GONE);
                localBinding.pbMore.setRefreshing(false);
                localBinding.categorySwipeContainer.setRefreshing(false);
                // Both error statuses stop the indicators and then pass their own name to the view
                // model's error handler.
                viewModel.onUnknownError("UnknownError");
            } else if (s.equalsIgnoreCase("DataEmptyError")) {
                localBinding.pbMore.setVisibility(View.GONE);
                localBinding.pbMore.setRefreshing(false);
                localBinding.categorySwipeContainer.setRefreshing(false);
                viewModel.onUnknownError("DataEmptyError");
            }
        });

        // Banners are applied only when the parent fragment is a CategoryFragment; under any other
        // parent they are dropped.
        viewModel.getTopBanner().observe(getViewLifecycleOwner(), adItem -> {
            Fragment tabFragment = getParentFragment();
            if (tabFragment != null && tabFragment instanceof CategoryFragment) {
                ((CategoryFragment)tabFragment).getViewModel().topBanner1.set(adItem);
            }
        });

        viewModel.getBottomBanner().observe(getViewLifecycleOwner(), adItem -> {
            Fragment tabFragment = getParentFragment();
            if (tabFragment != null && tabFragment instanceof CategoryFragment) {
                ((CategoryFragment)tabFragment).getViewModel().bottomBanner1.set(adItem);
            }
        });
    }

    @Override
    public int getBindingVariable() {
        // The layout's binding variable that receives the view model.
        return BR.viewModel;
    }

    @Override
    public LocalViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_local;
    }

    /**
     * Only CategoryViewModelParams are consumed. Setting params to null afterwards means a later
     * view recreation does not apply them again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (params != null && params instanceof CategoryViewModel.CategoryViewModelParams) {
            // CATEGORY
            adapter.setThema(((CategoryViewModel.CategoryViewModelParams) params).getThema());
            getViewModel().setParams(params);
            params = null;
        }
    }

}
