package com.zenlalia.di;

import com.zenlalia.gui.classifieds.list.EpoxyClassifiedsListFragment;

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
@Module(subcomponents = FragmentModule_ProvideClassifiedsListFragment.EpoxyClassifiedsListFragmentSubcomponent.class)
public abstract class FragmentModule_ProvideClassifiedsListFragment {

    /**
     * Kept private because Dagger uses only the abstract binding and never builds this module.
     */
    private FragmentModule_ProvideClassifiedsListFragment() {}

    /**
     * Registers the factory under EpoxyClassifiedsListFragment. The lookup is by exact runtime
     * class, so subclasses of this fragment are not covered.
     */
    @Binds
    @IntoMap
    @ClassKey(EpoxyClassifiedsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EpoxyClassifiedsListFragmentSubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<EpoxyClassifiedsListFragment>.
     */
    @Subcomponent
    @PerFragment
    public interface EpoxyClassifiedsListFragmentSubcomponent extends AndroidInjector<EpoxyClassifiedsListFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EpoxyClassifiedsListFragment> {}

    }

}
