/*
 * Paged list adapter that draws comment rows in a mode fixed by the constructor argument. Mode 0
 * shows referral comments with ReferralCommentsDiff, and mode 1 shows invoice comments with
 * InvoiceCommentDiffCallback. The mode also picks the holder class and the bind branch. Both modes
 * inflate the same CustomAttribBinding layout and fill in name, date and text. They then show an
 * image or a location icon by comment type, hide the divider's left view on the last row, and hand
 * clicks to CommentClickListener or InvoiceCommentClickListener.
 */
package app.referral.comments;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceCommentItem;
import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralCommentsItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.binding.SplitRowBinding;

import androidx.paging.PagingDataAdapter;

import itembinding.CustomAttribBinding;

import kotlin.jvm.internal.Intrinsics;

import app.invoice.InvoiceCommentDiffCallback;
import app.invoice.InvoiceCommentClickListener;
import app.invoice.InvoiceCommentViewHolder;

import app.util.AppUtils;

public final class CommentsAdapter extends PagingDataAdapter {
    public final int viewType;

    public CommentsAdapter(int i) {
        // The diff callback is chosen inside the super call because Java requires super to run
        // before viewType can be stored.
        super(i != 1 ? ReferralCommentsDiff.INSTANCE : InvoiceCommentDiffCallback.instance);
        this.viewType = i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // z ends true only for the last row, where it hides the split row's left view.
        boolean z = true;
        switch (this.viewType) {
            case 0:
                CommentViewHolder holder = (CommentViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(holder, "holder");
                // The result is dropped; with PagingDataAdapter, getItem also reports the accessed
                // position to the pager.
                getItem(getItemCount() - 1);
                ReferralCommentsItem item = (ReferralCommentsItem) getItem(i);
                // Placeholders come back as null and leave the holder showing whatever it was last
                // bound to.
                if (item != null) {
                    if (i != getItemCount() - 1) {
                        z = false;
                    }
                    // The shown name falls back to submittedBy when submittedByName is null or
                    // empty.
                    CustomAttribBinding customAttribBinding = holder.binding;
                    ((TextView) customAttribBinding.submittedBy).setText((item.getSubmittedByName() == null || item.getSubmittedByName().length() == 0) ? item.getSubmittedBy() : item.getSubmittedByName());
                    ((TextView) customAttribBinding.createDate).setText(item.getCreateDate());
                    ((TextView) customAttribBinding.comments).setText(item.getComments());
                    ((ImageView) customAttribBinding.logImageLocation).setVisibility(8);
                    ((ImageView) customAttribBinding.logImage).setVisibility(8);
                    // Both icons were hidden just above, so a recycled row never keeps a stale
                    // one. Type 1 is text only, 2 shows the image, 3 shows the location icon, and
                    // any other type leaves both hidden.
                    int type = item.getType();
                    if (type != 1) {
                        if (type == 2) {
                            ((ImageView) customAttribBinding.logImageLocation).setVisibility(8);
                            ((ImageView) customAttribBinding.logImage).setVisibility(0);
                            // A new listener holding this item is set on each bind, because the
                            // holder may earlier have shown a different comment.
                            ImageView logImage = (ImageView) customAttribBinding.logImage;
                            Intrinsics.checkNotNullExpressionValue(logImage, "binding.logImage");
                            AppUtils.loadImage(R.drawable.no_image_placeholder, logImage, item.getImage());
                            ((ImageView) customAttribBinding.logImage).setOnClickListener(new CommentClickListener(item, holder));
                        } else if (type == 3) {
                            ((ImageView) customAttribBinding.logImageLocation).setVisibility(0);
                            ((ImageView) customAttribBinding.logImage).setVisibility(8);
                            ((ImageView) customAttribBinding.logImageLocation).setImageResource(R.drawable.ic_my_location_black_24dp);
                            ((ImageView) customAttribBinding.logImageLocation).setOnClickListener(new CommentClickListener(holder, item));
                        }
                    } else {
                        ((ImageView) customAttribBinding.logImageLocation).setVisibility(8);
                        ((ImageView) customAttribBinding.logImage).setVisibility(8);
                    }
                    ((ImageView) ((SplitRowBinding) customAttribBinding.splitRow).leftView).setVisibility(z ^ true ? 0 : 8);
                    return;
                }
                return;
            default:
                // Invoice mode follows the referral steps. The difference is that an image
                // comment's view is shown only when its link passes hasText.
                InvoiceCommentViewHolder holder2 = (InvoiceCommentViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                InvoiceCommentItem item2 = (InvoiceCommentItem) getItem(i);
                if (item2 != null) {
                    if (i != getItemCount() - 1) {
                        z = false;
                    }
                    CustomAttribBinding customAttribBinding2 = holder2.binding;
                    ((TextView) customAttribBinding2.submittedBy).setText((item2.getSubmittedByName() == null || item2.getSubmittedByName().length() == 0) ? item2.getSubmittedBy() : item2.getSubmittedByName());
                    ((TextView) customAttribBinding2.createDate).setText(item2.getCreateDate());
                    ((TextView) customAttribBinding2.comments).setText(item2.getComments());
                    ((ImageView) customAttribBinding2.logImageLocation).setVisibility(8);
                    ((ImageView) customAttribBinding2.logImage).setVisibility(8);
                    int type2 = item2.getType();
                    if (type2 != 1) {
                        if (type2 == 2) {
                            ((ImageView) customAttribBinding2.logImageLocation).setVisibility(8);
                            ImageView logImage2 = (ImageView) customAttribBinding2.logImage;
                            Intrinsics.checkNotNullExpressionValue(logImage2, "binding.logImage");
                            // Here visibility follows AppUtils.hasText on the link, while referral
                            // mode shows the image view for every type 2 comment.
                            logImage2.setVisibility(AppUtils.hasText(item2.getImage()) ? 0 : 8);
                            ImageView logImage3 = (ImageView) customAttribBinding2.logImage;
                            Intrinsics.checkNotNullExpressionValue(logImage3, "binding.logImage");
                            AppUtils.loadImage(R.drawable.no_image_placeholder, logImage3, item2.getImage());
                            ((ImageView) customAttribBinding2.logImage).setOnClickListener(new InvoiceCommentClickListener(item2, holder2));
                        } else if (type2 == 3) {
                            ((ImageView) customAttribBinding2.logImageLocation).setVisibility(0);
                            ((ImageView) customAttribBinding2.logImage).setVisibility(8);
                            ((ImageView) customAttribBinding2.logImageLocation).setImageResource(R.drawable.ic_my_location_black_24dp);
                            ((ImageView) customAttribBinding2.logImageLocation).setOnClickListener(new InvoiceCommentClickListener(holder2, item2));
                        }
                    } else {
                        ((ImageView) customAttribBinding2.logImageLocation).setVisibility(8);
                        ((ImageView) customAttribBinding2.logImage).setVisibility(8);
                    }
                    ((ImageView) ((SplitRowBinding) customAttribBinding2.splitRow).leftView).setVisibility(z ^ true ? 0 : 8);
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both modes inflate the same layout and differ only in the holder class, which has to
        // match the cast in onBindViewHolder.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                CustomAttribBinding mInflate = CustomAttribBinding.inflate(from, viewGroup);
                CommentViewHolder holder = new CommentViewHolder(mInflate.getRoot());
                // The holder's constructor leaves binding unset, so it is assigned here before any
                // bind reads it.
                holder.binding = mInflate;
                return holder;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                CustomAttribBinding mInflate2 = CustomAttribBinding.inflate(from2, viewGroup);
                InvoiceCommentViewHolder holder2 = new InvoiceCommentViewHolder(mInflate2.getRoot());
                holder2.binding = mInflate2;
                return holder2;
        }
    }
}
