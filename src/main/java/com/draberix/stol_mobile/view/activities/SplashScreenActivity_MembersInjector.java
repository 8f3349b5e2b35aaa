/*
 * Dagger injector for SplashScreenActivity: it holds a provider and, on each injectMembers call,
 * takes a view model from it and writes it into the activity's package-visible field.
 */
package com.draberix.stol_mobile.view.activities;

import com.draberix.stol_mobile.viewmodel.SplashScreenViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected view model on a SplashScreenActivity from its provider.
 */
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<SplashScreenViewModel> viewModelProvider;

  public SplashScreenActivity_MembersInjector(Provider<SplashScreenViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Factory that builds the injector from a provider.
   */
  public static MembersInjector<SplashScreenActivity> create(Provider<SplashScreenViewModel> viewModelProvider) {
    return new SplashScreenActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Gets a view model from the provider on every call; whether it is a new instance depends on
    // the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance.
   */
  public static void injectViewModel(SplashScreenActivity instance, SplashScreenViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
