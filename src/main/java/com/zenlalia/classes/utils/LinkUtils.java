/*
 * Builds HTML text for the unregistered-question terms, with the marked phrase wrapped in a link.
 */
package com.zenlalia.classes.utils;

import android.content.Context;

import com.zenlalia.R;

public class LinkUtils {

    /**
     * String.replace swaps every occurrence of the marked phrase; if the phrase is missing, the
     * text comes back unchanged.
     */
    public static String replaceUnregisteredQuestionText(Context context) {

        String text = context.getString(R.string.unregistered_question_terms_text);

        String textToReplace = context.getString(R.string.unregistered_question_terms_marked);

        return text.replace(textToReplace, "<a href=\"https://www.farmportal.example/datenschutz.html\">" + textToReplace + "</a>");

    }

}
