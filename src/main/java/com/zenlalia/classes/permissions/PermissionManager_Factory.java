/*
 * Builds PermissionManager objects for dependency injection, taking the BaseActivity from the
 * supplied provider at each get() call so every result is a new instance tied to whatever activity
 * the provider yields then.
 */
package com.zenlalia.classes.permissions;

import com.zenlalia.di.app.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private final Provider<BaseActivity> activityProvider;

  public PermissionManager_Factory(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    // Nothing is cached here; each call asks the provider again and constructs a fresh
    // PermissionManager.
    return newInstance(activityProvider.get());
  }

  public static PermissionManager_Factory create(Provider<BaseActivity> activityProvider) {
    return new PermissionManager_Factory(activityProvider);
  }

  public static PermissionManager newInstance(BaseActivity activity) {
    return new PermissionManager(activity);
  }
}
