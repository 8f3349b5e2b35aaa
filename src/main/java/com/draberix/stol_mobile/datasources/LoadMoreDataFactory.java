/*
 * Creates the paging data sources for a list that loads more items page by page, keyed by String
 * and yielding untyped Object items. Each call to create builds a new LoadMoreDataSource from the
 * stored service, URL, disposable container, first item, load type and correlator. It then copies
 * three fields from the previously published source, so their state carries over to the new one.
 * Finally it posts the new source to a LiveData, through which observers can reach the current
 * source.
 */
package com.draberix.stol_mobile.datasources;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.services.api.IApiService;

import io.reactivex.disposables.CompositeDisposable;

public class LoadMoreDataFactory extends DataSource.Factory<String, Object> {

    /**
     * Read only inside create, so a change made through setUrlDest affects only sources created
     * after it; a source created before it is set receives null.
     */
    private String urlDest;
    private IApiService apiService;
    private CompositeDisposable compositeDisposable;
    private ArticlePreviewItem fakeFirstItem;
    /**
     * Holds the last source made by create, which create also reads to carry state forward, so
     * observers and create must share this one instance.
     */
    private MutableLiveData<LoadMoreDataSource> liveData;
    private String correlator;
    private LoadMoreType loadMoreType;

    public LoadMoreDataFactory(IApiService apiService, CompositeDisposable subscription , LoadMoreType loadMoreType, String correlator) {
        this.apiService = apiService;
        this.compositeDisposable = subscription;
        this.loadMoreType = loadMoreType;
        this.correlator = correlator;
        liveData = new MutableLiveData<>();
    }

    public String getUrlDest() {
        return urlDest;
    }

    public void setUrlDest(String urlDest) {
        this.urlDest = urlDest;
    }

    public ArticlePreviewItem getFakeFirstItem() {
        return fakeFirstItem;
    }

    public void setFakeFirstItem(ArticlePreviewItem fakeFirstItem) {
        this.fakeFirstItem = fakeFirstItem;
    }

    @Override
    public DataSource<String, Object> create() {


        LoadMoreDataSource itemDataSource = new LoadMoreDataSource(apiService, urlDest, compositeDisposable, fakeFirstItem, loadMoreType , correlator);
        // On the first call the LiveData has no value yet and nothing is copied; later calls hand
        // the previous source's list data and widget state to the new source by reference instead
        // of starting empty.
        if (liveData.getValue() != null) {
            itemDataSource.jobWidgetInternalReload = liveData.getValue().jobWidgetInternalReload;
            itemDataSource.jobsWidgetData = liveData.getValue().jobsWidgetData;
            itemDataSource.listData = liveData.getValue().listData;
        }
        // postValue delivers the value to observers on the main thread, so create may run off the
        // main thread, as the paging library can call it.
        liveData.postValue(itemDataSource);
        return itemDataSource;
    }



    public MutableLiveData<LoadMoreDataSource> getMutableLiveData() {
        return liveData;
    }

    public enum LoadMoreType {
        DEFAULT,
        SEARCH,
        NOTIFICATIONS,
        ON_TOUR,
        NEWS_STICKER_LOCAL,
        NEWS_STICKER_ALL,
        NEWS_STICKER_WORLD,
    }
}
