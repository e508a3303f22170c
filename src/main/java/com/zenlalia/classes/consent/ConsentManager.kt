package com.zenlalia.classes.consent

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import java.util.Locale

/**
 * Asks the user once whether ads may be shown with personal data, keeps the answer, and lets the
 * settings screen ask again. Ads load only with consent; outside the EEA (and Switzerland and the
 * UK) no consent is needed and ads load without asking.
 */
class ConsentManager {

    /**
     * True when ads may be requested: the user agreed, or no consent is needed here.
     */
    fun isConsentObtained(context: Context): Boolean =
        !isConsentNecessary(context) || readState(context) == STATE_GRANTED

    /**
     * True when the device's country needs a consent; an unknown country counts as needing one.
     */
    fun isConsentNecessary(context: Context): Boolean {
        val country = currentCountry(context)
        return country.isEmpty() || country in CONSENT_COUNTRIES
    }

    /**
     * Asks for consent if it is needed and the user has not answered yet.
     */
    fun requestConsentData(activity: Activity) {
        if (isConsentNecessary(activity) && readState(activity) == STATE_UNKNOWN) {
            showConsentDialog(activity)
        }
    }

    /**
     * Forgets the earlier answer and asks again.
     */
    fun restartConsent(activity: Activity) {
        preferences(activity).edit().remove(KEY_STATE).apply()
        showConsentDialog(activity)
    }

    private fun showConsentDialog(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("Datenschutz")
            .setMessage("Diese App zeigt Werbung. Dürfen wir dafür Daten wie die Werbe-ID nutzen? Sie können das jederzeit in den Einstellungen ändern.")
            .setCancelable(false)
            .setPositiveButton("Zustimmen") { _, _ -> saveState(activity, STATE_GRANTED) }
            .setNegativeButton("Ablehnen") { _, _ -> saveState(activity, STATE_DENIED) }
            .show()
    }

    private fun currentCountry(context: Context): String {
        val locales = context.resources.configuration.locales
        val locale = if (locales.isEmpty) Locale.getDefault() else locales[0]
        return locale.country.uppercase(Locale.ROOT)
    }

    private fun readState(context: Context): Int = preferences(context).getInt(KEY_STATE, STATE_UNKNOWN)

    private fun saveState(context: Context, state: Int) {
        preferences(context).edit().putInt(KEY_STATE, state).apply()
    }

    private fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREFERENCES_NAME = "consent"
        const val KEY_STATE = "ad_consent_state"
        const val STATE_UNKNOWN = 0
        const val STATE_GRANTED = 1
        const val STATE_DENIED = 2

        // EU, EEA, Switzerland and the United Kingdom
        val CONSENT_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "CH", "GB"
        )
    }
}
