/*
 * Dagger factory that makes a new ClassifiedsDataSourceFactory on each get() by resolving an
 * ApiMethods and an AppSchedulers from its providers. The static create wraps the two providers.
 * The static newInstance takes resolved values and calls the constructor, and get() goes through
 * it, so both paths build the object the same way.
 */
package com.zenlalia.classes.paging;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.schedulers.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifiedsDataSourceFactory_Factory
    implements Factory<ClassifiedsDataSourceFactory> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public ClassifiedsDataSourceFactory_Factory(
      Provider<ApiMethods> apiMethodsProvider, Provider<AppSchedulers> schedulersProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ClassifiedsDataSourceFactory get() {
    // Each call gives a distinct object, built from whatever the providers return at that moment.
    return newInstance(apiMethodsProvider.get(), schedulersProvider.get());
  }

  public static ClassifiedsDataSourceFactory_Factory create(
      Provider<ApiMethods> apiMethodsProvider, Provider<AppSchedulers> schedulersProvider) {
    return new ClassifiedsDataSourceFactory_Factory(apiMethodsProvider, schedulersProvider);
  }

  public static ClassifiedsDataSourceFactory newInstance(
      ApiMethods apiMethods, AppSchedulers schedulers) {
    return new ClassifiedsDataSourceFactory(apiMethods, schedulers);
  }
}
