package callbacks

import android.util.Log
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener

/**
 * Listeners of the invoice PDF viewer; kind picks the one: 22 page changes, 23 load complete,
 * 24 load errors. Each only logs what happened.
 */
class PdfCallbacks(private val kind: Int) : OnPageChangeListener, OnLoadCompleteListener, OnErrorListener {

    override fun onPageChanged(page: Int, pageCount: Int) {
        Log.d(TAG, "page ${page + 1} of $pageCount")
    }

    override fun loadComplete(nbPages: Int) {
        Log.d(TAG, "loaded $nbPages pages")
    }

    override fun onError(t: Throwable?) {
        Log.e(TAG, "cannot load the invoice", t)
    }

    companion object {
        private const val TAG = "DisplayInvoice"
    }
}
