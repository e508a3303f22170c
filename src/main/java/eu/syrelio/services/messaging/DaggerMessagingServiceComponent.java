package eu.syrelio.services.messaging;

import dagger.internal.Preconditions;

import eu.syrelio.services.play.messaging.MessagingService;

/**
 * Implements MessagingServiceComponent, whose only binding is the MessagingCallback given to the
 * factory.
 */
public final class DaggerMessagingServiceComponent {
  // This class is not instantiable. The only entry point is factory().
  private DaggerMessagingServiceComponent() {
  }

  public static MessagingServiceComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MessagingServiceComponent.Factory {
    // A null callback throws NullPointerException here. Each call builds a new component.
    @Override
    public MessagingServiceComponent create(MessagingCallback callback) {
      Preconditions.checkNotNull(callback);
      return new MessagingServiceComponentImpl(callback);
    }
  }

  private static final class MessagingServiceComponentImpl implements MessagingServiceComponent {
    private final MessagingCallback callback;

    private MessagingServiceComponentImpl(MessagingCallback callbackParam) {
      this.callback = callbackParam;
    }

    @Override
    public void inject(MessagingService service) {
      injectMessagingService(service);
    }

    /**
     * MessagingService's lateinit callback is a public field, so it is assigned directly; every
     * service injected by this component gets the same callback.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      instance.callback = callback;
      return instance;
    }
  }
}
