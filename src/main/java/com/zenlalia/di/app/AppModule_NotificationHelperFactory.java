/*
 * Supplies a NotificationHelper by passing a Context, read from the provider at call time, to the
 * AppModule's notificationHelper method.
 */
package com.zenlalia.di.app;

import android.content.Context;

import com.zenlalia.classes.gcm.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_NotificationHelperFactory implements Factory<NotificationHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_NotificationHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    // The provider is read on each get rather than in the constructor, so the Context is looked up
    // only when a helper is actually asked for.
    return notificationHelper(module, contextProvider.get());
  }

  public static AppModule_NotificationHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_NotificationHelperFactory(module, contextProvider);
  }

  public static NotificationHelper notificationHelper(AppModule instance, Context context) {
    // Null from the module fails here.
    return Preconditions.checkNotNullFromProvides(instance.notificationHelper(context));
  }
}
