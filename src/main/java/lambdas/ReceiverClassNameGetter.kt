/*
 * Reports the simple class name of the wrapped receiver's runtime class, looked up again on each
 * read.
 */
package lambdas

class ReceiverClassNameGetter(private val receiver: Any) {
    val simpleName: String
        get() {
            val receiverClass: Class<*> = receiver::class.java
            return receiverClass.simpleName
        }
}
