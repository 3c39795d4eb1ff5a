/*
 * Runs updateEnabledCallbacks on the receiver, which must be an OnBackPressedDispatcher. Every
 * kind takes that same path, so kind does not change the outcome, and any other receiver type
 * throws ClassCastException.
 */
package androidx.activity

class i0_2(
    val kind: Int,
    protected val receiver: Any?,
) : () -> Unit {

    override fun invoke() {
        when (this.kind) {
            0 -> {
                when (this.kind) {
                    0 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
                    else -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
                }
            }
            else -> {
                when (this.kind) {
                    0 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
                    else -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
                }
            }
        }
    }
}
