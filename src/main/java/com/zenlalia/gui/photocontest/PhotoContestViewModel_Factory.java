/*
 * Builds PhotoContestViewModel instances for Dagger from providers of the API methods and the
 * photo contest data source factory. get asks both providers again on each call, create wraps the
 * two providers in a factory, and newInstance constructs the view model directly from ready
 * values.
 */
package com.zenlalia.gui.photocontest;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.paging.PhotoContestDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoContestViewModel_Factory implements Factory<PhotoContestViewModel> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<PhotoContestDataSourceFactory> sourceFactoryProvider;

  public PhotoContestViewModel_Factory(Provider<ApiMethods> apiMethodsProvider,
      Provider<PhotoContestDataSourceFactory> sourceFactoryProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
  }

  @Override
  public PhotoContestViewModel get() {
    // The arguments are read in this order and passed as the API methods first, then the source
    // factory, to match the constructor.
    return newInstance(apiMethodsProvider.get(), sourceFactoryProvider.get());
  }

  public static PhotoContestViewModel_Factory create(Provider<ApiMethods> apiMethodsProvider,
      Provider<PhotoContestDataSourceFactory> sourceFactoryProvider) {
    return new PhotoContestViewModel_Factory(apiMethodsProvider, sourceFactoryProvider);
  }

  public static PhotoContestViewModel newInstance(ApiMethods apiMethods,
      PhotoContestDataSourceFactory sourceFactory) {
    return new PhotoContestViewModel(apiMethods, sourceFactory);
  }
}
