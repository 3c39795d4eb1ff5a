/*
 * Handles ProductQtyDialog's quantity buttons. Kind 0 steps the quantity down, kind 1 steps it up,
 * and any other kind confirms. The two step kinds first copy the typed quantity into
 * sheet.quantity, ask VolumeBasedQtyModel.updateQty for the next value, and redraw only if it
 * stays within bounds. Stepping below the minimum asks to remove the item, and stepping above
 * maxQuantity shows a toast. Confirm validates the typed value, passes it rounded to the model's
 * precision to the static qtyCallback, and dismisses. With no qtyModel, no branch does anything.
 */
package app.sheets;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;

import app.cart.CartChangeListener;


import app.helpers.AppHelper;

import in.soltazo.partnerconnect.models.category.VolumeBasedQtyModel;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.Arrays;
import java.util.Locale;

import app.compat.StringUtils;

public final class QuantityClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductQtyDialog owner;

    public QuantityClickListener(ProductQtyDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ProductQtyDialog sheet = this.owner;
        switch (kind) {
            case 0:
                VolumeBasedQtyModel volumeBasedQtyModel = sheet.qtyModel;
                if (volumeBasedQtyModel != null) {
                    double entered = sheet.getEnteredQuantity();
                    // The typed value is stored before stepping, so a rejected step leaves
                    // quantity at what was typed, without a redraw.
                    sheet.quantity = entered;
                    double updateQty = volumeBasedQtyModel.updateQty(entered, false);
                    // For example, with a minimum of 5, a step result of 4 raises the remove
                    // prompt instead of lowering the quantity.
                    if (updateQty < volumeBasedQtyModel.getOrderQtyMin()) {
                        Context context = sheet.context;
                        String string = sheet.getString(R.string.are_you_sure_you_want_to_remove);
                        String string2 = sheet.getString(R.string.yes);
                        String string3 = sheet.getString(R.string.no);
                        // "Yes" runs DialogActionListener kind 0 (remove callback, then dismiss);
                        // "No" has no listener.
                        DialogActionListener dialogActionListener = new DialogActionListener(0, sheet);
                        AppHelper.showAlertDialog(context, string, string2, string3, dialogActionListener, null);
                        return;
                    }
                    sheet.quantity = updateQty;
                    sheet.updateQuantityView();
                    return;
                }
                return;
            case 1:
                VolumeBasedQtyModel volumeBasedQtyModel2 = sheet.qtyModel;
                if (volumeBasedQtyModel2 != null) {
                    double entered2 = sheet.getEnteredQuantity();
                    sheet.quantity = entered2;
                    double updateQty2 = volumeBasedQtyModel2.updateQty(entered2, true);
                    // Only a value strictly above the limit is refused; a value equal to
                    // maxQuantity is accepted.
                    if (updateQty2 > sheet.maxQuantity) {
                        AppUtils.showToast(sheet.getString(R.string.maximum_order_limit_is_) + " " + sheet.maxQuantity);
                        return;
                    }
                    sheet.quantity = updateQty2;
                    sheet.updateQuantityView();
                    return;
                }
                return;
            default:
                VolumeBasedQtyModel volumeBasedQtyModel3 = sheet.qtyModel;
                if (volumeBasedQtyModel3 != null) {
                    // The checks run in this order (zero, above the maximum, below the minimum),
                    // and the first failure shows its toast and stops.
                    if (sheet.getEnteredQuantity() == 0.0) {
                        AppUtils.showToast(sheet.getString(R.string.please_select_a_quantity));
                        return;
                    } else if (sheet.getEnteredQuantity() > sheet.maxQuantity) {
                        AppUtils.showToast(sheet.getString(R.string.maximum_order_limit_is_) + sheet.maxQuantity);
                        return;
                    } else if (sheet.getEnteredQuantity() < volumeBasedQtyModel3.getOrderQtyMin()) {
                        AppUtils.showToast(sheet.getString(R.string.maximum_order_limit_is_) + volumeBasedQtyModel3.getOrderQtyMin());
                        return;
                    } else {
                        // hideKeyboard runs before the entered quantity is read again for the
                        // listener.
                        sheet.hideKeyboard();
                        CartChangeListener cartChangeListener = ProductQtyDialog.qtyCallback;
                        if (cartChangeListener != null) {
                            // The quantity is read once more after the keyboard is hidden.
                            double selected = sheet.getEnteredQuantity();
                            VolumeBasedQtyModel volumeBasedQtyModel4 = sheet.qtyModel;
                            int precision;
                            if (volumeBasedQtyModel4 != null) {
                                // Re-read from the field; a null model gives precision 0, which
                                // rounds to a whole number.
                                precision = volumeBasedQtyModel4.getOrderQtyPrecision();
                            } else {
                                precision = 0;
                            }
                            // Rounds the quantity to the model's decimal precision.
                            String pattern = StringUtils.concat("%.", precision, "f");
                            // Locale.ROOT keeps '.' as the decimal separator so parseDouble can
                            // read the result. For example, precision 2 and 3.456 give "%.2f",
                            // then "3.46", then 3.46.
                            Locale locale = Locale.ROOT;
                            String rounded = String.format("%s", Arrays.copyOf(new Object[]{StringUtils.formatWithLocale(new Object[]{Double.valueOf(selected)}, 1, locale, pattern, "format(locale, format, *args)")}, 1));
                            cartChangeListener.onQuantitySelected(Double.parseDouble(rounded));
                        }
                        // The sheet is dismissed whether or not a callback is registered.
                        sheet.dismiss();
                        return;
                    }
                }
                return;
        }
    }
}
