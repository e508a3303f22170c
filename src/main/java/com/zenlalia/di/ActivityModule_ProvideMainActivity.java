package com.zenlalia.di;

import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity class to its subcomponent. By
 * doing this, we allow Dagger to create the Subcomponent within our Component.
 */
@Module(subcomponents = ActivityModule_ProvideMainActivity.MainNavigationDrawerActivitySubcomponent.class)
public abstract class ActivityModule_ProvideMainActivity {

    /**
     * Kept private because the module holds only an abstract binding and is never instantiated.
     */
    private ActivityModule_ProvideMainActivity() {
    }

    /**
     * Keyed by MainNavigationDrawerActivity. The dispatching injector matches the exact class of
     * the instance, not its supertypes.
     */
    @Binds
    @IntoMap
    @ClassKey(MainNavigationDrawerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainNavigationDrawerActivitySubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<MainNavigationDrawerActivity>.
     */
    @Subcomponent
    @PerActivity
    public interface MainNavigationDrawerActivitySubcomponent extends AndroidInjector<MainNavigationDrawerActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MainNavigationDrawerActivity> {
        }

    }

}
