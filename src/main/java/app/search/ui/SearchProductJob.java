package app.search.ui;

import androidx.lifecycle.LiveData;

import app.sheets.ObserverAdapter;

import in.soltazo.partnerconnect.ui.fragments.dash.product_search.SearchProductFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The search screen's coroutine, started once per view: it observes the product pages of the
 * view model's search request and hands them to the adapter (SearchResultsObserver kind 0).
 */
public final class SearchProductJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SearchProductFragment fragment;

    public SearchProductJob(SearchProductFragment fragment, Continuation<Object> completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchProductJob(fragment, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SearchProductJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SearchProductViewModel viewModel = fragment.viewModel;
        LiveData products = viewModel.repository.getAllProductsStream(viewModel.request);
        // Bound to the view's lifecycle, so the observer goes with the view.
        products.observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(13, new SearchResultsObserver(fragment, 0)));
        return Unit.INSTANCE;
    }
}
