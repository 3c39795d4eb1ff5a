/*
 * Builds each SemaphoreSegment from the given id and previous segment, passing 0 as the third
 * argument.
 */
package sync

object SemaphoreSegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}
