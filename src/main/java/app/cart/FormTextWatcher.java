/*
 * Reacts to edits in three kinds of input, chosen by `kind`: a cart quantity field, a SKU config
 * quantity field, and a form field. For both quantity kinds, onTextChanged parses the typed
 * number, checks it against the item's minimum and maximum order limits, and stores an accepted
 * value before starting a background save. afterTextChanged then keeps the caret at the end while
 * the field has focus. The form kind copies typed text into its field model, and only while the
 * input is focused, so text set in code is not taken as user input.
 */
package app.cart;

import app.util.AppUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import bindings.OtpBinding;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.sukisaathi.R;

public final class FormTextWatcher implements TextWatcher {
    public final int kind;
    public final Object first;
    public final Object second;

    // kind 0: (CartViewHolder2, Context), kind 1: (SkuConfigViewHolder, CustomAttribAdapter),
    // any other kind: (OtpBinding, BribeNixField)
    public FormTextWatcher(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                CartViewHolder2 viewHolder = (CartViewHolder2) first;
                // Moving the caret only while focused means text set during binding is left alone.
                // It also places the caret after a restored value, such as the reset to the old
                // quantity when the maximum is exceeded.
                if (((EditText)viewHolder.binding.quantityInput).hasFocus()) {
                    EditText editText = ((EditText)viewHolder.binding.quantityInput);
                    editText.setSelection(editText.getText().length());
                }
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                SkuConfigViewHolder viewHolder = (SkuConfigViewHolder) first;
                if (((EditText)viewHolder.binding.quantityInput).hasFocus()) {
                    EditText editText = ((EditText)viewHolder.binding.quantityInput);
                    editText.setSelection(editText.getText().length());
                }
                return;
            }

            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
        // Before-change events need no work for any kind; the two quantity kinds only null-check
        // the text.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;

            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;

            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                CartViewHolder2 viewHolder = (CartViewHolder2) first;
                Cart cart = viewHolder.cart;
                // With no cart bound to the holder, edits are ignored.
                if (cart != null) {
                    Context context = (Context) second;

                    // An empty field saves nothing; it shows the current quantity as a hint
                    // instead.
                    if (((EditText)viewHolder.binding.quantityInput).getText().toString().length() == 0) {
                        ((EditText)viewHolder.binding.quantityInput).setHint(cart.getQtyString());
                        break;
                    }
                    else {
                        double m = AppUtils.toDouble(charSequence.toString());
                        // Text set while unfocused, or equal to the stored quantity, is skipped.
                        // So the setText below that restores the old quantity re-enters here,
                        // finds it equal to cart.getQty, and stops.
                        if (!((EditText)viewHolder.binding.quantityInput).hasFocus() || cart.getQty() == m) {
                            break;
                        }
                        else {
                            // Above the maximum the cart is not changed: with a maximum of 10,
                            // typing 12 shows the limit toast and puts the current quantity back
                            // in the field.
                            if (m > cart.getOrderQtyMax()) {
                                StringBuilder s = new StringBuilder(context.getString(R.string.maximum_order_limit_is_));
                                s.append(cart.getOrderQtyMaxString());
                                AppUtils.showToast(s.toString());
                                ((EditText)viewHolder.binding.quantityInput).setText(cart.getQtyString());
                                break;
                            }
                            else if (m < cart.getOrderQtyMin()) {
                                StringBuilder s = new StringBuilder(context.getString(R.string.minimum_order_limit_is_));
                                s.append(cart.getOrderQtyMinString());
                                AppUtils.showToast(s.toString());
                                break;
                            }
                            else {
                                // The accepted value is set on the in-memory cart first, then
                                // handed to CartQuantityUpdater on AsyncTask's background
                                // executor.
                                cart.setQty(m);
                                AsyncTask.execute(new CartQuantityUpdater(viewHolder, 4));
                                break;
                            }
                        }
                    }
                }
                else {
                    break;
                }
            }

            case 1: {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                SkuConfigViewHolder viewHolder = (SkuConfigViewHolder) first;
                // SKU edits count only while the field is focused and not empty; an empty SKU
                // field is ignored entirely, with no hint.
                if (((EditText)viewHolder.binding.quantityInput).hasFocus() && ((EditText)viewHolder.binding.quantityInput).getText().toString().length() != 0) {
                    String s = charSequence.toString();
                    SkuConfig config = viewHolder.sku;

                    if (config != null) {
                        CustomAttribAdapter adapter = (CustomAttribAdapter) second;
                        if (config.getQty() != AppUtils.toDouble(s)) {
                            // Unlike the cart case, an over-limit SKU value is clamped and saved.
                            // With a maximum of 10, typing 12 sets the quantity to 10, writes it
                            // back to the field and starts a refresh.
                            if (AppUtils.toDouble(s) > config.getOrderQtyMax()) {
                                StringBuilder p = new StringBuilder(adapter.context.getString(R.string.maximum_order_limit_is_));
                                p.append(config.getOrderQtyMaxText());
                                AppUtils.showToast(p.toString());
                                config.setQty(config.getOrderQtyMax());
                                ((EditText)viewHolder.binding.quantityInput).setText(config.getQtyText());
                                AsyncTask.execute(new RefreshRunnable(viewHolder, 1));
                                break;
                            }
                            else if (AppUtils.toDouble(s) < config.getOrderQtyMin()) {
                                StringBuilder p = new StringBuilder(adapter.context.getString(R.string.minimum_order_limit_is_));
                                p.append(config.getOrderQtyMinText());
                                AppUtils.showToast(p.toString());
                                break;
                            }
                            else {
                                config.setQty(AppUtils.toDouble(s));
                                AsyncTask.execute(new RefreshRunnable(viewHolder, 1));
                                break;
                            }
                        }
                    }
                }

                return;
            }

            default:
                // Only text typed while the OTP input is focused is copied into the field as the
                // user's input.
                if (((TextInputEditText)((OtpBinding)this.first).input).isFocused()) {
                    ((BribeNixField)this.second).setUserInput(AppUtils.asString(charSequence));
                    break;
                }
        }
    }
}
