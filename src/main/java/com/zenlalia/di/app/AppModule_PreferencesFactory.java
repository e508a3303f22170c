/*
 * Supplies SharedPreferences by giving the Application from its provider to the AppModule's
 * preferences method.
 */
package com.zenlalia.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  /**
   * Only keeps the references; neither the module nor the provider is called until get.
   */
  public AppModule_PreferencesFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return preferences(module, appProvider.get());
  }

  public static AppModule_PreferencesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_PreferencesFactory(module, appProvider);
  }

  public static SharedPreferences preferences(AppModule instance, Application app) {
    // Each call asks the module again; a null result throws here instead of being handed to a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.preferences(app));
  }
}
