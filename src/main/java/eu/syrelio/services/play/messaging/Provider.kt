/*
 * Identifier strings naming the push provider that issued a token.
 */
package eu.syrelio.services.play.messaging

object Provider {
  
  const val PROVIDER_FIREBASE = "firebase"
  
}
