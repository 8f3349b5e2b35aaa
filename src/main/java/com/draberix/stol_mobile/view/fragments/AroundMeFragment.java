/*
 * Shows a paged grid of article previews for a location and turns taps on items into local
 * broadcasts that request web navigation. setupBinding attaches one adapter to the RecyclerView
 * with one column, or two on tablets. It wires swipe-to-refresh and the view model's LiveData to
 * the adapter, the bottom progress indicator and the swipe spinner. A listener on the cached
 * community name reopens the around-me route through the hosting MainNavigationActivity. Params
 * handed to the fragment reach the view model once in onViewCreated and are then cleared, so a
 * later view creation does not apply them again.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentAroundmeBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.adapters.category.SinglePagedAdapter;
import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class AroundMeFragment extends AbstractBaseFragment<FragmentAroundmeBinding, SingleCategoryViewModel> {

    /**
     * Filled in by AroundMeFragment_MembersInjector; every callback below dereferences it, so
     * injection has to happen before setupBinding runs.
     */
    @Inject
    SingleCategoryViewModel viewModel;

    /**
     * Declared above the adapter on purpose: field initializers run in textual order, so moving
     * this below the adapter would hand a null listener to setClickListener.
     */
    private View.OnClickListener clickListener = v -> routing(v);
    /**
     * Created once with the fragment rather than with its view, so every setupBinding call
     * attaches this same adapter instance.
     */
    private SinglePagedAdapter adapter = new SinglePagedAdapter(true)
            .setClickListener(clickListener);

    /**
     * Public reload for callers outside the fragment; unlike the swipe handler it does not call
     * adapter.cleanSpans.
     */
    public void refresh() {
        viewModel.refreshCategory();
    }

    @Override
    public void trackView() {
        // Assigned before delegating so the base trackView runs with this fragment's fixed path
        // already in trackingTitle.
        trackingTitle = "/in-meiner-naehe";
        super.trackView();
    }

    /**
     * Reads the item stored under the R.id.rv_item_content tag of the clicked view. A missing tag,
     * or a tag that is not an ArticlePreviewItem, leaves intentRouting null, and nothing is sent.
     */
    private void routing(View v) {
        Object container = v.getTag(R.id.rv_item_content);
        Intent intentRouting = null;
        if (container != null) {
            // This check has to come before the plain ArticlePreviewItem branch, because that
            // branch would also match weather items. Weather items ignore their own URL and always
            // open /wetter on IApiService.actualBaseUrl().
            if (container instanceof ArticlePreviewItem && ((ArticlePreviewItem) container).getWeatherStation() != null) {
                intentRouting = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intentRouting.putExtra("com.draberix.stol.DATA.URL_BASE", IApiService.actualBaseUrl());
                intentRouting.putExtra("com.draberix.stol.DATA.URL_CONTENT", "/wetter");
            } else if (container instanceof ArticlePreviewItem) {
                intentRouting = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intentRouting.putExtra("com.draberix.stol.DATA.URL_BASE", ((ArticlePreviewItem) container).getUrlBase());
                intentRouting.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((ArticlePreviewItem) container).getUrl());
                // The whole preview item travels with the intent so the receiver gets the article
                // data as well as its base and path.
                intentRouting.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", (ArticlePreviewItem) container);
            }
            if (intentRouting != null) {
                // Sent through LocalBroadcastManager, so only receivers registered with it inside
                // this process get the navigation request.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentRouting);
            }
        }
    }

    @Override
    public void setupBinding() {
        super.setupBinding();

        FragmentAroundmeBinding binding = getViewDataBinding();

        binding.categoryRecyclerView.setAdapter(adapter);

        // A tablet gets a two-span grid and a phone a single column. Only in the tablet case is
        // the layout manager also handed to the adapter.
        int spans = adapter.isTablet() ? 2 : 1;
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spans);
        getViewDataBinding().categoryRecyclerView.setLayoutManager(layoutManager);
        if (adapter.isTablet()) {
            adapter.setLayoutManager(layoutManager);
        }

        // Refresh listener
        binding.categorySwipeContainer.setOnRefreshListener(() -> {
            // A swipe reloads the category and also clears the adapter's span state, which the
            // public refresh() skips.
            viewModel.refreshCategory();
            adapter.cleanSpans();
        });

        viewModel.setActivityReference(getActivity());

        // On each new params value, the adapter learns whether a fake item is present (a non-null
        // getFakeItem) and has its span state cleared.
        addCompositeDisposable(RxUtils.toObservableOnUI(viewModel.params).subscribe(params -> {
            adapter.setFakeItemExists(params.getFakeItem() != null);
            adapter.cleanSpans();
        }));

        // Listen on community change
        addCompositeDisposable(RxUtils.toObservableOnUI(CacheService.getInstance().communityName).subscribe(s -> {
            MainNavigationActivity mainActivity = (MainNavigationActivity) getActivity();
            // The radius comes from the activity's current selection at the time of the change,
            // not from the fragment.
            int radius = mainActivity.selectedRadius;
            // Latitude and longitude are stored as strings in shared preferences, fall back to
            // fixed defaults when a key is absent, and are parsed with Double.parseDouble before
            // being combined with "/aroundme" and the radius into a route.
            mainActivity.showAroundMe(IApiService.routeWithLocationAndOrRadius("/aroundme",
                    new LatLng(Double.parseDouble(CacheService.getInstance().getSharedPreferences().getString("geo_community_lat", "46.49067")),
                            Double.parseDouble(CacheService.getInstance().getSharedPreferences().getString("geo_community_lng", "11.33982"))),
                    radius));
        }, throwable -> {

        }));

        // Setup LiveData observers
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), pagedList -> adapter.submitList(pagedList));
        // Copies each place title into the view model's observable title field, which the layout
        // can read through the viewModel binding variable.
        viewModel.getPlaceTitle().observe(getViewLifecycleOwner(), s -> viewModel.title.set(s));
        viewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), s -> {
            // Statuses are matched case-insensitively, and requireNonNull throws on a null status.
            // Loading shows only the swipe spinner, LoadingMore shows only the bottom indicator,
            // and Loaded and both error states hide both. A string that matches none of them
            // leaves the indicators as they were.
            if (Objects.requireNonNull(s).equalsIgnoreCase("Loading")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(true);
            } else if (s.equalsIgnoreCase("LoadingMore")) {
                binding.pbMore.setVisibility(View.VISIBLE);
                binding.pbMore.setRefreshing(true);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (s.equalsIgnoreCase("Loaded")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
            } else if (s.equalsIgnoreCase("UnknownError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
                // Both error states are reported through onUnknownError, each passing its own
                // status name.
                viewModel.onUnknownError("UnknownError");
            } else if (s.equalsIgnoreCase("DataEmptyError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
                viewModel.onUnknownError("DataEmptyError");
            }
        });
    }

    @Override
    public int getBindingVariable() {
        // Tells the base class which binding variable id receives the view model returned by
        // getViewModel.
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_aroundme;
    }

    @Override
    public SingleCategoryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class's params are applied once and then set to null, so a second onViewCreated
        // does not reset the view model's params.
        if (this.params != null) {
            SingleCategoryViewModel.SingleCategoryViewModelParams catParams = (SingleCategoryViewModel.SingleCategoryViewModelParams) this.params;
            getViewModel().setParams(this.params);
            this.params = null;
        }
    }
}
