/*
 * Builds ClassifiedsListController instances from a global ad manager and an ad model generator.
 * get() resolves both providers and passes the results to newInstance, which calls the constructor
 * directly.
 */
package com.zenlalia.gui.classifieds.epoxy;

import com.zenlalia.classes.ads.EpoxyAdModelGenerator;
import com.zenlalia.classes.ads.GlobalAdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifiedsListController_Factory implements Factory<ClassifiedsListController> {
  private final Provider<GlobalAdManager> globalAdManagerProvider;

  private final Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider;

  public ClassifiedsListController_Factory(Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider) {
    this.globalAdManagerProvider = globalAdManagerProvider;
    this.epoxyAdModelGeneratorProvider = epoxyAdModelGeneratorProvider;
  }

  @Override
  public ClassifiedsListController get() {
    // Each get() asks both providers again and returns a new controller, so nothing is cached
    // here.
    return newInstance(globalAdManagerProvider.get(), epoxyAdModelGeneratorProvider.get());
  }

  public static ClassifiedsListController_Factory create(
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider) {
    return new ClassifiedsListController_Factory(globalAdManagerProvider, epoxyAdModelGeneratorProvider);
  }

  /**
   * Can be used without providers when the two dependencies are already at hand.
   */
  public static ClassifiedsListController newInstance(GlobalAdManager globalAdManager,
      EpoxyAdModelGenerator epoxyAdModelGenerator) {
    return new ClassifiedsListController(globalAdManager, epoxyAdModelGenerator);
  }
}
