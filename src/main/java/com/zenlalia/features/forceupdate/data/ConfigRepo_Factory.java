/*
 * Dagger factory that builds a ConfigRepo from three provided dependencies: shared preferences, a
 * config URL string and an ApiService. create stores the providers, and each get pulls one value
 * from each provider and passes them to newInstance. newInstance calls the constructor directly,
 * so every get yields a new repository object.
 */
package com.zenlalia.features.forceupdate.data;

import android.content.SharedPreferences;

import at.norvatix.networking.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigRepo_Factory implements Factory<ConfigRepo> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<String> configUrlProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ConfigRepo_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<String> configUrlProvider, Provider<ApiService> apiServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.configUrlProvider = configUrlProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfigRepo get() {
    // The providers are queried in the constructor's argument order, and each is asked again on
    // every call rather than once at creation.
    return newInstance(preferencesProvider.get(), configUrlProvider.get(), apiServiceProvider.get());
  }

  public static ConfigRepo_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<String> configUrlProvider, Provider<ApiService> apiServiceProvider) {
    return new ConfigRepo_Factory(preferencesProvider, configUrlProvider, apiServiceProvider);
  }

  // Bypasses the providers so that callers who already hold the three dependencies can build a
  // ConfigRepo directly; arguments are passed through unchanged.
  public static ConfigRepo newInstance(SharedPreferences preferences, String configUrl,
      ApiService apiService) {
    return new ConfigRepo(preferences, configUrl, apiService);
  }
}
