/*
 * Defines the two sides of the translation widget: a View that renders loading, results and
 * errors, and a Presenter that keeps the item ID, the original text and the translation data.
 */
package com.zenlalia.gui.all.translation;

import com.zenlalia.entities.translation.Translation;

public interface TranslationContract {

    interface View {
        /**
         * Show loading progress
         */
        void loadTranslationStarted();

        /**
         * Hide loading progress
         */
        void loadTranslationFinished();

        /**
         * Show translation to user
         */
        void showTranslation(Translation translation);

        /**
         * Show error when translation failed
         */
        void showTranslationFailed(String message);
    }


    /**
     * loadTranslation takes no ID; the presenter uses the one given through setItemID.
     */
    interface Presenter {
        void loadTranslation();
        long getItemID();
        void setItemID(long id);
        Translation getOriginalTranslation();
        void setOriginalTranslation(Translation translation);
        void setTranslationData(Translation translation);
        Translation getTranslationData();
    }
}
