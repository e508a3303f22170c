package com.zenlalia.di;

import com.zenlalia.gui.photocontest.list.EpoxyPhotoContestListFragment;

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
@Module(subcomponents = FragmentModule_ProvidePhotoContestListFragment.EpoxyPhotoContestListFragmentSubcomponent.class)
public abstract class FragmentModule_ProvidePhotoContestListFragment {

    /**
     * Kept private because Dagger never needs an instance of an abstract-only module.
     */
    private FragmentModule_ProvidePhotoContestListFragment() {}

    /**
     * Adds the factory under EpoxyPhotoContestListFragment. The match is on the exact class, so
     * subclasses need their own binding.
     */
    @Binds
    @IntoMap
    @ClassKey(EpoxyPhotoContestListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EpoxyPhotoContestListFragmentSubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<EpoxyPhotoContestListFragment>.
     */
    @Subcomponent
    @PerFragment
    public interface EpoxyPhotoContestListFragmentSubcomponent extends AndroidInjector<EpoxyPhotoContestListFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EpoxyPhotoContestListFragment> {}

    }

}
