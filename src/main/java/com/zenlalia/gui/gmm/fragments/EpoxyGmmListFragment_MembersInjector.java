/*
 * Fills the dependency fields of an EpoxyGmmListFragment from five Dagger providers held since
 * construction. injectMembers takes one value from each provider and routes it to a static setter.
 * The view-model factory goes through the base list fragment's injector, and the other four go
 * through this class's own setters, which assign the fragment's package-visible fields directly.
 * Each call to injectMembers asks every provider again, so whether two fragments share an instance
 * depends on how each provider is scoped, not on this class.
 */
package com.zenlalia.gui.gmm.fragments;

import com.zenlalia.classes.preferences.ListViewTypePreferences;
import com.zenlalia.di.viewmodel.ViewModelFactory;
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment_MembersInjector;
import com.zenlalia.gui.gmm.epoxy.GmmListController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpoxyGmmListFragment_MembersInjector implements MembersInjector<EpoxyGmmListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ListViewTypePreferences> listViewTypePreferencesProvider;

  private final Provider<GmmListController> listControllerProvider;

  private final Provider<ToolbarSpinnerHelper> toolbarSpinnerHelperProvider;

  private final Provider<ListDistanceHelper> listDistanceHelperProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public EpoxyGmmListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ListViewTypePreferences> listViewTypePreferencesProvider,
      Provider<GmmListController> listControllerProvider,
      Provider<ToolbarSpinnerHelper> toolbarSpinnerHelperProvider,
      Provider<ListDistanceHelper> listDistanceHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.listViewTypePreferencesProvider = listViewTypePreferencesProvider;
    this.listControllerProvider = listControllerProvider;
    this.toolbarSpinnerHelperProvider = toolbarSpinnerHelperProvider;
    this.listDistanceHelperProvider = listDistanceHelperProvider;
  }

  /**
   * Factory entry point; equivalent to the constructor and keeps the same argument order.
   */
  public static MembersInjector<EpoxyGmmListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ListViewTypePreferences> listViewTypePreferencesProvider,
      Provider<GmmListController> listControllerProvider,
      Provider<ToolbarSpinnerHelper> toolbarSpinnerHelperProvider,
      Provider<ListDistanceHelper> listDistanceHelperProvider) {
    return new EpoxyGmmListFragment_MembersInjector(viewModelFactoryProvider, listViewTypePreferencesProvider, listControllerProvider, toolbarSpinnerHelperProvider, listDistanceHelperProvider);
  }

  /**
   * The base-class field is set first, then the subclass fields; a provider that throws leaves the
   * fragment partly injected, with the earlier fields already assigned.
   */
  @Override
  public void injectMembers(EpoxyGmmListFragment instance) {
    EpoxyBaseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectListViewTypePreferences(instance, listViewTypePreferencesProvider.get());
    injectListController(instance, listControllerProvider.get());
    injectToolbarSpinnerHelper(instance, toolbarSpinnerHelperProvider.get());
    injectListDistanceHelper(instance, listDistanceHelperProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a test or another injector can set
   * a single dependency by hand.
   */
  public static void injectListViewTypePreferences(EpoxyGmmListFragment instance,
      ListViewTypePreferences listViewTypePreferences) {
    instance.listViewTypePreferences = listViewTypePreferences;
  }

  public static void injectListController(EpoxyGmmListFragment instance,
      GmmListController listController) {
    instance.listController = listController;
  }

  public static void injectToolbarSpinnerHelper(EpoxyGmmListFragment instance,
      ToolbarSpinnerHelper toolbarSpinnerHelper) {
    instance.toolbarSpinnerHelper = toolbarSpinnerHelper;
  }

  public static void injectListDistanceHelper(EpoxyGmmListFragment instance,
      ListDistanceHelper listDistanceHelper) {
    instance.listDistanceHelper = listDistanceHelper;
  }
}
