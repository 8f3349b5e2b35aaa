/*
 * Constructs view models for the injector subcomponents that include this module, building each
 * one from a Context and an IContainer taken from the enclosing graph. No provider carries a scope
 * annotation, so Dagger calls the matching method on every request and each injected field
 * receives a new object. Dagger selects a provider by its return type alone, and method names play
 * no part in wiring. Context and IContainer are unqualified, so exactly one unqualified binding of
 * each must be reachable wherever a provider here is used.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;
import com.draberix.stol_mobile.viewmodel.DetailWebViewModel;
import com.draberix.stol_mobile.viewmodel.ErrorViewModel;
import com.draberix.stol_mobile.viewmodel.GalleryViewModel;
import com.draberix.stol_mobile.viewmodel.HomeFeedViewModel;
import com.draberix.stol_mobile.viewmodel.MainNavigationViewModel;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.NotificationViewModel;
import com.draberix.stol_mobile.viewmodel.SearchViewModel;
import com.draberix.stol_mobile.viewmodel.SettingsViewModel;
import com.draberix.stol_mobile.viewmodel.SplashScreenViewModel;
import com.draberix.stol_mobile.viewmodel.WebViewModel;
import com.draberix.stol_mobile.viewmodel.category.AllNewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.AllViewModel;
import com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel;
import com.draberix.stol_mobile.viewmodel.category.LocalNewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.LocalViewModel;
import com.draberix.stol_mobile.viewmodel.category.OnTourViewModel;
import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;
import com.draberix.stol_mobile.viewmodel.category.WorldwideNewstickerViewModel;
import com.draberix.stol_mobile.viewmodel.category.WorldwideViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Module to provide all ViewModels in the app.
 */
@Module
public class ViewModelModule {
    /**
     * Any injection target in a subcomponent that includes this module can request this type; the
     * Context passed in is whichever unqualified Context the parent graph binds.
     */
    @Provides
    SplashScreenViewModel provideSplashScreenViewModel(Context context,
                                                       IContainer container) {
        return new SplashScreenViewModel(context, container);
    }

    @Provides
    MainNavigationViewModel provideMainNavigationViewModel(Context context,
                                                           IContainer container) {
        return new MainNavigationViewModel(context, container);
    }

    /**
     * A new view model type is added the same way: a method returning that type, which Dagger
     * calls with the graph's Context and IContainer.
     */
    @Provides
    GalleryViewModel provideGalleryViewModel(Context context,
                                                           IContainer container) {
        return new GalleryViewModel(context, container);
    }

    @Provides
    HomeFeedViewModel provideHomeFeedViewModel(Context context,
                                               IContainer container) {
        return new HomeFeedViewModel(context, container);
    }

    @Provides
    WebViewModel provideWebViewModel(Context context,
                                             IContainer container) {
        return new WebViewModel(context, container);
    }

    @Provides
    DetailWebViewModel provideDetailWebViewModel(Context context,
                                           IContainer container) {
        return new DetailWebViewModel(context, container);
    }

    /**
     * Declaring a second method with return type CategoryViewModel, in this or any other module of
     * the same graph, would make Dagger fail with a duplicate binding.
     */
    @Provides
    CategoryViewModel provideCategoryViewModel(Context context,
                                             IContainer container) {
        return new CategoryViewModel(context, container);
    }

    /**
     * Dagger binds this by its NewstickerViewModel return type, so the differing spelling in the
     * method name has no effect on injection.
     */
    @Provides
    NewstickerViewModel provideNewsStickerViewModel(Context context,
                                             IContainer container) {
        return new NewstickerViewModel(context, container);
    }

    @Provides
    AllViewModel provideAllViewModel(Context context,
                                               IContainer container) {
        return new AllViewModel(context, container);
    }

    /**
     * LocalViewModel and LocalNewstickerViewModel are distinct return types, so both can be bound
     * here without clashing.
     */
    @Provides
    LocalViewModel provideLocalViewModel(Context context,
                                     IContainer container) {
        return new LocalViewModel(context, container);
    }

    @Provides
    WorldwideViewModel provideWorldwideViewModel(Context context,
                                           IContainer container) {
        return new WorldwideViewModel(context, container);
    }

    /**
     * Matching by return type applies here as well: targets ask for AllNewstickerViewModel, not
     * for the method name.
     */
    @Provides
    AllNewstickerViewModel provideAllNewsStickerViewModel(Context context,
                                                 IContainer container) {
        return new AllNewstickerViewModel(context, container);
    }

    @Provides
    LocalNewstickerViewModel provideLocalNewsStickerViewModel(Context context,
                                                 IContainer container) {
        return new LocalNewstickerViewModel(context, container);
    }

    @Provides
    WorldwideNewstickerViewModel provideWorldwideNewsStickerViewModel(Context context,
                                                                IContainer container) {
        return new WorldwideNewstickerViewModel(context, container);
    }

    /**
     * If the parent graph lacks a Context or IContainer binding, Dagger reports a missing binding
     * at build time for any provider here that a target reaches.
     */
    @Provides
    ErrorViewModel provideErrorViewModel(Context context,
                                                      IContainer container) {
        return new ErrorViewModel(context, container);
    }

    @Provides
    SettingsViewModel provideSettingsViewModel(Context context,
                                         IContainer container) {
        return new SettingsViewModel(context, container);
    }

    @Provides
    SingleCategoryViewModel provideSingleCategoryViewModel(Context context,
                                               IContainer container) {
        return new SingleCategoryViewModel(context, container);
    }

    @Provides
    SearchViewModel provideSearchViewModel(Context context,
                                                         IContainer container) {
        return new SearchViewModel(context, container);
    }

    @Provides
    NotificationViewModel provideNotificationViewModel(Context context,
                                           IContainer container) {
        return new NotificationViewModel(context, container);
    }

    @Provides
    OnTourViewModel provideOnTourViewModel(Context context,
                                                       IContainer container) {
        return new OnTourViewModel(context, container);
    }

    /**
     * BookmarkCategoryViewModel is built the same way, so injecting it needs nothing beyond the
     * Context and IContainer already bound.
     */
    @Provides
    BookmarkCategoryViewModel provideBookmarkCategoryViewModel(Context context,
                                                                       IContainer container) {
        return new BookmarkCategoryViewModel(context, container);
    }
}
