/*
 * Dagger factory that makes a new GmmDataSourceFactory from an ApiMethods and an AppSchedulers.
 * get() resolves both providers and delegates to the static newInstance, which calls the
 * constructor. The static create only wraps the providers.
 */
package com.zenlalia.classes.paging;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.schedulers.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GmmDataSourceFactory_Factory implements Factory<GmmDataSourceFactory> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public GmmDataSourceFactory_Factory(
      Provider<ApiMethods> apiMethodsProvider, Provider<AppSchedulers> schedulersProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GmmDataSourceFactory get() {
    // Nothing is kept between calls, so every get() builds a separate factory.
    return newInstance(apiMethodsProvider.get(), schedulersProvider.get());
  }

  public static GmmDataSourceFactory_Factory create(
      Provider<ApiMethods> apiMethodsProvider, Provider<AppSchedulers> schedulersProvider) {
    return new GmmDataSourceFactory_Factory(apiMethodsProvider, schedulersProvider);
  }

  public static GmmDataSourceFactory newInstance(
      ApiMethods apiMethods, AppSchedulers schedulers) {
    return new GmmDataSourceFactory(apiMethods, schedulers);
  }
}
