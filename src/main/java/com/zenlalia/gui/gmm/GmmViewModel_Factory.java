/*
 * Dagger factory that builds GmmViewModel from a context provider and a data source factory
 * provider. Each call to get asks both providers for a value and hands them to newInstance, which
 * calls the constructor. create only wraps the providers; newInstance also lets a caller pass the
 * two values directly.
 */
package com.zenlalia.gui.gmm;

import android.content.Context;

import com.zenlalia.classes.paging.GmmDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GmmViewModel_Factory implements Factory<GmmViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GmmDataSourceFactory> sourceFactoryProvider;

  public GmmViewModel_Factory(Provider<Context> contextProvider,
      Provider<GmmDataSourceFactory> sourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
  }

  @Override
  public GmmViewModel get() {
    return newInstance(contextProvider.get(), sourceFactoryProvider.get());
  }

  public static GmmViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GmmDataSourceFactory> sourceFactoryProvider) {
    return new GmmViewModel_Factory(contextProvider, sourceFactoryProvider);
  }

  public static GmmViewModel newInstance(Context context, GmmDataSourceFactory sourceFactory) {
    return new GmmViewModel(context, sourceFactory);
  }
}
