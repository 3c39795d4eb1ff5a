/*
 * A sequence that can return a version of itself with its first n elements skipped.
 */
package sequences;

public interface DroppableSequence extends Sequence {
    Sequence drop(int n);
}
