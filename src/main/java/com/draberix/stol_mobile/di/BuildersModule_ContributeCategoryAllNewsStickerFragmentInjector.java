/*
 * Provides the injector behind BuildersModule's NewsSticker method for
 * CategoryAllNewstickerFragment. It declares a subcomponent carrying ViewModelModule and registers
 * that subcomponent's factory in the class-keyed injector map.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.category.CategoryAllNewstickerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector.CategoryAllNewstickerFragmentSubcomponent.class
)
public abstract class BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector {
  private BuildersModule_ContributeCategoryAllNewsStickerFragmentInjector() {}

  /**
   * The map key is the fragment class, not the method name, so the spelling difference between
   * NewsSticker and Newsticker has no effect on lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryAllNewstickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryAllNewstickerFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent takes its name from the fragment class, whereas the enclosing module takes
   * its name from the BuildersModule method.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface CategoryAllNewstickerFragmentSubcomponent extends AndroidInjector<CategoryAllNewstickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryAllNewstickerFragment> {}
  }
}
