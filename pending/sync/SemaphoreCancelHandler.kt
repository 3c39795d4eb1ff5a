/*
 * Cancellation callback for a semaphore waiter: kind 0 only cancels the waiter's owner, while any
 * other kind first stores that owner through waiterUpdater and then cancels it.
 */
package sync

class SemaphoreCancelHandler(private val semaphore: SemaphoreImpl, private val waiter: SemaphoreWaiter, private val kind: Int): (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> semaphore.cancelWaiter(waiter.owner)
            else -> {
                // Record the waiter's owner before releasing it
                SemaphoreImpl.waiterUpdater.set(semaphore, waiter.owner)
                semaphore.cancelWaiter(waiter.owner)
            }
        }
    }
}
