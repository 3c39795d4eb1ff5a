/*
 * Runs the dashboard view model's runInTransaction from a coroutine body that holds only the
 * activity. invoke creates a fresh instance through create and executes it synchronously,
 * returning Unit.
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

public final class DashboardReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardActivity activity;

    public DashboardReloadCoroutine(DashboardActivity dashboardActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance tied to the given continuation.
        return new DashboardReloadCoroutine(this.activity, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // The database call blocks the caller's thread, since the body never reaches a suspension
        // point.
        DashboardReloadCoroutine dashboardReloadCoroutine = (DashboardReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        dashboardReloadCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before touching the view model.
        ResultKt.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.activity.viewModel;
        // If viewModel has not been assigned yet, an UninitializedPropertyAccessException is
        // thrown and nothing is executed.
        if (dashboardViewModel != null) {
            dashboardViewModel.runInTransaction();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
