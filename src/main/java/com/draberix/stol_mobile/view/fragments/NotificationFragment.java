/*
 * Shows notifications in a paged RecyclerView list fed by the view model's LiveData, with one
 * column on phones and two on tablets. Tapping an article item marks it as read through the view
 * model and broadcasts a local navigation intent that carries the article's URLs and the item
 * itself. setupBinding wires the adapter, swipe-to-refresh, the params stream and three LiveData
 * observers. A status string from the view model drives the two refresh indicators. Params handed
 * to the fragment are passed to the view model once in onViewCreated and then cleared.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentNotificationBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.adapters.NotificationPagedAdapter;
import com.draberix.stol_mobile.viewmodel.NotificationViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class NotificationFragment extends AbstractBaseFragment<FragmentNotificationBinding, NotificationViewModel>  {

    @Inject
    NotificationViewModel viewModel;

    /**
     * Shared by every item through the adapter; each click is routed by the tag stored on the
     * clicked view.
     */
    private View.OnClickListener clickListener = view -> {
        routing(view);
    };

    private NotificationPagedAdapter adapter = new NotificationPagedAdapter().setClickListener(clickListener);


    /**
     * Reloads notifications for outside callers; same view-model call as swipe-to-refresh, but it
     * does not clear the adapter's spans.
     */
    public void refresh()
    {
        viewModel.refreshNotification();

    }

    private void routing(View clickedView) {
        // Item data comes from the view tag under R.id.rv_item_content; a missing tag, or a tag
        // that is not an ArticlePreviewItem, sends nothing.
        Object something = clickedView.getTag(R.id.rv_item_content);
        if (something != null) {
            Intent intent = null;
            if (something instanceof ArticlePreviewItem){
                ArticlePreviewItem articlePreviewItem = (ArticlePreviewItem) something;
                // notification markieren wir als gelesen ...
                int Id = Integer.parseInt( articlePreviewItem.getId() );
                // The item id is a string: "4711" becomes 4711, while a non-numeric id makes
                // parseInt throw NumberFormatException before any intent is built.
                viewModel.setNotificationAsRead(Id);

                // The action and extra keys must match the receiver registered on
                // LocalBroadcastManager; the whole item goes along with its base and content URLs.
                intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE" , articlePreviewItem.getUrlBase());
                intent.putExtra("com.draberix.stol.DATA.URL_CONTENT" , articlePreviewItem.getUrl());
                intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT" , articlePreviewItem);
            }

            if(intent!=null) {
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }
    }


    @Override
    public void trackView() {
        // Sets a fixed screen path, then lets the base implementation do the tracking.
        super.trackingTitle = "/benachrichtigungen";
        super.trackView();
    }

    @Override
    public void setupBinding() {
        super.setupBinding();
        final FragmentNotificationBinding binding = getViewDataBinding();

        binding.categoryRecyclerView.setAdapter(adapter);

        // Tablets get two columns and phones one; only in the tablet case is the layout manager
        // also handed to the adapter.
        int columnCount = adapter.isTablet() ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columnCount);

        getViewDataBinding().categoryRecyclerView.setLayoutManager(gridLayoutManager);
        if (adapter.isTablet()) {
            adapter.setLayoutManager(gridLayoutManager);
        }

        // A pull reloads the data and resets the adapter's span state for the new list.
        binding.categorySwipeContainer.setOnRefreshListener(() -> {
            viewModel.refreshNotification();
            adapter.cleanSpans();
        });

        viewModel.setActivityReference(getActivity());

        // Params are observed on the UI thread; the adapter learns whether getFakeItem is
        // non-null, and its span state is reset.
        addCompositeDisposable(RxUtils.toObservableOnUI(viewModel.params).subscribe(params -> {

            adapter.setFakeItemExists(params.getFakeItem() != null);
            adapter.cleanSpans();
        }));

        // Each new paged list replaces the adapter's current one; these observers are tied to the
        // fragment's lifecycle, not the view's.
        viewModel.getListLiveData().observe(NotificationFragment.this, adapter::submitList);


        // Only a non-null meta updates the title label.
        viewModel.getMeta().observe(NotificationFragment.this, meta -> {
            if (meta != null) {
                binding.lblCategoryTitle.setText(meta.getTitle());
            }
        });



        // Status strings are compared ignoring case: "Loading" shows only the swipe spinner,
        // "LoadingMore" only the bottom pbMore spinner, and "Loaded" and both error states hide
        // both. A null status throws from requireNonNull; any other string changes nothing.
        viewModel.getProgressLoadStatus().observe(NotificationFragment.this, progressDisposableStatus -> {

            if (Objects.requireNonNull(progressDisposableStatus).equalsIgnoreCase("Loading")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(true);
            } else if (progressDisposableStatus.equalsIgnoreCase("LoadingMore")) {
                binding.pbMore.setVisibility(View.VISIBLE);
                binding.pbMore.setRefreshing(true);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (progressDisposableStatus.equalsIgnoreCase("Loaded")) {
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
        return R.layout.fragment_notification;
    }

    @Override
    public NotificationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The base class's params are given to the view model once and then nulled, so a later
        // onViewCreated on the same instance does not apply them again.
        if (params != null) {
               NotificationViewModel.NotificationViewModelParams vmParams = (NotificationViewModel.NotificationViewModelParams)params;
                 getViewModel().setParams(params);

            params = null;
        }

    }
}
