/*
 * Continuation state for FileDownloader.Companion.downloadFile. It keeps the holder, the file, the
 * last result and the state label across a suspension. When it resumes, it re-enters downloadFile
 * with itself so that call can continue from the stored label.
 */
package download;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.invoice3.InvoiceFragmentHolder;

public final class InvoicePdfContinuation extends ContinuationImpl {
    public InvoiceFragmentHolder holder;
    public File file;
    public Object result;
    public int label;

    public InvoicePdfContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return FileDownloader.Companion.downloadFile(null, null, null, this);
    }
}
