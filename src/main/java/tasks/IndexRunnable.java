package tasks;

import app.sheets.OtpVerificationDialog;

/**
 * Posts one countdown value to a screen on the main thread; kind picks the screen that target is.
 * 2: OtpVerificationDialog's resend label. 3: SignupFragment's (its owner's job).
 */
public final class IndexRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public IndexRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((OtpVerificationDialog) target).showResendCountdown(value);
                return;
            default:
                return;
        }
    }
}
