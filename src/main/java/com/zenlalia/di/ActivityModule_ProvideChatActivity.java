package com.zenlalia.di;

import com.zenlalia.gui.chat.SendbirdChatActivity;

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
@Module(subcomponents = ActivityModule_ProvideChatActivity.SendbirdChatActivitySubcomponent.class)
public abstract class ActivityModule_ProvideChatActivity {

    /**
     * Kept private because the module is never instantiated. Its single abstract binding needs no
     * module instance.
     */
    private ActivityModule_ProvideChatActivity() {}

    /**
     * Adds the chat subcomponent factory to the injector map, keyed by SendbirdChatActivity. The
     * lookup uses the exact runtime class, so a subclass needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SendbirdChatActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SendbirdChatActivitySubcomponent.Factory builder);

    /**
     * Our subcomponent, it has no modules of its own.
     * It is declared as AndroidInjector<SendbirdChatActivity>.
     */
    @Subcomponent
    @PerActivity
    public interface SendbirdChatActivitySubcomponent extends AndroidInjector<SendbirdChatActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SendbirdChatActivity> {}

    }

}
