/*
 * Looks up InputMethodManager's private mServedView, mNextServedView and mH fields by reflection,
 * makes each accessible and packs them into a z_2 with the handler field first. If any field is
 * missing on the running platform, it returns y_2.a instead.
 */
package androidx.activity

import android.view.inputmethod.InputMethodManager

object x_2 : () -> w_2 {

    override fun invoke(): w_2 {
        return try {
            val servedView = InputMethodManager::class.java.getDeclaredField("mServedView").apply {
                isAccessible = true
            }
            val nextServedView = InputMethodManager::class.java.getDeclaredField("mNextServedView").apply {
                isAccessible = true
            }
            val handler = InputMethodManager::class.java.getDeclaredField("mH").apply {
                isAccessible = true
            }
            z_2(handler, servedView, nextServedView)
        } catch (e: NoSuchFieldException) {
            y_2.a
        }
    }
}
