/*
 * Dagger members injector that fills the viewModelFactory field of an EpoxyBaseListFragment.
 * create wraps the given provider. injectMembers asks that provider for a factory on each call and
 * passes it to injectViewModelFactory. That method writes the field directly, so the field must be
 * visible from this package.
 */
package com.zenlalia.gui.all.fragment;

import com.zenlalia.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpoxyBaseListFragment_MembersInjector implements MembersInjector<EpoxyBaseListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EpoxyBaseListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EpoxyBaseListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EpoxyBaseListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EpoxyBaseListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EpoxyBaseListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
