package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.caching.LocalCachePrefs
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

/**
 * A class for managing the storage of application lifecycle-related settings.
 */
internal object AppLifecyclePrefs {
    /**
     * Until init succeeds, every put, remove and clear is silently dropped and every get returns
     * null.
     */
    private lateinit var preferences: SharedPreferences
    private val notInitialized: Boolean
        get() = !this::preferences.isInitialized

    /**
     * Initializes the SharedPreferences for lifecycle management.
     *
     * @param context The application context.
     * @return True if the preferences were successfully initialized, false otherwise.
     */
    @Synchronized
    fun init(context: Context): Boolean {
        // Repeat calls return true without reloading. @Synchronized keeps concurrent callers from
        // both loading the preferences.
        if (this::preferences.isInitialized) return true
        // Loading runs on its own single thread, but get() blocks the caller until it finishes.
        // Any failure, including an exception wrapped by get(), returns false and leaves the
        // preferences unset.
        val executor = NamedExecutors.newSingleThreadExecutor("lcp_init")
        return try {
            executor.submit(Callable {
                preferences = context.applicationContext.getSharedPreferences(
                    "com.sendbird.sdk.messaging.app_lifecycle_preference", Context.MODE_PRIVATE
                )
                true
            }).get()
        } catch (_: Throwable) {
            false
        } finally {
            // In finally, so the thread is released whether loading succeeded or failed.
            executor.shutdown()
        }
    }

    /**
     * Migrates data from the local cache preferences to the lifecycle preferences.
     * This includes copying the application ID, the SQLCipher enabled status and the API host.
     */
    fun migrateFromLocalCachePrefs() {
        // Only keys present in the local cache prefs are copied, and any existing value is
        // overwritten. If this object is not initialized, the copies are dropped.
        LocalCachePrefs.getString("KEY_CURRENT_APPID")?.let { putString("KEY_CURRENT_APPID", it) }
        LocalCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED")
            ?.let { putBoolean("KEY_SQLCIPHER_ENABLED", it) }
        LocalCachePrefs.getString("KEY_CURRENT_API_HOST")
            ?.let { putString("KEY_CURRENT_API_HOST", it) }
    }

    /**
     * Clears all stored preferences in the lifecycle preferences.
     */
    fun clearAll() {
        if (notInitialized) return
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().clear().apply()
    }

    /**
     * Removes a specific preference key from the lifecycle preferences.
     *
     * @param key The key of the preference to be removed.
     */
    fun remove(key: String) {
        if (notInitialized) return
        // The contains check skips the edit for a key that is absent.
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply()
        }
    }

    /**
     * Stores a string value in the lifecycle preferences.
     *
     * @param key The key for the preference.
     * @param value The string value to be stored.
     */
    fun putString(key: String, value: String) {
        if (notInitialized) return
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Retrieves a string value from the lifecycle preferences.
     *
     * @param key The key for the preference to retrieve.
     * @return The string value associated with the key, or null if not found.
     */
    fun getString(key: String): String? {
        return if (notInitialized) {
            null
        } else if (preferences.contains(key)) {
            // The contains check means the "" default is never returned for a missing key. A
            // missing key gives null, so null always means absent or not initialized, never a
            // stored value.
            preferences.getString(key, "")
        } else {
            null
        }
    }

    /**
     * Stores a long value in the lifecycle preferences.
     *
     * @param key The key for the preference.
     * @param value The long value to be stored.
     */
    fun putLong(key: String, value: Long) {
        if (notInitialized) return
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * Retrieves a long value from the lifecycle preferences.
     *
     * @param key The key for the preference to retrieve.
     * @return The long value associated with the key, or null if not found.
     */
    fun getLong(key: String): Long? {
        return if (notInitialized) {
            null
        } else if (preferences.contains(key)) {
            preferences.getLong(key, 0L)
        } else {
            null
        }
    }

    /**
     * Stores an integer value in the lifecycle preferences.
     *
     * @param key The key for the preference.
     * @param value The integer value to be stored.
     */
    fun putInt(key: String, value: Int) {
        if (notInitialized) return
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * Retrieves an integer value from the lifecycle preferences.
     *
     * @param key The key for the preference to retrieve.
     * @return The integer value associated with the key, or null if not found.
     */
    fun getInt(key: String): Int? {
        return if (notInitialized) {
            null
        } else if (preferences.contains(key)) {
            // A key that was never set returns null, not 0. The 0 default only satisfies the call.
            preferences.getInt(key, 0)
        } else {
            null
        }
    }

    /**
     * Stores a boolean value in the lifecycle preferences.
     *
     * @param key The key for the preference.
     * @param value The boolean value to be stored.
     */
    fun putBoolean(key: String, value: Boolean) {
        if (notInitialized) return
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Retrieves a boolean value from the lifecycle preferences.
     *
     * @param key The key for the preference to retrieve.
     * @return The Boolean value associated with the key, or null if not found.
     */
    fun getBoolean(key: String): Boolean? {
        return if (notInitialized) {
            null
        } else if (preferences.contains(key)) {
            preferences.getBoolean(key, false)
        } else {
            null
        }
    }
}
