/*
 * Sends file messages for each channel one at a time, in the order they were enqueued. enqueue
 * adds an Item to the channel's queue and calls sendFileMessageWithOrder. That method takes the
 * head item only once its command is set, sends it, and in the completion callback calls the
 * item's handler, clears the channel's sending flag and calls itself again for the next item. An
 * item whose command is still null holds back every item behind it until a later call finds it
 * ready. sendFileMessage turns the socket reply into a file message and updates the current user
 * and the group or feed channel, and may attach a blocking REST fallback.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendBaseMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager
) {
    /**
     * One queued send. command may be null while the item waits in the queue, and
     * sendFileMessageWithOrder leaves a head item with a null command in place. handler receives
     * the final message, the error if any, and whether the REST fallback produced the result.
     */
    data class Item(
        val pendingMessage: BaseFileMessage,
        val params: BaseMessageCreateParams?,
        var command: SendFileMessageCommand?,
        val handler: (message: BaseFileMessage, error: SendbirdException?, fromFallbackApi: Boolean) -> Unit
    )

    /**
     * Holds a FIFO queue of items for each channel. enqueue creates a queue on first use, and this
     * class never removes a queue from the map.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> =
        ConcurrentHashMap()
    /**
     * Set to true while one of the channel's items is being sent. It is cleared when the head item
     * is missing or not ready, and after each send completes.
     */
    internal val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    /**
     * If a send is already running for this channel, the new item waits until that send's callback
     * calls sendFileMessageWithOrder again.
     */
    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        val queue = sendingFileMessagesMap.getOrPut(channel) { ConcurrentLinkedQueue() }
        synchronized(queue) {
            queue.add(item)
        }
        sendFileMessageWithOrder(channel)
    }

    /**
     * Because Item is a data class, remove matches items by field equality. It does not touch the
     * sending flag and does not start the next send.
     */
    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        sendingFileMessagesMap[channel]?.let { queue ->
            synchronized(queue) {
                queue.remove(item)
            }
        }
    }

    /**
     * Synchronizing on this instance makes the flag check and the flag set a single step, so two
     * threads cannot both start a send for the same channel.
     */
    @Synchronized
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        if (isSendingFileMessageMap[channel] == true) {
            Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
            return
        }
        // The flag is claimed before the queue is looked at, so a concurrent call will return
        // early.
        isSendingFileMessageMap[channel] = true

        val queue = sendingFileMessagesMap[channel]
        if (queue == null) {
            Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
            return
        } else {
            synchronized(queue) {
                val item = queue.peek()

                Logger.dev("sendFileMessageWithOrder: peeked: $item, ${item?.let { "reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}" }}")

                // Example: with the queue [A (command null), B (ready)], A stays at the head and B
                // waits. The flag is cleared so that the next call can resume the queue.
                if (item == null || item.command == null) {
                    isSendingFileMessageMap[channel] = false
                    return
                } else {
                    // The item is dequeued before the send starts, so the recursive call made on
                    // completion peeks at the next item instead of this one.
                    queue.remove(item)
                    item
                }
            }.also { item ->
                val command = item.command ?: return
                sendFileMessage(channel, command, item) { message, e, fromFallbackApi ->
                    Logger.dev("sendFileMessageWithOrder: onSent ${message.requestId}, $e")
                    if (e != null) {
                        // The handler gets a fresh copy of the pending message marked FAILED with
                        // the error's code, not the message passed to this callback.
                        val message = item.pendingMessage.copy().apply {
                            sendingStatus = SendingStatus.FAILED
                            _errorCode = e.code
                        }
                        item.handler(message, e, fromFallbackApi)
                        isSendingFileMessageMap[channel] = false
                        // The flag is cleared first so that this re-entrant call is not rejected
                        // as already sending. The reentrant monitor lets the call nest if it runs
                        // on the same thread.
                        sendFileMessageWithOrder(channel)
                    } else {
                        item.handler(message, null, fromFallbackApi)
                        isSendingFileMessageMap[channel] = false
                        sendFileMessageWithOrder(channel)
                    }
                }
            }
        }
    }

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        onFinished: (message: BaseFileMessage, e: SendbirdException?, isFromFallbackApi: Boolean) -> Unit
    ) {
        // The fallback is attached unless params explicitly sets useFallbackApi to false. Null
        // params also turn the fallback on.
        val fallbackHandler: CommandFallbackApiHandler? = if (item.params?.useFallbackApi ?: true) {
            val pendingMessage = item.pendingMessage
            val isOpenChannel = pendingMessage.isOpenChannel
            // The fallback builds a REST request from the socket command for the current user and
            // runs it synchronously.
            CommandFallbackApiHandler {
                sendFileMessageApiBlocking(
                    command.toSendFileMessageRequest(
                        isOpenChannel,
                        context.currentUser
                    )
                )
            }
        } else {
            null
        }
        command.fallbackApiHandler = fallbackHandler

        // Reports a failed send with a failed copy of the pending message.
        fun onFailed(failure: Response.Failure, fromFallbackApi: Boolean) {
            Logger.dev("send command result: $failure, fromFallbackApi: $fromFallbackApi")
            val message = item.pendingMessage.copy().apply {
                sendingStatus = SendingStatus.FAILED
                _errorCode = failure.e.code
            }
            onFinished(message, failure.e, fromFallbackApi)
        }

        // The reply is expected to be a ReceivedNewMessageCommand. Any other Success value is
        // reported as malformed data, with fromFallbackApi set to false.
        channelManager.requestQueue.send(true, command as SendBaseMessageCommand) { result ->
            when (result) {
                is Response.Success -> {
                    val value = result.value
                    if (value !is ReceivedNewMessageCommand) {
                        val e = SendbirdMalformedDataException(
                            "Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=$value"
                        )
                        Logger.w(e.message)
                        onFailed(Response.Failure(e), false)
                    } else {
                        try {
                            Logger.dev("handleNewMessageSent(command: $value, channel: ${channel.summarizedToString()})")
                            // A non-file message is thrown here, caught below, and reported using
                            // the reply's fallback flag.
                            val message = MessageFactory.createMessage(channelManager.context, channelManager, value)
                            if (message !is BaseFileMessage) {
                                val e = SendbirdMalformedDataException(
                                    "Failed to create BaseMessage in handleNewMessageResponse() with command [${value.payload}]"
                                )
                                Logger.w(e.message)
                                throw e
                            }
                            val currentUser: User? = channelManager.context.currentUser
                            // When the sent message belongs to the current user, the local user is
                            // refreshed from the sender data carried in the reply.
                            if (BaseMessage.belongsTo(message, currentUser)) {
                                val sender = message._sender
                                if (sender != null && currentUser != null) {
                                    currentUser.updateProperties(sender)
                                }
                            }
                            // Open channels skip the last-message update and the change broadcast.
                            if (channel is GroupChannel || channel is FeedChannel) {
                                // Updates the channel's last message and notifies handlers when it changed.
                                val lastMessageUpdated = channel.eitherGroupOrFeed { groupChannel ->
                                    groupChannel.updateLastMessage(message).also { updated ->
                                        if (updated) channelManager.channelCacheManager.upsertChannel(channel)
                                    }
                                } ?: false
                                if (lastMessageUpdated) {
                                    channelManager.broadcast { it.onChannelChanged(channel) }
                                }
                            }
                            val response = Response.Success(message)
                            val fromFallbackApi = value.fromFallbackApi
                            Logger.dev("send command result: $response, fromFallbackApi: $fromFallbackApi")
                            // The status is set to SUCCEEDED only after all the local updates
                            // above have succeeded.
                            message.sendingStatus = SendingStatus.SUCCEEDED
                            onFinished(message, null, fromFallbackApi)
                        } catch (e: SendbirdException) {
                            onFailed(Response.Failure(e), value.fromFallbackApi)
                        }
                    }
                }

                is Response.Failure -> {
                    // A transport or server failure is reported using the fromFallbackApi flag
                    // that the failure itself carries.
                    onFailed(result, result.fromFallbackApi)
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the REST request's future completes. Any exception from
     * sending or waiting is wrapped in a SendbirdException.
     */
    private fun sendFileMessageApiBlocking(request: SendFileMessageRequest): ReceivedFileMessageCommand {
        val result = try {
            @Suppress("BlockingMethodInNonBlockingContext")
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }

        return when (result) {
            is Response.Success -> {
                // The success value is turned into a string payload and wrapped as a
                // ReceivedFileMessageCommand flagged with true.
                val payload = result.value.toString()
                ReceivedFileMessageCommand(payload, true)
            }

            is Response.Failure -> {
                // The server's error is rethrown to whoever invoked the fallback handler.
                throw result.e
            }
        }
    }
}
