/*
 * Backs a paged list of a category's local items, built eagerly in the constructor, so the getters
 * are never null. A DEFAULT-type LoadMoreDataFactory feeds a LivePagedListBuilder, and switchMap
 * ties the progress, banner and meta streams to the factory's current data source. setParams sets
 * the factory's URL to the slash-stripped category path with "/lokal" appended, and
 * refreshCategory reloads by invalidating the current source.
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
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class LocalViewModel extends BaseViewModel {

    private LiveData<PagedList<Object>> listLiveData;
    private LoadMoreDataFactory loadMoreDataFactory;
    /**
     * The factory is given this container, so onCleared disposes whatever it adds here.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LiveData<String> progressLoadStatus;
    private LiveData<AdItemWrapper> bottomBanner;
    private LiveData<AdItemWrapper> topBanner;

    public LocalViewModel(Context context, IContainer container) {
        super(context, container);

        loadMoreDataFactory = new LoadMoreDataFactory(
                container.getApiService(),
                compositeDisposable,
                LoadMoreDataFactory.LoadMoreType.DEFAULT,
                correlator.get());

        // Every load is about 10 items, and the next one is requested within 10 items of the
        // loaded edge.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(10)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();

        listLiveData = (new LivePagedListBuilder(loadMoreDataFactory, config)).build();

        // Each switchMap follows whichever LoadMoreDataSource the factory's LiveData holds, so the
        // streams move to the new source after a refresh.
        progressLoadStatus = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getProgressLiveStatus);

        bottomBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getBottomBanner);

        topBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getTopBanner);

        meta  = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getMeta);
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
     * Does nothing if the first paged list has not been delivered yet.
     */
    public void refreshCategory() {

        // When offline, only onNetworkError runs. When online, invalidation makes the paging
        // builder obtain a new data source and deliver a new PagedList.
        if(isNetworkConnected()) {
            PagedList<Object> pagedList = listLiveData.getValue();
            if(pagedList != null) {
                pagedList.getDataSource().invalidate();
            }
        } else {
            onNetworkError();
        }
    }

    private void initializePaging(CategoryViewModel.CategoryViewModelParams params) {

        // A null params object, which is also what a wrong-type argument becomes, leaves the
        // factory's URL unchanged.
        if(params != null) {
            String url = params.getUrl();
            String urlDestValue;
            if(!TextUtils.isEmpty(url) && url.length() > 1 && url.startsWith("/")) {
                urlDestValue = url.substring(1);
            } else {
                urlDestValue = "";
            }
            // "/sport" gives "sport/lokal". An input that strips to "" still gives "/lokal",
            // because the suffix is always appended.
            loadMoreDataFactory.setUrlDest(urlDestValue + "/lokal");
        }
    }


    @Override
    public void onCreated() {
        super.onCreated();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The factory shares this container, so its subscriptions are disposed with the view
        // model.
        compositeDisposable.clear();

    }


    @Override
    public void setParams(Object params) {
        CategoryViewModel.CategoryViewModelParams arg = null;
        if(params instanceof CategoryViewModel.CategoryViewModelParams) {
            arg = (CategoryViewModel.CategoryViewModelParams) params;
        }
        initializePaging(arg);
    }
}
