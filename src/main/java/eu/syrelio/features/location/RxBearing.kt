/*
 * Wraps a compass helper in an Observable that emits smoothed bearings in degrees. Each
 * subscription creates and starts its own helper, and disposing that subscription stops it.
 */
package eu.syrelio.features.location

import android.content.Context
import eu.syrelio.features.location.bearing.CompassAssistant
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class RxBearing @Inject constructor(private val context: Context) {

  fun bearing(): Observable<Float> = Observable.create { emitter ->
    val assistant = CompassAssistant(context)
    val listener = object : CompassAssistant.CompassAssistantListener {
      override fun onNewDegreesToNorth(degrees: Float) {
        // not needed
      }

      override fun onNewSmoothedDegreesToNorth(degrees: Float) {
        // normalize negative degrees into the 0..360 range
        emitter.onNext((degrees + 360) % 360)
      }
    }
    assistant.addListener(listener)
    assistant.start()

    // Stopping the helper on dispose ends sensor updates together with the stream.
    emitter.setDisposable(Disposables.fromAction { assistant.stop() })
  }
}
