/*
 * Supplies RelatedListAdapter instances for injection: create() returns a single shared factory
 * held lazily in InstanceHolder, while get() builds a new adapter on every call.
 */
package com.zenlalia.gui.classifieds.adapter;

import dagger.internal.Factory;

public final class RelatedListAdapter_Factory implements Factory<RelatedListAdapter> {
  @Override
  public RelatedListAdapter get() {
    return newInstance();
  }

  public static RelatedListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedListAdapter newInstance() {
    return new RelatedListAdapter();
  }

  private static final class InstanceHolder {
    private static final RelatedListAdapter_Factory INSTANCE = new RelatedListAdapter_Factory();
  }
}
