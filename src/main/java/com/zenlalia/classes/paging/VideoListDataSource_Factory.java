/*
 * Dagger factory for VideoListDataSource, which is constructed from an ApiMethods, an
 * AppSchedulers and a VideoListRequest. get() resolves all three from their providers and passes
 * them to newInstance, so every call yields a new data source bound to the request obtained at
 * that moment.
 */
package com.zenlalia.classes.paging;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.schedulers.AppSchedulers;
import com.zenlalia.entities.request.VideoListRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListDataSource_Factory implements Factory<VideoListDataSource> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * Queried on each get() rather than once, so changing what this provider returns affects data
   * sources built afterwards, not ones already built.
   */
  private final Provider<VideoListRequest> requestParamsProvider;

  public VideoListDataSource_Factory(
      Provider<ApiMethods> apiMethodsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<VideoListRequest> requestParamsProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public VideoListDataSource get() {
    // The three providers are asked in constructor order, API first and request last.
    return newInstance(
        apiMethodsProvider.get(), schedulersProvider.get(), requestParamsProvider.get());
  }

  public static VideoListDataSource_Factory create(
      Provider<ApiMethods> apiMethodsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<VideoListRequest> requestParamsProvider) {
    return new VideoListDataSource_Factory(
        apiMethodsProvider, schedulersProvider, requestParamsProvider);
  }

  public static VideoListDataSource newInstance(
      ApiMethods apiMethods,
      AppSchedulers schedulers,
      VideoListRequest requestParams) {
    // Forwards the values unchanged and in the constructor's order: API, schedulers, request.
    return new VideoListDataSource(apiMethods, schedulers, requestParams);
  }
}
