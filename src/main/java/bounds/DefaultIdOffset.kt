/*
 * Each call returns a new random Int with 65536 added.
 */
package bounds

import kotlin.random.Random

class DefaultIdOffset: () -> Int {

    override fun invoke() = Random.nextInt() + 65536

    companion object {
        @JvmField
        val DEFAULT = DefaultIdOffset()

    }
}
