/*
 * Gives CategoryAllFragment its AllViewModel for Dagger: injectMembers asks the provider for an
 * instance and passes it to injectViewModel, which writes the fragment's package-access field
 * directly.
 */
package com.draberix.stol_mobile.view.fragments.category;

import com.draberix.stol_mobile.viewmodel.category.AllViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryAllFragment_MembersInjector implements MembersInjector<CategoryAllFragment> {
    private final Provider<AllViewModel> viewModelProvider;

    public CategoryAllFragment_MembersInjector(Provider<AllViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CategoryAllFragment> create(Provider<AllViewModel> viewModelProvider) {
        return new CategoryAllFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(CategoryAllFragment instance) {
        // The provider is queried on every injectMembers call, not once when this injector is
        // built.
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public static void injectViewModel(CategoryAllFragment instance, AllViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
