/*
 * Fills the injected fields of EpoxyClassifiedsListFragment from five Dagger providers.
 * injectMembers takes one instance from each provider per call and hands each to a setter. The
 * view model factory goes through the base list fragment's injector, while the other four are
 * assigned by the static helpers here. Whether instances are shared between fragments depends on
 * how each provider is scoped, since get() is called on every injection.
 */
package com.zenlalia.gui.classifieds.list;

import com.zenlalia.classes.preferences.ListViewTypePreferences;
import com.zenlalia.di.viewmodel.ViewModelFactory;
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment_MembersInjector;
import com.zenlalia.gui.classifieds.epoxy.ClassifiedsListController;
import com.zenlalia.gui.gmm.fragments.ListDistanceHelper;
import com.zenlalia.gui.gmm.fragments.ToolbarSpinnerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider for each injected field, and they are read only when injectMembers runs.
 */
public final class EpoxyClassifiedsListFragment_MembersInjector implements MembersInjector<EpoxyClassifiedsListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ToolbarSpinnerHelper> toolbarSpinnerHelperProvider;

  private final Provider<ClassifiedsListController> listControllerProvider;

  private final Provider<ListViewTypePreferences> listViewTypePreferencesProvider;

  private final Provider<ListDistanceHelper> listDistanceHelperProvider;

  public EpoxyClassifiedsListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ToolbarSpinnerHelper> toolbarSpinnerHelperProvider,
      Provider<ClassifiedsListController> listControllerProvider,
      Provider<ListViewTypePreferences> listViewTypePreferencesProvider,
      Provider<ListDistanceHelper> listDistanceHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.toolbarSpinnerHelperProvider = toolbarSpinnerHelperProvider;
    this.listControllerProvider = listControllerProvider;
    this.listViewTypePreferencesProvider = listViewTypePreferencesProvider;
    this.listDistanceHelperProvider = listDistanceHelperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector typed
   * by its interface.
   */
  public static MembersInjector<EpoxyClassifiedsListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ToolbarSpinnerHelper> toolbarSpinnerHelperProvider,
      Provider<ClassifiedsListController> listControllerProvider,
      Provider<ListViewTypePreferences> listViewTypePreferencesProvider,
      Provider<ListDistanceHelper> listDistanceHelperProvider) {
    return new EpoxyClassifiedsListFragment_MembersInjector(
        viewModelFactoryProvider,
        toolbarSpinnerHelperProvider,
        listControllerProvider,
        listViewTypePreferencesProvider,
        listDistanceHelperProvider);
  }

  @Override
  public void injectMembers(EpoxyClassifiedsListFragment instance) {
    // This field is set through the base list fragment's injector rather than a helper in this
    // class.
    EpoxyBaseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectToolbarSpinnerHelper(instance, toolbarSpinnerHelperProvider.get());
    injectListController(instance, listControllerProvider.get());
    injectListViewTypePreferences(instance, listViewTypePreferencesProvider.get());
    injectListDistanceHelper(instance, listDistanceHelperProvider.get());
  }

  /**
   * Each helper writes the field directly, so the fragment's fields cannot be private; a helper
   * can also be called on its own to set a single field.
   */
  public static void injectToolbarSpinnerHelper(EpoxyClassifiedsListFragment instance,
      ToolbarSpinnerHelper toolbarSpinnerHelper) {
    instance.toolbarSpinnerHelper = toolbarSpinnerHelper;
  }

  public static void injectListController(EpoxyClassifiedsListFragment instance,
      ClassifiedsListController listController) {
    instance.listController = listController;
  }

  public static void injectListViewTypePreferences(EpoxyClassifiedsListFragment instance,
      ListViewTypePreferences listViewTypePreferences) {
    instance.listViewTypePreferences = listViewTypePreferences;
  }

  public static void injectListDistanceHelper(EpoxyClassifiedsListFragment instance,
      ListDistanceHelper listDistanceHelper) {
    instance.listDistanceHelper = listDistanceHelper;
  }
}
