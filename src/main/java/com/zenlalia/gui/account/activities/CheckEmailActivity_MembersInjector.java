/*
 * Fills CheckEmailActivity's mPushToken field from a Provider. On every call, injectMembers asks
 * the provider for an instance and passes it to injectMPushToken, which assigns the field
 * directly. The static create method builds the injector around the given provider.
 */
package com.zenlalia.gui.account.activities;

import com.zenlalia.classes.gcm.HandlePushTokenGeneration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckEmailActivity_MembersInjector implements MembersInjector<CheckEmailActivity> {
  private final Provider<HandlePushTokenGeneration> mPushTokenProvider;

  public CheckEmailActivity_MembersInjector(Provider<HandlePushTokenGeneration> mPushTokenProvider) {
    this.mPushTokenProvider = mPushTokenProvider;
  }

  public static MembersInjector<CheckEmailActivity> create(
      Provider<HandlePushTokenGeneration> mPushTokenProvider) {
    return new CheckEmailActivity_MembersInjector(mPushTokenProvider);
  }

  @Override
  public void injectMembers(CheckEmailActivity instance) {
    injectMPushToken(instance, mPushTokenProvider.get());
  }

  public static void injectMPushToken(
      CheckEmailActivity instance, HandlePushTokenGeneration mPushToken) {
    instance.mPushToken = mPushToken;
  }
}
