/*
 * Base class for the home screen tiles: it inflates the subclass layout into a vertical
 * LinearLayout, keeps a click listener for subclasses to hand to their inner views, and starts
 * animations only when allowed. The constructor calls getLayoutResourceID and initViewHolder
 * before any subclass field initializer has run, so neither may rely on subclass fields.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public abstract class BaseHomeCustomView<T> extends LinearLayout {
    private OnClickListener mOnClickListener;
    private boolean mIsAnimateable;

    public BaseHomeCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), getLayoutResourceID(), this);
        initViewHolder();
    }

    public abstract int getLayoutResourceID();

    public abstract void initViewHolder();

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Overridden to store the listener instead of attaching it to this layout. Subclasses read it
     * back through getOnClickListener and attach it to their tiles.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setAnimateable(boolean animateable) {
        mIsAnimateable = animateable;
        if (animateable == false) {
            clearAnimation();
        }
    }

    /**
     * Animations are ignored unless setAnimateable(true) was called; the flag starts false.
     */
    @Override
    public void startAnimation(Animation animation) {
        if (mIsAnimateable) {
            super.startAnimation(animation);
        }
    }

    public abstract void setViewData(T data);
}
