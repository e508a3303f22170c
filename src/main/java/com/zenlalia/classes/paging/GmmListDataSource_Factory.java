/*
 * Dagger factory for GmmListDataSource, whose constructor takes an ApiMethods, an AppSchedulers
 * and an OfferRequest. get() resolves all three from their providers at call time and hands them
 * to newInstance. As a result, each data source is bound to the offer request current when it is
 * built.
 */
package com.zenlalia.classes.paging;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.schedulers.AppSchedulers;
import com.zenlalia.entities.request.OfferRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GmmListDataSource_Factory implements Factory<GmmListDataSource> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * Read on each get(), so which OfferRequest a data source gets depends on the provider's state
   * at that moment.
   */
  private final Provider<OfferRequest> requestParamsProvider;

  public GmmListDataSource_Factory(
      Provider<ApiMethods> apiMethodsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<OfferRequest> requestParamsProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestParamsProvider = requestParamsProvider;
  }

  @Override
  public GmmListDataSource get() {
    return newInstance(
        apiMethodsProvider.get(), schedulersProvider.get(), requestParamsProvider.get());
  }

  public static GmmListDataSource_Factory create(
      Provider<ApiMethods> apiMethodsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<OfferRequest> requestParamsProvider) {
    return new GmmListDataSource_Factory(apiMethodsProvider, schedulersProvider, requestParamsProvider);
  }

  public static GmmListDataSource newInstance(
      ApiMethods apiMethods, AppSchedulers schedulers, OfferRequest requestParams) {
    // Argument order matches the constructor: API, schedulers, then the offer request.
    return new GmmListDataSource(apiMethods, schedulers, requestParams);
  }
}
