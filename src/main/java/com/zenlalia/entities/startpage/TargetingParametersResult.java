/*
 * Carries the targeting parameters string from a response, parsed from XML and passed between
 * Android components as a Parcelable. The base result's fields go into the parcel ahead of the
 * string, so the write side and the read side must keep the same order.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;

import org.simpleframework.xml.Element;

/**
 * TargetingParametersResult
 * Result holding the targeting parameters.
 */
public class TargetingParametersResult extends BaseResult {
    /**
     * This element is optional: when the response lacks it, the field stays null, and a null
     * string comes back as null after the parcel round trip.
     */
    @Element(name = "targetingParameters", required = false)
    private String mTargetParameters;

    public String getTargetParameters() {
        return mTargetParameters;
    }

    public TargetingParametersResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mTargetParameters);
    }
    protected TargetingParametersResult(Parcel in) {
        super(in);
        mTargetParameters = in.readString();
    }

    public static final Creator<TargetingParametersResult> CREATOR = new Creator<TargetingParametersResult>() {
        @Override
        public TargetingParametersResult createFromParcel(Parcel in) {
            return new TargetingParametersResult(in);
        }

        @Override
        public TargetingParametersResult[] newArray(int size) {
            return new TargetingParametersResult[size];
        }
    };
}
