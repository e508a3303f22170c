package com.zenlalia;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The application's injector for activities and fragments. It dispatches an instance to the
 * AndroidInjector.Factory bound for its exact class in the Dagger graph. Unlike AndroidInjection it
 * needs no HasAndroidInjector host, so fragments hosted by plain activities can be injected too.
 */
public final class DispatchingInjector<T> implements AndroidInjector<T> {

    /**
     * Keyed by class name; the class-keyed and string-keyed bindings share one map.
     */
    private final Map<String, Provider<AndroidInjector.Factory<?>>> mInjectorFactories;

    @Inject
    DispatchingInjector(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithClassKeys,
                        Map<String, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithStringKeys) {
        mInjectorFactories = new HashMap<>(injectorFactoriesWithStringKeys);
        for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : injectorFactoriesWithClassKeys.entrySet()) {
            mInjectorFactories.put(entry.getKey().getName(), entry.getValue());
        }
    }

    /**
     * @return false, and leaves the instance untouched, when the graph has no injector for its
     * class
     */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(T instance) {
        Provider<AndroidInjector.Factory<?>> factoryProvider = mInjectorFactories.get(instance.getClass().getName());
        if (factoryProvider == null) {
            return false;
        }

        AndroidInjector.Factory<T> factory = (AndroidInjector.Factory<T>) factoryProvider.get();
        factory.create(instance).inject(instance);
        return true;
    }

    /**
     * @throws IllegalArgumentException when the graph has no injector for the instance's class
     */
    @Override
    public void inject(T instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
    }
}
