/*
 * Splits the normal classifieds list into active and inactive sections for GroupHeaderDecoration,
 * with view counts always shown. The first mActiveCount positions form the active group, so
 * setClassifiedsCount must match the data order.
 */
package com.zenlalia.gui.classifieds.adapter;

import android.content.Context;

import com.zenlalia.R;
import com.zenlalia.gui.all.lists.GroupHeaderDecoration;

public class MyClassifiedsGroupListAdapter extends ClassifiedsNormalListAdapter
        implements GroupHeaderDecoration.GroupedView<String> {

    private int mActiveCount;
    private int mInacticveCount;
    private Context mContext;

    public MyClassifiedsGroupListAdapter(Context context) {
        super();
        mContext = context;
        mShouldShowViewsCount = true;
    }

    public void setClassifiedsCount(int activeCount, int inactiveCount) {
        mActiveCount = activeCount;
        mInacticveCount = inactiveCount;
    }

    @Override
    public String getItemGroup(int position) {
        // For example, with 3 active, positions 0–2 are active, 3 onward inactive, and negatives
        // get NO_GROUP.
        if (position < 0) {
            return "NO_GROUP";
        } else if (position < mActiveCount) {
            return mContext.getString(R.string.classifieds_active);
        } else {
            return mContext.getString(R.string.classifieds_inactive);
        }
    }
}
