/*
 * Consumes a shared list of back-stack entries slice by slice. Each call flags through wasInvoked
 * that it ran, then passes the received entry to addEntryToBackStack along with the entries since
 * the previous call, up to and including that entry.
 */
package app.backstack

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

class BackStackRestorer(
    val wasInvoked: Ref.BooleanRef,
    val entries: List<NavBackStackEntry>,
    val startIndex: Ref.IntRef,
    val stateSaver: NavController,
    val savedState: Bundle?
) : Function1<NavBackStackEntry, kotlin.Unit> {

    override fun invoke(popped: NavBackStackEntry) {
        wasInvoked.element = true
        val indexOf = this.entries.indexOf(popped)
        // Entries restored since the previous call, up to and including the popped one
        val sublist = if (indexOf != -1) {
            // Example: startIndex 0 and the popped entry at index 2 give entries 0 to 2, and
            // startIndex becomes 3 so the next call starts after them.
            val restoredEntries = this.entries.subList(this.startIndex.element, indexOf + 1)
            this.startIndex.element = indexOf + 1
            restoredEntries
        } else {
            emptyList<NavBackStackEntry>()
        }
        this.stateSaver.addEntryToBackStack(popped.destination, this.savedState, popped, sublist)
    }
}
