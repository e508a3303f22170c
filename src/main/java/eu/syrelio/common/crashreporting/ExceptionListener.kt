package eu.syrelio.common.crashreporting

/**
 * A listener which is called when an unexpected [Exception] occurs.
 */
interface ExceptionListener {
  /**
   * Log a simple message.
   */
  fun log(message: String?)

  /**
   * Forward an [Exception].
   */
  fun logException(ex: Exception)
}
