/*
 * Shows a category's articles and job ads in a paged grid and turns item taps into local
 * broadcasts. The injected AllViewModel drives the screen: setupBinding observes its list, meta,
 * load status and banner LiveData and feeds them to the PagedAllAdapter, the two spinners and the
 * parent CategoryFragment's banner fields. The path of the meta URL becomes the inherited
 * trackingTitle, which both the screen tracking on visibility and the job-ad analytics in routing
 * read. onViewCreated passes the category parameters to the adapter and the view model once, then
 * clears them.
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
import com.draberix.stol_mobile.databinding.FragmentCategoryAllBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.adapters.category.PagedAllAdapter;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;
import com.draberix.stol_mobile.viewmodel.category.AllViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class CategoryAllFragment extends AbstractBaseFragment<FragmentCategoryAllBinding, AllViewModel> {

    @Inject
    AllViewModel viewModel;

    /**
     * Two separate listener objects go to the adapter's two setters, and both end in routing,
     * which tells the cases apart by the tapped view's tags.
     */
    private View.OnClickListener clickListener = v -> routing(v);
    private View.OnClickListener clickListenerJobAd = v -> routing(v);
    /**
     * The tablet flag is read once, from the application context, when the fragment instance is
     * built; setupBinding later uses it to choose the grid's span count.
     */
    private PagedAllAdapter adapter = new PagedAllAdapter(MainUtils.isTablet(StolApp.getApp().getApplicationContext()))
            .setClickListener(clickListener)
            .setListenerJobAd(clickListenerJobAd);

    /**
     * Reads the item stored under rv_item_content on the tapped view and sends at most one local
     * broadcast for it. Articles open through the web action with their base URL, their URL and
     * the item itself. Job ads either open a video or open their deeplink through the web action,
     * each with its own analytics event. Views without that tag, or with a tag of any other type,
     * do nothing.
     */
    private void routing(View v){
        Object tag = v.getTag(R.id.rv_item_content);
        if (tag==null)
            return;
        Intent intent = null;
        if (tag instanceof ArticlePreviewItem) {
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", ((ArticlePreviewItem)tag).getUrlBase());
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((ArticlePreviewItem)tag).getUrl());
            intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", ((ArticlePreviewItem)tag));
        } else if (tag instanceof JobAd) {
            //video items without provider or id fall back to the deeplink
            if (v.getTag(R.id.rv_item_type)!=null && v.getTag(R.id.rv_item_type).equals("video")
                    && ((JobAd) tag).getVideoProvider()!=null && ((JobAd) tag).getVideoId()!=null) {
                // The event carries the same job fields as the deeplink case plus the provider and
                // video id; Location is trackingTitle, which stays null until the meta observer
                // has run.
                Bundle bundle = new Bundle();
                bundle.putString("Partner", ((JobAd) tag).getOrigin());
                bundle.putString("Location", trackingTitle);
                bundle.putString("Link", ((JobAd) tag).getDeeplink());
                bundle.putString("Name", ((JobAd) tag).getTitle());
                bundle.putString("Company", ((JobAd) tag).getCompanyName());
                bundle.putString("VideoProvider", ((JobAd) tag).getVideoProvider());
                bundle.putString("VideoId", ((JobAd) tag).getVideoId());

                Intent intentVideo = null;
                // Only the two provider strings matched here are handled; any other provider
                // returns at once, so no broadcast is sent and the bundle is never logged.
                if (((JobAd) tag).getVideoProvider().equals("youtube")) {
                    intentVideo = new Intent("com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO");
                } else if (((JobAd) tag).getVideoProvider().equals("vimeo")) {
                    intentVideo = new Intent("com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO");
                } else {
                    return;
                }
                intentVideo.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((JobAd) tag).getVideoId());
                // The video broadcast goes out before the analytics event, and the return that
                // follows keeps a handled video out of the deeplink path below.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentVideo);
                FirebaseAnalytics.getInstance(getContext()).logEvent("JobwidgetVideoClickBlock", bundle);

                return;
            }
            // Non-video job ads, and videos missing a provider or an id, need a non-empty
            // deeplink; a null or empty one returns before any event is logged.
            String deeplink = ((JobAd) tag).getDeeplink();
            if (TextUtils.isEmpty(deeplink))
                return;

            Bundle bundle = new Bundle();
            bundle.putString("Partner", ((JobAd) tag).getOrigin());
            bundle.putString("Location", trackingTitle);
            bundle.putString("Link", ((JobAd) tag).getDeeplink());
            bundle.putString("Name", ((JobAd) tag).getTitle());
            bundle.putString("Company", ((JobAd) tag).getCompanyName());
            FirebaseAnalytics.getInstance(getContext()).logEvent("JobwidgetBlock", bundle);

            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", deeplink);
        }
        // intent is still null only when the tag is neither an ArticlePreviewItem nor a JobAd.
        if (intent!=null)
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    //Tracks the screen when the fragment becomes visible to the user
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)   {
        super.setUserVisibleHint(isVisibleToUser);
        // While trackingTitle is still null because no meta has arrived, the view is not tracked
        // here; the meta observer tracks it later if the fragment is visible by then.
        if (isVisibleToUser) {
            if (trackingTitle==null) {
                Log.v("breakdevAnalytics","ERROR trackView trackingTitle = null, do not track view ("+getClass().getSimpleName()+")");
                return;
            }
            AnalyticsUtils.trackScreen(getActivity(), trackingTitle, getClass().getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupBinding() {
        super.setupBinding();
        final FragmentCategoryAllBinding binding = getViewDataBinding();

        binding.categoryRecyclerView.setAdapter(adapter);
        // Tablets get a two-column grid and phones a single column; only on tablets is the layout
        // manager also handed to the adapter.
        int spanCount = adapter.isTablet() ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        getViewDataBinding().categoryRecyclerView.setLayoutManager(layoutManager);

        if (adapter.isTablet())
            adapter.setLayoutManager(layoutManager);

        //Pull to refresh
        binding.categorySwipeContainer.setOnRefreshListener(() -> {
            viewModel.refreshCategory();
        });
        viewModel.setActivityReference(getActivity());

        // Each new list from the view model replaces the adapter's content through submitList.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), list -> adapter.submitList(list));

        viewModel.getMeta().observe(getViewLifecycleOwner(), meta -> {
            if (meta==null || meta.getUrl()==null) {
                Log.v("breakdevAnalytics", "meta / meta.getURL is null");
            } else {
                String url = meta.getUrl();
                Uri uri = Uri.parse(url);
                // Only the path of the meta URL is kept: a URL with the path /sport/ski and a
                // query string yields /sport/ski. The visibility check below covers the case where
                // setUserVisibleHint ran first and skipped tracking because the title was null.
                trackingTitle = uri.getPath();
                //pass the tracking title on to the adapter
                adapter.setTrackingTitle(trackingTitle);
                if (getUserVisibleHint())
                    AnalyticsUtils.trackScreen(getActivity(), trackingTitle, getClass().getSimpleName());
            }
        });

        viewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), status -> {
            // Maps the load status onto the two spinners: Loading shows the pull-to-refresh
            // spinner, LoadingMore shows the bottom pbMore spinner, and Loaded or either error
            // hides both. The two errors are then passed to the view model under their status
            // names. Matching ignores case, an unlisted status leaves both spinners as they are,
            // and a null status throws NullPointerException.
            if (Objects.requireNonNull(status).equalsIgnoreCase("Loading")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(true);
            } else if (status.equalsIgnoreCase("LoadingMore")) {
                binding.pbMore.setVisibility(View.VISIBLE);
                binding.pbMore.setRefreshing(true);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (status.equalsIgnoreCase("Loaded")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (status.equalsIgnoreCase("UnknownError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
                viewModel.onUnknownError("UnknownError");
            } else if (status.equalsIgnoreCase("DataEmptyError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
                viewModel.onUnknownError("DataEmptyError");
            }
        });

        // Banners are pushed into the parent CategoryFragment's view model; when there is no
        // parent, or the parent is of another type, they are dropped.
        viewModel.getTopBanner().observe(getViewLifecycleOwner(), topBanner -> {
            Fragment parent = getParentFragment();
            if (parent==null)
                return;
            if (parent instanceof CategoryFragment)
                ((CategoryFragment)parent).getViewModel().topBanner0.set(topBanner);
        });
        viewModel.getBottomBanner().observe(getViewLifecycleOwner(), bottomBanner -> {
            Fragment parent = getParentFragment();
            if (parent==null)
                return;
            if (parent instanceof CategoryFragment)
                ((CategoryFragment)parent).getViewModel().bottomBanner0.set(bottomBanner);
        });
    }

    @Override
    public AllViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void trackView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parameters are applied once: the adapter gets the theme and the view model gets the
        // whole params object. Clearing the inherited field stops a recreated view from applying
        // them again.
        if (params!=null && params instanceof CategoryViewModel.CategoryViewModelParams) {
            adapter.setThema(((CategoryViewModel.CategoryViewModelParams) params).getThema());
            getViewModel().setParams(params);
            params = null;
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_all;
    }
}
