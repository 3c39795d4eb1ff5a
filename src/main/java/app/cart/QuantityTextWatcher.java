/*
 * Text watcher shared by two kinds of input, chosen by type. For a cart row's quantity field, it
 * checks each focused edit against the cart's order limits, queues a CartDbTask to save accepted
 * values and keeps the cursor at the end. For a sku attribute field, it marks the attribute item
 * selected when the field has text. It also stores that text, normalised by the attribute's data
 * type, as the selected value. The Object fields are typed only by cast, so callers must pass them
 * in the order the type expects.
 */
package app.cart;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;
import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttribItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.Locale;
import java.util.regex.Pattern;

public final class QuantityTextWatcher implements TextWatcher {

    // 0: cart quantity input (CartViewHolder, Cart, CartItemAdapter);
    // otherwise: sku attribute input (SkuConfigAttribItem, EditText, SkuConfigAttrib).
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public QuantityTextWatcher(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
        Object first = this.first;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                CartViewHolder cartViewHolder = (CartViewHolder) first;
                // The cursor is moved to the end only when the field is focused, so unfocused
                // fields, such as ones filled by code, are left as they are.
                if (((EditText) cartViewHolder.binding.quantityInput).hasFocus()) {
                    EditText editText = (EditText) cartViewHolder.binding.quantityInput;
                    editText.setSelection(editText.getText().length());
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(editable, "s");
                SkuConfigAttribItem skuConfigAttribItem = (SkuConfigAttribItem) first;
                EditText editText2 = (EditText) this.second;
                // Selection follows emptiness: 1 when the field has text, 0 when it is cleared.
                skuConfigAttribItem.setIsSelected(!AppUtils.isEmpty(editText2) ? 1 : 0);
                String value;
                // Data type 2 stores an integer, type 3 a double, and anything else the raw text.
                switch (((SkuConfigAttrib) this.third).getDataType()) {
                    case 2: {
                        Locale locale = Locale.getDefault();
                        Object[] args = new Object[1];
                        int parsed;
                        // Empty or unparsable text becomes 0, so "12" stores "12" while "" or
                        // "1.5" store "0".
                        try {
                            if (!AppUtils.isEmpty(editText2)) {
                                parsed = Integer.parseInt(AppUtils.textOf(editText2));
                            } else {
                                parsed = 0;
                            }
                        } catch (Exception e) {
                            parsed = 0;
                        }
                        args[0] = parsed;
                        value = String.format(locale, "%d", args);
                        break;
                    }
                    case 3:
                        // The %s format prints Double.toString, so "2" is stored as "2.0".
                        value = String.format("%s", new Object[]{Double.valueOf(
                                AppUtils.toDoubleOr(AppUtils.textOf(editText2), 0.0))});
                        break;
                    default:
                        value = AppUtils.textOf(editText2);
                        break;
                }
                skuConfigAttribItem.setSelectedValue(value);
                if (editText2.hasFocus()) {
                    editText2.setSelection(editText2.getText().length());
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Nothing is read before a change; only the parameter check runs.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                CartViewHolder cartViewHolder = (CartViewHolder) this.first;
                // Edits made while the field lacks focus, including text set by code, are ignored,
                // as is empty text. Only user typing reaches the checks below.
                if (((EditText) cartViewHolder.binding.quantityInput).hasFocus()
                        && ((EditText) cartViewHolder.binding.quantityInput).getText().toString().length() != 0) {
                    String text = ((EditText) cartViewHolder.binding.quantityInput).getText().toString();
                    // matches() needs the whole text to match, so only the exact text "0" counts;
                    // "05" does not.
                    Pattern compile = Pattern.compile("^0");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                    Intrinsics.checkNotNullParameter(text, "input");
                    boolean matches = compile.matcher(text).matches();
                    Cart cart = (Cart) this.second;
                    try {
                        // Parsing once up front means the later parseDouble calls cannot throw.
                        Double.parseDouble(charSequence.toString());
                    } catch (NumberFormatException e) {
                        // Partial input such as "." or "-" is not a quantity yet.
                        return;
                    }
                    // Example with min 1, max 50 and quantity 5: "0" sets the quantity to 1 and
                    // queues task 7, and "60" shows the limit toast and puts "5" back in the
                    // field. "8" sets the quantity to 8 and queues task 8, while "5" changes
                    // nothing.
                    if (matches) {
                        cart.setQty(cart.getOrderQtyMin());
                        AsyncTask.execute(new CartDbTask(cart, 7));
                    } else if (cart.getQty() != Double.parseDouble(charSequence.toString())) {
                        if (Double.parseDouble(charSequence.toString()) > cart.getOrderQtyMax()) {
                            AppUtils.showToast(((CartItemAdapter) this.third).context
                                    .getString(R.string.maximum_order_limit_is_) + cart.getOrderQtyMaxString());
                            ((EditText) cartViewHolder.binding.quantityInput).setText(cart.getQtyString());
                        } else {
                            cart.setQty(AppUtils.toDouble(charSequence.toString()));
                            AsyncTask.execute(new CartDbTask(cart, 8));
                        }
                    }
                }
                return;
            }
            default:
                // Attribute inputs do all their work in afterTextChanged.
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }
}
