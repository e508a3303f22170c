/*
 * Holds the state of one translation widget: the item ID, the original text and the last
 * translation shown. loadTranslation passes the stored ID to the loader. The loaded result reaches
 * the view through the loader's callback, and the layout then stores it back here with
 * setTranslationData, where it serves as a cache.
 */
package com.zenlalia.gui.all.translation;

import com.zenlalia.entities.translation.Translation;

public class TranslationPresenter implements TranslationContract.Presenter {
    private final ITranslation mTranslationImplementation;
    private long mItemID;
    private Translation mOriginalTranslation;
    private Translation mTranslation;

    public TranslationPresenter(ITranslation implementation) {
        mTranslationImplementation = implementation;
    }

    @Override
    public void loadTranslation() {
        mTranslationImplementation.loadTranslation(mItemID);
    }

    @Override
    public long getItemID() {
        return mItemID;
    }

    @Override
    public void setItemID(long id) {
        mItemID = id;
    }

    @Override
    public Translation getOriginalTranslation() {
        return mOriginalTranslation;
    }

    @Override
    public void setOriginalTranslation(Translation translation) {
        mOriginalTranslation = translation;
    }

    @Override
    public void setTranslationData(Translation translation) {
        mTranslation = translation;
    }

    @Override
    public Translation getTranslationData() {
        return mTranslation;
    }
}
