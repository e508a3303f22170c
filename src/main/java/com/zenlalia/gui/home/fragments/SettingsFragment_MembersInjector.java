/*
 * Sets the ConsentManager field of a SettingsFragment from a provider held since construction.
 * injectMembers takes one value and passes it to a static setter that writes the package-visible
 * field directly.
 */
package com.zenlalia.gui.home.fragments;

import com.zenlalia.classes.consent.ConsentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ConsentManager> mConsentManagerProvider;

  public SettingsFragment_MembersInjector(Provider<ConsentManager> mConsentManagerProvider) {
    this.mConsentManagerProvider = mConsentManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ConsentManager> mConsentManagerProvider) {
    return new SettingsFragment_MembersInjector(mConsentManagerProvider);
  }

  /**
   * Asks the provider on every call, so whether fragments share a manager depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMConsentManager(instance, mConsentManagerProvider.get());
  }

  public static void injectMConsentManager(SettingsFragment instance,
      ConsentManager mConsentManager) {
    instance.mConsentManager = mConsentManager;
  }
}
