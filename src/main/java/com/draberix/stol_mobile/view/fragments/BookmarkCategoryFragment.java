/*
 * Lists bookmarked articles in a paged grid. Tapping an item opens it through a local navigation
 * broadcast. A long press removes one bookmark, and the remove-all button removes every bookmark,
 * each after a yes/no dialog. After removal, the bookmarks cached in the view model's CacheService
 * are updated and the category is reloaded. An adapter data observer keeps the remove-all button
 * and the title in step with the item count after every change. Changes to view-model meta set the
 * tracking path, and params reach the view model once in onViewCreated before being cleared.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentBookmarkCategoryBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.adapters.category.BookmarkPagedAdapter;
import com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import javax.inject.Inject;

public class BookmarkCategoryFragment extends AbstractBaseFragment<FragmentBookmarkCategoryBinding, BookmarkCategoryViewModel> {

    /**
     * Assigned by BookmarkCategoryFragment_MembersInjector before setupBinding; all listeners and
     * observers below use it.
     */
    @Inject
    BookmarkCategoryViewModel viewModel;

    /**
     * One listener serves both the list items (through the adapter) and the remove-all button
     * (through the layout binding). The button's id is the only thing that tells them apart.
     */
    private View.OnClickListener clickListener = v -> {
        if (v.getId() != R.id.btn_remove_all_bookmarks) {
            routing(v);
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(getResources().getString(R.string.bookmarks_delete_all_confirmation))
                    .setPositiveButton(R.string.generic_yes, (dialog, which) -> {
                        dialog.dismiss();
                        // Removal of all bookmarks is observed on the main thread, because the
                        // success path updates the cache and reloads the list.
                        addCompositeDisposable(viewModel.removeBookmarkAll()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(allBookmarksRemoved -> {
                                    // Only a non-null true result clears the cached bookmarks and
                                    // reloads. A false or null result leaves both the cache and
                                    // the list unchanged.
                                    if (allBookmarksRemoved != null && allBookmarksRemoved) {
                                        viewModel.getCacheService().setBookmarks(null);
                                        refresh();
                                    }
                                }, throwable -> {
                                }));
                    })
                    .setNegativeButton(R.string.generic_no, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    };

    /**
     * Only items tagged with an ArticlePreviewItem open the delete dialog. The listener still
     * returns true for any other view, so every long press counts as handled.
     */
    private View.OnLongClickListener clickLongListener = v -> {
        Object container = v.getTag(R.id.rv_item_content);
        if (container instanceof ArticlePreviewItem) {
            ArticlePreviewItem articlePreviewItem = (ArticlePreviewItem) container;
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.action_title)
                    .setMessage(R.string.bookmarks_delete_single)
                    .setPositiveButton(R.string.generic_yes, (dialog, which) -> {
                        dialog.dismiss();
                        // The bookmark to remove is identified by the item's URL. The response
                        // carries the remaining bookmarks, which replace the cached list before
                        // the category reloads.
                        addCompositeDisposable(viewModel.removeBookmark(articlePreviewItem.getUrl())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bookmarkResponsePayload -> {
                                    viewModel.getCacheService().setBookmarks(bookmarkResponsePayload.getBookmarks());
                                    viewModel.refreshCategory();
                                }, throwable -> {
                                }));
                    })
                    .setNegativeButton(R.string.generic_no, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
        return true;
    };

    /**
     * Must stay below both listener fields: field initializers run in order, and the adapter would
     * otherwise receive null listeners.
     */
    private BookmarkPagedAdapter adapter = new BookmarkPagedAdapter()
            .setClickListener(clickListener)
            .setLongClickListener(clickLongListener);

    /**
     * Public reload, also used after removing all bookmarks; unlike the swipe handler it leaves
     * the adapter's spans alone.
     */
    public void refresh() {
        viewModel.refreshCategory();
    }

    /**
     * Unlike the around-me screen, there is no weather special case. Any ArticlePreviewItem tag
     * sends its own base URL, path and the item itself, and any other or missing tag sends
     * nothing.
     */
    private void routing(View v) {
        Object container = v.getTag(R.id.rv_item_content);
        Intent intentRouting = null;
        if (container != null) {
            if (container instanceof ArticlePreviewItem) {
                intentRouting = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
                intentRouting.putExtra("com.draberix.stol.DATA.URL_BASE", ((ArticlePreviewItem) container).getUrlBase());
                intentRouting.putExtra("com.draberix.stol.DATA.URL_CONTENT", ((ArticlePreviewItem) container).getUrl());
                intentRouting.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", (ArticlePreviewItem) container);
            }
            if (intentRouting != null) {
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentRouting);
            }
        }
    }

    @Override
    public void setupBinding() {
        super.setupBinding();

        FragmentBookmarkCategoryBinding binding = getViewDataBinding();

        // Hands the same click listener to the layout so the remove-all button reaches the
        // confirmation branch above.
        binding.setListenerViewClick(clickListener);

        // Registered before the adapter is attached so that every kind of data change, whether a
        // full change or any range change, recomputes button visibility and the title from the
        // current item count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateRemoveAllButtonVisibility();
                updateTitleFromBookmarks(viewModel.getPlaceTitle().getValue(), getString(R.string.no_bookmarks_set));
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                updateRemoveAllButtonVisibility();
                updateTitleFromBookmarks(viewModel.getPlaceTitle().getValue(), getString(R.string.no_bookmarks_set));
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                updateRemoveAllButtonVisibility();
                updateTitleFromBookmarks(viewModel.getPlaceTitle().getValue(), getString(R.string.no_bookmarks_set));
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                updateRemoveAllButtonVisibility();
                updateTitleFromBookmarks(viewModel.getPlaceTitle().getValue(), getString(R.string.no_bookmarks_set));
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateRemoveAllButtonVisibility();
                updateTitleFromBookmarks(viewModel.getPlaceTitle().getValue(), getString(R.string.no_bookmarks_set));
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                updateRemoveAllButtonVisibility();
                updateTitleFromBookmarks(viewModel.getPlaceTitle().getValue(), getString(R.string.no_bookmarks_set));
            }

            private void updateRemoveAllButtonVisibility() {
                // The remove-all button is shown only while the adapter holds at least one item.
                binding.btnRemoveAllBookmarks.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });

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
            // A swipe reloads the bookmarks and also clears the adapter's span state.
            viewModel.refreshCategory();
            adapter.cleanSpans();
        });

        viewModel.setActivityReference(getActivity());

        // On each new params value, the adapter learns whether a fake item is present and has its
        // span state cleared.
        addCompositeDisposable(RxUtils.toObservableOnUI(viewModel.params).subscribe(params -> {
            adapter.setFakeItemExists(params.getFakeItem() != null);
            adapter.cleanSpans();
        }));

        viewModel.getMeta().observe(getViewLifecycleOwner(), meta -> {
            // A missing meta or meta URL only writes a verbose log, and no view is tracked.
            if (meta == null || meta.getUrl() == null) {
                Log.v("breakdevAnalytics", "meta / meta.getURL is null");
                return;
            }
            // Only the path part of the meta URL becomes the tracking title, without scheme, host
            // or query, and a view is tracked on every meta change.
            trackingTitle = Uri.parse(meta.getUrl()).getPath();
            trackView();
        });

        // Setup LiveData observers
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), pagedList -> adapter.submitList(pagedList));
        // Goes through updateTitleFromBookmarks, so an empty list shows the no_bookmarks_set text
        // instead of the place title.
        viewModel.getPlaceTitle().observe(getViewLifecycleOwner(), s -> updateTitleFromBookmarks(s, getString(R.string.no_bookmarks_set)));
        viewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), s -> {
            // Statuses are matched case-insensitively after a non-null check. Here DataEmptyError
            // only hides both indicators and is not passed to onUnknownError; only UnknownError
            // is.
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
                viewModel.onUnknownError("UnknownError");
            } else if (s.equalsIgnoreCase("DataEmptyError")) {
                binding.pbMore.setVisibility(View.GONE);
                binding.pbMore.setRefreshing(false);
                binding.categorySwipeContainer.setRefreshing(false);
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookmark_category;
    }

    @Override
    public BookmarkCategoryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class's params are applied to the view model once and then cleared, so a
        // recreated view keeps the view model's current params.
        if (this.params != null) {
            BookmarkCategoryViewModel.SingleCategoryViewModelParams catParams = (BookmarkCategoryViewModel.SingleCategoryViewModelParams) this.params;
            getViewModel().setParams(this.params);
            this.params = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the URL in the view model's current params each time the fragment resumes; it
        // requires params to hold a value at that point.
        Log.v("SingleCategoryFragment", "setParams bookmark resume = " + getViewModel().params.get().getUrl());
    }

    /**
     * Picks the title from the item count: with 0 items the default text is used, and with, say, 3
     * items the given title is used.
     */
    private void updateTitleFromBookmarks(String title, String defaultTitle) {
        viewModel.title.set(adapter.getItemCount() <= 0 ? defaultTitle : title);
    }
}
