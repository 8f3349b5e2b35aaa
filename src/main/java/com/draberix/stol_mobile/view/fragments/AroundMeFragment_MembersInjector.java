/*
 * Supplies AroundMeFragment with its view model. injectMembers asks the provider for an instance
 * on each call and assigns it straight to the fragment's package-private field, which is why this
 * class sits in the same package.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.category.SingleCategoryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AroundMeFragment_MembersInjector implements MembersInjector<AroundMeFragment> {
  private final Provider<SingleCategoryViewModel> viewModelProvider;

  public AroundMeFragment_MembersInjector(Provider<SingleCategoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AroundMeFragment> create(
      Provider<SingleCategoryViewModel> viewModelProvider) {
    return new AroundMeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AroundMeFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static so a caller that already holds a view model can assign it without going through a
   * Provider.
   */
  public static void injectViewModel(AroundMeFragment instance, SingleCategoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
