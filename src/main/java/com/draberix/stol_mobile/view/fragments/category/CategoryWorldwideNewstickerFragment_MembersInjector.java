/*
 * Supplies CategoryWorldwideNewstickerFragment with its WorldwideNewstickerViewModel:
 * injectMembers takes an instance from the held Provider and writes it into the fragment's
 * package-private field through the static injectViewModel.
 */
package com.draberix.stol_mobile.view.fragments.category;

import com.draberix.stol_mobile.viewmodel.category.WorldwideNewstickerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryWorldwideNewstickerFragment_MembersInjector implements MembersInjector<CategoryWorldwideNewstickerFragment> {
  private final Provider<WorldwideNewstickerViewModel> viewModelProvider;

  public CategoryWorldwideNewstickerFragment_MembersInjector(
      Provider<WorldwideNewstickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CategoryWorldwideNewstickerFragment> create(
      Provider<WorldwideNewstickerViewModel> viewModelProvider) {
    return new CategoryWorldwideNewstickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CategoryWorldwideNewstickerFragment instance) {
    // Must run before lateInit or setupBinding, since both read viewModel without a null check.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CategoryWorldwideNewstickerFragment instance,
      WorldwideNewstickerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
