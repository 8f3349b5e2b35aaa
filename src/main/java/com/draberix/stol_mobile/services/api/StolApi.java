/*
 * Declares the Retrofit HTTP endpoints for the menu, home, feed categories, search, gallery, ads
 * config, user bookmarks and a jobs widget. Each method returns an RxJava 2 Observable of
 * Retrofit's Result, so HTTP and network failures arrive as values the subscriber inspects rather
 * than as stream errors. Most endpoints take a version path segment from the caller, while menu,
 * home and adsConfig fix theirs.
 */
package com.draberix.stol_mobile.services.api;

import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.model.json.config.AdsConfig;
import com.draberix.stol_mobile.model.json.feeds.category.FeedCategory;
import com.draberix.stol_mobile.model.json.gallery.GalleryContainer;
import com.draberix.stol_mobile.model.json.home.Home;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.model.json.menu.Menu;
import com.draberix.stol_mobile.model.json.payloads.BookmarkRequestPayload;
import com.draberix.stol_mobile.model.json.payloads.BookmarkResponsePayload;
import com.draberix.stol_mobile.model.json.search.Search;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface StolApi {

    @GET("v2/menu")
    io.reactivex.Observable<Result<Menu>> menu();

    @GET("v5/home")
    io.reactivex.Observable<Result<Home>> home();

    /**
     * With encoded = true, version and slug are inserted without escaping, so a slug containing a
     * slash such as "news/sport" with version "v1" yields the path v1/news/sport.
     */
    @GET("{version}/{slug}")
    io.reactivex.Observable<Result<FeedCategory>> category(@Path(value = "version", encoded = true) String version, @Path(value = "slug", encoded = true) String slug);

    /**
     * Uses the same template as category but puts a loadmore- prefix in front of the slug, so slug
     * "sport" gives {version}/loadmore-sport.
     */
    @GET("{version}/loadmore-{slug}")
    io.reactivex.Observable<Result<FeedCategory>> loadMore(@Path(value = "version", encoded = true) String version, @Path(value = "slug", encoded = true) String slug);

    @GET("{version}/loadmore-{slug}")
    io.reactivex.Observable<Result<Search>> loadMoreSearch(@Path(value = "version", encoded = true) String version, @Path(value = "slug", encoded = true) String slug);

    /**
     * Shares the category URL template but parses the response as Search instead of FeedCategory.
     */
    @GET("{version}/{slug}")
    io.reactivex.Observable<Result<Search>> search(@Path(value = "version", encoded = true) String version, @Path(value = "slug", encoded = true) String slug);

    @GET("v1/config/ads")
    io.reactivex.Observable<Result<AdsConfig>> adsConfig();

    @GET("{version}/gallery/{slug}")
    io.reactivex.Observable<Result<GalleryContainer>> gallery(@Path(value = "version", encoded = true) String version, @Path(value = "slug", encoded = true) String slug);

    // User's
    @GET("{version}/user")
    Observable<Result<User>> user(@Path(value = "version", encoded = true) String version);

    /**
     * The payload is serialized as the request body by the converter configured on the Retrofit
     * instance.
     */
    @POST("{version}/user/bookmarks/add")
    Observable<Result<BookmarkResponsePayload>> userBookmarkAdd(@Path(value = "version", encoded = true) String version, @Body BookmarkRequestPayload payload);

    @POST("{version}/user/bookmarks/delete")
    Observable<Result<BookmarkResponsePayload>> userBookmarkRemove(@Path(value = "version", encoded = true) String version, @Body BookmarkRequestPayload payload);

    /**
     * The response body is parsed to a plain Object, so callers get no typed model back.
     */
    @POST("{version}/user/bookmarks/delete-all")
    io.reactivex.Observable<Result<Object>> userBookmarkRemoveAll(@Path(value = "version", encoded = true) String version);


    // Jobs ad
    @GET
    io.reactivex.Observable<Result<List<JobAd>>> jobsWidget(@Url String url);
}
