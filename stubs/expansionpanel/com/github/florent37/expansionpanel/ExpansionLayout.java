// Stand-in for com.github.florent37.expansionpanel.ExpansionLayout of ExpansionPanel (florent37),
// which no registry serves. A FrameLayout that shows its content expanded or collapsed to zero
// height (collapsed at first), animating the height when asked to, and tells its listeners each
// time the state changes. An ExpansionHeader placed before it in the same parent toggles it.
package com.github.florent37.expansionpanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends FrameLayout {

    private static final long ANIMATION_MILLIS = 300;

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<Listener> mListeners = new ArrayList<>();
    private boolean mExpanded;
    /** Shown share of the content height: 0 collapsed, 1 expanded. */
    private float mProgress;
    private ValueAnimator mAnimator;

    public ExpansionLayout(Context context) {
        super(context);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpansionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(Listener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand(boolean animated) {
        setExpanded(true, animated);
    }

    public void collapse(boolean animated) {
        setExpanded(false, animated);
    }

    public void toggle(boolean animated) {
        setExpanded(!mExpanded, animated);
    }

    private void setExpanded(boolean expanded, boolean animated) {
        if (expanded == mExpanded) {
            return;
        }
        mExpanded = expanded;
        float target = expanded ? 1f : 0f;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (animated && isAttachedToWindow()) {
            mAnimator = ValueAnimator.ofFloat(mProgress, target);
            mAnimator.setDuration((long) (ANIMATION_MILLIS * Math.abs(target - mProgress)));
            mAnimator.addUpdateListener(animation -> {
                mProgress = (float) animation.getAnimatedValue();
                requestLayout();
            });
            mAnimator.start();
        } else {
            mProgress = target;
            requestLayout();
        }
        for (Listener listener : new ArrayList<>(mListeners)) {
            listener.onExpansionChanged(this, expanded);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure the content at its natural height, then show the current share of it
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int fullHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(fullHeight * mProgress));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
