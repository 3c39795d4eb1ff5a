/*
 * Timer task that counts down by one per run, posting each count to its Countdown callback before
 * decrementing. Once the count is zero, a callback that is a FragmentActionListener also gets its
 * target's resend timer reset on the main thread, using the OTP sheet for kind 0 and the sign-up
 * screen otherwise, and zero is then posted.
 */
package app.obdezo;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import in.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment;

import java.util.TimerTask;

import app.callback.Countdown;
import app.sheets.FragmentActionListener;
import app.sheets.OtpVerificationDialog;

public final class CountdownTask extends TimerTask {

    public int remaining = 0;
    public final Countdown callback;

    /**
     * The callback is a FragmentActionListener (the OTP sheet, kind 0, or the sign-up screen) or
     * any other Countdown, which only gets the counts.
     */
    public CountdownTask(int remaining, Countdown callback) {
        this.remaining = remaining;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int remaining = this.remaining;
        Countdown callback = this.callback;
        // Started at 3, successive runs post 3, 2, 1 and then 0, the last with the reset;
        // remaining is never decremented below zero.
        if (remaining == 0) {
            if (callback instanceof FragmentActionListener) {
                FragmentActionListener listener = (FragmentActionListener) callback;
                int kind = listener.kind;
                Fragment target = listener.target;
                switch (kind) {
                    default:
                        // Posting through a main-looper Handler makes the fragment method run on
                        // the main thread rather than on the thread running this task.
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Any kind other than 0 is cast to SignupFragment, and the cast throws if
                        // the target is anything else.
                        SignupFragment fragment = (SignupFragment) target;
                        handler.post(fragment::resetResendTimer);
                        break;
                    case 0:
                        Handler handler2 = new Handler(Looper.getMainLooper());
                        OtpVerificationDialog dialogFragment = (OtpVerificationDialog) target;
                        handler2.post(dialogFragment::resetResendTimer);
                        break;
                }
            }
            callback.postResult(this.remaining);
        } else {
            callback.postResult(remaining);
            this.remaining--;
        }
    }
}
