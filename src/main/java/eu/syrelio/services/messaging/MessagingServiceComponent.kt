/*
 * Dagger component that injects MessagingService; its factory binds the MessagingCallback instance
 * that the service receives.
 */
package eu.syrelio.services.messaging

import dagger.BindsInstance
import dagger.Component
import eu.syrelio.services.play.messaging.MessagingService

@Component
interface MessagingServiceComponent {

    fun inject(service: MessagingService)

    @Component.Factory
    interface Factory {

        fun create(@BindsInstance callback: MessagingCallback): MessagingServiceComponent
    }
}
