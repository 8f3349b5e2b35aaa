/*
 * Turns the module's provideWebViewModel into a Dagger Factory. get() resolves a Context and an
 * IContainer from the stored providers and passes them through the static helper, which calls the
 * module and refuses a null result.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.WebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWebViewModelFactory implements Factory<WebViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideWebViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public WebViewModel get() {
    // Every call fetches both dependencies from their providers anew before the module method
    // runs.
    return provideWebViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideWebViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideWebViewModelFactory(module, contextProvider, containerProvider);
  }

  public static WebViewModel provideWebViewModel(ViewModelModule instance, Context context,
      IContainer container) {
    // Throws NullPointerException if the module method yields null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewModel(context, container));
  }
}
