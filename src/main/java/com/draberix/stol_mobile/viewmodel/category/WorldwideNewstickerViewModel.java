/*
 * Backs a worldwide news-ticker list whose paging is set up lazily. The constructor only stores
 * the container, and lateInit builds the NEWS_STICKER_WORLD factory, the paged list and the
 * progress, banner and meta LiveData exactly once. Until lateInit runs, the getters return null
 * and setParams is ignored. After that, setParams passes the trimmed url to the factory and
 * refreshCategory reloads the list.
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

public class WorldwideNewstickerViewModel extends BaseViewModel {

    /**
     * Kept so that lateInit can reach the API service after construction.
     */
    private final IContainer iContainer;
    private LoadMoreDataFactory loadMoreDataFactory;
    private CompositeDisposable compositeDisposable;

    private LiveData<PagedList<Object>> listLiveData;
    private LiveData<String> progressLoadStatus;
    private LiveData<AdItemWrapper> bottomBanner;
    private LiveData<AdItemWrapper> topBanner;

    /**
     * Set only at the end of lateInit, and never cleared.
     */
    private boolean isInit;

    public WorldwideNewstickerViewModel(Context context, IContainer iContainer) {
        super(context, iContainer);
        compositeDisposable = new CompositeDisposable();
        this.iContainer = iContainer;
        isInit = false;
    }

    /**
     * Repeated calls return at once, so the factory and LiveData objects observers hold are never
     * replaced.
     */
    public void lateInit() {
        if (isInit)
            return;

        loadMoreDataFactory = new LoadMoreDataFactory(iContainer.getApiService(), compositeDisposable, LoadMoreDataFactory.LoadMoreType.NEWS_STICKER_WORLD, correlator.get());
        // A larger first page than the initial load: 20 items come first, then blocks of 60. The
        // next block is requested once the user comes within 30 items of the loaded end.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(30)
                .setInitialLoadSizeHint(20)
                .setPageSize(60)
                .build();

        listLiveData = new LivePagedListBuilder(loadMoreDataFactory, config).build();

        progressLoadStatus = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getProgressLiveStatus);

        bottomBanner = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getBottomBanner);

        topBanner = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getTopBanner);

        meta = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getMeta);

        // Set last, so isInit() reports true only after every LiveData field has been assigned.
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

    public void refreshCategory() {
        if (!isNetworkConnected()) {
            onNetworkError();
            return;
        }

        // listLiveData only exists after lateInit()
        if (listLiveData == null || listLiveData.getValue() == null ||
                listLiveData.getValue().getDataSource() == null)
            return;
        listLiveData.getValue().getDataSource().invalidate();
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * Takes the params type defined in NewstickerViewModel, not a type of its own.
     */
    private void initializePaging(NewstickerViewModel.NewsStickerViewModelParams param) {

        // Params given before lateInit are not stored. They are simply dropped, so callers must
        // call lateInit first for the url to reach the factory.
        if (param == null || !isInit)
            return;

        String url = param.getUrl();
        String urlDest = "";

        // "/abc" gives "abc". A null, empty or "/" url, or one without a leading slash, gives an
        // empty destination.
        if (!TextUtils.isEmpty(url) && url.length() > 1 && url.startsWith("/"))
            urlDest = url.substring(1);

        loadMoreDataFactory.setUrlDest(urlDest);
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
        // Params of any other type become null, and initializePaging then ignores them.
        NewstickerViewModel.NewsStickerViewModelParams param = (params instanceof NewstickerViewModel.NewsStickerViewModelParams) ? (NewstickerViewModel.NewsStickerViewModelParams) params : null;
        initializePaging(param);
    }
}
