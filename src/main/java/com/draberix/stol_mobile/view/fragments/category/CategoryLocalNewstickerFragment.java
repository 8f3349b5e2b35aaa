/*
 * Shows a newsticker list of article previews with pull-to-refresh, set up lazily. Until lateInit
 * runs, setupBinding does only the base work and returns. lateInit initialises the view model,
 * applies newsticker params once and then runs setupBinding again. From then on, observers set the
 * tracking title from meta, feed list pages to the adapter, switch refresh indicators on load
 * status, and push banners into the parent fragment's view model. Tapping an article broadcasts a
 * web-navigation intent.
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
import com.draberix.stol_mobile.databinding.FragmentCategoryLocalNewstickerBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.view.adapters.category.NewstickerAdapter;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.view.fragments.NewstickerFragment;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.LocalNewstickerViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class CategoryLocalNewstickerFragment extends AbstractBaseFragment<FragmentCategoryLocalNewstickerBinding, LocalNewstickerViewModel> {
    @Inject
    LocalNewstickerViewModel viewModel;

    private View.OnClickListener clickListener = view -> routing(view);
    private NewstickerAdapter adapter = new NewstickerAdapter().setClickListener(clickListener);

    /**
     * Only ArticlePreviewItem tags produce an intent; any other tagged item is ignored.
     */
    private void routing(View view) {
        Intent intent = null;
        Object tag = view.getTag(R.id.rv_item_content);
        if (tag == null) return;
        if (tag instanceof ArticlePreviewItem) {
            intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", ((ArticlePreviewItem) tag).getUrlBase());
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((ArticlePreviewItem) tag).getUrl());
            intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", (ArticlePreviewItem) tag);
        }

        if (intent != null)
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Repeated calls are no-ops once the view model reports it is initialised. viewModel.lateInit
     * must come before setupBinding, because setupBinding returns early while isInit is false. The
     * observers use getViewLifecycleOwner, so this has to run while the fragment's view exists.
     */
    public void lateInit() {
        if (viewModel.isInit())
            return;

        viewModel.lateInit();

        // Only NewsStickerViewModelParams are consumed; clearing them stops a second application.
        if (params != null && params instanceof NewstickerViewModel.NewsStickerViewModelParams) {
            viewModel.setParams(params);
            params = null;
        }
        setupBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tracks the screen on becoming visible, or only logs while trackingTitle is still null from
     * missing meta.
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
     * Left empty; tracking happens in setUserVisibleHint and the meta observer.
     */
    @Override
    public void trackView() {

    }

    @Override
    public void setupBinding() {
        super.setupBinding();

        // The base setup still runs before initialisation; everything below waits for lateInit.
        if (!viewModel.isInit())
            return;

        final FragmentCategoryLocalNewstickerBinding localBinding = getViewDataBinding();
        localBinding.categoryRecyclerView.setAdapter(adapter);

        // A pull gesture asks the view model to reload the list.
        localBinding.categorySwipeContainer.setOnRefreshListener(() -> viewModel.refreshCategory());

        // Setup of activity reference
        viewModel.setActivityReference(getActivity());

        // The meta URL's path becomes the tracking title. Here it is not passed to the adapter.
        viewModel.getMeta().observe(getViewLifecycleOwner(), meta -> {
            if (meta != null && meta.getUrl() != null) {
                trackingTitle = Uri.parse(meta.getUrl()).getPath();
                if (getUserVisibleHint()) {
                    AnalyticsUtils.trackScreen(getActivity(), trackingTitle, this.getClass().getSimpleName());
                }
            }else {
                Log.v("breakdevAnalytics","meta / meta.getURL is null");
            }
        });

        viewModel.getListLiveData().observe(getViewLifecycleOwner(), adapter::submitList);

        // requireNonNull throws on a null status. Unknown statuses change nothing. Both error
        // statuses stop the indicators and forward their name to onUnknownError.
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
                viewModel.onUnknownError("UnknownError");
            } else if (s.equalsIgnoreCase("DataEmptyError")) {
                localBinding.pbMore.setVisibility(View.GONE);
                localBinding.pbMore.setRefreshing(false);
                localBinding.categorySwipeContainer.setRefreshing(false);
                viewModel.onUnknownError("DataEmptyError");
            }
        });

        // The top banner goes to topBanner1 under a CategoryFragment parent and to topBanner0
        // under a NewstickerFragment parent. Under any other parent it is dropped.
        viewModel.getTopBanner().observe(getViewLifecycleOwner(), adItem -> {
            Fragment tabFragment = getParentFragment();
            if (tabFragment != null && tabFragment instanceof CategoryFragment) {
                ((CategoryFragment)tabFragment).getViewModel().topBanner1.set(adItem);
            } else if (tabFragment != null && tabFragment instanceof NewstickerFragment) {
                ((NewstickerFragment)tabFragment).getViewModel().topBanner0.set(adItem);
            }
        });

        // The bottom banner is applied only under a CategoryFragment parent.
        viewModel.getBottomBanner().observe(getViewLifecycleOwner(), adItem -> {
            Fragment tabFragment = getParentFragment();
            if (tabFragment != null && tabFragment instanceof CategoryFragment) {
                ((CategoryFragment)tabFragment).getViewModel().bottomBanner1.set(adItem);
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public LocalNewstickerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_local_newsticker;
    }

    /**
     * Params are handled in lateInit, not here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
