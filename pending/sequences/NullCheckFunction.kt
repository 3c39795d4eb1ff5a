/*
 * Provides a shared one-argument predicate, reachable as INSTANCE, that returns true exactly when
 * its argument is null.
 */
package sequences

import kotlin.jvm.internal.Lambda

// Predicate that matches null values.
class NullCheckFunction(arity: Int) : Lambda<Boolean>(arity), (Any?) -> Boolean
{
    override fun invoke(value: Any?): Boolean {
        return value == null
    }

    companion object {
        @JvmField
        val INSTANCE: NullCheckFunction = NullCheckFunction(1)
    }
}
