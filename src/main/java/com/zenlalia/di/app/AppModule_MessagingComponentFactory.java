/*
 * Supplies a MessagingServiceComponent by handing a MessagingCallback, taken from its provider
 * when get is called, to the AppModule's messagingComponent method.
 */
package com.zenlalia.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.syrelio.services.messaging.MessagingCallback;
import eu.syrelio.services.messaging.MessagingServiceComponent;

import javax.inject.Provider;

public final class AppModule_MessagingComponentFactory implements Factory<MessagingServiceComponent> {
  private final AppModule module;

  private final Provider<MessagingCallback> messagingCallbackProvider;

  public AppModule_MessagingComponentFactory(AppModule module,
      Provider<MessagingCallback> messagingCallbackProvider) {
    this.module = module;
    this.messagingCallbackProvider = messagingCallbackProvider;
  }

  @Override
  public MessagingServiceComponent get() {
    // Each call fetches a callback from the provider and asks the module for a component again;
    // this class caches nothing.
    return messagingComponent(module, messagingCallbackProvider.get());
  }

  /**
   * The same module and provider pair given here serve every later get.
   */
  public static AppModule_MessagingComponentFactory create(AppModule module,
      Provider<MessagingCallback> messagingCallbackProvider) {
    return new AppModule_MessagingComponentFactory(module, messagingCallbackProvider);
  }

  public static MessagingServiceComponent messagingComponent(AppModule instance,
      MessagingCallback messagingCallback) {
    // The static form lets callers that already hold a callback skip the provider; a null
    // component throws here.
    return Preconditions.checkNotNullFromProvides(instance.messagingComponent(messagingCallback));
  }
}
