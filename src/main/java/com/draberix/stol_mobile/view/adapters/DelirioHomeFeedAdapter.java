/*
 * Shows a Home feed, plus an optional jobs widget, as one flat list of mixed item types in a
 * RecyclerView grid. setData asks the comparator to flatten the feed into a list and to supply
 * span sizes per position. getItemViewType maps each item's class to a layout resource id, and
 * onCreateViewHolder uses that id both to inflate the data binding and to choose the matching view
 * holder and click listener. setLayoutManager connects the grid's span lookup to the spans map.
 * Click listeners are read only when holders are created, so setters should run before the list
 * first builds its rows.
 */
package com.draberix.stol_mobile.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeAdBinding;
import com.draberix.stol_mobile.databinding.ItemHomeAdListBinding;
import com.draberix.stol_mobile.databinding.ItemHomeArticleBinding;
import com.draberix.stol_mobile.databinding.ItemHomeArticleEmphasizeBinding;
import com.draberix.stol_mobile.databinding.ItemHomeArticlePrBinding;
import com.draberix.stol_mobile.databinding.ItemHomeEventBinding;
import com.draberix.stol_mobile.databinding.ItemHomeEventFooterBinding;
import com.draberix.stol_mobile.databinding.ItemHomeFacebookBinding;
import com.draberix.stol_mobile.databinding.ItemHomeHeadlineBinding;
import com.draberix.stol_mobile.databinding.ItemHomeInstagramBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdChiffreBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsErrorBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsFooterBinding;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsTitleBinding;
import com.draberix.stol_mobile.databinding.ItemHomeMostreadBinding;
import com.draberix.stol_mobile.databinding.ItemHomeOntourBinding;
import com.draberix.stol_mobile.databinding.ItemHomeRackpaperBinding;
import com.draberix.stol_mobile.databinding.ItemHomeSpecialBoxBinding;
import com.draberix.stol_mobile.databinding.ItemHomeToptopicBinding;
import com.draberix.stol_mobile.databinding.ItemHomeVideoBinding;
import com.draberix.stol_mobile.databinding.ItemHomeWeatherBinding;
import com.draberix.stol_mobile.databinding.ItemHomeWeatherTBinding;
import com.draberix.stol_mobile.databinding.ItemWeatherStationHomeBinding;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.AdListWrapper;
import com.draberix.stol_mobile.model.FacebookItemWrapper;
import com.draberix.stol_mobile.model.HeadLineWrapperItem;
import com.draberix.stol_mobile.model.RackPaperItemWrapper;
import com.draberix.stol_mobile.model.TourItemWrapper;
import com.draberix.stol_mobile.model.VideoItemWrapper;
import com.draberix.stol_mobile.model.comparators.AbstractFeedItemsComparator;
import com.draberix.stol_mobile.model.comparators.DelirioHomeItemsComparator;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.model.json.home.EventsItem;
import com.draberix.stol_mobile.model.json.home.EventsItemFooter;
import com.draberix.stol_mobile.model.json.home.Home;
import com.draberix.stol_mobile.model.json.home.Instagram;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.model.json.home.JobAdsFooter;
import com.draberix.stol_mobile.model.json.home.JobAdsTitle;
import com.draberix.stol_mobile.model.json.home.JobsError;
import com.draberix.stol_mobile.model.json.home.JobsWidget;
import com.draberix.stol_mobile.model.json.home.Mostread;
import com.draberix.stol_mobile.model.json.home.SpecialBox;
import com.draberix.stol_mobile.model.json.home.TopTopic;
import com.draberix.stol_mobile.model.json.home.Weather;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.utils.StringUtils;
import com.draberix.stol_mobile.view.view_holders.home_feed.AbstractHomeFeedViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFacebookViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedAdViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedArticleEmphasizeViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedArticlePrViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedArticleViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedDoubleAdViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedEventFooterViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedEventViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedHeadlineViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedInstagramViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdChiffreViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsErrorViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsFooterViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedJobAdsTitleViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedMostReadViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedOnTourViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedRackPaperViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedSpecialBoxViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedTopTopicViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedVideoViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedWeatherStationViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedWeatherTViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedWeatherViewHolder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class DelirioHomeFeedAdapter extends RecyclerView.Adapter<AbstractHomeFeedViewHolder> {
    /**
     * Static, so every adapter instance synchronizes setData on the same monitor.
     */
    private static Object lock = new Object();
    /**
     * The flattened feed, indexed by adapter position. Its indices line up with the keys in spans,
     * and it is changed only inside setData.
     */
    private final List<Object> data = new LinkedList<Object>();
    /**
     * Maps an adapter position to a span count. Positions without an entry fall back to the
     * default in computeSpan.
     */
    private final HashMap<Integer, Integer> spans = new HashMap<Integer, Integer>();
    /**
     * Source of both the flat item list and the span sizes. Construction rejects null.
     */
    private AbstractFeedItemsComparator<Object, Home> itemsComparator;
    /**
     * The comparator is built from the constructor's value, while this field is reassigned to a
     * new random 16-character string on every setData call.
     */
    private String correlator;
    /**
     * Drives the default span size, the choice between the two weather layouts, and the extra flag
     * given to the Instagram, on-tour and video holders.
     */
    public boolean isTablet;

    /**
     * Each listener is passed into holders of its kind at creation time. Holders created before a
     * setter call keep the earlier value.
     */
    private View.OnClickListener listenerSpecialBox;
    private View.OnClickListener listenerTopTopic;
    private View.OnClickListener listenerHomeFeedArticle;
    private View.OnClickListener listenerHomeFeedEvent;
    private View.OnClickListener listenerHomeFeedJobAd;
    private View.OnClickListener listenerHomeFeedHeadline;
    private View.OnClickListener listenerHomeFeedMostRead;
    private View.OnClickListener listenerHomeFeedOnTour;
    private View.OnClickListener listenerHomeFeedPr;
    private View.OnClickListener listenerHomeFeedVideo;
    private View.OnClickListener listenerHomeFeedWeather;
    private View.OnClickListener listenerHomeFeedAd;
    private View.OnClickListener listenerHomeFacebook;
    private View.OnClickListener listenerHomeFeedRackPaper;
    private View.OnClickListener listenerHomeFeedInstagram;


    /**
     * Both public paths go through this constructor, so itemsComparator is never null afterwards.
     */
    private DelirioHomeFeedAdapter(AbstractFeedItemsComparator<Object, Home> itemsComparator) {
        if (itemsComparator == null)
            throw new IllegalArgumentException("Comparator can not be null!!!");
        this.itemsComparator = itemsComparator;
    }

    /**
     * The correlator and the tablet flag are handed to the comparator and are also kept on this
     * adapter.
     */
    public DelirioHomeFeedAdapter(String correlator, boolean isTablet) {
        this(new DelirioHomeItemsComparator(correlator, isTablet));
        this.correlator = correlator;
        this.isTablet = isTablet;
    }

    /**
     * Spans only take effect once this is called. The lookup reads spans at each call rather than
     * copying it, so spans replaced by a later setData are seen without calling this again.
     */
    public void setLayoutManager(GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return computeSpan(position);
            }
        });
    }

    /**
     * Explicit entries from the comparator win, otherwise the default is 2 on tablets and 1 on
     * phones. For example, with spans {0: 2} on a phone, position 0 spans 2 and position 1 spans
     * 1.
     */
    private int computeSpan(int position) {
        if (spans.containsKey(position))
            return spans.get(position);
        return isTablet ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return DataUtils.size(data);
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate the layout
     * straight from viewType. Checks run in order and the first matching class decides.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof ArticlePreviewItem) {
            RenderType renderType = ((ArticlePreviewItem) item).getRenderType();
            switch (renderType) {
                // Both PR render types share the PR layout. Any render type not listed falls to
                // the plain article layout.
                case Pr_SpecialBox:
                case Pr:
                    return R.layout.item_home_article_pr;
                case Emphasize:
                    return R.layout.item_home_article_emphasize;
                case WeatherStation:
                    return R.layout.item_weather_station_home;
                default:
                    return R.layout.item_home_article;
            }
        } else if (item instanceof EventsItem) {
            return R.layout.item_home_event;
        } else if (item instanceof HeadLineWrapperItem) {
            return R.layout.item_home_headline;
        } else if (item instanceof Mostread) {
            return R.layout.item_home_mostread;
        } else if (item instanceof TourItemWrapper) {
            return R.layout.item_home_ontour;
        } else if (item instanceof VideoItemWrapper) {
            return R.layout.item_home_video;
        } else if (item instanceof Weather) {
            // The same Weather item gets a separate tablet layout, and with it a separate holder
            // class.
            if (!isTablet)
                return R.layout.item_home_weather;
            return R.layout.item_home_weather_t;
        } else if (item instanceof AdItemWrapper) {
            return R.layout.item_home_ad;
        } else if (item instanceof AdListWrapper) {
            return R.layout.item_home_ad_list;
        } else if (item instanceof FacebookItemWrapper) {
            return R.layout.item_home_facebook;
        } else if (item instanceof Instagram) {
            return R.layout.item_home_instagram;
        } else if (item instanceof RackPaperItemWrapper) {
            return R.layout.item_home_rackpaper;
        } else if (item instanceof TopTopic) {
            return R.layout.item_home_toptopic;
        } else if (item instanceof SpecialBox) {
            return R.layout.item_home_special_box;
        } else if (item instanceof EventsItemFooter) {
            return R.layout.item_home_event_footer;
        } else if (item instanceof JobAdsTitle) {
            return R.layout.item_home_job_ads_title;
        } else if (item instanceof JobAdsFooter) {
            return R.layout.item_home_job_ads_footer;
        } else if (item instanceof JobAd) {
            // Chiffre job ads get their own layout, and with it HomeFeedJobAdChiffreViewHolder.
            if (((JobAd) item).getChiffreAd()) {
                return R.layout.item_home_job_ad_chiffre;
            } else {
                return R.layout.item_home_job_ad;
            }
        } else if (item instanceof JobsError) {
            return R.layout.item_home_job_ads_error;
        }
        // Items of any class not listed above get view type 0, which matches no case in
        // onCreateViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractHomeFeedViewHolder holder, int position) {
        // The raw item is passed on as an Object. Each holder only receives items whose class,
        // through getItemViewType, mapped to that holder's layout.
        holder.bindItem(data.get(position));
    }

    @NonNull
    @Override
    public AbstractHomeFeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        AbstractHomeFeedViewHolder holder = null;
        // Each case casts the binding to the generated class of the same layout, so the case and
        // the cast must change together.
        switch (viewType) {
            case R.layout.item_home_ad:
                holder = new HomeFeedAdViewHolder((ItemHomeAdBinding) binding, listenerHomeFeedAd);
                break;
            case R.layout.item_home_ad_list:
                holder = new HomeFeedDoubleAdViewHolder((ItemHomeAdListBinding) binding, listenerHomeFeedAd);
                break;
            case R.layout.item_home_article:
                holder = new HomeFeedArticleViewHolder((ItemHomeArticleBinding) binding, listenerHomeFeedArticle);
                break;
            case R.layout.item_home_article_emphasize:
                holder = new HomeFeedArticleEmphasizeViewHolder((ItemHomeArticleEmphasizeBinding) binding, listenerHomeFeedArticle);
                break;
            case R.layout.item_home_article_pr:
                holder = new HomeFeedArticlePrViewHolder((ItemHomeArticlePrBinding) binding, listenerHomeFeedArticle);
                break;
            case R.layout.item_home_event:
                holder = new HomeFeedEventViewHolder((ItemHomeEventBinding) binding, listenerHomeFeedEvent);
                break;
            case R.layout.item_home_event_footer:
                // The event footer, job-ads error, job-ads footer and job-ads title holders are
                // built with no click listener.
                holder = new HomeFeedEventFooterViewHolder((ItemHomeEventFooterBinding) binding, null);
                break;
            case R.layout.item_home_facebook:
                holder = new HomeFacebookViewHolder((ItemHomeFacebookBinding) binding, listenerHomeFacebook);
                break;
            case R.layout.item_home_headline:
                holder = new HomeFeedHeadlineViewHolder((ItemHomeHeadlineBinding) binding, listenerHomeFeedHeadline);
                break;
            case R.layout.item_home_instagram:
                // The Instagram holder receives the tablet flag in place of a listener.
                holder = new HomeFeedInstagramViewHolder((ItemHomeInstagramBinding) binding, isTablet);
                break;
            case R.layout.item_home_job_ad:
                holder = new HomeFeedJobAdViewHolder((ItemHomeJobAdBinding) binding, listenerHomeFeedJobAd);
                break;
            case R.layout.item_home_job_ad_chiffre:
                holder = new HomeFeedJobAdChiffreViewHolder((ItemHomeJobAdChiffreBinding) binding, listenerHomeFeedJobAd);
                break;
            case R.layout.item_home_job_ads_error:
                holder = new HomeFeedJobAdsErrorViewHolder((ItemHomeJobAdsErrorBinding) binding, null);
                break;
            case R.layout.item_home_job_ads_footer:
                holder = new HomeFeedJobAdsFooterViewHolder((ItemHomeJobAdsFooterBinding) binding, null);
                ((HomeFeedJobAdsFooterViewHolder) holder).setReferenceUrl("/");
                break;
            case R.layout.item_home_job_ads_title:
                holder = new HomeFeedJobAdsTitleViewHolder((ItemHomeJobAdsTitleBinding) binding, null);
                break;
            case R.layout.item_home_mostread:
                holder = new HomeFeedMostReadViewHolder((ItemHomeMostreadBinding) binding, listenerHomeFeedMostRead);
                break;
            case R.layout.item_home_ontour:
                holder = new HomeFeedOnTourViewHolder((ItemHomeOntourBinding) binding, listenerHomeFeedOnTour, isTablet);
                break;
            case R.layout.item_home_rackpaper:
                holder = new HomeFeedRackPaperViewHolder((ItemHomeRackpaperBinding) binding, listenerHomeFeedRackPaper);
                break;
            case R.layout.item_home_special_box:
                holder = new HomeFeedSpecialBoxViewHolder((ItemHomeSpecialBoxBinding) binding, listenerSpecialBox);
                break;
            case R.layout.item_home_toptopic:
                holder = new HomeFeedTopTopicViewHolder((ItemHomeToptopicBinding) binding, listenerTopTopic);
                break;
            case R.layout.item_home_video:
                holder = new HomeFeedVideoViewHolder((ItemHomeVideoBinding) binding, listenerHomeFeedVideo, isTablet);
                break;
            case R.layout.item_home_weather:
                holder = new HomeFeedWeatherViewHolder((ItemHomeWeatherBinding) binding, listenerHomeFeedWeather);
                break;
            case R.layout.item_home_weather_t:
                holder = new HomeFeedWeatherTViewHolder((ItemHomeWeatherTBinding) binding, listenerHomeFeedWeather);
                break;
            // Weather-station article items use the weather listener, not the article listener.
            case R.layout.item_weather_station_home:
                holder = new HomeFeedWeatherStationViewHolder((ItemWeatherStationHomeBinding) binding, listenerHomeFeedWeather);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Rebuilds the list from the comparator. A full reload happens on the first load, when no jobs
     * widget is given, or when the new list holds no job block. Otherwise only the job block is
     * spliced into the existing data. That partial path assumes the current data matches the new
     * flat list everywhere except the job block.
     */
    public void setData(Home items, JobsWidget jobsWidget) {
        synchronized (lock) {
            correlator = StringUtils.randomString(16);
            List<Object> flattenItems = itemsComparator.flatFeedItems(items, jobsWidget);
            // Spans are swapped before any notify call, so the span lookup already sees the new
            // layout when the grid re-queries.
            spans.clear();
            spans.putAll(itemsComparator.spanSizes());
            if (data.isEmpty() || jobsWidget == null) {
                data.clear();
                data.addAll(flattenItems);
                notifyDataSetChanged();
            } else {
                // Only the job ads block is new: insert it in place instead of reloading everything
                int start = -1;
                int itemsToAdd = 0;
                // Scans for whichever comes first, a JobsError or a JobAdsTitle. Items before
                // start are assumed to already be in data at the same indices.
                for (int i = 0; i < flattenItems.size(); i++) {
                    if (flattenItems.get(i) instanceof JobsError) {
                        start = i;
                        // An error state is one row.
                        itemsToAdd = 1;
                        break;
                    }
                    if (flattenItems.get(i) instanceof JobAdsTitle) {
                        start = i;
                        // The count covers a title row, one row per job and a footer row in a row.
                        // For example, 3 jobs gives 5 rows starting at the title's index.
                        itemsToAdd = 2 + jobsWidget.getJobs().size();
                        break;
                    }
                }
                if (start != -1) {
                    for (int i = 0; i < itemsToAdd; i++) {
                        // Each add shifts the following rows down. For example, with 10 rows in
                        // data, start 4 and 5 rows to add, data grows to 15 and the old rows 4 to
                        // 9 move to 9 to 14.
                        data.add(start + i, flattenItems.get(start + i));
                    }
                    // Only the new range is announced, so existing rows keep their holders instead
                    // of being rebound as a full reload would do.
                    notifyItemRangeInserted(start, itemsToAdd);
                } else {
                    // No job block was found in the new list, so the whole list is replaced.
                    data.clear();
                    data.addAll(flattenItems);
                    notifyDataSetChanged();
                }
            }
        }
    }

    public boolean isTablet() {
        return isTablet;
    }

    /**
     * Like all listener setters here, this returns this so calls can be chained. The new listener
     * only reaches holders created after the call.
     */
    public DelirioHomeFeedAdapter setListenerSpecialBox(View.OnClickListener listenerSpecialBox) {
        this.listenerSpecialBox = listenerSpecialBox;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerTopTopic(View.OnClickListener listenerTopTopic) {
        this.listenerTopTopic = listenerTopTopic;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedArticle(View.OnClickListener listenerHomeFeedArticle) {
        this.listenerHomeFeedArticle = listenerHomeFeedArticle;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedEvent(View.OnClickListener listenerHomeFeedEvent) {
        this.listenerHomeFeedEvent = listenerHomeFeedEvent;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedJobAd(View.OnClickListener listenerHomeFeedJobAd) {
        this.listenerHomeFeedJobAd = listenerHomeFeedJobAd;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedHeadline(View.OnClickListener listenerHomeFeedHeadline) {
        this.listenerHomeFeedHeadline = listenerHomeFeedHeadline;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedMostRead(View.OnClickListener listenerHomeFeedMostRead) {
        this.listenerHomeFeedMostRead = listenerHomeFeedMostRead;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedOnTour(View.OnClickListener listenerHomeFeedOnTour) {
        this.listenerHomeFeedOnTour = listenerHomeFeedOnTour;
        return this;
    }

    /**
     * The stored PR listener is not read in onCreateViewHolder, where PR articles get the article
     * listener.
     */
    public DelirioHomeFeedAdapter setListenerHomeFeedPr(View.OnClickListener listenerHomeFeedPr) {
        this.listenerHomeFeedPr = listenerHomeFeedPr;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedVideo(View.OnClickListener listenerHomeFeedVideo) {
        this.listenerHomeFeedVideo = listenerHomeFeedVideo;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedWeather(View.OnClickListener listenerHomeFeedWeather) {
        this.listenerHomeFeedWeather = listenerHomeFeedWeather;
        return this;
    }

    /**
     * Used by both the single ad holder and the ad-list holder.
     */
    public DelirioHomeFeedAdapter setListenerHomeFeedAd(View.OnClickListener listenerHomeFeedAd) {
        this.listenerHomeFeedAd = listenerHomeFeedAd;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedFacebook(View.OnClickListener listener) {
        this.listenerHomeFacebook = listener;
        return this;
    }

    public DelirioHomeFeedAdapter setListenerHomeFeedRackPaper(View.OnClickListener listenerHomeFeedRackPaper) {
        this.listenerHomeFeedRackPaper = listenerHomeFeedRackPaper;
        return this;
    }

}
