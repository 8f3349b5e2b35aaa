/*
 * Fills the fragment's package-visible viewModel field from a Provider. create wraps the provider;
 * injectMembers calls get once per injection and assigns the result through injectViewModel.
 * Whether repeated injections share one view model depends on how the provider is bound.
 */
package com.draberix.stol_mobile.view.fragments.category;

import com.draberix.stol_mobile.viewmodel.category.LocalViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryLocalFragment_MembersInjector implements MembersInjector<CategoryLocalFragment> {
    private final Provider<LocalViewModel> viewModelProvider;

    public CategoryLocalFragment_MembersInjector(Provider<LocalViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CategoryLocalFragment> create(Provider<LocalViewModel> viewModelProvider) {
        return new CategoryLocalFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(CategoryLocalFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Static and field-based, so it works on an existing fragment instance and needs this class in
     * the fragment's package.
     */
    public static void injectViewModel(CategoryLocalFragment instance, LocalViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
