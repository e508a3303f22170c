/*
 * Dagger factory for ForceUpdateCheckerUseCase: create wraps the Context and ConfigRepo providers,
 * and each get() asks both providers again and passes the values to newInstance, so every call
 * builds a new use case.
 */
package com.zenlalia.config.usecase;

import android.content.Context;

import com.zenlalia.features.forceupdate.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateCheckerUseCase_Factory implements Factory<ForceUpdateCheckerUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigRepo> configRepoProvider;

  public ForceUpdateCheckerUseCase_Factory(Provider<Context> contextProvider,
      Provider<ConfigRepo> configRepoProvider) {
    this.contextProvider = contextProvider;
    this.configRepoProvider = configRepoProvider;
  }

  @Override
  public ForceUpdateCheckerUseCase get() {
    // Providers are resolved at call time, not at construction, so the factory can exist before
    // its dependencies are available.
    return newInstance(contextProvider.get(), configRepoProvider.get());
  }

  public static ForceUpdateCheckerUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ConfigRepo> configRepoProvider) {
    return new ForceUpdateCheckerUseCase_Factory(contextProvider, configRepoProvider);
  }

  public static ForceUpdateCheckerUseCase newInstance(Context context, ConfigRepo configRepo) {
    return new ForceUpdateCheckerUseCase(context, configRepo);
  }
}
