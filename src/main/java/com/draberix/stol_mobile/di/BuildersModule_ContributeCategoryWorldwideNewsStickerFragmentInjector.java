/*
 * Wires CategoryWorldwideNewstickerFragment into class-keyed injection: the binding below
 * publishes a subcomponent factory under the fragment's class, and that subcomponent injects the
 * fragment with objects built by ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideNewstickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector.CategoryWorldwideNewstickerFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector {
    /**
     * Never instantiated; the class exists only to carry the abstract binding.
     */
    private BuildersModule_ContributeCategoryWorldwideNewsStickerFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(CategoryWorldwideNewstickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   CategoryWorldwideNewstickerFragmentSubcomponent.Factory factory);

    /**
     * Only ViewModelModule is listed here, so the Context and IContainer its providers need must
     * come from an enclosing component.
     */
    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface CategoryWorldwideNewstickerFragmentSubcomponent extends AndroidInjector<CategoryWorldwideNewstickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryWorldwideNewstickerFragment> {}
    }
}
