/*
 * Paged RecyclerView adapter that shows one of two histories, picked by the constructor's type: 0
 * shows orders and any other value shows reward redemptions. The constructor also picks the diff
 * callback. onCreateViewHolder builds the matching row holder. onBindViewHolder fills that row
 * from the page item, colours the status text by status code and attaches a row click listener.
 * Each bind branch casts the holder to the class its create branch made for the same type, which
 * holds because type is final.
 */
package app.cart;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import layouts.CustomAttribBinding;
import app.callback.QuantityListener;
import app.comments.DateFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ClickListener;
import app.otp.OtpBinding;
import androidx.paging.PagingDataAdapter;
import app.strings.StringConcatHelper;
import in.soltazo.partnerconnect.rest.response.order.OrderItem;
import in.soltazo.partnerconnect.rest.response.reward.history.RewardOrderHistoryItem;
import in.soltazo.partnerconnect.sukisaathi.R;
import ui.rewards.adapter.RewardColorViewHolder;
import ui.rewards.adapter.RewardOrderDiffCallback;

import java.util.Arrays;

public final class HistoryAdapter extends PagingDataAdapter {
    public QuantityListener listener;
    /**
     * Fixed at construction; 0 selects order rows and every other value selects reward rows.
     */
    public final int type;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                TransactionViewHolder holder2 = (TransactionViewHolder) holder;
                Intrinsics.checkParameterIsNotNull(holder2, "holder");
                OrderItem orderItem = (OrderItem) getItem(position);
                if (orderItem != null) {
                    OtpBinding otpBinding = holder2.binding;
                    ((TextView) otpBinding.orderIdText).setText(otpBinding.getRoot().getContext().getString(R.string.order_id_, String.valueOf(orderItem.getId())));
                    ((TextView) otpBinding.invoiceNoText).setText(otpBinding.getRoot().getContext().getString(R.string.order_id_, orderItem.getInvoiceNo()));
                    TextView textView = (TextView) otpBinding.dateText;
                    // Reformats the server timestamp from yyyy-MM-dd HH:mm:ss into day, short
                    // month, year and 12-hour time with AM/PM.
                    textView.setText(DateFormatter.formatDate(orderItem.getDateCreated(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
                    TextView textView2 = (TextView) otpBinding.pointsText;
                    // Points are formatted with %s, so 250 shows as 250 with no grouping.
                    String str = String.format("%s", Arrays.copyOf(new Object[]{Integer.valueOf(orderItem.getEarnedPoints())}, 1));
                    Intrinsics.checkExpressionValueIsNotNull(str, "format(format, *args)");
                    textView2.setText(str);
                    ((TextView) otpBinding.statusText).setText(orderItem.getStatusName());
                    // Status colours for orders: 2 and 3 orange, 4 green, 100 red, anything else
                    // primary. Example: status 3 fails the first test and the text turns orange.
                    int status = orderItem.getStatus();
                    if (status != 2 && status != 3) {
                        if (status != 4) {
                            if (status != 100) {
                                ((TextView) otpBinding.statusText).setTextColor(holder2.primaryColor);
                            } else {
                                ((TextView) otpBinding.statusText).setTextColor(holder2.redColor);
                            }
                        } else {
                            ((TextView) otpBinding.statusText).setTextColor(holder2.greenColor);
                        }
                    } else {
                        ((TextView) otpBinding.statusText).setTextColor(holder2.orangeColor);
                    }
                    // A row click passes this adapter and the order to ClickListener with code 11.
                    holder2.itemView.setOnClickListener(new ClickListener(11, holder2.adapter, orderItem));
                    break;
                }
                break;
            default:
                RewardColorViewHolder rewardColorViewHolder = (RewardColorViewHolder) holder;
                Intrinsics.checkParameterIsNotNull(rewardColorViewHolder, "holder");
                // Reward rows use the same null guard for placeholders as order rows.
                RewardOrderHistoryItem redemptionItem = (RewardOrderHistoryItem) getItem(position);
                if (redemptionItem != null) {
                    CustomAttribBinding redemptionBinding = rewardColorViewHolder.binding;
                    ((TextView) redemptionBinding.orderIdText).setText(redemptionBinding.getRoot().getContext().getString(R.string.order_id_, redemptionItem.getOrderId()));
                    TextView textView3 = (TextView) redemptionBinding.dateText;
                    textView3.setText(DateFormatter.formatDate(redemptionItem.getDateCreated(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
                    ((TextView) redemptionBinding.nameText).setText(redemptionItem.getName());
                    TextView textView4 = (TextView) redemptionBinding.pointsText;
                    String str2 = String.format("%s", Arrays.copyOf(new Object[]{Integer.valueOf(redemptionItem.getRewardPoints())}, 1));
                    Intrinsics.checkExpressionValueIsNotNull(str2, "format(format, *args)");
                    textView4.setText(str2);
                    ((TextView) redemptionBinding.statusText).setText(redemptionItem.getStatusName());
                    // redemption type 3 is paid out as cash and shows the amount
                    if (redemptionItem.getRedemptionType() == 3) {
                        // Badge and amount are made visible (0 is View.VISIBLE); rows are
                        // recycled, so the else branch has to hide them again.
                        TextView cashBadge = (TextView) redemptionBinding.cashBadge;
                        Intrinsics.checkExpressionValueIsNotNull(cashBadge, "binding.cashBadge");
                        cashBadge.setVisibility(0);
                        TextView rewardAmount = (TextView) redemptionBinding.rewardAmount;
                        Intrinsics.checkExpressionValueIsNotNull(rewardAmount, "binding.rewardAmount");
                        rewardAmount.setVisibility(0);
                        TextView textView5 = (TextView) redemptionBinding.rewardAmount;
                        // The amount goes through AppUtils.formatNumber with 0 as its second
                        // argument and follows the symbol in the format string.
                        String str3 = String.format("\u20b9%s", Arrays.copyOf(new Object[]{AppUtils.formatNumber(redemptionItem.getAmount(), 0)}, 1));
                        Intrinsics.checkExpressionValueIsNotNull(str3, "format(format, *args)");
                        textView5.setText(str3);
                    } else {
                        // Hides both views (8 is View.GONE) so a row reused from a cash redemption
                        // does not keep showing them.
                        TextView cashBadge2 = (TextView) redemptionBinding.cashBadge;
                        Intrinsics.checkExpressionValueIsNotNull(cashBadge2, "binding.cashBadge");
                        cashBadge2.setVisibility(8);
                        TextView rewardAmount2 = (TextView) redemptionBinding.rewardAmount;
                        Intrinsics.checkExpressionValueIsNotNull(rewardAmount2, "binding.rewardAmount");
                        rewardAmount2.setVisibility(8);
                    }
                    // Status colours for rewards: 2 green, 100 red, anything else primary.
                    int status2 = redemptionItem.getStatus();
                    if (status2 != 2) {
                        if (status2 != 100) {
                            ((TextView) redemptionBinding.statusText).setTextColor(rewardColorViewHolder.primaryColor);
                        } else {
                            ((TextView) redemptionBinding.statusText).setTextColor(rewardColorViewHolder.redColor);
                        }
                    } else {
                        ((TextView) redemptionBinding.statusText).setTextColor(rewardColorViewHolder.greenColor);
                    }
                    // A row click passes the holder's owner and the redemption to ClickListener
                    // with code 21.
                    rewardColorViewHolder.itemView.setOnClickListener(new ClickListener(21, rewardColorViewHolder.owner, redemptionItem));
                    break;
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
                // Order rows use the generated OtpBinding and a TransactionViewHolder that keeps
                // this adapter.
                OtpBinding otpBindingInflate = OtpBinding.inflate(layoutInflaterFrom, parent);
                return new TransactionViewHolder(this, otpBindingInflate);
            default:
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                // Reward rows are inflated without attaching to parent, then bound by hand by
                // looking up each child id.
                View viewG = StringConcatHelper.inflate(parent, R.layout.adapter_reward_order_item, parent, false);
                // i always holds the id currently looked up, so a null lookup leaves it naming the
                // missing view. Example: if reward_amount is absent, i is R.id.reward_amount when
                // the checks stop.
                int i = R.id.cash_badge;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewG, R.id.cash_badge);
                if (textView != null) {
                    i = R.id.rel_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewG, R.id.rel_layout);
                    if (relativeLayout != null) {
                        i = R.id.reward_amount;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewG, R.id.reward_amount);
                        if (textView2 != null) {
                            i = R.id.reward_history_date;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewG, R.id.reward_history_date);
                            if (textView3 != null) {
                                i = R.id.reward_history_id;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewG, R.id.reward_history_id);
                                if (textView4 != null) {
                                    i = R.id.reward_history_points;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(viewG, R.id.reward_history_points);
                                    if (textView5 != null) {
                                        i = R.id.reward_history_title;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(viewG, R.id.reward_history_title);
                                        if (textView6 != null) {
                                            i = R.id.reward_status;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(viewG, R.id.reward_status);
                                            if (textView7 != null) {
                                                // All seven child views were found, and together
                                                // with the card root they form the binding for the
                                                // reward holder.
                                                CustomAttribBinding customAttribBinding = new CustomAttribBinding((MaterialCardView) viewG, textView, relativeLayout, textView2, textView3, textView4, textView5, textView6, textView7, 5);
                                                return new RewardColorViewHolder(this, customAttribBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a child view is missing; the message gives the resource name
                // of the id in i.
                throw new NullPointerException("Missing required view with ID: ".concat(viewG.getResources().getResourceName(i)));
        }
    }

    /**
     * A type of 1 gets RewardOrderDiffCallback and any other type gets OrderDiffCallback. The
     * choice is made inline because the super call has to come first.
     */
    public HistoryAdapter(int i) {
        super(i != 1 ? OrderDiffCallback.INSTANCE : RewardOrderDiffCallback.DIFF_CALLBACK);
        this.type = i;
    }
}
