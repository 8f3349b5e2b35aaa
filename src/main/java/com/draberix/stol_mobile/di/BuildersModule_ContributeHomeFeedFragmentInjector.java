/*
 * Registers HomeFeedFragment for class-keyed injection, pairing the fragment class with the
 * factory of a subcomponent whose only module is ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.HomeFeedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeHomeFeedFragmentInjector.HomeFeedFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeHomeFeedFragmentInjector {
    /**
     * The private constructor keeps this holder of one abstract binding from being instantiated;
     * Dagger reads its annotations instead.
     */
    private BuildersModule_ContributeHomeFeedFragmentInjector() {}

    /**
     * The map value is typed AndroidInjector.Factory<?> so that entries for different classes can
     * share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   HomeFeedFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface HomeFeedFragmentSubcomponent extends AndroidInjector<HomeFeedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFeedFragment> {}
    }
}
