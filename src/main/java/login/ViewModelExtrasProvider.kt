/*
 * Supplies view-model creation extras as a no-argument function, taking them from the fragment's
 * hosting activity whatever the kind value is; requireActivity throws if this is called before the
 * fragment is attached.
 */
package login

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val fragment: Fragment, val kind: Int) : () -> CreationExtras {
    fun getCreationExtras(): CreationExtras {
        when (kind) {
            0 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

    override fun invoke(): CreationExtras {
        when (kind) {
            0 -> return getCreationExtras()
            else -> return getCreationExtras()
        }
    }
}
