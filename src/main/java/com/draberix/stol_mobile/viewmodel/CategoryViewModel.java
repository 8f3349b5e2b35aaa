package com.draberix.stol_mobile.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.services.IContainer;

/**
 * View model for CategoryFragment: the category's title and theme, and the banners of its three
 * tabs (All, Local, Worldwide), which the tab fragments push in.
 */
public class CategoryViewModel extends BaseViewModel {

    //region Observable Fields

    /**
     * Title of fragment
     */
    public ObservableField<String> title = new ObservableField<>();

    /**
     * True for the "standard" theme, false for "darkula"
     */
    public ObservableField<Boolean> standardThema = new ObservableField<>();

    /**
     * Params for view model with info about selected category etc
     */
    public ObservableField<CategoryViewModelParams> params = new ObservableField<>();

    /**
     * One top and one bottom banner slot for each tab. The tab fragments set them; this view model
     * never does.
     */
    public ObservableField<AdItemWrapper> topBanner0 = new ObservableField<>();
    public ObservableField<AdItemWrapper> topBanner1 = new ObservableField<>();
    public ObservableField<AdItemWrapper> topBanner2 = new ObservableField<>();

    public ObservableField<AdItemWrapper> bottomBanner0 = new ObservableField<>();
    public ObservableField<AdItemWrapper> bottomBanner1 = new ObservableField<>();
    public ObservableField<AdItemWrapper> bottomBanner2 = new ObservableField<>();

    //endregion

    public CategoryViewModel(Context context, IContainer container) {
        super(context, container);
    }

    /**
     * Stores the params and uses their category name as title and their theme.
     *
     * @param params - params
     */
    @Override
    public void setParams(Object params) {
        super.setParams(params);

        // Params of any other type are ignored, and the fields keep their values.
        if (params instanceof CategoryViewModelParams) {
            CategoryViewModelParams categoryViewModelParams = (CategoryViewModelParams) params;

            this.title.set(categoryViewModelParams.getCategoryName());
            // Any theme other than "standard", null included, gives false, the "darkula" look.
            this.standardThema.set("standard".equals(categoryViewModelParams.getThema()));
            // The params are set last, so their observers find title and theme already set.
            this.params.set(categoryViewModelParams);
        }
    }

    /**
     * Params for CategoryViewModel
     */
    public static class CategoryViewModelParams {

        /**
         * Name of selected category
         */
        private String categoryName;

        /**
         * Selected tab: "local", "global", or anything else for All
         */
        private String selectedFilter;

        /**
         * URL of the selected section/category
         */
        private String url;

        /**
         * Theme: "standard" or "darkula"
         */
        private String thema;

        /**
         * No value is checked; any of them may be null.
         */
        public CategoryViewModelParams(String categoryName, String selectedFilter, String url, String thema) {
            this.categoryName = categoryName;
            this.selectedFilter = selectedFilter;
            this.url = url;
            this.thema = thema;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getSelectedFilter() {
            return selectedFilter;
        }

        public String getUrl() {
            return url;
        }

        public String getThema() {
            return thema;
        }
    }
}
