package com.zenlalia.di;

import com.zenlalia.classes.ads.GlobalAdManager;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind GlobalAdManager to its subcomponent. By
 * doing this, we allow Dagger to create the Subcomponent within our Component.
 */
@Module(subcomponents = ServiceModule_ProvideGlobalAdManager.GlobalAdManagerSubcomponent.class)
public abstract class ServiceModule_ProvideGlobalAdManager {

    /**
     * Kept private because only the abstract binding is used and no instance is needed.
     */
    private ServiceModule_ProvideGlobalAdManager() {}

    /**
     * Keys the factory by GlobalAdManager, letting it be injected through the same map as the
     * activities and fragments.
     */
    @Binds
    @IntoMap
    @ClassKey(GlobalAdManager.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlobalAdManagerSubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<GlobalAdManager>.
     */
    @Subcomponent
    public interface GlobalAdManagerSubcomponent extends AndroidInjector<GlobalAdManager> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<GlobalAdManager> {}

    }

}
