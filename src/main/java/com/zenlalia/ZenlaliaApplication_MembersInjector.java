/*
 * Dagger members injector for ZenlaliaApplication. It holds one provider per injected field, one
 * of them for the DaggerApplication base class, and injectMembers takes a value from each and
 * writes it into the instance. Two of the providers feed fields that are both named
 * androidInjector: one of DispatchingAndroidInjector type for the base class, and one of
 * DispatchingInjector type for the application's own field. The static inject methods let each
 * single-field assignment be used on its own.
 */
package com.zenlalia;

import com.zenlalia.classes.ScamRepository;
import com.zenlalia.classes.preferences.ChatScamInfoPreferences;
import com.zenlalia.di.app.AppComponent;
import com.zenlalia.features.forceupdate.data.ConfigRepo;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ZenlaliaApplication by direct assignment, so those fields must stay
 * non-private and the application must stay in this package.
 */
public final class ZenlaliaApplication_MembersInjector implements MembersInjector<ZenlaliaApplication> {
  /**
   * This is the DispatchingAndroidInjector provider for the base class. The suffix 2 on
   * androidInjectorProvider2 is the only thing in its name that tells it apart from the
   * application's own DispatchingInjector provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ScamRepository> mScamRepositoryProvider;

  private final Provider<ConfigRepo> configRepoProvider;

  private final Provider<DispatchingInjector<Object>> androidInjectorProvider2;

  private final Provider<ChatScamInfoPreferences> mScamInfoPreferencesProvider;

  private final Provider<AppComponent> componentProvider;

  /**
   * The parameters are in the same order as create's, so the two androidInjector providers can be
   * told apart only by position and type.
   */
  public ZenlaliaApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScamRepository> mScamRepositoryProvider, Provider<ConfigRepo> configRepoProvider,
      Provider<DispatchingInjector<Object>> androidInjectorProvider2,
      Provider<ChatScamInfoPreferences> mScamInfoPreferencesProvider,
      Provider<AppComponent> componentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mScamRepositoryProvider = mScamRepositoryProvider;
    this.configRepoProvider = configRepoProvider;
    this.androidInjectorProvider2 = androidInjectorProvider2;
    this.mScamInfoPreferencesProvider = mScamInfoPreferencesProvider;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<ZenlaliaApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ScamRepository> mScamRepositoryProvider, Provider<ConfigRepo> configRepoProvider,
      Provider<DispatchingInjector<Object>> androidInjectorProvider2,
      Provider<ChatScamInfoPreferences> mScamInfoPreferencesProvider,
      Provider<AppComponent> componentProvider) {
    return new ZenlaliaApplication_MembersInjector(androidInjectorProvider, mScamRepositoryProvider,
        configRepoProvider, androidInjectorProvider2, mScamInfoPreferencesProvider, componentProvider);
  }

  @Override
  public void injectMembers(ZenlaliaApplication instance) {
    // The DaggerApplication field goes in first through the base injector, then this class's own
    // five in declaration order. Each provider is asked for a fresh value on every call.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMScamRepository(instance, mScamRepositoryProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider2.get());
    injectMScamInfoPreferences(instance, mScamInfoPreferencesProvider.get());
    // Set last. By the time onCreate uses the injected fields after super.onCreate, every field
    // written here holds whatever its provider returned.
    injectComponent(instance, componentProvider.get());
  }

  public static void injectMScamRepository(ZenlaliaApplication instance,
      ScamRepository mScamRepository) {
    // A direct field write with no null check: whatever the provider returned, including null, is
    // stored.
    instance.mScamRepository = mScamRepository;
  }

  public static void injectConfigRepo(ZenlaliaApplication instance, ConfigRepo configRepo) {
    instance.configRepo = configRepo;
  }

  /**
   * Sets ZenlaliaApplication's own DispatchingInjector. DaggerApplication's field of the same name
   * is set by DaggerApplication_MembersInjector.
   */
  public static void injectAndroidInjector(ZenlaliaApplication instance,
      DispatchingInjector<Object> androidInjector) {
    // Because the static type is ZenlaliaApplication, this name resolves to the subclass's field,
    // which hides the base class's field of the same name.
    instance.androidInjector = androidInjector;
  }

  public static void injectMScamInfoPreferences(ZenlaliaApplication instance,
      ChatScamInfoPreferences mScamInfoPreferences) {
    instance.mScamInfoPreferences = mScamInfoPreferences;
  }

  public static void injectComponent(ZenlaliaApplication instance, AppComponent component) {
    instance.component = component;
  }
}
