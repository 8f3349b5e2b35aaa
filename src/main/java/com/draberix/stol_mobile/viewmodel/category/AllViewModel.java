/*
 * Backs a paged category list that is built eagerly in the constructor, so every getter is
 * non-null from the start. A DEFAULT-type LoadMoreDataFactory feeds a LivePagedListBuilder. The
 * progress, banner and meta streams follow the factory's current data source through switchMap.
 * setParams gives the factory a URL path without its leading slash, and refreshCategory reloads
 * the list by invalidating the current source.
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

public class AllViewModel extends BaseViewModel {

    private LiveData<PagedList<Object>> listLiveData;
    private LoadMoreDataFactory loadMoreDataFactory;
    /**
     * The factory is given this same container, so onCleared disposes whatever it adds here.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LiveData<String> progressLoadStatus;
    private LiveData<AdItemWrapper> bottomBanner;
    private LiveData<AdItemWrapper> topBanner;

    public AllViewModel(Context context, IContainer container) {
        super(context, container);

        loadMoreDataFactory = new LoadMoreDataFactory(
                container.getApiService(),
                compositeDisposable,
                LoadMoreDataFactory.LoadMoreType.DEFAULT,
                correlator.get());

        // Every load is about 10 items. A further load starts when the user scrolls within 10
        // items of the loaded edge.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(10)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();

        listLiveData = (new LivePagedListBuilder(loadMoreDataFactory, config)).build();

        // switchMap follows whichever LoadMoreDataSource the factory's LiveData currently holds,
        // so these streams keep working after invalidation creates a new source.
        progressLoadStatus = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getProgressLiveStatus);

        bottomBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getBottomBanner);

        topBanner = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
                LoadMoreDataSource::getTopBanner);

        // meta is a field inherited from BaseViewModel, so it is filled the same way as the
        // streams above.
        meta = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(),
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
     * getValue() is null until the first paged list has been delivered, and there is nothing to
     * invalidate then.
     */
    public void refreshCategory() {

        // When offline, only onNetworkError runs. When online, invalidation makes the paging
        // builder request a new data source and emit a new PagedList.
        if(isNetworkConnected()) {
            if (listLiveData.getValue() != null) {
                listLiveData.getValue().getDataSource().invalidate();
            }
        } else {
            onNetworkError();
        }
    }

    private void initializePaging(CategoryViewModel.CategoryViewModelParams params) {

        // A null or wrong-type argument from setParams leaves the factory's URL as it was.
        if(params != null) {
            String url = params.getUrl();
            String urlDestValue;
            // For example, "/sport" becomes "sport". Null, "", "/" and paths without a leading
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
        // The factory shares this container, so clearing it here disposes its subscriptions along
        // with the view model.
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
