/*
 * Shows a tree of categories as nested RecyclerViews. Each row shows one category's name, and a
 * row whose category has subcategories builds a new CategoryAdapter for the child list inside it.
 * The label passed down is the parent's name, a newline and the category name, so each nested
 * adapter carries the path to its level. onCreateViewHolder inflates the row and packs its four
 * views into a RecordHolder. onBindViewHolder fills the row, attaches click handling and uses the
 * category's expanded flag to decide whether the child list shows. items is filled from outside
 * and then notified, as bind itself does for nested adapters.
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

import in.soltazo.partnerconnect.rest.response.category.CategoryResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.QuantityListener;
import app.cart.dao.RecordHolder;
import app.strings.StringConcatHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Set on a nested adapter by its parent's bind, to an ActionCallback built from the
     * subcategory list, the path label and the parent's row holder.
     */
    public QuantityListener childListener;
    /**
     * Raw list of CategoryResponse rows; getItemCount and bind read it by position.
     */
    public final ArrayList items;
    /**
     * Path label for this level, put in front of each child's name to build the next level's
     * label.
     */
    public final String name;

    public CategoryAdapter(String catName) {
        Intrinsics.checkNotNullParameter(catName, "catName");
        this.name = catName;
        this.items = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryChildViewHolder categoryChildViewHolder = (CategoryChildViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryChildViewHolder, "holder");
        CategoryResponse categoryResponse = (CategoryResponse) this.items.get(i);
        Intrinsics.checkNotNullParameter(categoryResponse, "categoryResponse");
        RecordHolder recordHolder = categoryChildViewHolder.binding;
        ((TextView) recordHolder.lock).setText(categoryResponse.getCategoryName());
        // Example: parent label "Home" and category "Tools" give "Home\nTools", which becomes the
        // name of the child adapter.
        String concat = StringConcatHelper.concat(categoryChildViewHolder.parentAdapter.name, "\n", categoryResponse.getCategoryName());
        List<CategoryResponse> subCategoryList = categoryResponse.getSubCategoryList();
        // Set on every bind, leaf or not, so a recycled row does not keep the previous category's
        // listener.
        categoryChildViewHolder.itemView.setOnClickListener(new MultiClickListener(categoryResponse, categoryChildViewHolder.parentAdapter, categoryChildViewHolder, subCategoryList, 1));
        // Only categories with children get the arrow and a child adapter, and each bind builds a
        // fresh one from subCategoryList.
        if (!subCategoryList.isEmpty()) {
            ((ImageView) recordHolder.tertiary).setVisibility(0);
            CategoryAdapter categoryAdapter = new CategoryAdapter(concat);
            ((RecyclerView) recordHolder.secondary).setAdapter(categoryAdapter);
            if (subCategoryList != null) {
                // The child's items are replaced, not appended, and notifyDataSetChanged redraws
                // the nested list.
                ArrayList arrayList = categoryAdapter.items;
                arrayList.clear();
                arrayList.addAll(subCategoryList);
                categoryAdapter.notifyDataSetChanged();
            }
            categoryAdapter.childListener = new ActionCallback(subCategoryList, concat, categoryChildViewHolder, 2);
            // When expanded, the arrow points down and the list is VISIBLE; otherwise the arrow
            // points right and the list is GONE. Returning here skips the leaf reset below.
            if (categoryResponse.isExpanded()) {
                ((ImageView) recordHolder.tertiary).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                ((RecyclerView) recordHolder.secondary).setVisibility(0);
                return;
            } else {
                ((ImageView) recordHolder.tertiary).setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                ((RecyclerView) recordHolder.secondary).setVisibility(8);
                return;
            }
        }
        ((ImageView) recordHolder.tertiary).setVisibility(4);
        ((RecyclerView) recordHolder.secondary).setVisibility(8);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, since RecyclerView attaches the row itself.
        View inflate = StringConcatHelper.inflate(viewGroup, R.layout.item_default_child_category, viewGroup, false);
        // i2 is set to each id just before its lookup, so the exception below names the first view
        // that is missing.
        int i2 = R.id.child_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.child_recycler);
        if (recyclerView != null) {
            i2 = R.id.item_child_category_arrow_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.item_child_category_arrow_image);
            if (imageView != null) {
                i2 = R.id.item_child_category_name_label;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_child_category_name_label);
                if (textView != null) {
                    i2 = R.id.main_card;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.main_card);
                    if (materialCardView != null) {
                        // The root LinearLayout, child list, arrow, name label and card go into
                        // one binding that the holder keeps.
                        RecordHolder recordHolder = new RecordHolder((LinearLayout) inflate, recyclerView, imageView, textView, materialCardView, 19);
                        return new CategoryChildViewHolder(this, recordHolder);
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
