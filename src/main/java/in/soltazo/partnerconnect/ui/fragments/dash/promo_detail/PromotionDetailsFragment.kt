/*
 * Shows one promotion received through navigation arguments: its title, a description with
 * tappable links, its date range and an optional image. The view model is created and filled only
 * on the first onCreateView. Later calls on the same fragment instance find viewModel non-null and
 * return the binding built the first time.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.promo_detail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import app.dashboard.DashboardMenuFragment
import app.ui.clicks.ClickHandler
import app.comments.DateFormatter
import images.loadImage
import app.nav.args.PromotionDetailFragmentArgs
import app.nav.args.PromotionDetailViewModel
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.promo.PromotionDetailBinding as RecordHolder
import app.promo.PromoLinkSpan

import `in`.soltazo.partnerconnect.sukisaathi.R

class PromotionDetailsFragment : DashboardMenuFragment() {
    private val args: PromotionDetailFragmentArgs by navArgs()

    private lateinit var binding: RecordHolder
    var viewModel: PromotionDetailViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewModel also marks the first run. Once it is set, a recreated view reuses the existing
        // binding and its contents instead of binding again from the arguments.
        if (viewModel == null) {
            viewModel = ViewModelProviderFactory(this).get( PromotionDetailViewModel :: class.java)
            binding = RecordHolder.inflate(inflater, container, false)

            viewModel?.promotionItem = args.promotionitem

            binding.promotionDetailTitleLabel.text = viewModel?.promotionItem?.title
            val description = viewModel?.promotionItem?.HTMLParsedDescription
            // PromoLinkSpan.openInApp receives the description and the title. LinkMovementMethod
            // makes the links in the label respond to taps.
            binding.promotionDetailDescriptionLabel.text = PromoLinkSpan.openInApp(description, viewModel?.promotionItem?.title)
            binding.promotionDetailDescriptionLabel.movementMethod = LinkMovementMethod.getInstance()

            // Both dates are converted from the "yyyy-MM-dd HH:mm:ss" pattern to "dd MMM, yyyy",
            // and the label reads "start - end".
            val startStr = DateFormatter.formatDate(viewModel?.promotionItem?.startDate, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy")
            val endStr = DateFormatter.formatDate(viewModel?.promotionItem?.endDate, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy")
            binding.promotionDetailDateLabel.text = String.format("%s - %s", startStr, endStr)

            // The image loads only when the URL still has a character above a space after
            // trimming. A null, empty or blank value leaves the image view untouched and loads no
            // placeholder.
            if (viewModel?.promotionItem?.imageUrls?.trim { it <= ' ' }?.isNotEmpty() == true) {
                binding.imagePromotion.loadImage(
                    R.drawable.default_image,
                    viewModel?.promotionItem?.imageUrls,
                )
            }

            // A tap on the image opens it full screen.
            binding.imagePromotion.setOnClickListener(ClickHandler(20, this))
        } else {
            // Throws if the view was never bound
            binding
        }

        // Runs on both branches, so the dashboard menu is refreshed each time the view is created.
        updateDashboardMenu()

        return binding.root
    }
}
