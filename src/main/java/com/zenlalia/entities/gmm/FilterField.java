/*
 * Describes one numeric range filter: its bounds and step come from XML, while the chosen
 * sub-range lives in mSelectedMin and mSelectedMax. The object can be saved as a JSONObject and
 * rebuilt with initFromJson, and it also travels through parcels. A selected bound counts as set
 * only when it lies strictly inside the bounds. getJsonObject writes a selected value only in that
 * case, so initFromJson finds the key absent and falls back to the matching bound.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Element;

import timber.log.Timber;

public class FilterField implements Parcelable {

    private static final String TAG = FilterField.class.getSimpleName();
    private static final String SELECTED_MAX = "selectedMax";
    private static final String SELECTED_MIN = "selectedMin";
    @Element(name = "type")
    private String mType;
    @Element(name = "name")
    private String mName;
    @Element(name = "minVal")
    private long mMinimum;
    @Element(name = "maxVal")
    private long mMaximum;
    @Element(name = "step")
    private long mStep;
    /**
     * Not mapped from XML, so both selected values stay 0 after parsing until they are set; with
     * maxVal 500 that makes isMaxSet report true.
     */
    private long mSelectedMin;
    private long mSelectedMax;
    @Element(name = "available")
    private boolean mAvailable;

    /**
     * Not read from XML, so it stays 1 unless set directly, restored from JSON or read from a
     * parcel.
     */
    private int mMultiplier = 1;

    public FilterField() {
    }

    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("name", mName);
            jsonObject.put("type", mType);
            jsonObject.put("minVal", mMinimum);
            jsonObject.put("maxVal", mMaximum);
            jsonObject.put("step", mStep);
            jsonObject.put("available", mAvailable);
            jsonObject.put("multiplier", mMultiplier);

            if (isMinSet()) {
                jsonObject.put(SELECTED_MIN, mSelectedMin);
            }
            if (isMaxSet()) {
                jsonObject.put(SELECTED_MAX, mSelectedMax);
            }
        } catch (JSONException e) {
            // On failure the error is only logged, and the keys put so far are returned.
            Timber.e(e);
        }

        return jsonObject;
    }

    /**
     * Returns true if filter min value has been set otherwise false
     */
    public boolean isMinSet() {
        // Example: minimum 0 with selectedMin 10 gives true, while selectedMin 0 or any value
        // below the minimum gives false.
        return mSelectedMin > mMinimum;
    }

    /**
     * Returns true if filter max value has been set otherwise false
     */
    public boolean isMaxSet() {
        // Example: maximum 1000 with selectedMax 800 gives true, while selectedMax 1000 or more
        // gives false.
        return mSelectedMax < mMaximum;
    }

    /**
     * Every base key must be present, since each getter throws on a missing key; the exception is
     * only logged, so fields assigned before it keep their new values and the rest keep their old
     * ones.
     */
    public void initFromJson(JSONObject jsonObject) {

        try {
            mName = jsonObject.getString("name");
            mType = jsonObject.getString("type");
            mMinimum = jsonObject.getLong("minVal");
            mMaximum = jsonObject.getLong("maxVal");
            mStep = jsonObject.getLong("step");
            mAvailable = jsonObject.getBoolean("available");
            mMultiplier = jsonObject.getInt("multiplier");
            if (jsonObject.has(SELECTED_MIN)) {
                mSelectedMin = jsonObject.getLong(SELECTED_MIN);
            } else {
                // An absent selection means no narrowing, so the bound itself is used and isMinSet
                // stays false.
                mSelectedMin = mMinimum;
            }
            if (jsonObject.has(SELECTED_MAX)) {
                mSelectedMax = jsonObject.getLong(SELECTED_MAX);
            } else {
                mSelectedMax = mMaximum;
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public long getMinimum() {
        return mMinimum;
    }

    public void setMinimum(long minimum) {
        this.mMinimum = minimum;
    }

    public long getMaximum() {
        return mMaximum;
    }

    public void setMaximum(long maximum) {
        this.mMaximum = maximum;
    }

    public long getStep() {
        return mStep;
    }

    public void setStep(long step) {
        this.mStep = step;
    }

    public long getSelectedMin() {
        return mSelectedMin;
    }

    public void setSelectedMin(long selectedMin) {
        this.mSelectedMin = selectedMin;
    }

    public long getSelectedMax() {
        return mSelectedMax;
    }

    public void setSelectedMax(long selectedMax) {
        this.mSelectedMax = selectedMax;
    }

    public boolean isAvailable() {
        return mAvailable;
    }

    public void setAvailable(boolean available) {
        this.mAvailable = available;
    }

    public String getMaximumParamKey() {
        // For type price this gives priceTo, and getMinimumParamKey gives priceFrom.
        return mType + "To";
    }

    public String getMinimumParamKey() {
        return mType + "From";
    }

    public int getMultiplier() {
        return mMultiplier;
    }

    public void setMultiplier(int multiplier) {
        mMultiplier = multiplier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; the boolean travels as one
        // byte, 1 or 0.
        dest.writeByte((byte) (mAvailable ? 1 : 0));
        dest.writeLong(mMaximum);
        dest.writeLong(mMinimum);
        dest.writeString(mName);
        dest.writeLong(mSelectedMax);
        dest.writeLong(mSelectedMin);
        dest.writeLong(mStep);
        dest.writeString(mType);
        dest.writeInt(mMultiplier);
    }

    protected FilterField(Parcel in) {
        mAvailable = in.readByte() != 0;
        mMaximum = in.readLong();
        mMinimum = in.readLong();
        mName = in.readString();
        mSelectedMax = in.readLong();
        mSelectedMin = in.readLong();
        mStep = in.readLong();
        mType = in.readString();
        mMultiplier = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterField> CREATOR = new Creator<FilterField>() {
        @Override
        public FilterField createFromParcel(Parcel in) {
            return new FilterField(in);
        }

        @Override
        public FilterField[] newArray(int size) {
            return new FilterField[size];
        }
    };
}
