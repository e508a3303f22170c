/*
 * Holds one German-locale dd.MM.yyyy date format per instance, handed out for callers to format or
 * parse with.
 */
package com.zenlalia.classes.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    private final SimpleDateFormat mDateOnly;

    public DateUtils() {
        mDateOnly = new SimpleDateFormat("dd.MM.yyyy",Locale.GERMANY);
    }

    public SimpleDateFormat getDateOnly() {
        return mDateOnly;
    }

}
