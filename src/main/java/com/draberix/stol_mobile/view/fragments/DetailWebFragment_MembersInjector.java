/*
 * Dagger members injector for DetailWebFragment: injectMembers takes a DetailWebViewModel from the
 * provider on each call and writes it straight into the fragment's viewModel field.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.DetailWebViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailWebFragment_MembersInjector implements MembersInjector<DetailWebFragment> {
  private final Provider<DetailWebViewModel> viewModelProvider;

  public DetailWebFragment_MembersInjector(Provider<DetailWebViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DetailWebFragment> create(
      Provider<DetailWebViewModel> viewModelProvider) {
    return new DetailWebFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DetailWebFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel in DetailWebFragment must stay non-private and
   * visible within this package.
   */
  public static void injectViewModel(DetailWebFragment instance, DetailWebViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
