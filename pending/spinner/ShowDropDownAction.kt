/*
 * Shows a PowerSpinnerView's popup as a drop-down at the given offsets when invoked. Before
 * showing, it picks the popup's animation style and sets its width and height, then posts a
 * follow-up runnable.
 */
package spinner

import android.widget.PopupWindow
import com.skydoves.powerspinner.PowerSpinnerView
import `in`.soltazo.partnerconnect.sukisaathi.R
import kotlin.jvm.internal.Lambda

class ShowDropDownAction(private val spinner: PowerSpinnerView, private val xOffset:Int, private val yOffset:Int) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        spinner.run {
            // Once B is true, a second invoke returns at once, so the popup is not shown again.
            if (B) return@run
            B = true
            PowerSpinnerView.n(this, true)
            val popupWindow: PopupWindow = A
            // Int.MIN_VALUE in U is the "unset" marker; any other value is used directly as the
            // animation style resource.
            if (U == Int.MIN_VALUE) {
                // No explicit style set: pick one from the spinner's animation kind
                when (f0.ordinal) {
                    0 -> {
                        popupWindow.animationStyle = R.style.PowerSpinner_DropDown
                    }
                    1 -> {
                        popupWindow.animationStyle = R.style.PowerSpinner_Fade
                    }
                    2 -> {
                        popupWindow.animationStyle = R.style.PowerSpinner_Elastic
                    }
                }
            } else {
                popupWindow.animationStyle = U
            }
            popupWindow.width = PowerSpinnerView.p(this)
            // A zero from o leaves the popup's existing height unchanged.
            if (PowerSpinnerView.o(this) != 0) popupWindow.height = PowerSpinnerView.o(this)
            popupWindow.showAsDropDown(spinner, xOffset, yOffset)
            // Posting puts the runnable on the view's message queue, so it runs after
            // showAsDropDown has returned.
            post(DropDownRunnable(this, 1))
        }

    }
}
