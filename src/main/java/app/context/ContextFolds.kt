/*
 * Supplies fold callbacks for contexts, chosen by a mode number fixed at construction. One
 * callback builds a comma-separated listing of elements. The other merges an element into an
 * accumulated context, keeping one element per key and keeping the continuation interceptor on the
 * outside of the chain.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Fold operations over coroutine context elements: mode 0 joins the elements into a string,
 * mode 1 merges an element into an accumulated context.
 */
class ContextFolds(val mode: Int) : Function2<Any, Any, Any> {
    override fun invoke(acc: Any, element: Any): Any {
        return when (mode) {
            0 -> { // toStringFolder
                @Suppress("UNCHECKED_CAST")
                val accStr = acc as String
                val element = element as CoroutineContext.Element
                // The first element is written bare and later ones follow a comma, so folding A
                // and then B yields "A, B".
                if (accStr.isEmpty()) element.toString() else "$accStr, $element"
            }
            else -> { // mergeFolder
                @Suppress("UNCHECKED_CAST")
                val folded = acc as CoroutineContext
                val element = element as CoroutineContext.Element
                // Removing the same key first means the new element replaces an older one instead
                // of duplicating it.
                val left = folded.minusKey(element.key)
                if (left === EmptyCoroutineContext) {
                    element
                } else {
                    // Keep the interceptor as the outermost element
                    val interceptor = left[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(element, left)
                    else {
                        val leftWithoutInterceptor = left.minusKey(ContinuationInterceptor)
                        // If only the interceptor remains, the result is interceptor around
                        // element; otherwise the element sits between the interceptor and the
                        // rest.
                        if (leftWithoutInterceptor === EmptyCoroutineContext) {
                            CombinedContext(interceptor, element)
                        } else {
                            CombinedContext(interceptor, CombinedContext(element, leftWithoutInterceptor))
                        }
                    }
                }
            }
        }
    }

    companion object {
        val toStringFolder = ContextFolds(0)
        val mergeFolder = ContextFolds(1)
    }
}
