/*
 * Accepts a Void? result and discards it, serving as an empty completion callback.
 */
package app.callbacks

object VoidToUnitFunction : (Void?) -> Unit {
    override fun invoke(result: Void?) {
    }
}
