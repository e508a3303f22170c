package com.zenlalia.classes.ads;

import dagger.internal.Factory;

public final class EpoxyAdModelGenerator_Factory implements Factory<EpoxyAdModelGenerator> {
  @Override
  public EpoxyAdModelGenerator get() {
    return newInstance();
  }

  /**
   * The factory holds no state, so create() always returns the single instance kept in
   * InstanceHolder.
   */
  public static EpoxyAdModelGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpoxyAdModelGenerator newInstance() {
    return new EpoxyAdModelGenerator();
  }

  private static final class InstanceHolder {
    private static final EpoxyAdModelGenerator_Factory INSTANCE = new EpoxyAdModelGenerator_Factory();
  }
}
