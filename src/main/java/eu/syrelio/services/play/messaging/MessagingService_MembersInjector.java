/*
 * Wraps a Provider of MessagingCallback. create only builds the injector around that provider.
 * injectMembers asks the provider for a callback on each call and passes it to the static
 * injectCallback, which code holding a callback can also call directly.
 */
package eu.syrelio.services.play.messaging;

import eu.syrelio.services.messaging.MessagingCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the lateinit callback of MessagingService by direct assignment of its field.
 */
public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<MessagingCallback> callbackProvider;

  public MessagingService_MembersInjector(Provider<MessagingCallback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<MessagingCallback> callbackProvider) {
    return new MessagingService_MembersInjector(callbackProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // The provider's get runs once for each injected service, so whether services share one
    // callback depends on that provider.
    injectCallback(instance, callbackProvider.get());
  }

  public static void injectCallback(MessagingService instance, MessagingCallback callback) {
    instance.callback = callback;
  }
}
