/*
 * Supplies ListViewTypePreferences instances for dependency injection, each built around the
 * SharedPreferences the provider returns when get() is called.
 */
package com.zenlalia.classes.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListViewTypePreferences_Factory implements Factory<ListViewTypePreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ListViewTypePreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ListViewTypePreferences get() {
    // The provider is consulted on every call, so each call produces a new ListViewTypePreferences
    // rather than reusing an earlier one.
    return newInstance(preferencesProvider.get());
  }

  public static ListViewTypePreferences_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ListViewTypePreferences_Factory(preferencesProvider);
  }

  public static ListViewTypePreferences newInstance(SharedPreferences preferences) {
    return new ListViewTypePreferences(preferences);
  }
}
