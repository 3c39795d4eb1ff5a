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
 * Coroutine body that calls the view model's runInTransaction. It has no suspension point, so a
 * single invoke runs it to completion.
 */
public final class DashboardReloadCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final DashboardActivity activity;

    public DashboardReloadCoroutine(DashboardActivity dashboardActivity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new DashboardReloadCoroutine(this.activity, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores what invokeSuspend returns and always returns Unit.
        DashboardReloadCoroutine dashboardReloadCoroutine = (DashboardReloadCoroutine) create((CoroutineScopeRef) obj, (CoroutineContinuation) obj2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        dashboardReloadCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.activity.viewModel;
        // viewModel must be initialized before this coroutine starts. Otherwise the helper is
        // called and throw null makes sure the method never returns normally.
        if (dashboardViewModel != null) {
            dashboardViewModel.runInTransaction();
            return KotlinUnit.INSTANCE;
        }
        KotlinIntrinsics.throwUninitializedProperty("viewModel");
        throw null;
    }
}
