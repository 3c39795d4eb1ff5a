/*
 * Feeds back-gesture events to the dispatcher's callbacks: kind 0 handles a gesture start and any
 * other kind a progress update. Both pick their target by scanning onBackPressedCallbacks from the
 * end, so the most recently added enabled callback wins.
 */
package androidx.activity

class b0_2(
    val dispatcher: OnBackPressedDispatcher,
    val kind: Int,
) : (BackEventCompat) -> Unit {

    fun onBackEvent(backEvent: BackEventCompat) {
        when (this.kind) {
            0 -> {
                var enabledCallback: OnBackPressedCallback? = null
                val callbacks = dispatcher.onBackPressedCallbacks
                val iterator = callbacks.listIterator(callbacks.size)
                while (iterator.hasPrevious()) {
                    val candidate = iterator.previous()
                    if (candidate.isEnabled) {
                        enabledCallback = candidate
                        break
                    }
                }
                // A gesture still in progress is cancelled while it is still stored, before
                // inProgressCallback is overwritten. With no enabled callback, the field becomes
                // null and no start is sent.
                if (dispatcher.inProgressCallback != null) {
                    dispatcher.onBackCancelled()
                }
                dispatcher.inProgressCallback = enabledCallback
                enabledCallback?.handleOnBackStarted(backEvent)
            }
            else -> {
                var primaryCallback = dispatcher.inProgressCallback
                // Progress goes to the callback recorded at start; the scan is only a fallback
                // when none was recorded.
                if (primaryCallback == null) {
                    val callbacks = dispatcher.onBackPressedCallbacks
                    val iterator = callbacks.listIterator(callbacks.size)
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (candidate.isEnabled) {
                            primaryCallback = candidate
                            break
                        }
                    }
                }
                primaryCallback?.handleOnBackProgressed(backEvent)
            }
        }
    }

    override fun invoke(backEvent: BackEventCompat) {
        this.onBackEvent(backEvent)
    }
}
