/*
 * Backs a paged list of search results with the same paging setup as the notification screen. A
 * LoadMoreDataFactory of the search type feeds a LivePagedListBuilder, and the load progress
 * stream follows the factory's current data source through switchMap. setParams stores
 * SearchViewModelParams and hands their fake item and url to the factory, and refreshSearch then
 * invalidates the current source so a new one is built. The shared CompositeDisposable is cleared
 * in onCleared.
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
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.services.IContainer;

import io.reactivex.disposables.CompositeDisposable;

public class SearchViewModel extends BaseViewModel {

    /**
     * Shared with the paged list builder and the progress switchMap, and updated after
     * construction by initializePaging.
     */
    private LoadMoreDataFactory loadMoreDataFactory;

    private LiveData<String> progressLoadStatus;
    private LiveData<PagedList<Object>> listLiveData;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static class SearchViewModelParams {
        private String searchTerm;
        private ArticlePreviewItem fakeItem;
        private String url;

        public SearchViewModelParams(String searchTerm, ArticlePreviewItem fakeItem, String url) {
            this.searchTerm = searchTerm;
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

        public String getSearchTerm() {
            return searchTerm;
        }

        public void setSearchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
        }

    }

    /**
     * Last value passed to setParams, or null when that value was of another type.
     */
    public ObservableField<SearchViewModelParams> params = new ObservableField<>();


    //region Getters

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public LiveData<PagedList<Object>> getListLiveData() {
        return listLiveData;
    }
    //endregion Getters

    //region Paging
    public SearchViewModel(Context context, IContainer container) {
        super(context, container);

        loadMoreDataFactory = new LoadMoreDataFactory(container.getApiService(), compositeDisposable, LoadMoreDataFactory.LoadMoreType.SEARCH, correlator.get());

        // Page size, initial load hint and prefetch distance are each 10 items, so a further page
        // is requested once the list is within 10 items of its end.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(10)
                .setInitialLoadSizeHint(10)
                .setPageSize(10).build();

        listLiveData = (new LivePagedListBuilder(loadMoreDataFactory, config)).build();

        // switchMap rebinds to each data source the factory publishes, so progress keeps following
        // the live source after invalidations.
        progressLoadStatus = Transformations.switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getProgressLiveStatus);
    }

    public void refreshSearch() {
        if (isNetworkConnected()) {
            // Forces a new data source, which picks up the factory's current url; before the first
            // paged list is emitted there is none to invalidate.
            if (listLiveData.getValue() != null) {
                listLiveData.getValue().getDataSource().invalidate();
            }
        } else {
            onNetworkError();
        }
    }

    /**
     * Leaves the current data source in place; the new values apply the next time the factory
     * creates one. Null params change nothing.
     */
    private void initializePaging(SearchViewModelParams params) {
        if (params != null) {
            loadMoreDataFactory.setFakeFirstItem(params.getFakeItem());
            String partialUrl = params.getUrl();
            String urlDest = "";
            if (!TextUtils.isEmpty(partialUrl)) {
                // Only a url with a leading slash and at least one more character sets a
                // destination, e.g. "/search/q" becomes "search/q"; "/", an empty url or one
                // without a leading slash leave it empty.
                if (partialUrl.length() > 1 && partialUrl.startsWith("/")) {
                    urlDest = partialUrl.substring(1);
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
    protected void onCleared() {
        super.onCleared();
        // Disposes subscriptions the factory registered on this container.
        compositeDisposable.clear();
    }

    @Override
    public void setParams(Object params) {

        // A value of any other type clears params and skips initializePaging.
        SearchViewModelParams newParams = null;
        if (params instanceof SearchViewModelParams) {
            newParams = (SearchViewModelParams) params;
        }
        this.params.set(newParams);
        initializePaging(newParams);
    }
    //endregion Lifecycle
}
