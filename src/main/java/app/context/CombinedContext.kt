/*
 * Stores a coroutine context as a chain in which each node holds one element and the context to
 * its left, ending in a context that is not a CombinedContext. get walks from this node leftwards,
 * fold visits the leftmost element first, and minusKey rebuilds only the nodes in front of the
 * removed element. equals compares chain sizes and then looks up every element of the other chain
 * by key.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A coroutine context made of one element and the context to its left.
 */
class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        // A loop rather than recursion keeps stack use flat on long chains; the first match wins,
        // so an outer element shadows a left one with the same key.
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * The left side is folded first, so operation receives this node's element last.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed, so this node is reused instead of allocating a new one.
            newLeft === left -> this
            // The result collapses to the bare element, so no node wraps an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because this node's element and its last non-combined left each count once;
        // a chain of two nodes returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = this[element.key] == element

    override fun equals(other: Any?): Boolean = other === this || other is CombinedContext && other.size() == size() &&
            other.containsAll(this)

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The cast expects the last left of the chain to be a single element.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ContextFolds.toStringFolder) + "]"
}
