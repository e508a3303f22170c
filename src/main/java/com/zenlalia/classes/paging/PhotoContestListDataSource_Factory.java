/*
 * Dagger factory for PhotoContestListDataSource, which is built from an ApiMethods, an
 * AppSchedulers and a PhotoContestListRequest. get() asks each provider once per call and passes
 * the results to newInstance. The request is therefore fixed per data source at build time, and
 * building again picks up whatever the request provider then returns.
 */
package com.zenlalia.classes.paging;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.schedulers.AppSchedulers;
import com.zenlalia.entities.request.PhotoContestListRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoContestListDataSource_Factory
    implements Factory<PhotoContestListDataSource> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * Its value is fetched on every get(), never stored here, so the factory itself holds no request
   * state.
   */
  private final Provider<PhotoContestListRequest> requestParamsProvider;

  public PhotoContestListDataSource_Factory(
      Provider<ApiMethods> apiMethodsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<PhotoContestListRequest> requestParamsProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public PhotoContestListDataSource get() {
    // Providers are resolved left to right in constructor order. If one throws, no data source is
    // created.
    return newInstance(
        apiMethodsProvider.get(), schedulersProvider.get(), requestParamsProvider.get());
  }

  public static PhotoContestListDataSource_Factory create(
      Provider<ApiMethods> apiMethodsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<PhotoContestListRequest> requestParamsProvider) {
    return new PhotoContestListDataSource_Factory(
        apiMethodsProvider, schedulersProvider, requestParamsProvider);
  }

  public static PhotoContestListDataSource newInstance(
      ApiMethods apiMethods,
      AppSchedulers schedulers,
      PhotoContestListRequest requestParams) {
    // Hands the three values unchanged to the constructor, so the parameter order here must match
    // it.
    return new PhotoContestListDataSource(apiMethods, schedulers, requestParams);
  }
}
