package app.backstack;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingDataAdapter;

import in.soltazo.partnerconnect.ui.fragments.dash.product_search.SearchProductFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Load state listener of a paged list; kind names the screen. Kind 5, the product search: while
 * the list loads the progress shows, and after every other load state change the empty text
 * shows when the adapter holds no products.
 */
public final class PagingLoadStateHandler implements Function1<CombinedLoadStates, Unit> {
    public final int kind;
    public final PagingDataAdapter adapter;
    public final Object target;

    public PagingLoadStateHandler(int kind, PagingDataAdapter adapter, Object target) {
        this.kind = kind;
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public final Unit invoke(CombinedLoadStates loadStates) {
        switch (kind) {
            case 5:
                if (loadStates.getRefresh() instanceof LoadState.Loading) {
                    ((SearchProductFragment) target).binding.progressLoading.setVisibility(View.VISIBLE);
                } else {
                    SearchProductFragment.showEmptyOrResults((SearchProductFragment) target, adapter.getItemCount() == 0, "No products found");
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
