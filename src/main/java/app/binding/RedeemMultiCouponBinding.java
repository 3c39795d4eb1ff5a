/*
 * Inflates or wraps the multi-coupon redeem layout and resolves its ten required child views into
 * final fields. inflate always inflates detached, optionally adds the root to the parent itself,
 * then hands the view to bind. bind looks the children up one by one and stops at the first miss,
 * throwing a NullPointerException that names that id, so a returned binding never holds a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of fragment_redeem_multi_coupon.xml: the scanned coupons with their totals, the payment
 * section for instant redemption, and the scan-more and redeem buttons.
 */
public final class RedeemMultiCouponBinding {
    /**
     * The view passed to bind, not a looked-up child; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerCoupons;
    public final TextView totalAmount;
    public final TextView totalPoints;
    public final Barrier barrierTop;
    public final ConstraintLayout consPayment;
    public final TextView addPayment;
    public final TextView errorMsg;
    /** errorMsg under the name the Java callbacks use. */
    public final TextView emptyText;
    public final RecyclerView recyclerPayment;
    /** recyclerPayment under the name the Java callbacks use. */
    public final RecyclerView paymentList;
    public final Button scanMoreButton;
    public final Button redeemButton;

    /**
     * The alias fields are filled from the same parameters as their originals, so they need no
     * arguments of their own.
     */
    public RedeemMultiCouponBinding(ConstraintLayout rootLayout, RecyclerView recyclerCoupons, TextView totalAmount, TextView totalPoints, Barrier barrierTop, ConstraintLayout consPayment, TextView addPayment, TextView errorMsg, RecyclerView recyclerPayment, Button scanMoreButton, Button redeemButton) {
        this.rootLayout = rootLayout;
        this.recyclerCoupons = recyclerCoupons;
        this.totalAmount = totalAmount;
        this.totalPoints = totalPoints;
        this.barrierTop = barrierTop;
        this.consPayment = consPayment;
        this.addPayment = addPayment;
        this.errorMsg = errorMsg;
        // emptyText and errorMsg are one object, so hiding it under either name hides the same
        // view; the same holds for paymentList and recyclerPayment below.
        this.emptyText = errorMsg;
        this.recyclerPayment = recyclerPayment;
        this.paymentList = recyclerPayment;
        this.scanMoreButton = scanMoreButton;
        this.redeemButton = redeemButton;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it directly.
     * With false, the parent may be null and only supplies layout parameters to the inflation.
     */
    public static RedeemMultiCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so the optional addView below
        // is the only place it joins the parent.
        View root = inflater.inflate(R.layout.fragment_redeem_multi_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing view throws with the root already
        // added to parent.
        return bind(root);
    }

    public static RedeemMultiCouponBinding bind(View rootView) {
        // id always holds the last id tried, so when a lookup fails the throw at the end names
        // exactly that view. Example: if total_amount and redeem_button are both missing, the
        // chain stops at total_amount and only that name appears in the message.
        int id = R.id.recycler_coupons;
        RecyclerView recyclerCoupons = ViewBindings.findChildViewById(rootView, id);
        if (recyclerCoupons != null) {
            id = R.id.total_amount;
            TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount != null) {
                id = R.id.total_points;
                TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
                if (totalPoints != null) {
                    id = R.id.barrier_top;
                    Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
                    if (barrierTop != null) {
                        id = R.id.cons_payment;
                        ConstraintLayout consPayment = ViewBindings.findChildViewById(rootView, id);
                        if (consPayment != null) {
                            id = R.id.add_payment;
                            TextView addPayment = ViewBindings.findChildViewById(rootView, id);
                            if (addPayment != null) {
                                id = R.id.error_msg;
                                TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
                                if (errorMsg != null) {
                                    id = R.id.recycler_payment;
                                    RecyclerView recyclerPayment = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerPayment != null) {
                                        id = R.id.scan_more_button;
                                        Button scanMoreButton = ViewBindings.findChildViewById(rootView, id);
                                        if (scanMoreButton != null) {
                                            id = R.id.redeem_button;
                                            Button redeemButton = ViewBindings.findChildViewById(rootView, id);
                                            if (redeemButton != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // cast needs the root to be a ConstraintLayout,
                                                // otherwise a ClassCastException is thrown instead.
                                                return new RedeemMultiCouponBinding((ConstraintLayout) rootView, recyclerCoupons, totalAmount, totalPoints, barrierTop, consPayment, addPayment, errorMsg, recyclerPayment, scanMoreButton, redeemButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
