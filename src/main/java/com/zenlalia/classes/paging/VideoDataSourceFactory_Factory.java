/*
 * Dagger factory that builds a VideoDataSourceFactory from an ApiMethods and an AppSchedulers.
 * Each get() resolves both providers and delegates to the static newInstance. The static create
 * only wraps the providers into a factory.
 */
package com.zenlalia.classes.paging;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.schedulers.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDataSourceFactory_Factory implements Factory<VideoDataSourceFactory> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public VideoDataSourceFactory_Factory(
      Provider<ApiMethods> apiMethodsProvider, Provider<AppSchedulers> schedulersProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public VideoDataSourceFactory get() {
    // Each call builds a new object, so callers that need one shared instance must keep the result
    // themselves.
    return newInstance(apiMethodsProvider.get(), schedulersProvider.get());
  }

  public static VideoDataSourceFactory_Factory create(
      Provider<ApiMethods> apiMethodsProvider, Provider<AppSchedulers> schedulersProvider) {
    return new VideoDataSourceFactory_Factory(apiMethodsProvider, schedulersProvider);
  }

  public static VideoDataSourceFactory newInstance(
      ApiMethods apiMethods, AppSchedulers schedulers) {
    return new VideoDataSourceFactory(apiMethods, schedulers);
  }
}
