/*
 * Dagger factory that produces a ForceUpdateCheckerCallback from a provided
 * ForceUpdateCheckerUseCase. create wraps the use case provider in a factory, and each get asks
 * that provider for a use case and hands it to newInstance. newInstance calls the constructor
 * directly, so every get builds a new callback object.
 */
package com.zenlalia.features.forceupdate;

import com.zenlalia.config.usecase.ForceUpdateCheckerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForceUpdateCheckerCallback_Factory implements Factory<ForceUpdateCheckerCallback> {
  private final Provider<ForceUpdateCheckerUseCase> forceUpdateCheckerUseCaseProvider;

  public ForceUpdateCheckerCallback_Factory(
      Provider<ForceUpdateCheckerUseCase> forceUpdateCheckerUseCaseProvider) {
    this.forceUpdateCheckerUseCaseProvider = forceUpdateCheckerUseCaseProvider;
  }

  @Override
  public ForceUpdateCheckerCallback get() {
    // The use case is fetched on each get and not when the factory is made, so the provider
    // decides whether instances are shared.
    return newInstance(forceUpdateCheckerUseCaseProvider.get());
  }

  public static ForceUpdateCheckerCallback_Factory create(
      Provider<ForceUpdateCheckerUseCase> forceUpdateCheckerUseCaseProvider) {
    return new ForceUpdateCheckerCallback_Factory(forceUpdateCheckerUseCaseProvider);
  }

  // Lets callers that already hold a use case build the callback without going through a provider.
  public static ForceUpdateCheckerCallback newInstance(
      ForceUpdateCheckerUseCase forceUpdateCheckerUseCase) {
    return new ForceUpdateCheckerCallback(forceUpdateCheckerUseCase);
  }
}
