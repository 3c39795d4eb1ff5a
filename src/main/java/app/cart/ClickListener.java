/*
 * One click handler serves two lists, and kind picks which. Kind 0 passes the row's position to
 * the form list owner's index listener. Any other kind opens the promotion detail screen for the
 * item at that position. The position is fixed when the listener is created.
 */
package app.cart;

import android.view.View;

import app.callback.IndexListener;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.promo.ToPromoDetailFragmentAction;
import in.soltazo.partnerconnect.rest.response.PromotionItem;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast according to kind: FormListAdapter for 0, ItemListAdapter for any other value.
     */
    public final Object owner;
    public final int position;

    public ClickListener(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FormListAdapter formListAdapter = (FormListAdapter) owner;
                IndexListener indexListener;
                indexListener = (IndexListener) formListAdapter.getOwner();
                // With no owner set, the click is dropped.
                if (indexListener != null) {
                    indexListener.onIndexChanged(position);
                }
                break;
            default:
                ItemListAdapter itemListAdapter;
                itemListAdapter = (ItemListAdapter) owner;

                // Any failure here is printed and the click is dropped. Examples are a view with
                // no NavController, or a position outside listItems.
                try {
                    NavController navController = Navigation.findNavController(view);
                    PromotionItem promotionItem = (PromotionItem) itemListAdapter.listItems.get(position);
                    ToPromoDetailFragmentAction navAction = new ToPromoDetailFragmentAction(promotionItem);
                    navController.navigate(navAction);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

}
