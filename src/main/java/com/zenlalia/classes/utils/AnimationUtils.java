package com.zenlalia.classes.utils;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

@SuppressWarnings("unused")
final public class AnimationUtils {

    public static final int ANIMATION_DURATION = 350;
    public static final int Y_DELTA_OFFSET = 300;
    public static final int ANIMATION_OFFSET = 500;

    private AnimationUtils() {
    }

    /**
     * Slides the view up from yDelta + 300 pixels below its place into its place. For example,
     * yDelta 100 starts 400 pixels lower. The animation waits 500 ms, then runs for 350 ms and
     * slows down towards the end.
     */
    public static void animateFabIn(View view, int yDelta) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, yDelta + Y_DELTA_OFFSET, 0);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setStartOffset(ANIMATION_OFFSET);
        translateAnimation.setInterpolator(new DecelerateInterpolator(1f));
        view.startAnimation(translateAnimation);
    }

}
