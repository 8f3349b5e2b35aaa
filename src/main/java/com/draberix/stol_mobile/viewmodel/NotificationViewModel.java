/*
 * Backs a paged list of notification items. The constructor plugs a LoadMoreDataFactory of the
 * notifications type into a LivePagedListBuilder. It also derives the progress, meta and banner
 * streams from whichever data source the factory currently exposes. setParams stores the incoming
 * NotificationViewModelParams and hands their fake first item and normalized url to the factory,
 * and refreshNotification invalidates the current source so the factory builds a new one. The
 * CompositeDisposable is handed to the factory and cleared in onCleared.
 */
package com.draberix.stol_mobile.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.draberix.stol_mobile.datasources.LoadMoreDataFactory;
import com.draberix.stol_mobile.datasources.LoadMoreDataSource;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.Meta;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.services.IContainer;

import io.reactivex.disposables.CompositeDisposable;

public class NotificationViewModel extends BaseViewModel {

    /**
     * Shared by the paged list builder and every switchMap in the constructor; initializePaging
     * changes its fake item and url after construction.
     */
    private LoadMoreDataFactory loadMoreDataFactory;

    private LiveData<String> progressLoadStatus;
    private LiveData<PagedList<Object>> listLiveData;
    /**
     * Given to the factory, so subscriptions it makes while loading are disposed through
     * onCleared.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LiveData<AdItemWrapper> topBanner;
    private LiveData<AdItemWrapper> bottomBanner;

    /**
     * Holds the last value passed to setParams, or null when that value was of another type.
     */
    public ObservableField<NotificationViewModelParams> params = new ObservableField<>();

    public static class NotificationViewModelParams {

        private ArticlePreviewItem fakeItem;
        private String url;

        public NotificationViewModelParams(ArticlePreviewItem fakeItem, String url) {
            this.fakeItem = fakeItem;
            this.url = url;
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
    }

    //region Helper methods.

    public void setNotificationAsRead(int pushNotificationId) {
        // Without a cache service the call does nothing.
        if (getCacheService() != null) {
            getCacheService().setNotificationAsRead(pushNotificationId);
        }
    }
    //endregion Helper methods.

    //region Getters
    public LiveData<AdItemWrapper> getTopBanner() {
        return topBanner;
    }

    public LiveData<AdItemWrapper> getBottomBanner() {
        return bottomBanner;
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public LiveData<PagedList<Object>> getListLiveData() {
        return listLiveData;
    }
    //endregion Getters

    //region Paging
    public NotificationViewModel(Context context, IContainer container) {
        super(context, container);

        loadMoreDataFactory = new LoadMoreDataFactory(container.getApiService(), compositeDisposable, LoadMoreDataFactory.LoadMoreType.NOTIFICATIONS, correlator.get());

        // Page size, initial load hint and prefetch distance are all 10 items: the first load asks
        // for 10, and another page is requested once the list is within 10 items of its end.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(10)
                .setInitialLoadSizeHint(10)
                .setPageSize(10).build();

        // The builder asks the factory for data sources lazily, once the returned LiveData is
        // observed.
        listLiveData = (new LivePagedListBuilder(loadMoreDataFactory, config)).build();

        // switchMap re-targets each derived stream to the data source the factory last published,
        // so after an invalidation these follow the new source instead of the old one.
        progressLoadStatus = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getProgressLiveStatus);
        meta = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getMeta);
        bottomBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getBottomBanner);
        topBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getTopBanner);
    }

    public void refreshNotification() {
        if (isNetworkConnected()) {
            // Invalidating makes the factory create a fresh data source; before the paged list
            // has been delivered getValue() returns null and there is none to invalidate.
            if (listLiveData.getValue() != null) {
                listLiveData.getValue().getDataSource().invalidate();
            }
        } else {
            onNetworkError();
        }
    }

    /**
     * Does not invalidate the current data source; the new fake item and url apply when the
     * factory next creates one, for example after refreshNotification. Null params leave the
     * factory untouched.
     */
    private void initializePaging(NotificationViewModelParams params) {
        if (params != null) {
            loadMoreDataFactory.setFakeFirstItem(params.fakeItem);
            String partialUrl = params.getUrl();
            // Stays empty for a null or empty url.
            String urlDest = "";
            if (!TextUtils.isEmpty(partialUrl)) {
                // Only a leading slash is stripped, e.g. "/news/x" becomes "news/x". A url of just
                // "/" yields an empty destination; one without a leading slash is used as is.
                if (partialUrl.length() > 1 && partialUrl.startsWith("/")) {
                    urlDest = partialUrl.substring(1);
                } else if (!partialUrl.startsWith("/")) {
                    urlDest = partialUrl;
                }
            }
            loadMoreDataFactory.setUrlDest(urlDest);
        }
    }

    //endregion Paging

    //region Lifecycle

    @Override
    public void onViewAppear() {
        super.onViewAppear();

    }

    @Override
    public void onCreated() {
        super.onCreated();

    }

    @Override
    public void setParams(Object params) {

        // A value of any other type is treated as null, which clears the observable params and
        // skips initializePaging.
        NotificationViewModelParams newParams = null;
        if (params instanceof NotificationViewModelParams) {
            newParams = (NotificationViewModelParams) params;
        }
        this.params.set(newParams);
        initializePaging(newParams);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes whatever the factory added to the container while leaving the container able to
        // take new ones.
        compositeDisposable.clear();
    }
    //endregion Lifecycle

}
