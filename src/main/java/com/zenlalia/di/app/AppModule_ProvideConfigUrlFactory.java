/*
 * Supplies the configuration URL string by reading it from the AppModule's provideConfigUrl method
 * each time get is called.
 */
package com.zenlalia.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConfigUrlFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideConfigUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideConfigUrl(module);
  }

  public static AppModule_ProvideConfigUrlFactory create(AppModule module) {
    return new AppModule_ProvideConfigUrlFactory(module);
  }

  public static String provideConfigUrl(AppModule instance) {
    // A null string from the module throws here, so consumers on this path never receive a missing
    // URL.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigUrl());
  }
}
