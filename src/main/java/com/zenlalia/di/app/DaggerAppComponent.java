/*
 * Builds the application's object graph. The builder collects the Application and the
 * ZenlaliaApplication, and AppComponentImpl then wires the app-wide providers once in initialize,
 * handing scoped instances such as ApiMethods, OkHttpClient, ConfigRepo and ConsentManager to
 * everything below it. Ten class-keyed subcomponent factories, for four activities, five fragments
 * and GlobalAdManager, go into the map behind the dispatching injectors. An injector looks up the
 * object's class, makes a fresh subcomponent and fills the object's fields. Each activity and
 * list-fragment subcomponent rebuilds the same view-model provider chain on top of the parent's
 * shared providers, reading the parent's provider fields directly, so the root must be fully built
 * before any injection.
 */
package com.zenlalia.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import at.norvatix.networking.services.ApiService;

import com.google.common.collect.ImmutableMap;
import com.zenlalia.DispatchingInjector;
import com.zenlalia.DispatchingInjector_Factory;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.ZenlaliaApplication_MembersInjector;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.ScamRepository;
import com.zenlalia.classes.ads.CustomTargetHandler;
import com.zenlalia.classes.ads.EpoxyAdModelGenerator;
import com.zenlalia.classes.ads.GlobalAdManager;
import com.zenlalia.classes.consent.ConsentManager;
import com.zenlalia.classes.gcm.HandlePushTokenGeneration;
import com.zenlalia.classes.gcm.ZenlaliaMessagingCallback;
import com.zenlalia.classes.gcm.NotificationHelper;
import com.zenlalia.classes.paging.ClassifiedsDataSourceFactory;
import com.zenlalia.classes.paging.ClassifiedsDataSourceFactory_Factory;
import com.zenlalia.classes.paging.GmmDataSourceFactory;
import com.zenlalia.classes.paging.GmmDataSourceFactory_Factory;
import com.zenlalia.classes.paging.PhotoContestDataSourceFactory;
import com.zenlalia.classes.paging.PhotoContestDataSourceFactory_Factory;
import com.zenlalia.classes.paging.VideoDataSourceFactory;
import com.zenlalia.classes.paging.VideoDataSourceFactory_Factory;
import com.zenlalia.classes.preferences.ChatScamInfoPreferences;
import com.zenlalia.classes.preferences.ListViewTypePreferences;
import com.zenlalia.classes.schedulers.AppSchedulers;
import com.zenlalia.classes.schedulers.AppSchedulers_Factory;
import com.zenlalia.classes.utils.DeepLinkManager;
import com.zenlalia.di.ActivityModule_ProvideChatActivity;
import com.zenlalia.di.ActivityModule_ProvideClassifiedDetailActivity;
import com.zenlalia.di.ActivityModule_ProvideMainActivity;
import com.zenlalia.di.ActivityModule_ProvideUpsellingActivity;
import com.zenlalia.di.FragmentModule_ProvideClassifiedsListFragment;
import com.zenlalia.di.FragmentModule_ProvideGmmListFragment;
import com.zenlalia.di.FragmentModule_ProvidePhotoContestListFragment;
import com.zenlalia.di.FragmentModule_ProvideSettingsFragment;
import com.zenlalia.di.FragmentModule_ProvideVideoListFragment;
import com.zenlalia.di.ServiceModule_ProvideGlobalAdManager;
import com.zenlalia.di.viewmodel.ViewModelFactory;
import com.zenlalia.di.viewmodel.ViewModelFactory_Factory;
import com.zenlalia.features.forceupdate.data.ConfigRepo;
import com.zenlalia.features.forceupdate.data.ConfigRepo_Factory;
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment_MembersInjector;
import com.zenlalia.gui.billing.ui.UpsellingActivity;
import com.zenlalia.gui.chat.SendbirdChatActivity;
import com.zenlalia.gui.classifieds.ClassifiedsViewModel;
import com.zenlalia.gui.classifieds.ClassifiedsViewModel_Factory;
import com.zenlalia.gui.classifieds.adapter.RelatedListAdapter;
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity;
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity_MembersInjector;
import com.zenlalia.gui.classifieds.epoxy.ClassifiedsListController;
import com.zenlalia.gui.classifieds.list.EpoxyClassifiedsListFragment;
import com.zenlalia.gui.classifieds.list.EpoxyClassifiedsListFragment_MembersInjector;
import com.zenlalia.gui.gmm.GmmViewModel;
import com.zenlalia.gui.gmm.GmmViewModel_Factory;
import com.zenlalia.gui.gmm.epoxy.GmmListController;
import com.zenlalia.gui.gmm.fragments.EpoxyGmmListFragment;
import com.zenlalia.gui.gmm.fragments.EpoxyGmmListFragment_MembersInjector;
import com.zenlalia.gui.gmm.fragments.ListDistanceHelper;
import com.zenlalia.gui.gmm.fragments.ToolbarSpinnerHelper;
import com.zenlalia.gui.home.fragments.SettingsFragment;
import com.zenlalia.gui.home.fragments.SettingsFragment_MembersInjector;
import com.zenlalia.gui.photocontest.PhotoContestViewModel;
import com.zenlalia.gui.photocontest.PhotoContestViewModel_Factory;
import com.zenlalia.gui.photocontest.epoxy.PhotoContestListController;
import com.zenlalia.gui.photocontest.list.EpoxyPhotoContestListFragment;
import com.zenlalia.gui.photocontest.list.EpoxyPhotoContestListFragment_MembersInjector;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity_MembersInjector;
import com.zenlalia.gui.videos.VideoViewModel;
import com.zenlalia.gui.videos.VideoViewModel_Factory;
import com.zenlalia.gui.videos.epoxy.VideoListController;
import com.zenlalia.gui.videos.fragments.EpoxyVideoListFragment;
import com.zenlalia.gui.videos.fragments.EpoxyVideoListFragment_MembersInjector;
import com.zenlalia.gui.videos.fragments.ListSpinnerHelper;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import eu.syrelio.services.messaging.MessagingServiceComponent;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * These suppressions cover the raw Provider casts used throughout, where a typed factory is passed
 * as a differently parameterized or raw provider. Removing them turns those casts into compiler
 * warnings, not errors, so the behaviour stays the same.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // The constructor is private and nothing here calls it. The class only holds the static
  // builder() entry point and the nested implementations, so no DaggerAppComponent object ever
  // exists.
  private DaggerAppComponent() {
  }

  // Each call returns a new, empty Builder. Both application and seedInstance must be set on it
  // before build(), or build() throws IllegalStateException.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two required inputs. Each setter returns the same builder for chaining, and
  // calling a setter a second time replaces the earlier value without any error.
  private static final class Builder extends AppComponent.Builder {
    /**
     * This field is required, like application. build() passes it to AppComponentImpl, and that
     * constructor forwards it to initialize.
     */
    private ZenlaliaApplication seedInstance;

    /**
     * Held until build(). AppComponentImpl keeps it as a plain field and also wraps the same
     * object in applicationProvider.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException here, at the setter. A null that was passed in
      // explicitly therefore never reaches build(); build() only sees null when the setter was
      // never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder seedInstance(ZenlaliaApplication application) {
      // Follows the same null rule as application(): a null argument fails immediately with
      // NullPointerException, and a non-null one overwrites any earlier seed.
      this.seedInstance = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // If a setter was never called, this throws IllegalStateException naming the missing type.
      // Application is checked before ZenlaliaApplication, so when both are missing only
      // Application is reported.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(seedInstance, ZenlaliaApplication.class);
      // Every build() call makes a new AppModule and a new AppComponentImpl. Building twice from
      // one builder gives two independent components, each with its own scoped OkHttpClient,
      // ApiMethods, ConfigRepo and ConsentManager.
      return new AppComponentImpl(new AppModule(), application, seedInstance);
    }
  }

  // Root of the graph. Its provider fields are assigned once in initialize and then read directly
  // by the nested factory and subcomponent classes, such as
  // appComponentImpl.provideXmlApiServiceProvider. They must therefore be set before any
  // subcomponent is created and never reassigned afterwards.
  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    /**
     * Self reference handed to every subcomponent factory. ZenlaliaApplication also receives it
     * through injectComponent.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The Application given to the builder. It is used directly where a plain instance is needed,
     * namely the notification helper, deep-link manager, push-token handler and every
     * GlobalAdManager. View models and the consent manager read it through applicationProvider
     * instead.
     */
    private final Application application;

    /**
     * Scoped with SingleCheck. The first get() caches the SharedPreferences, and every
     * ChatScamInfoPreferences and ListViewTypePreferences made later wraps that cached object.
     * SingleCheck does not lock, so two threads racing on the first get() may each build one.
     */
    private Provider<SharedPreferences> preferencesProvider;

    /**
     * An InstanceFactory around the same object as the application field, assigned inside the
     * preferences line of initialize.
     */
    private Provider<Application> applicationProvider;

    /**
     * Unscoped. Each get() calls the AppModule method again, and no caching happens at this level.
     */
    private Provider<String> provideConfigUrlProvider;

    /**
     * Unscoped, like the config URL provider. It is consumed here only by the ConfigRepo factory.
     */
    private Provider<ApiService> newApiServiceProvider;

    /**
     * Scoped with DoubleCheck, so consentManager(), MainNavigationDrawerActivity and
     * SettingsFragment all receive the same ConsentManager object from this component.
     */
    private Provider<ConsentManager> provideConsentManagerProvider;

    /**
     * This is the first of the ten subcomponent factory providers. None of them is scoped: each
     * get() makes a new small factory that holds only appComponentImpl, and each create call on
     * that factory builds a new subcomponent.
     */
    private Provider<ActivityModule_ProvideMainActivity.MainNavigationDrawerActivitySubcomponent.Factory> mainNavigationDrawerActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ProvideClassifiedDetailActivity.ClassifiedDetailActivitySubcomponent.Factory> classifiedDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ProvideUpsellingActivity.UpsellingActivitySubcomponent.Factory> upsellingActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ProvideChatActivity.SendbirdChatActivitySubcomponent.Factory> sendbirdChatActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ProvideGmmListFragment.EpoxyGmmListFragmentSubcomponent.Factory> epoxyGmmListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ProvideVideoListFragment.EpoxyVideoListFragmentSubcomponent.Factory> epoxyVideoListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ProvideClassifiedsListFragment.EpoxyClassifiedsListFragmentSubcomponent.Factory> epoxyClassifiedsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ProvidePhotoContestListFragment.EpoxyPhotoContestListFragmentSubcomponent.Factory> epoxyPhotoContestListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ProvideSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<ServiceModule_ProvideGlobalAdManager.GlobalAdManagerSubcomponent.Factory> globalAdManagerSubcomponentFactoryProvider;

    /**
     * Assigned inside the provideXmlApiServiceProvider expression in initialize and wrapped in
     * DoubleCheck, so one OkHttpClient exists per component. In this file it is passed only to the
     * ApiMethods factory.
     */
    private Provider<OkHttpClient> provideOkHttpProvider;

    /**
     * A DoubleCheck-scoped ApiMethods. It is shared by apiServiceXML(), ScamRepository,
     * HandlePushTokenGeneration and every data source factory and view model in the subcomponents.
     * Double-checked locking keeps it to one instance even when the first calls happen
     * concurrently.
     */
    private Provider<ApiMethods> provideXmlApiServiceProvider;

    /**
     * Scoped with DoubleCheck; ZenlaliaApplication receives this single instance whenever it is
     * injected.
     */
    private Provider<ConfigRepo> configRepoProvider;

    private AppComponentImpl(AppModule appModule, Application applicationParam,
        ZenlaliaApplication seedInstanceParam) {
      this.appModule = appModule;
      this.application = applicationParam;
      // initialize must run here, before any accessor or inject call, because every one of them
      // dereferences the provider fields it assigns. The appModule field is kept for the module
      // calls made outside initialize: messaging, notifications and deep links.
      initialize(appModule, applicationParam, seedInstanceParam);
    }

    /**
     * Superclass members (DaggerApplication) are injected first, then ZenlaliaApplication's own.
     * Every call builds new injectors, a new ScamRepository and a new ChatScamInfoPreferences.
     * ConfigRepo is the shared scoped instance.
     */
    private ZenlaliaApplication injectZenlaliaApplication(ZenlaliaApplication instance) {
      // DaggerApplication's own injector field is set first. ZenlaliaApplication then gets a
      // second, separate dispatching injector further down, built from a new copy of the same
      // class-keyed map.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // scamRepository() builds its own ChatScamInfoPreferences. The repository and the
      // mScamInfoPreferences field set below therefore hold two different wrapper objects over the
      // one cached SharedPreferences.
      ZenlaliaApplication_MembersInjector.injectMScamRepository(instance, scamRepository());
      // The DoubleCheck provider builds ConfigRepo on the first get() and returns the cached
      // object on every later call, so repeated injection keeps the same ConfigRepo.
      ZenlaliaApplication_MembersInjector.injectConfigRepo(instance, configRepoProvider.get());
      ZenlaliaApplication_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorOfObject());
      ZenlaliaApplication_MembersInjector.injectMScamInfoPreferences(instance, chatScamInfoPreferences());
      // Hands the application this component itself, which exposes messagingComponent(),
      // apiServiceXML() and consentManager() for later use.
      ZenlaliaApplication_MembersInjector.injectComponent(instance, appComponentImpl);
      return instance;
    }

    @Override
    public void inject(ZenlaliaApplication application) {
      // Fields are set on the given instance in place. Calling inject again replaces every field
      // with freshly built objects, except ConfigRepo, which stays the one scoped instance.
      injectZenlaliaApplication(application);
    }

    @Override
    public MessagingServiceComponent messagingComponent() {
      // Each call builds a new ZenlaliaMessagingCallback, with a new NotificationHelper,
      // DeepLinkManager and HandlePushTokenGeneration, and passes it to the AppModule method.
      // Whether the returned MessagingServiceComponent is reused between calls is decided by
      // AppModule, not in this method.
      return AppModule_MessagingComponentFactory.messagingComponent(appModule, zenlaliaMessagingCallback());
    }

    @Override
    public ApiMethods apiServiceXML() {
      // Returns the DoubleCheck-cached ApiMethods. The first call builds it through the module
      // factory that was given provideOkHttpProvider.
      return provideXmlApiServiceProvider.get();
    }

    @Override
    public ConsentManager consentManager() {
      // Returns the same scoped ConsentManager that the main activity and the settings fragment
      // receive.
      return provideConsentManagerProvider.get();
    }

    private ChatScamInfoPreferences chatScamInfoPreferences() {
      // A new wrapper on each call; only the underlying SharedPreferences is shared.
      return new ChatScamInfoPreferences(preferencesProvider.get());
    }

    private NotificationHelper notificationHelper() {
      // Unscoped. Each call asks AppModule for a helper built from the plain Application, so
      // messagingComponent() gets a new one every time.
      return AppModule_NotificationHelperFactory.notificationHelper(appModule, application);
    }

    private DeepLinkManager deepLinkManager() {
      // Same pattern as notificationHelper(): an unscoped module call made with the plain
      // Application.
      return AppModule_DeepLinkManagerFactory.deepLinkManager(appModule, application);
    }

    private HandlePushTokenGeneration handlePushTokenGeneration() {
      // New on every call and shares the scoped ApiMethods. messagingComponent() and each
      // MainNavigationDrawerActivity injection therefore get separate HandlePushTokenGeneration
      // objects.
      return new HandlePushTokenGeneration(application, provideXmlApiServiceProvider.get());
    }

    private ZenlaliaMessagingCallback zenlaliaMessagingCallback() {
      // All four constructor arguments are built fresh for this callback. Only the ApiMethods
      // inside the HandlePushTokenGeneration is shared with the rest of the graph.
      return new ZenlaliaMessagingCallback(application, notificationHelper(), deepLinkManager(), handlePushTokenGeneration());
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> androidInjectorFactoryMap() {
      // Ten entries, each keyed by the exact class its subcomponent injects, so the expected size
      // of 10 matches the ten puts. A duplicate key would make build() throw
      // IllegalArgumentException. The raw Provider casts let each typed factory provider stand in
      // as a provider of AndroidInjector.Factory. A new ImmutableMap is built on every call, so
      // adding a new injectable type needs a provider field, its assignment in initialize and a
      // put here.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10).put(MainNavigationDrawerActivity.class, (Provider) mainNavigationDrawerActivitySubcomponentFactoryProvider).put(ClassifiedDetailActivity.class, (Provider) classifiedDetailActivitySubcomponentFactoryProvider).put(UpsellingActivity.class, (Provider) upsellingActivitySubcomponentFactoryProvider).put(SendbirdChatActivity.class, (Provider) sendbirdChatActivitySubcomponentFactoryProvider).put(EpoxyGmmListFragment.class, (Provider) epoxyGmmListFragmentSubcomponentFactoryProvider).put(EpoxyVideoListFragment.class, (Provider) epoxyVideoListFragmentSubcomponentFactoryProvider).put(EpoxyClassifiedsListFragment.class, (Provider) epoxyClassifiedsListFragmentSubcomponentFactoryProvider).put(EpoxyPhotoContestListFragment.class, (Provider) epoxyPhotoContestListFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(GlobalAdManager.class, (Provider) globalAdManagerSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The string-keyed map is empty, so only the class keys are used. The dispatching injector
      // matches an instance's exact runtime class, and an unlisted class or a subclass of a listed
      // one makes inject throw IllegalArgumentException. For example, given an
      // EpoxyVideoListFragment, it finds epoxyVideoListFragmentSubcomponentFactoryProvider, calls
      // get(), then create(fragment), whose subcomponent builds eleven providers before inject
      // sets four fields.
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactoryMap(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    private ScamRepository scamRepository() {
      // Combines the scoped ApiMethods with a freshly made ChatScamInfoPreferences, so each call
      // yields a new repository object.
      return new ScamRepository(provideXmlApiServiceProvider.get(), chatScamInfoPreferences());
    }

    private DispatchingInjector<Object> dispatchingInjectorOfObject() {
      // Uses the same two maps as dispatchingAndroidInjectorOfObject but goes through the app's
      // own DispatchingInjector factory. Each call constructs a fresh class-keyed map and a fresh
      // injector.
      return DispatchingInjector_Factory.newInstance(androidInjectorFactoryMap(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Fields are assigned in dependency order. The ten subcomponent factory providers come first,
     * then ApiMethods with OkHttp created inline, SharedPreferences with applicationProvider
     * created inline, the two config inputs, ConfigRepo and ConsentManager. Each factory's create
     * stores the provider objects it is given, so moving a line above the line that assigns a
     * field it reads would store null. That fails only later, when get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final Application applicationParam,
        final ZenlaliaApplication seedInstanceParam) {
      // These anonymous providers delay factory creation until get(). They capture only
      // appComponentImpl, which is already set by its field initializer, so they can safely come
      // before every other assignment.
      this.mainNavigationDrawerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ProvideMainActivity.MainNavigationDrawerActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ProvideMainActivity.MainNavigationDrawerActivitySubcomponent.Factory get() {
          return new MainNavigationDrawerActivitySubcomponentFactory(appComponentImpl);}
      };
      this.classifiedDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ProvideClassifiedDetailActivity.ClassifiedDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ProvideClassifiedDetailActivity.ClassifiedDetailActivitySubcomponent.Factory get() {
          return new ClassifiedDetailActivitySubcomponentFactory(appComponentImpl);}
      };
      this.upsellingActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ProvideUpsellingActivity.UpsellingActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ProvideUpsellingActivity.UpsellingActivitySubcomponent.Factory get() {
          return new UpsellingActivitySubcomponentFactory(appComponentImpl);}
      };
      this.sendbirdChatActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ProvideChatActivity.SendbirdChatActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ProvideChatActivity.SendbirdChatActivitySubcomponent.Factory get() {
          return new SendbirdChatActivitySubcomponentFactory(appComponentImpl);}
      };
      this.epoxyGmmListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideGmmListFragment.EpoxyGmmListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ProvideGmmListFragment.EpoxyGmmListFragmentSubcomponent.Factory get() {
          return new EpoxyGmmListFragmentSubcomponentFactory(appComponentImpl);}
      };
      this.epoxyVideoListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideVideoListFragment.EpoxyVideoListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ProvideVideoListFragment.EpoxyVideoListFragmentSubcomponent.Factory get(
            ) {
          return new EpoxyVideoListFragmentSubcomponentFactory(appComponentImpl);}
      };
      this.epoxyClassifiedsListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideClassifiedsListFragment.EpoxyClassifiedsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ProvideClassifiedsListFragment.EpoxyClassifiedsListFragmentSubcomponent.Factory get(
            ) {
          return new EpoxyClassifiedsListFragmentSubcomponentFactory(appComponentImpl);}
      };
      this.epoxyPhotoContestListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvidePhotoContestListFragment.EpoxyPhotoContestListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ProvidePhotoContestListFragment.EpoxyPhotoContestListFragmentSubcomponent.Factory get(
            ) {
          return new EpoxyPhotoContestListFragmentSubcomponentFactory(appComponentImpl);}
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ProvideSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ProvideSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl);}
      };
      this.globalAdManagerSubcomponentFactoryProvider = new Provider<ServiceModule_ProvideGlobalAdManager.GlobalAdManagerSubcomponent.Factory>() {
        @Override
        public ServiceModule_ProvideGlobalAdManager.GlobalAdManagerSubcomponent.Factory get() {
          return new GlobalAdManagerSubcomponentFactory(appComponentImpl);}
      };
      // The OkHttp provider is created and stored in the same expression that feeds it to the
      // ApiMethods factory. DoubleCheck wraps each of them, so each is built at most once per
      // component, with locking, on its first get().
      this.provideXmlApiServiceProvider = DoubleCheck.provider((Provider) AppModule_ProvideXmlApiServiceFactory.create(appModuleParam, provideOkHttpProvider = DoubleCheck.provider((Provider) AppModule_ProvideOkHttpFactory.create(appModuleParam))));
      // applicationProvider is assigned here as a side effect, inside the argument list. That must
      // happen before the ConsentManager line and before any subcomponent reads the field. The
      // preferences themselves are cached with SingleCheck, without locking.
      this.preferencesProvider = SingleCheck.provider((Provider) AppModule_PreferencesFactory.create(appModuleParam, applicationProvider = InstanceFactory.create(applicationParam)));
      // Unscoped, so each get() calls the AppModule method anew; ConfigRepo's factory receives the
      // provider itself, not a value.
      this.provideConfigUrlProvider = AppModule_ProvideConfigUrlFactory.create(appModuleParam);
      // Also unscoped. It is created before ConfigRepo because the ConfigRepo factory takes it as
      // its third argument.
      this.newApiServiceProvider = AppModule_NewApiServiceFactory.create(appModuleParam);
      // Needs preferencesProvider, provideConfigUrlProvider and newApiServiceProvider, all
      // assigned just above, so those three lines must stay ahead of this one.
      this.configRepoProvider = DoubleCheck.provider((Provider) ConfigRepo_Factory.create(preferencesProvider, provideConfigUrlProvider, newApiServiceProvider));
      // Reads applicationProvider, which exists only after the preferences line has run, so this
      // assignment has to remain after it.
      this.provideConsentManagerProvider = DoubleCheck.provider((Provider) AppModule_ProvideConsentManagerFactory.create(appModuleParam, (Provider) applicationProvider));
    }

    /**
     * The nine factory classes after this one follow the same shape. create rejects a null
     * argument with NullPointerException and then builds a new subcomponent bound to the parent,
     * so every injected object gets its own subcomponent and its own set of cached providers.
     */
    private static final class MainNavigationDrawerActivitySubcomponentFactory implements ActivityModule_ProvideMainActivity.MainNavigationDrawerActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MainNavigationDrawerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ProvideMainActivity.MainNavigationDrawerActivitySubcomponent create(
          MainNavigationDrawerActivity activity) {
        Preconditions.checkNotNull(activity);
        // The new subcomponent's constructor builds all eleven of its view-model-related providers
        // straight away, before inject is called on it.
        return new MainNavigationDrawerActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    private static final class ClassifiedDetailActivitySubcomponentFactory implements ActivityModule_ProvideClassifiedDetailActivity.ClassifiedDetailActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ClassifiedDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ProvideClassifiedDetailActivity.ClassifiedDetailActivitySubcomponent create(
          ClassifiedDetailActivity activity) {
        Preconditions.checkNotNull(activity);
        // Each ClassifiedDetailActivity passed here gets a separate subcomponent, so two open
        // detail screens do not share a ViewModelFactory or AppSchedulers.
        return new ClassifiedDetailActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    private static final class UpsellingActivitySubcomponentFactory implements ActivityModule_ProvideUpsellingActivity.UpsellingActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private UpsellingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ProvideUpsellingActivity.UpsellingActivitySubcomponent create(
          UpsellingActivity activity) {
        Preconditions.checkNotNull(activity);
        // Returns a subcomponent that sets only the two base-activity fields on injection,
        // although its constructor still builds the full view-model chain.
        return new UpsellingActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    private static final class SendbirdChatActivitySubcomponentFactory implements ActivityModule_ProvideChatActivity.SendbirdChatActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SendbirdChatActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ProvideChatActivity.SendbirdChatActivitySubcomponent create(
          SendbirdChatActivity activity) {
        Preconditions.checkNotNull(activity);
        // Like the upselling factory, this leads to a subcomponent whose inject sets only the
        // BaseActivity members.
        return new SendbirdChatActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    private static final class EpoxyGmmListFragmentSubcomponentFactory implements FragmentModule_ProvideGmmListFragment.EpoxyGmmListFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private EpoxyGmmListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_ProvideGmmListFragment.EpoxyGmmListFragmentSubcomponent create(
          EpoxyGmmListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // The fragment subcomponent is bound to AppComponentImpl, not to the subcomponent of the
        // activity that hosts the fragment, so it shares no providers with that activity.
        return new EpoxyGmmListFragmentSubcomponentImpl(appComponentImpl, fragment);
      }
    }

    private static final class EpoxyVideoListFragmentSubcomponentFactory implements FragmentModule_ProvideVideoListFragment.EpoxyVideoListFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private EpoxyVideoListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_ProvideVideoListFragment.EpoxyVideoListFragmentSubcomponent create(
          EpoxyVideoListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // The returned subcomponent gives the video fragment a ListSpinnerHelper, a controller
        // with its own ad manager, preferences and a ViewModelFactory.
        return new EpoxyVideoListFragmentSubcomponentImpl(appComponentImpl, fragment);
      }
    }

    private static final class EpoxyClassifiedsListFragmentSubcomponentFactory implements FragmentModule_ProvideClassifiedsListFragment.EpoxyClassifiedsListFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private EpoxyClassifiedsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_ProvideClassifiedsListFragment.EpoxyClassifiedsListFragmentSubcomponent create(
          EpoxyClassifiedsListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // The returned subcomponent injects five members into the classifieds fragment, including
        // both toolbar and distance helpers.
        return new EpoxyClassifiedsListFragmentSubcomponentImpl(appComponentImpl, fragment);
      }
    }

    private static final class EpoxyPhotoContestListFragmentSubcomponentFactory implements FragmentModule_ProvidePhotoContestListFragment.EpoxyPhotoContestListFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private EpoxyPhotoContestListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_ProvidePhotoContestListFragment.EpoxyPhotoContestListFragmentSubcomponent create(
          EpoxyPhotoContestListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // The returned subcomponent builds a PhotoContestListController around a newly made
        // GlobalAdManager for every fragment passed in.
        return new EpoxyPhotoContestListFragmentSubcomponentImpl(appComponentImpl, fragment);
      }
    }

    private static final class SettingsFragmentSubcomponentFactory implements FragmentModule_ProvideSettingsFragment.SettingsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_ProvideSettingsFragment.SettingsFragmentSubcomponent create(
          SettingsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // SettingsFragmentSubcomponentImpl builds no providers in its constructor, so this create
        // only allocates one small object.
        return new SettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
      }
    }

    private static final class GlobalAdManagerSubcomponentFactory implements ServiceModule_ProvideGlobalAdManager.GlobalAdManagerSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private GlobalAdManagerSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ServiceModule_ProvideGlobalAdManager.GlobalAdManagerSubcomponent create(
          GlobalAdManager manager) {
        Preconditions.checkNotNull(manager);
        // Reached when the dispatching injector is given a GlobalAdManager, whose class is the
        // tenth key in androidInjectorFactoryMap.
        return new GlobalAdManagerSubcomponentImpl(appComponentImpl, manager);
      }
    }
  }

  // Per-activity graph for MainNavigationDrawerActivity. initialize gives this subcomponent its
  // own AppSchedulers and ViewModelFactory, both cached with SingleCheck. ApiMethods, Application,
  // ConsentManager and the push-token helper come from the parent.
  private static final class MainNavigationDrawerActivitySubcomponentImpl implements ActivityModule_ProvideMainActivity.MainNavigationDrawerActivitySubcomponent {
    private final MainNavigationDrawerActivitySubcomponentImpl mainNavigationDrawerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Scoped with SingleCheck within this subcomponent. All four data source factories built here
     * share one AppSchedulers, while every other subcomponent makes its own.
     */
    private Provider<AppSchedulers> appSchedulersProvider;

    /**
     * Unscoped: each get() builds a new data source factory from the parent's ApiMethods and this
     * subcomponent's AppSchedulers.
     */
    private Provider<GmmDataSourceFactory> gmmDataSourceFactoryProvider;

    /**
     * Unscoped: each get() yields a new GmmViewModel made from applicationProvider and
     * gmmDataSourceFactoryProvider.
     */
    private Provider<GmmViewModel> gmmViewModelProvider;

    private Provider<VideoDataSourceFactory> videoDataSourceFactoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ClassifiedsDataSourceFactory> classifiedsDataSourceFactoryProvider;

    private Provider<ClassifiedsViewModel> classifiedsViewModelProvider;

    private Provider<PhotoContestDataSourceFactory> photoContestDataSourceFactoryProvider;

    private Provider<PhotoContestViewModel> photoContestViewModelProvider;

    /**
     * A raw provider of a map from view-model class to that view model's Provider, with four
     * entries. Because the map holds providers rather than instances, a view model is built only
     * when something calls get() on its entry.
     */
    private Provider viewModelProviderMap;

    /**
     * Scoped with SingleCheck, so repeated get() calls on this subcomponent return the one
     * ViewModelFactory that wraps viewModelProviderMap.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private MainNavigationDrawerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainNavigationDrawerActivity mainNavigationDrawerActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(mainNavigationDrawerActivityParam);

    }

    /**
     * The order in this method matters. AppSchedulers comes first, each data source factory comes
     * before the view model that takes it, then the map, and ViewModelFactory comes last because
     * its factory stores the map provider passed to it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainNavigationDrawerActivity mainNavigationDrawerActivityParam) {
      this.appSchedulersProvider = SingleCheck.provider((Provider) AppSchedulers_Factory.create());
      // Reads the parent's ApiMethods provider field directly; this works only because the
      // parent's initialize has already run.
      this.gmmDataSourceFactoryProvider = GmmDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.gmmViewModelProvider = GmmViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, gmmDataSourceFactoryProvider);
      this.videoDataSourceFactoryProvider = VideoDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      // VideoViewModel takes ApiMethods directly as well as its data source factory, unlike the
      // Gmm and Classifieds view models, which take the Application and a data source factory.
      this.videoViewModelProvider = VideoViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideXmlApiServiceProvider, videoDataSourceFactoryProvider);
      this.classifiedsDataSourceFactoryProvider = ClassifiedsDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.classifiedsViewModelProvider = ClassifiedsViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, classifiedsDataSourceFactoryProvider);
      this.photoContestDataSourceFactoryProvider = PhotoContestDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      // PhotoContestViewModel gets no Application, only ApiMethods and its data source factory.
      this.photoContestViewModelProvider = PhotoContestViewModel_Factory.create(appComponentImpl.provideXmlApiServiceProvider, photoContestDataSourceFactoryProvider);
      // builder(4) is sized for exactly the four puts, and each view model is stored under its own
      // class. For example, VideoViewModel.class maps to videoViewModelProvider.
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(GmmViewModel.class, (Provider) gmmViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(ClassifiedsViewModel.class, (Provider) classifiedsViewModelProvider).put(PhotoContestViewModel.class, (Provider) photoContestViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    private MainNavigationDrawerActivity injectMainNavigationDrawerActivity(
        MainNavigationDrawerActivity instance) {
      // Base-class fields are filled before the activity's own fields, in superclass-to-subclass
      // order.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // A new dispatching injector built from the parent's ten-entry class map, which includes the
      // keys for all five fragment types.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new HandlePushTokenGeneration on each injection, sharing the parent's ApiMethods.
      MainNavigationDrawerActivity_MembersInjector.injectMPushToken(instance, appComponentImpl.handlePushTokenGeneration());
      // The parent's scoped ConsentManager, the same object that SettingsFragment and
      // consentManager() receive.
      MainNavigationDrawerActivity_MembersInjector.injectMConsentManager(instance, appComponentImpl.provideConsentManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(MainNavigationDrawerActivity activity) {
      // Fields are set on the activity in place. Since a subcomponent is made per activity object,
      // a recreated activity gets new view-model providers and a new ViewModelFactory.
      injectMainNavigationDrawerActivity(activity);
    }
  }

  // Same provider chain as the main activity subcomponent, built again for each
  // ClassifiedDetailActivity. It differs only in the fields that inject sets.
  private static final class ClassifiedDetailActivitySubcomponentImpl implements ActivityModule_ProvideClassifiedDetailActivity.ClassifiedDetailActivitySubcomponent {
    private final ClassifiedDetailActivitySubcomponentImpl classifiedDetailActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppSchedulers> appSchedulersProvider;

    private Provider<GmmDataSourceFactory> gmmDataSourceFactoryProvider;

    private Provider<GmmViewModel> gmmViewModelProvider;

    private Provider<VideoDataSourceFactory> videoDataSourceFactoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ClassifiedsDataSourceFactory> classifiedsDataSourceFactoryProvider;

    private Provider<ClassifiedsViewModel> classifiedsViewModelProvider;

    private Provider<PhotoContestDataSourceFactory> photoContestDataSourceFactoryProvider;

    private Provider<PhotoContestViewModel> photoContestViewModelProvider;

    private Provider viewModelProviderMap;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private ClassifiedDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ClassifiedDetailActivity classifiedDetailActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(classifiedDetailActivityParam);

    }

    /**
     * Line for line the same as the main activity's initialize. A change to the view-model graph
     * has to be repeated in every one of the eight subcomponents that carry this chain.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ClassifiedDetailActivity classifiedDetailActivityParam) {
      this.appSchedulersProvider = SingleCheck.provider((Provider) AppSchedulers_Factory.create());
      this.gmmDataSourceFactoryProvider = GmmDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.gmmViewModelProvider = GmmViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, gmmDataSourceFactoryProvider);
      this.videoDataSourceFactoryProvider = VideoDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.videoViewModelProvider = VideoViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideXmlApiServiceProvider, videoDataSourceFactoryProvider);
      this.classifiedsDataSourceFactoryProvider = ClassifiedsDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.classifiedsViewModelProvider = ClassifiedsViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, classifiedsDataSourceFactoryProvider);
      this.photoContestDataSourceFactoryProvider = PhotoContestDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.photoContestViewModelProvider = PhotoContestViewModel_Factory.create(appComponentImpl.provideXmlApiServiceProvider, photoContestDataSourceFactoryProvider);
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(GmmViewModel.class, (Provider) gmmViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(ClassifiedsViewModel.class, (Provider) classifiedsViewModelProvider).put(PhotoContestViewModel.class, (Provider) photoContestViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    private ClassifiedDetailActivity injectClassifiedDetailActivity(
        ClassifiedDetailActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new, argument-free RelatedListAdapter on every injection, so each detail activity holds
      // its own adapter object.
      ClassifiedDetailActivity_MembersInjector.injectMRelatedListAdapter(instance, new RelatedListAdapter());
      return instance;
    }

    @Override
    public void inject(ClassifiedDetailActivity activity) {
      injectClassifiedDetailActivity(activity);
    }
  }

  // Builds the full four-view-model chain in its constructor, although inject sets only the two
  // base-activity fields from it.
  private static final class UpsellingActivitySubcomponentImpl implements ActivityModule_ProvideUpsellingActivity.UpsellingActivitySubcomponent {
    private final UpsellingActivitySubcomponentImpl upsellingActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppSchedulers> appSchedulersProvider;

    private Provider<GmmDataSourceFactory> gmmDataSourceFactoryProvider;

    private Provider<GmmViewModel> gmmViewModelProvider;

    private Provider<VideoDataSourceFactory> videoDataSourceFactoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ClassifiedsDataSourceFactory> classifiedsDataSourceFactoryProvider;

    private Provider<ClassifiedsViewModel> classifiedsViewModelProvider;

    private Provider<PhotoContestDataSourceFactory> photoContestDataSourceFactoryProvider;

    private Provider<PhotoContestViewModel> photoContestViewModelProvider;

    private Provider viewModelProviderMap;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private UpsellingActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UpsellingActivity upsellingActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(upsellingActivityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpsellingActivity upsellingActivityParam) {
      this.appSchedulersProvider = SingleCheck.provider((Provider) AppSchedulers_Factory.create());
      this.gmmDataSourceFactoryProvider = GmmDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.gmmViewModelProvider = GmmViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, gmmDataSourceFactoryProvider);
      this.videoDataSourceFactoryProvider = VideoDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.videoViewModelProvider = VideoViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideXmlApiServiceProvider, videoDataSourceFactoryProvider);
      this.classifiedsDataSourceFactoryProvider = ClassifiedsDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.classifiedsViewModelProvider = ClassifiedsViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, classifiedsDataSourceFactoryProvider);
      this.photoContestDataSourceFactoryProvider = PhotoContestDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.photoContestViewModelProvider = PhotoContestViewModel_Factory.create(appComponentImpl.provideXmlApiServiceProvider, photoContestDataSourceFactoryProvider);
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(GmmViewModel.class, (Provider) gmmViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(ClassifiedsViewModel.class, (Provider) classifiedsViewModelProvider).put(PhotoContestViewModel.class, (Provider) photoContestViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    private UpsellingActivity injectUpsellingActivity(UpsellingActivity instance) {
      // Only BaseActivity members are set here; no UpsellingActivity-specific member is injected.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(UpsellingActivity activity) {
      injectUpsellingActivity(activity);
    }
  }

  // Same shape as the upselling subcomponent: the full view-model chain plus the two base-activity
  // fields on injection.
  private static final class SendbirdChatActivitySubcomponentImpl implements ActivityModule_ProvideChatActivity.SendbirdChatActivitySubcomponent {
    private final SendbirdChatActivitySubcomponentImpl sendbirdChatActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppSchedulers> appSchedulersProvider;

    private Provider<GmmDataSourceFactory> gmmDataSourceFactoryProvider;

    private Provider<GmmViewModel> gmmViewModelProvider;

    private Provider<VideoDataSourceFactory> videoDataSourceFactoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ClassifiedsDataSourceFactory> classifiedsDataSourceFactoryProvider;

    private Provider<ClassifiedsViewModel> classifiedsViewModelProvider;

    private Provider<PhotoContestDataSourceFactory> photoContestDataSourceFactoryProvider;

    private Provider<PhotoContestViewModel> photoContestViewModelProvider;

    private Provider viewModelProviderMap;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private SendbirdChatActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SendbirdChatActivity sendbirdChatActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(sendbirdChatActivityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SendbirdChatActivity sendbirdChatActivityParam) {
      this.appSchedulersProvider = SingleCheck.provider((Provider) AppSchedulers_Factory.create());
      this.gmmDataSourceFactoryProvider = GmmDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.gmmViewModelProvider = GmmViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, gmmDataSourceFactoryProvider);
      this.videoDataSourceFactoryProvider = VideoDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.videoViewModelProvider = VideoViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideXmlApiServiceProvider, videoDataSourceFactoryProvider);
      this.classifiedsDataSourceFactoryProvider = ClassifiedsDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.classifiedsViewModelProvider = ClassifiedsViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, classifiedsDataSourceFactoryProvider);
      this.photoContestDataSourceFactoryProvider = PhotoContestDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.photoContestViewModelProvider = PhotoContestViewModel_Factory.create(appComponentImpl.provideXmlApiServiceProvider, photoContestDataSourceFactoryProvider);
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(GmmViewModel.class, (Provider) gmmViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(ClassifiedsViewModel.class, (Provider) classifiedsViewModelProvider).put(PhotoContestViewModel.class, (Provider) photoContestViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    private SendbirdChatActivity injectSendbirdChatActivity(SendbirdChatActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Called on the parent, so each chat activity gets a separately built map and injector.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(SendbirdChatActivity activity) {
      injectSendbirdChatActivity(activity);
    }
  }

  // Per-fragment graph for EpoxyGmmListFragment. It repeats the view-model chain and adds helper
  // methods that give the fragment a list controller with its own ad manager, plus fresh
  // preferences and UI helpers.
  private static final class EpoxyGmmListFragmentSubcomponentImpl implements FragmentModule_ProvideGmmListFragment.EpoxyGmmListFragmentSubcomponent {
    private final EpoxyGmmListFragmentSubcomponentImpl epoxyGmmListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppSchedulers> appSchedulersProvider;

    private Provider<GmmDataSourceFactory> gmmDataSourceFactoryProvider;

    private Provider<GmmViewModel> gmmViewModelProvider;

    private Provider<VideoDataSourceFactory> videoDataSourceFactoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ClassifiedsDataSourceFactory> classifiedsDataSourceFactoryProvider;

    private Provider<ClassifiedsViewModel> classifiedsViewModelProvider;

    private Provider<PhotoContestDataSourceFactory> photoContestDataSourceFactoryProvider;

    private Provider<PhotoContestViewModel> photoContestViewModelProvider;

    private Provider viewModelProviderMap;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private EpoxyGmmListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EpoxyGmmListFragment epoxyGmmListFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(epoxyGmmListFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EpoxyGmmListFragment epoxyGmmListFragmentParam) {
      // This AppSchedulers is separate from the hosting activity's one, because fragment
      // subcomponents are children of AppComponentImpl and not of an activity subcomponent.
      this.appSchedulersProvider = SingleCheck.provider((Provider) AppSchedulers_Factory.create());
      this.gmmDataSourceFactoryProvider = GmmDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.gmmViewModelProvider = GmmViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, gmmDataSourceFactoryProvider);
      this.videoDataSourceFactoryProvider = VideoDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.videoViewModelProvider = VideoViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideXmlApiServiceProvider, videoDataSourceFactoryProvider);
      this.classifiedsDataSourceFactoryProvider = ClassifiedsDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.classifiedsViewModelProvider = ClassifiedsViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, classifiedsDataSourceFactoryProvider);
      this.photoContestDataSourceFactoryProvider = PhotoContestDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.photoContestViewModelProvider = PhotoContestViewModel_Factory.create(appComponentImpl.provideXmlApiServiceProvider, photoContestDataSourceFactoryProvider);
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(GmmViewModel.class, (Provider) gmmViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(ClassifiedsViewModel.class, (Provider) classifiedsViewModelProvider).put(PhotoContestViewModel.class, (Provider) photoContestViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    private GlobalAdManager globalAdManager() {
      // A new GlobalAdManager with a new CustomTargetHandler on every call. It is built with its
      // constructor here, so GlobalAdManagerSubcomponentImpl plays no part in it.
      return new GlobalAdManager(appComponentImpl.application, new CustomTargetHandler());
    }

    private GmmListController gmmListController() {
      // Each controller receives the ad manager made for it and a new EpoxyAdModelGenerator;
      // nothing here is shared between fragments.
      return new GmmListController(globalAdManager(), new EpoxyAdModelGenerator());
    }

    private ListViewTypePreferences listViewTypePreferences() {
      // A new wrapper on each injection around the parent's single cached SharedPreferences.
      return new ListViewTypePreferences(appComponentImpl.preferencesProvider.get());
    }

    private EpoxyGmmListFragment injectEpoxyGmmListFragment(EpoxyGmmListFragment instance) {
      // Fragments receive ViewModelFactory through the EpoxyBaseListFragment injector and, unlike
      // the activities, get no AndroidInjector here.
      EpoxyBaseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EpoxyGmmListFragment_MembersInjector.injectListViewTypePreferences(instance, listViewTypePreferences());
      EpoxyGmmListFragment_MembersInjector.injectListController(instance, gmmListController());
      // ToolbarSpinnerHelper and ListDistanceHelper are created with no arguments, one of each for
      // every injection.
      EpoxyGmmListFragment_MembersInjector.injectToolbarSpinnerHelper(instance, new ToolbarSpinnerHelper());
      EpoxyGmmListFragment_MembersInjector.injectListDistanceHelper(instance, new ListDistanceHelper());
      return instance;
    }

    @Override
    public void inject(EpoxyGmmListFragment fragment) {
      injectEpoxyGmmListFragment(fragment);
    }
  }

  // Video list fragment graph: the same chain, but with a ListSpinnerHelper in place of the
  // toolbar and distance helpers.
  private static final class EpoxyVideoListFragmentSubcomponentImpl implements FragmentModule_ProvideVideoListFragment.EpoxyVideoListFragmentSubcomponent {
    private final EpoxyVideoListFragmentSubcomponentImpl epoxyVideoListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppSchedulers> appSchedulersProvider;

    private Provider<GmmDataSourceFactory> gmmDataSourceFactoryProvider;

    private Provider<GmmViewModel> gmmViewModelProvider;

    private Provider<VideoDataSourceFactory> videoDataSourceFactoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ClassifiedsDataSourceFactory> classifiedsDataSourceFactoryProvider;

    private Provider<ClassifiedsViewModel> classifiedsViewModelProvider;

    private Provider<PhotoContestDataSourceFactory> photoContestDataSourceFactoryProvider;

    private Provider<PhotoContestViewModel> photoContestViewModelProvider;

    private Provider viewModelProviderMap;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private EpoxyVideoListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EpoxyVideoListFragment epoxyVideoListFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(epoxyVideoListFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EpoxyVideoListFragment epoxyVideoListFragmentParam) {
      // This AppSchedulers is scoped to this fragment's subcomponent only; the Gmm, classifieds
      // and photo contest fragments each build their own.
      this.appSchedulersProvider = SingleCheck.provider((Provider) AppSchedulers_Factory.create());
      this.gmmDataSourceFactoryProvider = GmmDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.gmmViewModelProvider = GmmViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, gmmDataSourceFactoryProvider);
      this.videoDataSourceFactoryProvider = VideoDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.videoViewModelProvider = VideoViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideXmlApiServiceProvider, videoDataSourceFactoryProvider);
      this.classifiedsDataSourceFactoryProvider = ClassifiedsDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.classifiedsViewModelProvider = ClassifiedsViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, classifiedsDataSourceFactoryProvider);
      this.photoContestDataSourceFactoryProvider = PhotoContestDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.photoContestViewModelProvider = PhotoContestViewModel_Factory.create(appComponentImpl.provideXmlApiServiceProvider, photoContestDataSourceFactoryProvider);
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(GmmViewModel.class, (Provider) gmmViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(ClassifiedsViewModel.class, (Provider) classifiedsViewModelProvider).put(PhotoContestViewModel.class, (Provider) photoContestViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    private GlobalAdManager globalAdManager() {
      // A new ad manager per call, tied to the plain Application from the parent rather than to
      // the fragment.
      return new GlobalAdManager(appComponentImpl.application, new CustomTargetHandler());
    }

    private VideoListController videoListController() {
      // Each VideoListController wraps the fresh ad manager from the method above and a new
      // EpoxyAdModelGenerator.
      return new VideoListController(globalAdManager(), new EpoxyAdModelGenerator());
    }

    private ListViewTypePreferences listViewTypePreferences() {
      return new ListViewTypePreferences(appComponentImpl.preferencesProvider.get());
    }

    private EpoxyVideoListFragment injectEpoxyVideoListFragment(EpoxyVideoListFragment instance) {
      // The base-class field goes first, then the three EpoxyVideoListFragment fields, each from a
      // newly built object except ViewModelFactory.
      EpoxyBaseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EpoxyVideoListFragment_MembersInjector.injectListSpinnerHelper(instance, new ListSpinnerHelper());
      EpoxyVideoListFragment_MembersInjector.injectListController(instance, videoListController());
      EpoxyVideoListFragment_MembersInjector.injectListViewTypePreferences(instance, listViewTypePreferences());
      return instance;
    }

    @Override
    public void inject(EpoxyVideoListFragment fragment) {
      injectEpoxyVideoListFragment(fragment);
    }
  }

  // Classifieds list fragment graph. Its inject sets both helpers that the Gmm fragment gets, plus
  // a ClassifiedsListController.
  private static final class EpoxyClassifiedsListFragmentSubcomponentImpl implements FragmentModule_ProvideClassifiedsListFragment.EpoxyClassifiedsListFragmentSubcomponent {
    private final EpoxyClassifiedsListFragmentSubcomponentImpl epoxyClassifiedsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppSchedulers> appSchedulersProvider;

    private Provider<GmmDataSourceFactory> gmmDataSourceFactoryProvider;

    private Provider<GmmViewModel> gmmViewModelProvider;

    private Provider<VideoDataSourceFactory> videoDataSourceFactoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ClassifiedsDataSourceFactory> classifiedsDataSourceFactoryProvider;

    private Provider<ClassifiedsViewModel> classifiedsViewModelProvider;

    private Provider<PhotoContestDataSourceFactory> photoContestDataSourceFactoryProvider;

    private Provider<PhotoContestViewModel> photoContestViewModelProvider;

    private Provider viewModelProviderMap;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private EpoxyClassifiedsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EpoxyClassifiedsListFragment epoxyClassifiedsListFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(epoxyClassifiedsListFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final EpoxyClassifiedsListFragment epoxyClassifiedsListFragmentParam) {
      this.appSchedulersProvider = SingleCheck.provider((Provider) AppSchedulers_Factory.create());
      this.gmmDataSourceFactoryProvider = GmmDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.gmmViewModelProvider = GmmViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, gmmDataSourceFactoryProvider);
      this.videoDataSourceFactoryProvider = VideoDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.videoViewModelProvider = VideoViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideXmlApiServiceProvider, videoDataSourceFactoryProvider);
      this.classifiedsDataSourceFactoryProvider = ClassifiedsDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.classifiedsViewModelProvider = ClassifiedsViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, classifiedsDataSourceFactoryProvider);
      this.photoContestDataSourceFactoryProvider = PhotoContestDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.photoContestViewModelProvider = PhotoContestViewModel_Factory.create(appComponentImpl.provideXmlApiServiceProvider, photoContestDataSourceFactoryProvider);
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(GmmViewModel.class, (Provider) gmmViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(ClassifiedsViewModel.class, (Provider) classifiedsViewModelProvider).put(PhotoContestViewModel.class, (Provider) photoContestViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    private GlobalAdManager globalAdManager() {
      return new GlobalAdManager(appComponentImpl.application, new CustomTargetHandler());
    }

    private ClassifiedsListController classifiedsListController() {
      // Builds a new ad manager and a new model generator for each controller, as the other list
      // fragments do.
      return new ClassifiedsListController(globalAdManager(), new EpoxyAdModelGenerator());
    }

    private ListViewTypePreferences listViewTypePreferences() {
      return new ListViewTypePreferences(appComponentImpl.preferencesProvider.get());
    }

    private EpoxyClassifiedsListFragment injectEpoxyClassifiedsListFragment(
        EpoxyClassifiedsListFragment instance) {
      EpoxyBaseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // A new ToolbarSpinnerHelper for this fragment, separate from the one any Gmm fragment
      // receives.
      EpoxyClassifiedsListFragment_MembersInjector.injectToolbarSpinnerHelper(instance, new ToolbarSpinnerHelper());
      EpoxyClassifiedsListFragment_MembersInjector.injectListController(instance, classifiedsListController());
      EpoxyClassifiedsListFragment_MembersInjector.injectListViewTypePreferences(instance, listViewTypePreferences());
      // A new ListDistanceHelper per injection, the last of the five members set on this fragment.
      EpoxyClassifiedsListFragment_MembersInjector.injectListDistanceHelper(instance, new ListDistanceHelper());
      return instance;
    }

    @Override
    public void inject(EpoxyClassifiedsListFragment fragment) {
      injectEpoxyClassifiedsListFragment(fragment);
    }
  }

  // Photo contest list fragment graph. The Gmm, Video and Classifieds view-model providers are
  // also built here, because the map this subcomponent passes to ViewModelFactory always holds all
  // four.
  private static final class EpoxyPhotoContestListFragmentSubcomponentImpl implements FragmentModule_ProvidePhotoContestListFragment.EpoxyPhotoContestListFragmentSubcomponent {
    private final EpoxyPhotoContestListFragmentSubcomponentImpl epoxyPhotoContestListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppSchedulers> appSchedulersProvider;

    private Provider<GmmDataSourceFactory> gmmDataSourceFactoryProvider;

    private Provider<GmmViewModel> gmmViewModelProvider;

    private Provider<VideoDataSourceFactory> videoDataSourceFactoryProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<ClassifiedsDataSourceFactory> classifiedsDataSourceFactoryProvider;

    private Provider<ClassifiedsViewModel> classifiedsViewModelProvider;

    private Provider<PhotoContestDataSourceFactory> photoContestDataSourceFactoryProvider;

    private Provider<PhotoContestViewModel> photoContestViewModelProvider;

    private Provider viewModelProviderMap;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private EpoxyPhotoContestListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EpoxyPhotoContestListFragment epoxyPhotoContestListFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(epoxyPhotoContestListFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final EpoxyPhotoContestListFragment epoxyPhotoContestListFragmentParam) {
      this.appSchedulersProvider = SingleCheck.provider((Provider) AppSchedulers_Factory.create());
      this.gmmDataSourceFactoryProvider = GmmDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.gmmViewModelProvider = GmmViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, gmmDataSourceFactoryProvider);
      this.videoDataSourceFactoryProvider = VideoDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.videoViewModelProvider = VideoViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideXmlApiServiceProvider, videoDataSourceFactoryProvider);
      this.classifiedsDataSourceFactoryProvider = ClassifiedsDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      this.classifiedsViewModelProvider = ClassifiedsViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, classifiedsDataSourceFactoryProvider);
      this.photoContestDataSourceFactoryProvider = PhotoContestDataSourceFactory_Factory.create(appComponentImpl.provideXmlApiServiceProvider, appSchedulersProvider);
      // The photo contest view-model provider takes ApiMethods and its data source factory; no
      // Application is passed.
      this.photoContestViewModelProvider = PhotoContestViewModel_Factory.create(appComponentImpl.provideXmlApiServiceProvider, photoContestDataSourceFactoryProvider);
      this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(GmmViewModel.class, (Provider) gmmViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(ClassifiedsViewModel.class, (Provider) classifiedsViewModelProvider).put(PhotoContestViewModel.class, (Provider) photoContestViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider((Provider) ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    private ListViewTypePreferences listViewTypePreferences() {
      // A wrapper around the parent's shared SharedPreferences, made new on each injection.
      return new ListViewTypePreferences(appComponentImpl.preferencesProvider.get());
    }

    private GlobalAdManager globalAdManager() {
      return new GlobalAdManager(appComponentImpl.application, new CustomTargetHandler());
    }

    private PhotoContestListController photoContestListController() {
      // The ad manager comes from globalAdManager() just above, so each controller gets a manager
      // of its own.
      return new PhotoContestListController(globalAdManager(), new EpoxyAdModelGenerator());
    }

    private EpoxyPhotoContestListFragment injectEpoxyPhotoContestListFragment(
        EpoxyPhotoContestListFragment instance) {
      EpoxyBaseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EpoxyPhotoContestListFragment_MembersInjector.injectListViewTypePreferences(instance, listViewTypePreferences());
      EpoxyPhotoContestListFragment_MembersInjector.injectListController(instance, photoContestListController());
      // A new ListSpinnerHelper, the same helper type the video fragment receives.
      EpoxyPhotoContestListFragment_MembersInjector.injectListSpinnerHelper(instance, new ListSpinnerHelper());
      return instance;
    }

    @Override
    public void inject(EpoxyPhotoContestListFragment fragment) {
      injectEpoxyPhotoContestListFragment(fragment);
    }
  }

  // Smallest fragment subcomponent. It holds no providers of its own, and its inject reads the
  // consent manager straight from the parent.
  private static final class SettingsFragmentSubcomponentImpl implements FragmentModule_ProvideSettingsFragment.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsFragment settingsFragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The parent's DoubleCheck-scoped ConsentManager, the same object that consentManager() and
      // MainNavigationDrawerActivity hold.
      SettingsFragment_MembersInjector.injectMConsentManager(instance, appComponentImpl.provideConsentManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      // Fields are set on the fragment in place, with exactly one member set.
      injectSettingsFragment(fragment);
    }
  }

  // Registered under GlobalAdManager.class, so the dispatching injectors accept a GlobalAdManager.
  // The managers handed to list controllers are built with their constructor, not through this
  // subcomponent.
  private static final class GlobalAdManagerSubcomponentImpl implements ServiceModule_ProvideGlobalAdManager.GlobalAdManagerSubcomponent {
    private final GlobalAdManagerSubcomponentImpl globalAdManagerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GlobalAdManagerSubcomponentImpl(AppComponentImpl appComponentImpl,
        GlobalAdManager globalAdManagerParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Passing a GlobalAdManager through a dispatching injector therefore succeeds without
     * throwing, and none of the manager's fields are changed.
     */
    @Override
    public void inject(GlobalAdManager manager) {
    }
  }
}
