package com.zenlalia.di;

import com.zenlalia.gui.gmm.fragments.EpoxyGmmListFragment;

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
@Module(subcomponents = FragmentModule_ProvideGmmListFragment.EpoxyGmmListFragmentSubcomponent.class)
public abstract class FragmentModule_ProvideGmmListFragment {

    /**
     * Kept private because the module has only an abstract binding and is never created.
     */
    private FragmentModule_ProvideGmmListFragment() {}

    /**
     * Keyed by EpoxyGmmListFragment. Without this map entry, injecting that fragment finds no
     * factory and throws.
     */
    @Binds
    @IntoMap
    @ClassKey(EpoxyGmmListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EpoxyGmmListFragmentSubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<EpoxyGmmListFragment>.
     */
    @Subcomponent
    @PerFragment
    public interface EpoxyGmmListFragmentSubcomponent extends AndroidInjector<EpoxyGmmListFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EpoxyGmmListFragment> {}

    }

}
