/*
 * Handles clicks on an invoice comment row, with the action chosen by the constructor used. Kind 0
 * checks whether the comment's image link is blank once surrounding whitespace is skipped. A null
 * or blank link shows a toast; otherwise the click navigates from the row's logImage view to an
 * image screen. Any other kind opens a map with the comment text, using the context of the
 * logImageLocation view.
 */
package app.invoice;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavDirections;
import androidx.navigation.NavController;
import app.comments.PagingConfig;
import app.referral.comments2.ReferralConstants;
import app.referral.comments2.ToZoomImageFragmentArgs;


import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceCommentItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import invoice.detail.InvoiceImageDirection;

import itembinding.CustomAttribBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;

public final class InvoiceCommentClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, to 0 or 1, and onClick treats every value other than 0 as the
     * map action.
     */
    public final int kind;
    public final InvoiceCommentViewHolder holder;
    public final InvoiceCommentItem response;

    /**
     * Only the argument order separates this constructor from the next, and swapping the order
     * changes the click action from image to map.
     */
    public InvoiceCommentClickListener(InvoiceCommentItem response, InvoiceCommentViewHolder holder) {
        this.kind = 0;
        this.response = response;
        this.holder = holder;
    }

    public InvoiceCommentClickListener(InvoiceCommentViewHolder holder, InvoiceCommentItem response) {
        this.kind = 1;
        this.holder = holder;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        InvoiceCommentItem response = this.response;
        InvoiceCommentViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                String image = response.getImage();
                // Starts at 1 and drops to 0 only when a non-whitespace character remains, so a
                // null link also counts as missing.
                int missing = 1;
                if (image != null) {
                    // Skips surrounding whitespace to tell whether the image link is blank
                    int end = image.length() - 1;
                    int start = 0;
                    // Flips to 1 when the front scan reaches a non-whitespace character, and from
                    // then on the loop scans back from the end.
                    int started = 0;
                    while (start <= end) {
                        int isSpace;
                        // A character whose code is 32 or less counts as whitespace; for " \tabc "
                        // start stops at 2 and end at 4, leaving "abc".
                        if (Intrinsics.compare(image.charAt(started == 0 ? start : end), 32) <= 0) {
                            isSpace = 1;
                        } else {
                            isSpace = 0;
                        }
                        if (started == 0) {
                            if (isSpace == 0) {
                                started = 1;
                            } else {
                                start++;
                            }
                        } else if (isSpace == 0) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    // An all-whitespace link such as three spaces drives start to 3 past end 2, so
                    // the subsequence is empty and missing stays 1.
                    if (image.subSequence(start, end + 1).length() != 0) {
                        missing = 0;
                    }
                }
                CustomAttribBinding binding = holder.binding;
                if (missing != 0) {
                    AppUtils.showToast(binding.getRoot().getContext().getString(R.string.image_not_available__));
                } else {
                    // findNavController throws when the view has no NavController attached, and
                    // the catch prints the trace so the click does nothing further.
                    try {
                        ImageView logImage = (ImageView) binding.logImage;
                        Intrinsics.checkNotNullExpressionValue(logImage, "binding.logImage");
                        NavController navController = Navigation.findNavController(logImage);
                        PagingConfig options = ReferralConstants.defaultOptions;
                        String image1 = response.getImage();
                        NavDirections form;
                        // Mode 1 builds an InvoiceImageDirection; every other mode builds
                        // ToZoomImageFragmentArgs, both with the same link and false.
                        switch (ReferralConstants.defaultOptions.mode) {
                            case 1:
                                Intrinsics.checkNotNullParameter(image1, "imageLink");
                                form = new InvoiceImageDirection(image1, false);
                                break;
                            default:
                                Intrinsics.checkNotNullParameter(image1, "imageLink");
                                form = new ToZoomImageFragmentArgs(image1, false);
                                break;
                        }
                        // Both kinds of direction carry the same image link and false, so only the
                        // screen reached depends on the mode.
                        navController.navigate(form);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                // The context comes from the location icon in the same row binding that the image
                // branch uses.
                Context context = ((ImageView) holder.binding.logImageLocation).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.logImageLocation.context");
                // The comment text itself, not the image link, is what is passed to openMap.
                AppUtils.openMap(context, response.getComments());
        }
    }
}
