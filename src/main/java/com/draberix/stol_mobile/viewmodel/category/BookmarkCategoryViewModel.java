/*
 * Backs a paged list of bookmarked items, built in the constructor from a DEFAULT-type
 * LoadMoreDataFactory. The progress, place-title, banner and meta streams are derived through
 * switchMap from the factory's current data source. setParams stores its argument in an observable
 * field and copies the fake first item, the slash-stripped URL, the title and the plus flag into
 * the factory and the bound fields. Other methods return API PublishSubjects for refreshing the
 * user and removing one bookmark or all of them, and refreshCategory reloads the list by
 * invalidating its data source.
 */
package com.draberix.stol_mobile.viewmodel.category;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.draberix.stol_mobile.datasources.LoadMoreDataFactory;
import com.draberix.stol_mobile.datasources.LoadMoreDataSource;
import com.draberix.stol_mobile.datasources.SpecialHtml;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.payloads.BookmarkResponsePayload;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.viewmodel.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class BookmarkCategoryViewModel extends BaseViewModel {

    private LiveData<PagedList<Object>> listLiveData;
    private LoadMoreDataFactory loadMoreDataFactory;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LiveData<String> progressLoadStatus;
    private LiveData<String> placeTitle;
    private LiveData<AdItemWrapper> bottomBanner;
    private LiveData<AdItemWrapper> topBanner;
    private IApiService apiService;
    /**
     * These public observable fields are meant for data binding. title and plus are set only from
     * setParams, so they stay null until a matching params object arrives.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Boolean> plus = new ObservableField<>();
    public ObservableField<SpecialHtml> html = new ObservableField<>();
    /**
     * This holds the last setParams argument, or null if that argument was not a
     * SingleCategoryViewModelParams.
     */
    public ObservableField<SingleCategoryViewModelParams> params = new ObservableField<>();


    public BookmarkCategoryViewModel(Context context, IContainer container) {
        super(context, container);

        // This instance is kept for refreshUser, while the factory gets its own from the
        // container.
        apiService = container.getApiService();

        loadMoreDataFactory = new LoadMoreDataFactory(
                container.getApiService(),
                compositeDisposable,
                LoadMoreDataFactory.LoadMoreType.DEFAULT,
                correlator.get());

        // Every load is about 30 items, and the next one starts within 30 items of the loaded
        // edge.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(30)
                .setInitialLoadSizeHint(30)
                .setPageSize(30)
                .build();

        listLiveData = (new LivePagedListBuilder(loadMoreDataFactory, config)).build();

        // Each switchMap follows the source currently held by the factory's LiveData, so the
        // streams move to the new source after invalidation.
        progressLoadStatus = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getProgressLiveStatus);

        // The place title exists only for this list. Like the others, it comes from the current
        // LoadMoreDataSource.
        placeTitle = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getPlaceTitle);

        bottomBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getBottomBanner);

        topBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getTopBanner);

        meta = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getMeta);
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public LiveData<AdItemWrapper> getTopBanner() {
        return topBanner;
    }

    public LiveData<AdItemWrapper> getBottomBanner() {
        return bottomBanner;
    }

    public LiveData<String> getPlaceTitle() {
        return placeTitle;
    }

    public LiveData<PagedList<Object>> getListLiveData() {
        return listLiveData;
    }

    /**
     * Does nothing before the first paged list arrives, because getValue() is null then.
     */
    public void refreshCategory() {

        // When offline, onNetworkError runs instead. When online, invalidation makes the paging
        // builder take a new data source from the factory and deliver a new PagedList.
        if(isNetworkConnected()) {
            if (listLiveData.getValue() != null) {
                listLiveData.getValue().getDataSource().invalidate();
            }
        } else {
            onNetworkError();
        }
    }

    /**
     * This returns null when the device is offline or no auth token is cached, so callers must
     * check for null before subscribing.
     */
    public PublishSubject<User> refreshUser() {
        if(isNetworkConnected() && getCacheService().hasAuthToken()) {
            return apiService.user();
        } else {
            return null;
        }
    }

    private void initializePaging(SingleCategoryViewModelParams params) {

        if(params != null) {
            // The fake item is handed to the factory as it stands, even if null, before the URL is
            // set.
            loadMoreDataFactory.setFakeFirstItem(params.fakeItem);
            String url = params.getUrl();
            String urlDestValue;
            // For example, "/merkliste" becomes "merkliste". Null, "", "/" and paths without a
            // leading slash all give "".
            if(!TextUtils.isEmpty(url) && url.length() > 1 && url.startsWith("/")) {
                urlDestValue = url.substring(1);
            } else {
                urlDestValue = "";
            }
            loadMoreDataFactory.setUrlDest(urlDestValue);
            // These update the bound fields. plus stays false when the three-argument constructor
            // was used.
            title.set(params.getCategoryName());
            plus.set(params.getPlus());
        }
    }


    @Override
    public void onCreated() {
        super.onCreated();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The factory was given this container, so its subscriptions are disposed here too.
        compositeDisposable.clear();

    }

    /**
     * This only returns the API subject and does not touch the list, so callers use
     * refreshCategory to show the change.
     */
    public PublishSubject<BookmarkResponsePayload> removeBookmark(String bookmarkId) {
        return getApiService().userBookmarkRemove(bookmarkId);
    }

    public PublishSubject<Boolean> removeBookmarkAll() {
        return getApiService().userBookmarkRemoveAll();
    }

    @Override
    public void setParams(Object params) {
        SingleCategoryViewModelParams arg = null;
        if(params instanceof SingleCategoryViewModelParams) {
            arg = (SingleCategoryViewModelParams) params;
        }
        // The argument is stored before paging is set up, so a wrong-type argument clears params
        // to null while the factory and the bound fields keep their previous values.
        this.params.set(arg);
        initializePaging(arg);
    }

    /**
     * This carries the category name, an optional fake first item, a URL path and a plus flag from
     * the caller into setParams.
     */
    public static class SingleCategoryViewModelParams {
        private String categoryName;
        private ArticlePreviewItem fakeItem;
        private String url;
        private Boolean plus;


        public SingleCategoryViewModelParams (String categoryName, ArticlePreviewItem fakeItem, String url) {
            // plus defaults to false here.
            this(categoryName, fakeItem, url, false);
        }

        public SingleCategoryViewModelParams (String categoryName, ArticlePreviewItem fakeItem, String url, Boolean plus) {
            this.categoryName = categoryName;
            this.fakeItem = fakeItem;
            this.url = url;
            this.plus = plus;
        }


        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public ArticlePreviewItem getFakeItem() {
            return fakeItem;
        }

        public void setFakeItem(ArticlePreviewItem fakeItem) {
            this.fakeItem = fakeItem;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Boolean getPlus() {
            return plus;
        }

        public void setPlus(Boolean plus) {
            this.plus = plus;
        }
    }
}
