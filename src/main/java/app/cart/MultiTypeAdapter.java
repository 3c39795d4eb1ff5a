/*
 * Backs three kinds of list, chosen once through the constructor's viewType. Kind 0 shows product
 * attributes as "name: value" lines, kind 1 shows order comments as cards, and any other value
 * shows the products of an order. replaceItems swaps the whole list and refreshes every row.
 * onCreateViewHolder inflates the layout for the kind and checks that each required child view
 * exists. onBindViewHolder casts the holder and the item to that kind's types, so items must hold
 * ProductAttribute, CommentsResponse or OrderSKU objects to match the kind, or binding throws
 * ClassCastException.
 */
package app.cart;



import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.StatusCardBinding;
import app.cart.dao.RecordHolder;
import app.strings.StringConcatHelper;
import app.compat.StringUtils;
import app.layout.LanguageItemBinding;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import app.values.TextValues;
import in.soltazo.partnerconnect.rest.response.CommentsResponse;
import in.soltazo.partnerconnect.rest.response.order.OrderSKU;
import in.soltazo.partnerconnect.rest.response.product.ProductAttribute;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for each instance, and every switch below branches on it, so one adapter never mixes
     * row kinds.
     */
    public final int viewType;
    /**
     * Raw list read by position; the type of its elements depends on viewType.
     */
    public final ArrayList items = new ArrayList(0);

    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Clears items before copying, so a null or empty list leaves the adapter empty.
     * notifyDataSetChanged then rebinds all rows, whatever actually changed.
     */
    public final void replaceItems(List newData) {
        switch (viewType) {
            case 0:
                items.clear();
                if (newData != null) {
                    Collection newItems = (Collection) newData;
                    if (!newItems.isEmpty()) {
                        items.addAll(newItems);
                    }
                }
                // The full refresh also runs for an empty result, so an emptied list clears the
                // rows on screen.
                notifyDataSetChanged();
                break;
            // The comment list is cast and read with no null check, so callers must pass a list
            // here, empty or not.
            case 1:
                this.items.clear();
                Collection comments = (Collection) newData;
                if (!comments.isEmpty()) {
                    this.items.addAll(comments);
                }
                this.notifyDataSetChanged();
                break;
            default:
                items.clear();

                if (newData != null) {
                    Collection newItems = (Collection) newData;
                    if (!newItems.isEmpty()) {
                        items.addAll(newItems);
                    }
                }
                notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        // Every kind counts the same list.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        // Each case casts the holder to the type built by the matching case in onCreateViewHolder:
        // AttributeHolder, ItemViewHolder or CartViewHolder3.
        switch (viewType) {
            case 0:
                AttributeHolder holder1 = (AttributeHolder)holder;
                ProductAttribute attribute = (ProductAttribute)items.get(position);
                LanguageItemBinding languageItemBinding = holder1.binding;
                TextView attributeView = (TextView)languageItemBinding.content;
                // Example: attribute name Size and display name Large give "Size: Large".
                // String.format here uses the default locale.
                Object[] formatArgs = new Object[]{attribute.getAttributeName(), attribute.getDisplayName()};
                String format = "%s: %s";
                String value = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
                attributeView.setText(value);
                ((TextView)languageItemBinding.label).setVisibility(View.GONE);
                ((TextView)languageItemBinding.label).setText(attribute.getDisplayName());
                break;
            // Comment rows show an optional submitter name and image, then the comment text and
            // the date.
            case 1:
                ItemViewHolder commentHolder = (ItemViewHolder)holder;
                CommentsResponse response = (CommentsResponse) items.get(position);
                StatusCardBinding statusCardBinding = commentHolder.binding;
                // The caption and the image each go GONE when their value is null or empty and
                // VISIBLE otherwise, so a recycled card does not keep the previous comment's
                // state.
                if (AppUtils.isNullOrEmpty(response.getSubmittedByName())) {
                    statusCardBinding.captionLabel.setVisibility(View.GONE);
                } else {
                    statusCardBinding.captionLabel.setText(response.getSubmittedByName());
                    statusCardBinding.captionLabel.setVisibility(View.VISIBLE);
                }

                if (AppUtils.isNullOrEmpty(response.getImage())) {
                    statusCardBinding.iconImage.setVisibility(View.GONE);
                } else {
                    statusCardBinding.iconImage.setVisibility(View.VISIBLE);
                    ImageView commentImage = statusCardBinding.iconImage;
                    AppUtils.loadImage(R.drawable.default_image, commentImage, response.getImage());
                }

                statusCardBinding.titleLabel.setText(response.getComments());
                String dateText = StringConcatHelper.concatWith(response.getCreateDate(), " ");
                statusCardBinding.subtitleLabel.setText(dateText);
                break;
            default:
                // Product rows show the name, a quantity line, optional earned points and the
                // first image.
                CartViewHolder3 productHolder = (CartViewHolder3)holder;
                OrderSKU orderSKU = (OrderSKU)items.get(position);
                ((TextView) productHolder.binding.tertiary).setText(orderSKU.getDispName());
                TextView item = (TextView) productHolder.binding.lock;
                String quantityText = AppUtils.formatDecimal(String.valueOf(orderSKU.getQuantity()), 0.0D, 0);
                String contextString = productHolder.binding.getCard().getContext().getString(R.string.quantity_, quantityText);
                item.setText(contextString);
                // Points appear only when above zero; zero or less hides the label, so a recycled
                // row drops points shown earlier.
                if (orderSKU.getEarnedPoints() > 0) {
                    ((TextView) productHolder.binding.extra).setVisibility(View.VISIBLE);
                    TextView pointsView = (TextView) productHolder.binding.extra;
                    Locale locale = Locale.getDefault();
                    String pointsFormat = productHolder.binding.getCard().getContext().getString(R.string.n_points);
                    Object[] pointsArgs = new Object[]{orderSKU.getEarnedPoints()};
                    // Fills the n_points resource with the earned points, using the device's
                    // default locale.
                    CharSequence pointsText = StringUtils.format(pointsArgs, pointsArgs.length, locale, pointsFormat, "format(locale, format, *args)");
                    pointsView.setText(pointsText);
                } else {
                    ((TextView) productHolder.binding.extra).setVisibility(View.GONE);
                }

                ImageView productImage = (ImageView) productHolder.binding.secondary;
                CharSequence orderSKUImages = TextValues.asText(orderSKU.getImgs());
                // imgs holds comma-separated URLs and only the first is loaded: "a.jpg,b.jpg"
                // loads a.jpg. Splitting with no limit always yields at least one entry, so get(0)
                // stays in range.
                List imageUrls = StringsKt.split(orderSKUImages, new String[]{","}, false, 0);
                AppUtils.loadImage(R.drawable.default_image, productImage, (String)imageUrls.get(0));

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by this.viewType and the viewType argument is ignored, so every row
        // of one adapter uses the same layout.
        switch (this.viewType) {
            case 0:
                View inflatedView = StringConcatHelper.inflate(parent, R.layout.product_description_attribute_item, parent, false);
                // The id variable is updated before each lookup, so when a view is missing the
                // exception names that view's resource.
                int attributeViewId = R.id.attribute_item;
                TextView nameView = (TextView) ViewBindings.findChildViewById(inflatedView, attributeViewId);
                if (nameView != null) {
                    attributeViewId = R.id.attribute_item_label;
                    TextView labelView = (TextView) ViewBindings.findChildViewById(inflatedView, attributeViewId);
                    if (labelView != null) {
                        LinearLayout rootLayout = (LinearLayout)inflatedView;
                        LanguageItemBinding languageItemBinding = new LanguageItemBinding(rootLayout, nameView, labelView, 18);
                        AttributeHolder attributeHolder = new AttributeHolder(languageItemBinding.getLinearRoot());
                        // onBindViewHolder reads this binding, so it must be set before the holder
                        // is returned.
                        attributeHolder.binding = languageItemBinding;
                        return attributeHolder;
                    }
                }
                // Reached when either lookup fails; attributeViewId still holds the id that was
                // not found.
                String resourceMissingView = "Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(attributeViewId));
                throw new NullPointerException(resourceMissingView);
            case 1:
                View inflatedView2 = StringConcatHelper.inflate(parent, R.layout.order_comment_item, parent, false);
                int commentViewId = R.id.image;
                // Checks the image, comment, date and title views in turn, and the first one
                // missing ends the chain.
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(inflatedView2, commentViewId);
                if (iconView != null) {
                    commentViewId = R.id.log_comment;
                    TextView commentView = (TextView) ViewBindings.findChildViewById(inflatedView2, commentViewId);
                    if (commentView != null) {
                        commentViewId = R.id.log_date;
                        TextView dateView = (TextView) ViewBindings.findChildViewById(inflatedView2, commentViewId);
                        if (dateView != null) {
                            commentViewId = R.id.log_title;
                            TextView titleLabel = (TextView) ViewBindings.findChildViewById(inflatedView2, commentViewId);
                            if (titleLabel != null) {
                                MaterialCardView commentCard = (MaterialCardView) inflatedView2;
                                StatusCardBinding statusCardBinding = new StatusCardBinding(commentCard, iconView, commentView, dateView, titleLabel, 1);
                                ItemViewHolder cardHolder = new ItemViewHolder(commentCard);
                                cardHolder.binding = statusCardBinding;
                                return cardHolder;
                            }
                        }
                    }
                }
                // commentViewId names the first view that was not found.
                String resourceMismatchError = "Missing required view with ID: ".concat(inflatedView2.getResources().getResourceName(commentViewId));
                throw new NullPointerException(resourceMismatchError);
            default:
                View inflatedView3 = StringConcatHelper.inflate(parent, R.layout.order_detail_product_item, parent, false);
                // Same check for product rows: the image, name, quantity and reward label views
                // must all exist.
                int productViewId = R.id.item_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflatedView3, productViewId);
                if (imageView != null) {
                    productViewId = R.id.item_name;
                    TextView nameView2 = (TextView) ViewBindings.findChildViewById(inflatedView3, productViewId);
                    if (nameView2 != null) {
                        productViewId = R.id.item_quantity;
                        TextView quantityView = (TextView) ViewBindings.findChildViewById(inflatedView3, productViewId);
                        if (quantityView != null) {
                            productViewId = R.id.reward_point_label;
                            TextView pointLabel = (TextView) ViewBindings.findChildViewById(inflatedView3, productViewId);
                            if (pointLabel != null) {
                                // The card from RecordHolder becomes the item view, and the holder
                                // keeps the RecordHolder as the binding that onBindViewHolder
                                // reads.
                                RecordHolder recordHolder = new RecordHolder((MaterialCardView)inflatedView3, imageView, nameView2, quantityView, pointLabel, 20);
                                MaterialCardView productCard = recordHolder.getCard();
                                CartViewHolder3 cartViewHolder3 = new CartViewHolder3(productCard);
                                cartViewHolder3.binding = recordHolder;
                                return cartViewHolder3;
                            }
                        }
                    }
                }
                String resourceNotFoundError = "Missing required view with ID: ".concat(inflatedView3.getResources().getResourceName(productViewId));
                throw new NullPointerException(resourceNotFoundError);
        }
    }
}
