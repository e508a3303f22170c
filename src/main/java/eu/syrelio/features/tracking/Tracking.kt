/*
 * Logs analytics events to Firebase Analytics, plus Adjust events. init must run first, because it
 * fills the lateinit Firebase instance that each Firebase-logging method reads; calling those
 * methods earlier throws. Each track call builds a new Bundle with the category and optional
 * label, lets the caller add entries, and logs it under the action name.
 */
package eu.syrelio.features.tracking

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

@Suppress("unused")
object Tracking {
    private const val PARAM_CATEGORY = "category"

    private lateinit var context: Context
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    fun init(context: Context) {
        Tracking.context = context.applicationContext
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    @JvmStatic
    @JvmOverloads
    fun track(category: String, action: String, label: String? = null, parameters: ((Bundle) -> Unit)? = null) {
        val myParameters = Bundle()

        myParameters[PARAM_CATEGORY] = category

        // A null or empty label adds no value parameter at all.
        if (!label.isNullOrEmpty()) {
            myParameters[FirebaseAnalytics.Param.VALUE] = label
        }

        // Runs after the category and value entries are set, so the caller can overwrite either
        // key.
        parameters?.invoke(myParameters)

        firebaseAnalytics.logEvent(action, myParameters)
    }

    fun track(
        category: (Category) -> String,
        action: (Action) -> String,
        label: String? = null,
        parameters: Bundle.() -> Unit = { },
    ) {
        // Resolves both names from their objects, then adapts the receiver lambda to the
        // Bundle-argument form of the overload above.
        track(category(Category), action(Action), label) { bundle ->
            bundle.parameters()
        }
    }

    @Deprecated(
        replaceWith = ReplaceWith("Tracking"),
        message = "Use directly",
    )
    @JvmStatic
    fun getInstance(): Tracking {
        return Tracking
    }

    private operator fun Bundle.set(key: String, value: String) {
        putString(key, value)
    }

    fun trackReferral(appId: String?, referrer: Uri?) {
        val b = Bundle()
        b.putString(FirebaseAnalytics.Param.VALUE, appId)
        b.putString(PARAM_CATEGORY, Category.LANDING_PAGE)
        if (referrer != null) {
            b.putString("referrer", referrer.toString())
        }
        firebaseAnalytics.logEvent(Action.DEEP_LINK, b)
    }

    @JvmStatic
    fun trackAdjustEvent(eventID: String?) {
        // With no id, no Adjust event is created or sent.
        if (eventID == null) {
            return
        }
        val adjustEvent = AdjustEvent(eventID)
        Adjust.trackEvent(adjustEvent)
    }
}
