/*
 * Forwards the end of a back gesture to an OnBackPressedDispatcher. The outer and inner branches
 * switch on the same kind, so kind 1 calls onBackCancelled and every other kind, 0 included, calls
 * onBackPressed.
 */
package androidx.activity

/**
 * The dispatcher is the only state, and each invoke makes exactly one call on it.
 */
class c0_2(
    val dispatcher: OnBackPressedDispatcher,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (this.kind) {
            0 -> {
                when (this.kind) {
                    0 -> {
                        dispatcher.onBackPressed()
                    }
                    1 -> dispatcher.onBackCancelled()
                    else -> dispatcher.onBackPressed()
                }
            }
            1 -> {
                when (this.kind) {
                    0 -> {
                        dispatcher.onBackPressed()
                    }
                    1 -> dispatcher.onBackCancelled()
                    else -> dispatcher.onBackPressed()
                }
            }
            else -> {
                when (this.kind) {
                    0 -> {
                        dispatcher.onBackPressed()
                    }
                    1 -> dispatcher.onBackCancelled()
                    else -> dispatcher.onBackPressed()
                }
            }
        }
    }
}
