/*
 * Supplies a ConsentManager by passing a Context, fetched from the provider when get runs, to the
 * AppModule's provideConsentManager method.
 */
package com.zenlalia.di.app;

import android.content.Context;

import com.zenlalia.classes.consent.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConsentManagerFactory implements Factory<ConsentManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConsentManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentManager get() {
    // No instance is kept here: each get fetches the Context and asks the module again.
    return provideConsentManager(module, contextProvider.get());
  }

  public static AppModule_ProvideConsentManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConsentManagerFactory(module, contextProvider);
  }

  public static ConsentManager provideConsentManager(AppModule instance, Context context) {
    // Static form for callers already holding a Context; a null manager throws.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentManager(context));
  }
}
