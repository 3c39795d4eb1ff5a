/*
 * Selects what a two-argument call returns based on kind: kind 0 returns the first argument, and
 * kind 1 passes it to StringConcatHelper.consume and returns null. Every other kind casts the
 * first argument to Value and returns it. Each branch casts second to CallContext and does nothing
 * more with it.
 */
package lambdas

import context.CallContext
import helpers.StringConcatHelper

// The kind picks which argument, if any, invoke hands back.
class ArgumentSelector(val kind: Int) : Function2<Any?, Any?, Any?> {
    companion object {
        val RETURN_FIRST : ArgumentSelector = ArgumentSelector(0)
        val CONSUME_RETURN_NULL : ArgumentSelector = ArgumentSelector(1)
        val RETURN_FIRST_CAST : ArgumentSelector = ArgumentSelector(2)
    }
    override fun invoke(first: Any?, second: Any?): Any? {
        when(kind) {
            0 ->  {
                (second as CallContext)
                return first
            }
            1 -> {
                StringConcatHelper.consume(first)
                (second as CallContext)
                return null
            }
            else ->  {
                // Kind 2 and every unlisted kind reach here, and the cast fails unless first is a
                // Value.
                val value = (first as Value)
                (second as CallContext)
                return value
            }
        }
    }
}
