/*
 * Coroutine body that subscribes a fragment's view lifecycle to the paged invoice stream of a view
 * model. create builds a fresh instance sharing the same view model and fragment. invoke runs
 * create and then calls invokeSuspend directly with Unit, so the work happens synchronously and
 * Unit is always returned.
 */
package app.invoice2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.sheets.ObserverAdapter;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.InvoiceListFragment;

import kotlin.ResultKt;

import kotlin.Unit;

public final class InvoiceListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceListViewModel viewModel;
    public final InvoiceListFragment fragment;

    public InvoiceListCollector(InvoiceListViewModel viewModel, InvoiceListFragment fragment, Continuation continuation) {
        // The arity 2 matches the Function2 this class implements, a scope plus a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvoiceListCollector(viewModel, fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        InvoiceListCollector collector = (InvoiceListCollector) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure result, the exception is rethrown here before
        // any observation starts.
        ResultKt.throwOnFailure(obj);
        // Each run asks the repo for a new result stream and observes it with the view lifecycle
        // owner, so observation ends when the fragment's view is destroyed. getViewLifecycleOwner
        // throws if the fragment has no view, so this must run while the view exists.
        viewModel.repo.getResultStream(viewModel.request).observe(
                fragment.getViewLifecycleOwner(), new ObserverAdapter(8, new InvoiceListObserver(fragment, 1)
        ));
        return Unit.INSTANCE;
    }

}
