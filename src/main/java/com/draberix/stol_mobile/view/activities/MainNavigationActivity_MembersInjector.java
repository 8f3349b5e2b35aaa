/*
 * Fills MainNavigationActivity's viewModel and fragmentInjector fields from two Dagger providers.
 * create builds the injector, and injectMembers takes one instance from each provider, the view
 * model first, then assigns each through a static helper that can also be called directly. The
 * helpers write the fields directly, so those fields cannot be private.
 */
package com.draberix.stol_mobile.view.activities;

import com.draberix.stol_mobile.viewmodel.MainNavigationViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainNavigationActivity_MembersInjector implements MembersInjector<MainNavigationActivity> {
  private final Provider<MainNavigationViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public MainNavigationActivity_MembersInjector(
          Provider<MainNavigationViewModel> viewModelProvider,
          Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<MainNavigationActivity> create(
          Provider<MainNavigationViewModel> viewModelProvider,
          Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new MainNavigationActivity_MembersInjector(viewModelProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MainNavigationActivity instance) {
    // Each call to get() returns whatever the provider's binding gives, a new instance or a shared
    // one, depending on how that binding is scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModel(MainNavigationActivity instance,
                                     MainNavigationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFragmentInjector(MainNavigationActivity instance,
                                            DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
