/*
 * Handles connection-manager events while the socket is down for an internal reason, and moves to
 * the next state through context.changeState. On creation it calls tryDisconnect. After the state
 * is dispatched, a non-null reconnectBypass sends it straight to ReconnectingState, passing along
 * the bypass flags. Connect, reconnect and foreground events leave the state right away. A network
 * event reconnects lazily, but only when the network is active and network-aware reconnection is
 * on. Disconnect requests and session-token revocation end in LogoutState or
 * ExternalDisconnectedState.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null,
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)

        context.tryDisconnect()
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)

        // Without a bypass the state stays here until one of the events below moves it.
        if (reconnectBypass != null) {
            context.changeState(
                ReconnectingState(
                    reconnectBypass.lazyCallNotAllowed,
                    reconnectBypass.shouldCallReconnectEvent
                )
            )
        }
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)

        // The second argument is fixed to true on every connect from this state.
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnect(handler: $handler)")
        context.changeState(LogoutState(LogoutReason.NORMAL))
        // The handler is handed to runHandler only after changeState has been requested, and
        // disconnectWebSocket does the same.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)

        context.changeState(ReconnectingState(lazyCall = false))
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)

        context.changeState(ReconnectingState(lazyCall = false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
        // Both conditions must hold; otherwise the state is unchanged. Unlike the reconnect and
        // foreground paths, which pass lazyCall = false, this one passes true.
        if (isActive && context.isNetworkAwarenessReconnection()) {
            context.changeState(ReconnectingState(lazyCall = true))
        }
    }

    override fun onSessionTokenRevoked(context: ConnectionManagerContext) {
        super.onSessionTokenRevoked(context)

        context.changeState(LogoutState(LogoutReason.SESSION_TOKEN_REVOKED))
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
