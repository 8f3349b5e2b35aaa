/*
 * Dagger factory that builds a FragmentNavigator from the Context its provider supplies; get
 * fetches a Context and constructs a new navigator on every call, create wraps a provider, and
 * newInstance builds directly from a given Context.
 */
package com.draberix.stol_mobile.services.fragmentnavigator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentNavigator_Factory implements Factory<FragmentNavigator> {
  private final Provider<Context> contextProvider;

  public FragmentNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FragmentNavigator get() {
    return newInstance(contextProvider.get());
  }

  public static FragmentNavigator_Factory create(Provider<Context> contextProvider) {
    return new FragmentNavigator_Factory(contextProvider);
  }

  public static FragmentNavigator newInstance(Context context) {
    return new FragmentNavigator(context);
  }
}
