/*
 * Fills the fragment's injected fields from Dagger providers. injectMembers first sets the
 * view-model factory through the base fragment's injector, then sets the spinner helper, list
 * controller and list-view preferences. Each injection calls get() on every provider once. The
 * static inject methods each set one field, so a single dependency can be set alone.
 */
package com.zenlalia.gui.videos.fragments;

import com.zenlalia.classes.preferences.ListViewTypePreferences;
import com.zenlalia.di.viewmodel.ViewModelFactory;
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment_MembersInjector;
import com.zenlalia.gui.videos.epoxy.VideoListController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpoxyVideoListFragment_MembersInjector implements MembersInjector<EpoxyVideoListFragment> {
  /**
   * Each provider is asked for a value on every injection, so whether instances are shared depends
   * on how each provider is bound.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ListSpinnerHelper> listSpinnerHelperProvider;

  private final Provider<VideoListController> listControllerProvider;

  private final Provider<ListViewTypePreferences> listViewTypePreferencesProvider;

  public EpoxyVideoListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ListSpinnerHelper> listSpinnerHelperProvider,
      Provider<VideoListController> listControllerProvider,
      Provider<ListViewTypePreferences> listViewTypePreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.listSpinnerHelperProvider = listSpinnerHelperProvider;
    this.listControllerProvider = listControllerProvider;
    this.listViewTypePreferencesProvider = listViewTypePreferencesProvider;
  }

  public static MembersInjector<EpoxyVideoListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ListSpinnerHelper> listSpinnerHelperProvider,
      Provider<VideoListController> listControllerProvider,
      Provider<ListViewTypePreferences> listViewTypePreferencesProvider) {
    return new EpoxyVideoListFragment_MembersInjector(viewModelFactoryProvider, listSpinnerHelperProvider, listControllerProvider, listViewTypePreferencesProvider);
  }

  @Override
  public void injectMembers(EpoxyVideoListFragment instance) {
    // The field declared on the base list fragment is set through that class's injector, before
    // this fragment's own fields.
    EpoxyBaseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectListSpinnerHelper(instance, listSpinnerHelperProvider.get());
    injectListController(instance, listControllerProvider.get());
    injectListViewTypePreferences(instance, listViewTypePreferencesProvider.get());
  }

  public static void injectListSpinnerHelper(EpoxyVideoListFragment instance,
      ListSpinnerHelper listSpinnerHelper) {
    // Assigns the field directly, so the field must not be private, and a null instance throws
    // NullPointerException.
    instance.listSpinnerHelper = listSpinnerHelper;
  }

  public static void injectListController(EpoxyVideoListFragment instance,
      VideoListController listController) {
    instance.listController = listController;
  }

  public static void injectListViewTypePreferences(EpoxyVideoListFragment instance,
      ListViewTypePreferences listViewTypePreferences) {
    instance.listViewTypePreferences = listViewTypePreferences;
  }
}
