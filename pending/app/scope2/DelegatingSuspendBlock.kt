/*
 * Binds one fixed CartScreen to a suspend callback, so each run supplies only the value.
 */
package app.scope2

internal class DelegatingSuspendBlock(
    private val gate: suspend (CartScreen, Any?) -> Unit,
    private val target: CartScreen
) {
    suspend fun run(value: Any?) {
        gate(target, value)
    }
}
