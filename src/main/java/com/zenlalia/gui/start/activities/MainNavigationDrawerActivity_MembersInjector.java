/*
 * Fills the injectable fields of a MainNavigationDrawerActivity through Dagger's MembersInjector
 * interface. It keeps one Provider per dependency, and injectMembers asks each provider for a
 * value at the moment of injection. The two fields that belong to the base activity are set
 * through BaseActivity_MembersInjector first, then the push-token handler and the consent manager
 * are written straight into the activity's own fields. The static inject methods let a single
 * field be set on its own.
 */
package com.zenlalia.gui.start.activities;

import com.zenlalia.classes.consent.ConsentManager;
import com.zenlalia.classes.gcm.HandlePushTokenGeneration;
import com.zenlalia.di.app.BaseActivity_MembersInjector;
import com.zenlalia.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainNavigationDrawerActivity_MembersInjector implements MembersInjector<MainNavigationDrawerActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HandlePushTokenGeneration> mPushTokenProvider;

  private final Provider<ConsentManager> mConsentManagerProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public MainNavigationDrawerActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HandlePushTokenGeneration> mPushTokenProvider,
      Provider<ConsentManager> mConsentManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPushTokenProvider = mPushTokenProvider;
    this.mConsentManagerProvider = mConsentManagerProvider;
  }

  public static MembersInjector<MainNavigationDrawerActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HandlePushTokenGeneration> mPushTokenProvider,
      Provider<ConsentManager> mConsentManagerProvider) {
    // Keeps no cache, so every call returns a new injector over the given providers.
    return new MainNavigationDrawerActivity_MembersInjector(
        viewModelFactoryProvider, androidInjectorProvider, mPushTokenProvider, mConsentManagerProvider);
  }

  @Override
  public void injectMembers(MainNavigationDrawerActivity instance) {
    // Base-class fields are written before the subclass's own fields, and each value comes from a
    // fresh get() on its provider.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMPushToken(instance, mPushTokenProvider.get());
    injectMConsentManager(instance, mConsentManagerProvider.get());
  }

  public static void injectMPushToken(MainNavigationDrawerActivity instance,
      HandlePushTokenGeneration mPushToken) {
    // A plain field write, so the field must be visible to this package; the value is stored
    // exactly as passed, null included.
    instance.mPushToken = mPushToken;
  }

  public static void injectMConsentManager(MainNavigationDrawerActivity instance,
      ConsentManager mConsentManager) {
    instance.mConsentManager = mConsentManager;
  }
}
