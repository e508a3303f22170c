package com.zenlalia.classes.ads;

import dagger.internal.Factory;

public final class CustomTargetHandler_Factory implements Factory<CustomTargetHandler> {
  @Override
  public CustomTargetHandler get() {
    return newInstance();
  }

  /**
   * The factory holds no state, so create() always returns the single instance kept in
   * InstanceHolder.
   */
  public static CustomTargetHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomTargetHandler newInstance() {
    return new CustomTargetHandler();
  }

  private static final class InstanceHolder {
    private static final CustomTargetHandler_Factory INSTANCE = new CustomTargetHandler_Factory();
  }
}
