/*
 * Provides class-keyed injection for OnTourFragment by mapping its class to a subcomponent
 * factory; the subcomponent gives the fragment view models built by ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.OnTourFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeOnTourFragmentInjector.OnTourFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeOnTourFragmentInjector {
    private BuildersModule_ContributeOnTourFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(OnTourFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   OnTourFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface OnTourFragmentSubcomponent extends AndroidInjector<OnTourFragment> {
        // The factory's create call takes the OnTourFragment being injected, and each call builds
        // a fresh subcomponent for the fragment it is given.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnTourFragment> {}
    }
}
