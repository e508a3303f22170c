package com.zenlalia.gui.videos

import java.util.Locale

/**
 * Country codes are compared ignoring case, and the default locale is read on every call, so
 * locale changes take effect.
 */
object VideoUtil {

    /**
     * Whether the videos section is visible on this device.
     * The videos section is shown only in Austria and Germany, or when the locale's language is German.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun shouldShow() = Locale.getDefault().let { locale ->
        locale.country.equals("de", true) ||  // in Germany
                locale.country.equals("at", true) ||  // In Austria
                locale.language == "de"  // Is locale in the German language
    }
}
