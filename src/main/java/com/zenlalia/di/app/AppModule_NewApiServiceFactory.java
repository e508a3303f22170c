/*
 * Supplies the ApiService by calling the AppModule's newApiService method, which needs no other
 * dependency, so the factory only holds the module.
 */
package com.zenlalia.di.app;

import at.norvatix.networking.services.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_NewApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public AppModule_NewApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return newApiService(module);
  }

  public static AppModule_NewApiServiceFactory create(AppModule module) {
    return new AppModule_NewApiServiceFactory(module);
  }

  public static ApiService newApiService(AppModule instance) {
    // A null service from the module throws here, on every call, since nothing is cached.
    return Preconditions.checkNotNullFromProvides(instance.newApiService());
  }
}
