/*
 * Backs a single category's paged article list, with a title, a plus flag and banners. The
 * constructor builds a DEFAULT LoadMoreDataFactory paged in blocks of 30. It derives progress,
 * place title, both banners and meta from the data source the factory currently publishes.
 * setParams passes the fake first item and the trimmed url to the factory and fills title and
 * plus. refreshCategory reloads through the current data source, and onCleared disposes the shared
 * CompositeDisposable.
 */
package com.draberix.stol_mobile.viewmodel.category;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.datasources.LoadMoreDataFactory;
import com.draberix.stol_mobile.datasources.LoadMoreDataSource;
import com.draberix.stol_mobile.datasources.SpecialHtml;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class SingleCategoryViewModel extends BaseViewModel {

    private LoadMoreDataFactory loadMoreDataFactory;
    private CompositeDisposable compositeDisposable;

    public ObservableField<String> title;
    public ObservableField<Boolean> plus;
    public ObservableField<SpecialHtml> html;
    public ObservableField<SingleCategoryViewModelParams> params;

    private LiveData<PagedList<Object>> listLiveData;
    private LiveData<String> progressLoadStatus;
    private LiveData<String> placeTitle;
    private LiveData<AdItemWrapper> bottomBanner;
    private LiveData<AdItemWrapper> topBanner;

    public SingleCategoryViewModel(Context context, IContainer iContainer) {
        super(context, iContainer);
        compositeDisposable = new CompositeDisposable();
        title = new ObservableField<>();
        plus = new ObservableField<>();
        html = new ObservableField<>();
        params = new ObservableField<>();

        // The factory shares compositeDisposable, so clearing it in onCleared stops whatever loads
        // the factory subscribed to through it.
        loadMoreDataFactory = new LoadMoreDataFactory(iContainer.getApiService(), compositeDisposable, LoadMoreDataFactory.LoadMoreType.DEFAULT, correlator.get());
        // Thirty items for the first load and for each page. The next page is fetched once the
        // user comes within 30 items of the loaded end, which is a full page ahead.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPrefetchDistance(30)
                .setInitialLoadSizeHint(30)
                .setPageSize(30)
                .build();

        listLiveData = new LivePagedListBuilder(loadMoreDataFactory, config).build();

        progressLoadStatus = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getProgressLiveStatus);

        // Each switchMap below rebinds to the matching LiveData of the newest LoadMoreDataSource,
        // so values from a source that has been invalidated stop reaching the UI.
        placeTitle = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getPlaceTitle);

        bottomBanner = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getBottomBanner);

        // Unlike the on-tour list, this screen also exposes a top banner from the same data
        // source.
        topBanner = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getTopBanner);

        meta = Transformations
                .switchMap(loadMoreDataFactory.getMutableLiveData(), LoadMoreDataSource::getMeta);
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public LiveData<AdItemWrapper> getTopBanner() {
        return topBanner;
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
     * Does nothing when offline except reporting the error. Invalidation is skipped until a
     * PagedList with a DataSource exists, because that only happens after the list is observed.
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

    private void initializePaging(SingleCategoryViewModelParams param) {
        String urlDest = "";

        if (param != null) {
            // Handed to the factory before the url. A null fakeItem is passed through as it is.
            loadMoreDataFactory.setFakeFirstItem(param.fakeItem);

            String url = param.getUrl();

            // "/abc" becomes "abc". A null, empty or "/" url, or one not starting with "/", is
            // sent to the factory as an empty destination.
            if (!TextUtils.isEmpty(url) && url.length() > 1 && url.startsWith("/"))
                urlDest = url.substring(1);

            loadMoreDataFactory.setUrlDest(urlDest);

            // Plus categories ignore categoryName and show the string resource after a leading
            // space. Other categories show the given name.
            if (param.getPlus())
                title.set(" " + getString(R.string.rubrik_post_title));
            else
                title.set(param.getCategoryName());

            // When params are null, title and plus keep whatever values they held before.
            plus.set(param.getPlus());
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
        // Params of any other type become null. The field is cleared, and title, plus and the
        // factory destination are left unchanged.
        SingleCategoryViewModelParams param = (params instanceof SingleCategoryViewModelParams) ? (SingleCategoryViewModelParams) params : null;
        this.params.set(param);
        initializePaging(param);
    }

    /**
     * Carries the category name, an optional article shown first, the category url and the plus
     * flag.
     */
    public static class SingleCategoryViewModelParams {
        private String categoryName;
        private ArticlePreviewItem fakeItem;
        private String url;
        private Boolean plus;

        public SingleCategoryViewModelParams(String categoryName, ArticlePreviewItem fakeItem, String url) {
            // A category built without a flag is not plus.
            this(categoryName, fakeItem, url, false);
        }

        public SingleCategoryViewModelParams(String categoryName, ArticlePreviewItem fakeItem, String url, Boolean plus) {
            this.categoryName = categoryName;
            this.fakeItem = fakeItem;
            this.url = url;
            // The constructor turns a null flag into false, so getPlus never returns null for
            // objects that come only from the constructors.
            if (plus == null)
                this.plus = false;
            else
                this.plus = plus;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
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

        public Boolean getPlus() {
            return plus;
        }

        public void setPlus(Boolean plus) {
            this.plus = plus;
        }
    }
}
