/*
 * Supplies the OkHttpClient by calling the AppModule's provideOkHttp method, which takes no other
 * dependency.
 */
package com.zenlalia.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Every get calls the module again, so this class itself does not share one client between
    // callers.
    return provideOkHttp(module);
  }

  public static AppModule_ProvideOkHttpFactory create(AppModule module) {
    return new AppModule_ProvideOkHttpFactory(module);
  }

  public static OkHttpClient provideOkHttp(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp());
  }
}
