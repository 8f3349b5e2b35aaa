/*
 * Builds NotificationViewModel instances on demand. Set it up once through create() or the
 * constructor with the module and two providers, then call get() for each view model. The factory
 * keeps nothing it builds, so every get() reaches the module again.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.NotificationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideNotificationViewModelFactory implements Factory<NotificationViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideNotificationViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The context and container are taken from their providers at the moment of each call. Any
    // sharing across view models follows from those providers' bindings.
    return provideNotificationViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideNotificationViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideNotificationViewModelFactory(module, contextProvider, containerProvider);
  }

  public static NotificationViewModel provideNotificationViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so no factory instance is needed. If the module method returns null,
    // checkNotNullFromProvides throws a NullPointerException rather than letting null through.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationViewModel(context, container));
  }
}
