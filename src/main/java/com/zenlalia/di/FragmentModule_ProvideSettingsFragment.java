package com.zenlalia.di;

import com.zenlalia.gui.home.fragments.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Fragment class to its subcomponent. By
 * doing this, we allow Dagger to create the Subcomponent within our Component.
 */
@Module(subcomponents = FragmentModule_ProvideSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ProvideSettingsFragment {

    /**
     * Kept private because the abstract binding is all Dagger reads and no instance is ever made.
     */
    private FragmentModule_ProvideSettingsFragment() {}

    /**
     * Maps SettingsFragment to its factory. Removing it makes injecting SettingsFragment fail at
     * runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<SettingsFragment>.
     */
    @Subcomponent
    @PerFragment
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SettingsFragment> {}

    }

}
