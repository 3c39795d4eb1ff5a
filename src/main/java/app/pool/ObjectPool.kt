/*
 * A fixed-capacity stack of reusable objects behind the androidx Pools.Pool interface. release
 * pushes an instance on top of the items array, and acquire pops from the top, so the instance
 * released most recently is handed out first. Mode 0 accepts any instance, while every other mode
 * throws IllegalStateException when the instance is already pooled, at the cost of a linear scan.
 * Once the pool is full, release returns false and the instance is not kept.
 */
package app.pool

import androidx.core.util.Pools.Pool

class ObjectPool<T : Any>(maxPoolSize: Int, private val mode: Int) :  Pool<T> {
    private val items : Array<Any?>
    /**
     * This counts the pooled instances: slots 0 to size-1 hold them, and every slot above is null.
     */
    private var size = 0
    init {
        // require throws IllegalArgumentException for zero or a negative size.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any?>(maxPoolSize)
    }
    override fun acquire(): T? {
        when(mode) {
            0 -> {
                return if (size > 0) {
                    val lastPooledIndex = size - 1
                    val instance = items[lastPooledIndex] as T?
                    items[lastPooledIndex] = null
                    size = lastPooledIndex
                    instance
                } else {
                    null
                }
            }
            else -> {
                return if (size > 0) {
                    val lastPooledIndex = size - 1
                    val instance = items[lastPooledIndex] as T
                    items[lastPooledIndex] = null
                    size--
                    instance
                } else {
                    null
                }
            }
        }
    }

    override fun release(instance: T): Boolean {
        when(mode) {
            0 -> {
                return if (size < items.size) {
                    items[size] = instance
                    size++
                    true
                } else {
                    false
                }
            }
            else -> {
                // The duplicate check comes before the capacity test, so releasing a pooled
                // instance throws even when the pool is full.
                check(!isInPool(instance)) { "Already in the pool!" }
                if (size < items.size) {
                    items[size] = instance
                    size++
                    return true
                }
                return false
            }
        }
    }

    /**
     * Comparison is by identity, so an equal but distinct object does not count as pooled, and
     * only the occupied slots are scanned.
     */
    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
