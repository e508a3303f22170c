/*
 * Dagger factory that builds PhotoContestListController from an ad manager and an ad model
 * generator. get() pulls a value from each provider and constructs a new controller on every call,
 * so whether the dependencies are shared depends on how the providers are scoped.
 */
package com.zenlalia.gui.photocontest.epoxy;

import com.zenlalia.classes.ads.EpoxyAdModelGenerator;
import com.zenlalia.classes.ads.GlobalAdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoContestListController_Factory implements Factory<PhotoContestListController> {
  private final Provider<GlobalAdManager> globalAdManagerProvider;

  private final Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider;

  public PhotoContestListController_Factory(
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider) {
    this.globalAdManagerProvider = globalAdManagerProvider;
    this.epoxyAdModelGeneratorProvider = epoxyAdModelGeneratorProvider;
  }

  /**
   * The providers are queried in argument order, ad manager first, and no controller is cached
   * between calls.
   */
  @Override
  public PhotoContestListController get() {
    return newInstance(globalAdManagerProvider.get(), epoxyAdModelGeneratorProvider.get());
  }

  public static PhotoContestListController_Factory create(
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider) {
    return new PhotoContestListController_Factory(globalAdManagerProvider, epoxyAdModelGeneratorProvider);
  }

  /**
   * Builds a controller directly from ready values without going through providers.
   */
  public static PhotoContestListController newInstance(GlobalAdManager globalAdManager,
      EpoxyAdModelGenerator epoxyAdModelGenerator) {
    return new PhotoContestListController(globalAdManager, epoxyAdModelGenerator);
  }
}
