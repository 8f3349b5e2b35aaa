/*
 * Renders a paged mixed feed of article previews, job ad blocks, a bottom spacer and ad rows in a
 * RecyclerView grid. getItemViewType maps each item's class, and for articles and job ads one of
 * its fields, to a layout resource id. It clears the position's span override and, on tablets,
 * sets a one-column span for the ad fallback. onCreateViewHolder inflates that layout and chooses
 * a holder class per layout; onBindViewHolder then sends the item to AllViewHolder or to the home
 * feed holders. The job ad listener and tracking title are captured when holders are created, so
 * they should be set before the first rows appear.
 */
package com.draberix.stol_mobile.view.adapters.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdChiffreBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsErrorBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsFooterBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsTitleBinding;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.model.json.home.JobAdsFooter;
import com.draberix.stol_mobile.model.json.home.JobAdsTitle;
import com.draberix.stol_mobile.model.json.home.JobsError;
import com.draberix.stol_mobile.view.view_holders.category.AllViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.AbstractHomeFeedViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdChiffreViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsErrorViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsFooterViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsTitleViewHolder;

import java.util.HashMap;

public class PagedAllAdapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Only article-article and ad-ad pairs can match; job rows, titles, footers, errors and spacer
     * strings are always reported as different items, so DiffUtil replaces them with a removal
     * plus an insertion on each new list.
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
            return oldItem.equals(newItem);
        }
    };

    private View.OnClickListener clickListener;
    /**
     * Span overrides by adapter position, written only by getItemViewType and read by computeSpan.
     */
    private final HashMap<Integer, Integer> spans;
    private View.OnClickListener listenerJobAd;
    /**
     * Read once per footer holder in onCreateViewHolder; changing it later does not reach footer
     * holders already created.
     */
    public String trackingTitle = null;
    private String thema = "standard";
    /**
     * Chosen by the caller and decides both the default two-column width and whether ad rows get a
     * one-column override.
     */
    private boolean isTablet;

    public PagedAllAdapter(boolean isTablet) {
        super(DIFF_CALLBACK);

        this.spans = new HashMap<>();
        this.isTablet = isTablet;
    }

    /**
     * Must be called on the grid that shows this adapter; each span request is answered by
     * computeSpan.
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
     * Example: on a tablet, an ad at position 7 was stored as 1 and returns 1, while a job ad at
     * position 3 had its entry cleared and returns 2; on a phone every unstored position returns
     * 1.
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

    public PagedAllAdapter setListenerJobAd(View.OnClickListener listener) {
        this.listenerJobAd = listener;
        return this;
    }

    @Override
    public void submitList(PagedList<Object> pagedList) {
        super.submitList(pagedList);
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a layout id, so the binding is inflated before the holder class is
        // chosen and then cast to that layout's generated binding class.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case R.layout.item_home_job_ad:
                holder = new HomeFeedJobAdViewHolder((ItemHomeJobAdBinding) binding, listenerJobAd);
                break;
            case R.layout.item_home_job_ad_chiffre:
                holder = new HomeFeedJobAdChiffreViewHolder((ItemHomeJobAdChiffreBinding) binding, listenerJobAd);
                break;
            case R.layout.item_home_job_ads_error:
                // Error, footer and title holders are given no listener; only the two job ad
                // holders get listenerJobAd.
                holder = new HomeFeedJobAdsErrorViewHolder((ItemHomeJobAdsErrorBinding) binding, null);
                break;
            case R.layout.item_home_job_ads_footer:
                holder = new HomeFeedJobAdsFooterViewHolder((ItemHomeJobAdsFooterBinding) binding, null);
                ((HomeFeedJobAdsFooterViewHolder) holder).setReferenceUrl(trackingTitle);
                break;
            case R.layout.item_home_job_ads_title:
                holder = new HomeFeedJobAdsTitleViewHolder((ItemHomeJobAdsTitleBinding) binding, null);
                break;
            case R.layout.item_home_article_emphasize:
            case R.layout.item_home_article_pr:
            case R.layout.item_home_bottom_space:
            case R.layout.item_home_ad:
                holder = new AllViewHolder(binding);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Clearing first means each position starts without an override and only the ad fallback
        // sets one again, so a stale one-column span does not follow a position that now holds
        // another kind of item.
        spans.remove(position);

        if (item instanceof ArticlePreviewItem) {
            ArticlePreviewItem article = (ArticlePreviewItem) item;

            if (article.getRenderType().equals(RenderType.Emphasize)) {
                return R.layout.item_home_article_emphasize;
            }

            return R.layout.item_home_article_pr;
        } else if (item instanceof JobAdsTitle) {
            return R.layout.item_home_job_ads_title;
        } else if (item instanceof JobAdsFooter) {
            return R.layout.item_home_job_ads_footer;
        } else if (item instanceof JobAd) {
            JobAd ad = (JobAd) item;

            // Chiffre job ads get their own layout and holder class; all other job ads share the
            // plain one.
            if (ad.getChiffreAd()) {
                return R.layout.item_home_job_ad_chiffre;
            } else {
                return R.layout.item_home_job_ad;
            }
        } else if (item instanceof JobsError) {
            return R.layout.item_home_job_ads_error;
        } else if (item instanceof String) {
            // A String item is treated as the bottom spacer whatever its text.
            return R.layout.item_home_bottom_space;
        }

        // Reached by any other type, null included; on tablets these rows take one column instead
        // of the default two.
        if (isTablet) {
            spans.put(position, 1);
        }

        return R.layout.item_home_ad;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Article, ad and spacer rows use AllViewHolder; job rows use the home feed holders
        if (holder instanceof AllViewHolder) {
            AllViewHolder itemHolder = ((AllViewHolder) holder);
            itemHolder.bindContent(getItem(position));
            itemHolder.setListenerClickView(clickListener);
            // Standard styling applies only when the theme equals "standard"; any other value set
            // through setThema turns it off.
            itemHolder.setIsStandard(getThema().equals("standard"));
            itemHolder.bindPositionLast(position == getItemCount() - 1);
        } else if (holder instanceof AbstractHomeFeedViewHolder) {
            AbstractHomeFeedViewHolder iHolder = ((AbstractHomeFeedViewHolder) holder);
            // Job rows only receive the item here, since their listeners were passed in when the
            // holder was created.
            iHolder.bindItem(getItem(position));
        }
    }

    public PagedAllAdapter setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public String getThema() {
        return thema;
    }

    public void setThema(String thema) {
        this.thema = thema;
    }

    public void setTrackingTitle(String trackingTitle) {
        this.trackingTitle = trackingTitle;
    }

    public boolean isTablet() {
        return isTablet;
    }
}
