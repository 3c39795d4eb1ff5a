package app.coupon;

import app.functions.BinaryFunction;

import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import app.context.CoroutineContinuation;
import app.continuation.SuspendLambdaBase;

import app.coroutines.CoroutineScopeRef;

import app.intrinsics.KotlinIntrinsics;
import app.intrinsics.ResultChecks;
import app.lang.KotlinUnit;

/**
 * Same body as the reload coroutine: it calls the view model's runInTransaction with no suspension
 * point, so one invoke finishes it.
 */
public final class DashboardRefreshCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final DashboardActivity activity;

    public DashboardRefreshCoroutine(DashboardActivity dashboardActivity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new DashboardRefreshCoroutine(this.activity, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance for each call and returns Unit no matter what
        // invokeSuspend returns.
        DashboardRefreshCoroutine dashboardRefreshCoroutine = (DashboardRefreshCoroutine) create((CoroutineScopeRef) obj, (CoroutineContinuation) obj2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        dashboardRefreshCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.activity.viewModel;
        // viewModel must be set before this runs. If it is not, the helper is called and throw
        // null blocks any normal return.
        if (dashboardViewModel != null) {
            dashboardViewModel.runInTransaction();
            return KotlinUnit.INSTANCE;
        }
        KotlinIntrinsics.throwUninitializedProperty("viewModel");
        throw null;
    }
}
