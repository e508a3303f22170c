/*
 * Holds chat scam-warning info. It loads a cached copy from preferences when constructed, and it
 * can fetch a fresh copy for the current language code from the API and save that copy back to
 * preferences.
 */
package com.zenlalia.classes

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.preferences.ChatScamInfoPreferences
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.entities.ScamInfo
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class ScamRepository @Inject constructor(
    private val apiMethods: ApiMethods,
    private val chatScamInfoPreferences: ChatScamInfoPreferences
) {
    /**
     * Read once at construction, so a later fetch updates preferences but not this property.
     */
    val scamInfo: ScamInfo = chatScamInfoPreferences.readChatScamInfo()

    /**
     * The caller owns the returned Disposable and can dispose it to cancel the request.
     */
    fun fetchScamInfo(): Disposable {
        val disposable = apiMethods.getChatWarning(LanguageUtils.getLanguageCode())
            .doOnSuccess { chatScamInfoPreferences.saveChatScamInfo(it.scamInfo) }
            .subscribe({ Timber.d("Scam info fetched") },
                {
                    // Errors are logged and recorded in Crashlytics instead of being passed on, so
                    // the caller never sees a failure.
                    Timber.e(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        return disposable
    }
}
