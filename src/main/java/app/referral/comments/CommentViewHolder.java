/*
 * Row holder for referral comments; the constructor leaves binding null, and CommentsAdapter
 * assigns it right after inflation.
 */
package app.referral.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import itembinding.CustomAttribBinding;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public CustomAttribBinding binding;

    public CommentViewHolder(View view) {
        super(view);
    }
}
