package com.zenlalia.classes.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of user input before it is sent to the backend.
 */
public final class ValidationUtil {

    private ValidationUtil() {
    }

    /**
     * True for a non-empty address of the form name@domain.tld; surrounding blanks are ignored.
     */
    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
