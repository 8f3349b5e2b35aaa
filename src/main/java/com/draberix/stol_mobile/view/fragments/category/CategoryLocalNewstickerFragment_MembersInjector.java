/*
 * Fills the fragment's package-visible viewModel field from a Provider of
 * LocalNewstickerViewModel. create wraps the provider, and injectMembers fetches one instance per
 * call and assigns it via injectViewModel. The fragment's lateInit and setupBinding read this
 * field, so injection has to happen before either runs.
 */
package com.draberix.stol_mobile.view.fragments.category;

import com.draberix.stol_mobile.viewmodel.category.LocalNewstickerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryLocalNewstickerFragment_MembersInjector implements MembersInjector<CategoryLocalNewstickerFragment> {
    private final Provider<LocalNewstickerViewModel> viewModelProvider;

    public CategoryLocalNewstickerFragment_MembersInjector(Provider<LocalNewstickerViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CategoryLocalNewstickerFragment> create(Provider<LocalNewstickerViewModel> viewModelProvider) {
        return new CategoryLocalNewstickerFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(CategoryLocalNewstickerFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Static, so an existing fragment can be given a view model directly; it relies on sharing the
     * fragment's package.
     */
    public static void injectViewModel(CategoryLocalNewstickerFragment instance, LocalNewstickerViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
