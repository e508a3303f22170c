/*
 * Lets the application context supply the messaging component provider to the service.
 */
package eu.syrelio.services.messaging

interface HasMessagingServiceComponentProvider {
    fun messagingComponent(): MessagingServiceComponentProvider
}
