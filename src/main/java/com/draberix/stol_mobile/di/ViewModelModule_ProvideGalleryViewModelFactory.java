/*
 * Builds GalleryViewModel instances on demand. Only the module and two providers are kept, set
 * through create() or the constructor. Each get() performs one module call and returns its result
 * without storing it.
 */
package com.draberix.stol_mobile.di;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.viewmodel.GalleryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalleryViewModel; each get() delegates to the module method with the current context
 * and container.
 */
public final class ViewModelModule_ProvideGalleryViewModelFactory implements Factory<GalleryViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IContainer> containerProvider;

  public ViewModelModule_ProvideGalleryViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public GalleryViewModel get() {
    // The context and container are requested from their providers on every call. Whether
    // successive view models share them depends on those providers' bindings.
    return provideGalleryViewModel(module, contextProvider.get(), containerProvider.get());
  }

  public static ViewModelModule_ProvideGalleryViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider, Provider<IContainer> containerProvider) {
    return new ViewModelModule_ProvideGalleryViewModelFactory(module, contextProvider, containerProvider);
  }

  public static GalleryViewModel provideGalleryViewModel(ViewModelModule instance,
      Context context, IContainer container) {
    // Static, so it is usable without a factory instance. A null returned by the module is turned
    // into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryViewModel(context, container));
  }
}
