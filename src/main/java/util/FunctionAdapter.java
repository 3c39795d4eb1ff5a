/*
 * Adapts a Kotlin one-argument function to a Play services task success listener, passing the
 * task's result straight to the function.
 */
package util;

import kotlin.jvm.functions.Function1;

import in.soltazo.partnerconnect.ui.activity.auth.AuthActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FunctionAdapter implements OnSuccessListener {

    public final int caseIndex;

    public final Function1 function;

    public FunctionAdapter(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        int caseIndex = this.caseIndex;
        Function1 function = this.function;
        // Every caseIndex ends by invoking function with the success result, so the switch does
        // not change what the function receives or when it runs.
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                int requestCode = AuthActivity.requestCode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
