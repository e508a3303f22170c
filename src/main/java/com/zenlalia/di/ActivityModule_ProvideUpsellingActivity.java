package com.zenlalia.di;

import com.zenlalia.gui.billing.ui.UpsellingActivity;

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
@Module(subcomponents = ActivityModule_ProvideUpsellingActivity.UpsellingActivitySubcomponent.class)
public abstract class ActivityModule_ProvideUpsellingActivity {

    /**
     * Kept private because an abstract-only module needs no instance.
     */
    private ActivityModule_ProvideUpsellingActivity() {}

    /**
     * Maps UpsellingActivity to its subcomponent factory. Removing this makes injection of
     * UpsellingActivity fail at runtime, not at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(UpsellingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpsellingActivitySubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<UpsellingActivity>.
     */
    @Subcomponent
    @PerActivity
    public interface UpsellingActivitySubcomponent extends AndroidInjector<UpsellingActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<UpsellingActivity> {}

    }

}
