/*
 * Backs the AroundMeFragment entry of BuildersModule by declaring a subcomponent that injects
 * AroundMeFragment with ViewModelModule bindings and registering its factory in the class-keyed
 * injector map.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.AroundMeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributeAroundMeFragmentInjector.AroundMeFragmentSubcomponent.class
)
public abstract class BuildersModule_ContributeAroundMeFragmentInjector {
  /**
   * Private constructor keeps this holder of Dagger declarations from being instantiated.
   */
  private BuildersModule_ContributeAroundMeFragmentInjector() {}

  /**
   * Binds the factory under the AroundMeFragment class key, which AndroidInjection looks up by the
   * fragment's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AroundMeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AroundMeFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ViewModelModule.class)
  public interface AroundMeFragmentSubcomponent extends AndroidInjector<AroundMeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AroundMeFragment> {}
  }
}
