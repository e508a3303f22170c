/*
 * Dagger factory for ClassifiedsListDataSource, which needs an ApiMethods, an AppSchedulers and a
 * ClassifiedsListRequest. get() pulls one of each from its providers and builds a new data source
 * through newInstance. Because of this, the request parameters are read when the data source is
 * built, not when the factory is created.
 */
package com.zenlalia.classes.paging;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.schedulers.AppSchedulers;
import com.zenlalia.entities.request.ClassifiedsListRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifiedsListDataSource_Factory implements Factory<ClassifiedsListDataSource> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * Resolved again on every get(), so a provider that returns a fresh request each time gives each
   * data source its own parameters.
   */
  private final Provider<ClassifiedsListRequest> requestParamsProvider;

  public ClassifiedsListDataSource_Factory(
      Provider<ApiMethods> apiMethodsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<ClassifiedsListRequest> requestParamsProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public ClassifiedsListDataSource get() {
    // The three providers are asked left to right, API first and request last, matching the
    // constructor's argument order.
    return newInstance(
        apiMethodsProvider.get(), schedulersProvider.get(), requestParamsProvider.get());
  }

  public static ClassifiedsListDataSource_Factory create(
      Provider<ApiMethods> apiMethodsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<ClassifiedsListRequest> requestParamsProvider) {
    return new ClassifiedsListDataSource_Factory(
        apiMethodsProvider, schedulersProvider, requestParamsProvider);
  }

  public static ClassifiedsListDataSource newInstance(
      ApiMethods apiMethods,
      AppSchedulers schedulers,
      ClassifiedsListRequest requestParams) {
    // Passes the request object through as given, with no copy or check, into the data source.
    return new ClassifiedsListDataSource(apiMethods, schedulers, requestParams);
  }
}
