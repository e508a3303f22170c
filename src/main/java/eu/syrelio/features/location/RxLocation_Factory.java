package eu.syrelio.features.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RxLocation from the provider's current Context; the constructor keeps
 * only its application context.
 */
public final class RxLocation_Factory implements Factory<RxLocation> {
  private final Provider<Context> contextProvider;

  public RxLocation_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    return newInstance(contextProvider.get());
  }

  public static RxLocation_Factory create(Provider<Context> contextProvider) {
    return new RxLocation_Factory(contextProvider);
  }

  public static RxLocation newInstance(Context context) {
    return new RxLocation(context);
  }
}
