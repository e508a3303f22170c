/*
 * Reads the currency and language from the device's default locale and maps a few two-letter
 * country codes to region support and phone prefixes.
 */
package com.zenlalia.classes.utils;

import java.util.Currency;
import java.util.Locale;

public final class LanguageUtils {

    private LanguageUtils() {
        /* Cannot be instantiated */
    }

    /**
     * Currency.getInstance throws IllegalArgumentException when the default locale has no
     * supported country, for example a language-only locale; that case falls back to EUR.
     */
    public static String getCurrencyString() {
        try {
            return Currency.getInstance(Locale.getDefault()).getCurrencyCode().toUpperCase();
        } catch (IllegalArgumentException e) {
            return "EUR";
        }
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The comparison ignores case, so de and DE count as the same; a null code throws.
     */
    public static boolean isDifferentLanguage(String languageCode) {
        return !languageCode.equalsIgnoreCase(getLanguageCode());
    }

    public static boolean isGerman() {
        return "DE".equalsIgnoreCase(getLanguageCode());
    }

    /**
     * Matching is case-sensitive and expects uppercase codes; a null code throws
     * NullPointerException from the string switch.
     */
    public static boolean isCountryWithRegions(String iso2) {
        switch (iso2) {
            case "AT":
            case "CH":
            case "DE":
            case "IT":
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the dialing prefix without a plus sign or leading zeros; any other code, lowercase
     * ones included, gives an empty string.
     */
    public static String getPhoneCountryCode(String iso2) {

        switch (iso2) {
            case "CH":
                return "41";
            case "DE":
                return "49";
            case "AT":
                return "43";
            case "IT":
                return "39";
            default:
                return "";
        }
    }
}
