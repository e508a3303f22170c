/*
 * Dagger Factory that builds VideoViewModel instances from three providers: a Context, the
 * ApiMethods backend interface and the VideoDataSourceFactory used for paging. get() draws one
 * value from each provider and passes them to newInstance. create() wraps the providers in a
 * factory, and newInstance() builds a view model from objects already in hand. The factory stores
 * only the providers and never keeps a built view model.
 */
package com.zenlalia.gui.videos;

import android.content.Context;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.paging.VideoDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<VideoDataSourceFactory> sourceFactoryProvider;

  public VideoViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiMethods> apiMethodsProvider,
      Provider<VideoDataSourceFactory> sourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.apiMethodsProvider = apiMethodsProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // The providers are read at each call in the order context, API, source factory, so a provider
    // that returns fresh objects gives every view model its own.
    return newInstance(contextProvider.get(), apiMethodsProvider.get(), sourceFactoryProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiMethods> apiMethodsProvider,
      Provider<VideoDataSourceFactory> sourceFactoryProvider) {
    return new VideoViewModel_Factory(contextProvider, apiMethodsProvider, sourceFactoryProvider);
  }

  /**
   * Builds a view model directly with the constructor's argument order, with no providers
   * involved.
   */
  public static VideoViewModel newInstance(Context context, ApiMethods apiMethods,
      VideoDataSourceFactory sourceFactory) {
    return new VideoViewModel(context, apiMethods, sourceFactory);
  }
}
