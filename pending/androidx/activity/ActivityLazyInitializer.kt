/*
 * Builds per-activity values on demand, with kind picking the result: kind 0 an e1_2 from the
 * application, the activity and the intent extras, kind 1 a fully-drawn report, kind 2 a v_2
 * pairing the fully-drawn executor with a kind-1 instance, and any other kind an
 * OnBackPressedDispatcher.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.e1_2

class q_2(
    val activity: ComponentActivity,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        val activity = this.activity
        return when (this.kind) {
            0 -> e1_2(activity.application, activity, activity.intent?.extras)
            1 -> {
                activity.reportFullyDrawn()
                Unit
            }
            2 -> v_2(activity.reportFullyDrawnExecutor, q_2(activity, 1))
            else -> {
                val dispatcher = OnBackPressedDispatcher(e_2(activity, 1))
                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and above, registration with the back invoker must happen on the
                    // main looper. From another thread it is posted, so the dispatcher is returned
                    // before that registration runs.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(r_2(0, activity, dispatcher))
                    } else {
                        activity.addObserverForBackInvoker(dispatcher)
                    }
                }
                return dispatcher
            }
        }
    }
}
