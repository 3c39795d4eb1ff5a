/*
 * Produces a chain of values lazily: the first comes from the sequence's seed function and each
 * later one from applying its transform to the previous value. A null result ends the iteration.
 * Both hasNext and next compute only when the state is negative, so repeated hasNext calls do not
 * advance.
 */
package sequences

class GeneratorIterator : Iterator<Any> {
    var nextValue: Any? = null
    constructor(sequence: TransformSequence) {
        this.sequence = sequence
        this.state = -2
    }

    val sequence: TransformSequence

    // -2: nothing computed yet, -1: last value handed out, 0: no more values, 1: value ready
    var state: Int

    override fun next(): Any {
        var currentState: Int = this.state
        if (currentState < 0) {
            this.computeNext()
            currentState = this.state
        }
        if (currentState == 0) {
            throw NoSuchElementException()
        } else {
            val value: Any = this.nextValue as Any
            this.state = -1
            return value
        }
    }

    override fun hasNext(): Boolean {
        var currentState: Int = this.state
        if (currentState < 0) {
            this.computeNext()
            currentState = this.state
        }
        return currentState == 1
    }

    fun computeNext()  {
        val source: TransformSequence = this.sequence
        val value: Any?
        if (this.state == -2) {
            // The seed function runs once, on the very first computation.
            value = (source.sequence as () -> Any?).invoke()
        } else {
            val transform = source.transform
            val current: Any? = this.nextValue
            // The previous value is non-null here because a null result sets state 0, and
            // computeNext is never reached again from that state.
            value = transform.invoke(current!!)
        }
        this.nextValue = value
        this.state = (if (value == null) {
            0
        } else {
            1
        })
    }
}
