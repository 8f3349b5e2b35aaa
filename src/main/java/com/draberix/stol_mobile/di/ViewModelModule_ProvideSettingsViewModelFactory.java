/*
 * Supplies a SettingsViewModel to Dagger by holding the module and two providers. Each get() pulls
 * a Context and an IContainer from them and hands both to the module's provideSettingsViewModel.
 * The static method of the same name makes that call for get() and for any caller that already
 * holds the arguments.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.SettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideSettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideSettingsViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are queried again on every call, so their own scoping decides whether the
    // same Context and container instances come back.
    return provideSettingsViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideSettingsViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideSettingsViewModelFactory(module, contextProvider, containerProvider);
  }

  public static SettingsViewModel provideSettingsViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // rather than passing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsViewModel(context, container));
  }
}
