/*
 * Clips its drawing to a circle inside the padding: onSizeChanged rebuilds the circular path
 * whenever the view's size changes, and onDraw applies it around the normal image drawing.
 */
package com.zenlalia.gui.all.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture inside a circle, as used for user pictures.
 */
public class BezelImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public BezelImageView(Context context) {
        super(context);
    }

    public BezelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BezelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The radius is half the smaller inner side; a 100x80 view with 10 padding on every side
        // gives an 80x60 area, radius 30, centred at (50, 40).
        float radius = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        // Padding larger than the view would make the radius negative, so it is clamped to 0.
        mClipPath.addCircle(centerX, centerY, Math.max(radius, 0f), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
