package eu.syrelio.services.messaging

import android.annotation.SuppressLint
import com.google.android.gms.tasks.Task
import io.reactivex.Maybe

/**
 * tryOnError drops a failure that arrives after disposal instead of passing it to the global
 * handler.
 */
@SuppressLint("CheckResult")
internal fun <T : Any> maybe(task: Task<T>): Maybe<T> = Maybe.create { emitter ->
    task.addOnFailureListener(emitter::tryOnError)
    // This Maybe only emits a value or fails; it never completes empty.
    task.addOnSuccessListener(emitter::onSuccess)
}
