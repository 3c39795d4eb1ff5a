package com.bumptech.glide;

import android.view.View;

/**
 * A view binding shared by several layouts: a root and nine views, kept in the order the layout's
 * views are passed. index tells which layout it binds; callers cast the views to their types.
 * 3 OrderHistoryFragment, 4 RewardDetailDialog (fragment_reward_detail_dialog: c points title,
 * d dialog title, e pending points, f pending title, g redeemable points, h redeemable title,
 * i total title, j total points, k status title), 7 OtpVerificationDialog (otp_verification_dialog:
 * c cancel, d close, e confirm, f label, g mobile, h OTP, i mobile layout, j OTP layout, k resend
 * label).
 */
public final class j_2 {
    public final int a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;

    public j_2(View b, View c, View d, View e, View f, View g, View h, View i, View j, View k, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    /** The layout's root view, as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T extends View> T h() {
        return (T) b;
    }
}
