/*
 * Builds and exposes a paged list of all news-ticker items, but only after lateInit runs; the
 * constructor only stores the container. lateInit creates a NEWS_STICKER_ALL LoadMoreDataFactory
 * and a LivePagedListBuilder over it. It also uses switchMap to derive the progress, banner and
 * meta streams from whichever data source the factory's LiveData holds. setParams passes the
 * factory a URL path without its leading slash, and refreshCategory reloads by invalidating the
 * current data source.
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

public class AllNewstickerViewModel extends BaseViewModel {

    private LiveData<PagedList<Object>> listLiveData;
    private LoadMoreDataFactory loadMoreDataFactory;
    /**
     * The factory is given this same container, so anything it adds here is disposed by clear() in
     * onCleared.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LiveData<String> progressLoadStatus;
    private final IContainer container;
    /**
     * Until this is true, loadMoreDataFactory and every LiveData field are null, so the getters
     * return null.
     */
    private boolean isInit;
    private LiveData<AdItemWrapper> bottomBanner;
    private LiveData<AdItemWrapper> topBanner;

    public AllNewstickerViewModel(Context context, IContainer container) {
        super(context, container);
        this.container = container;
        isInit = false;
    }

    /**
     * A second call returns at once, so the factory and paged list are built only once. It must
     * run before observing the getters and before setParams, or the URL is dropped.
     */
    public void lateInit() {
        if(isInit) return;

        loadMoreDataFactory = new LoadMoreDataFactory(
                container.getApiService(),
                compositeDisposable,
                LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_ALL,
                correlator.get());

        // A load is requested when the user comes within 30 items of the loaded edge. The first
        // load asks for about 20 items and each later load for 60.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(30)
                .setInitialLoadSizeHint(20)
                .setPageSize(60)
                .build();

        listLiveData = (new LivePagedListBuilder(loadMoreDataFactory, config)).build();

        // switchMap moves to the new source's LiveData whenever the factory's LiveData holds a
        // different LoadMoreDataSource, so observers need not resubscribe after a refresh.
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
     * Before the first page is delivered getValue() can be null, and before lateInit listLiveData
     * itself is null; there is nothing to invalidate then.
     */
    public void refreshCategory() {

        // When offline, onNetworkError runs and nothing is invalidated. When online, invalidating
        // makes the LivePagedListBuilder take a new data source from the factory and publish a new
        // PagedList.
        if(isNetworkConnected()) {
            if (listLiveData != null && listLiveData.getValue() != null) {
                listLiveData.getValue().getDataSource().invalidate();
            }
        } else {
            onNetworkError();
        }
    }

    public boolean isInit() {
        return isInit;
    }

    private void initializePaging(NewstickerViewModel.NewsStickerViewModelParams params) {

        // isInit is checked because loadMoreDataFactory is null before lateInit. Params that
        // arrive earlier are ignored, not kept.
        if(params != null && isInit) {
            String url = params.getUrl();
            String urlDestValue;
            // One leading slash is stripped, so "/news" becomes "news". Null, "", "/" and any path
            // without a leading slash all become "".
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
        initializePaging(arg);
    }
}
