/*
 * Shows one redemption screen for a cash withdrawal, a reward item or a coupon, chosen by the
 * navigation argument type, and lets the partner pick a saved payment method before redeeming.
 * onCreateView sets up the view and either fetches the partner's payment details first (types 0
 * and 3) or calls updateUi right away. updateUi fills the amount, title and validity, loads the
 * payment list into paymentAdapter, preselects its first entry and attaches the redeem listener.
 * At the end it launches the activity's location permission request, and fetchLocation and
 * onLocationReady carry the result on to reverse geocoding. Other code reaches the fragment
 * through its public methods.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import app.dashboard.DashboardMenuFragment

import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.cart.PaymentDetailsAdapter

import app.callbacks2.PaymentMethodsViewModel
import app.callbacks2.RedeemCouponActionCallback
import app.callbacks2.RedeemCouponBankCallback
import app.callbacks2.RedeemCouponClickListener
import app.callbacks2.RedeemCouponFragmentArgs

import app.helpers.AppHelper
import app.helpers.MultiRoleAdapter

import app.callbacks2.FragmentListener

import androidx.recyclerview.widget.k1_2

import app.invoice3.PopBackClickListener

import app.ui.clicks.ClickHandler

import app.binding.SelectLocationBinding

import app.callbacks3.BaseActivity

import `in`.soltazo.partnerconnect.rest.PaymentService
import `in`.soltazo.partnerconnect.sukisaathi.R

import app.comments.DateFormatter

import util.LocaleHelper

import java.text.DecimalFormat

class RedeemCouponFragment : DashboardMenuFragment() {
    /**
     * Assigned in onCreateView, so every method here that touches binding must run after the view
     * is created, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SelectLocationBinding
    /**
     * Holds the navigation arguments: type, withdrawalAmount, rewardItem and couponData are read
     * from it in updateUi.
     */
    val viewModel by navArgs<RedeemCouponFragmentArgs>()
    @JvmField
    var paymentViewModel: PaymentMethodsViewModel? = null
    @JvmField
    val paymentAdapter = PaymentDetailsAdapter(false, true)

    /**
     * Installs a new k1_2 on the hosting BaseActivity and then asks for the location permissions;
     * does nothing when the host is not a BaseActivity.
     */
    fun attachActivityListener() {
        (activity as? BaseActivity)?.let { baseActivity ->
            baseActivity.progressDialog = k1_2(8, this)
            baseActivity.notificationLauncher.launch(LocaleHelper.LOCATION_PERMISSIONS)
        }
    }

    /**
     * The location permissions and settings are in place: the device's location is requested.
     */
    fun fetchLocation() {
        context?.let { MultiRoleAdapter.fetchLocation(it, k1_2(8, this)) }
    }

    /**
     * The device's location, null when none came in time, is looked up as an address that
     * FragmentListener writes into the payment view model.
     */
    fun onLocationReady(location: Location?) {
        // A detached fragment has no context, so the lookup is dropped rather than started.
        val context = context ?: return
        // A null location ends here, so no address is written in that case.
        if (location != null) {
            MultiRoleAdapter.reverseGeocode(context, location.latitude, location.longitude, FragmentListener(this, 0))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is fetched again on every view creation; because of its scope it is the
        // same instance while the fragment lives.
        paymentViewModel = ViewModelProviderFactory(this).get(PaymentMethodsViewModel::class.java)
        binding = SelectLocationBinding.inflate(inflater, container, false)
        // Since the view model outlives the view, clearing here keeps payment entries from an
        // earlier view from showing before fresh data arrives.
        paymentViewModel?.paymentDetails?.clear()

        // These three start hidden; only the branches of updateUi make them visible again.
        binding.couponCode.visibility = View.GONE
        binding.warning.visibility = View.GONE
        binding.consPayment.visibility = View.GONE

        // Withdrawals and reward redemptions need the partner's saved payment details first
        if (viewModel.type == 0 || viewModel.type == 3) {
            // updateUi is not called on this path, so the amount and payment section stay unfilled
            // until something calls updateUi. With no context, nothing is fetched.
            context?.let { PaymentService.INSTANCE.fetchPartnerPaymentDetail(it, RedeemCouponBankCallback(this)) }
        } else updateUi()

        updateDashboardMenu()
        return binding.root
    }

    /**
     * The UPI provider request goes out each time a payment section is built in updateUi.
     */
    fun loadUpiProvider() {
        context?.let { PaymentService.INSTANCE.fetchUpiProvider(it, RedeemCouponActionCallback(this, 0)) }
    }

    fun updateUi() {
        // Type 0 is a wallet withdrawal, 3 a reward item, and any other value a coupon from
        // couponData.
        when (viewModel.type) {
            0 -> {
                binding.amountTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // The pattern keeps up to two decimals and drops trailing zeros, so 1234.50 shows
                // as ₹1,234.5 and 500.0 as ₹500.
                binding.amountTV.text = "\u20B9${DecimalFormat("#,##,##0.##").format(viewModel.withdrawalAmount)}"
                binding.validTill.visibility = View.GONE
                binding.title.text = getString(R.string.cash_withdrawal)
                binding.warning.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.warning.visibility = View.VISIBLE
                binding.warning.text = getString(R.string.amount_will_be_debited_from_wallet_balance)
                binding.consPayment.visibility = View.VISIBLE
                // Stays disabled unless a first payment entry is found below and preselected.
                binding.redeemButton.isEnabled = false

                binding.recyclerPayment.adapter = paymentAdapter
                updatePaymentListVisibility()
                loadUpiProvider()
                val list = paymentViewModel?.paymentDetails
                // An empty or null list counts as PAYMENT_NO. For example, two saved entries give
                // PAYMENT_YES, and the first entry's paymentType and id become the selection.
                val paymentCount =
                    if (list != null && list.size > 0) PAYMENT_YES else PAYMENT_NO

                when (paymentCount) {
                    PAYMENT_YES -> {
                        binding.errorMsg.visibility = View.GONE
                        binding.recyclerPayment.visibility = View.VISIBLE
                        list?.get(0)?.let {
                            paymentAdapter.setSelection(it.paymentType, it.id)
                            binding.redeemButton.isEnabled = true
                        }
                    }

                    PAYMENT_NO -> {
                        binding.errorMsg.visibility = View.VISIBLE
                        binding.recyclerPayment.visibility = View.GONE
                        binding.redeemButton.isEnabled = false
                    }
                }
                // The second argument tells the listener which case it serves: 0 for a withdrawal,
                // 1 for a reward and 2 for a coupon.
                binding.redeemButton.setOnClickListener(RedeemCouponClickListener(this,0))
            }

            3 -> {
                // With no reward item the whole branch is skipped and the fields keep their
                // defaults.
                viewModel.rewardItem?.let { couponResponse ->
                    binding.amountTV.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )

                    binding.amountTV.text =
                        "\u20B9${DecimalFormat("#,##,##0.##").format(couponResponse.cashValue * couponResponse.qty)}"
                    binding.validTill.text = getString(R.string.valid_till) +" "+ DateFormatter.formatter(couponResponse.tillDate,"dd-MM-yyyy")
                    binding.title.text = couponResponse.name
                    // This overrides the GONE set in onCreateView only when the item costs points.
                    binding.warning.isVisible = couponResponse.points > 0
                    // Points are multiplied by quantity with no decimals, e.g. 200 points × 3
                    // gives "600" before the message.
                    binding.warning.text = "${
                        DecimalFormat("#,##,###").format(couponResponse.points * couponResponse.qty)
                    } ${
                        getString(R.string.points_will_be_debited_against_this_redemption)
                    }"

                    binding.consPayment.visibility = View.VISIBLE
                    binding.redeemButton.isEnabled = false

                    binding.recyclerPayment.adapter = paymentAdapter
                    updatePaymentListVisibility()
                    loadUpiProvider()
                    val list = paymentViewModel?.paymentDetails
                    val paymentCount =
                        if (list != null && list.size > 0) PAYMENT_YES else PAYMENT_NO

                    when (paymentCount) {
                        PAYMENT_YES -> {
                            binding.errorMsg.visibility = View.GONE
                            binding.recyclerPayment.visibility = View.VISIBLE
                            list?.get(0)?.let {
                                paymentAdapter.setSelection(it.paymentType, it.id)
                                binding.redeemButton.isEnabled = true
                            }
                        }

                        PAYMENT_NO -> {
                            binding.errorMsg.visibility = View.VISIBLE
                            binding.recyclerPayment.visibility = View.GONE
                            binding.redeemButton.isEnabled = false
                        }
                    }
                    binding.redeemButton.setOnClickListener(RedeemCouponClickListener(this,1))
                }
            }

            else -> {
                viewModel.couponData?.let { couponResponse ->
                    val coupon = couponResponse.couponDetails

                    // Runs before paymentDetails is read further down, so the coupon's UPI and
                    // bank details are in the view model by the time the list is built.
                    paymentViewModel?.setPaymentDetails(
                        couponResponse.upiDetails,
                        couponResponse.bankDetails
                    )

                    // Coupon type 2 is a cash coupon shown with the rupee sign and no icon; any
                    // other type shows a coin icon and a plain number.
                    if (coupon.couponType == 2) {
                        binding.amountTV.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        binding.amountTV.setCompoundDrawablesWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(binding.amountTV.resources, R.drawable.ic_coin_24, null),
                            null,
                            null,
                            null
                        )
                    }
                    val couponText =
                        if (coupon.couponType == 2) "\u20B9${DecimalFormat("#,##,##0.##").format(coupon.amount)}" else "${DecimalFormat("#,##,##0.##").format(coupon.amount)}"
                    binding.amountTV.text = couponText

                    val validTillText = getString(R.string.valid_till) +" "+ DateFormatter.formatter(coupon.expiryDate,"dd-MM-yyyy")
                    binding.validTill.text = validTillText

                    binding.title.text = coupon.title
                    binding.couponCode.visibility = View.VISIBLE
                    binding.couponCode.background =
                        ContextCompat.getDrawable(binding.couponCode.context, R.drawable.bg_border)
                    binding.couponCode.text = coupon.couponCode
                    // Only cash coupons need a payment method; for other coupons the payment
                    // section stays hidden and the redeem button keeps its current state.
                    if (coupon.couponType == 2) {
                        binding.consPayment.visibility = View.VISIBLE
                        binding.redeemButton.isEnabled = false

                        binding.recyclerPayment.adapter = paymentAdapter
                        updatePaymentListVisibility()
                        loadUpiProvider()

                        val list = paymentViewModel?.paymentDetails
                        val paymentCount =
                            if (list != null && list.size > 0) PAYMENT_YES else PAYMENT_NO

                        when (paymentCount) {
                            PAYMENT_YES -> {
                                binding.errorMsg.visibility = View.GONE
                                binding.recyclerPayment.visibility = View.VISIBLE
                                list?.get(0)?.let {
                                    paymentAdapter.setSelection(it.paymentType, it.id)
                                    binding.redeemButton.isEnabled = true
                                }
                            }

                            PAYMENT_NO -> {
                                binding.errorMsg.visibility = View.VISIBLE
                                binding.recyclerPayment.visibility = View.GONE
                                binding.redeemButton.isEnabled = false
                            }
                        }
                    } else {
                        binding.consPayment.visibility = View.GONE
                    }
                    binding.redeemButton.setOnClickListener(RedeemCouponClickListener(this,2))
                }
            }
        }

        // Both the listener and the permission request are set up after every call, even when the
        // branch above found no reward item or coupon.
        binding.addPayment.setOnClickListener(ClickHandler(21, this))
        attachActivityListener()
    }

    /**
     * Both the add option and the adapter's items come from the view model's current state, so
     * call this after the payment details change.
     */
    fun updatePaymentListVisibility() {
        // A payment status of 100 hides the option to add another payment method
        if (paymentViewModel?.paymentStatus?.equals(100) == true) binding.addPayment.isVisible =
            false else binding.addPayment.isVisible = true
        val list = paymentViewModel?.paymentDetails

        paymentAdapter.setItems(list)
    }

    /**
     * The alert has one okay button; PopBackClickListener gets isPop, which it is given for its
     * handling when the button is pressed. Nothing is shown once the fragment is detached.
     */
    fun showDialog(message: String?, isPop: Boolean) {
        context?.let {
            AppHelper.showAlertDialog(
                it,
                message,
                getString(R.string.okay),
                null,
                PopBackClickListener(isPop,this,3),
                null
            )
        }
    }

    companion object {
        /**
         * These two values are internal labels for whether at least one payment entry exists.
         */
        private const val PAYMENT_YES = 1
        private const val PAYMENT_NO = 0

        const val DEFAULT_INDEX = 0

        @JvmField
        val classInitMarker = 0
    }
}
