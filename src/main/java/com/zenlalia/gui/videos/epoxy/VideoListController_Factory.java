/*
 * Builds VideoListController instances for Dagger from two providers, one for the GlobalAdManager
 * and one for the EpoxyAdModelGenerator.
 */
package com.zenlalia.gui.videos.epoxy;

import com.zenlalia.classes.ads.EpoxyAdModelGenerator;
import com.zenlalia.classes.ads.GlobalAdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListController_Factory implements Factory<VideoListController> {
  private final Provider<GlobalAdManager> globalAdManagerProvider;

  private final Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider;

  public VideoListController_Factory(
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider) {
    this.globalAdManagerProvider = globalAdManagerProvider;
    this.epoxyAdModelGeneratorProvider = epoxyAdModelGeneratorProvider;
  }

  /**
   * Calls both providers again on every call, so each get() returns a new controller; whether the
   * dependencies are shared depends on how the providers are scoped.
   */
  @Override
  public VideoListController get() {
    return newInstance(globalAdManagerProvider.get(), epoxyAdModelGeneratorProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them; nothing is built until
   * get().
   */
  public static VideoListController_Factory create(
      Provider<GlobalAdManager> globalAdManagerProvider,
      Provider<EpoxyAdModelGenerator> epoxyAdModelGeneratorProvider) {
    return new VideoListController_Factory(globalAdManagerProvider, epoxyAdModelGeneratorProvider);
  }

  /**
   * Builds a controller directly from ready dependencies, without going through providers.
   */
  public static VideoListController newInstance(GlobalAdManager globalAdManager,
      EpoxyAdModelGenerator epoxyAdModelGenerator) {
    return new VideoListController(globalAdManager, epoxyAdModelGenerator);
  }
}
