package com.zenlalia.classes.utils;

import android.os.CountDownTimer;

import com.zenlalia.classes.listener.A3TimeoutCallback;

/**
 * Countdown that only reports the final timeout. Nothing happens until start() is called.
 */
public class ZenlaliaCountDownTimer extends CountDownTimer {

    private A3TimeoutCallback mTimeoutCallback;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public ZenlaliaCountDownTimer(long millisInFuture, long countDownInterval, A3TimeoutCallback timeoutCallback) {
        super(millisInFuture, countDownInterval);
        mTimeoutCallback = timeoutCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // ticks are not needed, only the timeout
    }

    @Override
    public void onFinish() {
        // The callback may be null. In that case the timer simply expires silently.
        if (mTimeoutCallback != null) {
            mTimeoutCallback.onTimeout();
        }
    }
}
