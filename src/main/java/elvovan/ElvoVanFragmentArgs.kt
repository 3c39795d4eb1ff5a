/*
 * Rebuilds this screen's single navigation argument from a Bundle: the array under "comments_list"
 * is required and must not be null.
 */
package elvovan

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.soltazo.partnerconnect.rest.response.CommentsResponse

data class ElvoVanFragmentArgs(

    val commentsList: Array<CommentsResponse>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):ElvoVanFragmentArgs {
            bundle.setClassLoader(ElvoVanFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("comments_list")) {
                throw IllegalArgumentException("Required argument \"comments_list\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to CommentsResponse and copied into a new typed array; an empty
            // array is accepted, and an element of another type throws ClassCastException.
            val commentsList = bundle.getParcelableArray("comments_list")?.map { it as CommentsResponse }?.toTypedArray()
                ?: throw IllegalArgumentException(
                    "Argument \"comments_list\" is marked as non-null but was passed a null value."
                )
            return ElvoVanFragmentArgs(commentsList)
        }
    }
}
