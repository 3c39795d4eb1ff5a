package app.cart;

import android.content.Context;

import lists.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the same list instance that is passed to the base class, so a change made through either
 * reference is seen by both.
 */
public final class ItemListAdapter extends BaseListAdapter {
   public final int viewType;
   public final List listItems;

   public ItemListAdapter(Context context, ArrayList listItems, int viewType) {
      super(context, listItems);
      this.viewType = viewType;
      this.context = context;
      this.listItems = listItems;
   }
}
