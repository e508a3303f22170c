/*
 * Saves and restores the name, email and phone of a person without an account as three string
 * preferences, using the base class's helpers. The activity reads them to prefill its form and
 * writes them after a successful submission.
 */
package com.zenlalia.gui.unregisteredquestion

import android.content.Context
import com.zenlalia.preferences.A3BasePreferenceManager

class UnregisteredUserDataStorage(val context: Context) : A3BasePreferenceManager() {
    companion object {
        private const val PREFS_NAME = "unregistered.name"
        private const val PREFS_EMAIL = "unregistered.email"
        private const val PREFS_PHONE = "unregistered.phone"
    }

    fun saveUnregisterUserData(userData: UnregisteredUserData) {
        saveString(context, PREFS_NAME, userData.name)
        saveString(context, PREFS_EMAIL, userData.email)
        saveString(context, PREFS_PHONE, userData.phone)
    }

    fun getUnregisteredUserData(): UnregisteredUserData {
        // An empty default is passed for each key, so the form starts blank before the first save.
        val name = readString(context, PREFS_NAME, "")
        val email = readString(context, PREFS_EMAIL, "")
        val phone = readString(context, PREFS_PHONE, "")
        return UnregisteredUserData(name, email, phone)
    }
}
