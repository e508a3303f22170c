/*
 * Reports whether a string parses as a mobile phone number; any parse or lookup failure is logged
 * and treated as not mobile.
 */
package com.zenlalia.entities

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import timber.log.Timber

fun String.isMobileNumber(context: Context): Boolean {
    val phoneUtil = PhoneNumberUtil.createInstance(context)
    try {
        // The default locale's country is used as the region for numbers written without an
        // international prefix.
        val phoneNumber = phoneUtil.parse(this, Locale.getDefault().country)
        return phoneUtil.getNumberType(phoneNumber) == PhoneNumberUtil.PhoneNumberType.MOBILE
    } catch (e: Exception) {
        Timber.e("Phone number type not detected: $e")
        return false
    }
}
