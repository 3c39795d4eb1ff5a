package util;

import functions.Function1;

import in.soltazo.partnerconnect.ui.activity.auth.AuthActivity;

import intrinsics.KotlinIntrinsics;

import tasks.ResultListener;

public final class FunctionAdapter implements ResultListener {

    public final int caseIndex;

    public final Function1 function;

    public FunctionAdapter(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void onResult(Object obj) {
        int caseIndex = this.caseIndex;
        Function1 function = this.function;
        switch (caseIndex) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                int requestCode = AuthActivity.requestCode;
                KotlinIntrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
