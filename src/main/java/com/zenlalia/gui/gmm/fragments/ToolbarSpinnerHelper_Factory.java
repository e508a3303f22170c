/*
 * Supplies ToolbarSpinnerHelper instances to Dagger; the helper takes no constructor arguments.
 */
package com.zenlalia.gui.gmm.fragments;

import dagger.internal.Factory;

public final class ToolbarSpinnerHelper_Factory implements Factory<ToolbarSpinnerHelper> {
  @Override
  public ToolbarSpinnerHelper get() {
    return newInstance();
  }

  /**
   * All callers share one factory, which the nested holder class creates lazily on first access.
   */
  public static ToolbarSpinnerHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No caching: get delegates here, so every request yields a distinct helper.
   */
  public static ToolbarSpinnerHelper newInstance() {
    return new ToolbarSpinnerHelper();
  }

  private static final class InstanceHolder {
    private static final ToolbarSpinnerHelper_Factory INSTANCE = new ToolbarSpinnerHelper_Factory();
  }
}
