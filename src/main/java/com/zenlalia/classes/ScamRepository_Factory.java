package com.zenlalia.classes;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.preferences.ChatScamInfoPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new ScamRepository from the current provider values, and
 * nothing is cached here.
 */
public final class ScamRepository_Factory implements Factory<ScamRepository> {
  private final Provider<ApiMethods> apiMethodsProvider;

  private final Provider<ChatScamInfoPreferences> chatScamInfoPreferencesProvider;

  public ScamRepository_Factory(Provider<ApiMethods> apiMethodsProvider,
      Provider<ChatScamInfoPreferences> chatScamInfoPreferencesProvider) {
    this.apiMethodsProvider = apiMethodsProvider;
    this.chatScamInfoPreferencesProvider = chatScamInfoPreferencesProvider;
  }

  @Override
  public ScamRepository get() {
    return newInstance(apiMethodsProvider.get(), chatScamInfoPreferencesProvider.get());
  }

  public static ScamRepository_Factory create(Provider<ApiMethods> apiMethodsProvider,
      Provider<ChatScamInfoPreferences> chatScamInfoPreferencesProvider) {
    return new ScamRepository_Factory(apiMethodsProvider, chatScamInfoPreferencesProvider);
  }

  /**
   * Builds the repository directly from given dependencies, skipping the providers.
   */
  public static ScamRepository newInstance(ApiMethods apiMethods,
      ChatScamInfoPreferences chatScamInfoPreferences) {
    return new ScamRepository(apiMethods, chatScamInfoPreferences);
  }
}
