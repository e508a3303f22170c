package com.zenlalia.di;

import com.zenlalia.gui.videos.fragments.EpoxyVideoListFragment;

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
@Module(subcomponents = FragmentModule_ProvideVideoListFragment.EpoxyVideoListFragmentSubcomponent.class)
public abstract class FragmentModule_ProvideVideoListFragment {

    /**
     * Kept private because the module is never instantiated and holds only an abstract binding.
     */
    private FragmentModule_ProvideVideoListFragment() {}

    /**
     * Registered under EpoxyVideoListFragment. The dispatching injector looks up the exact runtime
     * class, not supertypes.
     */
    @Binds
    @IntoMap
    @ClassKey(EpoxyVideoListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EpoxyVideoListFragmentSubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<EpoxyVideoListFragment>.
     */
    @Subcomponent
    @PerFragment
    public interface EpoxyVideoListFragmentSubcomponent extends AndroidInjector<EpoxyVideoListFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EpoxyVideoListFragment> {}

    }

}
