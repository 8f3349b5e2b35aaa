/*
 * Fills the fragment's package-private viewModel field: injectMembers asks the held Provider for a
 * WorldwideViewModel and stores it through the static injectViewModel, which can also be called
 * directly with a ready instance.
 */
package com.draberix.stol_mobile.view.fragments.category;

import com.draberix.stol_mobile.viewmodel.category.WorldwideViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryWorldwideFragment_MembersInjector implements MembersInjector<CategoryWorldwideFragment> {
  private final Provider<WorldwideViewModel> viewModelProvider;

  public CategoryWorldwideFragment_MembersInjector(Provider<WorldwideViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CategoryWorldwideFragment> create(
      Provider<WorldwideViewModel> viewModelProvider) {
    return new CategoryWorldwideFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CategoryWorldwideFragment instance) {
    // Each call fetches from the provider again; whether the instance is new or shared depends on
    // that provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CategoryWorldwideFragment instance, WorldwideViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
