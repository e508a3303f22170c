/*
 * Starts loading the translation for one item, identified by its numeric ID.
 */
package com.zenlalia.gui.all.translation;

@FunctionalInterface
public interface ITranslation {
    void loadTranslation(long itemID);
}
