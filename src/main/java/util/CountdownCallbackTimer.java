/*
 * Acts as a timeout for a location request. When the countdown runs out, it resets PagingConfig,
 * cancels and clears the shared LocaleHelper.pendingTimer, and tells the LocationRequestHandler
 * that no location arrived by passing null.
 */
package util;

import android.os.CountDownTimer;

import util.LocationRequestHandler;

import app.callback.LocationConsumer;

import app.comments.PagingConfig;

public final class CountdownCallbackTimer extends CountDownTimer {

    public final LocationConsumer consumer;

    public CountdownCallbackTimer(LocationRequestHandler handler, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        // Stored as a LocationConsumer but cast back to LocationRequestHandler in onFinish; the
        // constructor's parameter type guarantees that cast holds.
        this.consumer = handler;
    }

    @Override
    public final void onFinish() {
        PagingConfig.reset();
        CountDownTimer countDownTimer = LocaleHelper.pendingTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            LocaleHelper.pendingTimer = null;
        }
        ((LocationRequestHandler) this.consumer).onLocationReady(null);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        String.valueOf(millisUntilFinished / 1000);
    }
}
