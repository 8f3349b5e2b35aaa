/*
 * Shows a category's newsticker list and turns article taps into local web-navigation broadcasts.
 * Binding is deferred: setupBinding does nothing until the injected view model reports itself
 * initialised, and lateInit initialises it, hands over any newsticker parameters and then binds.
 * Once bound, the view model's list, meta, load status and banner LiveData drive the
 * NewstickerAdapter, the two spinners, screen tracking through trackingTitle and the parent
 * fragment's banner fields.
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
import com.draberix.stol_mobile.databinding.FragmentCategoryAllNewstickerBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.view.adapters.category.NewstickerAdapter;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.view.fragments.NewstickerFragment;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.AllNewstickerViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class CategoryAllNewstickerFragment extends AbstractBaseFragment<FragmentCategoryAllNewstickerBinding, AllNewstickerViewModel> {

    @Inject
    AllNewstickerViewModel viewModel;

    private View.OnClickListener clickListener = v -> routing(v);
    private NewstickerAdapter adapter = new NewstickerAdapter()
            .setClickListener(clickListener);

    /**
     * Only taps on views tagged with an ArticlePreviewItem do anything; they send the web action
     * with the base URL, the URL and the item. Untagged views and other tag types are ignored.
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
        }
        if (intent!=null)
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Returns at once when the view model is already initialised, so a repeated call does not bind
     * again. The order matters: setupBinding bails out unless the view model is initialised, and
     * params reach the view model before the observers are attached. Only newsticker params are
     * taken and then cleared; other params stay in the field. setupBinding observes with
     * getViewLifecycleOwner, so this must run while the fragment's view exists.
     */
    public void lateInit() {
        if (getViewModel().isInit())
            return;

        getViewModel().lateInit();

        if (params!=null && params instanceof NewstickerViewModel.NewsStickerViewModelParams) {
            getViewModel().setParams(params);
            params = null;
        }
        setupBinding();
    }

    //Tracks the screen when the fragment becomes visible to the user
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)   {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // While trackingTitle is null because no meta has arrived, tracking is skipped here;
            // the meta observer tracks the screen once the title is known and the fragment is
            // visible.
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

        // Without initialisation nothing is bound; lateInit calls this method again after it
        // initialises the view model.
        if (!getViewModel().isInit())
            return;

        final FragmentCategoryAllNewstickerBinding binding = getViewDataBinding();

        binding.categoryRecyclerView.setAdapter(adapter);

        //Pull to refresh
        binding.categorySwipeContainer.setOnRefreshListener(() -> {
            viewModel.refreshCategory();
        });
        viewModel.setActivityReference(getActivity());

        viewModel.getListLiveData().observe(getViewLifecycleOwner(), adapter::submitList);

        viewModel.getMeta().observe(getViewLifecycleOwner(), meta -> {
            if (meta==null || meta.getUrl()==null) {
                Log.v("breakdevAnalytics", "meta / meta.getURL is null");
            } else {
                String url = meta.getUrl();
                Uri uri = Uri.parse(url);
                // Only the URL path is kept, so a meta URL with the path /news and a query string
                // yields /news.
                trackingTitle = uri.getPath();
                if (getUserVisibleHint())
                    AnalyticsUtils.trackScreen(getActivity(), trackingTitle, getClass().getSimpleName());
            }
        });

        viewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), status -> {
            // Loading shows the pull-to-refresh spinner, LoadingMore shows the bottom pbMore
            // spinner, and Loaded or either error hides both, with errors forwarded by name to the
            // view model. Case is ignored, an unlisted status changes nothing, and a null status
            // throws NullPointerException.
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

        // The top banner goes to a CategoryFragment or a NewstickerFragment parent and is dropped
        // for any other parent or for no parent.
        viewModel.getTopBanner().observe(getViewLifecycleOwner(), topBanner -> {
            Fragment parent = getParentFragment();
            if (parent==null)
                return;
            if (parent instanceof CategoryFragment)
                ((CategoryFragment)parent).getViewModel().topBanner0.set(topBanner);
            else if (parent instanceof NewstickerFragment)
                ((NewstickerFragment)parent).getViewModel().topBanner0.set(topBanner);
        });
        // The bottom banner reaches only a CategoryFragment parent; under a NewstickerFragment or
        // with no parent it is dropped.
        viewModel.getBottomBanner().observe(getViewLifecycleOwner(), bottomBanner -> {
            Fragment parent = getParentFragment();
            if (parent==null)
                return;
            if (parent instanceof CategoryFragment)
                ((CategoryFragment)parent).getViewModel().bottomBanner0.set(bottomBanner);
        });
    }

    @Override
    public AllNewstickerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void trackView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_all_newsticker;
    }
}
