/*
 * Wraps one Translation parsed from the response's required translation element. It becomes
 * Parcelable by writing the base result's fields first and then the nested Translation, which the
 * protected constructor reads back in the same order.
 */
package com.zenlalia.entities.translation;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;

import org.simpleframework.xml.Element;

/**
 * TranslationResult
 * <p/>
 * Represents a translation from the response
 */
public class TranslationResult extends BaseResult {
    @Element(name = "translation")
    private Translation mTranslation;

    public TranslationResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mTranslation, flags);
    }

    protected TranslationResult(Parcel in) {
        super(in);
        // Translation's own class loader is passed so the parcel can resolve and build the nested
        // Parcelable type when unmarshalling; a null written above reads back as null.
        this.mTranslation = in.readParcelable(Translation.class.getClassLoader());
    }

    public static final Creator<TranslationResult> CREATOR = new Creator<TranslationResult>() {
        public TranslationResult createFromParcel(Parcel source) {
            return new TranslationResult(source);
        }

        public TranslationResult[] newArray(int size) {
            return new TranslationResult[size];
        }
    };

    public Translation getTranslation() {
        return mTranslation;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
