/*
 * Displays a paged grid of article previews and ad items, using each item's layout resource id as
 * its view type so that one SingleViewHolder class can inflate and bind every kind of row.
 * getItemViewType picks the layout and, as a side effect, writes per-position span overrides into
 * a shared map. The span lookup installed by setLayoutManager reads that map back through
 * computeSpan. Entries stay until cleanSpans is called, so a replaced list keeps the previous
 * list's overrides until then. The fake-item flag makes an article at position 0 render as a
 * district row.
 */
package com.draberix.stol_mobile.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.view_holders.category.SingleViewHolder;

import java.util.HashMap;

public class NotificationPagedAdapter extends PagedListAdapter<Object, SingleViewHolder> {

    /**
     * Articles are the same item when their ids match and ads when their ad unit ids match. A
     * mixed pair or any other type is never the same item, so DiffUtil handles it as a removal
     * plus an insertion rather than a change.
     */
    private static DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            if (oldItem instanceof ArticlePreviewItem && newItem instanceof ArticlePreviewItem) {
                return ((ArticlePreviewItem) oldItem).getId() == (((ArticlePreviewItem) newItem)).getId();
            } else if (oldItem instanceof AdItemWrapper && newItem instanceof AdItemWrapper) {
                return ((AdItemWrapper) oldItem).getAdUnitId() == ((AdItemWrapper) newItem).getAdUnitId();
            } else {
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Content equality depends entirely on each item class's own equals.
            return oldItem.equals(newItem);
        }
    };

    private View.OnClickListener clickListener;

    /**
     * Maps adapter position to a span override. It is filled only inside getItemViewType, for
     * non-article items on tablets, and read by computeSpan.
     */
    private final HashMap<Integer, Integer> spans = new HashMap<>();

    /**
     * When true, an article at position 0 uses the district layout instead of the layout its
     * render type selects.
     */
    private boolean fakeItemExists = false;

    private final boolean isTablet;

    public NotificationPagedAdapter() {
        super(DIFF_CALLBACK);
        isTablet = MainUtils.isTablet(StolApp.getApp().getApplicationContext());
    }

    /**
     * Must be called with the grid that shows this adapter, otherwise the overrides in spans are
     * never consulted.
     */
    public void setLayoutManager(GridLayoutManager gridLayoutManager){
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return computeSpan(position);
            }
        });
    }

    public void cleanSpans(){
        spans.clear();
    }

    /**
     * Worked example on a tablet: an ad at position 3 was stored as 1, so this returns 1, while an
     * article at position 4 has no entry and gets 2. On a phone nothing is ever stored, so every
     * position gets 1. A position whose view type has not been asked for yet also falls back to
     * the default.
     */
    private int computeSpan(int position){
        if (spans.containsKey(position)){
            return spans.get(position);
        } else {
            return isTablet ? 2 : 1;
        }
    }

    @Override
    protected Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new SingleViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof ArticlePreviewItem) {
            ArticlePreviewItem articleItem = (ArticlePreviewItem) item;
            // The fake-item check comes before the render type, so it wins even for an emphasized
            // article.
            if (fakeItemExists && position == 0){
                return R.layout.item_category_district;
            } else {
                if (articleItem.getRenderType().equals(RenderType.Emphasize)) {
                    return R.layout.item_home_article_emphasize;
                } else {
                    return R.layout.item_home_article_pr;
                }
            }
        } else {
            // Every item that is not an article ends up here. On tablets it takes one span instead
            // of the default two.
            if (isTablet) spans.put(position, 1);
            return R.layout.item_home_ad;
        }
    }

    @Override
    public void onBindViewHolder(SingleViewHolder holder, int position) {
        holder.bindContent(getItem(position));
        holder.setListenerClickView(clickListener);
        // Tells the holder whether it is the last row of the currently loaded list.
        holder.bindPositionLast(position == getItemCount() - 1);
        holder.setIsStandard(true);
    }

    public boolean isFakeItemExists() {
        return fakeItemExists;
    }

    public void setFakeItemExists(boolean fakeItemExists) {
        this.fakeItemExists = fakeItemExists;
    }

    public NotificationPagedAdapter setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public boolean isTablet() {
        return isTablet;
    }
}
