/*
 * Wraps Firebase token retrieval in RxJava and uses the resulting token to register or unregister
 * Sendbird push notifications.
 */
package eu.syrelio.services.messaging

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.android.SendbirdChat
import eu.syrelio.services.play.messaging.Provider
import io.reactivex.Maybe
import timber.log.Timber

object InstanceId {
  
  @SuppressLint("CheckResult")
  fun getToken(context: Context): Maybe<InstanceIdToken> {
    // Emits one InstanceIdToken whose id and token both hold the Firebase token string, tagged
    // with the Firebase provider.
    return maybe(FirebaseMessaging.getInstance().token)
        .map {
          InstanceIdToken(
              id = it,
              token = it,
              provider = Provider.PROVIDER_FIREBASE
          )
        }
  }
  
  /**
   * Disconnect runs only in the unregister completion callback, so the token is removed before the
   * connection closes; token fetch errors are logged.
   */
  fun deleteTokenAndDisconnectSendbird(context: Context) {
      getToken(context).subscribe({ result ->
          result.token?.let {
              SendbirdChat.unregisterPushToken(it) {
                  SendbirdChat.disconnect {}
              }
          }
      }) { throwable -> Timber.e(throwable) }
    }
    
    fun registerTokenToSendbird(context: Context) {
      getToken(context).subscribe({ result ->
          result.token?.let {
              SendbirdChat.registerPushToken(it) { _, e ->
                  if (e != null) {
                      Timber.e(e)
                  }
              }
          }
      }) { throwable -> Timber.e(throwable) }
    }
  
}

/**
 * Bridges a Play Services Task to a Maybe by forwarding the task's success or failure to the
 * emitter.
 */
@SuppressLint("CheckResult")
internal fun <T : Any> maybe(task: Task<T>): Maybe<T> = Maybe.create { emitter ->
    task.addOnFailureListener(emitter::tryOnError)
    task.addOnSuccessListener(emitter::onSuccess)
}
