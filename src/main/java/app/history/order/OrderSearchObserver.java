/*
 * Coroutine body that subscribes the order history fragment to redemption search results. It works
 * like OrderResultObserver, but it calls getSearchResultStream on redemptionHistoryRepo and feeds
 * an OrderHistoryLoadListener of kind 2. The stream is built from the same shared filterRequest
 * and observed with the fragment as lifecycle owner. create gives each launch a fresh instance
 * bound to the same fragment.
 */
package app.history.order;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.sheets.ObserverAdapter;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.ui.fragments.dash.history.order.OrderHistoryFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.Unit;

public final class OrderSearchObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OrderHistoryFragment fragment;

    public OrderSearchObserver(OrderHistoryFragment frag, Continuation continuation) {
        super(2, continuation);
        this.fragment = frag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OrderSearchObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrderSearchObserver) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result that the coroutine was resumed with, and otherwise ignores it.
        ResultKt.throwOnFailure(obj);
        OrderHistoryFragment frag = this.fragment;

        OrderHistoryViewModel vm = frag.viewModel;

        if (vm != null) {

            // The search stream uses the same filterRequest as the order stream, so the date range
            // set in the view model applies to search as well.
            LiveData liveData = vm.redemptionHistoryRepo.getSearchResultStream(vm.filterRequest);
            OrderHistoryLoadListener obs = new OrderHistoryLoadListener(frag, 2);

            // Each run adds one more observer, which stops receiving when the fragment's lifecycle
            // ends.
            liveData.observe(frag, new ObserverAdapter(6, obs));

            return Unit.INSTANCE;
        }

        // viewModel must be set before the coroutine runs, or this throws.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
