/*
 * Carries one response of the news list: the BaseResult fields plus the list of NewsItem objects
 * from the required articles XML element. It parcels the base state first and the list after it,
 * and the Parcel constructor reads them in that order, rebuilding the list with NewsItem.CREATOR.
 */
package com.zenlalia.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class NewsListResult extends BaseResult {

    @ElementList(name = "articles")
    private List<NewsItem> mNewsList;

    public List<NewsItem> getNewsList() {
        return mNewsList;
    }

    public void setNewsList(List<NewsItem> newsList) {
        this.mNewsList = newsList;
    }

    public NewsListResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList accepts a null list, and createTypedArrayList then returns null, so
        // mNewsList may still be null after a round trip.
        dest.writeTypedList(mNewsList);
    }

    public static final Parcelable.Creator<NewsListResult> CREATOR = new Parcelable.Creator<NewsListResult>() {
        public NewsListResult createFromParcel(Parcel source) {
            return new NewsListResult(source);
        }

        public NewsListResult[] newArray(int size) {
            return new NewsListResult[size];
        }
    };

    protected NewsListResult(Parcel in) {
        super(in);
        this.mNewsList = in.createTypedArrayList(NewsItem.CREATOR);
    }
}
