/*
 * Turns connection commands from the event dispatcher into lifecycle calls on an
 * InternalConnectionHandler. onEvent passes only ConnectionCommand instances to
 * handleConnectionCommand, which maps each subtype to one or two handler calls. The completion
 * callback runs for every command, whether connection-related or not.
 */
package com.sendbird.android.internal.handler

import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.ConnectedCommand
import com.sendbird.android.internal.network.commands.internal.ConnectingCommand
import com.sendbird.android.internal.network.commands.internal.ConnectionCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectedCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand

internal class InternalConnectionEventListener(
    private val internalConnectionHandler: InternalConnectionHandler
) : EventListener {

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        if (command is ConnectionCommand) {
            handleConnectionCommand(command)
        }
        // This runs on the same thread after any handler calls return, so those calls have
        // finished before the dispatcher is notified.
        completionHandler.invoke()
    }

    private fun handleConnectionCommand(command: ConnectionCommand) {
        Logger.dev("handleConnectionCommand. command: $command")
        when (command) {
            is ConnectedCommand -> {
                // A fresh connect passes false, marking it as not a reconnect, and reports the
                // socket as up before login.
                internalConnectionHandler.onSocketConnected(false)
                internalConnectionHandler.onLoggedIn()
            }
            is LogoutCommand -> {
                internalConnectionHandler.onSocketDisconnected()
                // The socket is reported down before logout, the reverse of the order used for a
                // connect.
                internalConnectionHandler.onLoggedOut()
            }
            is ReconnectedCommand -> {
                // A reconnect passes true and calls onLoggedIn only for a fresh connect, not here.
                internalConnectionHandler.onSocketConnected(true)
            }
            is InternalDisconnectedCommand, is ExternalDisconnectedCommand -> {
                internalConnectionHandler.onSocketDisconnected()
            }
            is ConnectingCommand, is ReconnectingCommand -> {
                // Connecting and reconnecting both give the same start signal, so the handler
                // cannot tell them apart here.
                internalConnectionHandler.onSocketConnectStarted()
            }
            else -> {}
        }
    }
}
