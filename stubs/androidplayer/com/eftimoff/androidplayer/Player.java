// Stand-in for com.eftimoff.androidplayer.Player of AndroidPlayer (eftimoff), which no registry
// serves. Plays PropertyActions in steps: the actions added with animate() run together, then()
// starts the next step, which begins when every animation of the step before has ended. play()
// first moves every view to its start values, so later steps' views do not show early; the end
// listener (as set when the last step ends) is called once after the last step.
package com.eftimoff.androidplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.eftimoff.androidplayer.actions.property.PropertyAction;
import com.eftimoff.androidplayer.listeners.PlayerEndListener;

import java.util.ArrayList;
import java.util.List;

public final class Player {

    private final List<List<PropertyAction>> mSteps = new ArrayList<>();
    private PlayerEndListener mPlayerEndListener;

    private Player() {
        mSteps.add(new ArrayList<>());
    }

    public static Player init() {
        return new Player();
    }

    /** Adds an action to the current step. */
    public Player animate(PropertyAction action) {
        mSteps.get(mSteps.size() - 1).add(action);
        return this;
    }

    /** Starts a new step that runs after the current one. */
    public Player then() {
        mSteps.add(new ArrayList<>());
        return this;
    }

    public Player setPlayerEndListener(PlayerEndListener listener) {
        mPlayerEndListener = listener;
        return this;
    }

    public void play() {
        List<List<PropertyAction>> steps = new ArrayList<>();
        for (List<PropertyAction> step : mSteps) {
            if (!step.isEmpty()) {
                steps.add(new ArrayList<>(step));
            }
        }
        for (List<PropertyAction> step : steps) {
            for (PropertyAction action : step) {
                action.prepare();
            }
        }
        playStep(steps, 0);
    }

    private void playStep(final List<List<PropertyAction>> steps, final int index) {
        if (index >= steps.size()) {
            PlayerEndListener listener = mPlayerEndListener;
            if (listener != null) {
                listener.onAnimationEnd();
            }
            return;
        }
        List<PropertyAction> step = steps.get(index);
        final int[] running = {step.size()};
        for (PropertyAction action : step) {
            Animator animator = action.createAnimator();
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean mDone;

                @Override
                public void onAnimationEnd(Animator animation) {
                    // also called after a cancel; count each animator once
                    if (mDone) {
                        return;
                    }
                    mDone = true;
                    if (--running[0] == 0) {
                        playStep(steps, index + 1);
                    }
                }
            });
            animator.start();
        }
    }
}
