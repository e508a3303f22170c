/*
 * Dagger factory that builds a new PhotoContestDataSourceFactory whenever get() is called, feeding
 * it an ApiMethods and an AppSchedulers taken from its providers. The static create wraps the
 * providers. The static newInstance calls the constructor directly, and get() also routes through
 * it.
 */
package com.zenlalia.classes.paging;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.schedulers.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoContestDataSourceFactory_Factory
    implements Factory<PhotoContestDataSourceFactory> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public PhotoContestDataSourceFactory_Factory(
      Provider<ApiMethods> apiMethodsProvider, Provider<AppSchedulers> schedulersProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PhotoContestDataSourceFactory get() {
    // No caching: each call resolves both providers again and returns a distinct object.
    return newInstance(apiMethodsProvider.get(), schedulersProvider.get());
  }

  public static PhotoContestDataSourceFactory_Factory create(
      Provider<ApiMethods> apiMethodsProvider, Provider<AppSchedulers> schedulersProvider) {
    return new PhotoContestDataSourceFactory_Factory(apiMethodsProvider, schedulersProvider);
  }

  public static PhotoContestDataSourceFactory newInstance(
      ApiMethods apiMethods, AppSchedulers schedulers) {
    return new PhotoContestDataSourceFactory(apiMethods, schedulers);
  }
}
