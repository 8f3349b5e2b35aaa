/*
 * Fills NewstickerFragment's injected viewModel field. An instance holds a Provider, and
 * injectMembers takes a view model from it and passes it to the static injectViewModel, which
 * writes the fragment's field directly.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewstickerFragment_MembersInjector implements MembersInjector<NewstickerFragment> {
  private final Provider<NewstickerViewModel> viewModelProvider;

  public NewstickerFragment_MembersInjector(Provider<NewstickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewstickerFragment> create(
      Provider<NewstickerViewModel> viewModelProvider) {
    return new NewstickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NewstickerFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NewstickerFragment instance, NewstickerViewModel viewModel) {
    // Direct assignment works because both classes share a package and the field is not private.
    instance.viewModel = viewModel;
  }
}
