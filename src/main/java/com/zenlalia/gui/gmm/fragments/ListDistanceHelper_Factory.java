/*
 * Supplies ListDistanceHelper instances to Dagger with no dependencies.
 */
package com.zenlalia.gui.gmm.fragments;

import dagger.internal.Factory;

public final class ListDistanceHelper_Factory implements Factory<ListDistanceHelper> {
  @Override
  public ListDistanceHelper get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, built lazily on first use of the holder class.
   */
  public static ListDistanceHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new helper on every call; nothing is cached.
   */
  public static ListDistanceHelper newInstance() {
    return new ListDistanceHelper();
  }

  private static final class InstanceHolder {
    private static final ListDistanceHelper_Factory INSTANCE = new ListDistanceHelper_Factory();
  }
}
