package com.zenlalia.features.forceupdate.data

import android.content.SharedPreferences
import at.norvatix.networking.services.ApiService
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Source of the force-update config: the last config stored in the preferences, then the one
 * fetched from configUrl, which is stored for the next start.
 */
class ConfigRepo @Inject constructor(
    private val preferences: SharedPreferences,
    @Named("NAME_URL_CONFIG") private val configUrl: String,
    private val apiService: ApiService
) {

    companion object {
        const val PREFS_MIN_VERSION_CODE = "prefs_config_min_version_code"
    }

    /**
     * Emits the stored config first, if there is one, then the fetched config. A failed fetch is
     * logged and only ends the stream, so the stored config stays in force.
     */
    fun config(): Observable<Config> {
        val fetched = apiService.fetchConfig(configUrl)
            .map { Config(it.android.minVersionCode) }
            .doOnSuccess { saveConfig(it) }
            .toObservable()
            .onErrorResumeNext { throwable: Throwable ->
                Timber.e(throwable)
                Observable.empty<Config>()
            }

        val stored = readConfig()
        return if (stored != null) fetched.startWith(stored) else fetched
    }

    private fun readConfig(): Config? =
        if (preferences.contains(PREFS_MIN_VERSION_CODE)) {
            Config(preferences.getLong(PREFS_MIN_VERSION_CODE, 0))
        } else {
            null
        }

    private fun saveConfig(config: Config) {
        preferences.edit().putLong(PREFS_MIN_VERSION_CODE, config.minVersionCode).apply()
    }
}
