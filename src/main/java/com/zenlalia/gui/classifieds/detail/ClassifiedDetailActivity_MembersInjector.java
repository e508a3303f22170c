/*
 * Fills the injectable fields of a ClassifiedDetailActivity from three providers that are stored
 * at construction. injectMembers hands the view model factory and the Android injector to the base
 * activity's injector. It then sets the related list adapter through a static helper, which can
 * also be called on its own.
 */
package com.zenlalia.gui.classifieds.detail;

import com.zenlalia.di.app.BaseActivity_MembersInjector;
import com.zenlalia.di.viewmodel.ViewModelFactory;
import com.zenlalia.gui.classifieds.adapter.RelatedListAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ClassifiedDetailActivity_MembersInjector implements
        MembersInjector<ClassifiedDetailActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RelatedListAdapter> mRelatedListAdapterProvider;

  public ClassifiedDetailActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RelatedListAdapter> mRelatedListAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.mRelatedListAdapterProvider = mRelatedListAdapterProvider;
  }

  /**
   * Static entry point that does the same as the constructor. The providers are only stored here
   * and are not asked for values until injectMembers runs.
   */
  public static MembersInjector<ClassifiedDetailActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RelatedListAdapter> mRelatedListAdapterProvider) {
    return new ClassifiedDetailActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, mRelatedListAdapterProvider);
  }

  @Override
  public void injectMembers(ClassifiedDetailActivity instance) {
    // Base class fields are set before this activity's own field. Each get() is called once per
    // injection, so the provider decides whether the activity receives a shared instance or a new
    // one.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMRelatedListAdapter(instance, mRelatedListAdapterProvider.get());
  }

  /**
   * Writes the field directly instead of through a setter, so the field has to stay visible to
   * this package.
   */
  public static void injectMRelatedListAdapter(ClassifiedDetailActivity instance,
      RelatedListAdapter mRelatedListAdapter) {
    instance.mRelatedListAdapter = mRelatedListAdapter;
  }
}
