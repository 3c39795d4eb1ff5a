/*
 * Runs the screen where scanned coupons are listed and redeemed together, optionally with an
 * instant payout method. onCreateView builds the binding and view model once. When instant
 * redemption is allowed and no payment records are held, it starts a payment-detail fetch with a
 * RedeemResponseCallback instead of calling setupViews. setupViews wires the coupon and payment
 * lists, observes the coupon list and sums from a database-backed couponSource, and asks for
 * location permission if no location is held. validateAndRedeem needs that location and valid
 * forms before it shows the confirmation dialog.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon

import app.util.AppUtils
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.helpers.AppHelper
import app.helpers.MultiRoleAdapter

import app.callbacks2.FragmentListener

import app.binding.RedeemMultiCouponBinding

import app.dashboard.DashboardMenuFragment

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.cart.PaymentDetailsAdapter
import app.cart.CouponDiffCallback
import app.cart.CouponAdapter

import app.redeem.RedeemClickListener
import app.redeem.RedeemDialogClickListener
import app.redeem.RedeemResponseCallback
import app.redeem.RedeemCouponCallback
import app.redeem.CouponListObserver
import app.redeem.TotalsObserver
import app.redeem.FormListener
import app.redeem.RedeemViewModel

import app.sheets.FlexFormsBottomSheet

import app.callbacks3.BaseActivity

import `in`.soltazo.partnerconnect.rest.PaymentService
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R

import app.repository.CouponViewModelSource

import androidx.recyclerview.widget.k1_2

import util.LocaleHelper

class RedeemMultiCouponFragment : DashboardMenuFragment() {

    /**
     * Created once in onCreateView, whose isInitialized check keeps later calls from repeating
     * setup.
     */
    lateinit var binding: RedeemMultiCouponBinding
    lateinit var viewModel: RedeemViewModel

    @JvmField
    val paymentAdapter = PaymentDetailsAdapter(false, true)
    @JvmField
    val couponAdapter = CouponAdapter(CouponDiffCallback.INSTANCE)

    /** couponAdapter under the name RedeemDialogClickListener reads. */
    @JvmField
    val scannedCouponAdapter = couponAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setup runs only on the first view creation of this fragment instance; a recreated view
        // gets the earlier binding's root back, with its listeners and observers already in place.
        if (!::binding.isInitialized) {
            viewModel = ViewModelProviderFactory(this).get(RedeemViewModel::class.java)

            binding = RedeemMultiCouponBinding.inflate(inflater, container, false)
            // The payment block and its barrier start hidden; only setupViews shows them, and only
            // when instant redemption is allowed.
            binding.consPayment.isGone = true
            binding.barrierTop.isGone = true
            updateDashboardMenuWithMoreScan()

            val db = AppHelper.database
            viewModel.couponSource = CouponViewModelSource(db.couponDao())
            // A missing settings manager, client settings or config counts as not allowed.
            val isInstantRedemptionAllowed =
                AppHelper.getSettingsManager()?.getClientSettings()?.redemptionConfig?.allowInstantRedemption ?: false

            if (isInstantRedemptionAllowed) {
                // Records already in the view model skip the network fetch; with none, setupViews
                // is not called here and the fetch gets a RedeemResponseCallback for this
                // fragment.
                if (viewModel.addedPaymentRecords.isNotEmpty()) {
                    setupViews()
                } else {
                    context?.let { context ->
                        PaymentService.INSTANCE.fetchPartnerPaymentDetail(context, RedeemResponseCallback(this))
                    }
                }
            } else {
                setupViews()
            }
        }
        return binding.root
    }

    fun setupViews() {
        val clientSettings = AppHelper.getSettingsManager()?.getClientSettings()
        val isInstantRedemptionAllowed = clientSettings?.redemptionConfig?.allowInstantRedemption ?: false

        if (isInstantRedemptionAllowed) {
            // Instant Redemption Allowed
            binding.consPayment.isVisible = true
            binding.barrierTop.isVisible = true
            // Redeem stays off until updatePaymentSection finds a record to select.
            binding.redeemButton.isEnabled = false
            binding.recyclerPayment.adapter = paymentAdapter

            updatePaymentSection()

            // UPI providers are fetched only while the view model holds none.
            if (viewModel.upiProviders.isEmpty()) {
                context?.let { context ->
                    PaymentService.INSTANCE.fetchUpiProvider(context, RedeemCouponCallback(this, 1))
                }
            }
        }

        couponAdapter.listener = RedeemResponseCallback(this)
        // With no item animator, list updates redraw rows without change animations.
        binding.recyclerCoupons.itemAnimator = null
        binding.recyclerCoupons.adapter = couponAdapter

        // Falls back to a limit of 1 when settings are missing; the limit is passed to
        // CouponListObserver.
        val maxCoupons =
            AppHelper.getSettingsManager()?.getClientSettings()?.redemptionConfig?.multiCouponScanLimit ?: 1

        viewModel.couponSource?.getCouponList()?.observe(this, CouponListObserver(this, maxCoupons))
        // Both totals start hidden; TotalsObserver gets 0 for the amount sum and 1 for the points
        // sum.
        binding.totalAmount.isGone = true
        binding.totalPoints.isGone = true
        viewModel.couponSource?.getAmountSum()?.observe(this, TotalsObserver(this, 0))
        viewModel.couponSource?.getPointsSum()?.observe(this, TotalsObserver(this, 1))

        binding.scanMoreButton.setOnClickListener(RedeemClickListener(this, 0))
        binding.redeemButton.setOnClickListener(app.sheets.ClickHandler(6, this))
        binding.addPayment.setOnClickListener(RedeemClickListener(this, 1))

        // Permission is asked only while no location is held, so a location kept in the view model
        // is reused.
        if (viewModel.location == null) setupActivityCallback()
    }

    fun updatePaymentSection() {
        // Status code 100 hides the add-payment button; any other code shows it.
        if (viewModel.getStatusCode() == 100) {
            binding.addPayment.isGone = true
        } else {
            binding.addPayment.isVisible = true
        }

        paymentAdapter.setItems(viewModel.addedPaymentRecords)
        // Zero records show the error and keep redeem off, and a single record is always selected.
        // With more records, the first is selected only when the adapter's current selection id is
        // 0. For example, with three records and an earlier pick of id 42, that pick stays and the
        // redeem button is left as it was.
        when (viewModel.addedPaymentRecords.size) {
            0 -> {
                binding.errorMsg.isVisible = true
                binding.recyclerPayment.isGone = true
                binding.redeemButton.isEnabled = false
            }
            1 -> {
                binding.errorMsg.isGone = true
                binding.recyclerPayment.isVisible = true
                viewModel.addedPaymentRecords[0].apply {
                    paymentAdapter.setSelection(paymentType, id)
                    binding.redeemButton.isEnabled = true
                }
            }
            else -> {
                binding.errorMsg.isGone = true
                binding.recyclerPayment.isVisible = true

                if (paymentAdapter.getSelection().second == 0) {
                    viewModel.addedPaymentRecords[0].apply {
                        paymentAdapter.setSelection(paymentType, id)
                        binding.redeemButton.isEnabled = true
                    }
                }
            }
        }
    }

    fun setupActivityCallback() {
        // Only a BaseActivity gets the progressDialog value and launches the location permission
        // request; any other host activity gets neither.
        val notificationLauncher = (activity as? BaseActivity)?.apply {
            progressDialog = k1_2(9, this@RedeemMultiCouponFragment)
        }?.notificationLauncher
        notificationLauncher?.launch(LocaleHelper.LOCATION_PERMISSIONS)
    }

    /**
     * The location permissions and settings are in place: the device's location is requested.
     */
    fun fetchLocation() {
        context?.let { MultiRoleAdapter.fetchLocation(it, k1_2(9, this)) }
    }

    /**
     * Keeps the device's location, null when none came in time, and looks it up as the address
     * that FragmentListener stores in the view model.
     */
    fun onLocationReady(location: Location?) {
        // Stored even when null and before the context check, so validateAndRedeem sees a missing
        // location and stops with its alert.
        viewModel.location = location
        val context = context ?: return
        if (location != null) {
            MultiRoleAdapter.reverseGeocode(context, location.latitude, location.longitude, FragmentListener(this, 1))
        }
    }

    /**
     * A filled form came back into coupons: the list is kept and the forms sheet shown again, so
     * the next form can be picked or the redemption confirmed.
     */
    fun updateFormList(coupons: List<FormCoreData>) {
        viewModel.coupons = coupons
        // Copied into an ArrayList because showFlexForms casts its argument to ArrayList.
        showFlexForms(ArrayList(coupons))
    }

    fun showFlexForms(data: MutableList<FormCoreData>) {
        context?.let { context ->
            val tag = FlexFormsBottomSheet.TAG
            // Callers must pass an ArrayList, or this cast throws ClassCastException.
            val forms = data as ArrayList<FormCoreData>
            val formListener = FormListener(this, data)
            val bundle = Bundle()
            bundle.putParcelableArrayList("flex_forms", forms)
            // The listener is set on FlexFormsBottomSheet itself, not on this instance, before the
            // sheet is shown. Setting isCancelable to false keeps back presses and outside touches
            // from closing it.
            FlexFormsBottomSheet.listener = formListener
            val sheet = FlexFormsBottomSheet()
            sheet.arguments = bundle
            sheet.isCancelable = false
            // The context must be a AppCompatActivity, or this cast throws.
            sheet.show((context as AppCompatActivity).supportFragmentManager, tag)
        }
    }

    /**
     * Checks run in order: every form in formList must have all fields valid, then a location must
     * be held. The first failing check shows its message and returns with the redeem button
     * unchanged.
     */
    fun validateAndRedeem() {
        context?.let { context ->

            val incompleteForm = viewModel.formList.firstOrNull { form ->
                !form.formFields.all { it.isValid(false) }
            }

            if (incompleteForm != null) {
                AppUtils.showToast(getString(R.string.please_complete_s, incompleteForm.meta.formTitle))
                return
            }

            if (viewModel.location == null) {
                val msg = getString(R.string.location_not_found_please_try_after_some_time)
                AppHelper.showAlertDialog(context, msg, getString(R.string.okay), null, null, null)
                return
            }

            // Redeem is switched off before the dialog opens, so further taps cannot open a second
            // dialog. RedeemDialogClickListener gets 0 for the redeem button and 1 for cancel.
            binding.redeemButton.isEnabled = false
            val msg = getString(R.string.are_you_sure_you_want_to_redeem_this_coupon_question)
            AppHelper.showAlertDialog(context, msg, getString(R.string.redeem_), getString(R.string.cancel),
                                      RedeemDialogClickListener(this, 0), RedeemDialogClickListener(this, 1))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmField
        val stable = 0
    }
}
