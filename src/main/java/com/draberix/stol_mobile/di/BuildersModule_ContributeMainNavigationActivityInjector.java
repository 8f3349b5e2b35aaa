/*
 * Sets up injection for MainNavigationActivity: a factory keyed by the activity class creates a
 * subcomponent bound to one activity instance, and that subcomponent can provide any view model
 * from ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.activities.MainNavigationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeMainNavigationActivityInjector.MainNavigationActivitySubcomponent.class)
public abstract class BuildersModule_ContributeMainNavigationActivityInjector {
    private BuildersModule_ContributeMainNavigationActivityInjector() {}

    /**
     * A lookup by MainNavigationActivity.class finds this entry; removing it leaves that key
     * without a factory unless another module supplies one.
     */
    @Binds
    @IntoMap
    @ClassKey(MainNavigationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   MainNavigationActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface MainNavigationActivitySubcomponent extends AndroidInjector<MainNavigationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainNavigationActivity> {}
    }
}
