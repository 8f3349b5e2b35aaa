/*
 * Shows search results in a paged list and turns taps on article results into local navigation
 * broadcasts. setupBinding connects the adapter to the recycler view, picks one or two grid
 * columns from the adapter's tablet flag, and subscribes to the view model's params stream, paged
 * list and load-status string. Each params emission rebuilds the tracking title from the search
 * term and tracks the view again, so the tracked path follows the current query. Params given to
 * the fragment are passed to the view model once in onViewCreated and then cleared.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentSearchBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.adapters.category.SinglePagedAdapter;
import com.draberix.stol_mobile.viewmodel.SearchViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class SearchFragment extends AbstractBaseFragment<FragmentSearchBinding, SearchViewModel> {

    @Inject
    SearchViewModel viewModel;

    /**
     * Declared above adapter because field initializers run in text order, so the adapter below
     * receives this listener rather than null.
     */
    private View.OnClickListener clickListener = view -> routing(view);

    private SinglePagedAdapter adapter = new SinglePagedAdapter().setClickListener(clickListener);

    /**
     * Reloads the results through the injected view model, so it must not be called before
     * injection has set viewModel.
     */
    public void refresh()
    {
        viewModel.refreshSearch();
    }

    @Override
    public void trackView()
    {
        // Falls back to "/suche" only while no title is set, so a title built from a search term
        // by a params emission is kept on later calls.
        if(trackingTitle == null)
        {
            trackingTitle = "/suche";
        }
        super.trackView();
    }

    /**
     * Reads the item stored under the rv_item_content tag. Only an ArticlePreviewItem produces an
     * intent, so views with no tag or another tag type send nothing.
     */
    private void routing(View view) {

        Intent navigation = null;

        Object tag = view.getTag(R.id.rv_item_content);
        if (tag != null) {

            if (tag instanceof ArticlePreviewItem) {
                navigation = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                ArticlePreviewItem article = (ArticlePreviewItem) tag;

                // Page render types carry only the content URL. All other types also carry the
                // base URL and the article object itself.
                if (article.getRenderType().equals(RenderType.Page)) {
                    navigation.putExtra("com.draberix.stol.DATA.URL_CONTENT", article.getUrl());
                } else {
                    navigation.putExtra("com.draberix.stol.DATA.URL_BASE", article.getUrlBase());
                    navigation.putExtra("com.draberix.stol.DATA.URL_CONTENT", article.getUrl());
                    navigation.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", article);
                }
            }

        }
        if (navigation != null) {
            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // get the navigation request.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(navigation);
        }
    }

    @Override
    public void setupBinding(){

        super.setupBinding();

        adapter.setShouldShowDateOnNewsItem(true);

        FragmentSearchBinding binding = getViewDataBinding();
        RecyclerView recyclerView = binding.categoryRecyclerView;
        recyclerView.setAdapter(adapter);

        // Two columns on tablets and one otherwise. The grid manager is handed to the adapter only
        // in the tablet case.
        int colSpan = adapter.isTablet() ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), colSpan);
        getViewDataBinding().categoryRecyclerView.setLayoutManager(gridLayoutManager);
        if (adapter.isTablet()) {
            adapter.setLayoutManager(gridLayoutManager);
        }

        // Pull to refresh reloads the search and clears the adapter's span state so the layout is
        // computed again for the new list.
        binding.categorySwipeContainer.setOnRefreshListener(() -> {
            viewModel.refreshSearch();
            adapter.cleanSpans();
        });

        viewModel.setActivityReference(getActivity());

        // For the search term "wetter" the title becomes "/suche/wetter" and is tracked right
        // away. The adapter is told whether params carry a fake item, and its spans are reset.
        addCompositeDisposable(RxUtils.toObservableOnUI(viewModel.params).subscribe(params ->{

            trackingTitle = "/suche/" + params.getSearchTerm();
            trackView();
            adapter.setFakeItemExists(params.getFakeItem() != null);
            adapter.cleanSpans();
        }));

        viewModel.getListLiveData().observe(getViewLifecycleOwner(), adapter::submitList);

        // Status strings are compared ignoring case, and a null status throws from requireNonNull.
        // "Loading" shows only the swipe spinner, "LoadingMore" shows only pbMore, and "Loaded"
        // hides both. The two error statuses also hide both and pass their own name to
        // onUnknownError. Any other string leaves the indicators as they are.
        viewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), displayProgress -> {
            if (Objects.requireNonNull(displayProgress).equalsIgnoreCase("Loading")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(true);
            } else if (displayProgress.equalsIgnoreCase("LoadingMore")) {
                binding.pbMore.setVisibility(View.VISIBLE);
                binding.pbMore.setRefreshing(true);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (displayProgress.equalsIgnoreCase("Loaded")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (displayProgress.equalsIgnoreCase("UnknownError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
                viewModel.onUnknownError("UnknownError");
            } else if (displayProgress.equalsIgnoreCase("DataEmptyError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
                viewModel.onUnknownError("DataEmptyError");
            }
        });
    }

    @Override
    public SearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Params are handed over once and then nulled, so a later onViewCreated on the same
        // fragment instance does not pass them to the view model again.
        if(params != null)
        {
            SearchViewModel.SearchViewModelParams params = (SearchViewModel.SearchViewModelParams) this.params;

            getViewModel().setParams(this.params);
            this.params = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public int getBindingVariable() {
        return	127;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

}
