/*
 * Feeds a paged list of bookmarked article previews and ad rows into a RecyclerView grid,
 * inflating one data-binding layout per row kind. getItemViewType picks the layout from the item's
 * class. On tablets it also records a one-column span for ad rows in the spans map.
 * setLayoutManager installs a span lookup that reads that map through computeSpan, falling back to
 * two columns on tablets and one on phones. Because the map is filled as a side effect of
 * view-type queries, an ad override is only seen after getItemViewType has run for that position,
 * and cleanSpans drops every override.
 */
package com.draberix.stol_mobile.view.adapters.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.view_holders.category.BookmarkViewHolder;

import java.util.HashMap;

public class BookmarkPagedAdapter extends PagedListAdapter<Object, BookmarkViewHolder> {

    /**
     * Rows match by id for articles and by ad unit id for ad wrappers; an article compared with an
     * ad, or any other pair of types, never counts as the same row, so DiffUtil treats it as a
     * removal plus an insertion.
     */
    private static DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if ((oldItem instanceof ArticlePreviewItem) && (newItem instanceof ArticlePreviewItem)) {
                return ((ArticlePreviewItem) oldItem).getId() == ((ArticlePreviewItem) newItem).getId();
            } else if ((oldItem instanceof AdItemWrapper) && (newItem instanceof AdItemWrapper)) {
                return ((AdItemWrapper) oldItem).getAdUnitId() == ((AdItemWrapper) newItem).getAdUnitId();
            }

            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Content equality relies entirely on the item classes' equals, so whether a matched
            // row is redrawn depends on how those classes define it.
            return oldItem.equals(newItem);
        }
    };

    private View.OnClickListener clickListener;
    private View.OnLongClickListener clickLongListener;
    /**
     * Span overrides keyed by adapter position; a position with no entry gets the device default
     * in computeSpan.
     */
    private final HashMap<Integer, Integer> spans;

    private boolean fakeItemExists;
    private boolean forceBackground;
    private final boolean isTablet;

    /**
     * Handed unchanged to every holder in onBindViewHolder, so a change only shows on rows bound
     * after it.
     */
    private Boolean shouldShowDateOnNewsItem = false;

    public BookmarkPagedAdapter() {
        super(DIFF_CALLBACK);

        this.spans = new HashMap<>();
        this.fakeItemExists = false;
        this.forceBackground = false;

        // Final and read once per adapter, so the default span width stays fixed for this
        // instance's lifetime.
        this.isTablet = MainUtils.isTablet(StolApp.getApp().getApplicationContext());
    }

    public BookmarkPagedAdapter(boolean forceBackground) {
        super(DIFF_CALLBACK);
        this.spans = new HashMap<>();

        this.forceBackground = forceBackground;
        fakeItemExists = false;

        this.isTablet = MainUtils.isTablet(StolApp.getApp().getApplicationContext());
    }

    public void setShouldShowDateOnNewsItem(Boolean shouldShowDateOnNewsItem) {
        this.shouldShowDateOnNewsItem = shouldShowDateOnNewsItem;
    }

    /**
     * The lookup calls back into computeSpan for every position, so the grid must be the one
     * displaying this adapter for the stored overrides to line up with its rows.
     */
    public void setLayoutManager(GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return computeSpan(position);
            }
        });
    }

    public void cleanSpans() {
        this.spans.clear();
    }

    /**
     * Example: on a tablet, position 5 holding an ad was stored as 1 by getItemViewType, so it
     * returns 1; position 4 holding an article has no entry and returns 2. On a phone every
     * position without an entry returns 1.
     */
    private int computeSpan(int position) {
        if (spans.containsKey(position)) {
            return spans.get(position);
        }

        if (isTablet) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    protected Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id, so it is inflated directly, and the same
        // holder class serves both the article and the ad layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BookmarkViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        if (item instanceof ArticlePreviewItem) {
            // Removing the entry matters because positions shift as the paged list changes: a
            // position that once held an ad would otherwise keep its one-column span after an
            // article moves into it.
            spans.remove(position);
            return R.layout.item_bookmark_article_pr;

        } else {
            // Any item that is not an article, null included, is shown with the ad layout and, on
            // tablets, takes one column.
            if (isTablet) {
                spans.put(position, 1);
            }
            return R.layout.item_home_ad;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkViewHolder holder, int position) {
        holder.bindContent(getItem(position));
        holder.setListenerClickView(clickListener);
        holder.setListenerLongClickView(clickLongListener);
        // The last-row flag is computed against the current item count, so the previously last row
        // keeps its flag until it is bound again.
        holder.bindPositionLast(position == getItemCount() - 1);
        holder.setIsStandard(true);
        holder.setIsDateVisible(shouldShowDateOnNewsItem);
    }

    public boolean isFakeItemExists() {
        return fakeItemExists;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public void setFakeItemExists(boolean fakeItemExists) {
        this.fakeItemExists = fakeItemExists;
    }

    public BookmarkPagedAdapter setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public BookmarkPagedAdapter setLongClickListener(View.OnLongClickListener clickListener) {
        this.clickLongListener = clickListener;
        return this;
    }
}
