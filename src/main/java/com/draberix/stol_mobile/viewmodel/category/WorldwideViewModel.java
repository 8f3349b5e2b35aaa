/*
 * Backs the worldwide variant of a category list. The constructor builds a DEFAULT
 * LoadMoreDataFactory paged in tens and derives progress, bottom and top banners and meta from the
 * data source the factory currently publishes. setParams reuses CategoryViewModel's params and
 * points the factory at the category url with "/weltweit" appended. refreshCategory reloads
 * through the current data source, and onCleared disposes the shared CompositeDisposable.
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

public class WorldwideViewModel extends BaseViewModel {

    private CompositeDisposable compositeDisposable;
    private LoadMoreDataFactory loadMoreDataFactory;
    private LiveData<PagedList<Object>> listLiveData;
    private LiveData<String> progressLoadStatus;
    private LiveData<AdItemWrapper> bottomBanner;
    private LiveData<AdItemWrapper> topBanner;


    public WorldwideViewModel(Context context, IContainer iContainer) {
        super(context, iContainer);
        compositeDisposable = new CompositeDisposable();

        loadMoreDataFactory = new LoadMoreDataFactory(iContainer.getApiService(), compositeDisposable, LoadMoreDataFactory.LoadMoreType.DEFAULT, correlator.get());
        // Ten items for the first load and for each page. The next page is requested when the user
        // comes within 10 items of the loaded end.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(10)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();

        listLiveData = new LivePagedListBuilder(loadMoreDataFactory, config).build();

        progressLoadStatus = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getProgressLiveStatus);

        // These switchMaps rebind to the newest LoadMoreDataSource the factory publishes, so
        // banners and meta always come from the source that produced the current list.
        bottomBanner = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getBottomBanner);

        topBanner = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getTopBanner);

        meta = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getMeta);
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public LiveData<PagedList<Object>> getListLiveData() {
        return listLiveData;
    }

    public LiveData<AdItemWrapper> getBottomBanner() {
        return bottomBanner;
    }

    public LiveData<AdItemWrapper> getTopBanner() {
        return topBanner;
    }

    /**
     * When offline, only reports the error. Otherwise, invalidating the current DataSource makes
     * the builder create a new one from the factory, which keeps its destination.
     */
    public void refreshCategory() {
        if (!isNetworkConnected()) {
            onNetworkError();
            return;
        }

        if (listLiveData.getValue() == null ||
                listLiveData.getValue().getDataSource() == null)
            return;
        listLiveData.getValue().getDataSource().invalidate();
    }

    private void initializePaging(CategoryViewModel.CategoryViewModelParams param) {

        // Null params leave the factory destination as it was.
        if (param == null)
            return;

        String url = param.getUrl();
        String urlDest = "";

        // A url like "/abc" loses its slash and becomes "abc". A url of null, "", "/" or without a
        // leading slash leaves the prefix empty.
        if (!TextUtils.isEmpty(url) && url.length() > 1 && url.startsWith("/"))
            urlDest = url.substring(1);

        // "/abc" gives "abc/weltweit". Any url left empty by the check above gives "/weltweit".
        loadMoreDataFactory.setUrlDest(urlDest + "/weltweit");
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
        // Params of any other type become null and change nothing.
        CategoryViewModel.CategoryViewModelParams param = (params instanceof CategoryViewModel.CategoryViewModelParams) ? (CategoryViewModel.CategoryViewModelParams) params : null;
        initializePaging(param);
    }
}
