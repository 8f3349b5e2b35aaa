/*
 * Declares the API operations, each returning a PublishSubject, together with static helpers that
 * derive server URLs. The API endpoint and the site base URL both come from
 * StolConstants.OVERRIDE_API_URL when it is set, and otherwise from the stol.api.url system
 * property or the production URL. The page helpers, isSameHost and routeWithLocationAndOrRadius
 * build on those values for links and route paths.
 */
package com.draberix.stol_mobile.services.api;

import com.google.android.gms.maps.model.LatLng;
import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.model.json.config.AdsConfig;
import com.draberix.stol_mobile.model.json.feeds.category.FeedCategory;
import com.draberix.stol_mobile.model.json.gallery.GalleryContainer;
import com.draberix.stol_mobile.model.json.home.Home;
import com.draberix.stol_mobile.model.json.home.JobsWidget;
import com.draberix.stol_mobile.model.json.menu.Menu;
import com.draberix.stol_mobile.model.json.payloads.BookmarkResponsePayload;
import com.draberix.stol_mobile.model.json.search.Search;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.StolConstants;

import io.reactivex.subjects.PublishSubject;

public interface IApiService {

    /**
     * Base URL of the Retrofit client that ApiService uses for getMockHome().
     */
    String DEV_MOCK_SERVER_URL = "https://gist.githubusercontent.com/";

    String DEV_SERVER_URL = "https://www.example/";

    String STAGING_SERVER_URL = "https://www.example/";
    String PROD_SERVER_URL = "https://www.example/";

    /**
     * The system property "stol.api.url" (e.g. "http://127.0.0.1:8080/", ending with "/") points
     * the app at another server, such as the API stand-in on this machine; without it the
     * production server is used.
     */
    String SERVER_URL_PROPERTY = "stol.api.url";

    /**
     * The property is read on each call, but ApiService reads it only in updateBaseUrl(), so a
     * changed value reaches its clients only after a rebuild.
     */
    static String serverUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, PROD_SERVER_URL);
    }

    /**
     * OVERRIDE_API_URL, when set, replaces the server URL and must end with "/" because
     * "api/rest/" is appended straight to it.
     */
    static String actualApiEndPoint() {
        if(StolConstants.OVERRIDE_API_URL != null)
            return StolConstants.OVERRIDE_API_URL + "api/rest/";
        else
            return serverUrl() + "api/rest/";
    }
    /**
     * Returns the host without a trailing slash: the last character of the override or of the
     * server URL, both ending with "/", is dropped.
     */
    static String actualBaseUrl() {
        if(StolConstants.OVERRIDE_API_URL != null)
            return StolConstants.OVERRIDE_API_URL.substring(0,StolConstants.OVERRIDE_API_URL.length()-1);
        else
            return serverUrl().substring(0,serverUrl().length()-1);
    }

    /**
     * Each page URL is actualBaseUrl() plus a page path, passed through
     * MainUtils.formatUrlToReactUrl.
     */
    static String ImpressumUrl() {
        return MainUtils.formatUrlToReactUrl(actualBaseUrl()+"/p/impressum");
    }
    static String AgbUrl() {
        return MainUtils.formatUrlToReactUrl(actualBaseUrl()+"/p/agb");
    }
    static String StolPlusFaqUrl() {
        return MainUtils.formatUrlToReactUrl(actualBaseUrl()+"/p/faq");
    }

    static String PrivacyUrl() {
        return "https://www.iubenda.com/privacy-policy/88316793";
    }

    public static Boolean isSameHost(String url) {

        // Only the given URL is lower-cased; the base is compared as returned by actualBaseUrl().
        String lowerUrl = url.toLowerCase();
        String base = actualBaseUrl();
        // After the base, the URL must end or continue with '/', '?' or '#'. With a base ending
        // ".example", both ".example/news" and ".example?x" match, but ".example.org/" does not,
        // because '.' follows the base.
        boolean sameHost = lowerUrl.startsWith(base) &&
                (lowerUrl.length() == base.length() || "/?#".indexOf(lowerUrl.charAt(base.length())) >= 0);

        if(
                sameHost ||
                MainUtils.isUrlReact(url.toLowerCase())
        ) {
            return true;
        }

        return false;
    }

    /**
     * Appends "/lat/lng", plus "/radius" when a radius is given. With no location, the route is
     * returned unchanged even if a radius is set. For example, route "r", 46.5, 11.35 and 5000
     * give "r/46.5/11.35/5000".
     */
    static String routeWithLocationAndOrRadius(String route, LatLng location, Integer radiusInMeters) {
        if(location != null) {
            String lat = Double.toString(location.latitude).replace(",", ".");
            String lng = Double.toString(location.longitude).replace(",", ".");
            if(radiusInMeters != null) {
                route += "/"+lat+"/"+lng+"/"+radiusInMeters;
            } else {
                route += "/"+lat+"/"+lng;
            }
        }
        return route;
    }

    PublishSubject<Menu> getMenu();

    PublishSubject<Home> getHome();

    /**
     * In ApiService, uuid prefixes such as "rubrik/" or "tag/" choose API version v4 instead of
     * v1.
     */
    PublishSubject<FeedCategory> getFeedCategory(String uuid);

    PublishSubject<AdsConfig> getAdsConfig();

    PublishSubject<GalleryContainer> gallery(String zoneId);

    PublishSubject<Search> search(String term);

    PublishSubject<FeedCategory> getLoadMore(String uuid,String offset);

    PublishSubject<Search> getLoadMoreSearch(String term,String offset);

    PublishSubject<JobsWidget> getJobsWidget(String url);

    PublishSubject<Home> getMockHome();

    PublishSubject<User> user();

    PublishSubject<BookmarkResponsePayload> userBookmarkAdd(String uuid);
    PublishSubject<BookmarkResponsePayload> userBookmarkRemove(String uuid);
    PublishSubject<Boolean> userBookmarkRemoveAll();

    /**
     * ApiService rebuilds both of its clients here, so a changed OVERRIDE_API_URL or system
     * property is picked up.
     */
    void updateBaseUrl();
}
