/*
 * RecyclerView list adapter for a product's SKU configurations: each row shows a config's
 * attributes and quantity, either as a fixed total or as an editable quantity with minus, plus and
 * delete controls. onCreateViewHolder inflates the row layout and wraps its views in a
 * CustomAttribBinding, throwing a NullPointerException that names any missing view.
 * onBindViewHolder picks the row mode from the config's cart id and the adapter-wide editable
 * flag. The context and editable fields are set from outside and shared by every row. Context must
 * be assigned before any row with cart id 0 is bound, because buildQtyLabel reads it without a
 * check.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.SkuConfig;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.cart.dao.SkuConfigDao;
import app.helpers.AppHelper;
import viewbinding.CustomAttribBinding;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.CartRemovalTask;
import app.text.TextUtils2;
import app.strings.StringConcatHelper;

public final class CustomAttribAdapter extends ListAdapter {
    public Context context;
    public boolean editable;

    public CustomAttribAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /**
     * Builds the read-only total text from the qty_s string and the config's quantity text, adding
     * the ordering unit only for order quantity type 2.
     */
    public final String buildQtyLabel(SkuConfig skuConfig) {
        String qtyString = context.getString(R.string.qty_s, skuConfig.getQtyText());
        Intrinsics.checkNotNullExpressionValue(qtyString, "context.getString(R.stri…kuConfigAttrib.qtyString)");
        if (skuConfig.getOrderQtyType() == 2) {
            // Only append the ordering unit when it is not blank
            String unit = skuConfig.getOrderingUnit();
            // Hand-rolled trim: start moves right past leading characters at or below code 32,
            // then end moves left past trailing ones. For "  kg " the loop stops with start 2 and
            // end 3; for an all-blank unit, start passes end and the loop exits.
            int end = unit.length() - 1;
            boolean startFound = false;
            int start = 0;
            while (start <= end) {
                boolean isSpace;
                if (Intrinsics.compare(unit.charAt(!startFound ? start : end), 32) <= 0) {
                    isSpace = true;
                } else {
                    isSpace = false;
                }
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            // A zero result from trimmedLength over the start and end bounds is taken as a blank
            // unit, so the plain quantity text is returned.
            if (TextUtils2.trimmedLength(end, 1, unit, start) == 0) {
                return qtyString;
            }
            return StringConcatHelper.concat(qtyString, " ", skuConfig.getOrderingUnit());
        }
        return qtyString;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkuConfigViewHolder viewHolder = (SkuConfigViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SkuConfig skuConfigAttrib = (SkuConfig) getItem(position);
        if (skuConfigAttrib != null) {
            CustomAttribBinding binding = viewHolder.binding;
            // Rows are recycled, so the watcher attached on a previous bind is stored under the
            // qty_label tag and detached here. Otherwise, edits or setText calls would also reach
            // the watcher made for the row's previous item.
            Object oldWatcher = ((EditText) binding.qtyLabel).getTag(R.id.qty_label);
            if (oldWatcher != null) {
                ((EditText) binding.qtyLabel).removeTextChangedListener((TextWatcher) oldWatcher);
                ((EditText) binding.qtyLabel).setTag(R.id.qty_label, null);
            }
            // The keyboard input type depends only on whether the order quantity precision is
            // positive.
            if (skuConfigAttrib.getOrderQtyPrecision() > 0) {
                ((EditText) binding.qtyLabel).setInputType(8194);
            } else {
                ((EditText) binding.qtyLabel).setInputType(2);
            }
            // For any order quantity type other than 1, the unit label is shown beside the field
            // unless trimmedLength reports zero; type 1 always hides it.
            if (skuConfigAttrib.getOrderQtyType() != 1) {
                String unit = skuConfigAttrib.getOrderingUnit();
                int end = unit.length() - 1;
                boolean startFound = false;
                int start = 0;
                while (start <= end) {
                    boolean isSpace;
                    if (Intrinsics.compare(unit.charAt(!startFound ? start : end), 32) <= 0) {
                        isSpace = true;
                    } else {
                        isSpace = false;
                    }
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        end--;
                    }
                }
                if (TextUtils2.trimmedLength(end, 1, unit, start) == 0) {
                    ((TextView) binding.qtyUnit).setVisibility(View.GONE);
                } else {
                    ((TextView) binding.qtyUnit).setVisibility(View.VISIBLE);
                    ((TextView) binding.qtyUnit).setText(skuConfigAttrib.getOrderingUnit());
                }
            } else {
                ((TextView) binding.qtyUnit).setVisibility(View.GONE);
            }
            // A config with cart id 0 gets a static total label and returns before any listener or
            // database task is set up.
            if (skuConfigAttrib.getCartId() == 0) {
                ((EditText) binding.qtyLabel).setText(skuConfigAttrib.getQtyText());
                ((TextView) binding.attribLabel).setText(skuConfigAttrib.getDisplayAttribs());
                ((TextView) binding.totalQty).setText(viewHolder.owner.buildQtyLabel(skuConfigAttrib));
                ((Group) binding.qtyGroup).setVisibility(View.GONE);
                ((ImageView) binding.btnDelete).setVisibility(View.GONE);
                ((TextView) binding.totalQty).setVisibility(View.VISIBLE);
                return;
            }
            // Configs with a cart id start a CartRemovalTask, mode 3, on AsyncTask's shared
            // executor, passing the SKU config DAO, the item and this adapter. The binding below
            // proceeds without waiting for it.
            MyApplication myApplication = MyApplication.instance;
            SkuConfigDao skuConfigDao = AppHelper.getDatabase().skuConfigDao();
            AsyncTask.execute(new CartRemovalTask(viewHolder, skuConfigDao, skuConfigAttrib, viewHolder.owner, 3));
            // The editable flag is read from the adapter, so all rows follow one setting, and a
            // change reaches a row only when it is bound again.
            if (!viewHolder.owner.editable) {
                ((Group) binding.qtyGroup).setVisibility(View.GONE);
                ((ImageView) binding.btnDelete).setVisibility(View.GONE);
                ((TextView) binding.totalQty).setVisibility(View.VISIBLE);
            } else {
                ((Group) binding.qtyGroup).setVisibility(View.VISIBLE);
                ((ImageView) binding.btnDelete).setVisibility(View.VISIBLE);
                ((TextView) binding.totalQty).setVisibility(View.GONE);
                // The new watcher is kept in the tag so the next bind of this holder can find and
                // remove it.
                FormTextWatcher qtyWatcher = new FormTextWatcher(1, viewHolder, viewHolder.owner);
                ((EditText) binding.qtyLabel).addTextChangedListener(qtyWatcher);
                ((EditText) binding.qtyLabel).setTag(R.id.qty_label, qtyWatcher);
                ((ImageView) binding.qtyMinusButton).setOnClickListener(new SkuQuantityClickListener(viewHolder, viewHolder.owner, 0));
                ((ImageView) binding.qtyPlusButton).setOnClickListener(new SkuQuantityClickListener(viewHolder, viewHolder.owner, 1));
                ((ImageView) binding.btnDelete).setOnClickListener(new SkuQuantityClickListener(viewHolder, viewHolder.owner, 2));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // missingId is set before each lookup, so if a view is absent the exception names the
        // first one missing. For example, a layout without btn_delete fails with that id's
        // resource name.
        View findChildViewById = StringConcatHelper.inflate(parent, R.layout.item_manage_custom_attr, parent, false);
        int missingId = R.id.attrib_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(findChildViewById, R.id.attrib_label);
        if (textView != null) {
            missingId = R.id.btn_delete;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(findChildViewById, R.id.btn_delete);
            if (imageView != null) {
                missingId = R.id.qtyGroup;
                Group group = (Group) ViewBindings.findChildViewById(findChildViewById, R.id.qtyGroup);
                if (group != null) {
                    missingId = R.id.qty_label;
                    EditText editText = (EditText) ViewBindings.findChildViewById(findChildViewById, R.id.qty_label);
                    if (editText != null) {
                        missingId = R.id.qty_minus_button;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(findChildViewById, R.id.qty_minus_button);
                        if (imageView2 != null) {
                            missingId = R.id.qty_plus_button;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(findChildViewById, R.id.qty_plus_button);
                            if (imageView3 != null) {
                                missingId = R.id.qty_unit;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(findChildViewById, R.id.qty_unit);
                                if (textView2 != null) {
                                    missingId = R.id.total_qty;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(findChildViewById, R.id.total_qty);
                                    if (textView3 != null) {
                                        CustomAttribBinding customAttribBinding = new CustomAttribBinding((MaterialCardView) findChildViewById, textView, imageView, group, editText, imageView2, imageView3, textView2, textView3, 7);
                                        return new SkuConfigViewHolder(this, customAttribBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = findChildViewById.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
