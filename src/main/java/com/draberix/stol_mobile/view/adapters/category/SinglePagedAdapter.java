/*
 * Feeds a RecyclerView from a paged list of mixed objects: article previews, ad wrappers, job ads
 * with their title, footer and error rows, and weather items. getItemViewType picks a layout
 * resource for each item, and that layout id doubles as the view type, so onCreateViewHolder can
 * inflate it directly and choose a holder class for it. onBindViewHolder then fills the holder. On
 * tablets, getItemViewType also records narrow spans for some rows in a position-keyed map, which
 * the span lookup installed by setLayoutManager reads. The job ad listener and the tracking title
 * are handed to holders only when they are created, so they must be set before the list is shown.
 */
package com.draberix.stol_mobile.view.adapters.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdChiffreBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsErrorBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsFooterBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsTitleBinding;
import com.draberix.stol_mobile.databinding.ItemWeatherStationHomeBinding;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.model.json.home.JobAdsFooter;
import com.draberix.stol_mobile.model.json.home.JobAdsTitle;
import com.draberix.stol_mobile.model.json.home.JobsError;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.view_holders.category.SingleViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.AbstractHomeFeedViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdChiffreViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsErrorViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsFooterViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsTitleViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedWeatherStationViewHolder;

import java.util.HashMap;

public class SinglePagedAdapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Tells the paged list which rows are the same item. Articles match by id and ad wrappers by
     * ad unit id, while any other pair, including two job ad rows or two items of different types,
     * counts as different, so such rows are replaced rather than updated in place.
     */
    private static DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {

        @Override
        public boolean areItemsTheSame(
                Object oldArticle, Object newArticle) {

            if (oldArticle instanceof ArticlePreviewItem && newArticle instanceof ArticlePreviewItem) {
                return ((ArticlePreviewItem) oldArticle).getId() == ((ArticlePreviewItem) newArticle).getId();
            } else if(oldArticle instanceof AdItemWrapper && newArticle instanceof AdItemWrapper){
                return ((AdItemWrapper) oldArticle).getAdUnitId() == ((AdItemWrapper) newArticle).getAdUnitId();
            } else {
                return false;
            }
        }

        // DiffUtil only consults this after areItemsTheSame returned true, so in practice it
        // compares two articles or two ad wrappers through their equals.
        @Override
        public boolean areContentsTheSame(
                Object oldArticle, Object newArticle) {
            return oldArticle.equals(newArticle);
        }
    };

    private View.OnClickListener clickListener;
    private View.OnClickListener listenerJobAd;

    /**
     * Span overrides keyed by adapter position. Only getItemViewType writes them, and an entry
     * stays tied to its position until cleanSpans empties the map.
     */
    private final HashMap<Integer, Integer> spans = new HashMap<>();
    /**
     * Read once at construction from the application context, and decides the default span width.
     */
    private final boolean isTablet;
    /**
     * Boxed flag passed to every SingleViewHolder on each bind.
     */
    private Boolean shouldShowDateOnNewsItem = false;

    public String trackingTitle = null;

    /**
     * When set, an article at position 0 is shown with the district layout whatever its render
     * type.
     */
    private boolean fakeItemExists;
    private boolean forceBackground;

    public SinglePagedAdapter() {
        super(DIFF_CALLBACK);
        this.fakeItemExists = false;
        this.forceBackground = false;
        this.isTablet = MainUtils.isTablet(StolApp.getApp().getApplicationContext());

    }

    public SinglePagedAdapter(boolean forceBackground) {
        super(DIFF_CALLBACK);
        this.forceBackground = forceBackground;
        this.fakeItemExists = false;
        this.isTablet = MainUtils.isTablet(StolApp.getApp().getApplicationContext());

    }

    public void setTrackingTitle(String title){
        this.trackingTitle = title;
    }

    public void setShouldShowDateOnNewsItem(Boolean shouldShowDateOnNewsItem){
        this.shouldShowDateOnNewsItem = shouldShowDateOnNewsItem;
    }


    /**
     * Makes the grid ask computeSpan for every position, so the spans map only takes effect after
     * this has been called.
     */
    public void setLayoutManager(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return computeSpan(position);
            }
        });
    }

    public void cleanSpans() {
        spans.clear();
    }

    /**
     * Returns a stored override first, else 2 on tablets and 1 on phones. For example, on a tablet
     * an ad row at position 7 gets 1 once its view type has been computed, while an article at
     * that position gets 2.
     */
    private int computeSpan(int position) {
        if (spans.containsKey(position)) {
            return spans.get(position);
        }
        if(isTablet){
            return 2;
        } else {
            return 1;
        }
    }

    public SinglePagedAdapter setListenerJobAd(View.OnClickListener listenerJobAd) {
        this.listenerJobAd = listenerJobAd;
        return this;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are layout ids, so the type itself is inflated. The job and weather layouts
        // get their typed binding cast to a dedicated holder, and every other layout falls through
        // to SingleViewHolder.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        switch (viewType) {
            case  R.layout.item_home_job_ad_chiffre:
                // The job ad listener is captured here, so setting it after holders exist does not
                // reach those holders.
                return new HomeFeedJobAdChiffreViewHolder((ItemHomeJobAdChiffreBinding) binding,listenerJobAd);
            case  R.layout.item_home_job_ad:
                return new HomeFeedJobAdViewHolder((ItemHomeJobAdBinding) binding,listenerJobAd);
            case  R.layout.item_home_job_ads_error:
                return new HomeFeedJobAdsErrorViewHolder((ItemHomeJobAdsErrorBinding) binding, null);
            case  R.layout.item_home_job_ads_title:
                return new HomeFeedJobAdsTitleViewHolder((ItemHomeJobAdsTitleBinding) binding, null);
            case  R.layout.item_home_job_ads_footer:
                HomeFeedJobAdsFooterViewHolder holder = new HomeFeedJobAdsFooterViewHolder((ItemHomeJobAdsFooterBinding) binding, null);
                // The tracking title is read only when the footer holder is created, not on later
                // binds.
                holder.setReferenceUrl(trackingTitle);
                return holder;
            case  R.layout.item_weather_station_home:
                return new HomeFeedWeatherStationViewHolder((ItemWeatherStationHomeBinding) binding, null);
            default:
                return new SingleViewHolder(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A paged list may return null for a placeholder that is not loaded yet. Null matches no
        // instanceof check and ends at the ad layout below.
        Object item = getItem(position);

        if (item instanceof JobAdsTitle) {
            return R.layout.item_home_job_ads_title;
        } else if (item instanceof JobAdsFooter) {
            return R.layout.item_home_job_ads_footer;
        } else if (item instanceof JobAd) {
            if (((JobAd) item).getChiffreAd()){
                return R.layout.item_home_job_ad_chiffre;
            } else {
                return R.layout.item_home_job_ad;
            }
        }else if (item instanceof JobsError) {
            return R.layout.item_home_job_ads_error;
        } else if (item instanceof ArticlePreviewItem) {
            ArticlePreviewItem article = (ArticlePreviewItem) item;
            // The fake first row overrides the render type choice only for articles; other item
            // types at position 0 keep their own layout.
            if (fakeItemExists && position == 0) {
                return R.layout.item_category_district;
            } else {
                // Any render type not matched below falls back to the pr layout.
                if (article.getRenderType().equals(RenderType.Emphasize)) {
                    return R.layout.item_home_article_emphasize;
                } else if (article.getRenderType().equals(RenderType.WeatherStation)) {
                    return R.layout.item_weather_station_home;
                } else if (article.getRenderType().equals(RenderType.Telmi)) {
                    return R.layout.item_category_telmi;
                } else if (article.getRenderType().equals(RenderType.Special)) {
                    return R.layout.item_special_webview;
                } else if (article.getRenderType().equals(RenderType.Page)) {
                    return R.layout.item_category_page;
                } else {
                    return R.layout.item_home_article_pr;
                }
            }
        }


        // Reached for ad wrappers, null placeholders and any unlisted type. On tablets it records
        // span 1 for this position instead of the default 2.
        if (isTablet) {
            spans.put(position, 1);
        }
        return R.layout.item_home_ad;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows with default layouts use SingleViewHolder and get the click listener, the date flag
        // and the last-row flag on every bind, so changes to these apply on rebind. Holders
        // derived from AbstractHomeFeedViewHolder only receive their item, and any other holder is
        // left unbound.
        if (holder instanceof SingleViewHolder) {
            SingleViewHolder articleHolder = (SingleViewHolder) holder;
            articleHolder.bindContent(getItem(position));
            articleHolder.setListenerClickView(clickListener);
            // True only for the final row of the current count, e.g. position 9 when there are 10
            // items.
            articleHolder.bindPositionLast(position == getItemCount() - 1);
            articleHolder.setIsStandard(true);
            articleHolder.setIsDateVisible(shouldShowDateOnNewsItem);
        } else if (holder instanceof AbstractHomeFeedViewHolder) {
            ((AbstractHomeFeedViewHolder) holder).bindItem(getItem(position));
        }
    }

    public boolean isFakeItemExists() {
        return fakeItemExists;
    }

    public boolean isTablet() {
        return isTablet;
    }

    /**
     * Only changes the result of later getItemViewType calls; the adapter is not notified, so
     * visible rows keep their layout until they are rebound.
     */
    public void setFakeItemExists(boolean fakeItemExists) {
        this.fakeItemExists = fakeItemExists;
    }

    public SinglePagedAdapter setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
