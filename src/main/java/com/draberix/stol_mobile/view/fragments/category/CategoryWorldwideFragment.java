/*
 * Shows a paged list of article previews and job ads for one category in a RecyclerView, and turns
 * taps on them into local broadcasts plus analytics events. setupBinding wires the adapter, the
 * swipe-to-refresh container and the LiveData observers of WorldwideViewModel: the list feeds the
 * adapter, the load status drives two refresh indicators, meta supplies the tracking title, and
 * banner values are pushed into a parent CategoryFragment's view model. Params handed in before
 * the view exists are applied once in onViewCreated and then cleared. Screen tracking needs both a
 * tracking title and user visibility, so it is tried from the meta observer and again from
 * setUserVisibleHint, whichever of the two comes second.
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
import com.draberix.stol_mobile.databinding.FragmentCategoryWorldwideBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.adapters.category.PagedAllAdapter;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;
import com.draberix.stol_mobile.viewmodel.category.WorldwideViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class CategoryWorldwideFragment extends AbstractBaseFragment<FragmentCategoryWorldwideBinding, WorldwideViewModel> {



    /**
     * Assigned by CategoryWorldwideFragment_MembersInjector, which is why it is package-private.
     * It must be set before setupBinding runs, because setupBinding dereferences it without a null
     * check.
     */
    @Inject
    WorldwideViewModel viewModel;

    private View.OnClickListener clickListener = this::routing;
    private View.OnClickListener clickListenerJobAd = this::routing;

    /**
     * Built during field initialization, so the tablet flag is read once from the application
     * context, before the fragment is attached, and stays fixed for this instance. setupBinding
     * reads it back through adapter.isTablet().
     */
    private PagedAllAdapter adapter = new PagedAllAdapter( MainUtils.isTablet(StolApp.getApp().getApplicationContext()) )
            .setClickListener( clickListener ).setListenerJobAd( clickListenerJobAd );

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_worldwide;
    }

    @Override
    public WorldwideViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Dispatches a tap using the item stored in the view's R.id.rv_item_content tag. An
     * ArticlePreviewItem opens web navigation with its base URL, content URL and the item itself.
     * A JobAd opens either a video or its deeplink. A null tag, an unknown item type or a job ad
     * with an empty deeplink sends nothing.
     */
    private void routing(View v){
        Object item = v.getTag(R.id.rv_item_content);
        Intent intent = null;

        if(item != null){

            // check what item type was clicked
            if(item instanceof ArticlePreviewItem){
                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", ((ArticlePreviewItem) item).getUrlBase() );
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((ArticlePreviewItem) item).getUrl());
                intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", (ArticlePreviewItem) item);
            }
            else if(item instanceof JobAd ) {

                Bundle b;

                // The video path needs the row tagged as "video" and both a provider and a video
                // id. If any of these is missing, the tap falls through to the deeplink handling
                // below.
                if(v.getTag(R.id.rv_item_type) != null && v.getTag(R.id.rv_item_type).equals("video") &&
                        ((JobAd)item).getVideoProvider() != null &&
                        ((JobAd)item).getVideoId() != null) {

                    b = new Bundle();
                    b.putString("Partner", ((JobAd)item).getOrigin());
                    // trackingTitle is set only by the meta observer, so a tap made before meta
                    // arrives logs a null Location.
                    b.putString("Location", trackingTitle);
                    b.putString("Link", ((JobAd)item).getDeeplink());
                    b.putString("Name", ((JobAd)item).getTitle());
                    b.putString("Company", ((JobAd)item).getCompanyName());
                    b.putString("VideoProvider", ((JobAd)item).getVideoProvider());
                    b.putString("VideoId", ((JobAd)item).getVideoId());

                    // Provider matching is exact and case-sensitive, so "YouTube" would take the
                    // unsupported branch, which returns without broadcasting or logging.
                    if (((JobAd) item).getVideoProvider().equals("youtube")) {

                        intent = new Intent("com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO");
                        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((JobAd) item).getVideoId());
                    } else if (((JobAd) item).getVideoProvider().equals("vimeo")) {

                        intent = new Intent("com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO");
                        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((JobAd) item).getVideoId());
                    } else {
                        // unsupported video provider
                        return;
                    }

                    // Sent here and followed by a return, so the shared broadcast at the end of
                    // the method is not reached a second time. The video click is logged only once
                    // a supported provider was found.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                    FirebaseAnalytics.getInstance(getContext()).logEvent("JobwidgetVideoClickBlock", b);
                    return;
                }

                // Fallback for non-video job ads and for video rows that lack a provider or an id.
                // A null or empty deeplink leaves intent null, so nothing is sent or logged.
                String url = ((JobAd) item).getDeeplink();

                if(!TextUtils.isEmpty(url)){

                    b = new Bundle();
                    b.putString("Partner", ((JobAd)item).getOrigin());
                    b.putString("Location", trackingTitle);
                    b.putString("Link", ((JobAd)item).getDeeplink());
                    b.putString("Name", ((JobAd)item).getTitle());
                    b.putString("Company", ((JobAd)item).getCompanyName());

                    FirebaseAnalytics.getInstance(getContext()).logEvent("JobwidgetBlock", b);

                    intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                    intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", url);
                }
            }
        }

        if(intent != null) LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void setupBinding() {
        super.setupBinding();
        FragmentCategoryWorldwideBinding binding = getViewDataBinding();

        // setup adapter and recyclerView layout
        binding.categoryRecyclerView.setAdapter( adapter );

        // Tablets get a two-column grid and phones a single column. Only in the tablet case does
        // the adapter also receive the layout manager.
        int span  = adapter.isTablet() ? 2 : 1 ;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), span);

        getViewDataBinding().categoryRecyclerView.setLayoutManager(layoutManager);
        if(adapter.isTablet()) adapter.setLayoutManager( layoutManager );

        // setup RefreshLayout
        binding.categorySwipeContainer.setOnRefreshListener(() -> viewModel.refreshCategory());

        // setup reference for context
        viewModel.setActivityReference(getActivity());

        // track the screen once meta is available
        viewModel.getMeta().observe(getViewLifecycleOwner(), meta -> {
            // The tracking title is the path part of the meta URL: a URL whose path is /world/news
            // gives "/world/news". The title is also handed to the adapter. The screen is tracked
            // here only if the fragment is already visible; otherwise setUserVisibleHint tracks it
            // later.
            if(meta != null && meta.getUrl() != null){
                Uri url = Uri.parse(meta.getUrl());
                trackingTitle = url.getPath();
                adapter.setTrackingTitle( trackingTitle );
                if (getUserVisibleHint()) AnalyticsUtils.trackScreen(getActivity(), trackingTitle, this.getClass().getSimpleName());
            }else{
                Log.v("screenAnalytics", "meta / meta.getURL is null" );
            }
        });

        // setup observer for list change
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), list -> adapter.submitList(list));

        viewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), status -> {
            // requireNonNull makes a null status throw. Statuses are matched case-insensitively:
            // "Loading" shows the swipe container's spinner, "LoadingMore" shows the bottom pbMore
            // indicator instead, and any unlisted value leaves both indicators as they are.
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

        // inject top banner, that is in tab fragment
        viewModel.getTopBanner().observe(getViewLifecycleOwner(), adItemWrapper -> {

            // The banner is stored in the parent CategoryFragment's view model. With no parent, or
            // with a parent of any other type, the value is dropped.
            Fragment f = getParentFragment();
            if (f != null && f instanceof CategoryFragment) {
                ((CategoryFragment) f).getViewModel().topBanner2.set(adItemWrapper);
            }

        });

        // inject bottom banner, that is in tab fragment
        viewModel.getBottomBanner().observe(getViewLifecycleOwner(), adItemWrapper -> {

            Fragment f = getParentFragment();
            if (f != null && f instanceof CategoryFragment) {
                ((CategoryFragment) f).getViewModel().bottomBanner2.set(adItemWrapper);
            }

        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setup params (for collection category type etc.)
        if(this.params != null && this.params instanceof CategoryViewModel.CategoryViewModelParams){

            // params is inherited and is applied only when it is a CategoryViewModelParams. The
            // theme goes to the adapter, and the whole object goes to the view model.
            adapter.setThema(((CategoryViewModel.CategoryViewModelParams) this.params).getThema());

            getViewModel().setParams(this.params);

            // Cleared after use, so a later onViewCreated on the same instance does not apply the
            // params again.
            this.params = null;
        }
    }

    @Override
    public void trackView() {
        // tracking happens in setupBinding once meta is available
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Covers the case where the fragment becomes visible after meta has arrived. If meta has
        // not arrived yet, this call only logs, and the meta observer tracks the screen once the
        // title is known.
        if(isVisibleToUser) {
            if (trackingTitle == null) {
                Log.v("screenAnalytics", "ERROR trackView trackingTitle = null, do not track view (" + this.getClass().getSimpleName() + ")");
                return;
            }
            AnalyticsUtils.trackScreen(getActivity(), trackingTitle, this.getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
