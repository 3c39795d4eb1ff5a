/*
 * Drives a RecyclerView in one of two modes fixed by the constructor's viewType: 0 shows category
 * rows with optional nested child lists, and any other value shows selectable filter attribute
 * labels. setItems replaces the shared items list and redraws, onCreateViewHolder builds the
 * matching holder by looking up each required child view, and onBindViewHolder casts the item at
 * each position to CategoryModel or FilterAttributes by mode. The items handed in must match the
 * mode, or the cast in onBindViewHolder throws.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.callback.QuantityListener;
import in.soltazo.partnerconnect.sukisaathi.databinding.ItemDefaultCategoryBinding;
import app.strings.StringConcatHelper;
import app.listeners.ClickListener;
import app.util.AppUtils;
import app.widgets.DisplayInvoiceBinding;
import in.soltazo.partnerconnect.models.category.CategoryModel;
import in.soltazo.partnerconnect.rest.response.category.CategoryResponse;
import in.soltazo.partnerconnect.rest.response.filter.FilterAttributes;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChoiceAdapter extends RecyclerView.Adapter {
     /**
      * Fixed mode for the whole adapter; onCreateViewHolder reads this field and ignores its own
      * viewType argument, so one instance never mixes row kinds.
      */
     public final int viewType;
    /**
     * Raw list holding CategoryModel objects in mode 0 and FilterAttributes otherwise; it is the
     * only source for both the count and the binding.
     */
    public final ArrayList items;
    public QuantityListener listener;

    /**
     * Both branches clear first, so null or an empty list leaves the adapter empty; the extra
     * isEmpty check in the default branch gives the same result, since adding an empty list adds
     * nothing. Every call redraws the whole list.
     */
    public void setItems(List categories) {
        switch (viewType){
            case 0:
                this.items.clear();
                if (categories != null) {
                    this.items.addAll((Collection)categories);
                }

                this.notifyDataSetChanged();
                break;
            default:
                this.items.clear();
                if (categories != null && !categories.isEmpty())
                    this.items.addAll((Collection)categories);

                this.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Both modes count the same list, so the count is always items.size().
        switch (viewType){
            case 0:
                return this.items.size();
                default:    return items.size();
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType){
            case 0:
                CategoryViewHolder viewHolder = (CategoryViewHolder)holder;
                Object categoryItem = this.items.get(position);
                CategoryModel model = (CategoryModel)categoryItem;
                CategoryResponse category = model.getParentCategory();
                // getChildCategoryList must return a non-null list here, because isEmpty is called
                // on it below.
                List childCategory = model.getChildCategoryList();
                ((TextView) viewHolder.binding.nameLabel).setText(category.getCategoryName());
                ((TextView) viewHolder.binding.itemsCountLabel).setText(category.getDisplayName());
                int imageRes = R.drawable.default_image;
                String image = category.getImage();
                // A non-empty image URL goes through AppUtils.loadImage with default_image as
                // placeholder; a null or empty one sets default_image directly, so a recycled row
                // never keeps an earlier picture.
                if (!TextUtils.isEmpty(image)) {
                    ImageView itemImage = (ImageView) viewHolder.binding.itemImage;
                    AppUtils.loadImage(R.drawable.default_image, itemImage, category.getImage());
                } else {
                    ((ImageView) viewHolder.binding.itemImage).setImageResource(imageRes);
                }

                // The click listener is rebuilt on every bind so it captures this row's model and
                // child list instead of whatever the recycled view showed before.
                viewHolder.itemView.setOnClickListener((OnClickListener)(new MultiClickListener(model, viewHolder.adapter, viewHolder, childCategory, 0)));
                // Rows with children get a fresh CategoryAdapter each bind, filled with a copy of
                // the child list and wired to an ActionCallback; without children the arrow is
                // INVISIBLE, keeping its layout space, and the nested list is GONE.
                if (!childCategory.isEmpty()) {
                    ((ImageView) viewHolder.binding.arrowImage).setVisibility(View.VISIBLE);
                    CategoryAdapter adapter = new CategoryAdapter(category.getCategoryName());
                    ((RecyclerView) viewHolder.binding.childRecycler).setAdapter(adapter);
                    if (childCategory != null) {
                        ArrayList childItems = adapter.items;
                        childItems.clear();
                        childItems.addAll((Collection) childCategory);
                        adapter.notifyDataSetChanged();
                    }
                    adapter.childListener = new ActionCallback(childCategory, category, viewHolder, 1);
                    // Arrow icon and nested list visibility follow model.isExpanded(), so flipping
                    // that flag and rebinding the row is what opens or closes it.
                    if (model.isExpanded()) {
                        ((ImageView) viewHolder.binding.arrowImage).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                        ((RecyclerView) viewHolder.binding.childRecycler).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) viewHolder.binding.arrowImage).setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        ((RecyclerView) viewHolder.binding.childRecycler).setVisibility(View.GONE);
                    }
                } else {
                    ((ImageView) viewHolder.binding.arrowImage).setVisibility(View.INVISIBLE);
                    ((RecyclerView) viewHolder.binding.childRecycler).setVisibility(View.GONE);
                }
            break;
            default:
                // Filter attribute mode: the label shows the attribute's display name and its
                // styling follows isSelected.
                SkuViewHolder attrHolder = (SkuViewHolder)holder;
                FilterAttributes attr = (FilterAttributes)this.items.get(position);
                ((TextView) attrHolder.binding.label).setText(attr.getDisplayName());
                attrHolder.itemView.setOnClickListener((OnClickListener)(new ClickListener(2, attrHolder.adapter, attrHolder)));
                TextView label = (TextView) attrHolder.binding.label;
                // Both branches set background and text color, so a recycled label never keeps the
                // selected look of an earlier attribute.
                if (attr.isSelected()) {
                    label.setBackground(ContextCompat.getDrawable(label.getContext(), R.drawable.color_accent_round_stroke_bg));
                    label.setTextColor(label.getResources().getColor(R.color.white));
                } else {
                    label.setBackground(ContextCompat.getDrawable(label.getContext(), R.drawable.grey_round_stroke_bg));
                    label.setTextColor(label.getResources().getColor(R.color.gunmetal));
                }
            break;


        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the binding by hand: each required child is looked up in turn, and missingId
        // moves to the next id before each lookup so the exception names the first view not found.
        // For example, if card_parent is found but child_recycler is not, the message names
        // child_recycler.
        switch (this.viewType){
            case 0: {
                View view = StringConcatHelper.inflate(parent, R.layout.item_default_category, parent, false);
                int missingId = R.id.card_parent;
                MaterialCardView cardParent = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_parent);
                if (cardParent != null) {
                    missingId = R.id.child_recycler;
                    RecyclerView childRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.child_recycler);
                    if (childRecycler != null) {
                        missingId = R.id.item_category_arrow_image;
                        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, R.id.item_category_arrow_image);
                        if (arrowImage != null) {
                            missingId = R.id.item_category_image_view;
                            ImageView itemImage = (ImageView) ViewBindings.findChildViewById(view, R.id.item_category_image_view);
                            if (itemImage != null) {
                                missingId = R.id.item_category_items_count_label;
                                TextView itemsCountLabel = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.item_category_items_count_label);
                                if (itemsCountLabel != null) {
                                    missingId = R.id.item_category_name_label;
                                    TextView nameLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_category_name_label);
                                    if (nameLabel != null) {
                                        // The inflated root must be a ConstraintLayout or this
                                        // cast throws.
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        ItemDefaultCategoryBinding binding = new ItemDefaultCategoryBinding(layout, cardParent, childRecycler,
                                                arrowImage, itemImage, itemsCountLabel, nameLabel);
                                        return new CategoryViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Filter rows need only the label view; the root is likewise cast to
                // ConstraintLayout.
                View view = StringConcatHelper.inflate(parent, R.layout.item_filter_attr, parent, false);
                TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                if (label == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.label)));
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                DisplayInvoiceBinding binding = new DisplayInvoiceBinding(layout, label);
                return new SkuViewHolder(this, binding);
            }
        }
    }
    /**
     * Both branches start with an empty list; only the initial capacity differs, which has no
     * effect on size or behavior.
     */
    public ChoiceAdapter(int viewType){
        this.viewType = viewType;
        switch (viewType){
            case 0:
                items = new ArrayList();
                break;
            default:
                this.items = new ArrayList(0);
                break;
        }


    }
}
