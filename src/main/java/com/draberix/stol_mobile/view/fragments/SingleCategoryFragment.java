/*
 * Shows one category's paged feed and routes taps on articles and job ads. Articles and job ads
 * with a deeplink become web navigation broadcasts. Job ads tagged as video open a YouTube or
 * Vimeo player broadcast instead. Both job ad paths log a Firebase Analytics event that includes
 * the current tracking title. setupBinding also tracks the view from the path of the category's
 * meta URL and sets the displayed title from the place title or a fixed label when plus is true.
 * Params reach the view model once in onViewCreated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentSingleCategoryBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.adapters.category.SinglePagedAdapter;
import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class SingleCategoryFragment extends AbstractBaseFragment<FragmentSingleCategoryBinding, SingleCategoryViewModel> {

    @Inject
    SingleCategoryViewModel viewModel;

    /**
     * Both listeners call routing, which tells articles and job ads apart by the tag type. They
     * are separate fields so the adapter gets one listener for articles and one for job ads, and
     * both are declared above adapter so they are set before it is built.
     */
    private View.OnClickListener clickListener = view -> routing(view);
    private View.OnClickListener clickListenerJobAd = view -> routing(view);


    private SinglePagedAdapter adapter = new SinglePagedAdapter().setClickListener(clickListener).setListenerJobAd(clickListenerJobAd);

    /**
     * Does nothing if the view model has not been injected yet.
     */
    public void refresh()
    {
        if (viewModel != null)
             viewModel.refreshCategory();
    }

    /**
     * Reads the item stored under rv_item_content and builds at most one intent, which is sent at
     * the end. Views with no tag or another type send nothing.
     */
    private void routing(View view)
    {
        Intent navigation = null;

        Object tag = view.getTag(R.id.rv_item_content);
        if(tag != null)
        {

            if(tag instanceof  ArticlePreviewItem)
            {
                navigation = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                ArticlePreviewItem article = (ArticlePreviewItem) tag;

                // Unlike the search screen, every article carries the base URL, the content URL
                // and the article object, whatever its render type.
                navigation.putExtra("com.draberix.stol.DATA.URL_BASE", article.getUrlBase());
                navigation.putExtra("com.draberix.stol.DATA.URL_CONTENT", article.getUrl());
                navigation.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT",article);

            }
            else if(tag instanceof JobAd)
            {
                JobAd jobAd = (JobAd) tag;
                // The video path needs a "video" item type tag plus both a provider and a video
                // id. Otherwise control falls through to the deeplink path.
                if(view.getTag(R.id.rv_item_type)!= null && view.getTag(R.id.rv_item_type).equals("video") && jobAd.getVideoProvider() != null && jobAd.getVideoId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Partner",jobAd.getOrigin());
                    bundle.putString("Location", trackingTitle);
                    bundle.putString("Link", jobAd.getDeeplink());
                    bundle.putString("Name", jobAd.getTitle());
                    bundle.putString("Company", jobAd.getCompanyName());
                    bundle.putString("VideoProvider", jobAd.getVideoProvider());
                    bundle.putString("VideoId", jobAd.getVideoId());
                    // Provider names are matched exactly and case-sensitively.
                    if (jobAd.getVideoProvider().equals("youtube")) {
                        navigation = new Intent("com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO");
                    } else if (jobAd.getVideoProvider().equals("vimeo")) {
                        navigation = new Intent("com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO");
                    } else {
                        // An unknown provider returns with no broadcast and no analytics event,
                        // and it does not fall back to the deeplink.
                        return;
                    }
                    // For videos, URL_CONTENT holds the video id rather than a URL.
                    navigation.putExtra("com.draberix.stol.DATA.URL_CONTENT", jobAd.getVideoId());
                    // Sends here and returns early, which skips the shared send at the end so the
                    // intent is not broadcast twice.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(navigation);

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                    mFirebaseAnalytics.logEvent("JobwidgetVideoClickBlock", bundle);
                    return;
                }
                // A null or empty deeplink leaves navigation null, so the tap logs nothing and
                // sends nothing.
                if(!TextUtils.isEmpty(jobAd.getDeeplink()))
                {
                    String url = jobAd.getDeeplink();

                    Bundle bundle = new Bundle();
                    bundle.putString("Partner",jobAd.getOrigin());
                    bundle.putString("Location", trackingTitle);
                    bundle.putString("Link", jobAd.getDeeplink());
                    bundle.putString("Name", jobAd.getTitle());
                    bundle.putString("Company", jobAd.getCompanyName());


                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                    // The event is logged before the intent is built. The bundle has the same
                    // fields as the video event minus the provider and id.
                    mFirebaseAnalytics.logEvent("JobwidgetBlock", bundle);

                    navigation = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                    navigation.putExtra("com.draberix.stol.DATA.URL_CONTENT", url);
                }
            }
        }
        if(navigation != null)
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(navigation);
    }

    @Override
    public void setupBinding(){

        super.setupBinding();

        FragmentSingleCategoryBinding binding = getViewDataBinding();
        RecyclerView recyclerView = binding.categoryRecyclerView;
        recyclerView.setAdapter(adapter);

        int colSpan = adapter.isTablet() ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), colSpan);
        getViewDataBinding().categoryRecyclerView.setLayoutManager(gridLayoutManager);
        if (adapter.isTablet()) {
            adapter.setLayoutManager(gridLayoutManager);
        }

        binding.categorySwipeContainer.setOnRefreshListener(() -> {
            viewModel.refreshCategory();
            adapter.cleanSpans();
        });

        viewModel.setActivityReference(getActivity());

        addCompositeDisposable(RxUtils.toObservableOnUI(viewModel.params).subscribe(params-> {
            adapter.setFakeItemExists(params.getFakeItem() != null);
            adapter.cleanSpans();
        }));

        viewModel.getMeta().observe(getViewLifecycleOwner(), meta -> {
            if (meta != null && meta.getUrl() != null) {
                // Keeps only the path part of the meta URL. For example, a URL whose path is
                // /sport gives the tracking title "/sport". The adapter receives the title before
                // the view is tracked.
                trackingTitle = Uri.parse(meta.getUrl()).getPath();
                adapter.setTrackingTitle(trackingTitle);
                trackView();
            } else {
                // A missing meta URL leaves the previous tracking title in place and only logs.
                Log.v("breakdevAnalytics", "meta / meta.getURL is null");
            }
        });

        viewModel.getListLiveData().observe(getViewLifecycleOwner(), adapter::submitList);

        viewModel.getPlaceTitle().observe(getViewLifecycleOwner(), pageTitle -> {
            // When plus is true, the fixed label replaces whatever place title arrives, and it is
            // prefixed with a space.
            if (viewModel.plus.get()) {
                viewModel.title.set(" " + getString(R.string.rubrik_post_title));
            } else {
                viewModel.title.set(pageTitle);
            }
        });

        // Status handling is the same as in the search screen: "Loading" shows only the swipe
        // spinner, "LoadingMore" shows only pbMore, the error statuses go to onUnknownError, and a
        // null status throws.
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
    public SingleCategoryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Params are passed once and then nulled, so a later onViewCreated on this instance does
        // not hand them over again.
        if(params != null)
        {
            SingleCategoryViewModel.SingleCategoryViewModelParams params = (SingleCategoryViewModel.SingleCategoryViewModelParams ) this.params;
            getViewModel().setParams(this.params);
            this.params = null;
        }
    }

    @Override
    public int getBindingVariable() {
        return	127;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_category;
    }

}
