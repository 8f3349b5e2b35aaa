/*
 * Makes NotificationFragment injectable by class: its class keys the factory of a subcomponent
 * that holds the fragment instance and ViewModelModule's providers.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.fragments.NotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeNotificationFragmentInjector.NotificationFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeNotificationFragmentInjector {
    private BuildersModule_ContributeNotificationFragmentInjector() {}

    /**
     * The parameter can be supplied because the subcomponent is declared in this module's
     * subcomponents attribute; dropping that attribute leaves the factory unbound.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   NotificationFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationFragment> {}
    }
}
