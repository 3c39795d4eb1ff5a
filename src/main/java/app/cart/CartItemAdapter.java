/*
 * Shows cart entries as card rows in a RecyclerView, with list changes diffed by CartDiffCallback.
 * onCreateViewHolder inflates the cart_item layout, looks up each required child view in turn and
 * packs them into a ProfileCardBinding held by a CartViewHolder, failing at once if any is absent.
 * onBindViewHolder fills a recycled row from one Cart: name, quantity, image, reward points and
 * custom-SKU marker. Only when the adapter was built editable does it also set the quantity
 * field's input rules and attach click listeners and a quantity TextWatcher. That watcher is kept
 * in a view tag so the next bind of the same row can detach it first.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ProfileCardBinding;
import kotlin.jvm.internal.Intrinsics;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.sukisaathi.R;
import app.strings.StringConcatHelper;
import app.text.TextUtils2;
import app.util.AppUtils;

import java.util.Locale;

/**
 * Adapter class to bind {@link Cart} data to the UI
 */

public final class CartItemAdapter extends ListAdapter<Cart, CartViewHolder> {
    /**
     * Bind reads strings through viewHolder.owner.context, so this context must be able to resolve
     * the app's string resources.
     */
    public final Context context;
    /**
     * Fixed for the adapter's lifetime and applied to every row: when false, bind hides
     * binding.listView and attaches no editing listeners or quantity watcher.
     */
    public final boolean editable;

    public CartItemAdapter(Context context, boolean editable) {
        // ListAdapter uses this item callback to diff each submitted list against the current one,
        // so equality rules for Cart rows live there.
        super(CartDiffCallback.INSTANCE);
        this.context = context;
        this.editable = editable;
    }

    @Override
    public final CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = StringConcatHelper.inflate(parent, R.layout.cart_item, parent, false);
        // id always holds the resource ID of the view about to be looked up, and each nested check
        // advances it first; when a lookup returns null, the code falls out of the nesting with id
        // still naming the missing view.
        int id = R.id.barrier_bottom;
        Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_bottom);
        if (barrierBottom != null) {
            id = R.id.barrier_right;
            Barrier barrierRight = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_right);
            if (barrierRight != null) {
                id = R.id.cart_item_image_view;
                ImageView itemImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cart_item_image_view);
                if (itemImageView != null) {
                    id = R.id.cart_item_minus_button;
                    ImageView minusButton = (ImageView) ViewBindings.findChildViewById(view, R.id.cart_item_minus_button);
                    if (minusButton != null) {
                        id = R.id.cart_item_perf_label;
                        TextView perfLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_perf_label);
                        if (perfLabel != null) {
                            id = R.id.cart_item_plus_button;
                            ImageView plusButton = (ImageView) ViewBindings.findChildViewById(view, R.id.cart_item_plus_button);
                            if (plusButton != null) {
                                id = R.id.cart_item_product_name_label;
                                TextView productNameLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_product_name_label);
                                if (productNameLabel != null) {
                                    id = R.id.cart_item_qty_label;
                                    EditText qtyLabel = (EditText) ViewBindings.findChildViewById(view, R.id.cart_item_qty_label);
                                    if (qtyLabel != null) {
                                        id = R.id.cart_item_quantity_label;
                                        TextView quantityLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_quantity_label);
                                        if (quantityLabel != null) {
                                            id = R.id.cart_item_remove_button;
                                            ImageView removeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.cart_item_remove_button);
                                            if (removeButton != null) {
                                                id = R.id.cart_item_stock_label;
                                                TextView stockLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cart_item_stock_label);
                                                if (stockLabel != null) {
                                                    id = R.id.custom_sku_tag;
                                                    ImageView customSkuTag = (ImageView) ViewBindings.findChildViewById(view, R.id.custom_sku_tag);
                                                    if (customSkuTag != null) {
                                                        id = R.id.group_qty;
                                                        Group groupQty = (Group) ViewBindings.findChildViewById(view, R.id.group_qty);
                                                        if (groupQty != null) {
                                                            id = R.id.qty_unit;
                                                            TextView qtyUnit = (TextView) ViewBindings.findChildViewById(view, R.id.qty_unit);
                                                            if (qtyUnit != null) {
                                                                id = R.id.reward_point_label;
                                                                TextView rewardPointLabel = (TextView) ViewBindings.findChildViewById(view, R.id.reward_point_label);
                                                                if (rewardPointLabel != null) {
                                                                    id = R.id.sku_quote;
                                                                    ImageView skuQuote = (ImageView) ViewBindings.findChildViewById(view, R.id.sku_quote);
                                                                    if (skuQuote != null) {
                                                                        id = R.id.sku_quote_indicator;
                                                                        CircleImageView skuQuoteIndicator = (CircleImageView) ViewBindings.findChildViewById(view, R.id.sku_quote_indicator);
                                                                        if (skuQuoteIndicator != null) {
                                                                            // The layout's root view must be a MaterialCardView,
                                                                            // or this cast throws ClassCastException.
                                                                            MaterialCardView root = (MaterialCardView) view;
                                                                            // The argument order must match ProfileCardBinding's
                                                                            // constructor, since most arguments share a view
                                                                            // type and a swap would still compile.
                                                                            ProfileCardBinding binding = new ProfileCardBinding(root, barrierBottom, barrierRight, itemImageView, minusButton, perfLabel, plusButton, productNameLabel, qtyLabel, quantityLabel, removeButton, stockLabel, customSkuTag, groupQty, qtyUnit, rewardPointLabel, skuQuote, skuQuoteIndicator);
                                                                            return new CartViewHolder(this, binding);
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null; for example, if cart_item_qty_label is
        // absent, id still holds that ID and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(CartViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Bind is skipped when the item at this position is null, leaving whatever the recycled
        // row showed before.
        Cart cart = this.getItem(position);
        if (cart != null) {
            ProfileCardBinding binding = viewHolder.binding;
            // The binding's field names do not describe what they hold here: subtitleLabel gets
            // the product name and dateLabel gets the formatted quantity.
            binding.subtitleLabel.setText(cart.getProductName());
            String quantity = viewHolder.owner.context.getString(R.string.quantity_, cart.getQuantity());
            binding.dateLabel.setText(quantity);
            ImageView cartImageView = (ImageView) binding.avatarImage;
            Intrinsics.checkNotNullExpressionValue(cartImageView, "binding.cartItemImageView");
            // The image is loaded from the cart's URL, with the default_image drawable passed
            // along for the call to use.
            AppUtils.loadImage(R.drawable.default_image, cartImageView, cart.getImageUrl());
            EditText measureLabel = (EditText) binding.progressIndicator;
            // Rows are recycled, so the watcher from an earlier bind is found through the tag and
            // removed before setText; otherwise writing this cart's quantity would fire the
            // previous cart's watcher, and watchers would pile up with each bind.
            Object previousWatcher = measureLabel.getTag(R.id.cart_item_qty_label);
            if (previousWatcher instanceof TextWatcher) {
                measureLabel.removeTextChangedListener((TextWatcher) previousWatcher);
                measureLabel.setTag(R.id.cart_item_qty_label, null);
            }
            // The quantity is written while no watcher is attached; the new watcher is added only
            // further down, so this write triggers none.
            measureLabel.setText(cart.getQuantity());
            // The points line shows only for a positive reward value; zero or negative values hide
            // it with GONE, so it takes no space.
            if (cart.getRewardPoints() > 0) {
                binding.descriptionLabel.setVisibility(View.VISIBLE);
                Locale locale = Locale.getDefault();
                String pointsFormat = viewHolder.owner.context.getString(R.string.n_points);
                Object[] args = new Object[1];
                double rewardPoints = cart.getRewardPoints();
                // Points are quantity value times reward points, floored and cast to int; for
                // example, a quantity value of 2.5 with 3 reward points gives 7.5, shown as 7.
                args[0] = (int) Math.floor(cart.getQuantityValue() * rewardPoints);
                String points = String.format(locale, pointsFormat, args);
                binding.descriptionLabel.setText(points);
            } else {
                binding.descriptionLabel.setVisibility(View.GONE);
            }

            // Custom SKUs show divider2 with a mode 0 click listener; other rows hide it and clear
            // the listener, so a recycled row keeps no stale handler.
            if (cart.getIsCustomSku() == 1) {
                binding.divider2.setVisibility(View.VISIBLE);
                binding.divider2.setOnClickListener(new CartClickListener(viewHolder, viewHolder.owner, cart, 0));
            } else {
                binding.divider2.setVisibility(View.GONE);
                binding.divider2.setOnClickListener(null);
            }

            // actionRow and footerView are hidden and the actionRow listener cleared on every
            // bind, whether or not the adapter is editable.
            binding.actionRow.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.GONE);
            binding.actionRow.setOnClickListener(null);
            // A read-only adapter stops here, so its rows have no quantity watcher and no edit,
            // remove or custom-SKU field listeners.
            if (!viewHolder.owner.editable) {
                binding.listView.setVisibility(View.GONE);
            } else {
                // A positive allowDecimal opens a keypad that accepts a decimal point; otherwise
                // only whole numbers can be typed.
                if (cart.getAllowDecimal() > 0) {
                    measureLabel.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    measureLabel.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                int quantityMode = cart.getQuantityMode();
                TextView qtyUnitLabel = binding.ratingLabel;
                // In quantity mode 2 the field takes no focus, so the keyboard cannot edit it and
                // the tap goes to the click listener set below; the unit label shows only if the
                // unit has non-blank text.
                if (quantityMode == 2) {
                    measureLabel.setFocusable(false);
                    measureLabel.setFocusableInTouchMode(false);
                    // Trim characters up to ' ' from both ends of the unit text
                    String unit = cart.getQuantityUnit();
                    // The unit must not be null here, since length() is called on it. The loop
                    // moves start forward past characters at or below ' ', then moves end back the
                    // same way; for "  kg " it ends with start 2 and end 3, and for an all-blank
                    // string start passes end.
                    int end = unit.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean blank = Intrinsics.compare(unit.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!blank) {
                            break;
                        }
                        end--;
                    }
                    // A zero count over the trimmed range hides the unit label; otherwise the
                    // label shows the unit text as stored, untrimmed.
                    if (TextUtils2.countChars(end, 1, unit, start) == 0) {
                        qtyUnitLabel.setVisibility(View.GONE);
                    } else {
                        qtyUnitLabel.setVisibility(View.VISIBLE);
                        qtyUnitLabel.setText(cart.getQuantityUnit());
                    }
                } else {
                    // In other modes the field can be typed into unless the SKU is custom, and the
                    // unit label is always hidden.
                    measureLabel.setFocusable(cart.getIsCustomSku() != 1);
                    measureLabel.setFocusableInTouchMode(cart.getIsCustomSku() != 1);
                    qtyUnitLabel.setVisibility(View.GONE);
                }

                // The custom-SKU check comes first, so a custom SKU in quantity mode 2 gets the
                // mode 1 listener rather than the three-argument one.
                if (cart.getIsCustomSku() == 1) {
                    measureLabel.setOnClickListener(new CartClickListener(viewHolder, viewHolder.owner, cart, 1));
                } else if (cart.getQuantityMode() == 2) {
                    measureLabel.setOnClickListener(new CartClickListener(viewHolder, viewHolder.owner, cart));
                } else {
                    measureLabel.setOnClickListener(null);
                }

                // The remove button gets a listener bound to the adapter and this cart.
                binding.divider1.setOnClickListener(new RemoveConfirmClickListener(viewHolder.owner, cart));
                // The new watcher is both attached and stored under the same tag key that the
                // removal step above reads, which is what lets the next bind detach it.
                QuantityTextWatcher quantityWatcher = new QuantityTextWatcher(viewHolder, cart, viewHolder.owner, 0);
                measureLabel.addTextChangedListener(quantityWatcher);
                measureLabel.setTag(R.id.cart_item_qty_label, quantityWatcher);
                // These two buttons use the CartClickListener constructor that takes the cart
                // before the adapter, with modes 3 and 4.
                binding.badgeImage.setOnClickListener(new CartClickListener(viewHolder, cart, viewHolder.owner, 3));
                binding.thumbnailImage.setOnClickListener(new CartClickListener(viewHolder, cart, viewHolder.owner, 4));
            }

        }
    }
}
