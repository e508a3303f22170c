/*
 * Supplies ChatScamInfoPreferences instances for dependency injection, each wrapped around the
 * SharedPreferences the provider returns at the moment get() runs.
 */
package com.zenlalia.classes.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatScamInfoPreferences_Factory implements Factory<ChatScamInfoPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ChatScamInfoPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChatScamInfoPreferences get() {
    // The provider is queried on every call, and each call returns a new ChatScamInfoPreferences
    // rather than a shared one.
    return newInstance(preferencesProvider.get());
  }

  public static ChatScamInfoPreferences_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ChatScamInfoPreferences_Factory(preferencesProvider);
  }

  public static ChatScamInfoPreferences newInstance(SharedPreferences preferences) {
    return new ChatScamInfoPreferences(preferences);
  }
}
