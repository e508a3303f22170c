/*
 * Feeds a ViewPager one page per UpsellingHeaderEnum constant, in declaration order.
 * instantiateItem returns each page's inflated view as its key object. That is why
 * isViewFromObject compares the view with the object, and why destroyItem casts the object back to
 * a View to remove it.
 */
package com.zenlalia.gui.billing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class UpsellingHeaderAdapter extends PagerAdapter {

    private Context mContext;

    public UpsellingHeaderAdapter(Context context) {
        mContext = context;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UpsellingHeaderEnum item = UpsellingHeaderEnum.values()[position];
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The view is inflated without attaching and then added by hand, because the pager expects
        // instantiateItem to add the page itself.
        ViewGroup layout = (ViewGroup) inflater.inflate(item.getLayoutResId(), container, false);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return UpsellingHeaderEnum.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
