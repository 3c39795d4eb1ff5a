/*
 * Gives a suspend lambda a fixed arity and a toString that depends on completion: with null it
 * prints as a lambda, otherwise the inherited c_2 text is used.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import app.continuation.c_2

public abstract class SuspendLambdaBase(
    final override val arity: Int,
    completion: Continuation<Any?>?,
) : c_2(completion), FunctionBase<Any?> {

    final override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this) // this is lambda
        } else {
            super.toString() // this is continuation
        }
    }
}
