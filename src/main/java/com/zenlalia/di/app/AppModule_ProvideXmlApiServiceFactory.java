/*
 * Supplies ApiMethods by taking an OkHttpClient from its provider and passing it to the
 * AppModule's provideXmlApiService method, so the client is obtained first on each call.
 */
package com.zenlalia.di.app;

import com.zenlalia.backend.ApiMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideXmlApiServiceFactory implements Factory<ApiMethods> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public AppModule_ProvideXmlApiServiceFactory(AppModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public ApiMethods get() {
    // The client is fetched only here, at get time, so constructing this factory does not build an
    // HTTP client.
    return provideXmlApiService(module, okHttpProvider.get());
  }

  public static AppModule_ProvideXmlApiServiceFactory create(AppModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new AppModule_ProvideXmlApiServiceFactory(module, okHttpProvider);
  }

  public static ApiMethods provideXmlApiService(AppModule instance, OkHttpClient httpClient) {
    // Null from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideXmlApiService(httpClient));
  }
}
