/*
 * Displays a paged, mixed on-tour feed in a grid: tour headers, ads, events, title strings and
 * article previews. getItemViewType maps each item to a layout id that doubles as the view type.
 * onCreateViewHolder then picks the holder class from that id. The same lookup writes tablet span
 * overrides into a shared map, which the span lookup from setLayoutManager reads through
 * computeSpan. Overrides persist until cleanSpans is called.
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
import com.draberix.stol_mobile.databinding.ItemOntourHeaderBinding;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.TourItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.EventsItem;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.view_holders.category.SingleViewHolder;
import com.draberix.stol_mobile.view.view_holders.ontour.ItemOnTourHeaderViewHolder;
import com.draberix.stol_mobile.view.view_holders.ontour.ItemOnTourStandardViewHolder;

import java.util.HashMap;

public class OnTourPagedAdapter extends PagedListAdapter<Object, SingleViewHolder> {

    /**
     * Tour wrappers match by their banner's ad unit id. Strings count as the same only when both
     * are the very same object reference, and any other pair is never the same item.
     */
    private static DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            if (oldItem instanceof ArticlePreviewItem && newItem instanceof ArticlePreviewItem) {
                return ((ArticlePreviewItem) oldItem).getId() == (((ArticlePreviewItem) newItem)).getId();
            } else if (oldItem instanceof AdItemWrapper && newItem instanceof AdItemWrapper) {
                return ((AdItemWrapper) oldItem).getAdUnitId() == ((AdItemWrapper) newItem).getAdUnitId();
            } else if (oldItem instanceof TourItemWrapper && newItem instanceof TourItemWrapper) {
                return ((TourItemWrapper) oldItem).getBanner().getAdUnitId() == ((TourItemWrapper) newItem).getBanner().getAdUnitId();
            } else {
                return ((oldItem instanceof String && newItem instanceof String) && (oldItem == newItem));
            }
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    };

    private View.OnClickListener clickListener;

    /**
     * Maps adapter position to a span override. It is written in getItemViewType on tablets only
     * and read by computeSpan.
     */
    private final HashMap<Integer, Integer> spans = new HashMap<>();

    private final boolean isTablet;

    public OnTourPagedAdapter() {
        super(DIFF_CALLBACK);
        isTablet = MainUtils.isTablet(StolApp.getApp().getApplicationContext());
    }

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
     * Example on a tablet: an ad at position 0 is stored as 2 and returns 2, a standard article at
     * position 5 is stored as 1, and a header with no entry gets the default 2. On a phone every
     * position returns 1.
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
        // Ads, events and title strings use the generic holder. The header layout gets its own
        // holder, which depends on that layout producing an ItemOntourHeaderBinding for the cast.
        // Every other layout, including the PR article layout, gets the standard holder.
        switch (viewType) {
            case R.layout.item_ontour_pr_title:
            case R.layout.item_home_ad:
            case R.layout.item_home_event:
                return new SingleViewHolder(binding);
            case R.layout.item_ontour_header:
                return new ItemOnTourHeaderViewHolder((ItemOntourHeaderBinding) binding);
            default:
                return new ItemOnTourStandardViewHolder(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        int result;
        // The order of the instanceof checks decides the layout, and any unknown type falls
        // through to the standard layout.
        if (item instanceof TourItemWrapper) {
            result = R.layout.item_ontour_header;
        } else if (item instanceof AdItemWrapper) {
            if (isTablet) {
                // On tablets, an ad at the top keeps two spans while ads further down take one.
                if (position == 0) {
                    spans.put(position, 2);
                } else {
                    spans.put(position, 1);
                }
            }
            result = R.layout.item_home_ad;
        } else if (item instanceof EventsItem) {
            result = R.layout.item_home_event;
        } else if (item instanceof String) {
            result = R.layout.item_ontour_pr_title;
        } else if (item instanceof ArticlePreviewItem) {
            ArticlePreviewItem articleItem = (ArticlePreviewItem) item;
            // Only the Pr render type gets the PR layout; every other render type uses the
            // standard layout.
            switch (articleItem.getRenderType()) {
                case Pr:
                    result = R.layout.item_home_article_pr;
                    break;
                default:
                    result = R.layout.item_ontour_standard;
                    break;
            }
        } else result = R.layout.item_ontour_standard;
        // Standard-layout items, including unknown types, take one span on tablets. Headers,
        // events, titles and PR articles keep the default two.
        if (isTablet && (result == R.layout.item_ontour_standard)) spans.put(position, 1);
        return result;
    }

    @Override
    public void onBindViewHolder(SingleViewHolder holder, int position) {
        holder.bindContent(getItem(position));
        holder.setListenerClickView(clickListener);
        holder.bindPositionLast(position == getItemCount() - 1);
        // The first-position flag is always cleared here, whatever the position is.
        holder.bindPositionFirst(false);
        holder.setIsStandard(true);
    }

    public OnTourPagedAdapter setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public boolean isTablet() {
        return isTablet;
    }
}
