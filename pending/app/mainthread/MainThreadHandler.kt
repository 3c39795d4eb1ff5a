/*
 * Creates a Handler for a given Looper that posts asynchronous messages where the platform allows
 * it. On API 28 and later it calls Handler.createAsync by reflection. Before that it looks up the
 * Handler constructor that takes an async flag, and it falls back to a plain Handler when that
 * constructor is missing. Reflection failures other than the missing constructor surface as the
 * declared exceptions.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

abstract class MainThreadHandler {
    companion object {
        /**
         * Volatile, so a value written on one thread is seen by reads on any other thread.
         */
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds a main-looper handler during companion initialization; any Throwable,
            // reflection failures included, becomes null instead of failing class loading.
            val mainHandler: ItemClickListener? = try {
                ItemClickListener(createHandler(Looper.getMainLooper()))
            } catch (th: Throwable) {
                null
            }
        }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                // Called reflectively with a null receiver because createAsync is a static method.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            val declaredConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (unused: NoSuchMethodException) {
                // Without the three-argument constructor, an ordinary synchronous Handler is
                // returned.
                return Handler(looper)
            }
            // Null means no callback, and true is the async flag.
            return declaredConstructor.newInstance(
                looper,
                null,
                java.lang.Boolean.valueOf(true)
            )
        }
    }


}
