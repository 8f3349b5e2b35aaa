/*
 * Shows a newsticker list of article previews in a RecyclerView and opens tapped articles through
 * a local web-navigation broadcast. Wiring is deferred: setupBinding does nothing until
 * WorldwideNewstickerViewModel reports itself initialised. lateInit initialises the view model,
 * applies any pending params once, and then calls setupBinding. Once wired, LiveData observers
 * feed the adapter, drive the two refresh indicators, derive the tracking title from meta, and
 * push banners into a parent CategoryFragment or NewstickerFragment.
 */
package com.draberix.stol_mobile.view.fragments.category;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentCategoryWorldwideNewstickerBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.view.adapters.category.NewstickerAdapter;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.view.fragments.NewstickerFragment;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.WorldwideNewstickerViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class CategoryWorldwideNewstickerFragment extends AbstractBaseFragment<FragmentCategoryWorldwideNewstickerBinding, WorldwideNewstickerViewModel> {

    @Inject
    WorldwideNewstickerViewModel viewModel;

    private View.OnClickListener clickListener = this::routing;

    private NewstickerAdapter adapter = new NewstickerAdapter().setClickListener( clickListener );

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_worldwide_newsticker;
    }

    @Override
    public WorldwideNewstickerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only ArticlePreviewItem tags are handled. Any other tag, or no tag, leaves intent null, and
     * nothing is broadcast.
     */
    private void routing(View v){
        Object item = v.getTag(R.id.rv_item_content);
        Intent intent = null;

        if(item != null){

            if(item instanceof ArticlePreviewItem){

                intent = new Intent( "com.draberix.stol.ACTION_NAVIGATION_WEB" );
                intent.putExtra( "com.draberix.stol.DATA.URL_BASE", ((ArticlePreviewItem) item).getUrlBase() );
                intent.putExtra( "com.draberix.stol.DATA.URL_CONTENT", ((ArticlePreviewItem) item).getUrl() );
                intent.putExtra( "com.draberix.stol.DATA.ARTICLE_CONTENT", (ArticlePreviewItem)item );

            }
        }

        if(intent != null) LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Returns immediately when the view model already reports init, so in that case it neither
     * re-applies params nor re-registers observers. Params are taken only when they are
     * NewsStickerViewModelParams, and they are cleared once handed over.
     */
    public void lateInit(){

        if(viewModel.isInit()) return;

        this.viewModel.lateInit();

        // setup params
        if(this.params != null && this.params instanceof NewstickerViewModel.NewsStickerViewModelParams) {

            viewModel.setParams(this.params);

            this.params = null;
        }

        // Called explicitly because setupBinding wires nothing while the view model is not
        // initialised.
        this.setupBinding();
    }

    @Override
    public void setupBinding() {
        super.setupBinding();

        // Guards against calls made before the view model is initialised: the adapter, the refresh
        // listener and the observers are left unset until isInit() is true.
        if(!viewModel.isInit()) return;

        FragmentCategoryWorldwideNewstickerBinding binding = getViewDataBinding();

        // setup adapter and recyclerView layout
        binding.categoryRecyclerView.setAdapter( this.adapter );

        // setup RefreshLayout
        binding.categorySwipeContainer.setOnRefreshListener(() -> viewModel.refreshCategory());

        // setup reference for context
        viewModel.setActivityReference(getActivity());

        // track the screen once meta is available
        viewModel.getMeta().observe(getViewLifecycleOwner(), meta -> {
            if(meta != null && meta.getUrl() != null){
                Uri url = Uri.parse(meta.getUrl());
                // trackingTitle is the URL path, so a path of /ticker gives "/ticker". Unlike the
                // worldwide list, it is not passed to the adapter.
                trackingTitle = url.getPath();
                if (getUserVisibleHint()) AnalyticsUtils.trackScreen(getActivity(), trackingTitle, this.getClass().getSimpleName());
            }else{
                Log.v("screenAnalytics", "meta / meta.getURL is null" );
            }
        });

        // setup observer for list change
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), adapter::submitList);

        viewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), status -> {
            // requireNonNull turns a null status into an exception. Statuses are matched
            // case-insensitively, and an unlisted value leaves both indicators unchanged.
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

        viewModel.getTopBanner().observe(getViewLifecycleOwner(), adItemWrapper -> {

            // A top banner goes to topBanner2 of a CategoryFragment parent or to topBanner0 of a
            // NewstickerFragment parent. A bottom banner only reaches a CategoryFragment, so under
            // a NewstickerFragment it is dropped.
            Fragment f = getParentFragment();
            if (f != null && f instanceof CategoryFragment) {
                ((CategoryFragment) f).getViewModel().topBanner2.set(adItemWrapper);
            }else if(f != null && f instanceof NewstickerFragment){
                ((NewstickerFragment) f).getViewModel().topBanner0.set(adItemWrapper);
            }

        });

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
    }

    @Override
    public void trackView() {
        // tracking happens in setupBinding once meta is available
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Tracks only once a tracking title exists. If meta arrives later, the meta observer does
        // the tracking instead, provided the fragment is visible.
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
