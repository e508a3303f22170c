/*
 * Dagger factory that puts together a ZenlaliaMessagingCallback from four providers: a Context, a
 * NotificationHelper, a DeepLinkManager and a HandlePushTokenGeneration. get() resolves all four
 * and passes them to the static newInstance. newInstance can also be called directly with resolved
 * dependencies. The static create wraps a set of providers into a factory.
 */
package com.zenlalia.classes.gcm;

import android.content.Context;

import com.zenlalia.classes.utils.DeepLinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that holds only providers and caches nothing, so every get() yields a new
 * ZenlaliaMessagingCallback.
 */
public final class ZenlaliaMessagingCallback_Factory implements Factory<ZenlaliaMessagingCallback> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * Typed to HandlePushTokenGeneration, so whatever this provider returns goes straight into the
   * new callback.
   */
  private final Provider<HandlePushTokenGeneration> pushTokenGenerationProvider;

  public ZenlaliaMessagingCallback_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<HandlePushTokenGeneration> pushTokenGenerationProvider) {
    this.contextProvider = contextProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.pushTokenGenerationProvider = pushTokenGenerationProvider;
  }

  @Override
  public ZenlaliaMessagingCallback get() {
    // All four providers are resolved on every call, in constructor order. If one of them throws,
    // newInstance never runs and no callback is built.
    return newInstance(
        contextProvider.get(),
        notificationHelperProvider.get(),
        deepLinkManagerProvider.get(),
        pushTokenGenerationProvider.get());
  }

  public static ZenlaliaMessagingCallback_Factory create(
      Provider<Context> contextProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<HandlePushTokenGeneration> pushTokenGenerationProvider) {
    return new ZenlaliaMessagingCallback_Factory(
        contextProvider, notificationHelperProvider, deepLinkManagerProvider, pushTokenGenerationProvider);
  }

  /**
   * Forwards its arguments unchanged to the ZenlaliaMessagingCallback constructor, so this
   * parameter order must stay in step with that constructor.
   */
  public static ZenlaliaMessagingCallback newInstance(
      Context context,
      NotificationHelper notificationHelper,
      DeepLinkManager deepLinkManager,
      HandlePushTokenGeneration pushTokenGeneration) {
    return new ZenlaliaMessagingCallback(context, notificationHelper, deepLinkManager, pushTokenGeneration);
  }
}
