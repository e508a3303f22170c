/*
 * Holds the list of firms parsed from a firms XML element on top of the fields BaseResult carries,
 * and carries both through Android parcels. The parent's parcel data is written and read first,
 * then the firm list, so both sides must keep that order.
 */
package com.zenlalia.entities.firms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.Firm;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class FirmResult extends BaseResult {
    public static final Parcelable.Creator<FirmResult> CREATOR = new Parcelable.Creator<FirmResult>() {
        @Override
        public FirmResult createFromParcel(Parcel in) {
            return new FirmResult(in);
        }

        @Override
        public FirmResult[] newArray(int size) {
            return new FirmResult[size];
        }
    };

    /**
     * Required by Simple XML by default, so a response without a firms element fails to parse
     * instead of leaving the list null.
     */
    @ElementList(name = "firms")
    private List<Firm> mFirms;

    public List<Firm> getFirms() {
        return mFirms;
    }

    public void setFirms(List<Firm> firms) {
        this.mFirms = firms;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mFirms);
    }

    public FirmResult() {

    }

    protected FirmResult(Parcel in) {
        super(in);
        mFirms = in.createTypedArrayList(Firm.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
