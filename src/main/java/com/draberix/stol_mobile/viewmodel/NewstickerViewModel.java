/*
 * Holds the state of the news ticker screen. setParams forwards any params to the base class. When
 * they are NewsStickerViewModelParams, it stores them in an observable field and shows their
 * category name as the title. The top and bottom banner fields are observable holders that the
 * view binds to.
 */
package com.draberix.stol_mobile.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.services.IContainer;

/**
 * View model for NewstickerFragment
 */
public class NewstickerViewModel extends BaseViewModel {

    //region Observable Fields

    /**
     * Title of fragment
     */
    public ObservableField<String> title = new ObservableField<>();

    /**
     * Params for view model with info about selected category etc
     */
    public ObservableField<NewsStickerViewModelParams> params = new ObservableField<>();

    /**
     * Banner holders start null.
     */
    public ObservableField<AdItemWrapper> topBanner0 = new ObservableField<>();
    public ObservableField<AdItemWrapper> topBanner1 = new ObservableField<>();
    public ObservableField<AdItemWrapper> topBanner2 = new ObservableField<>();

    public ObservableField<AdItemWrapper> bottomBanner0 = new ObservableField<>();
    public ObservableField<AdItemWrapper> bottomBanner1 = new ObservableField<>();
    public ObservableField<AdItemWrapper> bottomBanner2 = new ObservableField<>();

    //endregion

    public NewstickerViewModel(Context context, IContainer container) {
        super(context, container);
    }

    /**
     * Initializes viewModel
     */
    @Override
    public void onCreated() {
        super.onCreated();
    }

    /**
     * Stores the params and uses their category name as title.
     *
     * @param params - params
     */
    @Override
    public void setParams(Object params) {
        super.setParams(params);

        // Other param types go only to the base class and leave title and params unchanged, so
        // earlier values stay visible.
        if (params instanceof NewsStickerViewModelParams) {
            NewsStickerViewModelParams newsStickerViewModelParams = (NewsStickerViewModelParams) params;

            this.params.set(newsStickerViewModelParams);
            // The title is copied once; a later setCategoryName on the params object does not
            // update it, and mutating the held params object does not notify observers of the
            // params field.
            this.title.set(newsStickerViewModelParams.getCategoryName());
        }
    }

    /**
     * Params for NewstickerViewModel
     */
    public static class NewsStickerViewModelParams {

        /**
         * Name of selected category
         */
        private String categoryName;

        /**
         * Selected filter of news
         */
        private String selectedFilter;

        /**
         * URL of the selected section/category
         */
        private String url;

        /**
         * Plain holder; no argument is checked, so any of the three may be null.
         */
        public NewsStickerViewModelParams(String categoryName, String selectedFilter, String url) {
            this.categoryName = categoryName;
            this.selectedFilter = selectedFilter;
            this.url = url;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getSelectedFilter() {
            return selectedFilter;
        }

        public void setSelectedFilter(String selectedFilter) {
            this.selectedFilter = selectedFilter;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
