/*
 * Fills the injectable fields of EpoxyPhotoContestListFragment from four Dagger providers.
 * injectMembers first sets the view model factory through the base fragment's injector, then sets
 * the preferences, list controller and spinner helper with this class's static helpers. Each call
 * asks every provider once. Whether that gives a new or a shared instance depends on how each
 * binding is scoped.
 */
package com.zenlalia.gui.photocontest.list;

import com.zenlalia.classes.preferences.ListViewTypePreferences;
import com.zenlalia.di.viewmodel.ViewModelFactory;
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment_MembersInjector;
import com.zenlalia.gui.photocontest.epoxy.PhotoContestListController;
import com.zenlalia.gui.videos.fragments.ListSpinnerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpoxyPhotoContestListFragment_MembersInjector implements MembersInjector<EpoxyPhotoContestListFragment> {
  /**
   * Providers are kept, not instances, so each injectMembers call gets its values at that time.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ListViewTypePreferences> listViewTypePreferencesProvider;

  private final Provider<PhotoContestListController> listControllerProvider;

  private final Provider<ListSpinnerHelper> listSpinnerHelperProvider;

  public EpoxyPhotoContestListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ListViewTypePreferences> listViewTypePreferencesProvider,
      Provider<PhotoContestListController> listControllerProvider,
      Provider<ListSpinnerHelper> listSpinnerHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.listViewTypePreferencesProvider = listViewTypePreferencesProvider;
    this.listControllerProvider = listControllerProvider;
    this.listSpinnerHelperProvider = listSpinnerHelperProvider;
  }

  public static MembersInjector<EpoxyPhotoContestListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ListViewTypePreferences> listViewTypePreferencesProvider,
      Provider<PhotoContestListController> listControllerProvider,
      Provider<ListSpinnerHelper> listSpinnerHelperProvider) {
    // Static factory with the same argument order as the constructor; it builds a new injector on
    // each call.
    return new EpoxyPhotoContestListFragment_MembersInjector(viewModelFactoryProvider, listViewTypePreferencesProvider, listControllerProvider, listSpinnerHelperProvider);
  }

  @Override
  public void injectMembers(EpoxyPhotoContestListFragment instance) {
    // The field declared by the base list fragment is set first, through its own injector, before
    // the fields of this subclass.
    EpoxyBaseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectListViewTypePreferences(instance, listViewTypePreferencesProvider.get());
    injectListController(instance, listControllerProvider.get());
    injectListSpinnerHelper(instance, listSpinnerHelperProvider.get());
  }

  public static void injectListViewTypePreferences(EpoxyPhotoContestListFragment instance,
      ListViewTypePreferences listViewTypePreferences) {
    // Plain field assignments, so the fragment's fields must be visible from this package. The
    // static helpers can also be called directly with ready-made values.
    instance.listViewTypePreferences = listViewTypePreferences;
  }

  public static void injectListController(EpoxyPhotoContestListFragment instance,
      PhotoContestListController listController) {
    instance.listController = listController;
  }

  public static void injectListSpinnerHelper(EpoxyPhotoContestListFragment instance,
      ListSpinnerHelper listSpinnerHelper) {
    instance.listSpinnerHelper = listSpinnerHelper;
  }
}
