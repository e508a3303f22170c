/*
 * Groups an optional firm with an optional list of its regional offers; both stay null when the
 * XML leaves them out. StartValues holds one instance under regionalOffers. The parcel form writes
 * the firm as a nested Parcelable and then the offers as a typed list, and the constructor reads
 * them in that order.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.gmm.Offer;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class StartValuesRegionalOffers implements Parcelable {

    @Element(name = "firm", required = false)
    private RegionalOffersFirm mFirm;

    @ElementList(name = "offers", required = false)
    private List<Offer> mOffers;


    public RegionalOffersFirm getFirm() {
        return mFirm;
    }

    public void setFirm(RegionalOffersFirm firm) {
        mFirm = firm;
    }

    public List<Offer> getOffers() {
        return mOffers;
    }

    public void setOffers(List<Offer> offers) {
        mOffers = offers;
    }

    public StartValuesRegionalOffers() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mFirm, 0);
        // A null list is written as a marker and createTypedArrayList returns null for it, so an
        // absent list stays null after a round trip.
        dest.writeTypedList(this.mOffers);
    }

    protected StartValuesRegionalOffers(Parcel in) {
        this.mFirm = in.readParcelable(RegionalOffersFirm.class.getClassLoader());
        this.mOffers = in.createTypedArrayList(Offer.CREATOR);
    }

    public static final Creator<StartValuesRegionalOffers> CREATOR = new Creator<StartValuesRegionalOffers>() {
        @Override
        public StartValuesRegionalOffers createFromParcel(Parcel source) {
            return new StartValuesRegionalOffers(source);
        }

        @Override
        public StartValuesRegionalOffers[] newArray(int size) {
            return new StartValuesRegionalOffers[size];
        }
    };
}
