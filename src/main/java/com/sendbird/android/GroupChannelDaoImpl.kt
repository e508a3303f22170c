/*
 * Stores group channels in a local SQLite table and reads them back. Each write flattens a channel
 * into filterable columns plus a serialized blob in toContentValues. Each read decodes only that
 * blob in cursorToEntity and reattaches the synced message range from its three columns.
 * fetchFromQuery turns a GroupChannelListQuery into a WHERE clause over the flat columns, pages
 * through matches from a given offset and returns the offset to resume from. Batch writes and
 * deletes run inside one transaction on the writer handle, while fetchAll reads inside a
 * transaction on the reader handle.
 */
package com.sendbird.android

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import com.sendbird.android.db.GroupChannelDao
import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag

class GroupChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : ContentProvider<GroupChannel>(writer, reader), GroupChannelDao {

    override fun getTableName(): String {
        return "sendbird_channel_table"
    }

    /**
     * Passes the full column set from toContentValues; the table's primary key is channel_url, so
     * there is one row per channel URL.
     */
    override fun upsert(channel: GroupChannel): Long {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::upsert() [%s]", channel.url)
        return super.upsert("sendbird_channel_table", toContentValues(channel))
    }

    /**
     * Overwrites every column of the row whose channel_url matches; the returned value is whatever
     * the base update reports.
     */
    override fun update(channel: GroupChannel): Long {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::update() [%s]", channel.url)
        return super.update(
            "sendbird_channel_table",
            toContentValues(channel),
            "channel_url = ?",
            arrayOf<String>(channel.url)
        )
    }

    /**
     * Booleans are stored as 1 or 0 so the WHERE clauses in fetchFromQuery can test them with "=
     * 1" and "= 0". The whole channel also goes into serialized_data, which is the only column
     * cursorToEntity decodes.
     */
    override fun toContentValues(channel: GroupChannel): ContentValues {
        val cv = ContentValues()
        cv.put("channel_url", channel.url)
        cv.put("created_at", channel.createdAt)
        cv.put("has_last_message", if (channel.lastMessage != null) 1 else 0)
        cv.put("is_frozen", if (channel.isFrozen) 1 else 0)
        cv.put("is_super", if (channel.isSuper) 1 else 0)
        cv.put("is_broadcast", if (channel.isBroadcast) 1 else 0)
        cv.put("is_public", if (channel.isPublic) 1 else 0)
        cv.put("custom_type", channel.customType)
        cv.put("member_count", channel.memberCount)
        cv.put("member_state", channel.myMemberState.value)
        cv.put("channel_name", channel.name)
        // last_message_ts always holds a timestamp: a channel with no last message falls back to
        // its creation time, so a channel created at 1000 with no messages stores 1000.
        cv.put("last_message_ts", if (channel.lastMessage == null) channel.createdAt else channel.lastMessage!!.createdAt)
        cv.put("serialized_data", channel.serialize())

        // MessageChunk
        cv.put("synced_range_oldest", if (channel.messageChunk == null) 0L else channel.messageChunk!!.oldestTs)
        // Without a message chunk all three range columns hold 0, and cursorToEntity reads an
        // oldest value of 0 as "no chunk", so the two methods must keep this pairing.
        cv.put("synced_range_latest", if (channel.messageChunk == null) 0L else channel.messageChunk!!.latestTs)
        cv.put("synced_range_prev_done", if (channel.messageChunk != null && channel.messageChunk!!.prevSyncDone) 1 else 0)
        return cv
    }

    /**
     * Returns null when the blob decodes to something other than a GroupChannel; in that case the
     * range step below does nothing because of the safe call.
     */
    override fun cursorToEntity(cursor: Cursor): GroupChannel? {
        var ch: GroupChannel? = null
        val serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"))
        val channel = BaseChannel.buildFromSerializedData(serializedData)
        if (channel is GroupChannel) {
            ch = channel
        }

        // MessageChunk
        val oldestTs = cursor.getLong(cursor.getColumnIndex("synced_range_oldest"))
        // Only a positive oldest timestamp restores a chunk; rows written without a chunk store 0
        // here and are skipped.
        if (oldestTs > 0) {
            val latestTs = cursor.getLong(cursor.getColumnIndex("synced_range_latest"))
            val prevSyncDone =
                cursor.getInt(cursor.getColumnIndex("synced_range_prev_done")) == 1
            ch?.updateMessageChunk(MessageChunk(oldestTs, latestTs, prevSyncDone))
        }
        return ch
    }

    override fun count(): Int {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::count()")
        // Counts rows by reading the size of a cursor over the whole table; a null cursor counts
        // as 0.
        val cursor = query("sendbird_channel_table", CHANNEL_COLUMNS, null, null, null, null)
        // use closes the cursor even though the lambda returns from count directly.
        cursor?.use { cursor -> return cursor.count }
        return 0
    }

    override fun clear() {
        // The null where clause matches every row, so the table is emptied.
        delete("sendbird_channel_table", null, null)
    }

    /**
     * Because channel_url is the primary key, at most one row matches. The result is null when no
     * row matches, the cursor is null, or the row does not decode to a GroupChannel.
     */
    override fun get(channelUrl: String): GroupChannel? {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::get(), channelUrl=$channelUrl")
        val selectionArgs = arrayOf<String>(channelUrl)
        val cursor =
            query("sendbird_channel_table", CHANNEL_COLUMNS_SERIALIZE, "channel_url = ?", selectionArgs, null)
        cursor?.use { cur ->
            return if (cur.moveToFirst()) {
                cursorToEntity(cur)
            } else {
                null
            }
        }
        return null
    }

    /**
     * Returns false without opening a transaction when the collection is empty; otherwise it
     * upserts every channel in one writer transaction and returns true.
     */
    override fun upsertAll(channels: Collection<GroupChannel>): Boolean {
        if (channels.isEmpty()) {
            return false
        }
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::upsertAll()")
        writer.beginTransaction()
        try {
            for (ch in channels.filterNotNull()) {
                upsert(ch)
            }
            writer.setTransactionSuccessful()
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so an exception
            // from any upsert rolls back the whole batch.
            writer.endTransaction()
        }
        return true
    }

    /**
     * Pages through rows under the query's filters and order, starting at offset, until limit
     * channels pass query.belongsTo or a page comes back empty. The returned pair holds the offset
     * to pass on the next call and the channels found.
     */
    override fun fetchFromQuery(
        query: GroupChannelListQuery,
        offset: Int
    ): android.util.Pair<Int, List<GroupChannel>> {
        var offset = offset
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::fetchFromQuery()")
        val builder = SQLiteQueryBuilder()
        builder.tables = "sendbird_channel_table"
        // Every later filter appends " AND " plus its condition, so this base condition keeps the
        // clause well formed. For example, with empty and frozen channels excluded the clause
        // reads "channel_url IS NOT NULL AND has_last_message = 1 AND is_frozen = 0".
        builder.appendWhere("channel_url IS NOT NULL")

        // include messageless channel
        if (!query.isIncludeEmpty) {
            builder.appendWhere(" AND ")
            builder.appendWhere("has_last_message = 1")
        }
        // include frozen channel
        if (!query.isIncludeFrozen) {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_frozen = 0")
        }
        // super channel filter
        val superModeFilter = query.superChannelFilter
        if (superModeFilter != null) {
            when (superModeFilter) {
                GroupChannelListQuery.SuperChannelFilter.SUPER_CHANNEL_ONLY -> {
                    builder.appendWhere(" AND ")
                    builder.appendWhere("is_super = 1")
                }
                GroupChannelListQuery.SuperChannelFilter.BROADCAST_CHANNEL_ONLY -> {
                    builder.appendWhere(" AND ")
                    builder.appendWhere("is_broadcast = 1")
                }
                GroupChannelListQuery.SuperChannelFilter.NONSUPER_CHANNEL_ONLY -> {
                    builder.appendWhere(" AND ")
                    builder.appendWhere("is_super = 0")
                    builder.appendWhere(" AND ")
                    // Non-super means neither super nor broadcast, so both flags must be 0.
                    builder.appendWhere("is_broadcast = 0")
                }
                else -> {
                }
            }
        }
        // public channel filter
        val publicModeFilter = query.publicChannelFilter
        if (publicModeFilter != null) {
            when (publicModeFilter) {
                GroupChannelListQuery.PublicChannelFilter.PUBLIC -> {
                    builder.appendWhere(" AND ")
                    builder.appendWhere("is_public = 1")
                }
                GroupChannelListQuery.PublicChannelFilter.PRIVATE -> {
                    builder.appendWhere(" AND ")
                    builder.appendWhere("is_public = 0")
                }
                else -> {
                }
            }
        }
        // custom type start_with filter
        val customTypeStartsFilter = query.customTypeStartsWithFilter
        if (customTypeStartsFilter != null) {
            builder.appendWhere(" AND ")
            builder.appendWhere("custom_type LIKE ")
            // appendWhereEscapeString wraps the value in single quotes and escapes any quotes
            // inside it; the trailing % makes this a prefix match.
            builder.appendWhereEscapeString("$customTypeStartsFilter%")
        }
        // custom type in filter
        val customTypesFilter = query.customTypesFilter
        if (customTypesFilter != null) {
            builder.appendWhere(" AND ")
            // Rows with a NULL custom type are excluded explicitly before the IN list built by
            // toQueryString is applied.
            builder.appendWhere("custom_type IS NOT NULL AND custom_type IN " + toQueryString(
                customTypesFilter
            ))
        }
        // user id exactly filter
        val userIdsExactlyFilter = query.userIdsExactFilter
        if (userIdsExactlyFilter != null) {
            builder.appendWhere(" AND ")
            // This narrows only by member count: a filter of three user IDs keeps channels with
            // exactly three members, and which members they are is not checked in SQL.
            builder.appendWhere("member_count = " + userIdsExactlyFilter.size)
        }
        // channel name contains filter
        val channelNameFilter = query.channelNameContainsFilter
        if (channelNameFilter != null) {
            builder.appendWhere(" AND ")
            builder.appendWhere("channel_name LIKE ")
            // The % on both sides makes this a substring match anywhere in the channel name.
            builder.appendWhereEscapeString("%$channelNameFilter%")
        }
        // member state filter
        if (query.memberStateFilter != GroupChannelListQuery.MemberStateFilter.ALL) {
            // Any filter other than ALL and JOINED is treated as INVITED.
            if (query.memberStateFilter == GroupChannelListQuery.MemberStateFilter.JOINED) {
                builder.appendWhere(" AND ")
                builder.appendWhere("member_state = " + Member.MemberState.JOINED.value)
            } else {
                builder.appendWhere(" AND ")
                builder.appendWhere("member_state = " + Member.MemberState.INVITED.value)
            }
        }
        val channelList: MutableList<GroupChannel> = ArrayList()
        // Rows dropped by belongsTo leave the list short, so the loop fetches further pages. For
        // example, with limit 20 and offset 0, if 15 of the first 20 rows pass, offset becomes 20
        // and rows from 20 onward are read until 5 more pass.
        while (channelList.size < query.limit) {
            // The limit string "offset, limit" tells SQLite to skip offset rows and return up to
            // limit rows, so each pass starts where the previous one stopped.
            val cursor: Cursor? = builder.query(
                reader, CHANNEL_COLUMNS_SERIALIZE,
                null, null, null, null,
                getOrderBy(query.order),
                offset.toString() + ", " + query.limit
            )
            var cursorCount = 0
            if (cursor != null) cursorCount = cursor.count
            cursor?.use {
                it.moveToFirst()
                while (!it.isAfterLast && channelList.size < query.limit) {
                    val channel = cursorToEntity(it)
                    if (channel != null) {
                        if (query.belongsTo(channel)) {
                            channelList.add(channel)
                        }
                    }
                    // The offset advances for every row read, matched, rejected or undecodable, so
                    // no row is read again on the next page.
                    offset++
                    it.moveToNext()
                }
            }
            Logger.dt(
                Tag.DB,
                "++ total fetched count=$cursorCount, hasNext=${cursorCount != 0}, fetched channel size=${channelList.size}"
            )
            // An empty page means no rows remain past offset, which ends the loop even if fewer
            // than limit channels were found.
            if (cursorCount == 0) {
                break
            }
        }
        return android.util.Pair(offset, channelList)
    }

    override fun getLatestChannel(order: GroupChannelListQuery.Order): GroupChannel? {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::getLatestChannel()")
        // Reads only the first row under the given order's ORDER BY; the result is null when the
        // table is empty or the cursor is null.
        val cursor = query(
            "sendbird_channel_table", CHANNEL_COLUMNS_SERIALIZE,
            null, null, getOrderBy(order), "1"
        )
        cursor?.use {
            if (it.count == 0) {
                return null
            }
            it.moveToFirst()
            return cursorToEntity(it)
        }
        return null
    }

    /**
     * Deletes each URL separately inside one writer transaction and returns the sum of rows
     * removed; a URL with no matching row adds 0.
     */
    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::deleteAll(), size=%s", channelUrls.size)
        if (channelUrls.isEmpty()) {
            return 0
        }
        var deleteCount = 0
        try {
            writer.beginTransaction()
            var i = 0
            val size = channelUrls.size
            while (i < size) {
                deleteCount += delete(channelUrls[i])
                i++
            }
            writer.setTransactionSuccessful()
        } finally {
            writer.endTransaction()
        }
        return deleteCount
    }

    /**
     * Decodes every row inside a reader transaction and skips rows that do not decode to a
     * GroupChannel; the finally block ends the transaction on every exit, including the early
     * empty return.
     */
    override fun fetchAll(): List<GroupChannel> {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::fetchAll()")
        val results: MutableList<GroupChannel> = ArrayList()
        try {
            reader.beginTransaction()
            val cursor = query("sendbird_channel_table", CHANNEL_COLUMNS_SERIALIZE, null, null, null)
            if (cursor == null || cursor.count == 0) {
                cursor?.close()
                return emptyList()
            }
            cursor.use {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val item = cursorToEntity(it)
                    if (item != null) {
                        results.add(item)
                    }
                    it.moveToNext()
                }
            }
            reader.setTransactionSuccessful()
            return results
        } finally {
            reader.endTransaction()
        }
    }

    /**
     * Single-argument overload used by deleteAll; it matches on the primary key, so it removes at
     * most one row.
     */
    override fun delete(channelUrl: String): Int {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::delete(), channelUrl=%s", channelUrl)
        return delete("sendbird_channel_table", "channel_url = ?", arrayOf<String>(channelUrl))
    }

    companion object {
        /**
         * channel_url is the primary key that get, update and delete match on; the flag columns
         * hold the 1 or 0 values written by toContentValues.
         */
        const val CHANNEL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS sendbird_channel_table (" +
                "channel_url TEXT PRIMARY KEY, " +
                "created_at INTEGER, " +
                "has_last_message INTEGER DEFAULT 0, " +
                "is_frozen INTEGER DEFAULT 0, " +
                "is_super INTEGER DEFAULT 0, " +
                "is_broadcast INTEGER DEFAULT 0, " +
                "is_public INTEGER DEFAULT 0, " +
                "custom_type TEXT, " +
                "member_count INTEGER, " +
                "member_state TEXT, " +
                "channel_name TEXT, " +
                "last_message_ts INTEGER, " +
                // MessageChunk
                "synced_range_oldest INTEGER, " +
                "synced_range_latest INTEGER, " +
                "synced_range_prev_done INTEGER DEFAULT 0, " +
                // Serialized data
                "serialized_data BLOB" +
                ")"
    }
}
