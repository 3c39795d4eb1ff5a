/*
 * Coroutine body that hands a downloaded invoice file to DisplayInvoiceFragment on completion. It
 * stops the progress loader, then loads the PDF when a file is present. Otherwise it shows a
 * cannot-load alert whose okay button uses PopBackClickListener. It runs as a two-argument suspend
 * lambda: invoke calls create with a scope and a continuation, and each new instance carries the
 * same holder and file.
 */
package download;

import android.content.Context;

import in.soltazo.partnerconnect.utils.ProgressLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.helpers.AppHelper;
import app.invoice3.InvoiceFragmentHolder;
import app.invoice3.PopBackClickListener;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.pdf.DisplayInvoiceFragment;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.Unit;

public final class LoadInvoiceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceFragmentHolder holder;
    public final File file;

    public LoadInvoiceAction(InvoiceFragmentHolder holder, File file, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance with the same holder and file, so one run's state is
        // not shared with another.
        return new LoadInvoiceAction(holder, file, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast and never read. The body runs at once with Unit as its
        // input.
        return ((LoadInvoiceAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed previous step is rethrown here, before any progress or UI call.
        ResultKt.throwOnFailure(obj);
        ProgressLoader.stop();
        InvoiceFragmentHolder holder = this.holder;
        // A null holder skips all UI work and the method returns null instead of Unit.
        if (holder != null) {
            ProgressLoader.stop();
            File file = this.file;
            // A null file takes the alert path instead of opening the PDF viewer.
            if (file != null) {
                holder.fragment.loadPdf(file);
            } else {
                DisplayInvoiceFragment displayInvoiceFragment = holder.fragment;
                String string = displayInvoiceFragment.getString(R.string.can_not_load_invoice);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.can_not_load_invoice)");
                Context context = displayInvoiceFragment.getContext();
                // With no context, as when the fragment is not attached, no alert is shown and the
                // coroutine still returns Unit.
                if (context != null) {
                    AppHelper.showAlertDialog(context, string, displayInvoiceFragment.getResources().getString(R.string.okay), null, new PopBackClickListener(true, displayInvoiceFragment, 0), null);
                }
            }
            return Unit.INSTANCE;
        }
        return null;
    }
}
