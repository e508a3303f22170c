/*
 * Dagger factory that builds a new HandlePushTokenGeneration on each get() call by taking a
 * Context and an ApiMethods from its two providers and passing them to newInstance. The static
 * create wraps the providers into a factory, and newInstance can also be called directly with
 * dependencies already resolved.
 */
package com.zenlalia.classes.gcm;

import android.content.Context;

import com.zenlalia.backend.ApiMethods;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlePushTokenGeneration_Factory
    implements Factory<HandlePushTokenGeneration> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiMethods> apiServiceProvider;

  public HandlePushTokenGeneration_Factory(
      Provider<Context> contextProvider, Provider<ApiMethods> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HandlePushTokenGeneration get() {
    // Nothing is cached, so the providers are asked again on every call, context first, and each
    // call returns a separate object.
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  public static HandlePushTokenGeneration_Factory create(
      Provider<Context> contextProvider, Provider<ApiMethods> apiServiceProvider) {
    return new HandlePushTokenGeneration_Factory(contextProvider, apiServiceProvider);
  }

  public static HandlePushTokenGeneration newInstance(Context context, ApiMethods apiService) {
    return new HandlePushTokenGeneration(context, apiService);
  }
}
