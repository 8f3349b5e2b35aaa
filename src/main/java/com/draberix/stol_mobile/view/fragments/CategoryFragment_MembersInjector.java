/*
 * Dagger injector for CategoryFragment: it keeps the view-model provider and, when injectMembers
 * is called, copies one view model from it into the fragment's package-visible field.
 */
package com.draberix.stol_mobile.view.fragments;

import com.draberix.stol_mobile.viewmodel.CategoryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model on an CategoryFragment from its provider.
 */
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryViewModel> viewModelProvider;

  public CategoryFragment_MembersInjector(Provider<CategoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Wraps the provider in a new injector.
   */
  public static MembersInjector<CategoryFragment> create(Provider<CategoryViewModel> viewModelProvider) {
    return new CategoryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // Asks the provider each time; whether the instance is shared depends on how the provider is
    // scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the field can be set with a view model obtained elsewhere, without an injector.
   */
  public static void injectViewModel(CategoryFragment instance, CategoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
