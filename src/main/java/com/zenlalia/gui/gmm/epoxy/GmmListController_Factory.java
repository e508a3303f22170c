/*
 * Dagger factory that builds GmmListController from providers of an ad manager and an ad model
 * generator. create wraps the two providers, and each get call pulls a value from both and passes
 * them to newInstance, which calls the constructor directly.
 */
package com.zenlalia.gui.gmm.epoxy;

import com.zenlalia.classes.ads.EpoxyAdModelGenerator;
import com.zenlalia.classes.ads.GlobalAdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GmmListController_Factory implements Factory<GmmListController> {
  private final Provider<GlobalAdManager> globalAdManagerProvider;

  private final Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider;

  public GmmListController_Factory(Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider) {
    this.globalAdManagerProvider = globalAdManagerProvider;
    this.epoxyAdModelGeneratorProvider = epoxyAdModelGeneratorProvider;
  }

  @Override
  public GmmListController get() {
    // A new controller is made on every call. Whether the two dependencies are shared across
    // controllers depends on the providers' own scoping.
    return newInstance(globalAdManagerProvider.get(), epoxyAdModelGeneratorProvider.get());
  }

  public static GmmListController_Factory create(
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider) {
    return new GmmListController_Factory(globalAdManagerProvider, epoxyAdModelGeneratorProvider);
  }

  public static GmmListController newInstance(GlobalAdManager globalAdManager,
      EpoxyAdModelGenerator epoxyAdModelGenerator) {
    return new GmmListController(globalAdManager, epoxyAdModelGenerator);
  }
}
