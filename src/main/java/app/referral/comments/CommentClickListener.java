/*
 * Click handling for one referral comment row, with two behaviours chosen by which constructor
 * built it. The order (response, holder) gives kind 0, which opens the comment's image in an
 * image-viewer screen or toasts that no image exists. The order (holder, response) gives kind 1,
 * which opens a map with the comment text. CommentsAdapter wires kind 0 to the image view of type
 * 2 comments and kind 1 to the location icon of type 3 comments.
 */
package app.referral.comments;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralCommentsItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.referral.comments2.ToZoomImageFragmentArgs;
import imageviewer.ImageViewerDirections;

import itembinding.CustomAttribBinding;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import androidx.navigation.Navigation;

import app.comments.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

import invoice.detail.InvoiceImageDirection;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    public final CommentViewHolder holder;
    public final ReferralCommentsItem response;

    /**
     * Holder-first order builds the map listener, kind 1.
     */
    public CommentClickListener(CommentViewHolder holder, ReferralCommentsItem response) {
        this.kind = 1;
        this.holder = holder;
        this.response = response;
    }

    /**
     * Response-first order builds the image listener, kind 0.
     */
    public CommentClickListener(ReferralCommentsItem response, CommentViewHolder holder) {
        this.kind = 0;
        this.response = response;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ReferralCommentsItem response = this.response;
        CommentViewHolder holder = this.holder;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                String image = response.getImage();
                boolean z = true;
                if (image != null) {
                    // trim characters <= ' ' from both ends and check what remains
                    int end = image.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        // Until a non-blank start is found it checks position start, and after
                        // that position end. Any char at or below 32 counts as blank. For " a.png
                        // " start stops at 1 and end at 5, which keeps "a.png".
                        boolean isWhitespace = Intrinsics.compare(image.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!isWhitespace) {
                                break;
                            }
                            end--;
                        }
                    }
                    // z stays true for a null image or one made only of blanks, such as "   ".
                    if (image.subSequence(start, end + 1).length() != 0) {
                        z = false;
                    }
                }
                CustomAttribBinding binding = holder.binding;
                // The toast text comes from the row view's own context, so no fragment is needed
                // here.
                if (z) {
                    AppUtils.showToast(binding.getRoot().getContext().getString(R.string.image_not_available__));
                    return;
                }
                // A view with no nav controller, or a failed navigate, is printed and ignored.
                try {
                    ImageView logImage = (ImageView) binding.logImage;
                    Intrinsics.checkNotNullExpressionValue(logImage, "binding.logImage");
                    NavController navController = Navigation.findNavController(logImage);
                    PagingConfig config = ImageViewerDirections.config;
                    String imageLink = response.getImage();
                    NavDirections directions;
                    // The destination depends on the shared config's mode. Mode 1 goes to
                    // InvoiceImageDirection and every other mode to ToZoomImageFragmentArgs, both
                    // given the untrimmed image link and false.
                    switch (ImageViewerDirections.config.mode) {
                        case 1:
                            Intrinsics.checkNotNullParameter(imageLink, "imageLink");
                            directions = new InvoiceImageDirection(imageLink, false);
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(imageLink, "imageLink");
                            directions = new ToZoomImageFragmentArgs(imageLink, false);
                            break;
                    }
                    navController.navigate(directions);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                // openMap receives the comment text, not the image field.
                Context context = ((ImageView) holder.binding.logImageLocation).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.logImageLocation.context");
                AppUtils.openMap(context, response.getComments());
                return;
        }
    }
}
