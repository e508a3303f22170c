/*
 * An error that carries an action, which runs when the error itself is invoked.
 */
package eu.syrelio.services

class UserActionableError(private val action: () -> Unit) : IllegalStateException() {
    operator fun invoke() {
        action()
    }
}
