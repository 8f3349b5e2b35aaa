/*
 * Fills OnTourFragment's injected viewModel field. An instance holds a Provider, and injectMembers
 * takes a view model from it and hands it to the static injectViewModel, which assigns the
 * fragment's field directly.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.category.OnTourViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnTourFragment_MembersInjector implements MembersInjector<OnTourFragment> {
  private final Provider<OnTourViewModel> viewModelProvider;

  public OnTourFragment_MembersInjector(Provider<OnTourViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnTourFragment> create(Provider<OnTourViewModel> viewModelProvider) {
    return new OnTourFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnTourFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnTourFragment instance, OnTourViewModel viewModel) {
    // Direct assignment works because both classes share a package and the field is not private.
    instance.viewModel = viewModel;
  }
}
