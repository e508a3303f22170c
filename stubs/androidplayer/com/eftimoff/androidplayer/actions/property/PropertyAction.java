// Stand-in for com.eftimoff.androidplayer.actions.property.PropertyAction of AndroidPlayer
// (eftimoff), which no registry serves. Describes how one view comes in: the values given to the
// Builder (translationX, scaleX, scaleY, alpha) are where the view starts; it is animated from them
// to the values it has when the Player plays, over the duration with the interpolator.
package com.eftimoff.androidplayer.actions.property;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public final class PropertyAction {

    private static final int DEFAULT_DURATION = 300;

    private final View mView;
    private final int mDuration;
    private final Interpolator mInterpolator;
    private final Float mTranslationX;
    private final Float mScaleX;
    private final Float mScaleY;
    private final Float mAlpha;

    /** The view's own values, read by prepare(); the animation ends there. */
    private final List<Float> mTargets = new ArrayList<>();
    private final List<Property<View, Float>> mProperties = new ArrayList<>();

    private PropertyAction(Builder builder) {
        mView = builder.mView;
        mDuration = builder.mDuration;
        mInterpolator = builder.mInterpolator;
        mTranslationX = builder.mTranslationX;
        mScaleX = builder.mScaleX;
        mScaleY = builder.mScaleY;
        mAlpha = builder.mAlpha;
    }

    public static Builder newPropertyAction(View view) {
        return new Builder(view);
    }

    public View getView() {
        return mView;
    }

    /** Stand-in only (used by Player): remembers the view's values and moves it to the start values. */
    public void prepare() {
        mProperties.clear();
        mTargets.clear();
        prepare(View.TRANSLATION_X, mTranslationX);
        prepare(View.SCALE_X, mScaleX);
        prepare(View.SCALE_Y, mScaleY);
        prepare(View.ALPHA, mAlpha);
    }

    private void prepare(Property<View, Float> property, Float start) {
        if (start == null) {
            return;
        }
        mProperties.add(property);
        mTargets.add(property.get(mView));
        property.set(mView, start);
    }

    /** Stand-in only (used by Player): an animator from the start values back to the view's values. */
    public Animator createAnimator() {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[mProperties.size()];
        for (int i = 0; i < holders.length; i++) {
            Property<View, Float> property = mProperties.get(i);
            holders[i] = PropertyValuesHolder.ofFloat(property, property.get(mView), mTargets.get(i));
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mView, holders);
        animator.setDuration(mDuration);
        if (mInterpolator != null) {
            animator.setInterpolator(mInterpolator);
        }
        return animator;
    }

    public static final class Builder {
        private final View mView;
        private int mDuration = DEFAULT_DURATION;
        private Interpolator mInterpolator;
        private Float mTranslationX;
        private Float mScaleX;
        private Float mScaleY;
        private Float mAlpha;

        private Builder(View view) {
            mView = view;
        }

        public Builder interpolator(Interpolator interpolator) {
            mInterpolator = interpolator;
            return this;
        }

        /** Milliseconds. */
        public Builder duration(int duration) {
            mDuration = duration;
            return this;
        }

        public Builder translationX(float translationX) {
            mTranslationX = translationX;
            return this;
        }

        public Builder scaleX(float scaleX) {
            mScaleX = scaleX;
            return this;
        }

        public Builder scaleY(float scaleY) {
            mScaleY = scaleY;
            return this;
        }

        public Builder alpha(float alpha) {
            mAlpha = alpha;
            return this;
        }

        public PropertyAction build() {
            if (mView == null) {
                throw new IllegalArgumentException("PropertyAction needs a view");
            }
            return new PropertyAction(this);
        }
    }
}
