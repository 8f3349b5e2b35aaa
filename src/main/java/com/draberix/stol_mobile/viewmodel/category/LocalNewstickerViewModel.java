/*
 * Builds and exposes a paged list of local news-ticker items lazily. The constructor only keeps
 * the container, and lateInit creates a NEWS_STICKER_LOCAL LoadMoreDataFactory, a
 * LivePagedListBuilder over it, and switchMap-derived progress, banner and meta streams.
 * setParams, which takes effect only after lateInit, passes the factory a URL path without its
 * leading slash. refreshCategory reloads by invalidating the current source, and onCleared
 * disposes the container shared with the factory.
 */
package com.draberix.stol_mobile.viewmodel.category;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.draberix.stol_mobile.datasources.LoadMoreDataFactory;
import com.draberix.stol_mobile.datasources.LoadMoreDataSource;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.BaseViewModel;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class LocalNewstickerViewModel extends BaseViewModel {

    private LiveData<PagedList<Object>> listLiveData;
    private LoadMoreDataFactory loadMoreDataFactory;
    /**
     * The factory created in lateInit is given this same container, so clear() in onCleared also
     * disposes what it adds.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LiveData<String> progressLoadStatus;
    private final IContainer container;
    /**
     * This stays false until lateInit finishes. Until then loadMoreDataFactory and all the
     * LiveData fields are null, and so is every getter's result.
     */
    private boolean isInit;
    private LiveData<AdItemWrapper> bottomBanner;
    private LiveData<AdItemWrapper> topBanner;

    public LocalNewstickerViewModel(Context context, IContainer container) {
        super(context, container);
        this.container = container;
        isInit = false;
    }

    /**
     * Repeat calls return at once, so only one factory and one paged list exist. Call this before
     * setParams and before observing anything, because params sent earlier are dropped.
     */
    public void lateInit() {
        if(isInit) return;

        loadMoreDataFactory = new LoadMoreDataFactory(
                container.getApiService(),
                compositeDisposable,
                LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_LOCAL,
                correlator.get());

        // The first load asks for about 20 items and each later load for 60. The next load is
        // requested when the user is within 30 items of the loaded edge.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(30)
                .setInitialLoadSizeHint(20)
                .setPageSize(60)
                .build();

        listLiveData = (new LivePagedListBuilder(loadMoreDataFactory, config)).build();

        // switchMap moves to the new source's LiveData whenever the factory's LiveData holds
        // another LoadMoreDataSource, so these streams survive a refresh.
        progressLoadStatus = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getProgressLiveStatus);

        bottomBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getBottomBanner);

        topBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getTopBanner);

        meta  = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getMeta);

        isInit = true;
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public LiveData<AdItemWrapper> getBottomBanner() {
        return bottomBanner;
    }

    public LiveData<AdItemWrapper> getTopBanner() {
        return topBanner;
    }

    public LiveData<PagedList<Object>> getListLiveData() {
        return listLiveData;
    }

    /**
     * listLiveData is null before lateInit, and its value is null until the first page arrives;
     * in either case there is nothing to invalidate yet.
     */
    public void refreshCategory() {

        // When offline, onNetworkError runs instead. When online, invalidation makes the paging
        // builder create a new data source from the factory and publish a new PagedList.
        if(isNetworkConnected()) {
            PagedList<Object> list = listLiveData != null ? listLiveData.getValue() : null;
            if(list != null) {
                list.getDataSource().invalidate();
            }
        } else {
            onNetworkError();
        }
    }

    public boolean isInit() {
        return isInit;
    }

    private void initializePaging(NewstickerViewModel.NewsStickerViewModelParams params) {

        // The isInit check keeps setUrlDest from being called on the null factory that exists
        // before lateInit.
        if(params != null && isInit) {
            String url = params.getUrl();
            String urlDestValue;
            // For example, "/tirol" becomes "tirol". Null, "", "/" and paths without a leading
            // slash all give "".
            if(!TextUtils.isEmpty(url) && url.length() > 1 && url.startsWith("/")) {
                urlDestValue = url.substring(1);
            } else {
                urlDestValue = "";
            }
            loadMoreDataFactory.setUrlDest(urlDestValue);
        }
    }


    @Override
    public void onCreated() {
        super.onCreated();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();

    }

    @Override
    public void setParams(Object params) {
        NewstickerViewModel.NewsStickerViewModelParams arg = null;
        if(params instanceof NewstickerViewModel.NewsStickerViewModelParams) {
            arg = (NewstickerViewModel.NewsStickerViewModelParams) params;
        }
        // A null or wrong-type argument reaches initializePaging as null and changes nothing.
        initializePaging(arg);
    }
}
