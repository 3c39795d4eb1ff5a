package androidx.lifecycle

/** The lifecycle events that m_2 kind 9 sends. */
typealias v_2 = Lifecycle.Event

/**
 * Process lifecycle counters (library internals, m_2 kind 9): t started and u resumed activities,
 * v a pause sent, w a stop sent, y the registry that gets the events.
 */
class u0_2(owner: LifecycleOwner) {
    @JvmField var t = 0
    @JvmField var u = 0
    @JvmField var v = false
    @JvmField var w = false
    @JvmField val y = Events(owner)

    class Events(owner: LifecycleOwner) {
        private val registry = LifecycleRegistry(owner)

        fun e(event: Lifecycle.Event) {
            registry.handleLifecycleEvent(event)
        }
    }
}
