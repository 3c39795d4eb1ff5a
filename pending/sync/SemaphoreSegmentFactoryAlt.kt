/*
 * Same construction as SemaphoreSegmentFactory: each SemaphoreSegment gets the id, the previous
 * segment and a third argument of 0.
 */
package sync

object SemaphoreSegmentFactoryAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}
