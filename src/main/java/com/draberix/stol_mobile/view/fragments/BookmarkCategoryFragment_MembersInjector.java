/*
 * Supplies BookmarkCategoryFragment with its view model. injectMembers asks the provider for an
 * instance on each call and writes it into the fragment's package-private viewModel field, which
 * this class can reach only because it shares the fragment's package.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.category.BookmarkCategoryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkCategoryFragment_MembersInjector implements MembersInjector<BookmarkCategoryFragment> {
  private final Provider<BookmarkCategoryViewModel> viewModelProvider;

  public BookmarkCategoryFragment_MembersInjector(
      Provider<BookmarkCategoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BookmarkCategoryFragment> create(
      Provider<BookmarkCategoryViewModel> viewModelProvider) {
    return new BookmarkCategoryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BookmarkCategoryFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static assignment path for callers that already hold a BookmarkCategoryViewModel and need no
   * Provider.
   */
  public static void injectViewModel(BookmarkCategoryFragment instance,
      BookmarkCategoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
