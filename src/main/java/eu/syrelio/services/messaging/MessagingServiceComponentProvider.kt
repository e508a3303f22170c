/*
 * Supplies the Dagger component used to inject MessagingService.
 */
package eu.syrelio.services.messaging

interface MessagingServiceComponentProvider {
    fun messagingComponent(): MessagingServiceComponent
}
