/*
 * An exception subclass that carries no message or cause of its own.
 */
package com.zenlalia.gui.chat

class ChatBackendError : Exception()
