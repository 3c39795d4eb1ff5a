/*
 * Handles taps on list rows in two ways, chosen by type. Type 0 asks for confirmation before
 * removing a product image, and the dialog's confirm button is wired to DialogClickListener type
 * 0, which reports the deletion to the media adapter's listener. Any other type opens the product
 * description screen, sending the product id through the product adapter's listener. That listener
 * must be a FragmentListener whose target is a ProductListFragment or a SearchProductFragment.
 */
package app.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import app.callback.ProductItemListener;
import app.dashboard.DashboardMenuFragment;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.AppHelper;
import in.soltazo.partnerconnect.rest.response.product.ProductMedia;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.product_search.SearchProductFragment;
import app.shared.LanguageItemBinding;
import app.callbacks2.FragmentListener;
import androidx.navigation.fragment.NavHostFragment;

public final class ItemClickListener2 implements View.OnClickListener {

    /**
     * 0 means confirm image removal; any other value means open product details.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * type comes last here, unlike the other click dispatchers, where it comes first.
     */
    public ItemClickListener2(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                MediaViewHolder2 holder = (MediaViewHolder2) first;
                MediaAdapter adapter = (MediaAdapter) second;
                ProductMedia media = (ProductMedia) third;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                Intrinsics.checkNotNullParameter(media, "$response");
                LanguageItemBinding binding = holder.binding;
                Context context = binding.getRoot().getContext();
                // With no context available, no dialog is shown and the tap is ignored.
                if (context != null) {
                    String message = binding.getRoot().getContext()
                            .getString(R.string.are_you_sure_you_want_to_remove_this_image);
                    Intrinsics.checkNotNullExpressionValue(message, "binding.root.context.get\u2026ant_to_remove_this_image)");
                    // The positive button is labelled yes_remove and the negative one cancel; only
                    // the positive button gets a click handler, bound to the adapter and the media
                    // item.
                    AppHelper.showAlertDialog(context, message, binding.getRoot().getContext().getString(R.string.yes_remove),
                            binding.getRoot().getContext().getString(R.string.cancel), new DialogClickListener(0, adapter, media), null);
                }
                return;
            }
            default: {
                ProductListAdapter adapter = (ProductListAdapter) first;
                ProductResponse response = (ProductResponse) second;
                CartViewHolder2 holder = (CartViewHolder2) third;
                int viewType = CartViewHolder2.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // A product adapter with no listener ignores the tap.
                ProductItemListener listener = adapter.listener;
                if (listener != null) {
                    // The position is read but not used.
                    holder.getBindingAdapterPosition();
                    // Any listener other than a FragmentListener makes this cast throw, and the
                    // cast sits outside the try blocks below.
                    FragmentListener fragmentListener = (FragmentListener) listener;
                    int listenerType = fragmentListener.type;
                    DashboardMenuFragment fragment = fragmentListener.target;
                    // Listener type 0 treats the target as a ProductListFragment and any other
                    // type as a SearchProductFragment; both then navigate along the same action
                    // with the same bundle.
                    switch (listenerType) {
                        case 0:
                            // A failed cast, a fragment outside a NavHostFragment or an action not
                            // valid from the current destination throws here; the exception is
                            // printed and the tap has no further effect.
                            try {
                                NavController navigator = NavHostFragment.findNavController((ProductListFragment) fragment);
                                int productId = response.getProductId();
                                Bundle bundle = new Bundle();
                                // The destination receives the id under the key "product_id".
                                bundle.putInt("product_id", productId);
                                navigator.navigate(R.id.toProductDescriptionFragment, bundle, null);
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        default:
                            try {
                                NavController navigator = NavHostFragment.findNavController((SearchProductFragment) fragment);
                                int productId = response.getProductId();
                                Bundle bundle = new Bundle();
                                bundle.putInt("product_id", productId);
                                navigator.navigate(R.id.toProductDescriptionFragment, bundle, null);
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                    }
                }
                return;
            }
        }
    }
}
