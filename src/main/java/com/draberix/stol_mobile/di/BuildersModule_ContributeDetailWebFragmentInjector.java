/*
 * Lets DetailWebFragment be injected by class lookup: the fragment's class maps to the factory of
 * its own subcomponent, and that subcomponent draws view models from ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.DetailWebFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeDetailWebFragmentInjector.DetailWebFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeDetailWebFragmentInjector {
    private BuildersModule_ContributeDetailWebFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(DetailWebFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   DetailWebFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface DetailWebFragmentSubcomponent extends AndroidInjector<DetailWebFragment> {
        // Calling create(DetailWebFragment) on this factory builds a subcomponent with that
        // fragment bound, and its inject method then fills the fragment's injected members.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailWebFragment> {}
    }
}
