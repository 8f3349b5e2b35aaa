/*
 * Enables class-keyed injection of SplashScreenActivity: the activity class maps to a subcomponent
 * factory, and the subcomponent it creates supplies view models from ViewModelModule.
 */
package com.draberix.stol_mobile.di;

import com.draberix.stol_mobile.view.activities.SplashScreenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_ContributeSplashScreenActivityInjector.SplashScreenActivitySubcomponent.class)
public abstract class BuildersModule_ContributeSplashScreenActivityInjector {
    private BuildersModule_ContributeSplashScreenActivityInjector() {}

    /**
     * The declared return type Factory<?> is what lets this factory share one map with the
     * factories registered under other activity and fragment classes.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashScreenActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
                                                                   SplashScreenActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {
            ViewModelModule.class
    })
    public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {}
    }
}
