/*
 * Wraps the category suggestions list from an XML response together with the BaseResult fields.
 * Parcelling writes the base fields first and then the list, and the parcel constructor reads them
 * back in the same order.
 */
package com.zenlalia.entities.classifieds;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class CategorySuggestionsResult
        extends BaseResult{

    @ElementList(name = "suggestions")
    private List<CategorySuggestion> mSuggestions;

    protected CategorySuggestionsResult(Parcel in){

        super(in);
        // A new ArrayList is created before reading, so after unparcelling the getter returns a
        // fresh list; the class loader lets each element be rebuilt as a CategorySuggestion.
        in.readList(mSuggestions = new ArrayList<>(), CategorySuggestion.class.getClassLoader());
    }

    public List<CategorySuggestion> getSuggestions(){

        return mSuggestions;
    }

    public void setSuggestions(List<CategorySuggestion> suggestions){

        mSuggestions = suggestions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){

        // Base fields go first to line up with super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeList(mSuggestions);
    }

    @Override
    public int describeContents(){

        return 0;
    }

    public CategorySuggestionsResult(){
    }

    public static final Parcelable.Creator<CategorySuggestionsResult> CREATOR = new Parcelable.Creator<CategorySuggestionsResult>(){
        public CategorySuggestionsResult createFromParcel(Parcel in){

            return new CategorySuggestionsResult(in);
        }

        public CategorySuggestionsResult[] newArray(int size){

            return new CategorySuggestionsResult[size];
        }
    };
}
