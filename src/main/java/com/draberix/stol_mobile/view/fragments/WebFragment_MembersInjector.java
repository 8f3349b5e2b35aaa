/*
 * Injects WebFragment's viewModel field using the value from the provider's get on each
 * injectMembers call; the constructor and create only store the provider.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.WebViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<WebViewModel> viewModelProvider;

  public WebFragment_MembersInjector(Provider<WebViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WebFragment> create(
      Provider<WebViewModel> viewModelProvider) {
    return new WebFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, with no null check on either argument.
   */
  public static void injectViewModel(WebFragment instance, WebViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
