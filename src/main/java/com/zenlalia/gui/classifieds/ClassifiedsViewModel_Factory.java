/*
 * Builds ClassifiedsViewModel instances for dependency injection from two providers, one for a
 * Context and one for a ClassifiedsDataSourceFactory. Each get() call pulls a fresh value from
 * both providers and passes them to newInstance, so every call yields a new view model.
 */
package com.zenlalia.gui.classifieds;

import android.content.Context;

import com.zenlalia.classes.paging.ClassifiedsDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifiedsViewModel_Factory implements Factory<ClassifiedsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ClassifiedsDataSourceFactory> sourceFactoryProvider;

  public ClassifiedsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ClassifiedsDataSourceFactory> sourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
  }

  @Override
  public ClassifiedsViewModel get() {
    // The providers are queried in constructor-argument order: context first, then source factory.
    return newInstance(contextProvider.get(), sourceFactoryProvider.get());
  }

  public static ClassifiedsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ClassifiedsDataSourceFactory> sourceFactoryProvider) {
    return new ClassifiedsViewModel_Factory(contextProvider, sourceFactoryProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without any
   * provider.
   */
  public static ClassifiedsViewModel newInstance(Context context,
      ClassifiedsDataSourceFactory sourceFactory) {
    return new ClassifiedsViewModel(context, sourceFactory);
  }
}
