/*
 * Adapts a Kotlin two-argument function to java.util.Comparator. compare passes both objects to
 * the function and turns its Number result into an int. As the Comparator contract requires,
 * negative, zero and positive mean less, equal and greater. kind is stored, but all four branches
 * make the same call, so the result never depends on it.
 */
package app.cart;

import in.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionComparator implements Comparator {
    public final Function2 function;
    public final int kind;

    public FunctionComparator(Function2 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Throws if function is null, before anything is invoked.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            default:
                int i = ProductDescriptionFragment.initMarker;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return ((Number) this.function.invoke(obj, obj2)).intValue();
        }
    }
}
