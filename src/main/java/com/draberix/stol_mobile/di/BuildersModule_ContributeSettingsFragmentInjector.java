/*
 * Lets SettingsFragment be injected by class lookup: the class is the key, this module's
 * subcomponent factory is the value, and ViewModelModule is the subcomponent's source of view
 * models.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeSettingsFragmentInjector {
    private BuildersModule_ContributeSettingsFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   SettingsFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
    }
}
