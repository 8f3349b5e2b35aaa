/*
 * Implements Dagger's MembersInjector for HomeFeedFragment: it holds a HomeFeedViewModel provider,
 * and on injectMembers it takes one instance from the provider and writes it into the fragment's
 * viewModel field.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.HomeFeedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFeedFragment_MembersInjector implements MembersInjector<HomeFeedFragment> {
  private final Provider<HomeFeedViewModel> viewModelProvider;

  public HomeFeedFragment_MembersInjector(Provider<HomeFeedViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HomeFeedFragment> create(
      Provider<HomeFeedViewModel> viewModelProvider) {
    return new HomeFeedFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HomeFeedFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HomeFeedFragment instance, HomeFeedViewModel viewModel) {
    // A plain field write in the same package, which is why HomeFeedFragment.viewModel is not
    // private.
    instance.viewModel = viewModel;
  }
}
