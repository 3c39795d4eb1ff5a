/*
 * Runs the dashboard view model's runInTransaction as a coroutine body bound to the activity.
 * create binds a fresh instance to a continuation, and invoke runs it directly without suspending.
 */
package app.coupon;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DashboardRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardActivity activity;

    public DashboardRefreshCoroutine(DashboardActivity dashboardActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creates a new instance for each launch; the instances share only the activity reference.
        return new DashboardRefreshCoroutine(this.activity, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // The database work happens on whichever thread calls invoke, because invokeSuspend never
        // suspends.
        DashboardRefreshCoroutine dashboardRefreshCoroutine = (DashboardRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        dashboardRefreshCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any database work starts.
        ResultKt.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.activity.viewModel;
        // viewModel must be assigned before this runs; otherwise an
        // UninitializedPropertyAccessException is thrown and no database work is done.
        if (dashboardViewModel != null) {
            dashboardViewModel.runInTransaction();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
