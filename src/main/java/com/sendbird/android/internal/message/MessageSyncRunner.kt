/*
 * Runs queued message sync jobs for one channel on its own single-thread worker, with a changelog
 * sync running alongside. Callers enqueue params with add and then call run. run starts the
 * changelog sync on a separate executor and drains the queue on the worker, turning each params'
 * trigger into a chunk-creating sync, a chunk-extending sync or no sync, and broadcasting start
 * and finish for each. The changelog sync reads and advances a token shared through an atomic
 * reference. dispose clears the queue, stops both syncs and shuts the worker down.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.caching.sync.CreateMessageChunkSync
import com.sendbird.android.internal.caching.sync.ExtendMessageChunkSync
import com.sendbird.android.internal.caching.sync.MessageChangeLogsSync
import com.sendbird.android.internal.caching.sync.MessageSync
import com.sendbird.android.internal.caching.sync.MessageSyncChunkParams
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl.BaseMessageSyncManagerChangeLogsHandler
import com.sendbird.android.internal.message.MessageSyncManagerImpl.MessageSyncLifecycleCallback
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.isEnabled
import com.sendbird.android.internal.utils.shutdownNowAndAwait
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.params.MessageChangeLogsParams
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * One instance serves a single channel, so its queue, token and running sync all belong to that
 * channel.
 */
internal class MessageSyncRunner(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val messageSyncLifeCycleBroadcaster: Broadcaster<MessageSyncLifecycleCallback>
) {
    internal val channelUrl: String
        get() = channel.url
    /**
     * add fills this from any thread, and the worker loop in run drains it with poll in FIFO
     * order.
     */
    internal val messageSyncParamsQueue: BlockingQueue<MessageSyncParams> = LinkedBlockingDeque()
    /**
     * Set by the worker loop to the latest sync, or null when a trigger produced none, so that
     * dispose can stop a sync in progress.
     */
    private var runningMessageSync: MessageSync? = null
    /**
     * Gets changelog results and errors only when the channel is a group channel; while it is null
     * they are only logged.
     */
    internal var messageSyncManagerChangeLogsHandler: BaseMessageSyncManagerChangeLogsHandler<GroupChannel>? = null
    /**
     * Starts empty and is set back to empty by invalidateToken; only a non-empty result token
     * replaces it.
     */
    private val lastSyncedChangeLogToken = AtomicReference("")

    /**
     * A single thread means this channel's syncs run one at a time, in queue order.
     */
    private val workerExecutor: ExecutorService = NamedExecutors
        .newSingleThreadExecutor("msw-we")

    private val changeLogsSync = MessageChangeLogsSync(context, channelManager, channel,
        MessageChangeLogsParams.createMessageChangeLogsParamsWithoutFilter(),
        object : TokenDataSource {
            override fun getToken(): String {
                return lastSyncedChangeLogToken.get()
            }

            // Without a cached chunk, falls back to the context's base timestamp; with one, the
            // chunk's oldest timestamp is used.
            override fun getDefaultTimestamp(): Long? {
                val chunk = channel.eitherGroupOrFeed { it.messageChunk }

                Logger.dt(PredefinedTag.MESSAGE_SYNC, "chunk: $chunk")
                return if (chunk != null) {
                    chunk.oldestTs
                } else {
                    Logger.dt(PredefinedTag.MESSAGE_SYNC, "changelogBaseTs=${context.changelogBaseTs}")
                    context.changelogBaseTs
                }
            }

            override fun invalidateToken() {
                lastSyncedChangeLogToken.set("")
            }
        }
    )

    // Only enqueues messages synchronization, but doesn't actually execute it. The .run method needs
    // to be executed to execute the synchronization.
    fun add(params: MessageSyncParams) {
        Logger.d("add($params). current count: ${messageSyncParamsQueue.size}")
        messageSyncParamsQueue.add(params)
    }

    // Runs messages synchronization.
    // It pulls syncing params out of the queue in a loop until it's empty, and runs sync for each
    // pulled params.
    @Throws(Exception::class)
    fun run() {
        Logger.dev("run($channelUrl). sync count: ${messageSyncParamsQueue.size}")

        // An empty queue returns before any changelog sync starts.
        if (messageSyncParamsQueue.isEmpty()) {
            return
        }
        if (!workerExecutor.isEnabled()) {
            return
        }

        // This runs on its own executor, so the worker loop below does not wait for changelogs.
        startChangeLogsSync()

        var exception: Exception? = null
        var currentParams: MessageSyncParams? = null
        try {
            // submitIfEnabled can give null; then future?.get() is skipped and run returns without
            // waiting.
            val future = workerExecutor.submitIfEnabled {
                while (true) {
                    // Params added while the loop runs are picked up too; the loop ends only when
                    // poll finds the queue empty.
                    val params = messageSyncParamsQueue.poll() ?: break
                    Logger.d("sync params: $params")
                    // Kept outside the task so the outer catch can report a failure against the
                    // last params taken.
                    currentParams = params
                    val sync = when (params.trigger) {
                        MessageSyncTrigger.CONSTRUCTOR -> {
                            backSyncFromConstructor(params)
                        }

                        MessageSyncTrigger.FETCH -> {
                            backSyncFromFetch(params)
                        }

                        MessageSyncTrigger.DISPOSE -> {
                            backSyncFromDispose(params)
                        }
                    }
                    // When the trigger produced no sync, started and finished are still broadcast
                    // but nothing runs.
                    runningMessageSync = sync
                    Logger.d("runningMessageSync=$runningMessageSync")

                    try {
                        messageSyncLifeCycleBroadcaster.broadcast { it.started(this, params) }
                        runningMessageSync?.run(null)
                    } catch (e: Exception) {
                        // Recording the exception tells the outer catch it was already reported;
                        // rethrowing ends the loop, so params still queued stay unprocessed.
                        exception = e
                        throw e
                    } finally {
                        // finished is sent on success and on failure alike, with exception left
                        // null when the sync succeeded.
                        messageSyncLifeCycleBroadcaster.broadcast { it.finished(this, params, exception) }
                    }
                }
            }
            // Blocks the caller until the worker has drained the queue or failed.
            future?.get()
        } catch (e: Exception) {
            // What get() throws here may be a wrapper, such as ExecutionException, around the
            // task's own exception. A failure the task already reported is only rethrown;
            // otherwise it is reported with the last params and then rethrown.
            if (exception == null) currentParams?.let {
                exception = e
                messageSyncLifeCycleBroadcaster.broadcast { cb ->
                    cb.finished(this, it, exception)
                }
            }
            throw e
        }

        Logger.d("MessageSyncRunner run($channelUrl) done.")
    }

    /**
     * Example: with a chunk whose latestTs is 1000, a startingTs of 900 gives null, while a
     * startingTs of 1200 creates a new chunk sync from 1200 that uses the params' loop counts.
     * Params that are not loop params always give null.
     */
    private fun backSyncFromConstructor(params: MessageSyncParams): MessageSync? {
        val messageChunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.d("backSyncFromConstructor. params: $params, chunk: $messageChunk")

        if (params !is MessageSyncLoopParams) {
            return null
        }

        // Skip if the cached chunk already covers the starting timestamp
        if (messageChunk != null && params.startingTs <= messageChunk.latestTs) {
            Logger.d("run($channelUrl) unhandled. triggered from constructor. messageChunk: $messageChunk, startingTs: ${params.startingTs}")
            return null
        }
        Logger.d("run($channelUrl) Doesn't have chunk (${messageChunk}) or ${params.startingTs} later than ${messageChunk?.latestTs}")

        return CreateMessageChunkSync(
            context,
            channelManager,
            channel,
            params.startingTs,
            Either.Left(params.prevLoopCount),
            Either.Left(params.nextLoopCount)
        )
    }

    /**
     * Never returns a sync; for chunk params the channel extends its chunk from the fetched data
     * directly on the worker thread, with this runner passed along.
     */
    private fun backSyncFromFetch(params: MessageSyncParams): MessageSync? {
        val messageChunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.d("backSyncFromFetch. params: $params, chunk: $messageChunk")

        if (params is MessageSyncChunkParams) {
            Logger.d("extending chunk from fetched list. chunk: ${params.fetchedChunks}")
            channel.eitherGroupOrFeed { groupChannel ->
                groupChannel.extendChunkFromFetch(params, this)
            }
        }

        return null
    }

    /**
     * No chunk with loop params creates a chunk from startingTs, and an existing chunk with
     * target-timestamp params extends it to prevTargetTs and nextTargetTs. Either.Left carries
     * loop counts and Either.Right carries target timestamps. Every other combination gives null.
     */
    private fun backSyncFromDispose(params: MessageSyncParams): MessageSync? {
        val messageChunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.d("backSyncFromDispose. params: $params, chunk: $messageChunk")

        return if (messageChunk == null) {
            if (params is MessageSyncLoopParams) {
                Logger.d("run($channelUrl) Doesn't have chunk. create new chunk from ${params.startingTs}")
                CreateMessageChunkSync(
                    context,
                    channelManager,
                    channel,
                    params.startingTs,
                    Either.Left(params.prevLoopCount),
                    Either.Left(params.nextLoopCount)
                )
            } else null
        } else {
            if (params is MessageSyncTargetTsParams) {
                Logger.d("run($channelUrl) Extend chunk. [${params.prevTargetTs}, ${params.nextTargetTs}]")
                ExtendMessageChunkSync(
                    context,
                    channelManager,
                    channel,
                    Either.Right(params.prevTargetTs),
                    Either.Right(params.nextTargetTs)
                )
            } else null
        }
    }

    // Disposes messages synchronization.
    // This is the time when synchronization should stop.
    fun dispose() {
        // Clearing the queue first makes the worker's next poll return null, so the loop stops
        // once the current sync has ended.
        Logger.d("dispose(). runningMessageSync=$runningMessageSync")
        messageSyncParamsQueue.clear()
        stopChangelogsSync()
        runningMessageSync?.dispose()
        workerExecutor.shutdownNowAndAwait()
    }

    private fun startChangeLogsSync() {
        Logger.d("MessageSyncRunner:startChangeLogsSync(${channel.url})")
        // A new executor is made on each run; shutdown in finally still lets the submitted task
        // finish, after which the thread exits.
        val executor = NamedExecutors.newSingleThreadExecutor("msm-clse")
        try {
            executor.submit {
                try {
                    // An empty result token leaves the stored token as it is, so the next request
                    // keeps using the last non-empty one.
                    changeLogsSync.run {
                        Logger.d("Changelogs onNext: ${channel.url}, result: $it")
                        if (it.token.isNotEmpty()) {
                            lastSyncedChangeLogToken.set(it.token)
                        }
                        if (channel.isGroupChannel()) {
                            (channel as? GroupChannel)?.run {
                                messageSyncManagerChangeLogsHandler?.onNext(this, it)
                            }
                        }
                    }
                    Logger.d("MessageChangeLogsSync done: ${channel.url}")
                } catch (e: SendbirdException) {
                    Logger.d("MessageChangeLogsSync interrupted: ${channel.url}, e: $e")
                    if (channel.isGroupChannel()) {
                        (channel as? GroupChannel)?.run {
                            messageSyncManagerChangeLogsHandler?.onError(this, e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d("submit changelogsSync for ${channel.url} error: ${Logger.getStackTraceString(e)}.")
        } finally {
            executor.shutdown()
        }
    }

    private fun stopChangelogsSync() {
        Logger.d(">> MessageSyncRunner::stopChangelogsSync()")
        // Acts on the same changelog sync that run starts, so a sync in progress is stopped here.
        changeLogsSync.dispose()
    }

    override fun toString(): String {
        return "MessageSyncRunner(channelUrl='$channelUrl', " +
            "messageSyncParamsQueue=$messageSyncParamsQueue, " +
            "runningMessageSync=$runningMessageSync, " +
            "changeLogsSync=$changeLogsSync)"
    }
}
