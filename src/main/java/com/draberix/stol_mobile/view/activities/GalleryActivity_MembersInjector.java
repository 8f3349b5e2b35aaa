/*
 * Fills GalleryActivity's viewModel and fragmentInjector fields from two Providers. injectMembers
 * takes one value from each provider per call, the view model first. The static helpers assign the
 * fields directly, which works because those fields are package-private and this class lives in
 * the same package.
 */
package com.draberix.stol_mobile.view.activities;

import com.draberix.stol_mobile.viewmodel.GalleryViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
	private final Provider<GalleryViewModel> viewModelProvider;

	private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

	public GalleryActivity_MembersInjector(
			Provider<GalleryViewModel> viewModelProvider,
			Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
		this.viewModelProvider = viewModelProvider;
		this.fragmentInjectorProvider = fragmentInjectorProvider;
	}

	/**
	 * Factory equivalent to the constructor, keeping both providers for later injectMembers calls.
	 */
	public static MembersInjector<GalleryActivity> create(
			Provider<GalleryViewModel> viewModelProvider,
			Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
		return new GalleryActivity_MembersInjector(viewModelProvider, fragmentInjectorProvider);
	}

	@Override
	public void injectMembers(GalleryActivity instance) {
		// get() is called on every injection, so whether activities share one view model depends
		// on the provider's scope.
		injectViewModel(instance, viewModelProvider.get());
		injectFragmentInjector(instance, fragmentInjectorProvider.get());
	}

	/**
	 * Assigns the field without any null check; the value is stored exactly as given.
	 */
	public static void injectViewModel(GalleryActivity instance, GalleryViewModel viewModel) {
		instance.viewModel = viewModel;
	}

	public static void injectFragmentInjector(
			GalleryActivity instance,
			DispatchingAndroidInjector<Object> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}
}
