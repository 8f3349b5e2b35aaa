/*
 * Turns a home response into one flat list of rows, such as articles, ads, widgets and data
 * blocks. When the response has a config, the rows follow the config's feed entries in order: each
 * entry's name picks the article rows and ads, then its data ids append data blocks. Without a
 * config, a fixed sequence of data blocks is appended with no ads. While building, the code
 * records span sizes by list position in a shared map. The nextAd flag carries a pending ad from
 * one step to the next. spanSizes returns that same map, so it is meaningful only after a
 * flatFeedItems call.
 */
package com.draberix.stol_mobile.model.comparators;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Pair;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.AdListWrapper;
import com.draberix.stol_mobile.model.FacebookItemWrapper;
import com.draberix.stol_mobile.model.HeadLineWrapperItem;
import com.draberix.stol_mobile.model.RackPaperItemWrapper;
import com.draberix.stol_mobile.model.TourItemWrapper;
import com.draberix.stol_mobile.model.VideoItemWrapper;
import com.draberix.stol_mobile.model.json.Meta;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.model.json.config.Config;
import com.draberix.stol_mobile.model.json.config.FeedItem;
import com.draberix.stol_mobile.model.json.feeds.category.WeatherStation;
import com.draberix.stol_mobile.model.json.home.Data;
import com.draberix.stol_mobile.model.json.home.EventsItem;
import com.draberix.stol_mobile.model.json.home.EventsItemFooter;
import com.draberix.stol_mobile.model.json.home.Home;
import com.draberix.stol_mobile.model.json.home.Instagram;
import com.draberix.stol_mobile.model.json.home.JobAdsFooter;
import com.draberix.stol_mobile.model.json.home.JobAdsTitle;
import com.draberix.stol_mobile.model.json.home.JobsError;
import com.draberix.stol_mobile.model.json.home.JobsWidget;
import com.draberix.stol_mobile.model.json.home.Mostread;
import com.draberix.stol_mobile.model.json.home.OntourItem;
import com.draberix.stol_mobile.model.json.home.OuterHeadLine;
import com.draberix.stol_mobile.model.json.home.RackPaperItem;
import com.draberix.stol_mobile.model.json.home.SpecialBox;
import com.draberix.stol_mobile.model.json.home.TopTopic;
import com.draberix.stol_mobile.model.json.home.VideosItem;
import com.draberix.stol_mobile.model.json.home.Weather;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.utils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * An instance keeps the span map from its last build, so a build followed by reading spanSizes
 * should use the same instance. The correlator goes into every ad row, and isTablet switches ad id
 * lists, leader styling and span sizes.
 */
public class DelirioHomeItemsComparator extends AbstractFeedItemsComparator<Object, Home> {

    /**
     * Pairs of (position, render type) for the style-aware addArticles overload: from position 1
     * on, articles render as Pr, while position 0 keeps the caller's default.
     */
    private static final List<Pair<Integer, RenderType>> RT_STYLES_BIG_ARTICLE = new ArrayList<Pair<Integer, RenderType>>();
    /**
     * Maps an index in the result list to a span size; only indexes put here have an entry, and
     * the map is cleared at the start of each config build.
     */
    private final HashMap<Integer, Integer> spans = new HashMap<>();
    private final String correlator;
    private final boolean isTablet;

    /**
     * Picks ad size and background: normal gives 32x32 transparent for single ads or 10x10 inside
     * a pair; weather gives 40x40 or 20x20 on the weather background color.
     */
    private enum ADSStyle {
        normal, weather
    }

    static {
        RT_STYLES_BIG_ARTICLE.add( new Pair<Integer, RenderType>(1, RenderType.Pr));
    }

    public DelirioHomeItemsComparator(String correlator, boolean isTablet){
        this.correlator = correlator;
        this.isTablet = isTablet;
    }

    /**
     * Every found article gets RenderType.Def.
     */
    private void addArticles(List<Object> result, Map<Integer, ArticlePreviewItem> previewItems, List<Integer> articlesIds){
        addArticles(result, previewItems, articlesIds, RenderType.Def);
    }

    /**
     * Walks the ids by position and switches the render type when a position equals the index of
     * the next style pair; the switched type stays for later positions. With
     * RT_STYLES_BIG_ARTICLE, default Emphasize and ids [a,b,c]: i=0 has no match, so a is
     * Emphasize; i=1 matches (1,Pr), so b is Pr; at i=2 no pairs remain, so c is Pr.
     */
    private void addArticles(List<Object> result, Map<Integer, ArticlePreviewItem> previewItems, List<Integer> articlesIds, RenderType defRenderType, List<Pair<Integer, RenderType>> renderTypeStyles){

        final int articlesIdsSize = DataUtils.size(articlesIds);
        final int renderTypeStylesSize = DataUtils.size(renderTypeStyles);
        final boolean hasRenderTypeStyles = renderTypeStylesSize > 0;
        Pair<Integer, RenderType> currentStylePair = null;
        int stylePairIndex = 0;
        // A matched style stays in effect for the following articles
        RenderType renderType = defRenderType;

        for(int i = 0; i < articlesIdsSize; i++) {
            // Only the pair at stylePairIndex is examined, so pairs need ascending positions; a
            // pair whose position is below the current i never matches and blocks every pair after
            // it.
            if (hasRenderTypeStyles && (currentStylePair == null || (currentStylePair.first < i && stylePairIndex < renderTypeStylesSize))) {
                Pair<Integer, RenderType> stylePair = renderTypeStyles.get(stylePairIndex);
                if(stylePair.first == i) {
                    renderType = stylePair.second;
                    ++stylePairIndex;
                    currentStylePair = stylePair;
                }
            }

            Integer aid = articlesIds.get(i);
            // Ids with no preview item are skipped, but their position still counts toward the
            // style indexes.
            if (previewItems.containsKey(aid)) {
                result.add(new ArticlePreviewItem(previewItems.get(aid), renderType));
            }
        }
    }

    /**
     * Adds one row per found id, all with the same render type; repeated ids give repeated rows.
     */
    private void addArticles(List<Object> result, Map<Integer, ArticlePreviewItem> previewItems, List<Integer> articlesIds, RenderType renderType){

        if (DataUtils.size(articlesIds) > 0) {
            for (Integer aid : articlesIds) {
                if (previewItems.containsKey(aid)) {
                    result.add(new ArticlePreviewItem(previewItems.get(aid), renderType));
                }
            }
        }
    }

    /**
     * Adds only the ad at position pos, and nothing when pos is past the end; for example, a
     * one-id list with pos 1 adds nothing.
     */
    private void addAds(List<Object> result, List<String> ids, Meta meta, int pos){

        int size = DataUtils.size(ids);
        if (size > 0 && pos < size) {
            result.add(new AdItemWrapper(ids.get(pos), meta.getAdsTargeting(), correlator));
        }
    }

    /**
     * Adds one ad row per id, in list order, sized and colored by style.
     */
    private void addAds(List<Object> result, List<String> ids, Meta meta, ADSStyle style){

        if (DataUtils.size(ids) > 0) {
            for (String id : ids) {
                result.add(new AdItemWrapper(id,
                        meta.getAdsTargeting(),
                        correlator,
                        style == ADSStyle.normal ? new Point(32, 32) : new Point(40, 40),
                        style == ADSStyle.normal ? android.R.color.transparent : R.color.colorBackgroundWeather));
            }
        }
    }

    /**
     * Acts only on exactly two ids and puts both ads into one wrapper row; one or three ids add
     * nothing.
     */
    private void addDoubleAds(List<Object> result, List<String> ids, Meta meta, ADSStyle style){
        if (DataUtils.size(ids) == 2) {
            final AdListWrapper wrapper = new AdListWrapper();
            wrapper.setAds(new ArrayList<AdItemWrapper>());
            for (String id : ids) {
                AdItemWrapper ad = new AdItemWrapper( id, meta.getAdsTargeting(), correlator, style == ADSStyle.normal ? new Point(10, 10) : new Point(20, 20), style == ADSStyle.normal ? android.R.color.transparent : R.color.colorBackgroundWeather);
                wrapper.getAds().add(ad);
            }
            result.add(wrapper);
            // The wrapper is the last row, so its index is size minus one, and it is given span 1.
            spans.put(result.size() - 1, 1);
        }
    }

    private void addArticlesToResult(List<Object> result, List<ArticlePreviewItem> articles){

        if (DataUtils.size(articles) > 0) {
            result.addAll(articles);
        }
    }

    /**
     * Marks the first and last events on the passed objects; with one event, both flags land on
     * that one item. An empty list yields a footer row instead.
     */
    private void addEventsToResult(List<Object> result, List<EventsItem> events){
        if (DataUtils.size(events) > 0) {
            events.get(0).setFirst(true);
            events.get(events.size() - 1).setLast(true);
            result.addAll(events);
        } else {
            result.add(new EventsItemFooter());
        }
    }

    /**
     * A JobsError is added as a single row. Any other widget becomes a title row, then its jobs,
     * then a footer holding the button title, link and logos. Null adds nothing.
     */
    public static void addJobAdsToResult(List<Object> result, JobsWidget jobs){
        if(jobs != null){
            if(jobs instanceof JobsError){
                result.add(jobs);
            } else {
                final JobAdsTitle title = new JobAdsTitle();
                title.setTitle(jobs.getTitle());
                result.add(title);

                result.addAll(jobs.getJobs());

                final JobAdsFooter footer = new JobAdsFooter();
                footer.setTitle(jobs.getButtonTitle());
                footer.setUrl(jobs.getButtonLink());
                footer.setLogos(jobs.getLogos());
                result.add(footer);
            }
        }
    }

    private void addHeadlineToResult(List<Object> result, List<OuterHeadLine> item){
        if (DataUtils.size(item) > 0) {
            result.add(new HeadLineWrapperItem(item));
        }
    }

    /**
     * Adds the block only when it is non-null and its size is above zero.
     */
    private void addMostReadToResult(List<Object> result, Mostread item){
        if (item != null && item.size() > 0) {
            result.add(item);
        }
    }

    /**
     * The ad is stored in the tour wrapper instead of being added as its own row; the raw path
     * passes null.
     */
    private void addOnTourToResult(List<Object> result, List<OntourItem> item, AdItemWrapper ad){
        if (DataUtils.size(item) > 0) {
            result.add(new TourItemWrapper(item, ad));
        }
    }

    /**
     * Changes each given item's render type to Pr in place before adding that same object.
     */
    private void addPrToResult(List<Object> result, List<ArticlePreviewItem> item){

        if (DataUtils.size(item) > 0) {
            for (ArticlePreviewItem article : item) {
                article.setRenderType(RenderType.Pr);
                result.add(article);
            }
        }
    }

    private void addVideosToResult(List<Object> result, List<VideosItem> item){

        if (DataUtils.size(item) > 0) {
            result.add(new VideoItemWrapper(item));
        }
    }

    private void addWeatherToResult(List<Object> result, Weather item){

        if (item != null) {
            result.add(item);
        }
    }

    private void addInstagramToResult(List<Object> result, Instagram item){

        if(item != null) {
            result.add(item);
        }
    }

    private void addRackPaperToResult(List<Object> result, List<RackPaperItem> item){

        if (DataUtils.size(item) > 0) {
            result.add(new RackPaperItemWrapper(item));
        }
    }

    private void addTopTopicToResult(List<Object> result, TopTopic item){

        if (item != null) {
            result.add(item);
        }
    }

    /**
     * Leaves out the box row when its image height is exactly "none", but still appends its
     * articles. When the row is added, its span is 2 on tablet and 1 otherwise. The articles are
     * restyled to Pr_SpecialBox in place.
     */
    private void addSpecialBoxToResult(List<Object> result, SpecialBox item){

        if (item != null) {
            if(item.getImageHeight() == null || !item.getImageHeight().equals("none")) {
                result.add(item);
                spans.put(result.size() - 1, isTablet ? 2 : 1);
            }

            if(DataUtils.size(item.getArticles()) > 0){
                for(ArticlePreviewItem articlePreviewItem : item.getArticles()){
                    articlePreviewItem.setRenderType(RenderType.Pr_SpecialBox);
                }
            }
            addArticlesToResult(result, item.getArticles());
        }
    }

    /**
     * Builds a new list on each call; a null response or one without data gives an empty list and
     * leaves the span map untouched. A configured response takes the config path, and any other
     * takes the raw path.
     */
    @Override
    public List<Object> flatFeedItems(Home home, JobsWidget jobsWidget) {
        final LinkedList<Object> result = new LinkedList<>();

        if(home == null || !home.hasData()){
            return result;
        }

        if(home.hasConfig()){
            flatFeedItemsConfig(result, home.getData(), home.getConfig(), home.getMeta(), jobsWidget);
        } else {
            flatFeedItemsRaw(result, home.getData());
        }
        return result;
    }

    /**
     * Returns the live map, not a copy, filled by the last config build.
     */
    @Override
    public HashMap<Integer, Integer> spanSizes() {
        return spans;
    }

    /**
     * These final fields are initialized with literals, which makes them constant variables; that
     * is why the switch can use them as case labels. Names are lowercased before the switch.
     */
    private final String LEADER_HEADLINE = "leader_headline";
    private final String ONTOUR = "ontour";
    private final String VIDEO_ARTICLE = "video";
    private final String WEATHER_ARTICLE = "weather_generic";
    private final String WEATHER_AROUND_ME = "weather";
    private final String INSTAGRAM = "instagram";
    private final String BIG_ARTICLE = "big_article";
    private final String TWO_LANDSCAPE_ARTICLE = "two_landscape_article";
    private final String MOSTREAD_ARTICLE = "mostread_article";
    private final String PORTRAIT_ARTICLE = "portrait_article";
    private final String PR = "pr";
    private final String SINGLE_LANDSCAPE_ARTICLE = "single_landscape_article";
    private final String FACEBOOK_ARTICLE = "facebook_article";
    private final String RACKPAPER_ARTICLE = "rackpaper";
    private final String SPECIAL_BOX = "special_box";
    private final String AD_BOX = "ad";
    private final String JOBS = "jobs";

    private void flatFeedItemsConfig(List<Object> items, Data data, Config config, Meta meta, JobsWidget jobsWidget){

        // Clearing first stops span positions from an earlier build from applying to the new list.
        spans.clear();
        // Records the response's last article id in the shared cache before any rows are built.
        CacheService.getInstance().setLastArticleId(data.getLastArticleId(), true);

        // A general ad needs at least one ad id in the config's general section.
        boolean hasGeneralAd = config.getGeneral() != null && DataUtils.size(config.getGeneral().getAdIds()) >= 1;

        boolean nextAd = false;

        // Associates each article's index with its preview item
        Map<Integer, ArticlePreviewItem> articles = new HashMap<>();
        // Feed entries look articles up by this position, so an id of 2 means the third article in
        // data.getArticles().
        if(DataUtils.size(data.getArticles()) > 0){
            int index = 0;
            for (ArticlePreviewItem article : data.getArticles()) {
                articles.put(index, article);
                index += 1;
            }
        }

        if(hasGeneralAd){
            // Only the first general ad id is used, with normal style, ahead of the top topic.
            addAds(items, config.getGeneral().getAdIds().subList(0, 1), meta, ADSStyle.normal);
        }

        addTopTopicToResult(items, data.getToptopic());

        // currentIndex is the list size before this entry's rows, so it is the index of the
        // entry's first row.
        for(FeedItem feedItem : config.getFeed()){
            int currentIndex = items.size();

            // A null or empty name becomes "", which no case matches, so it goes to the default
            // branch.
            String name = !TextUtils.isEmpty(feedItem.getName()) ? feedItem.getName().toLowerCase() : "";
            List<String> currentAdIds = isTablet ? feedItem.getAdIdsTablet() : feedItem.getAdIds();
            switch (name) {
                // On tablet the first id renders as DefFirst and the rest as Def; get(0) needs at
                // least one article id.
                case LEADER_HEADLINE:
                    if(isTablet){
                        List<Integer> articleIDs = new ArrayList<>();
                        articleIDs.add(feedItem.getArticleIds().get(0));
                        addArticles(items, articles, articleIDs, RenderType.DefFirst);
                        addArticles(items, articles, feedItem.getArticleIds().subList(1, feedItem.getArticleIds().size()));
                    } else {
                        addArticles(items, articles, feedItem.getArticleIds());
                    }
                    nextAd = true;
                    if(isTablet){
                        // Gives span 1 to every row after the first. For example, currentIndex 3
                        // with four ids marks rows 4, 5 and 6, and row 3 gets no entry. The count
                        // assumes every id found an article.
                        for (int i = currentIndex+1; i < feedItem.getArticleIds().size()+currentIndex; i++) {
                            spans.put(i, 1);
                        }
                    }

                    break;

                // These names add their articles as Pr. Instagram and rackpaper then add their own
                // data block, while the others rely on data ids for their blocks.
                case VIDEO_ARTICLE:
                case INSTAGRAM:
                case ONTOUR:
                case RACKPAPER_ARTICLE:
                case WEATHER_ARTICLE:
                case WEATHER_AROUND_ME:
                    addArticles(items, articles, feedItem.getArticleIds(), RenderType.Pr);

                    if (name.equals(INSTAGRAM)) {
                        addInstagramToResult(items, data.getInstagram());
                    }

                    if (name.equals(RACKPAPER_ARTICLE)) {
                        addRackPaperToResult(items, data.getRackPaperItems());
                    }
                    nextAd = true;
                    break;
                case TWO_LANDSCAPE_ARTICLE:
                    addArticles(items, articles, feedItem.getArticleIds(), RenderType.Pr);

                    // Phone shows only the ad at position 0; tablet adds position 1 too, and both
                    // get span 1.
                    if (DataUtils.size(currentAdIds) > 0) {
                        addAds(items, currentAdIds, meta, 0);

                        if (isTablet) {
                            spans.put(items.size() - 1, 1);
                            addAds(items, currentAdIds, meta, 1);
                            spans.put(items.size() - 1, 1);
                        }
                    }
                    // An ad was just placed, so no pending ad carries on.
                    nextAd = false;
                    break;
                case JOBS:
                    addJobAdsToResult(items, jobsWidget);
                    nextAd = true;
                    break;
                case FACEBOOK_ARTICLE:
                    // The Facebook row goes before this entry's articles.
                    items.add(new FacebookItemWrapper());
                    addArticles(items, articles, feedItem.getArticleIds(), RenderType.Pr);
                    nextAd = true;
                    break;
                case BIG_ARTICLE: {
                    // The first article is Emphasize and later ones are Pr, as traced at the
                    // style-aware addArticles.
                    addArticles(items, articles, feedItem.getArticleIds(), RenderType.Emphasize, RT_STYLES_BIG_ARTICLE);

                    if (DataUtils.size(currentAdIds) > 0) {
                        addAds(items, currentAdIds, meta, 0);

                        if (isTablet) {
                            spans.put(items.size() - 1, 1);
                            addAds(items, currentAdIds, meta, 1);
                            spans.put(items.size() - 1, 1);
                        }
                    }
                    nextAd = false;
                }
                break;
                case AD_BOX: {
                    int indexOfAd = 0;
                    // Only the first ad id of the entry is used.
                    addAds(items, currentAdIds, meta, indexOfAd);
                    nextAd = false;
                }
                    break;
                case SPECIAL_BOX: {
                    // This name adds no rows itself; it only asks for an ad after the entry's data
                    // blocks.
                    nextAd = true;
                }
                    break;
                default:
                    // Names without their own case, including "", add their articles as Pr.
                    addArticles(items, articles, feedItem.getArticleIds(), RenderType.Pr);
                    nextAd = true;
                    break;
            }

            // Data ids run in listed order after the entry's named rows. Empty ids are skipped,
            // and ids without a case add nothing.
            if (DataUtils.size(feedItem.getDataIds()) > 0) {
                for (String data_id : feedItem.getDataIds()) {
                    if (TextUtils.isEmpty(data_id)) {
                        continue;
                    }

                    switch (data_id.toLowerCase()) {
                        case "weather_generic":
                            // The weather row is followed by every ad id in weather style.
                            addWeatherToResult(items, data.getWeather());
                            addAds(items, currentAdIds, meta, ADSStyle.weather);
                            nextAd = false;
                            break;
                        case "weather": {
                            // Like the weather_generic case, no weather row is added when the
                            // response has no weather object.
                            if (data.getWeather() != null) {
                                final ArticlePreviewItem article = new ArticlePreviewItem();
                                // Builds a weather-station row that carries only the live weather
                                // part of the response.
                                article.setRenderType(RenderType.WeatherStation);
                                WeatherStation wsdata = new WeatherStation();
                                wsdata.setWeatherLive(data.getWeather().getWeatherLive());
                                article.setWeatherStation(wsdata);
                                items.add(article);
                            }
                            addAds(items, currentAdIds, meta, ADSStyle.weather);
                            nextAd = false;
                        }
                            break;
                        case "videos":
                            addVideosToResult(items, data.getVideos());
                            break;
                        case "events":
                            // Events always take the ads at positions 0 and 1, each with span 1,
                            // whatever the device.
                            addEventsToResult(items, data.getEvents());
                            addAds(items, currentAdIds, meta, 0);
                            spans.put(items.size() - 1, 1);
                            addAds(items, currentAdIds, meta, 1);
                            spans.put(items.size() - 1, 1);
                            nextAd = false;
                            break;
                        case "headlines":

                            // A pending ad goes before the headlines block. Phone adds every id as
                            // its own row; tablet adds them as one paired row only when there are
                            // exactly two ids.
                            if (nextAd) {
                                if(!isTablet){
                                    addAds(items, currentAdIds, meta, ADSStyle.normal);
                                } else {
                                    addDoubleAds(items, currentAdIds, meta, ADSStyle.normal);
                                }
                                nextAd = false;
                            }
                            addHeadlineToResult(items, data.getHeadLines());
                            break;
                        case "specialbox1":
                            // Each specialbox id maps to its own special box, so the page order
                            // comes from the config.
                            addSpecialBoxToResult(items, data.getSpecialBox1());
                            break;
                        case "specialbox2":
                            addSpecialBoxToResult(items, data.getSpecialBox2());
                            break;
                        case "specialbox3":
                            addSpecialBoxToResult(items, data.getSpecialBox3());
                            break;
                        case "specialbox4":
                            addSpecialBoxToResult(items, data.getSpecialBox4());
                            break;
                        case "specialbox5":
                            addSpecialBoxToResult(items, data.getSpecialBox5());
                            break;
                        case "specialbox8":
                            addSpecialBoxToResult(items, data.getSpecialBox8());
                            break;
                        case "specialbox6":
                            addSpecialBoxToResult(items, data.getSpecialBox6());
                            break;
                        case "specialbox7":
                            addSpecialBoxToResult(items, data.getSpecialBox7());
                            break;
                        case "specialbox9":
                            addSpecialBoxToResult(items, data.getSpecialBox9());
                            break;
                        case "specialbox10":
                            addSpecialBoxToResult(items, data.getSpecialBox10());
                            break;
                        case "pr":
                            // Forces the Pr render type on the pr items.
                            addPrToResult(items, data.getPr());
                            break;
                        case "mostread":
                            addMostReadToResult(items, data.getMostread());
                            // Mostread is followed by the ad at position 1, so it needs at least
                            // two ad ids.
                            addAds(items, currentAdIds, meta, 1);
                            nextAd = false;
                            break;
                        case "ontour":
                            // The tour ad uses a fixed unit id and is added only inside the tour
                            // wrapper, when tour items exist.
                            AdItemWrapper wrapper = new AdItemWrapper("stol7_hp_pb_ontour", meta.getAdsTargeting(), correlator);
                            addOnTourToResult(items, data.getOntour(), wrapper);
                            break;
                    }
                }

                // Any ad still pending after the data ids is added here with this entry's ad ids.
                // Entries without data ids skip this check, so nextAd carries over to the next
                // entry's headlines or trailing check.
                if (nextAd) {
                    nextAd = false;
                    if(!isTablet){
                        addAds(items, currentAdIds, meta, ADSStyle.normal);
                    } else {
                        addDoubleAds(items, currentAdIds, meta, ADSStyle.normal);
                    }
                }
            }
        }
    }

    /**
     * Without a config, blocks are appended in this fixed order with no ads and no span entries.
     * Articles keep their own render types, except pr items, which become Pr. Events with no items
     * still add a footer, and the tour wrapper gets no ad.
     */
    private void flatFeedItemsRaw(List<Object> items, Data data){
        addHeadlineToResult(items, data.getHeadLines());
        addArticlesToResult(items, data.getArticles());
        addEventsToResult(items,  data.getEvents());
        addMostReadToResult(items, data.getMostread());
        addOnTourToResult(items, data.getOntour(), null);
        addPrToResult(items, data.getPr());
        addVideosToResult(items, data.getVideos());
        addWeatherToResult(items, data.getWeather());
    }

}
