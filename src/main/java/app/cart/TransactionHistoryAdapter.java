/*
 * Binds paged history rows in one of two layouts chosen by kind. Pages arrive through
 * PagingDataAdapter, so getItem may return null for a position whose data is not loaded, and bind
 * then leaves that row untouched. For redemptions, onCreateViewHolder looks up six text views by
 * id and packs them into a binding; for reward transactions, it hands inflation to OtpBinding.
 * Each bind fills the text and status colour and sets a click listener that carries the row's
 * item. listener is a public field set from outside.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.rest.request.RedemptionItem;
import in.soltazo.partnerconnect.rest.response.reward.transaction.PelriRa;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.Arrays;

import app.util.AmountText;
import app.callback.ActionListener;
import in.soltazo.partnerconnect.sukisaathi.databinding.AdapterRedemptionHistoryItemBinding;
import androidx.core.content.ContextCompat;
import app.comments.DateFormatter;
import app.strings.StringConcatHelper;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ClickListener;
import app.otp.OtpBinding;
import androidx.paging.PagingDataAdapter;
import app.text.TextUtils2;
import ui.rewards.adapter.ProductColorViewHolder;
import ui.rewards.adapter.PelriRaDiffCallback;

/**
 * Two row kinds. The diff callback is picked by kind == 1, while binding and view creation branch
 * on kind == 0. Kind 0 pairs redemption items with RedemptionDiffCallback and CardViewHolder. Kind
 * 1 pairs reward transactions with PelriRaDiffCallback and ProductColorViewHolder.
 */
public final class TransactionHistoryAdapter extends PagingDataAdapter {
    // 1 lists reward transactions, any other value lists redemption history
    public final int kind;
    public ActionListener listener;

    public TransactionHistoryAdapter(int i) {
        // kind is fixed here, because both the diff callback given to the superclass and the
        // holders made by onCreateViewHolder depend on it.
        super(i != 1 ? RedemptionDiffCallback.INSTANCE : PelriRaDiffCallback.DIFF_CALLBACK);
        this.kind = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                // The cast holds only for holders made by the kind 0 branch of onCreateViewHolder.
                CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(cardViewHolder, "holder");
                RedemptionItem redemptionItem = (RedemptionItem) getItem(i);
                if (redemptionItem != null) {
                    AdapterRedemptionHistoryItemBinding skuConfigDao = cardViewHolder.binding;
                    ((TextView) skuConfigDao.titleView).setText(redemptionItem.getTitle());
                    // coupon_code_s wraps the code in a localized label.
                    String string = ((MaterialCardView) skuConfigDao.root).getContext().getString(R.string.coupon_code_s, redemptionItem.getCouponCode());
                    TextView textView = (TextView) skuConfigDao.couponCodeView;
                    textView.setText(string);
                    // A transId of 4521 becomes "#4521", shown in the view held as amountView.
                    String concat = TextUtils2.concat("#", redemptionItem.getTransId());
                    TextView textView2 = (TextView) skuConfigDao.amountView;
                    textView2.setText(concat);
                    TextView textView3 = (TextView) skuConfigDao.transactionIdView;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.transactionId");
                    // The view held as transactionIdView gets the amount. Its label is amount__
                    // for coupon type 2 and points__ otherwise, and the type is also passed to the
                    // formatter.
                    Double amount = redemptionItem.getAmount();
                    int couponType = redemptionItem.getCouponType();
                    String string2 = ((MaterialCardView) skuConfigDao.root).getContext().getString(redemptionItem.getCouponType() == 2 ? R.string.amount__ : R.string.points__);
                    Intrinsics.checkNotNullExpressionValue(string2, "binding.root.context.get…_ else R.string.points__)");
                    AmountText.formatAmount(textView3, amount, 2, couponType, 0, string2);
                    TextView textView4 = (TextView) skuConfigDao.dateView;
                    // Reformats the server timestamp from 24-hour yyyy-MM-dd HH:mm:ss to day,
                    // short month, year and 12-hour time with AM/PM.
                    textView4.setText(DateFormatter.reformat(redemptionItem.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
                    TextView textView5 = (TextView) skuConfigDao.statusView;
                    // Statuses 1 to 4 set both label and colour: pending in primaryColor, success
                    // in dark_green, and failed and cancelled in red. Any other status sets
                    // neither, so the view keeps what it last showed.
                    switch (redemptionItem.getStatus()) {
                        case 1:
                            textView5.setText(((MaterialCardView) skuConfigDao.root).getContext().getString(R.string.pending_uppercase));
                            ((TextView) skuConfigDao.statusView).setTextColor(ContextCompat.getColor(((MaterialCardView) skuConfigDao.root).getContext(), R.color.primaryColor));
                            break;
                        case 2:
                            textView5.setText(((MaterialCardView) skuConfigDao.root).getContext().getString(R.string.success_uppercase));
                            ((TextView) skuConfigDao.statusView).setTextColor(ContextCompat.getColor(((MaterialCardView) skuConfigDao.root).getContext(), R.color.dark_green));
                            break;
                        case 3:
                            textView5.setText(((MaterialCardView) skuConfigDao.root).getContext().getString(R.string.failed_uppercase));
                            ((TextView) skuConfigDao.statusView).setTextColor(ContextCompat.getColor(((MaterialCardView) skuConfigDao.root).getContext(), R.color.red));
                            break;
                        case 4:
                            textView5.setText(((MaterialCardView) skuConfigDao.root).getContext().getString(R.string.cancelled_uppercase));
                            ((TextView) skuConfigDao.statusView).setTextColor(ContextCompat.getColor(((MaterialCardView) skuConfigDao.root).getContext(), R.color.red));
                            break;
                    }
                    // Mode 12 gets the holder's adapter and this redemption.
                    cardViewHolder.itemView.setOnClickListener(new ClickListener(12, cardViewHolder.adapter, redemptionItem));
                    return;
                }
                return;
            default:
                // Any kind other than 0 lands here and expects a ProductColorViewHolder.
                ProductColorViewHolder productColorViewHolder = (ProductColorViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(productColorViewHolder, "holder");
                PelriRa pelriRa = (PelriRa) getItem(i);
                if (pelriRa != null) {
                    OtpBinding otpBinding = productColorViewHolder.binding;
                    ((TextView) otpBinding.secondView).setText(String.format("#%s", Arrays.copyOf(new Object[]{pelriRa.getTransId()}, 1)));
                    ((TextView) otpBinding.fourthView).setText(pelriRa.getComments());
                    ((TextView) otpBinding.firstView).setText(DateFormatter.reformat(pelriRa.getDateCreated(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
                    ((TextView) otpBinding.fifthView).setVisibility(0);
                    ((TextView) otpBinding.fifthView).setText(pelriRa.getStatusName());
                    // Colour by status: 2 is orange, 3 is green, 4, 100 and 101 are red, and
                    // anything else is primaryColor. Example: status 100 fails the first two
                    // tests, meets the third and turns red. The colours are read from fields the
                    // holder already holds.
                    int status = pelriRa.getStatus();
                    if (status != 2) {
                        if (status != 3) {
                            if (status != 4 && status != 100 && status != 101) {
                                ((TextView) otpBinding.fifthView).setTextColor(productColorViewHolder.primaryColor);
                            } else {
                                ((TextView) otpBinding.fifthView).setTextColor(productColorViewHolder.redColor);
                            }
                        } else {
                            ((TextView) otpBinding.fifthView).setTextColor(productColorViewHolder.greenColor);
                        }
                    } else {
                        ((TextView) otpBinding.fifthView).setTextColor(productColorViewHolder.orangeColor);
                    }
                    TextView textView7 = (TextView) otpBinding.thirdView;
                    Intrinsics.checkNotNullExpressionValue(textView7, "binding.orderHistoryPoints");
                    // The points and the points type go through the same formatter used for
                    // redemption amounts.
                    AmountText.formatAmount(textView7, pelriRa.getPoints(), 2, pelriRa.getPointsType());
                    // Mode 23 gets the holder's owner and this transaction.
                    productColorViewHolder.itemView.setOnClickListener(new ClickListener(23, productColorViewHolder.owner, pelriRa));
                    return;
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflated without attaching; all six text views must exist, or the throw below
                // fires.
                View inflate = StringConcatHelper.inflate(viewGroup, R.layout.adapter_redemption_history_item, viewGroup, false);
                // i2 is set to each id before its lookup, so the exception names the first id that
                // was not found.
                int i2 = R.id.amount;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.amount);
                if (textView != null) {
                    i2 = R.id.coupon_code;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.coupon_code);
                    if (textView2 != null) {
                        i2 = R.id.date;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.date);
                        if (textView3 != null) {
                            i2 = R.id.status;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.status);
                            if (textView4 != null) {
                                i2 = R.id.title;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                if (textView5 != null) {
                                    i2 = R.id.transaction_id;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.transaction_id);
                                    if (textView6 != null) {
                                        // The card root and the six views, in the order amount,
                                        // coupon code, date, status, title and transaction id,
                                        // form the binding.
                                        AdapterRedemptionHistoryItemBinding skuConfigDao = new AdapterRedemptionHistoryItemBinding((MaterialCardView) inflate, textView, textView2, textView3, textView4, textView5, textView6);
                                        return new CardViewHolder(this, skuConfigDao);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // OtpBinding.inflate builds the row against viewGroup, with no lookups here.
                OtpBinding otpBinding = OtpBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new ProductColorViewHolder(this, otpBinding);
        }
    }
}
