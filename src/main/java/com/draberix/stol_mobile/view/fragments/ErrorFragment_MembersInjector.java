/*
 * Dagger members injector for ErrorFragment: injectMembers asks the provider for an ErrorViewModel
 * on each call and assigns it to the fragment's viewModel field.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.ErrorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  private final Provider<ErrorViewModel> viewModelProvider;

  public ErrorFragment_MembersInjector(Provider<ErrorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ErrorFragment> create(Provider<ErrorViewModel> viewModelProvider) {
    return new ErrorFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so ErrorFragment.viewModel must stay non-private and in this
   * package.
   */
  public static void injectViewModel(ErrorFragment instance, ErrorViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
