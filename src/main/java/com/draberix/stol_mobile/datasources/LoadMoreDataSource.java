/*
 * Feeds a Paging ItemKeyedDataSource with mixed rows (article previews, ad wrappers, widgets,
 * events and date stickers) built from feed, search and news-ticker responses from IApiService.
 * loadInitial picks a branch by loadMoreType, subscribes to the API and, in the feed handler,
 * either lays rows out as the response config's feed entries describe or appends the plain article
 * list before passing them to the paging callback. loadAfter uses getKey's string to fetch later
 * pages, dropping articles whose ids were already delivered. Load state, metadata, title, banners
 * and jobs-widget data are pushed to observers through MutableLiveData fields. A finished
 * jobs-widget fetch sets jobWidgetInternalReload and invalidates the source, so the next initial
 * load rebuilds from the cached feed and jobs data instead of fetching again.
 */
package com.draberix.stol_mobile.datasources;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.TourItemWrapper;
import com.draberix.stol_mobile.model.comparators.DelirioHomeItemsComparator;
import com.draberix.stol_mobile.model.json.Meta;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.model.json.config.Config;
import com.draberix.stol_mobile.model.json.config.FeedItem;
import com.draberix.stol_mobile.model.json.config.General;
import com.draberix.stol_mobile.model.json.feeds.category.FeedCategory;
import com.draberix.stol_mobile.model.json.feeds.category.WeatherStation;
import com.draberix.stol_mobile.model.json.home.EventsItem;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.model.json.home.JobsWidget;
import com.draberix.stol_mobile.model.json.search.SearchEntry;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Keys are strings produced by getKey, and items are untyped Objects so one list can hold
 * articles, ads, events, headings and tour or widget wrappers.
 */
public class LoadMoreDataSource extends ItemKeyedDataSource<String, Object> {
    /**
     * Source of every network call here: feed category, search, load-more and jobs widget.
     */
    private IApiService apiService;
    /**
     * Path of the first request; getKey also appends it to every next-page key and picks the key
     * format from its prefix.
     */
    private String urlDest;
    /**
     * Supplied by the caller; each request adds its disposable on subscribe so the caller can
     * cancel work in progress.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Set when the initial load decides there is no further page; loadAfter then returns without
     * calling the API or the callback.
     */
    private boolean skipNextCall;
    /**
     * Optional row placed at or near the top of the first page; it never comes from the response.
     */
    private ArticlePreviewItem fakeFirstItem;
    /**
     * Picks the loadInitial branch, the loadAfter handler and which previousDates entry is read
     * and written.
     */
    private LoadMoreDataFactory.LoadMoreType loadMoreType;
    /**
     * Carries "Loading", "LoadingMore", "Loaded", "DataEmptyError" or "UnknownError".
     */
    private MutableLiveData<String> progressLiveStatus;
    /**
     * Receives the response's place name, or its title when the place is empty; nothing is posted
     * when both are empty.
     */
    private MutableLiveData<String> placeTitle;
    private MutableLiveData<Meta> meta;
    /**
     * Both banners receive ad wrappers built from the config's general ad ids; the news-ticker
     * branch always posts a fixed ad id to topBanner.
     */
    private MutableLiveData<AdItemWrapper> topBanner;
    private MutableLiveData<AdItemWrapper> bottomBanner;
    /**
     * Passed into every AdItemWrapper of a load so ads from one page share it; a fresh loadInitial
     * replaces it with a new 16-character random string.
     */
    private String correlator;
    /**
     * Read once at construction; it selects tablet ad ids, tablet heights, tablet jobs URLs and
     * tablet item counts.
     */
    private final boolean isTablet;

    /**
     * Feed entry names from the config, compared after lower-casing the entry name, so matching
     * ignores the case the server sends.
     */
    private final String BIG_ARTICLE = "big_article";
    private final String TWO_LANDSCAPE_ARTICLE = "two_landscape_article";
    private final String WEATHER_AROUNDME = "weather_aroundme";
    private final String TELMI_WIDGET = "telmi_widget";
    private final String JOBS_WIDGET = "jobs";

    /**
     * Per news-ticker type, the date that getKey puts into the next-page URL; each sticker load
     * moves it to the date of the last item received.
     */
    private Map<LoadMoreDataFactory.LoadMoreType, Date> previousDates = new HashMap<>();
    /**
     * Count of items received so far, including later duplicates; the search and aroundme keys use
     * it as the offset for the next page.
     */
    private int articlesCount = 0;
    /**
     * Ids already delivered, used by loadAfter to drop repeats; it stays null until an initial
     * load reaches the point where it is assigned, and later pages add to it.
     */
    private List<String> articleIds = null;
    /**
     * Last article with an id in the list delivered so far; getKey falls back to it when the
     * paging item it is given is not an article.
     */
    private ArticlePreviewItem lastArticleItem = null;

    /**
     * Only stores its arguments and creates the LiveData holders; no request starts until the
     * paging library calls loadInitial.
     */
    public LoadMoreDataSource(IApiService apiService,
                              String urlDest,
                              CompositeDisposable compositeDisposable,
                              ArticlePreviewItem fakeFirstItem,
                              LoadMoreDataFactory.LoadMoreType loadMoreType,
                              String correlator) {
        this.apiService = apiService;
        this.urlDest = urlDest;
        this.compositeDisposable = compositeDisposable;
        this.skipNextCall = false;
        this.fakeFirstItem = fakeFirstItem;
        this.loadMoreType = loadMoreType;
        this.progressLiveStatus = new MutableLiveData<>();
        this.placeTitle = new MutableLiveData<>();
        this.meta = new MutableLiveData<>();
        this.topBanner = new MutableLiveData<>();
        this.bottomBanner = new MutableLiveData<>();
        this.correlator = correlator;
        // Seeded with the current time so getKey can build a news-ticker key even if no response
        // has moved these dates yet.
        previousDates.put(LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_ALL, new Date());
        previousDates.put(LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_LOCAL, new Date());
        previousDates.put(LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_WORLD, new Date());
        // Reads the application context through StolApp, so the app object must exist before any
        // source is built.
        isTablet = MainUtils.isTablet(StolApp.getApp().getApplicationContext());
    }

    /**
     * Same LiveData instance for the whole life of this source, so observers attached once keep
     * getting later posts.
     */
    public MutableLiveData<String> getProgressLiveStatus() {
        return progressLiveStatus;
    }

    public MutableLiveData<String> getPlaceTitle() {
        return placeTitle;
    }

    public MutableLiveData<Meta> getMeta() {
        return meta;
    }

    public MutableLiveData<AdItemWrapper> getTopBanner() {
        return topBanner;
    }

    public MutableLiveData<AdItemWrapper> getBottomBanner() {
        return bottomBanner;
    }

    /**
     * Appends the articles that the feed entry points to by index into allArticles, all retagged
     * with renderType, then one ad wrapper for each of the entry's phone ad ids. Indexes at or
     * past the end are skipped. For example, ids [0, 5] with four articles add only article 0. The
     * article objects themselves are retagged, not copies, so an article named by two entries ends
     * with the last render type given.
     */
    private void addArticles(List<ArticlePreviewItem> allArticles,
                             List<Object> result,
                             FeedItem feedItem,
                             Meta meta,
                             RenderType renderType) {
        if (DataUtils.size(feedItem.getArticleIds()) > 0) {
            for (Integer index : feedItem.getArticleIds()) {
                if (allArticles != null
                        && index < allArticles.size()) {
                    ArticlePreviewItem articlePreviewItem
                            = allArticles.get(index);

                    articlePreviewItem.setRenderType(renderType);

                    result.add(articlePreviewItem);
                }
            }
        }

        // Uses getAdIds even on tablets, unlike the feed loop in loadInitial, which switches to
        // getAdIdsTablet.
        if (DataUtils.size(feedItem.getAdIds()) > 0) {
            for (String adId : feedItem.getAdIds()) {
                result.add(new AdItemWrapper(adId, meta.getAdsTargeting(), correlator));
            }
        }
    }

    /**
     * Parses only the leading yyyy-MM-dd part, since DateFormat.parse(String) ignores trailing
     * text, so a full timestamp gives midnight of that day in the default time zone; for example
     * "2000-01-02T10:30:00+01:00" gives midnight on that day. Text that does not start with a date
     * falls back to the current time instead of failing.
     */
    private Date getDate(ArticlePreviewItem articlePreviewItem) {
        String dateString = articlePreviewItem.getDate();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            return new Date();
        }
        return date;
    }

    /**
     * Formats the day part for the news-ticker next-page URL using the default locale, unlike the
     * parsers here, which fix Locale.ENGLISH.
     */
    private String getDateUrl(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Moves back by calendar days through GregorianCalendar, so month and year changes are
     * handled; days = 1 gives the same time on the day before.
     */
    private Date subtractDays(Date date, int days) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.DATE, -days);
        return cal.getTime();
    }

    /**
     * Filters news-ticker articles to the local or world subset and inserts one NewsSticker row at
     * the first point where the day changes. When every article shares one day, a sticker dated
     * the day before is appended at the end instead. The list must hold at least one article after
     * filtering. Stickers copy the id of the article next to them so they can be keyed like
     * articles.
     */
    private List<ArticlePreviewItem> localFilterNewsSticker(List<ArticlePreviewItem> articles) {
        List<ArticlePreviewItem> selectedArticles = new ArrayList<>();

        // For NEWS_STICKER_ALL the response list is used and changed in place; the other types
        // build a new list holding only the articles whose isLocal flag matches the type.
        if (loadMoreType != LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_ALL) {
            boolean isLocalNews = loadMoreType == LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_LOCAL;

            for (ArticlePreviewItem article : articles) {
                if (article.isLocal() != isLocalNews) {
                    continue;
                }

                selectedArticles.add(article);
            }

            articles = selectedArticles;
        }

        ArticlePreviewItem firstArticle = articles.get(0);
        ArticlePreviewItem lastArticle = articles.get(articles.size() - 1);


        Date firstDate = getDate(firstArticle);
        Date lastDate = getDate(lastArticle);
        // The first and last articles fall on the same day, so there is no day change inside the
        // page.
        if (firstDate.compareTo(lastDate) == 0) {
            // add fake item
            ArticlePreviewItem lastArticleSticker = new ArticlePreviewItem();
            lastArticleSticker.setId(lastArticle.getId());
            lastArticleSticker.setRenderType(RenderType.NewsSticker);
            // ZZZZZ writes the zone offset with a colon, matching the timestamp format that
            // loadInitial and loadNewsStickerAfter parse back from the last item.
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
            String outputText = outFormat.format(subtractDays(lastDate, 1));
            lastArticleSticker.setDate(outputText);

            articles.add(lastArticleSticker);
            return articles;
        }

        // Counts how many leading articles share the first day; that count is where the sticker
        // goes. For example, days [D, D, D-1, D-1] give firstPos 2, so the sticker dated D-1 lands
        // before the third article. Only the first day change gets a sticker, and the loop breaks
        // at once because the insert changes the list being iterated.
        int firstPos = 0;
        for (ArticlePreviewItem article : articles) {
            if (firstDate.compareTo(getDate(article)) == 0) {
                firstPos = firstPos + 1;
                continue;
            }

            ArticlePreviewItem firstArticleSticker = new ArticlePreviewItem();
            firstArticleSticker.setId(article.getId());
            firstArticleSticker.setRenderType(RenderType.NewsSticker);
            firstArticleSticker.setDate(article.getDate());

            articles.add(firstPos, firstArticleSticker);

            break;
        }

        return articles;
    }

    /**
     * Last jobs data prepared by getJobsWidget; a rebuild adds its rows when the config's jobs
     * entry comes up.
     */
    public JobsWidget jobsWidgetData;
    /**
     * When true, loadInitial skips every request and rebuilds the first page from listData; it is
     * set by updateJobsWidgetData and cleared after that rebuild.
     */
    public Boolean jobWidgetInternalReload = false;
    /**
     * Latest feed response whose rows reached the callback, kept so a jobs-widget reload can lay
     * out the same data again without a request.
     */
    public FeedCategory listData;

    /**
     * Choice order matters: the jobs reload check runs first, then an empty urlDest only logs and
     * never calls the callback, then the branch is picked by loadMoreType. The DEFAULT,
     * NOTIFICATIONS and ON_TOUR branches mark the source as finished when the first page has fewer
     * than 30 articles. Types not listed fall through with no request and no callback.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<String> params,
                            @NonNull LoadInitialCallback<Object> callback) {
        // listData must have been set by an earlier successful load, as processInitialLoadResult
        // dereferences it at once.
        if (jobWidgetInternalReload) {
            Log.v("jobsWidget", "jobsWidget jobWidgetInternalReload = " + jobWidgetInternalReload);
            processInitialLoadResult(listData, callback);
            jobWidgetInternalReload = false;
            return;
        }

        Log.v("jobsWidget", "jobsWidget jobWidgetInternalReload = " + jobWidgetInternalReload);

        // A new correlator for each fresh load, so ads on a reloaded page are grouped apart from
        // the previous page's ads.
        correlator = StringUtils.randomString(16);

        if (TextUtils.isEmpty(urlDest)) {
            Timber.e("LoadMoreDataSource urlDest must not be null!");
        } else if (loadMoreType == LoadMoreDataFactory.LoadMoreType.DEFAULT
                || loadMoreType == LoadMoreDataFactory.LoadMoreType.NOTIFICATIONS) {
            // Results are not moved to another thread here, so LiveData updates use postValue,
            // which works from any thread.
            apiService
                    .getFeedCategory(urlDest)
                    .doOnSubscribe(disposable -> {
                        compositeDisposable.add(disposable);
                        progressLiveStatus.postValue("Loading");
                    })
                    .subscribe(listData -> {
                        List<Object> result = new ArrayList<>();

                        progressLiveStatus.postValue("Loaded");
                        this.meta.postValue(listData.getMeta());

                        // The place name wins over the title; a response with neither leaves the
                        // previous title showing.
                        if (!TextUtils.isEmpty(listData.getData().getPlace())) {
                            this.placeTitle.postValue(listData.getData().getPlace());
                        } else if (!TextUtils.isEmpty(listData.getData().getTitle())) {
                            this.placeTitle.postValue(listData.getData().getTitle());
                        }

                        // Feeds under a "spezial/" path get a leading row holding the response's
                        // HTML and height. The tablet height is used only when it is positive, so
                        // a zero tablet height keeps the phone value.
                        if (urlDest.contains("spezial/")) {
                            SpecialHtml specialHtml = new SpecialHtml();

                            int appHeight = listData.getData().getAppHeight();
                            if (isTablet
                                    && listData.getData().getAppHeightTablet() > 0) {
                                appHeight = listData.getData().getAppHeightTablet();
                            }

                            specialHtml.setHeight(appHeight);
                            specialHtml.setHtml(listData.getData().getHtml());

                            ArticlePreviewItem specialArticlePreviewItem = new ArticlePreviewItem();
                            specialArticlePreviewItem.setRenderType(RenderType.Special);
                            specialArticlePreviewItem.setSpecialHtml(specialHtml);

                            result.add(specialArticlePreviewItem);
                        }

                        List<ArticlePreviewItem> allArticlePreviewItem
                                = listData.getData().getArticles();
                        WeatherStation weatherStation
                                = listData.getData().getWeatherStation();

                        // articlesCount and articleIds are taken from the raw article list before
                        // any layout, so every article counts as seen even if no feed entry places
                        // it.
                        int dataSize = DataUtils.size(allArticlePreviewItem);
                        this.articlesCount = dataSize;
                        this.articleIds = DataUtils.articleIds(allArticlePreviewItem);

                        // With no articles the callback is never called, so the paging list stays
                        // empty and observers rely on the "DataEmptyError" status.
                        if (dataSize == 0) {
                            progressLiveStatus.postValue("DataEmptyError");
                        } else {
                            // Fewer than 30 articles is treated as the last page; for example 29
                            // stops paging while 30 lets loadAfter request more.
                            this.skipNextCall = dataSize < 30;

                            // With a config, the config's feed entries choose which articles
                            // appear, in what order and with which ads; without one, every article
                            // is appended in response order.
                            if (listData.hasConfig()) {
                                Config config = listData.getConfig();

                                Meta configMeta = listData.getMeta();
                                General configGeneral = config.getGeneral();

                                if (configGeneral != null) {
                                    int qtaAdIds = DataUtils.size(configGeneral.getAdIds());

                                    // One general ad id fills only the top banner; two fill top
                                    // and bottom; any other count posts no banner.
                                    if (qtaAdIds == 1) {
                                        topBanner.postValue(new AdItemWrapper(
                                                configGeneral.getAdIds().get(0),
                                                configMeta.getAdsTargeting(), correlator));
                                    } else if (qtaAdIds == 2) {
                                        topBanner.postValue(new AdItemWrapper(
                                                configGeneral.getAdIds().get(0),
                                                configMeta.getAdsTargeting(), correlator));
                                        bottomBanner.postValue(new AdItemWrapper(
                                                configGeneral.getAdIds().get(1),
                                                configMeta.getAdsTargeting(), correlator));
                                    }
                                }


                                // Rows are appended in the order of the config's feed entries,
                                // each entry's own ads directly after its content.
                                for (FeedItem feedItem : config.getFeed()) {
                                    String typeCategory = !TextUtils.isEmpty(feedItem.getName())
                                            ? feedItem.getName().toLowerCase()
                                            : "";
                                    switch (typeCategory) {
                                        // Both names place the indexed articles; BIG_ARTICLE tags
                                        // them Emphasize and TWO_LANDSCAPE_ARTICLE tags them Pr.
                                        case BIG_ARTICLE:
                                        case TWO_LANDSCAPE_ARTICLE:
                                            if (DataUtils.size(feedItem.getArticleIds()) > 0) {
                                                for (Integer index : feedItem.getArticleIds()) {
                                                    if (allArticlePreviewItem != null
                                                            && index < allArticlePreviewItem.size()) {
                                                        ArticlePreviewItem articlePreviewItem
                                                                = allArticlePreviewItem.get(index);
                                                        articlePreviewItem.setRenderType(
                                                                typeCategory.equals(BIG_ARTICLE) ? RenderType.Emphasize : RenderType.Pr);
                                                        result.add(articlePreviewItem);
                                                    }
                                                }
                                            }
                                            break;

                                        // The entry only needs a non-empty data id list; the ids
                                        // are not used to pick anything, and the row wraps the
                                        // single weather station from the response.
                                        case WEATHER_AROUNDME:
                                            if (DataUtils.size(feedItem.getDataIds()) > 0
                                                    && weatherStation != null) {
                                                ArticlePreviewItem weatherStationWrapper
                                                        = new ArticlePreviewItem();
                                                weatherStationWrapper.setRenderType(RenderType.WeatherStation);
                                                weatherStationWrapper.setWeatherStation(weatherStation);

                                                result.add(weatherStationWrapper);
                                            }
                                            break;

                                        // During a rebuild the cached jobs rows are added in
                                        // place; otherwise the jobs are fetched, and the source is
                                        // invalidated when that fetch finishes.
                                        case JOBS_WIDGET:
                                            if (jobWidgetInternalReload) {
                                                if (jobsWidgetData != null) {
                                                    DelirioHomeItemsComparator.addJobAdsToResult(result, jobsWidgetData);
                                                }
                                                break;
                                            } else {
                                                getJobsWidget(feedItem, listData);
                                            }
                                            break;

                                        // A Telmi row is added only when the entry has a target
                                        // URL, which becomes the row's URL.
                                        case TELMI_WIDGET:
                                            if (!StringUtils.isNullOrEmpty(feedItem.getTarget())) {
                                                ArticlePreviewItem telmiWidgetModel
                                                        = new ArticlePreviewItem();
                                                telmiWidgetModel.setRenderType(RenderType.Telmi);
                                                telmiWidgetModel.setUrl(feedItem.getTarget());
                                                result.add(telmiWidgetModel);
                                            }
                                            break;

                                        // Names not matched above, including an empty name, still
                                        // place their indexed articles.
                                        default:
                                            if (DataUtils.size(feedItem.getArticleIds()) > 0) {
                                                for (Integer index : feedItem.getArticleIds()) {
                                                    if (allArticlePreviewItem != null
                                                            && index < allArticlePreviewItem.size()) {
                                                        ArticlePreviewItem articlePreviewItem
                                                                = allArticlePreviewItem.get(index);
                                                        articlePreviewItem.setRenderType(
                                                                typeCategory.equals(BIG_ARTICLE) ? RenderType.Emphasize : RenderType.Pr);
                                                        result.add(articlePreviewItem);
                                                    }
                                                }
                                            }
                                            break;
                                    }

                                    // Tablets use the entry's tablet ad list; each id becomes one
                                    // ad row sharing this load's correlator.
                                    List<String> adIds = isTablet ? feedItem.getAdIdsTablet() : feedItem.getAdIds();
                                    if (DataUtils.size(adIds) > 0) {
                                        for (String adId : adIds) {
                                            result.add(new AdItemWrapper(adId,
                                                    configMeta.getAdsTargeting(), correlator));
                                        }
                                    }
                                }
                            } else {
                                result.addAll(allArticlePreviewItem);
                            }

                            // The fake first row goes to index 0 after layout, ahead of the
                            // special HTML row if one was added.
                            if (fakeFirstItem != null) {
                                result.add(0, fakeFirstItem);
                            }

                            // Stored only after the page is built, so a jobs reload always replays
                            // a response that reached the callback.
                            this.listData = listData;
                            // Must run before the callback so getKey has a fallback article when
                            // the page ends in an ad or widget row.
                            rememberLastArticle(result);
                            callback.onResult(result);
                        }
                    }, error -> progressLiveStatus.postValue(
                            "UnknownError"));
        } else if (loadMoreType == LoadMoreDataFactory.LoadMoreType.SEARCH) {
            // Search results come as typed entries whose data is an article preview.
            if (TextUtils.isEmpty(urlDest)) {
                callback.onResult(new ArrayList<>());
            } else {
                apiService
                        .search(urlDest)
                        .doOnSubscribe(disposable -> {
                            compositeDisposable.add(disposable);
                            progressLiveStatus.postValue("Loading");
                        })
                        .subscribe(search -> {
                            List<Object> result = new ArrayList<>();

                            progressLiveStatus.postValue("Loaded");
                            this.meta.postValue(search.getMeta());

                            List<ArticlePreviewItem> allArticlePreviewItem = new ArrayList<>();

                            // Entries of type "page" are tagged for page rendering; every other
                            // entry keeps the render type it came with.
                            for (SearchEntry searchEntry : search.getData().getSearchEntries()) {
                                ArticlePreviewItem wrapper = searchEntry.getData();
                                if (searchEntry.getType().equals("page")) {
                                    wrapper.setRenderType(RenderType.Page);
                                }

                                allArticlePreviewItem.add(wrapper);
                            }

                            int dataSize = DataUtils.size(allArticlePreviewItem);
                            this.articlesCount = dataSize;
                            this.articleIds = DataUtils.articleIds(allArticlePreviewItem);

                            if (dataSize == 0) {
                                progressLiveStatus.postValue("DataEmptyError");
                            } else {
                                // Search pages always start with one fixed ad wrapper at index 0.
                                result.add(0, new AdItemWrapper("stol7_default_sb",
                                        search.getMeta().getAdsTargeting(), correlator));

                                this.skipNextCall = dataSize < 30;

                                // Here the fake first row goes after the fixed ad, not at the very
                                // top.
                                if (fakeFirstItem != null) {
                                    allArticlePreviewItem.add(0, fakeFirstItem);
                                }
                                result.addAll(allArticlePreviewItem);

                                callback.onResult(result);
                            }
                        }, error -> {
                            progressLiveStatus.postValue("UnknownError");
                        });
            }
        } else if (loadMoreType == LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_ALL
                || loadMoreType == LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_LOCAL
                || loadMoreType == LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_WORLD) {
            // The news-ticker types share one feed request; the local and world variants filter
            // the articles after it returns.
            apiService
                    .getFeedCategory(urlDest)
                    .doOnSubscribe(disposable -> {
                        compositeDisposable.add(disposable);
                        progressLiveStatus.postValue("Loading");
                    })
                    .subscribe(listData -> {
                        List<Object> result = new ArrayList<>();

                        progressLiveStatus.postValue("Loaded");
                        this.meta.postValue(listData.getMeta());

                        Meta meta = listData.getMeta();

                        // This branch ignores the config's banner ids and always posts the fixed
                        // ad id to the top banner.
                        topBanner.postValue(new AdItemWrapper(
                                "stol7_default_sb",
                                meta.getAdsTargeting(), correlator));

                        if (!TextUtils.isEmpty(listData.getData().getPlace())) {
                            this.placeTitle.postValue(listData.getData().getPlace());
                        } else if (!TextUtils.isEmpty(listData.getData().getTitle())) {
                            this.placeTitle.postValue(listData.getData().getTitle());
                        }

                        // The filter may insert a day-change sticker or append a next-day sticker,
                        // so the list can be longer than the response.
                        List<ArticlePreviewItem> allArticlePreviewItem
                                = localFilterNewsSticker(listData.getData().getArticles());

                        // add flash header
                        try {
                            // A leading sticker uses the first article's day at midnight, since
                            // getDate drops the time. Any exception here is printed and only the
                            // header is left out.
                            ArticlePreviewItem firstItem = allArticlePreviewItem.get(0);
                            Date firstDate = getDate(firstItem);
                            ArticlePreviewItem articlePreviewItem = new ArticlePreviewItem();
                            articlePreviewItem.setId(firstItem.getId());
                            articlePreviewItem.setRenderType(RenderType.NewsSticker);
                            SimpleDateFormat outFormat = new SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
                            String outputText = outFormat.format(firstDate);
                            articlePreviewItem.setDate(outputText);
                            result.add(articlePreviewItem);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The last item's full timestamp becomes the date for the next-page key;
                        // if it cannot be parsed, the key uses the day before today.
                        try {
                            ArticlePreviewItem lastItem = allArticlePreviewItem.get(allArticlePreviewItem.size() - 1);
                            SimpleDateFormat format = new SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
                            Date lastDate = format.parse(lastItem.getDate());
                            previousDates.put(loadMoreType, lastDate);
                        } catch (ParseException e) {
                            e.printStackTrace();

                            previousDates.put(loadMoreType, subtractDays(new Date(), 1));
                        }

                        int dataSize = DataUtils.size(allArticlePreviewItem);

                        if (dataSize == 0) {
                            progressLiveStatus.postValue("DataEmptyError");
                        } else {
                            // News-ticker paging never marks itself as finished and articlesCount
                            // is not updated here; only articleIds feeds later duplicate checks.
                            this.skipNextCall = false;
                            this.articleIds = DataUtils.articleIds(allArticlePreviewItem);
                            result.addAll(allArticlePreviewItem);

                            // The fake row goes above the date header.
                            if (fakeFirstItem != null) {
                                result.add(0, fakeFirstItem);
                            }

                            callback.onResult(result);
                        }
                    }, error -> progressLiveStatus.postValue(
                            "UnknownError"));
        } else if (loadMoreType == LoadMoreDataFactory.LoadMoreType.ON_TOUR) {
            // The tour handler does the same count, ids and 30-article check as the default
            // handler, but its config layout uses its own entry names.
            apiService
                    .getFeedCategory(urlDest)
                    .doOnSubscribe(disposable -> {
                        compositeDisposable.add(disposable);
                        progressLiveStatus.postValue("Loading");
                    })
                    .subscribe(listData -> {
                        List<Object> result = new ArrayList<>();

                        progressLiveStatus.postValue("Loaded");
                        this.meta.postValue(listData.getMeta());

                        List<ArticlePreviewItem> allArticlePreviewItem
                                = listData.getData().getArticles();

                        int dataSize = DataUtils.size(allArticlePreviewItem);
                        this.articlesCount = dataSize;
                        this.articleIds = DataUtils.articleIds(allArticlePreviewItem);

                        if (dataSize == 0) {
                            progressLiveStatus.postValue("DataEmptyError");
                        } else {
                            this.skipNextCall = dataSize < 30;


                            if (listData.hasConfig()) {
                                Config config = listData.getConfig();
                                Meta configMeta = listData.getMeta();
                                General configGeneral = config.getGeneral();

                                if (configGeneral != null) {
                                    int qtaAdIds = DataUtils.size(configGeneral.getAdIds());

                                    // Unlike the other branches, the first general ad becomes a
                                    // list row at index 0 instead of the top banner; the second
                                    // one still goes to the bottom banner.
                                    if (qtaAdIds == 1) {
                                        result.add(0, new AdItemWrapper(
                                                configGeneral.getAdIds().get(0),
                                                configMeta.getAdsTargeting(), correlator));
                                    } else if (qtaAdIds == 2) {
                                        result.add(0, new AdItemWrapper(
                                                configGeneral.getAdIds().get(0),
                                                configMeta.getAdsTargeting(), correlator));
                                        bottomBanner.postValue(new AdItemWrapper(
                                                configGeneral.getAdIds().get(1),
                                                configMeta.getAdsTargeting(), correlator));
                                    }
                                }

                                // add first widget fake wrapper to render
                                TourItemWrapper tour = new TourItemWrapper(new ArrayList<>(),
                                        new AdItemWrapper("stol7_hp_pb_ontour",
                                                configMeta.getAdsTargeting(), correlator));
                                // Always added after any leading ad and before the config's feed
                                // entries, with an empty list and a fixed ad id.
                                result.add(tour);

                                // Feed entries whose names are not among the four below add
                                // nothing, not even their ads.
                                for (FeedItem feedItem : config.getFeed()) {
                                    String typeCategory = !TextUtils.isEmpty(feedItem.getName())
                                            ? feedItem.getName().toLowerCase() : "";

                                    switch (typeCategory) {
                                        case "ontour_items":
                                            addArticles(allArticlePreviewItem, result, feedItem, configMeta, RenderType.OnTour);
                                            break;
                                        // Events go in before the entry's articles; the first and
                                        // last events are flagged so the view can style the ends
                                        // of the run.
                                        case "events_and_ontour_items":
                                            if (DataUtils.size(feedItem.getDataIds()) > 0
                                                    && DataUtils.size(listData.getData().getEvents()) > 0) {
                                                // The events list from the response is changed in
                                                // place.
                                                List<EventsItem> events = listData.getData().getEvents();
                                                // mark first and last
                                                events.get(0).setFirst(true);
                                                events.get(events.size() - 1).setLast(true);
                                                for (EventsItem item : events) {
                                                    result.add(item);
                                                }
                                            }
                                            addArticles(allArticlePreviewItem, result, feedItem, configMeta, RenderType.OnTour);
                                            break;
                                        // Adds the entry's heading when present, then every PR
                                        // article from the response tagged Pr, with the last one
                                        // flagged. The entry's data ids only need to be non-empty.
                                        case "pr":
                                            if (feedItem.getHeading() != null) {
                                                result.add(feedItem.getHeading());
                                            }

                                            if (DataUtils.size(feedItem.getDataIds()) > 0
                                                    && DataUtils.size(listData.getData().getPr()) > 0) {
                                                List<ArticlePreviewItem> prArticles = listData.getData().getPr();
                                                // mark last
                                                prArticles.get(prArticles.size() - 1).setLast(true);
                                                for (ArticlePreviewItem item : prArticles) {
                                                    item.setRenderType(RenderType.Pr);
                                                    result.add(item);
                                                }
                                            }
                                            break;
                                        // Handled the same way as ontour_items, so any article
                                        // indexes and ad ids on the entry are added.
                                        case "ad":
                                            addArticles(allArticlePreviewItem, result, feedItem, configMeta, RenderType.OnTour);
                                            break;
                                    }
                                }
                            } else {
                                // No fake first row in this branch, and listData is not stored, so
                                // a jobs reload cannot replay a tour page.
                                result.addAll(allArticlePreviewItem);
                            }

                            rememberLastArticle(result);
                            callback.onResult(result);
                        }
                    }, error -> progressLiveStatus.postValue(
                            "UnknownError"));
        }
    }

    /**
     * Rebuilds the first page from a stored feed response using the same steps as the DEFAULT
     * branch of loadInitial but with no request. The flag is still true while this runs, so the
     * jobs entry adds the cached jobsWidgetData rows instead of fetching again.
     */
    private void processInitialLoadResult(@NonNull FeedCategory listData,
                                          @NonNull LoadInitialCallback<Object> callback) {
        List<Object> result = new ArrayList<>();

        progressLiveStatus.postValue("Loaded");
        this.meta.postValue(listData.getMeta());

        if (!TextUtils.isEmpty(listData.getData().getPlace())) {
            this.placeTitle.postValue(listData.getData().getPlace());
        } else if (!TextUtils.isEmpty(listData.getData().getTitle())) {
            this.placeTitle.postValue(listData.getData().getTitle());
        }

        // urlDest is the same as when listData was fetched, so the special HTML row appears again
        // on a rebuild.
        if (urlDest.contains("spezial/")) {
            SpecialHtml specialHtml = new SpecialHtml();

            int appHeight = listData.getData().getAppHeight();
            if (isTablet
                    && listData.getData().getAppHeightTablet() > 0) {
                appHeight = listData.getData().getAppHeightTablet();
            }

            specialHtml.setHeight(appHeight);
            specialHtml.setHtml(listData.getData().getHtml());

            ArticlePreviewItem specialArticlePreviewItem = new ArticlePreviewItem();
            specialArticlePreviewItem.setRenderType(RenderType.Special);
            specialArticlePreviewItem.setSpecialHtml(specialHtml);

            result.add(specialArticlePreviewItem);
        }

        List<ArticlePreviewItem> allArticlePreviewItem
                = listData.getData().getArticles();
        WeatherStation weatherStation
                = listData.getData().getWeatherStation();

        // Counts and seen ids are reset from the stored response, so later pages are checked
        // against that first page again.
        int dataSize = DataUtils.size(allArticlePreviewItem);
        this.articlesCount = dataSize;
        this.articleIds = DataUtils.articleIds(allArticlePreviewItem);

        if (dataSize == 0) {
            progressLiveStatus.postValue("DataEmptyError");
        } else {
            // A rebuild sets the 30-article cutoff afresh from the stored response.
            this.skipNextCall = dataSize < 30;

            if (listData.hasConfig()) {
                Config config = listData.getConfig();

                Meta configMeta = listData.getMeta();
                General configGeneral = config.getGeneral();

                if (configGeneral != null) {
                    int qtaAdIds = DataUtils.size(configGeneral.getAdIds());

                    if (qtaAdIds == 1) {
                        topBanner.postValue(new AdItemWrapper(
                                configGeneral.getAdIds().get(0),
                                configMeta.getAdsTargeting(), correlator));
                    } else if (qtaAdIds == 2) {
                        topBanner.postValue(new AdItemWrapper(
                                configGeneral.getAdIds().get(0),
                                configMeta.getAdsTargeting(), correlator));
                        bottomBanner.postValue(new AdItemWrapper(
                                configGeneral.getAdIds().get(1),
                                configMeta.getAdsTargeting(), correlator));
                    }
                }


                for (FeedItem feedItem : config.getFeed()) {
                    String typeCategory = !TextUtils.isEmpty(feedItem.getName())
                            ? feedItem.getName().toLowerCase()
                            : "";
                    switch (typeCategory) {
                        case BIG_ARTICLE:
                        case TWO_LANDSCAPE_ARTICLE:
                            if (DataUtils.size(feedItem.getArticleIds()) > 0) {
                                for (Integer index : feedItem.getArticleIds()) {
                                    if (allArticlePreviewItem != null
                                            && index < allArticlePreviewItem.size()) {
                                        ArticlePreviewItem articlePreviewItem
                                                = allArticlePreviewItem.get(index);
                                        articlePreviewItem.setRenderType(
                                                typeCategory.equals(BIG_ARTICLE) ? RenderType.Emphasize : RenderType.Pr);
                                        result.add(articlePreviewItem);
                                    }
                                }
                            }
                            break;

                        case WEATHER_AROUNDME:
                            if (DataUtils.size(feedItem.getDataIds()) > 0
                                    && weatherStation != null) {
                                ArticlePreviewItem weatherStationWrapper
                                        = new ArticlePreviewItem();
                                weatherStationWrapper.setRenderType(RenderType.WeatherStation);
                                weatherStationWrapper.setWeatherStation(weatherStation);

                                result.add(weatherStationWrapper);
                            }
                            break;

                        case JOBS_WIDGET:
                            // Always true on this path, which breaks the cycle in which fetching
                            // the jobs invalidates the source and triggers another fetch.
                            if (jobWidgetInternalReload) {
                                if (jobsWidgetData != null) {
                                    DelirioHomeItemsComparator.addJobAdsToResult(result, jobsWidgetData);
                                }
                                break;
                            } else {
                                getJobsWidget(feedItem, listData);
                            }
                            break;

                        case TELMI_WIDGET:
                            if (!StringUtils.isNullOrEmpty(feedItem.getTarget())) {
                                ArticlePreviewItem telmiWidgetModel
                                        = new ArticlePreviewItem();
                                telmiWidgetModel.setRenderType(RenderType.Telmi);
                                telmiWidgetModel.setUrl(feedItem.getTarget());
                                result.add(telmiWidgetModel);
                            }
                            break;

                        default:
                            if (DataUtils.size(feedItem.getArticleIds()) > 0) {
                                for (Integer index : feedItem.getArticleIds()) {
                                    if (allArticlePreviewItem != null
                                            && index < allArticlePreviewItem.size()) {
                                        ArticlePreviewItem articlePreviewItem
                                                = allArticlePreviewItem.get(index);
                                        articlePreviewItem.setRenderType(
                                                typeCategory.equals(BIG_ARTICLE) ? RenderType.Emphasize : RenderType.Pr);
                                        result.add(articlePreviewItem);
                                    }
                                }
                            }
                            break;
                    }

                    List<String> adIds = isTablet ? feedItem.getAdIdsTablet() : feedItem.getAdIds();
                    if (DataUtils.size(adIds) > 0) {
                        for (String adId : adIds) {
                            result.add(new AdItemWrapper(adId,
                                    configMeta.getAdsTargeting(), correlator));
                        }
                    }
                }
            } else {
                result.addAll(allArticlePreviewItem);
            }

            // Goes to index 0 as in the fresh load, so the rebuilt page keeps the fresh load's
            // ordering.
            if (fakeFirstItem != null) {
                result.add(0, fakeFirstItem);
            }

            // Assigns the same response again, so a later reload still has it.
            this.listData = listData;
            rememberLastArticle(result);

            callback.onResult(result);
        }
    }

    /**
     * Paging only moves forward; the callback is never called here, so no rows are ever added
     * before the first page.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<String> params,
                           @NonNull LoadCallback<Object> callback) {

    }

    /**
     * Search pages ask for the "v2" load-more endpoint with the key from getKey, which starts with
     * the count of items received so far.
     */
    private void loadSearchAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<Object> callback) {
        String next = params.key;
        apiService
                .getLoadMoreSearch("v2", next)
                .doOnSubscribe(disposable -> {
                    compositeDisposable.add(disposable);
                    progressLiveStatus.postValue("LoadingMore");
                })
                .subscribe(search -> {
                    List<Object> result = new ArrayList<>();

                    progressLiveStatus.postValue("Loaded");

                    this.meta.postValue(search.getMeta());

                    List<SearchEntry> allArticlePreviewItem
                            = search.getData().getSearchEntries();

                    // Counts the raw entries, duplicates included, so the next key's offset moves
                    // past every entry the server returned. For example, 30 initial items plus a
                    // page of 20 with 3 repeats makes the next offset 50.
                    this.articlesCount += DataUtils.size(allArticlePreviewItem);

                    // Drops entries whose ids are already in articleIds; this needs articleIds to
                    // have been set by loadInitial first.
                    List<ArticlePreviewItem> cleanFeed = new ArrayList<>();
                    for (SearchEntry feed : allArticlePreviewItem) {
                        if (!articleIds.contains(feed.getData().getId())) {
                            cleanFeed.add(feed.getData());
                        }
                    }

                    // Search entries here are added without the "page" render type that the
                    // initial search applies.
                    result.addAll(cleanFeed);
                    this.articleIds.addAll(DataUtils.articleIds(cleanFeed));

                    callback.onResult(result);
                }, error -> {
                    error.printStackTrace();

                    progressLiveStatus.postValue("UnknownError");
                });
    }

    /**
     * Default and tour pages use the "v1" load-more endpoint with an id-and-timestamp or count key
     * built by getKey.
     */
    private void loadDefaultAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<Object> callback) {
        String next = params.key;
        apiService
                .getLoadMore("v1", next)
                .doOnSubscribe(disposable -> {
                    compositeDisposable.add(disposable);
                    progressLiveStatus.postValue("LoadingMore");
                })
                .subscribe(listData -> {
                    List<Object> result = new ArrayList<>();

                    progressLiveStatus.postValue("Loaded");

                    this.meta.postValue(listData.getMeta());

                    List<ArticlePreviewItem> allArticlePreviewItem
                            = listData.getData().getArticles();

                    // Raw count before removing repeats, which matters only when urlDest makes
                    // getKey use count keys.
                    this.articlesCount += DataUtils.size(allArticlePreviewItem);

                    List<ArticlePreviewItem> cleanFeed = new ArrayList<>();
                    for (ArticlePreviewItem feed : allArticlePreviewItem) {
                        if (!articleIds.contains(feed.getId())) {
                            cleanFeed.add(feed);
                        }
                    }

                    result.addAll(cleanFeed);
                    // Runs on the new page alone; if every article was a repeat the list is empty
                    // and the previous lastArticleItem stays.
                    rememberLastArticle(result);
                    this.articleIds.addAll(DataUtils.articleIds(cleanFeed));

                    callback.onResult(result);
                }, error -> {
                    progressLiveStatus.postValue("UnknownError");
                });
    }

    /**
     * The key is a whole feed path (urlDest, a slash and a day), so it goes to the feed-category
     * request, not to load-more.
     */
    private void loadNewsStickerAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<Object> callback) {
        String next = params.key;
        apiService
                .getFeedCategory(next)
                .doOnSubscribe(disposable -> {
                    compositeDisposable.add(disposable);
                    progressLiveStatus.postValue("LoadingMore");
                })
                .subscribe(listData -> {
                    List<Object> result = new ArrayList<>();

                    progressLiveStatus.postValue("Loaded");

                    this.meta.postValue(listData.getMeta());

                    // Each page is filtered and given day stickers independently, so a day that
                    // spans two pages can show a sticker on each.
                    List<ArticlePreviewItem> allArticlePreviewItem
                            = localFilterNewsSticker(listData.getData().getArticles());

                    // Moves the stored date to the last item's time so the next key asks for the
                    // following day range; on a parse failure the key falls back to the day before
                    // today.
                    try {
                        ArticlePreviewItem lastItem = allArticlePreviewItem.get(allArticlePreviewItem.size() - 1);
                        SimpleDateFormat format = new SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
                        Date lastDate = format.parse(lastItem.getDate());
                        previousDates.put(loadMoreType, lastDate);
                    } catch (ParseException e) {
                        e.printStackTrace();

                        previousDates.put(loadMoreType, subtractDays(new Date(), 1));
                    }

                    // Sticker rows reuse their article's id, so they are kept even when that id is
                    // already known; otherwise id checks would drop every sticker whose article
                    // was listed earlier or on the same page.
                    List<ArticlePreviewItem> cleanFeed = new ArrayList<>();
                    for (ArticlePreviewItem feed : allArticlePreviewItem) {
                        if (!articleIds.contains(feed.getId())
                                || feed.getRenderType().equals(RenderType.NewsSticker)) {
                            cleanFeed.add(feed);
                        }
                    }

                    result.addAll(cleanFeed);
                    this.articleIds.addAll(DataUtils.articleIds(cleanFeed));

                    callback.onResult(result);
                }, error -> {
                    progressLiveStatus.postValue("UnknownError");
                });
    }

    /**
     * The paging library calls this with the key that getKey made from the last loaded item.
     */
    @Override
    public void loadAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<Object> callback) {
        // Returning without calling the callback leaves the list at its current length, which ends
        // paging.
        if (skipNextCall) {
            return;
        }

        switch (loadMoreType) {
            case NEWS_STICKER_ALL:
            case NEWS_STICKER_LOCAL:
            case NEWS_STICKER_WORLD:
                loadNewsStickerAfter(params, callback);
                break;

            case SEARCH:
                loadSearchAfter(params, callback);
                break;

            // Everything else, including ON_TOUR and NOTIFICATIONS, uses the load-more endpoint.
            default:
                loadDefaultAfter(params, callback);
        }
    }

    /**
     * Scans from the end so the newest article with an id wins; a list with no such article leaves
     * the field unchanged.
     */
    private void rememberLastArticle(List<Object> items) {
        for (int i = items.size() - 1; i >= 0; i--) {
            // Rows built here, such as the weather station, carry no id to page from.
            if (items.get(i) instanceof ArticlePreviewItem && ((ArticlePreviewItem) items.get(i)).getId() != null) {
                lastArticleItem = (ArticlePreviewItem) items.get(i);
                return;
            }
        }
    }

    /**
     * The form of the key depends on the urlDest prefix, while loadAfter picks its request by
     * loadMoreType, so each urlDest prefix has to go with a matching type.
     */
    @NonNull
    @Override
    public String getKey(@NonNull Object item) {
        // Gives urlDest, a slash and yyyy-MM-dd of the stored date for this type, with the item
        // ignored. The stored date is only moved by the sticker responses.
        if (urlDest.startsWith("newsticker")) {
            Date date = previousDates.get(loadMoreType);
            String urlKey = String.format("%s/%s", urlDest, getDateUrl(date));

            // Puts back the date just read, so the map is unchanged.
            previousDates.put(loadMoreType, date);

            return urlKey;
        } else if (urlDest.startsWith("search/")
                || urlDest.startsWith("aroundme/")) {
            // Offset key: with 30 items received and urlDest "search/x" the key is "30/search/x".
            String searchKey = String.format("%s/%s",
                    String.valueOf(this.articlesCount), urlDest);
            Log.v("breakdev", "key = " + searchKey);
            return searchKey;
        } else {
            // Other feeds page from the last item's id and timestamp; a non-article last item,
            // such as an ad wrapper, uses the last article loaded so far.
            if (item instanceof ArticlePreviewItem || lastArticleItem != null) {
                ArticlePreviewItem articlePreviewItem = item instanceof ArticlePreviewItem
                        ? (ArticlePreviewItem) item : lastArticleItem;

                // With id "12" and ts "345" on urlDest "news/x" the key is "12-345/news/x".
                return String.format("%s-%s/%s",
                        articlePreviewItem.getId(),
                        articlePreviewItem.getTs(),
                        urlDest);
            }

            // No article to page from; an empty key is returned and passed to the next request as
            // is.
            return "";
        }
    }

    /**
     * jobsWidget
     */

    protected void getJobsWidget(FeedItem feedItem, FeedCategory listData) {
        // Entries without slot ids are ignored, so no request starts and no reload follows.
        if (feedItem == null || feedItem.getSlotIds() == null) return;
        Log.v("jobsWidget", "getJobsWidget = " + listData.getMeta().getUrl());
        // The jobs URL comes from the slot id that matches the device type; a null URL ends the
        // call quietly.
        String url = isTablet ? feedItem.getSlotIds().getTablet() : feedItem.getSlotIds().getMobile();
        if (url != null) {
            Log.v("jobsWidget", "loadData url = " + url);
            // Results are observed on the main thread before the cached data and flag are changed
            // and invalidate is called.
            apiService
                    .getJobsWidget(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jobsWidget -> {
                        List<JobAd> allJobsAds = jobsWidget.getJobs();
                        // -1 means no limit, used when the entry gives no item counts.
                        int maxCount = -1;
                        if (feedItem.getNumberItems() != null) {
                            maxCount = isTablet ? feedItem.getNumberItems().getTablet() : feedItem.getNumberItems().getMobile();
                        }

                        // Only lists at least as long as the limit are trimmed. For example, a
                        // limit of 3 with 5 jobs keeps the first 3 in a new JobsWidget carrying
                        // the title, button and entry logos, while 2 jobs with the same limit keep
                        // the response object with the entry logos added.
                        if (maxCount != -1 && allJobsAds.size() >= maxCount) {
                            // subList is a view on the response's list, so the trimmed widget
                            // keeps reading the response's jobs.
                            allJobsAds = allJobsAds.subList(0, maxCount);

                            JobsWidget preparedJobsWidget = new JobsWidget();
                            preparedJobsWidget.setTitle(jobsWidget.getTitle());
                            preparedJobsWidget.setButtonTitle(jobsWidget.getButtonTitle());
                            preparedJobsWidget.setButtonLink(jobsWidget.getButtonLink());
                            preparedJobsWidget.setJobs(allJobsAds);
                            preparedJobsWidget.setLogos(feedItem.getLogos());
                            jobsWidgetData = preparedJobsWidget;
                            this.jobsWidget.postValue(preparedJobsWidget);
                            updateJobsWidgetData();
                        } else {
                            jobsWidget.setLogos(feedItem.getLogos());
                            jobsWidgetData = jobsWidget;
                            this.jobsWidget.postValue(jobsWidget);
                            updateJobsWidgetData();
                        }
                    }, error -> {
                        // A failure posts null to observers but still triggers the reload;
                        // jobsWidgetData keeps whatever it held before, so the rebuild may reuse
                        // older jobs.
                        Log.v("jobs", "error getting the jobs = " + error.getMessage());
                        this.jobsWidget.postValue(null);
                        updateJobsWidgetData();
                    });
        }
    }

    /**
     * Sets the flag before invalidating, so a load that reads it rebuilds from the stored feed and
     * jobs data instead of making new requests and starting another jobs fetch.
     */
    private void updateJobsWidgetData() {
        jobWidgetInternalReload = true;
        this.invalidate();
    }

    /**
     * Receives each prepared jobs widget or null after a failed fetch.
     */
    private MutableLiveData<JobsWidget> jobsWidget = new MutableLiveData<>();

    public MutableLiveData<JobsWidget> getJobsWidget() {
        return jobsWidget;
    }
}
