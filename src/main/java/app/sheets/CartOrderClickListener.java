/*
 * Handles clicks for a quantity-and-options bottom sheet, with the case index picking the button.
 * Cases 0 and 1 reload the sheet's quantity, step it through the cart with false or true, and keep
 * the step only if it stays within the cart's minimum or maximum. Any other index confirms the
 * order: it checks the quantity against zero and both limits and validates every attribute's
 * selected values. Only if all checks pass does it start a background task with the cart, sheet
 * and chosen attributes, notify the shared quantity listener, hide the keyboard and dismiss the
 * sheet.
 */
package app.sheets;

import app.util.AppUtils;

import android.os.AsyncTask;
import android.view.View;

import app.callback.QuantityListener;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;
import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttribItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class CartOrderClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Source of the cart, quantity, attribute adapter and strings that every branch reads; a null
     * cart makes every button do nothing.
     */
    public final CustomConfigBottomSheet fragment;

    public CartOrderClickListener(CustomConfigBottomSheet customConfigBottomSheet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = customConfigBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                CustomConfigBottomSheet fragment = this.fragment;
                Cart cart = fragment.cart;
                if (cart != null) {
                    // Reading getQuantity first makes the step start from the value the sheet
                    // reports now, not from an older stored quantity.
                    fragment.quantity = fragment.getQuantity();
                    double previousQty = cart.stepQty(fragment.quantity, false);
                    // On rejection the stored quantity keeps the value just read and the display
                    // is not refreshed; only a step that passes is written back and shown.
                    if (previousQty < cart.getOrderQtyMin()) {
                        AppUtils.showToast(fragment.getString(R.string.minimum_order_limit_is_) + cart.getOrderQtyMinString());
                        return;
                    }
                    fragment.quantity = previousQty;
                    fragment.updateQuantityDisplay();
                    return;
                }
                return;
            case 1:
                CustomConfigBottomSheet fragment2 = this.fragment;
                Cart cart2 = fragment2.cart;
                if (cart2 == null) {
                    return;
                }
                fragment2.quantity = fragment2.getQuantity();
                double nextQty = cart2.stepQty(fragment2.quantity, true);
                // Mirror of case 0: a step above getOrderQtyMax is rejected with a toast, and the
                // displayed quantity stays as it was.
                if (nextQty > cart2.getOrderQtyMax()) {
                    AppUtils.showToast(fragment2.getString(R.string.maximum_order_limit_is_) + cart2.getOrderQtyMaxString());
                    return;
                }
                fragment2.quantity = nextQty;
                fragment2.updateQuantityDisplay();
                return;
            default:
                CustomConfigBottomSheet fragment3 = this.fragment;
                Cart cart3 = fragment3.cart;
                if (cart3 != null) {
                    // Zero is tested first, so with a minimum of 1 an unset quantity shows the
                    // select-a-quantity message instead of the minimum-limit one.
                    if (fragment3.getQuantity() == 0.0d) {
                        AppUtils.showToast(fragment3.getString(R.string.please_select_a_quantity));
                        return;
                    } else if (fragment3.getQuantity() > cart3.getOrderQtyMax()) {
                        AppUtils.showToast(fragment3.getString(R.string.maximum_order_limit_is_) + cart3.getOrderQtyMaxString());
                        return;
                    } else if (fragment3.getQuantity() < cart3.getOrderQtyMin()) {
                        AppUtils.showToast(fragment3.getString(R.string.minimum_order_limit_is_) + cart3.getOrderQtyMinString());
                        return;
                    } else {
                        // The adapter's items are cast to ArrayList, so the adapter must return
                        // that type. With no attributes the click ends here without saving or
                        // dismissing.
                        ArrayList<SkuConfigAttrib> getAttributes = (ArrayList) fragment3.adapter.getItems();
                        ArrayList<SkuConfigAttrib> skuConfigAttribs = new ArrayList<>();
                        if (!getAttributes.isEmpty()) {
                            Iterator<SkuConfigAttrib> attributeIterator = getAttributes.iterator();
                            while (attributeIterator.hasNext()) {
                                SkuConfigAttrib next = attributeIterator.next();
                                // The copy gets a fresh value list that is filled only with
                                // selected items, so the list sent onward is narrowed while the
                                // adapter's attribute keeps all its values.
                                boolean isRequired = next.getIsRequired() == 1;
                                SkuConfigAttrib skuConfigAttrib = next.copy();
                                skuConfigAttrib.setAttributeValue(new ArrayList<>());
                                ArrayList<SkuConfigAttribItem> selectedValues = new ArrayList<>();
                                boolean anyValueSelected = false;
                                Iterator<SkuConfigAttribItem> valueIterator = next.getAttributeValue().iterator();
                                while (valueIterator.hasNext()) {
                                    SkuConfigAttribItem skuConfigAttribItem = valueIterator.next();
                                    if (skuConfigAttribItem.getIsSelected() == 1) {
                                        selectedValues.add(skuConfigAttribItem);
                                        // Range limits apply only to required attributes, are
                                        // checked on each selected value and apply only to data
                                        // types 2 and 3. The first value out of range stops the
                                        // whole confirm, so nothing is saved.
                                        if (isRequired) {
                                            int dataType = next.getDataType();
                                            if (dataType != 2) {
                                                // Decimal values are checked against the limits as doubles
                                                if (dataType == 3) {
                                                    if (next.hasMinValue()) {
                                                        double minValue = next.getMinValue();
                                                        // 0.0 is passed as the fallback for the selected
                                                        // text when it is converted for the comparison.
                                                        if (AppUtils.toDoubleOr(skuConfigAttribItem.getSelectedValue(), 0.0) < minValue) {
                                                            AppUtils.showToast(String.format(Locale.getDefault(), fragment3.getString(R.string.s_should_be_more_that_s), next.getDispName(), String.valueOf(minValue)));
                                                            return;
                                                        }
                                                    }
                                                    if (next.hasMaxValue()) {
                                                        double maxValue = next.getMaxValue();
                                                        if (AppUtils.toDoubleOr(skuConfigAttribItem.getSelectedValue(), 0.0) > maxValue) {
                                                            AppUtils.showToast(String.format(Locale.getDefault(), fragment3.getString(R.string.s_should_be_less_that_s), next.getDispName(), String.valueOf(maxValue)));
                                                            return;
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Whole-number values are checked against the limits as ints
                                                if (next.hasMinValue()) {
                                                    // The cast truncates the limit: a minimum of 2.9
                                                    // becomes 2, so a selected value of 2 passes.
                                                    int minValue = (int) next.getMinValue();
                                                    if (AppUtils.toIntOr(0, skuConfigAttribItem.getSelectedValue()) < minValue) {
                                                        AppUtils.showToast(String.format(Locale.getDefault(), fragment3.getString(R.string.s_should_be_more_that_s), next.getDispName(), String.valueOf(minValue)));
                                                        return;
                                                    }
                                                }
                                                if (next.hasMaxValue()) {
                                                    int maxValue = (int) next.getMaxValue();
                                                    if (AppUtils.toIntOr(0, skuConfigAttribItem.getSelectedValue()) > maxValue) {
                                                        AppUtils.showToast(String.format(Locale.getDefault(), fragment3.getString(R.string.s_should_be_less_that_s), next.getDispName(), String.valueOf(maxValue)));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        anyValueSelected = true;
                                    }
                                }
                                // A required attribute with nothing selected stops the confirm:
                                // data type 1 gets the enter-a-value message, every other type
                                // gets the select-a-value one.
                                if (isRequired && !anyValueSelected) {
                                    if (next.getDataType() == 1) {
                                        AppUtils.showToast(fragment3.getString(R.string.enter_value_for_s, next.getDispName()));
                                        return;
                                    }
                                    AppUtils.showToast(fragment3.getString(R.string.select_any_value_for_s, next.getDispName()));
                                    return;
                                }
                                // Attributes with nothing selected, optional ones included, are
                                // left out of the list handed on.
                                if (!selectedValues.isEmpty()) {
                                    skuConfigAttrib.setAttributeValue(selectedValues);
                                    skuConfigAttribs.add(skuConfigAttrib);
                                }
                            }
                            // The work item receives the cart, the sheet and the chosen attributes
                            // and runs on AsyncTask's executor, so the sheet dismisses without
                            // waiting for it.
                            AsyncTask.execute(new androidx.emoji2.text.m_2(cart3, fragment3, skuConfigAttribs, 11));
                            // Static field shared by every instance of the sheet; it receives 1
                            // only when it has been set.
                            QuantityListener quantityListener = CustomConfigBottomSheet.quantityListener;
                            if (quantityListener != null) {
                                quantityListener.onQuantityChanged(1);
                            }
                            fragment3.hideKeyboard();
                            fragment3.dismiss();
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
