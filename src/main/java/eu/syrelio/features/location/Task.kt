/*
 * Adapts a Play services Task to a Maybe: success emits the value, cancellation completes empty,
 * and failure errors.
 */
package eu.syrelio.features.location

import com.google.android.gms.tasks.Task
import io.reactivex.Maybe

fun <T : Any> Task<T>.maybe(): Maybe<T> {
  return Maybe.create { emitter ->
    this.addOnCanceledListener(emitter::onComplete)
      .addOnFailureListener(emitter::tryOnError)
      .addOnSuccessListener(emitter::onSuccess)
  }
}
