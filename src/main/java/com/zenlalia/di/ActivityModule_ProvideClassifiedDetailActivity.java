package com.zenlalia.di;

import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity;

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
@Module(subcomponents = ActivityModule_ProvideClassifiedDetailActivity.ClassifiedDetailActivitySubcomponent.class)
public abstract class ActivityModule_ProvideClassifiedDetailActivity {

    /**
     * Kept private because Dagger only reads the abstract binding and never constructs this
     * module.
     */
    private ActivityModule_ProvideClassifiedDetailActivity() {}

    /**
     * Registers the factory under ClassifiedDetailActivity. Without this entry, injecting that
     * activity finds no factory and fails.
     */
    @Binds
    @IntoMap
    @ClassKey(ClassifiedDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClassifiedDetailActivitySubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<ClassifiedDetailActivity>.
     */
    @Subcomponent
    @PerActivity
    public interface ClassifiedDetailActivitySubcomponent extends AndroidInjector<ClassifiedDetailActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ClassifiedDetailActivity> {}

    }

}
