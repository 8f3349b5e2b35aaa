/*
 * Backs a paged list of on-tour items. The constructor builds a LoadMoreDataFactory of type
 * ON_TOUR and wraps it in a LivePagedListBuilder. It then derives progress, place title, meta and
 * bottom banner LiveData from whichever LoadMoreDataSource the factory currently publishes.
 * setParams keeps the params for data binding and hands the trimmed url to the factory.
 * refreshCategory reloads the list, and onCleared disposes the subscriptions collected in the
 * CompositeDisposable that the factory shares.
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
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class OnTourViewModel extends BaseViewModel {

    /**
     * Passed into the factory, so every subscription it adds is disposed together in onCleared.
     */
    private CompositeDisposable compositeDisposable;
    public ObservableField<String> title;
    public ObservableField<ViewModelParams> params;

    private LiveData<PagedList<Object>> listLiveData;
    private LiveData<String> progressLoadStatus;
    private LiveData<String> placeTitle;
    private LiveData<AdItemWrapper> bottomBanner;

    private LoadMoreDataFactory loadMoreDataFactory;

    public OnTourViewModel(Context context, IContainer iContainer) {
        super(context, iContainer);
        compositeDisposable = new CompositeDisposable();
        title = new ObservableField<>();
        params = new ObservableField<>();

        loadMoreDataFactory = new LoadMoreDataFactory(iContainer.getApiService(), compositeDisposable, LoadMoreDataFactory.LoadMoreType.ON_TOUR, correlator.get());
        // Ten items for the first load and for each later page. With placeholders enabled,
        // unloaded positions appear as null entries in the PagedList. The next page is requested
        // once the visible position comes within 10 items of the loaded end.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(10)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();

        listLiveData = new LivePagedListBuilder(loadMoreDataFactory, config).build();

        // switchMap follows the factory's current data source. When the factory publishes a new
        // LoadMoreDataSource, observers move to that source's status LiveData and stop hearing
        // from the old one.
        progressLoadStatus = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getProgressLiveStatus);

        placeTitle = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getPlaceTitle);

        meta = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getMeta);

        bottomBanner = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getBottomBanner);
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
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
     * When offline, reports a network error and leaves the list untouched. Otherwise, invalidating
     * the current DataSource makes LivePagedListBuilder ask the factory for a fresh one and emit a
     * new PagedList.
     */
    public void refreshCategory() {
        if (!isNetworkConnected()) {
            onNetworkError();
            return;
        }

        // There is nothing to invalidate before the first PagedList has been computed, and
        // LivePagedListBuilder only computes it once the LiveData is observed.
        if (listLiveData.getValue() == null ||
                listLiveData.getValue().getDataSource() == null)
            return;
        listLiveData.getValue().getDataSource().invalidate();
    }

    private void initializePaging(ViewModelParams param) {
        String urlDest = "";

        if (param != null) {
            String url = param.getUrl();

            // Strips the leading slash, so "/abc" gives "abc". A null or empty url, "/" alone, or
            // a url without a leading slash all leave urlDest empty.
            if (!TextUtils.isEmpty(url) && url.length() > 1 && url.startsWith("/"))
                urlDest = url.substring(1);

            loadMoreDataFactory.setUrlDest(urlDest);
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
        // Any other type, including null, is treated as null. The bound params field is cleared,
        // but initializePaging then does nothing, so the factory keeps its previous destination.
        ViewModelParams param = (params instanceof ViewModelParams) ? (ViewModelParams) params : null;
        this.params.set(param);
        initializePaging(param);
    }

    public static class ViewModelParams {
        private String url;


        public ViewModelParams(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
