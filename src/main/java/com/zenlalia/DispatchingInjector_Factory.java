/*
 * Supplies DispatchingInjector instances to the Dagger graph. create wraps the two map providers,
 * get pulls the class-keyed and string-keyed maps from them, and newInstance passes both maps to
 * the injector's constructor, which merges them into one name-keyed map.
 */
package com.zenlalia;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger factory for DispatchingInjector. Both maps are taken from their providers on each get(),
 * so every call builds a new injector.
 */
public final class DispatchingInjector_Factory<T> implements Factory<DispatchingInjector<T>> {
  private final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesWithClassKeysProvider;

  private final Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesWithStringKeysProvider;

  public DispatchingInjector_Factory(
      Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesWithClassKeysProvider,
      Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesWithStringKeysProvider) {
    this.injectorFactoriesWithClassKeysProvider = injectorFactoriesWithClassKeysProvider;
    this.injectorFactoriesWithStringKeysProvider = injectorFactoriesWithStringKeysProvider;
  }

  @Override
  public DispatchingInjector<T> get() {
    // The class-keyed map goes first and the string-keyed map second, matching the constructor.
    // Class entries are put after the string map is copied, so a class whose name equals a string
    // key replaces that string entry.
    return newInstance(injectorFactoriesWithClassKeysProvider.get(), injectorFactoriesWithStringKeysProvider.get());
  }

  /**
   * Equivalent to calling the constructor; T is inferred at the call site.
   */
  public static <T> DispatchingInjector_Factory<T> create(
      Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesWithClassKeysProvider,
      Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesWithStringKeysProvider) {
    return new DispatchingInjector_Factory<T>(injectorFactoriesWithClassKeysProvider, injectorFactoriesWithStringKeysProvider);
  }

  /**
   * Builds the injector straight from the two maps, without providers.
   */
  public static <T> DispatchingInjector<T> newInstance(
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithClassKeys,
      Map<String, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithStringKeys) {
    return new DispatchingInjector<T>(injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys);
  }
}
