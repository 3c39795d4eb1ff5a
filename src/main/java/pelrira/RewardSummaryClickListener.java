/*
 * Handles taps on the reward summary area of the fragment, with type choosing the action. Type 0
 * starts a withdrawal. It reads the wallet config from the settings store and compares confirmed
 * cash with the minimum balance, then opens an AmountSelectionBottomSheet, shows a message, or
 * falls back to a toast. Type 1 opens a BalanceSummaryDialog with cash figures. Any other type
 * opens the same dialog with point figures. All three branches read the HomeStatsSummary passed at
 * construction.
 */
package pelrira;

import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.helpers.AppHelper;
import app.sheets.AmountSelectionBottomSheet;
import app.sheets.BalanceSummaryDialog;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.response.ClientSettingsData;
import in.soltazo.partnerconnect.rest.response.WalletConfig;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsSummary;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.transaction.PelriRaFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import util.SettingsStore;

public final class RewardSummaryClickListener implements View.OnClickListener {

    public final int type;
    public final PelriRaFragment fragment;
    public final HomeStatsSummary summary;

    public RewardSummaryClickListener(PelriRaFragment frag, HomeStatsSummary s, int type) {
        this.type = type;
        this.fragment = frag;
        this.summary = s;
    }

    @Override
    public final void onClick(View view) {
        int typeCache = this.type;
        HomeStatsSummary s = summary;
        PelriRaFragment frag = fragment;

        Object unit;
        WalletConfig walletCfg;

        // 0 is the withdrawal, 1 is the cash summary, and every other value is the points summary.
        switch (typeCache) {

            case 0: {

                PelriRaFragment fragment = frag;

                int tab = PelriRaFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(s, "$rewardSummary");

                // Only confirmed cash is compared with the minimum, so pending cash does not count
                // toward withdrawal.
                double balance = s.getConfirmedCash();
                MyApplication ma = MyApplication.instance;
                SettingsStore store = AppHelper.getSettingsManager();
                ClientSettingsData settings;

                // A missing settings store, missing client settings or missing wallet config all
                // leave walletCfg null, which ends in the try-later toast.
                if (store != null && (settings = store.getClientSettings()) != null)
                    walletCfg = settings.getWalletConfig();
                else
                    walletCfg = null;

                // unit marks that something was shown, and every path that leaves it null gets the
                // fallback toast below.
                unit = null;

                if (walletCfg != null) {

                    double minBalance = walletCfg.getMinBalance();

                    // The comparison is strict, so with a minimum of 100 a balance of exactly 100
                    // is refused and the message is shown.
                    if (balance > minBalance) {

                        Context ctx = fragment.getContext();

                        // With enough balance but no context, nothing opens, and the fallback
                        // toast appears instead.
                        if (ctx != null) {

                            int style = AmountSelectionBottomSheet.DEFAULT_STYLE;
                            // The listener carries walletCfg and the fragment into the sheet, and
                            // its fragment field is transient, so it is lost if the Bundle is
                            // serialized.
                            AmountSelectedListener listener = new AmountSelectedListener(
                                    walletCfg, fragment);

                            Bundle args = new Bundle();
                            args.putSerializable("listener", listener);

                            String walletKey = "wallet_config";
                            // The config is also stored under its own key, beside the copy the
                            // listener holds.
                            args.putSerializable(walletKey, walletCfg);

                            AmountSelectionBottomSheet sheet = new AmountSelectionBottomSheet();
                            sheet.setArguments(args);
                            // Assumes the host context is a AppCompatActivity. Any other
                            // Context throws ClassCastException.
                            sheet.show(((AppCompatActivity) ctx).getSupportFragmentManager(),
                                    "AmountSelectionDialogFr");
                            unit = Unit.INSTANCE;
                        }

                    } else {

                        // The minimum balance is passed as a format argument, so the message shows
                        // the required amount.
                        String msg = fragment.getString(
                                R.string.you_must_have_more_than_n_in_your_account_to_proceed,
                                walletCfg.getMinBalance());

                        Intrinsics.checkNotNullExpressionValue(msg, "getString(\n             \u2026nce\n                    )");
                        fragment.showMessage(msg);
                        unit = Unit.INSTANCE;
                    }
                }

                // Covers three cases: no wallet config, and enough balance but no context.
                if (unit == null) {

                    String msg = fragment.getString(
                            R.string.you_can_not_withdraw_amount_Please_try_after_some_time);

                    AppUtils.showToast(msg);
                }

                break;
            }

            case 1: {

                PelriRaFragment fragment = frag;

                int tab = PelriRaFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(s, "$rewardSummary");

                // Without a context no dialog is shown, and this branch shows no message.
                Context ctx = fragment.getContext();

                if (ctx != null) {

                    BalanceSummaryDialog sheet = new BalanceSummaryDialog(ctx);

                    String summaryTitle = fragment.getString(R.string.balance_summary);
                    sheet.title = summaryTitle;

                    String amountLabel = fragment.getString(R.string.amount);

                    Intrinsics.checkNotNullExpressionValue(amountLabel, "getString(R.string.amount)");

                    sheet.valueLabel = amountLabel;

                    String pendingText = fragment.getString(R.string.pending_amount);

                    Intrinsics.checkNotNullExpressionValue(pendingText, "getString(R.string.pending_amount)");

                    sheet.pendingLabel = pendingText;

                    String payableText = fragment.getString(R.string.redeemable_amount);

                    Intrinsics.checkNotNullExpressionValue(payableText, "getString(R.string.redeemable_amount)");

                    sheet.redeemableLabel = payableText;

                    String paidText = fragment.getString(R.string.redeemed_amount);

                    Intrinsics.checkNotNullExpressionValue(paidText, "getString(R.string.redeemed_amount)");

                    sheet.redeemedLabel = paidText;

                    // Confirmed cash is shown as the redeemable amount, alongside pending and
                    // redeemed cash.
                    sheet.pendingValue = s.getPendingCash();
                    sheet.redeemableValue = s.getConfirmedCash();
                    sheet.redeemedValue = s.getRedeemedCash();
                    sheet.show();
                }

                break;
            }

            // Covers every type other than 0 and 1 and shows points instead of cash.
            default:

                PelriRaFragment fragment = frag;
                int tab = PelriRaFragment.DEFAULT_TAB;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(s, "$rewardSummary");

                Context ctx = fragment.getContext();

                if (ctx != null) {

                    BalanceSummaryDialog sheet = new BalanceSummaryDialog(ctx);

                    String title = fragment.getString(R.string.points_summary);
                    sheet.title = title;

                    String pointsLabel = fragment.getString(R.string.points_camelcase);

                    Intrinsics.checkNotNullExpressionValue(pointsLabel, "getString(R.string.points_camelcase)");

                    sheet.valueLabel = pointsLabel;

                    String pendingText = fragment.getString(R.string.pending_points);

                    Intrinsics.checkNotNullExpressionValue(pendingText, "getString(R.string.pending_points)");

                    sheet.pendingLabel = pendingText;

                    String payableText = fragment.getString(R.string.redeemable_points);

                    Intrinsics.checkNotNullExpressionValue(payableText,
                            "getString(R.string.redeemable_points)");

                    sheet.redeemableLabel = payableText;

                    String redeemedText = fragment.getString(R.string.redeemed_points);

                    Intrinsics.checkNotNullExpressionValue(redeemedText,
                            "getString(R.string.redeemed_points)");

                    sheet.redeemedLabel = redeemedText;

                    // Confirmed points are shown as redeemable, mirroring how the cash branch maps
                    // confirmed cash.
                    sheet.pendingValue = s.getPendingPoints();
                    sheet.redeemableValue = s.getConfirmedPoints();
                    sheet.redeemedValue = s.getRedeemedPoints();
                    sheet.show();
                }

                break;
        }
    }
}
