// Stand-in for com.rd.PageIndicatorView of PageIndicatorView (com.romandanylyk), which no registry
// serves. A View that draws one dot per page of a ViewPager and fills the dot of the selected page.
// It follows the nearest ViewPager among its ancestors' children (found when attached to the
// window); with setDynamicCount(true) the number of dots also follows the adapter's data changes.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.draw.data.Orientation;

public class PageIndicatorView extends View
        implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int UNSELECTED_COLOR = 0x66FFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mPadding;
    /**
     * The dots are always laid out horizontally in this stub, while the library also offers a
     * vertical orientation.
     */
    private final Orientation mOrientation = Orientation.HORIZONTAL;

    private int mCount;
    private int mSelection;
    private boolean mDynamicCount;
    @Nullable
    private ViewPager mViewPager;
    @Nullable
    private PagerAdapter mObservedAdapter;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCountFromAdapter();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes passed in attrs are not read in this stub, so radius, padding and both
     * colours are fixed, unlike PageIndicatorView, which takes its piv_ attributes, such as
     * radius, colours and dynamic count, from XML.
     */
    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mPadding = 8 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** With true the dot count follows notifyDataSetChanged of the pager's adapter. */
    public void setDynamicCount(boolean dynamicCount) {
        mDynamicCount = dynamicCount;
        observeAdapter(mViewPager != null ? mViewPager.getAdapter() : null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager == null) {
            ViewPager pager = findNearestViewPager();
            if (pager != null) {
                attachTo(pager);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(this);
            mViewPager = null;
        }
        observeAdapter(null);
        super.onDetachedFromWindow();
    }

    @Nullable
    private ViewPager findNearestViewPager() {
        View child = this;
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View sibling = group.getChildAt(i);
                if (sibling != child && sibling instanceof ViewPager) {
                    return (ViewPager) sibling;
                }
            }
            child = group;
            parent = group.getParent();
        }
        return null;
    }

    private void attachTo(@NonNull ViewPager pager) {
        mViewPager = pager;
        pager.addOnPageChangeListener(this);
        pager.addOnAdapterChangeListener(this);
        observeAdapter(pager.getAdapter());
        updateCountFromAdapter();
        setSelection(pager.getCurrentItem());
    }

    private void observeAdapter(@Nullable PagerAdapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mDataSetObserver);
            mObservedAdapter = null;
        }
        if (adapter != null && mDynamicCount) {
            adapter.registerDataSetObserver(mDataSetObserver);
            mObservedAdapter = adapter;
        }
    }

    private void updateCountFromAdapter() {
        PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        int count = adapter != null ? adapter.getCount() : 0;
        if (count != mCount) {
            mCount = count;
            if (mSelection >= count) {
                mSelection = Math.max(0, count - 1);
            }
            requestLayout();
        }
        invalidate();
    }

    private void setSelection(int selection) {
        mSelection = Math.max(0, Math.min(selection, mCount - 1));
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
            @Nullable PagerAdapter newAdapter) {
        observeAdapter(newAdapter);
        updateCountFromAdapter();
        setSelection(viewPager.getCurrentItem());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = 2 * mRadius;
        int along = mCount > 0 ? Math.round(mCount * diameter + (mCount - 1) * mPadding) : 0;
        int across = Math.round(diameter);
        int width = (mOrientation == Orientation.HORIZONTAL ? along : across)
                + getPaddingLeft() + getPaddingRight();
        int height = (mOrientation == Orientation.HORIZONTAL ? across : along)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float diameter = 2 * mRadius;
        float length = mCount * diameter + (mCount - 1) * mPadding;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        boolean horizontal = mOrientation == Orientation.HORIZONTAL;
        // the row of dots is centred in the view
        float start = (horizontal ? getPaddingLeft() + (contentWidth - length) / 2f
                : getPaddingTop() + (contentHeight - length) / 2f) + mRadius;
        float middle = horizontal ? getPaddingTop() + contentHeight / 2f
                : getPaddingLeft() + contentWidth / 2f;
        for (int i = 0; i < mCount; i++) {
            float along = start + i * (diameter + mPadding);
            mPaint.setColor(i == mSelection ? SELECTED_COLOR : UNSELECTED_COLOR);
            if (horizontal) {
                canvas.drawCircle(along, middle, mRadius, mPaint);
            } else {
                canvas.drawCircle(middle, along, mRadius, mPaint);
            }
        }
    }
}
