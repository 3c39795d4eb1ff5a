package app.callbacks3

/**
 * A `(Throwable) -> Unit` callback that ignores the error it receives.
 */
object IgnoreErrorLambda : Function1<Throwable?, Unit> {
    /**
     * Null is accepted, and it is dropped like any other error.
     */
    override fun invoke(error: Throwable?) {
        // The error is deliberately ignored.
    }
}
