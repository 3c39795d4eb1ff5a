/*
 * Binds paged product data to cart-style rows showing name, image, description and optional reward
 * points, with add, plus and minus controls and a quantity field whose behavior depends on the
 * product's ordering settings. onCreateViewHolder builds each row binding after checking every
 * required view, and onBindViewHolder rewires every listener on each bind because row views are
 * recycled between products. Each bind also starts a CartUpdateRunnable on a background executor
 * for the row and its item.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.callback.ProductItemListener;
import app.callbacks2.FragmentListener;
import app.common.CartRowBinding;
import app.compat.StringUtils;
import app.strings.StringConcatHelper;
import app.util.AppUtils;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.Locale;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagingDataAdapter;

/**
 * Adapter for product rows. ProductDiffCallback.INSTANCE is handed to the superclass for item
 * comparison, and every row is a CartViewHolder2 over a CartRowBinding.
 */
public final class ProductListAdapter extends PagingDataAdapter {
    /**
     * Callback for row actions; the constructor receives a FragmentListener, which must be a
     * ProductItemListener for the assignment to compile.
     */
    public final ProductItemListener listener;

    public ProductListAdapter(LifecycleOwner lifecycleOwner, FragmentListener listener) {
        super(ProductDiffCallback.INSTANCE);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringConcatHelper.inflate(parent, R.layout.product_item, parent, false);
        // missingId advances before each lookup so the exception names the first absent view; with
        // add_button and add_cart_view present but no minus button, it reports
        // cart_item_minus_button.
        int missingId = R.id.add_button;
        Button addButton = (Button) ViewBindings.findChildViewById(view, R.id.add_button);
        if (addButton != null) {
            missingId = R.id.add_cart_view;
            ConstraintLayout addCartView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.add_cart_view);
            if (addCartView != null) {
                missingId = R.id.cart_item_minus_button;
                ImageView minusButton = (ImageView) ViewBindings.findChildViewById(view, R.id.cart_item_minus_button);
                if (minusButton != null) {
                    missingId = R.id.cart_item_plus_button;
                    ImageView plusButton = (ImageView) ViewBindings.findChildViewById(view, R.id.cart_item_plus_button);
                    if (plusButton != null) {
                        missingId = R.id.cart_item_qty_label;
                        EditText qtyLabel = (EditText) ViewBindings.findChildViewById(view, R.id.cart_item_qty_label);
                        if (qtyLabel != null) {
                            missingId = R.id.product_item_description_label;
                            TextView descriptionLabel = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.product_item_description_label);
                            if (descriptionLabel != null) {
                                missingId = R.id.product_item_image_view;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.product_item_image_view);
                                if (imageView != null) {
                                    missingId = R.id.product_item_name_label;
                                    TextView nameLabel = (TextView) ViewBindings.findChildViewById(view, R.id.product_item_name_label);
                                    if (nameLabel != null) {
                                        missingId = R.id.qty_unit;
                                        TextView qtyUnit = (TextView) ViewBindings.findChildViewById(view, R.id.qty_unit);
                                        if (qtyUnit != null) {
                                            missingId = R.id.reward_point_label;
                                            TextView rewardLabel = (TextView) ViewBindings.findChildViewById(view, R.id.reward_point_label);
                                            if (rewardLabel != null) {
                                                // The inflated root must be a MaterialCardView or
                                                // this cast throws.
                                                MaterialCardView root = (MaterialCardView) view;
                                                CartRowBinding binding = new CartRowBinding(root, addButton, addCartView,
                                                        minusButton, plusButton, qtyLabel, descriptionLabel, imageView,
                                                        nameLabel, qtyUnit, rewardLabel, 3);
                                                return new CartViewHolder2(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartViewHolder2 viewHolder = (CartViewHolder2) holder;
        ProductResponse item = (ProductResponse) this.getItem(position);
        // getItem returns null for paging placeholders; such rows are left untouched until the
        // item loads and the row is bound again.
        if (item != null) {
            CartRowBinding binding = viewHolder.binding;
            Context mcontext = binding.getRoot().getContext();

            TextView nameLabel = (TextView) binding.nameLabel;
            nameLabel.setText(item.getDisplayname());
            ImageView imageView = (ImageView) binding.imageView;
            AppUtils.loadImage(R.drawable.default_image, imageView, item.getProductImage());
            TextView descriptionLabel = (TextView) binding.descriptionLabel;
            descriptionLabel.setText(item.getProductDescription());
            // The reward label shows only for positive points; for example 12.5 points is passed
            // as the single argument to the n_points string under the default locale, while 0 or
            // less hides the label.
            if (item.getRewardPoints() > 0.0F) {
                ((TextView) binding.rewardLabel).setVisibility(View.VISIBLE);
                TextView rewardLabel = (TextView) binding.rewardLabel;
                Locale locale = Locale.getDefault();
                String points = mcontext.getString(R.string.n_points);
                Object[] format_rewards = new Object[]{item.getRewardPoints()};
                rewardLabel.setText(StringUtils.format(format_rewards, format_rewards.length, locale, points,
                        "format(locale, format, *args)"));
            } else {
                ((TextView) binding.rewardLabel).setVisibility(View.GONE);
            }

            item.getPriceDouble();
            item.getOfferPriceDouble();
            item.isOfferPriceAvailable();

            // The row tap listener captures this item, so it is replaced on every bind.
            viewHolder.itemView.setOnClickListener((OnClickListener)(new ItemClickListener2(viewHolder.adapter, item, viewHolder, 1)));

             // A positive quantity precision selects input type 8194 for the quantity field; zero
             // or less keeps plain TYPE_CLASS_NUMBER.
             if(item.getOrderQtyPrecision()>0)
                ((EditText) binding.qtyLabel).setInputType(8194);
            else
                ((EditText) binding.qtyLabel).setInputType(InputType.TYPE_CLASS_NUMBER);


            // AsyncTask.execute runs CartUpdateRunnable on AsyncTask's shared serial background
            // executor, so binding returns without waiting for it.
            AsyncTask.execute(new CartUpdateRunnable(viewHolder, item, 0));

            // Order type 2 stops keyboard entry in the quantity field: taps go to
            // CartActionClickListener for custom products and to ProductQtyClickListener
            // otherwise, and the unit label shows only for a non-blank ordering unit.
            if (item.getOrderQtyType() == 2) {
                ((EditText) binding.qtyLabel).setFocusable(false);
                ((EditText) binding.qtyLabel).setFocusableInTouchMode(false);
                String orderingUnit = item.getOrderingUnit();
                if ((( orderingUnit != null) && orderingUnit.trim().length() != 0)) {
                    ((TextView) binding.qtyUnit).setVisibility(View.VISIBLE);
                    ((TextView) binding.qtyUnit).setText(item.getOrderingUnit());
                } else {
                    ((TextView) binding.qtyUnit).setVisibility(View.GONE);
                }
                if( item.getIsCustom()==1)
                    ((EditText) binding.qtyLabel).setOnClickListener(new CartActionClickListener(viewHolder, mcontext,0));
                else
                    ((EditText) binding.qtyLabel).setOnClickListener((OnClickListener)(new ProductQtyClickListener(viewHolder, item, mcontext, viewHolder.adapter, 0)));

            } else {
                 ((EditText) binding.qtyLabel).setFocusable(item.getIsCustom()!= 1);
                 ((EditText) binding.qtyLabel).setFocusableInTouchMode(item.getIsCustom()!=1);
                ((TextView) binding.qtyUnit).setVisibility(View.GONE);
                // For other order types the field is typeable unless the product is custom; custom
                // products open CartActionClickListener in mode 1, and others clear the click
                // listener so one left by an earlier product does not fire.
                if( item.getIsCustom()== 1)
                    ((EditText) binding.qtyLabel).setOnClickListener(new CartActionClickListener(viewHolder, mcontext,1));
                else
                  ((EditText) binding.qtyLabel).setOnClickListener((OnClickListener)null);

            }

            ((Button) binding.addButton).setOnClickListener(new ProductQtyClickListener(mcontext,viewHolder,viewHolder.adapter,item));
            // The previous bind's watcher is kept in the field's tag, removed here and replaced by
            // a new one stored the same way; without this, watchers would pile up on the recycled
            // field and each text change would run every one of them.
            EditText qtyEdit = (EditText) binding.qtyLabel;
            Object oldWatcher = qtyEdit.getTag(R.id.cart_item_qty_label);
            if (oldWatcher instanceof TextWatcher)
                qtyEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            FormTextWatcher qtyWatcher = new FormTextWatcher(0,viewHolder,mcontext);
            qtyEdit.addTextChangedListener(qtyWatcher);
            qtyEdit.setTag(R.id.cart_item_qty_label, qtyWatcher);
            ((ImageView) binding.plusButton).setOnClickListener((OnClickListener)(new ProductQtyClickListener(viewHolder, item, mcontext, viewHolder.adapter, 2 )));
            ((ImageView) binding.minusButton).setOnClickListener((OnClickListener)(new ProductQtyClickListener(viewHolder, item, mcontext, viewHolder.adapter, 3)));
        }
    }

}
