package referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.nav.ReferralPagingObserver
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment

/**
 * Feeds the referral list: the pages for the fragment's filter go to its adapter for as long as its
 * view lives.
 */
class ReferralLoader(private val fragment: PartnerReferralFragment) {

    @Suppress("UNCHECKED_CAST")
    fun load() {
        val viewModel = fragment.viewModel
        val pages = viewModel.repo.getResultStream(viewModel.filter) as LiveData<Any>
        val submit = ReferralPagingObserver(fragment, 0)
        pages.observe(fragment.viewLifecycleOwner, Observer { submit(it) })
    }
}
