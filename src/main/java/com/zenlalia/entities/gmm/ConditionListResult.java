/*
 * Holds the condition filter items parsed from a conditions XML element plus the BaseResult
 * fields, and carries both through parcels. The parent section is written before the list and read
 * back in the same order, and each item is rebuilt by FilterItem.CREATOR.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class ConditionListResult extends BaseResult {
    public static final Parcelable.Creator<ConditionListResult> CREATOR = new Parcelable.Creator<ConditionListResult>() {
        @Override
        public ConditionListResult createFromParcel(Parcel in) {
            return new ConditionListResult(in);
        }

        @Override
        public ConditionListResult[] newArray(int size) {
            return new ConditionListResult[size];
        }
    };
    /**
     * Has no required flag, so Simple XML rejects a response that lacks conditions.
     */
    @ElementList(name = "conditions")
    private List<FilterItem> mConditionList;

    public ConditionListResult() {

    }


    public List<FilterItem> getConditionList() {
        return mConditionList;
    }

    public void setConditionList(List<FilterItem> conditionList) {
        this.mConditionList = conditionList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mConditionList);
    }

    protected ConditionListResult(Parcel in) {
        super(in);
        // Read after super(in) to match writeToParcel, where the list follows the parent's data.
        mConditionList = in.createTypedArrayList(FilterItem.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
