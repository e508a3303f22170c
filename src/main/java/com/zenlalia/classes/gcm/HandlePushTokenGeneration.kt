/*
 * Fetches the device's push token and reports it to the backend, logging success or recording any
 * failure with Crashlytics. send() builds the chain: the token from InstanceId.getToken is
 * flat-mapped into the Completable from sendPushToken, which also calls
 * InstanceId.registerTokenToSendbird and fills a RegisterForPushRequest. An empty token or a null
 * API instance yields an already-completed Completable, so success is logged although nothing was
 * sent.
 */
package com.zenlalia.classes.gcm

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.backend.ApiHelper
import com.zenlalia.backend.ApiMethods
import com.zenlalia.entities.request.RegisterForPushRequest
import eu.syrelio.services.messaging.InstanceId
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class HandlePushTokenGeneration @Inject constructor(
        private val context: Context,
        private val apiService: ApiMethods) {

    fun send() {

        val token = InstanceId.getToken(context).flatMapCompletable { instanceIdToken ->
            Timber.i("token: " + instanceIdToken.token)
            sendPushToken(instanceIdToken.token)
        }

        // The returned Disposable is not kept, so this chain cannot be cancelled from here and
        // runs until it completes or fails.
        token.subscribe({
            Timber.i("Sent push token to server")
        }) { th -> FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Sending push token failed", th)) }
    }

    private fun sendPushToken(token: String?): Completable {
        if (!token.isNullOrEmpty()) {
            InstanceId.registerTokenToSendbird(context)
            val request = RegisterForPushRequest()
            // With no logged-in user, email and pass keep the request's own defaults.
            ZenlaliaApplication.get().loggedInUser?.let {
                request.email = it.email
                request.pass = it.password
            }
            request.buildNumber = 2142
            request.token = token

            if (ApiHelper.getZenlaliaApi() == null) {
                Timber.e("api is null - do not send to server")
                return Completable.complete()
            }
            return apiService.registerForPushNotifications(request.params)
        } else {
            Timber.e("Push Token is empty")
            return Completable.complete()
        }
    }


}
