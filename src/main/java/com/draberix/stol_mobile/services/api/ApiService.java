/*
 * Wraps a Retrofit client for StolApi and a second one for StolMockApi, and exposes each endpoint
 * as a PublishSubject. updateBaseUrl(), run from the constructor, builds a Gson that reads only
 * @Expose fields and an OkHttp client whose interceptor adds bearer auth for user and bookmark
 * paths when a token is cached, an x-ad-id header for ad server URLs, and User-Agent and Accept
 * headers. Every endpoint method hands its Retrofit observable to executeApi, which runs it on the
 * IO scheduler and passes the Result to manageGenericResult. That method routes the Result to the
 * endpoint's success or failure callback, or straight to onError.
 */
package com.draberix.stol_mobile.services.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.model.json.config.AdsConfig;
import com.draberix.stol_mobile.model.json.feeds.category.FeedCategory;
import com.draberix.stol_mobile.model.json.gallery.GalleryContainer;
import com.draberix.stol_mobile.model.json.home.Home;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.model.json.home.JobsWidget;
import com.draberix.stol_mobile.model.json.menu.Menu;
import com.draberix.stol_mobile.model.json.payloads.BookmarkRequestPayload;
import com.draberix.stol_mobile.model.json.payloads.BookmarkResponsePayload;
import com.draberix.stol_mobile.model.json.search.Search;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.services.cache.ICacheService;

import io.piano.android.id.PianoId;
import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * Retrofit-backed API client. Each call returns a PublishSubject that emits one value and
 * completes, or errors; the request runs on the IO scheduler once the caller has subscribed.
 */
public class ApiService implements IApiService {

    /**
     * Read only by the interceptor, to load the ad ID from shared preferences.
     */
    private Context context;
    /**
     * Queried on every request for the token check and the access token, so a token stored after
     * construction applies without rebuilding the client.
     */
    private ICacheService cacheService;

    /**
     * Reassigned by updateBaseUrl(); manageGenericResult also takes its error-body converter from
     * here, so error parsing uses the same Gson settings.
     */
    private Retrofit retrofit;
    private StolApi stolApi;

    /**
     * Shares the interceptor and Gson with the main client; getMockHome() is the only method that
     * calls stolMockApi.
     */
    private Retrofit retrofitMock;
    private StolMockApi stolMockApi;

    @Inject
    public ApiService(Context context, ICacheService cacheService) {
        this.context = context;
        this.cacheService = cacheService;

        // Both clients exist once the constructor returns, so any endpoint method can be called
        // right away.
        updateBaseUrl();
    }


    @Override
    public void updateBaseUrl(){

        // Dates are read with milliseconds and a numeric zone offset such as +0100; fields without
        // @Expose are neither read nor written.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create();

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Runs for every request on both clients in three stages: optional auth headers, then the
        // ad header, then User-Agent and Accept, each stage building on the previous stage's
        // request.
        client.addInterceptor(chain -> {
            Request original = chain.request();
            Request request;

            String userAgent = "com.draberix.stol_mobile Stol 4.24.2(375) Android/" + Build.VERSION.RELEASE + " okhttp/4.10.0";

            boolean needAuth = false;
            if (cacheService.hasAuthToken()) {
                // DO THE AUTHENTICATION LOGIC
                String url = original.url().toString();
                // Only the end of the full URL is compared, so ".../user?x=1" or ".../user/" gets
                // no auth headers, while ".../user" does.
                if (url.endsWith("/user")
                        || url.endsWith("/user/bookmarks/add")
                        || url.endsWith("/user/bookmarks/delete")
                        || url.endsWith("/user/bookmarks/delete-all")
                        || url.endsWith("/bookmarks")
                        || url.endsWith("/user/bookmarks")
                ) {
                    needAuth = true;
                }
            }
            if (needAuth == true) {
                // header() replaces any existing value rather than adding a second one. The device
                // ID comes from the CacheService singleton, not from the injected cacheService.
                request = original.newBuilder()
                        .header("Authorization", "Bearer " + cacheService.getAuthTokenAccess())
                        .header(
                                "X-Auth-Id",
                                CacheService.getInstance().getUniqueDeviceIdentifier()
                        ).build();
            } else {
                request = original;
            }

            String url = request.url().toString();
            // Matched anywhere in the full URL, including path and query.
            if(url.contains("adserver.example")) {

                // The ad ID is read from the "stol_app_ads" preferences under "AAID" on each
                // matching request, so an ID saved later applies at once.
                SharedPreferences sharedPref = context.getSharedPreferences("stol_app_ads", Context.MODE_PRIVATE);
                String ad_id = sharedPref.getString("AAID", "00000000-0000-0000-0000-000000000000");

                Log.v("androidApiCall","x-ad-id = "+ad_id);

                if(ad_id!=null) {
                    request = request.newBuilder().header("x-ad-id", ad_id).build();
                } else {
                    request = request.newBuilder().header("x-ad-id", ad_id).build();
                }
            }


            // Method and body are copied from the original request, which the earlier stages leave
            // unchanged, so bookmark POST bodies pass through as built by Retrofit.
            request = request.newBuilder()
                    .header("User-Agent", userAgent)
                    .header("Accept", "application/json")
                    .method(original.method(), original.body())
                    .build();
            return chain.proceed(request);
        });

        // For methods returning Observable<Result<T>>, the RxJava2 adapter reports HTTP errors and
        // transport failures as Result values rather than through onError. Retrofit rejects a base
        // URL that does not end with "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(IApiService.actualApiEndPoint())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        stolApi = retrofit.create(StolApi.class);

        // A second client.build() call yields a separate OkHttpClient carrying the same
        // interceptor.
        retrofitMock = new Retrofit.Builder()
                .baseUrl(DEV_MOCK_SERVER_URL)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        stolMockApi = retrofitMock.create(StolMockApi.class);
    }

    @Override
    public PublishSubject<GalleryContainer> gallery(String zoneId){
        PublishSubject<GalleryContainer> subject =  PublishSubject.create();
        // Gallery uses path version "v1"; zoneId is passed to stolApi.gallery unchanged.
        executeApi("GET gallery", subject, stolApi.gallery("v1", zoneId), new ApiResponseManager<GalleryContainer>() {
            @Override
            public void success(GalleryContainer container) {
                subject.onNext(container);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError error) {
                subject.onError(error);
            }
        });
        return subject;
    }


    @Override
    public PublishSubject<AdsConfig> getAdsConfig() {
        PublishSubject<AdsConfig> subject = PublishSubject.create();

        executeApi("GET adsConfig", subject, stolApi.adsConfig(), new ApiResponseManager<AdsConfig>() {
            @Override
            public void success(AdsConfig obj) {
                subject.onNext(obj);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<Search> search(String term) {
        PublishSubject<Search> subject = PublishSubject.create();

        // The search term is part of the log label, so it appears in debug output.
        executeApi("GET search: " + term, subject, stolApi.search("v2", term), new ApiResponseManager<Search>() {
            @Override
            public void success(Search obj) {
                subject.onNext(obj);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<FeedCategory> getLoadMore(String uuid, String offset) {
        PublishSubject<FeedCategory> subject = PublishSubject.create();

        // This label and the one in getLoadMoreSearch are the same, so the log does not tell
        // category paging from search paging.
        executeApi("GET loadMore", subject, stolApi.loadMore(uuid, offset), new ApiResponseManager<FeedCategory>() {
            @Override
            public void success(FeedCategory feedCategory) {
                subject.onNext(feedCategory);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }


    @Override
    public PublishSubject<Search> getLoadMoreSearch(String term, String offset) {
        PublishSubject<Search> subject = PublishSubject.create();

        executeApi("GET loadMore", subject, stolApi.loadMoreSearch(term, offset), new ApiResponseManager<Search>() {
            @Override
            public void success(Search obj) {
                subject.onNext(obj);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }


    @Override
    public PublishSubject<FeedCategory> getFeedCategory(String uuid) {
        PublishSubject<FeedCategory> subject = PublishSubject.create();

        /**
         * V4 for special path
         */
        String apiVersion = "v1";
        // Prefix match on the raw uuid. For example, "rubrik/sport" uses v4, while "sport" or
        // "/rubrik/sport" stays on v1.
        if(
                uuid.startsWith("rubrik/") ||
                uuid.startsWith("videos/") ||
                uuid.startsWith("ontours/") ||
                uuid.startsWith("tag/") ||
                uuid.startsWith("spezial/") ||
                uuid.startsWith("bezirke/")
        ){
            apiVersion = "v4";
        }

        executeApi("GET category", subject, stolApi.category(apiVersion, uuid), new ApiResponseManager<FeedCategory>() {
            @Override
            public void success(FeedCategory feedCategory) {
                subject.onNext(feedCategory);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<Menu> getMenu() {
        PublishSubject<Menu> subject = PublishSubject.create();

        executeApi("GET menu", subject, stolApi.menu(), new ApiResponseManager<Menu>() {
            @Override
            public void success(Menu obj) {
                subject.onNext(obj);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<Home> getMockHome() {
        PublishSubject<Home> subject = PublishSubject.create();

        // Goes through the mock client, so the request is resolved against DEV_MOCK_SERVER_URL.
        executeApi("GET mock home", subject, stolMockApi.mockHome(), new ApiResponseManager<Home>() {
            @Override
            public void success(Home obj) {
                subject.onNext(obj);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<Home> getHome() {
        PublishSubject<Home> subject = PublishSubject.create();

        executeApi("GET home", subject, stolApi.home(), new ApiResponseManager<Home>() {
            @Override
            public void success(Home home) {
                subject.onNext(home);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<JobsWidget> getJobsWidget(String url) {
        PublishSubject<JobsWidget> subject = PublishSubject.create();

        // The endpoint returns a plain job list; the JobsWidget wrapper, with fixed title and
        // button texts, is built here.
        executeApi("GET jobs widget", subject, stolApi.jobsWidget(url), new ApiResponseManager<List<JobAd>>() {
            @Override
            public void success(List<JobAd> jobs) {
                // An empty reply has no list to show; the widget's error row stands in for it.
                if (jobs == null) {
                    subject.onError(new UnknownError());
                    return;
                }
                JobsWidget widget = new JobsWidget();
                widget.setTitle("Stellenanzeigen");
                widget.setButtonTitle("Alle Stellenanzeigen");
                // Points to "/stellenanzeigen" under the host of actualBaseUrl().
                widget.setButtonLink(IApiService.actualBaseUrl() + "/stellenanzeigen");
                widget.setJobs(jobs);

                subject.onNext(widget);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }


    @Override
    public PublishSubject<User> user() {
        Log.v("apiFetchUser", "start");
        PublishSubject<User> subject = PublishSubject.create();

        executeApi("GET user profile", subject, stolApi.user("v1"), new ApiResponseManager<User>() {
            @Override
            public void success(User user) {
                Log.v("apiFetchUser", "success " + user.getEmail());
                subject.onNext(user);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                Log.v("apiFetchUser", "GenericApiError " + apiError.getMessage());
                // A 401 is treated as an ended session: the Piano ID token is signed out and
                // removed from the app. Any exception from sign-out is caught and printed, so the
                // error still reaches the subject below.
                if(apiError.getStatusCode() == 401){
                    try{
                        Log.v("apiFetchUser", "GenericApiError automatically log out user because of 401");
                        StolApp app = StolApp.getApp();
                        PianoId.signOut(app.getPianoIdToken().accessToken);
                        app.removePianoIdToken();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                apiError.printStackTrace();
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<BookmarkResponsePayload> userBookmarkAdd(String uuid) {
        PublishSubject<BookmarkResponsePayload> subject = PublishSubject.create();

        // The uuid becomes the JSON body via BookmarkRequestPayload. Auth headers are added only
        // because the interceptor's path list covers the bookmark URLs.
        executeApi("POST user bookmark add", subject, stolApi.userBookmarkAdd("v1", new BookmarkRequestPayload(uuid)), new ApiResponseManager<BookmarkResponsePayload>() {
            @Override
            public void success(BookmarkResponsePayload o) {
                subject.onNext(o);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<BookmarkResponsePayload> userBookmarkRemove(String uuid) {
        PublishSubject<BookmarkResponsePayload> subject = PublishSubject.create();

        executeApi("POST user bookmark remove", subject, stolApi.userBookmarkRemove("v1", new BookmarkRequestPayload(uuid)), new ApiResponseManager<BookmarkResponsePayload>() {
            @Override
            public void success(BookmarkResponsePayload o) {
                subject.onNext(o);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    @Override
    public PublishSubject<Boolean> userBookmarkRemoveAll() {
        PublishSubject<Boolean> subject = PublishSubject.create();

        // The body is ignored, so any success emits true, including a 2xx with an empty body that
        // arrives as success(null).
        executeApi("POST user bookmark remove", subject, stolApi.userBookmarkRemoveAll("v1"), new ApiResponseManager<Object>() {
            @Override
            public void success(Object o) {
                subject.onNext(true);
                subject.onComplete();
            }

            @Override
            public void failure(GenericApiError apiError) {
                subject.onError(apiError);
            }
        });
        return subject;
    }

    /**
     * subject is raw so that one helper serves every endpoint. Nothing is sent until apiCall is
     * subscribed here, and the callbacks then run on the IO thread unless subscribers switch
     * threads themselves.
     */
    private <T> void executeApi(String nomeChiamata, PublishSubject subject, Observable<Result<T>> apiCall, ApiResponseManager<T> manager) {
        // The delay checks the subject every millisecond (Observable.interval, computation
        // scheduler) and starts the call at the first tick that finds an observer; take(1) then
        // ends the checks.
        Timber.d(nomeChiamata);
        // A PublishSubject replays nothing, so the call waits until the caller has subscribed.
        apiCall.subscribeOn(Schedulers.io())
                .delaySubscription(Observable.interval(1, TimeUnit.MILLISECONDS).filter(tick -> subject.hasObservers()).take(1))
                .subscribe(risultato -> {
                    // Transport failures also arrive here, wrapped in the Result, so this branch
                    // handles both outcomes of a normal call.
                    manageGenericResult(risultato, subject, manager);
                }, error -> {
                    // Reached for errors outside a Result, such as an exception thrown inside
                    // manageGenericResult or a callback, which RxJava routes from onNext to this
                    // handler.
                    Timber.d(error, "Errore durante l'operazione: '" + nomeChiamata + "'");
                    Log.v("apiService", "error = " + nomeChiamata);
                    subject.onError(error);
                });
    }

    /**
     * Order of checks: missing result, then transport error, then a 2xx response with a body goes
     * to success, then an error body is parsed into GenericApiError with its HTTP status and goes
     * to failure. A 2xx with an empty body goes to success with null; anything else ends with
     * onError(risultato.error()).
     */
    private <T> void manageGenericResult(Result<T> risultato, PublishSubject<T> subject, ApiResponseManager<T> manager) {
        Timber.d("Risposta ricevuta: " + risultato);
        try {
            if (risultato == null) {
                subject.onError(new UnknownError());
            } else if (risultato.isError()) {
                subject.onError(risultato.error());
            } else if (isSuccessful(risultato.response()) && risultato.response() != null && risultato.response().body() != null) {
                manager.success(risultato.response().body());
            } else if (risultato.response() != null && risultato.response().errorBody() != null) {
                // Converts with the main client's Gson even for mock client errors.
                // GenericApiErrorResponse adds no fields, so the parsed value behaves as a
                // GenericApiError.
                Converter<ResponseBody, GenericApiErrorResponse> conv = retrofit.responseBodyConverter(GenericApiErrorResponse.class, new Annotation[0]);
                try {
                    // Gson fills only the @Expose fields (message, messageBag, stack); statusCode
                    // is set afterwards from the HTTP code, for example 401, which user() checks.
                    GenericApiError apiError = conv.convert(risultato.response().errorBody());
                    apiError.statusCode = risultato.response().code();
                    manager.failure(apiError);
                } catch (IOException e) {
                    subject.onError(new UnknownError());
                }
            } else if (isSuccessful(risultato.response())) {
                manager.success(null);
            } else {
                subject.onError(risultato.error());
            }
        } catch (OnErrorNotImplementedException ex) {
            Timber.d(ex, "On error non implementato");
            subject.onComplete();
        }
    }

    /**
     * Null-safe 2xx check: 200 and 299 pass, 199 and 300 fail, and a null response gives false.
     */
    private boolean isSuccessful(Response<?> response) {
        return response != null && (response.code() >= 200 && response.code() < 300);
    }

    /**
     * Per-call callbacks. success receives the parsed body, or null for an empty 2xx; failure
     * receives the parsed error body with its status code. Each endpoint decides what to emit.
     */
    private interface ApiResponseManager<T> {

        void success(T result);

        void failure(GenericApiError error);
    }

    /**
     * Error value that Gson builds from an error response body; it is then given the HTTP status
     * and delivered to subscribers through onError.
     */
    protected class GenericApiError extends Throwable {


        int statusCode;

        @SerializedName("message")
        @Expose
        String message;

        @SerializedName("messageBag")
        @Expose
        String messageBag;

        @SerializedName("stack")
        @Expose
        String stack;

        public int getStatusCode() {
            return statusCode;
        }

        /**
         * Returns the parsed "message" field, which is null when the error JSON has none.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * Type requested from the response converter; it declares nothing of its own.
     */
    protected class GenericApiErrorResponse extends GenericApiError {

    }
}
