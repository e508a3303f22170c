// Stand-in for cn.carbswang.android.numberpickerview.library.NumberPickerView (NumberPickerView by
// Carbs0126), which no registry serves. A vertical wheel: it holds the displayed values for the
// indexes min..max (value v shows displayedValues[v - min]), draws the selected row in the middle
// with its neighbours fading above and below, and lets the user drag and fling it (the fling slows
// with the given friction, then snaps to a row). The in-scrolling listener hears every change of
// the value made by the user's scrolling; setValue changes it silently.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

public class NumberPickerView extends View {

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN_ROWS = 3;
    private static final int SELECTED_COLOR = 0xDD000000;
    private static final int NORMAL_COLOR = 0x99000000;
    private static final int DIVIDER_COLOR = 0x33000000;
    private static final int SNAP_MILLIS = 250;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final float mSelectedTextSize;
    private final float mNormalTextSize;
    private final int mDefaultRowHeight;
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private String[] mDisplayedValues;
    private int mMinValue;
    private int mMaxValue;
    private int mValue;
    private OnValueChangeListenerInScrolling mListener;

    private int mRowHeight;
    /** Scroll position in pixels: row i sits in the middle at i * mRowHeight. */
    private float mScrollPosition;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchY;
    private float mDownY;
    private boolean mDragging;
    private boolean mSnapping;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styled attributes in attrs go unread in this stub, so text sizes, colours, the divider and
     * the three shown rows are fixed, unlike NumberPickerView, which takes its npv_ attributes
     * from XML to set these.
     */
    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        mNormalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        mDefaultRowHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics()));
        mRowHeight = mDefaultRowHeight;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(DIVIDER_COLOR);
        mDividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** The labels for the values min..max; with needRefresh the view is redrawn at once. */
    public void setDisplayedValues(String[] displayedValues, boolean needRefresh) {
        mDisplayedValues = displayedValues == null ? null : displayedValues.clone();
        if (needRefresh) {
            requestLayout();
            invalidate();
        }
    }

    public String[] getDisplayedValues() {
        return mDisplayedValues == null ? null : mDisplayedValues.clone();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mMaxValue < minValue) {
            mMaxValue = minValue;
        }
        setValueInternal(mValue);
    }

    public int getMinValue() {
        return mMinValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mMinValue > maxValue) {
            mMinValue = maxValue;
        }
        setValueInternal(mValue);
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    /** Selects a value (clamped to min..max) without telling the listener. */
    public void setValue(int value) {
        setValueInternal(value);
    }

    public int getValue() {
        return mValue;
    }

    /** Friction of a fling; smaller values let it run further. */
    public void setFriction(float friction) {
        mScroller.setFriction(friction);
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        mListener = listener;
    }

    private void setValueInternal(int value) {
        mScroller.forceFinished(true);
        mSnapping = false;
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        mScrollPosition = (mValue - mMinValue) * (float) mRowHeight;
        invalidate();
    }

    private int rowCount() {
        return mMaxValue - mMinValue + 1;
    }

    private float maxScroll() {
        return (rowCount() - 1) * (float) mRowHeight;
    }

    private String label(int row) {
        if (mDisplayedValues != null && row >= 0 && row < mDisplayedValues.length) {
            return mDisplayedValues[row];
        }
        return String.valueOf(mMinValue + row);
    }

    /** Moves the wheel and reports a change of the middle row to the listener. */
    private void scrollTo(float position) {
        mScrollPosition = Math.max(0f, Math.min(maxScroll(), position));
        int row = Math.round(mScrollPosition / mRowHeight);
        int newValue = Math.max(mMinValue, Math.min(mMaxValue, mMinValue + row));
        if (newValue != mValue) {
            int oldValue = mValue;
            mValue = newValue;
            if (mListener != null) {
                mListener.onValueChangeInScrolling(this, oldValue, newValue);
            }
        }
        invalidate();
    }

    private void snapToRow() {
        int target = (mValue - mMinValue) * mRowHeight;
        int start = Math.round(mScrollPosition);
        if (start == target) {
            mSnapping = false;
            return;
        }
        mSnapping = true;
        mScroller.startScroll(0, start, 0, target - start, SNAP_MILLIS);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        mTextPaint.setTextSize(mSelectedTextSize);
        for (int row = 0; row < rowCount(); row++) {
            widest = Math.max(widest, mTextPaint.measureText(label(row)));
        }
        int width = Math.round(widest) + mDefaultRowHeight + getPaddingLeft() + getPaddingRight();
        int height = SHOWN_ROWS * mDefaultRowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int inner = h - getPaddingTop() - getPaddingBottom();
        mRowHeight = Math.max(1, inner / SHOWN_ROWS);
        mScroller.forceFinished(true);
        mSnapping = false;
        mScrollPosition = (mValue - mMinValue) * (float) mRowHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = mRowHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half,
                mDividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half,
                mDividerPaint);

        float position = mScrollPosition / mRowHeight;
        int first = Math.max(0, (int) Math.floor(position) - SHOWN_ROWS / 2 - 1);
        int last = Math.min(rowCount() - 1, (int) Math.ceil(position) + SHOWN_ROWS / 2 + 1);
        for (int row = first; row <= last; row++) {
            float distance = Math.abs(row - position);
            float y = centerY + (row - position) * mRowHeight;
            boolean selected = distance < 0.5f;
            mTextPaint.setTextSize(selected ? mSelectedTextSize : mNormalTextSize);
            mTextPaint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            // rows fade out towards the edges
            float fade = Math.max(0f, 1f - distance / (SHOWN_ROWS / 2f + 0.5f));
            mTextPaint.setAlpha(Math.round(Color.alpha(mTextPaint.getColor()) * fade));
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(label(row), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (!mDragging && !mSnapping && mScrollPosition != (mValue - mMinValue) * (float) mRowHeight) {
            // a fling ended between rows
            snapToRow();
        } else if (mSnapping && mScroller.isFinished()) {
            mSnapping = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || rowCount() <= 1) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mSnapping = false;
                mDownY = mLastTouchY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollTo(mScrollPosition - (y - mLastTouchY));
                }
                mLastTouchY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (mDragging && Math.abs(velocity) > mMinFlingVelocity) {
                    mScroller.fling(0, Math.round(mScrollPosition), 0, -velocity, 0, 0, 0,
                            Math.round(maxScroll()));
                    postInvalidateOnAnimation();
                } else if (!mDragging) {
                    // a tap above or below the middle moves one row that way
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    if (Math.abs(event.getY() - centerY) > mRowHeight / 2f) {
                        scrollTo(mScrollPosition + Math.signum(event.getY() - centerY) * mRowHeight);
                    }
                    snapToRow();
                } else {
                    snapToRow();
                }
                mDragging = false;
                recycleVelocityTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                snapToRow();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
