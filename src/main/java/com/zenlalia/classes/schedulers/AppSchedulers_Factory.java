/*
 * Supplies AppSchedulers for dependency injection through one shared, stateless factory object.
 */
package com.zenlalia.classes.schedulers;

import dagger.internal.Factory;

public final class AppSchedulers_Factory implements Factory<AppSchedulers> {
  @Override
  public AppSchedulers get() {
    return newInstance();
  }

  public static AppSchedulers_Factory create() {
    // The holder class delays creating the shared factory until create() is first called, and
    // every later call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static AppSchedulers newInstance() {
    return new AppSchedulers();
  }

  private static final class InstanceHolder {
    private static final AppSchedulers_Factory INSTANCE = new AppSchedulers_Factory();
  }
}
