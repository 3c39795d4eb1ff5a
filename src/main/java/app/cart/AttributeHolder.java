/*
 * Row holder for one product attribute line; its binding is null after construction and is set by
 * the adapter that creates it.
 */
package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.LanguageItemBinding;

/**
 * Use to fill <code>product_description_attribute_item.xml</code>
 * layout
 *
 */
public final class AttributeHolder extends RecyclerView.ViewHolder {
    public LanguageItemBinding binding;

    public AttributeHolder(View itemView) {
        super(itemView);
    }
}
