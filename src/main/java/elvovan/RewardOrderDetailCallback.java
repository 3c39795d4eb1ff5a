/*
 * Response callback that fills the reward order detail screen from a GenericResponse, and acts
 * only when pair is null. It stores the order's comments in the fragment's view model. It writes
 * the order number, dates, status, name, points and optional cash amount into the binding, and
 * shows the comments menu item only when there are comments. It then hands the order lines to the
 * item adapter along with a count label. When the response or its payload is null, it shows a
 * retry toast and pops the screen. The fragment's viewModel and binding must be set before a
 * response arrives, or the uninitialized-property checks throw.
 */
package elvovan;

import app.util.AppUtils;

import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import app.binding.RewardOrderDetailBinding;
import app.callback.ResponseCallback;
import app.compat.StringUtils;
import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.CommentsResponse;
import in.soltazo.partnerconnect.rest.response.reward.order_detail.RewardOrderData;
import in.soltazo.partnerconnect.rest.response.reward.order_detail.RewardOrderDetail;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.order_item.RewardOrderDetailFragment;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class RewardOrderDetailCallback implements ResponseCallback {
    public final RewardOrderDetailFragment fragment;

    public RewardOrderDetailCallback(RewardOrderDetailFragment rewardOrderDetailFragment) {
        this.fragment = rewardOrderDetailFragment;
    }

    @Override
    public final void onResponse(Pair pair, Object obj) {
        // The cast runs before the pair check, so an object that is not a GenericResponse throws
        // ClassCastException even on the ignored path.
        GenericResponse genericResponse = (GenericResponse) obj;
        // A non-null pair is ignored entirely: there is no UI update, toast or navigation.
        if (pair == null) {
            RewardOrderDetailFragment rewardOrderDetailFragment = this.fragment;
            // This is set only after a non-null detail has been applied. It stays null when the
            // response or its payload is null, and the check at the end turns that into the error
            // path.
            RewardOrderDetail rewardOrderDetail = null;
            if (genericResponse != null) {
                RewardOrderDetail orderDetail = (RewardOrderDetail) genericResponse.getT();
                if (orderDetail != null) {
                    RewardOrderViewModel rewardOrderViewModel = rewardOrderDetailFragment.viewModel;
                    if (rewardOrderViewModel != null) {
                        List<CommentsResponse> comments = orderDetail.getComments();
                        // The comments list must not be null; a null here throws before any view
                        // is filled or the menu state is set.
                        Intrinsics.checkNotNullParameter(comments, "<set-?>");
                        rewardOrderViewModel.comments = comments;
                        RewardOrderData orderData = orderDetail.getOrderData();
                        // A null orderData skips every header field, but the item count and order
                        // list below are still filled.
                        if (orderData != null) {
                            RewardOrderDetailBinding rewardOrderDetailBinding = rewardOrderDetailFragment.binding;
                            if (rewardOrderDetailBinding != null) {
                                // The label is built from the pattern #%s and the order id, so an
                                // id of 1042 reads #1042.
                                String format = StringUtils.format(new Object[]{orderData.getOrderId()}, 1, "#%s", "format(format, *args)");
                                rewardOrderDetailBinding.orderNumber.setText(format);
                                RewardOrderDetailBinding rewardOrderDetailBinding2 = rewardOrderDetailFragment.binding;
                                if (rewardOrderDetailBinding2 != null) {
                                    // Both dates are parsed with the pattern yyyy-MM-dd HH:mm:ss.
                                    // The created date is shown as day, month and year only, while
                                    // the last-updated row below adds hours and minutes with
                                    // AM/PM.
                                    rewardOrderDetailBinding2.dateView.setText(DateFormatter.format(orderData.getDateCreated(), "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy"));
                                    // Fall back to the creation date when the order was never updated.
                                    if (!AppUtils.isNullOrEmpty(orderData.getLastUpdated())) {
                                        RewardOrderDetailBinding rewardOrderDetailBinding3 = rewardOrderDetailFragment.binding;
                                        if (rewardOrderDetailBinding3 != null) {
                                            rewardOrderDetailBinding3.lastUpdatedView.setText(DateFormatter.format(orderData.getLastUpdated(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
                                        } else {
                                            // Each access to binding checks the field again and
                                            // throws an uninitialized-property exception if it is
                                            // null. A binding cleared partway through stops the
                                            // remaining updates at that point.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        RewardOrderDetailBinding rewardOrderDetailBinding4 = rewardOrderDetailFragment.binding;
                                        if (rewardOrderDetailBinding4 != null) {
                                            rewardOrderDetailBinding4.lastUpdatedView.setText(DateFormatter.format(orderData.getDateCreated(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    RewardOrderDetailBinding rewardOrderDetailBinding5 = rewardOrderDetailFragment.binding;
                                    if (rewardOrderDetailBinding5 != null) {
                                        rewardOrderDetailBinding5.statusView.setText(orderData.getStatusName());
                                        RewardOrderDetailBinding rewardOrderDetailBinding6 = rewardOrderDetailFragment.binding;
                                        if (rewardOrderDetailBinding6 != null) {
                                            rewardOrderDetailBinding6.nameView.setText(orderData.getName());
                                            RewardOrderDetailBinding rewardOrderDetailBinding7 = rewardOrderDetailFragment.binding;
                                            if (rewardOrderDetailBinding7 != null) {
                                                // Visibility 0 is View.VISIBLE: the points label and
                                                // value are shown whenever orderData is present,
                                                // while the cash row depends on the redemption type.
                                                rewardOrderDetailBinding7.pointsLabel.setVisibility(0);
                                                RewardOrderDetailBinding rewardOrderDetailBinding8 = rewardOrderDetailFragment.binding;
                                                if (rewardOrderDetailBinding8 != null) {
                                                    rewardOrderDetailBinding8.pointsView.setVisibility(0);
                                                    RewardOrderDetailBinding rewardOrderDetailBinding9 = rewardOrderDetailFragment.binding;
                                                    if (rewardOrderDetailBinding9 != null) {
                                                        // getQuantityString picks the plural form from the
                                                        // raw point count and inserts the formatted count. A
                                                        // count of 1 selects the singular text and 1500 the
                                                        // plural, with digit formatting left to
                                                        // AppUtils.formatPoints.
                                                        rewardOrderDetailBinding9.pointsView.setText(rewardOrderDetailFragment.getResources().getQuantityString(R.plurals.points, orderData.getRewardPoints(), AppUtils.formatPoints(Integer.valueOf(orderData.getRewardPoints()))));
                                                        // Redemption type 3 also pays out cash, so the cash row is shown.
                                                        if (orderData.getRedemptionType() == 3) {
                                                            RewardOrderDetailBinding rewardOrderDetailBinding10 = rewardOrderDetailFragment.binding;
                                                            if (rewardOrderDetailBinding10 != null) {
                                                                View view = rewardOrderDetailBinding10.cashLabel;
                                                                Intrinsics.checkNotNullExpressionValue(view, "binding.cashLabel");
                                                                view.setVisibility(0);
                                                                RewardOrderDetailBinding rewardOrderDetailBinding11 = rewardOrderDetailFragment.binding;
                                                                if (rewardOrderDetailBinding11 != null) {
                                                                    View view2 = rewardOrderDetailBinding11.cashValue;
                                                                    Intrinsics.checkNotNullExpressionValue(view2, "binding.cashValue");
                                                                    view2.setVisibility(0);
                                                                    RewardOrderDetailBinding rewardOrderDetailBinding12 = rewardOrderDetailFragment.binding;
                                                                    if (rewardOrderDetailBinding12 != null) {
                                                                        // The amount is shown after the rupee sign, with
                                                                        // digit formatting left to AppUtils.formatNumber.
                                                                        rewardOrderDetailBinding12.cashValue.setText(StringUtils.format(new Object[]{AppUtils.formatNumber(orderData.getAmount(), 0)}, 1, "\u20b9%s", "format(format, *args)"));
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            // Any other redemption type hides both cash views
                                                            // with visibility 8, which is View.GONE, so they
                                                            // take no layout space.
                                                            RewardOrderDetailBinding rewardOrderDetailBinding13 = rewardOrderDetailFragment.binding;
                                                            if (rewardOrderDetailBinding13 != null) {
                                                                View view3 = rewardOrderDetailBinding13.cashLabel;
                                                                Intrinsics.checkNotNullExpressionValue(view3, "binding.cashLabel");
                                                                view3.setVisibility(8);
                                                                RewardOrderDetailBinding rewardOrderDetailBinding14 = rewardOrderDetailFragment.binding;
                                                                if (rewardOrderDetailBinding14 != null) {
                                                                    View view4 = rewardOrderDetailBinding14.cashValue;
                                                                    Intrinsics.checkNotNullExpressionValue(view4, "binding.cashValue");
                                                                    view4.setVisibility(8);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        }
                                                        RewardOrderViewModel rewardOrderViewModel2 = rewardOrderDetailFragment.viewModel;
                                                        if (rewardOrderViewModel2 != null) {
                                                            // isMenuVisible records the state for later reads,
                                                            // and menuItem is updated at once if it already
                                                            // exists. Both are true only when the stored
                                                            // comments list is non-empty.
                                                            rewardOrderDetailFragment.isMenuVisible = !rewardOrderViewModel2.comments.isEmpty();
                                                            MenuItem menuItem = rewardOrderDetailFragment.menuItem;
                                                            if (menuItem != null) {
                                                                RewardOrderViewModel rewardOrderViewModel3 = rewardOrderDetailFragment.viewModel;
                                                                if (rewardOrderViewModel3 != null) {
                                                                    menuItem.setVisible(!rewardOrderViewModel3.comments.isEmpty());
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // A missing view model throws here, before any view is written and before
                        // the order lines are used.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // This is reached whenever the view model is set, even when orderData is null,
                    // so the count and list always reflect the order lines.
                    RewardOrderDetailBinding rewardOrderDetailBinding15 = rewardOrderDetailFragment.binding;
                    if (rewardOrderDetailBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string = rewardOrderDetailFragment.getString(R.string.d_items);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.d_items)");
                    // The count is formatted with the device locale into the d_items string, so
                    // three order lines put 3 into that text.
                    rewardOrderDetailBinding15.itemCount.setText(StringUtils.format(new Object[]{Integer.valueOf(orderDetail.getOrdLine().size())}, 1, Locale.getDefault(), string, "format(locale, format, *args)"));
                    // getOrdLine is read twice and must not be null, or size() throws above before
                    // the adapter is updated.
                    rewardOrderDetailFragment.itemAdapter.replaceItems(orderDetail.getOrdLine());
                    rewardOrderDetail = orderDetail;
                }
            }
            // A null response or null payload shows a generic try-again message and leaves the
            // screen.
            if (rewardOrderDetail == null) {
                String string2 = rewardOrderDetailFragment.getString(R.string.something_went_wrong_please_try_again);
                AppUtils.showToast(string2);
                try {
                    // findNavController throws when the fragment is not in a navigation host or is
                    // detached. The exception is printed, and only the toast remains.
                    NavHostFragment.findNavController(rewardOrderDetailFragment).popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
