/*
 * Supplies a DeepLinkManager by passing a Context, fetched from the provider at call time, to the
 * AppModule's deepLinkManager method.
 */
package com.zenlalia.di.app;

import android.content.Context;

import com.zenlalia.classes.utils.DeepLinkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_DeepLinkManagerFactory implements Factory<DeepLinkManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_DeepLinkManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeepLinkManager get() {
    // The Context is fetched anew on every get and the module method runs each time, so this
    // factory itself keeps no instance.
    return deepLinkManager(module, contextProvider.get());
  }

  public static AppModule_DeepLinkManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_DeepLinkManagerFactory(module, contextProvider);
  }

  public static DeepLinkManager deepLinkManager(AppModule instance, Context context) {
    // A null result from the module fails here at once rather than reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.deepLinkManager(context));
  }
}
