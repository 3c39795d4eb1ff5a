/*
 * Runs a suspend block only when the owner's gate admits this coroutine's job for the page. It
 * then releases that same gate whether the block returns or throws.
 */
package app.scope2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class GuardedScopeBlock(
    private val owner: ScopeOwner,
    private val pageId: Int,
    private val block: suspend () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        val job = checkNotNull(scope.coroutineContext[Job]) {
            "Internal error. coroutineScope should've created a job."
        }
        val gate = owner.gate
        // A refused entry skips the block and never calls exit.
        if (!gate.enter(pageId, job)) {
            return
        }

        try {
            block()
        } catch (throwable: Throwable) {
            gate.exit(job)
            throw throwable
        }
        gate.exit(job)
    }
}
