/*
 * Coroutine body that subscribes the reward transactions fragment to paged results. When run, it
 * takes the fragment's viewModel, asks its repo for a LiveData stream built from the view model's
 * request, and observes the stream with the fragment as lifecycle owner. Results go through an
 * ObserverAdapter of kind 17 wrapping a RewardLoadListener of kind 1. create gives each launch a
 * fresh instance for the same fragment.
 */
package pelrira;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.sheets.ObserverAdapter;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.ui.fragments.dash.reward.transaction.PelriRaFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.Unit;

public final class RewardResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PelriRaFragment fragment;

    public RewardResultObserver(PelriRaFragment frag, Continuation continuation) {
        super(2, continuation);
        this.fragment = frag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardResultObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardResultObserver) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, and otherwise ignores the
        // argument.
        ResultKt.throwOnFailure(obj);
        PelriRaFragment frag = this.fragment;
        PelriRaViewModel vm = frag.viewModel;

        if (vm != null) {

            LiveData stream = vm.repo.getResultStream(vm.request);
            RewardLoadListener obs = new RewardLoadListener(frag, 1);

            // Delivery stops with the fragment's lifecycle, and each run registers a further
            // observer.
            stream.observe(frag, new ObserverAdapter(17, obs));
            return Unit.INSTANCE;
        }

        // Throws when viewModel is still unset, so it must be assigned before this coroutine
        // starts.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
