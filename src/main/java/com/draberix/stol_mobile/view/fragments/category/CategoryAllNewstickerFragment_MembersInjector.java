/*
 * Gives CategoryAllNewstickerFragment its AllNewstickerViewModel for Dagger: create wraps a
 * provider, injectMembers fetches one instance from it on each call, and injectViewModel stores
 * that instance in the fragment's package-access field. The fragment's lateInit and setupBinding
 * both read that field, so injection has to happen before either of them runs.
 */
package com.draberix.stol_mobile.view.fragments.category;

import com.draberix.stol_mobile.viewmodel.category.AllNewstickerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryAllNewstickerFragment_MembersInjector implements MembersInjector<CategoryAllNewstickerFragment> {
    private final Provider<AllNewstickerViewModel> viewModelProvider;

    public CategoryAllNewstickerFragment_MembersInjector(Provider<AllNewstickerViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CategoryAllNewstickerFragment> create(Provider<AllNewstickerViewModel> viewModelProvider) {
        return new CategoryAllNewstickerFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(CategoryAllNewstickerFragment instance) {
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public static void injectViewModel(CategoryAllNewstickerFragment instance, AllNewstickerViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
