package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the viewModel field of a SingleCategoryFragment for Dagger. create wraps the provider, and
 * injectMembers takes one SingleCategoryViewModel from it per call and writes it directly to the
 * fragment's package-private field.
 */
public final class SingleCategoryFragment_MembersInjector implements MembersInjector<SingleCategoryFragment> {
  private final Provider<SingleCategoryViewModel> viewModelProvider;

  public SingleCategoryFragment_MembersInjector(Provider<SingleCategoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SingleCategoryFragment> create(
      Provider<SingleCategoryViewModel> viewModelProvider) {
    return new SingleCategoryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SingleCategoryFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SingleCategoryFragment instance,
      SingleCategoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
