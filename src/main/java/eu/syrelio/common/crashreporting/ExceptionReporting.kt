package eu.syrelio.common.crashreporting

/**
 * A global helper to forward unexpected exceptions.
 *
 * This class provides a [ExceptionListener.log] and [ExceptionListener.logException] method to log
 * a simple message or an unexpected exception. In order to receive the forwarded events you need
 * to register your listener in the [addListener] method.
 */
object ExceptionReporting : ExceptionListener {
  /**
   * A set, so registering the same listener again still delivers each event to it only once.
   */
  private val listeners: MutableSet<ExceptionListener> = mutableSetOf()

  /**
   * Add a new listener instance.
   *
   * The same instance is not registered a second time.
   */
  @JvmStatic // Provide for compatibility with Java
  fun addListener(listener: ExceptionListener) {
    listeners.add(listener)
  }

  /**
   * Forwards to every registered listener; with none registered, the message is dropped.
   */
  override fun log(message: String?) {
    listeners.forEach { it.log(message) }
  }

  override fun logException(ex: Exception) {
    listeners.forEach { it.logException(ex) }
  }
}
