/*
 * Fills NotificationFragment's injected viewModel field. An instance keeps a Provider, and
 * injectMembers takes a view model from it and hands it to the static injectViewModel, which
 * assigns the fragment's field directly.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.NotificationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationViewModel> viewModelProvider;

  public NotificationFragment_MembersInjector(Provider<NotificationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationViewModel> viewModelProvider) {
    return new NotificationFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NotificationFragment instance, NotificationViewModel viewModel) {
    // Direct assignment works because both classes share a package and the field is not private.
    instance.viewModel = viewModel;
  }
}
