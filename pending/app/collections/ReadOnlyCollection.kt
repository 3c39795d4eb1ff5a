/*
 * Derives Collection's read queries from an abstract size and iterator: emptiness from size,
 * membership by a linear equality scan, and printing via joinToString.
 */
package app.collections

abstract class ReadOnlyCollection<out E> : Collection<E> {

    /**
     * Returns the size of this collection.
     */
    abstract override val size: Int

     /**
      * Skips creating an iterator when size is 0; otherwise stops at the first element equal to
      * the argument.
      */
     override fun contains(element: @UnsafeVariance E): Boolean =
        if (isEmpty()) false else this.iterator().asSequence().any { it == element }

    final override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        return elements.isEmpty() || elements.all { contains(it) }
    }

    final override fun isEmpty(): Boolean {
        return size == 0
    }

    final override fun toString(): String =
        joinToString(", ", "[", "]") { if (it === this) "(this Collection)" else it.toString() }
}
