package com.zenlalia.classes.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() resolves both providers again and constructs a new GlobalAdManager,
 * so nothing is shared between calls.
 */
public final class GlobalAdManager_Factory implements Factory<GlobalAdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomTargetHandler> customTargetHandlerProvider;

  public GlobalAdManager_Factory(Provider<Context> contextProvider,
      Provider<CustomTargetHandler> customTargetHandlerProvider) {
    this.contextProvider = contextProvider;
    this.customTargetHandlerProvider = customTargetHandlerProvider;
  }

  @Override
  public GlobalAdManager get() {
    return newInstance(contextProvider.get(), customTargetHandlerProvider.get());
  }

  public static GlobalAdManager_Factory create(Provider<Context> contextProvider,
      Provider<CustomTargetHandler> customTargetHandlerProvider) {
    return new GlobalAdManager_Factory(contextProvider, customTargetHandlerProvider);
  }

  /**
   * Builds the manager directly from given arguments, skipping the providers.
   */
  public static GlobalAdManager newInstance(Context context,
      CustomTargetHandler customTargetHandler) {
    return new GlobalAdManager(context, customTargetHandler);
  }
}
