/*
 * Registers Android injectors for the app's activities and fragments. Each abstract method marked
 * ContributesAndroidInjector makes Dagger create a subcomponent for the method's return type. It
 * also binds that subcomponent's factory into the class-keyed map that AndroidInjectionModule uses
 * to inject instances. Every entry installs ViewModelModule in its subcomponent, so each screen
 * gets its own set of view-model bindings. The methods are never called; only their return types
 * and annotations matter.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.activities.GalleryActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.activities.SplashScreenActivity;
import com.draberix.stol_mobile.view.fragments.AroundMeFragment;
import com.draberix.stol_mobile.view.fragments.BookmarkCategoryFragment;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.view.fragments.DetailWebFragment;
import com.draberix.stol_mobile.view.fragments.ErrorFragment;
import com.draberix.stol_mobile.view.fragments.HomeFeedFragment;
import com.draberix.stol_mobile.view.fragments.NewstickerFragment;
import com.draberix.stol_mobile.view.fragments.NotificationFragment;
import com.draberix.stol_mobile.view.fragments.OnTourFragment;
import com.draberix.stol_mobile.view.fragments.SearchFragment;
import com.draberix.stol_mobile.view.fragments.SettingsFragment;
import com.draberix.stol_mobile.view.fragments.SingleCategoryFragment;
import com.draberix.stol_mobile.view.fragments.WebFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideNewstickerFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class BuildersModule {

    /**
     * A screen class needs an entry here before AndroidInjection can inject it; without one,
     * injection fails at runtime because no factory is found for that class.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract AroundMeFragment contributeAroundMeFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract BookmarkCategoryFragment contributeBookmarkCategoryFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract CategoryAllFragment contributeCategoryAllFragmentInjector();

    /**
     * The method name spells NewsSticker while the fragment class spells Newsticker; the method
     * name shapes the nested module's class name and the fragment class shapes the subcomponent's
     * name.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract CategoryAllNewstickerFragment contributeCategoryAllNewsStickerFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract CategoryFragment contributeCategoryFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract CategoryLocalFragment contributeCategoryLocalFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract CategoryLocalNewstickerFragment contributeCategoryLocalNewsStickerFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract CategoryWorldwideFragment contributeCategoryWorldwideFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract CategoryWorldwideNewstickerFragment contributeCategoryWorldwideNewsStickerFragmentInjector();

    /**
     * Listed separately from the category-level newsticker fragments, since each concrete class
     * needs its own key in the injector map.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract NewstickerFragment contributeNewsStickerFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract DetailWebFragment contributeDetailWebFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract ErrorFragment contributeErrorFragmentInjector();

    /**
     * Activities are registered in the same way as fragments and also receive ViewModelModule in
     * their subcomponent.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract GalleryActivity contributeGalleryActivityInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract HomeFeedFragment contributeHomeFeedFragmentInjector();

    /**
     * A separate map entry from the fragments, which are keyed by their own concrete classes.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract MainNavigationActivity contributeMainNavigationActivityInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract NotificationFragment contributeNotificationFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract OnTourFragment contributeOnTourFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract SearchFragment contributeSearchFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract SettingsFragment contributeSettingsFragmentInjector();

    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract SingleCategoryFragment contributeSingleCategoryFragmentInjector();

    /**
     * Needs an entry here like any other screen if it injects itself before use.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract SplashScreenActivity contributeSplashScreenActivityInjector();

    /**
     * The lookup uses the instance's runtime class, so the return type must be the exact concrete
     * class; a subclass needs its own method of this form.
     */
    @ContributesAndroidInjector(modules = ViewModelModule.class)
    abstract WebFragment contributeWebFragmentInjector();
}
