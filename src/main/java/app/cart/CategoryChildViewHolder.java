/*
 * Row holder for CategoryAdapter that keeps the row's binding and the adapter that created it;
 * bind uses that adapter's name to build each child's path label.
 */
package app.cart;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.dao.RecordHolder;

public final class CategoryChildViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final RecordHolder binding;
    public final CategoryAdapter parentAdapter;

    public CategoryChildViewHolder(CategoryAdapter categoryAdapter, RecordHolder itemDefaultChildCategoryBinding) {
        super((LinearLayout) itemDefaultChildCategoryBinding.primary);
        this.parentAdapter = categoryAdapter;
        this.binding = itemDefaultChildCategoryBinding;
    }
}
