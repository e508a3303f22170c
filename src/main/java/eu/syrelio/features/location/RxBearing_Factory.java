/*
 * Supplies RxBearing instances for dependency injection: each get call asks the context provider
 * for a Context and builds a fresh RxBearing, so nothing is cached here.
 */
package eu.syrelio.features.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxBearing_Factory implements Factory<RxBearing> {
  private final Provider<Context> contextProvider;

  public RxBearing_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxBearing get() {
    return newInstance(contextProvider.get());
  }

  public static RxBearing_Factory create(Provider<Context> contextProvider) {
    return new RxBearing_Factory(contextProvider);
  }

  /**
   * Builds an RxBearing straight from a Context, without going through a provider.
   */
  public static RxBearing newInstance(Context context) {
    return new RxBearing(context);
  }
}
