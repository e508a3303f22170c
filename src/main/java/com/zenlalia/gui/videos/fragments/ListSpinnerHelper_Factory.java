/*
 * Builds ListSpinnerHelper, which needs no dependencies: get() makes a new helper on each call,
 * while create() returns one shared factory held in InstanceHolder.
 */
package com.zenlalia.gui.videos.fragments;

import dagger.internal.Factory;

public final class ListSpinnerHelper_Factory implements Factory<ListSpinnerHelper> {
  @Override
  public ListSpinnerHelper get() {
    return newInstance();
  }

  public static ListSpinnerHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListSpinnerHelper newInstance() {
    return new ListSpinnerHelper();
  }

  private static final class InstanceHolder {
    private static final ListSpinnerHelper_Factory INSTANCE = new ListSpinnerHelper_Factory();
  }
}
