/*
 * Shows a reward points breakdown in a cancelable dialog without a title bar. onCreateDialog
 * strips the title and background and allows dismissal by back press or outside touch.
 * onCreateView inflates the layout and passes its root and nine required text views to a new j_2
 * stored in binding, and onViewCreated fills those views from details. The details field must be
 * assigned before the view is created, because onViewCreated reads it without a null check. Labels
 * are trimmed, with null shown as empty, and the three point values pass through
 * AppUtils.formatAmount.
 */
package app.sheets;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.j_2;

import in.soltazo.partnerconnect.sukisaathi.R;

public final class RewardDetailDialog extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Source of every label and value shown; it is read directly in onViewCreated, so a null value
     * there throws NullPointerException.
     */
    public BalanceSummaryDialog details;
    /**
     * Set by onCreateView. Each later access checks it and throws
     * UninitializedPropertyAccessException if the view was never created.
     */
    public j_2 binding;

    /**
     * Gives setText text without surrounding whitespace; a null label becomes an empty string.
     */
    private static String trimmed(String value) {
        return value != null ? value.trim() : "";
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        // Window feature 1 is FEATURE_NO_TITLE, and the ColorDrawable with color 0 makes the
        // window background fully transparent.
        if (dialogOnCreateDialog.getWindow() != null) {
            Window window = dialogOnCreateDialog.getWindow();
            if (window != null) {
                window.requestFeature(1);
            }
            Window window2 = dialogOnCreateDialog.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Back press and touches outside the dialog both dismiss it; key events also go to a
        // PassThroughKeyListener.
        dialogOnCreateDialog.setCancelable(true);
        dialogOnCreateDialog.setCanceledOnTouchOutside(true);
        dialogOnCreateDialog.setOnKeyListener(new PassThroughKeyListener());
        return dialogOnCreateDialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Marks the fragment cancelable before the superclass runs its own creation.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_reward_detail_dialog, viewGroup, false);
        // Each lookup first stores its id in i, so when a view is missing the chain falls through
        // and the exception below names that resource. For example, a missing reward_pending_point
        // leaves its id in i.
        int i = R.id.points_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
        if (textView != null) {
            i = R.id.progress_dialog_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
            if (textView2 != null) {
                i = R.id.reward_pending_point;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                if (textView3 != null) {
                    i = R.id.reward_pending_point_title;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                    if (textView4 != null) {
                        i = R.id.reward_redeemable_point;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                        if (textView5 != null) {
                            i = R.id.reward_redeemable_point_title;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                            if (textView6 != null) {
                                i = R.id.reward_total_point_title;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                if (textView7 != null) {
                                    i = R.id.reward_total_points;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                    if (textView8 != null) {
                                        i = R.id.status_title;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                        if (textView9 != null) {
                                            // The layout root must be a LinearLayout for this cast
                                            // and for the value returned as the view.
                                            LinearLayout linearLayout = (LinearLayout) viewInflate;
                                            this.binding = new j_2(linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, 4);
                                            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                            return linearLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine views was not found in the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Fallback text for the redeemed label when that label is null.
        String str = "";
        String title = this.details.title;
        // A null title hides its view entirely (visibility 8 is GONE), so no blank line takes
        // space; any other title, even an empty one, is shown.
        if (title != null) {
            j_2 otpVerificationBinding = this.binding;
            if (otpVerificationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) otpVerificationBinding.d).setText(title);
        } else {
            j_2 otpVerificationBinding2 = this.binding;
            if (otpVerificationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) otpVerificationBinding2.d).setVisibility(8);
        }
        // The status, value, redeemable and pending labels are trimmed copies of the details
        // strings.
        j_2 otpVerificationBinding3 = this.binding;
        if (otpVerificationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) otpVerificationBinding3.k).setText(trimmed(this.details.statusLabel));
        j_2 otpVerificationBinding4 = this.binding;
        if (otpVerificationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) otpVerificationBinding4.c).setText(trimmed(this.details.valueLabel));
        j_2 otpVerificationBinding5 = this.binding;
        if (otpVerificationBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) otpVerificationBinding5.h).setText(trimmed(this.details.redeemableLabel));
        j_2 otpVerificationBinding6 = this.binding;
        if (otpVerificationBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) otpVerificationBinding6.f).setText(trimmed(this.details.pendingLabel));
        j_2 otpVerificationBinding7 = this.binding;
        if (otpVerificationBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) otpVerificationBinding7.i;
        String str2 = this.details.redeemedLabel;
        // Gives the same result as trimmed(str2) would for null, since str already defaults to
        // empty.
        if (str2 != null) {
            str = trimmed(str2);
        }
        textView.setText(str);
        j_2 otpVerificationBinding8 = this.binding;
        if (otpVerificationBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) otpVerificationBinding8.e).setText(AppUtils.formatAmount(this.details.pendingValue));
        // The three numeric point values are formatted by AppUtils.formatAmount rather than shown
        // raw.
        j_2 otpVerificationBinding9 = this.binding;
        if (otpVerificationBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) otpVerificationBinding9.g).setText(AppUtils.formatAmount(this.details.redeemableValue));
        j_2 otpVerificationBinding10 = this.binding;
        // Same binding guard as the blocks above, written with the success branch first, so an
        // unset binding still throws before any text is written.
        if (otpVerificationBinding10 != null) {
            ((TextView) otpVerificationBinding10.j).setText(AppUtils.formatAmount(this.details.redeemedValue));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
