/*
 * Lists tour items in a paged RecyclerView, with one column on phones and two columns plus extra
 * spacing on tablets, and turns taps into local navigation broadcasts. Articles go to the
 * ACTION_NAVIGATION_WEB action with their URLs and the item attached; events with a non-empty URL
 * go to the external-web action. Screen tracking follows the view model's meta: the path of its
 * URL becomes trackingTitle, and trackView runs each time such a meta arrives. A status string
 * from the view model toggles the swipe and load-more spinners. Params passed to the fragment move
 * to the view model once in onViewCreated.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentOnTourBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.EventsItem;
import com.draberix.stol_mobile.view.OnTourSpaceItemDecoration;
import com.draberix.stol_mobile.view.adapters.OnTourPagedAdapter;
import com.draberix.stol_mobile.viewmodel.category.OnTourViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class OnTourFragment extends AbstractBaseFragment<FragmentOnTourBinding, OnTourViewModel> {

    @Inject
    OnTourViewModel viewModel;

    /**
     * Shared by every item through the adapter; each click is routed by the tag on the clicked
     * view.
     */
    private View.OnClickListener clickListener = view -> {
        routing(view);
    };

    private OnTourPagedAdapter adapter = new OnTourPagedAdapter().setClickListener(clickListener);


    /**
     * Reloads the category data for outside callers; unlike swipe-to-refresh, it leaves the
     * adapter's spans alone.
     */
    public void refresh() {
        viewModel.refreshCategory();
    }

    private void routing(View clickedView) {
        // Item data comes from the view tag under R.id.rv_item_content; with no tag, or a tag of
        // another type, nothing is sent.
        Object something = clickedView.getTag(R.id.rv_item_content);
        if (something != null) {
            Intent intent = null;
            if (something instanceof ArticlePreviewItem) {
                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                ArticlePreviewItem articlePreviewItem = (ArticlePreviewItem) something;
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", articlePreviewItem.getUrlBase());
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", articlePreviewItem.getUrl());
                intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", articlePreviewItem);
            } else if (something instanceof EventsItem) {

                EventsItem eventsItem = (EventsItem) something;
                // An event with a null or empty URL leaves intent null, so nothing is broadcast.
                if (!TextUtils.isEmpty(eventsItem.getUrl())) {
                    // Only the URL is sent, under the same URL_BASE key that the article branch
                    // uses.
                    intent =  new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
                    intent.putExtra("com.draberix.stol.DATA.URL_BASE", eventsItem.getUrl());
                }

            }
            if (intent != null) {
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }
    }

    @Override
    public void setupBinding() {
        super.setupBinding();
        final FragmentOnTourBinding binding = getViewDataBinding();

        binding.categoryRecyclerView.setAdapter(adapter);

        // Tablets get two columns and phones one; only in the tablet case does the adapter receive
        // the layout manager.
        int columnCount = adapter.isTablet() ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columnCount);

        getViewDataBinding().categoryRecyclerView.setLayoutManager(gridLayoutManager);
        if (adapter.isTablet()) {
            // The spacing decoration is added only for the two-column tablet layout.
            getViewDataBinding().categoryRecyclerView.addItemDecoration(new OnTourSpaceItemDecoration());

            adapter.setLayoutManager(gridLayoutManager);
        }

        // A pull reloads the data and resets the adapter's span state.
        binding.categorySwipeContainer.setOnRefreshListener(() -> {
            viewModel.refreshCategory();
            adapter.cleanSpans();
        });

        viewModel.setActivityReference(getActivity());

        viewModel.getListLiveData().observe (OnTourFragment.this, adapter::submitList);


        viewModel.getMeta().observe(OnTourFragment.this, meta -> {
            // Tracking needs both meta and its URL; a URL whose path is /ontour/events and that
            // has a query gives trackingTitle /ontour/events, without scheme, host or query.
            if(meta!=null && meta.getUrl()!=null) {
                Uri uri = Uri.parse(meta.getUrl());

                trackingTitle = uri.getPath();
                trackView();
            }
            else {
                // A missing meta or URL only writes a verbose log line; no tracking is sent.
                Log.v("breakdevAnalytics", "meta / meta.getURL is null");

            }
        });

        viewModel.getProgressLoadStatus().observe(OnTourFragment.this, progressDisposableStatus -> {

            // Status strings are compared ignoring case: "Loading" shows only the swipe spinner,
            // "LoadingMore" only the bottom spinner, and the rest hide both. A null status throws
            // from requireNonNull.
            if (Objects.requireNonNull(progressDisposableStatus).equalsIgnoreCase("Loading")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(true);
            } else if (progressDisposableStatus.equalsIgnoreCase("LoadingMore")) {
                binding.pbMore.setVisibility(View.VISIBLE);
                binding.pbMore.setRefreshing(true);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (progressDisposableStatus.equalsIgnoreCase("Loaded")) {
                // Logs the fragment's params, which are null once onViewCreated has passed them
                // on.
                Log.v("breakdevAnalytics", "loaded - onTourFragment " + params);

                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (progressDisposableStatus.equalsIgnoreCase("UnknownError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);

                // Both error states hide the spinners before passing the status name to
                // onUnknownError.
                viewModel.onUnknownError("UnknownError");
            } else if (progressDisposableStatus.equalsIgnoreCase("DataEmptyError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);

                viewModel.onUnknownError("DataEmptyError");
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_on_tour;
    }

    @Override
    public OnTourViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
             super.onViewCreated(view, savedInstanceState);

        // Params are given to the view model once and then nulled, so a later onViewCreated on
        // this instance does not apply them again.
        if (params != null)  {
               getViewModel().setParams(params);
            params = null;
        }

    }
}
