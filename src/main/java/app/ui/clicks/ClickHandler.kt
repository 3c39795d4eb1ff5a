/*
 * Handles one view click by running one of many screen-specific actions, chosen by the integer
 * type fixed at construction and applied to the target cast to the class that action expects. Each
 * branch reads state from its target (bindings, view models, navigation arguments, wallet limits)
 * and then changes views directly, validates input and calls a service singleton with a callback
 * object, opens a bottom sheet, or navigates. If the type and target do not match, the cast throws
 * ClassCastException only when the click happens, so whoever builds the listener must pair them
 * correctly. Any type outside 0 to 20 falls to the last branch, which expects a
 * RedeemCouponFragment.
 */
package app.ui.clicks

import app.util.AppUtils
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.k1_2
import androidx.navigation.NavDirections
import app.callbacks2.PaymentDetailsCallback
import app.cart.BindingHolder
import app.cart.MaterialCardHolder
import app.cart.MediaAdapter
import app.cart.TaskRunnable
import androidx.appcompat.app.AppCompatActivity
import app.dialog.DialogResultListener
import kyclog.KycLogData
import app.helpers.UpiHandleSelector
import app.invoice.callback.KycLogBottomSheet
import app.invoice.callback.ReferralLogBottomSheet
import app.invoice.callback.UploadResultCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.Navigation
import app.nav.args.AppDefaults
import app.nav.args.ToZoomImageFragmentArgs
import app.order.OrderDetailCallback
import app.order.OrderDetailFragmentArgs
import app.referral.comments2.ReferralCommentsArgs
import app.reward.ToRedeemCouponAction
import app.sheets.AmountSelectionBottomSheet
import app.sheets.CustomConfigBottomSheet2
import pelrira.ToRedeemCouponAction as RedeemAmountAction
import app.wallet.PelriRaDirections
import com.google.android.material.card.MaterialCardView
import `in`.soltazo.partnerconnect.rest.InvoiceService
import `in`.soltazo.partnerconnect.rest.KYCService
import `in`.soltazo.partnerconnect.rest.ProductService
import `in`.soltazo.partnerconnect.rest.ReferralService
import `in`.soltazo.partnerconnect.rest.request.custom_attr.GetCustomAttributeRequest
import `in`.soltazo.partnerconnect.rest.request.kyc.CreateKYCLogRequest
import `in`.soltazo.partnerconnect.rest.request.order.UpdatePartnerOrderRequest
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralCommentsRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.player.VideoActivity
import `in`.soltazo.partnerconnect.ui.activity.player.YoutubePlayerActivity
import `in`.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.kyc.log.KYCLogFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.order_complete.OrderCompleteFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.InvoiceListFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.invoice_detail.InvoiceDetailsFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.comments.PartnerReferralCommentsFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.promo_detail.PromotionDetailsFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment

// One listener class shared by many screens; [type] selects the action run on [target].
class ClickHandler(val type: Int, val target: Any) : View.OnClickListener {

    /**
     * The clicked view v is used only to hide the keyboard through its window token (types 6, 8
     * and 9) and, for type 20, to find the navigation controller. The other branches ignore it.
     */
    override fun onClick(v: View) {
        when (type) {
            // Nothing happens when the holder has no edit text. semanticNotify is called only
            // after the text has been cleared.
            0 -> {
                val holder = target as SearchFieldHolder
                val editText = holder.editText
                if (editText != null) {
                    editText.text?.clear()
                    holder.semanticNotify()
                }
            }

            1 -> {
                val dashboard = target as DashboardFragment
                dashboard.onIconClicked()
            }

            2 -> {
                val holder = target as PasswordToggleHolder
                val input = holder.passwordInput
                if (input != null) {
                    // Changing the transformation method may move the cursor, so the selection end
                    // is saved first and restored below. A value of -1 means there is no
                    // selection, and then nothing is restored.
                    val selection = input.selectionEnd
                    val text = holder.passwordInput
                    // Toggles masking. A field that is not masked by a
                    // PasswordTransformationMethod becomes masked, and a masked field has its
                    // transformation removed so the plain text shows.
                    if (text == null || text.transformationMethod !is PasswordTransformationMethod) {
                        input.transformationMethod = PasswordTransformationMethod.getInstance()
                    } else {
                        input.transformationMethod = null
                    }
                    if (selection >= 0) {
                        input.setSelection(selection)
                    }
                    holder.semanticNotify()
                }
            }

            3 -> {
                val adapter = target as MediaAdapter
                adapter.listener?.onMediaReset()
            }

            4 -> {
                // Forwards the click to the card at the root of the binding so the card's own
                // click handling runs. The cast throws if that root is not a MaterialCardView.
                val holder = target as MaterialCardHolder
                val card = holder.typedBinding.root as MaterialCardView
                card.performClick()
            }

            5 -> {
                val holder = target as BindingHolder
                holder.typedBinding.root.performClick()
            }

            6 -> {
                val sheet = target as AmountSelectionBottomSheet
                val context = sheet.context
                if (context != null) {
                    // The keyboard is hidden before validation, whichever way the validation turns
                    // out.
                    val inputMgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMgr.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // Empty or unparseable text becomes 0.0, which the first check below rejects.
                val enteredAmount = AppUtils.toDoubleOr(AppUtils.textOf(sheet.binding?.input), 0.0)
                // When there is no wallet config, both limits are 0.0, so every positive amount
                // fails the max check. For example, 500 with no config shows the max-limit toast
                // with 0.0.
                val minLimit = sheet.walletConfig?.minTransactionLimit ?: 0.0
                val maxLimit = sheet.walletConfig?.maxTransactionLimit ?: 0.0

                // The checks run in order: non-positive, below min, above max. With min 100 and
                // max 5000, 50 gets the min toast, 6000 gets the max toast and 1000 reaches the
                // else branch. On any toast the sheet stays open.
                when {
                    enteredAmount <= 0 ->
                        AppUtils.showToast(sheet.getString(R.string.enter_valid_amount))
                    enteredAmount < minLimit ->
                        AppUtils.showToast(
                            sheet.getString(R.string.can_not_withdraw_amount_less_than_min_limit, minLimit)
                        )
                    enteredAmount > maxLimit ->
                        AppUtils.showToast(
                            sheet.getString(R.string.can_not_withdraw_amount_more_than_max_limit, maxLimit)
                        )
                    else -> {
                        val listener = sheet.listener
                        if (listener != null) {
                            val amount = AppUtils.toDoubleOr(AppUtils.textOf(sheet.binding?.input), 0.0)
                            // A second check uses the listener's own req limits, which are
                            // separate from the sheet's walletConfig. Failures are reported
                            // through the reward fragment's showMessage, not through a toast.
                            val config = listener.req
                            val rewardFragment = listener.fragment
                            if (amount < config.minTransactionLimit) {
                                val message = rewardFragment.getString(
                                    R.string.can_not_redeem_less_than_rs,
                                    config.minTransactionLimit
                                )
                                rewardFragment.showMessage(message)
                            } else if (amount > config.maxTransactionLimit) {
                                val message = rewardFragment.getString(
                                    R.string.can_not_redeem_more_than_rs,
                                    config.maxTransactionLimit
                                )
                                rewardFragment.showMessage(message)
                            } else {
                                try {
                                    val controller = NavHostFragment.findNavController(rewardFragment)
                                    val directions = PelriRaDirections.factory
                                    // The directions take the amount as a Float, so the Double is
                                    // narrowed here.
                                    val amountValue = amount.toFloat()
                                    // The shared directions factory picks the action by its kind.
                                    val action: NavDirections = when (directions.kind) {
                                        14 -> ToRedeemCouponAction(amountValue, 0, null)
                                        else -> RedeemAmountAction(amountValue, 0, null)
                                    }
                                    // Any exception from finding the controller or navigating is
                                    // caught and printed, so a fragment outside a nav host does
                                    // not crash the click.
                                    controller.navigate(action)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // The sheet is dismissed whenever the sheet-level checks pass, even if the
                        // listener is null, the listener's limits rejected the amount, or
                        // navigation threw.
                        sheet.dismiss()
                    }
                }
            }

            7 -> {
                val sheet = target as CustomConfigBottomSheet2
                val cart = sheet.cart
                if (cart != null) {
                    // The request is sent only when the sheet has a cart. The response goes to a
                    // k1_2 built with 0 and the sheet.
                    val request = GetCustomAttributeRequest()
                    request.setProdId(cart.productId)
                    ProductService.INSTANCE.getCustomAttributes(sheet.sheetContext, request, k1_2(0, sheet))
                }
            }

            8 -> {
                val sheet = target as KycLogBottomSheet
                val context = sheet.context
                if (context != null) {
                    val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mgr.hideSoftInputFromWindow(v.windowToken, 0)
                }

                // An empty comment shows a toast and sends nothing. The text is read again below
                // to fill the log data.
                if (AppUtils.textOf(sheet.binding?.input).isEmpty()) {
                    AppUtils.showToast(sheet.getString(R.string.please_enter_comment))
                } else {
                    val request = CreateKYCLogRequest()
                    // The log type is fixed at 1 for every comment added from this sheet.
                    request.setLogType(1)
                    request.setKycId(sheet.kycId)
                    request.setKycDataId(sheet.kycDataId)
                    request.setLogData(AppUtils.textOf(sheet.binding?.input))
                    // The request is sent only while the sheet still has a context. The result is
                    // handled by an UploadResultCallback wrapping the sheet.
                    sheet.context?.let {
                        KYCService.INSTANCE.addKycLogs(it, request, UploadResultCallback(sheet))
                    }
                }
            }

            9 -> {
                val sheet = target as ReferralLogBottomSheet
                val context = sheet.context
                if (context != null) {
                    val mgr2 = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mgr2.hideSoftInputFromWindow(v.windowToken, 0)
                }

                // This follows the same pattern as the KYC comment branch: keyboard hidden, empty
                // text rejected by a toast, otherwise a request with type 1 built from the sheet's
                // ids.
                if (AppUtils.textOf(sheet.binding?.input).isEmpty()) {
                    AppUtils.showToast(sheet.getString(R.string.please_enter_comment))
                } else {
                    val request = ReferralCommentsRequest()
                    request.setId(sheet.referralId)
                    request.setReferralTypeId(sheet.referralTypeId)
                    request.setType(1)
                    request.setComment(AppUtils.textOf(sheet.binding?.input))
                    sheet.context?.let {
                        // The response is handled by a k1_2 built with 3 and the sheet.
                        ReferralService.INSTANCE.addComments(it, request, k1_2(3, sheet))
                    }
                }
            }

            10 -> {
                val activity = target as VideoActivity
                // Going through the dispatcher runs any enabled back callbacks registered with it
                // before the default back behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            11 -> {
                val activity = target as YoutubePlayerActivity
                // Unlike type 10, this calls the activity's onBackPressed directly.
                activity.onBackPressed()
            }

            12 -> {
                val fragment = target as OrderDetailFragment
                val paths = fragment.mediaAdapter?.validPaths
                // At least one valid invoice path is required, otherwise a toast asks for the
                // upload. The invoice number is sent as an empty string, and only images are
                // supplied.
                if (paths != null && paths.isNotEmpty()) {
                    val request = UpdatePartnerOrderRequest()
                    request.setOrdId(fragment.viewModel.orderId)
                    request.setInvoiceNo("")
                    request.setInvoiceImages(paths)
                    fragment.context?.let {
                        // The update result goes to an OrderDetailCallback built with the fragment
                        // and 2.
                        ProductService.INSTANCE.updatePartnerOrder(it, request, OrderDetailCallback(fragment, 2))
                    }
                } else {
                    AppUtils.showToast(fragment.getString(R.string.invoice_upload_is_mandatory))
                }
            }

            13 -> {
                val fragment = target as KYCLogFragment
                val context = fragment.context
                if (context != null) {
                    // The navigation argument must be KycLogData, or the cast throws. Its kycId
                    // and dataId are passed to the sheet through the bundle keys "kyc_id" and
                    // "kyc_data_id", which the sheet must read under the same keys.
                    val kycData = fragment.args.value as KycLogData
                    val kycDataForDataId = fragment.args.value as KycLogData
                    val listener = DialogResultListener(fragment, 0)
                    val bundle = Bundle()
                    bundle.putInt("kyc_id", kycData.kycId)
                    bundle.putInt("kyc_data_id", kycDataForDataId.dataId)
                    // dismissListener is set through the class rather than the new instance. It is
                    // assigned before the dialog is shown and replaces any listener set by an
                    // earlier opening.
                    KycLogBottomSheet.dismissListener = listener
                    val dialog = KycLogBottomSheet()
                    dialog.arguments = bundle
                    // The cast assumes the host activity is a AppCompatActivity; any other host
                    // throws ClassCastException.
                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "AddKYCLogDialogFragment"
                    )
                }
            }

            14 -> {
                val fragment = target as OrderCompleteFragment
                try {
                    val controller = NavHostFragment.findNavController(fragment)
                    // Moves up one level in the navigation graph. A failure to find the controller
                    // is caught and printed.
                    controller.navigateUp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            15 -> {
                val fragment = target as InvoiceListFragment
                val context = fragment.context
                if (context != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        val dataRequest = viewModel.request
                        // The invoice list is fetched with the view model's current request only
                        // when both the context and the view model exist. The response goes to a
                        // k1_2 built with 9 and the fragment.
                        InvoiceService.INSTANCE.getBribeNix(context, dataRequest, k1_2(9, fragment))
                    }
                }
            }

            16 -> {
                val fragment = target as InvoiceDetailsFragment
                val binding = fragment.binding
                if (binding != null) {
                    // isFirstLoad serves as the expanded state. It is flipped first, and
                    // everything below reads the new value. For example, true becomes false, both
                    // sections become GONE and the label reads "expand".
                    fragment.isFirstLoad = !fragment.isFirstLoad
                    binding.generalSection.visibility = if (fragment.isFirstLoad) View.VISIBLE else View.GONE
                    binding.extractedSection.visibility = if (fragment.isFirstLoad) View.VISIBLE else View.GONE
                    val textResId = if (fragment.isFirstLoad) R.string.collapse else R.string.expand
                    binding.expandCollapse.text = fragment.getString(textResId)
                }
            }

            17 -> {
                val fragment = target as PartnerReferralFragment
                // The flag is set before loadReferralTypes so that the load runs with site
                // referral selected.
                fragment.isSiteReferral = true
                fragment.loadReferralTypes()
            }

            18 -> {
                val fragment = target as PartnerReferralCommentsFragment
                val context = fragment.context
                if (context != null) {
                    // The arguments must be ReferralCommentsArgs, or the cast throws.
                    val referralId = (fragment.args.value as ReferralCommentsArgs).referralItem.id
                    val referralTypeId = (fragment.args.value as ReferralCommentsArgs).referralItem.referralTypeId
                    val listener = DialogResultListener(fragment, 1)
                    val bundle = Bundle()
                    // A null referral id or type id is stored as 0 in the bundle.
                    bundle.putInt("referral_id", if (referralId != null) referralId else 0)
                    bundle.putInt("referral_type_id", if (referralTypeId != null) referralTypeId else 0)
                    // As with the KYC sheet, the class-level dismissListener is replaced before
                    // each new sheet is shown.
                    ReferralLogBottomSheet.dismissListener = listener
                    val dialog = ReferralLogBottomSheet()
                    dialog.arguments = bundle
                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "AddReferralLogDialogFragment"
                    )
                }
            }

            19 -> {
                val fragment = target as ProductDescriptionFragment
                val product = fragment.viewModel.product
                if (product != null) {
                    // Nothing runs without a loaded product. The work in TaskRunnable runs off the
                    // main thread on AsyncTask's shared serial executor.
                    AsyncTask.execute(TaskRunnable(4, product, fragment))
                }
            }

            20 -> {
                val fragment = target as PromotionDetailsFragment
                try {
                    // The controller is found from the clicked view, not from the fragment, so the
                    // view must sit inside a navigation host.
                    val controller = Navigation.findNavController(v)
                    val spec = AppDefaults.defaultSpec
                    // The image URL stays empty unless the view model, its promotion item and that
                    // item's imageUrls are all present.
                    var imageUrl = ""
                    if (fragment.viewModel != null && fragment.viewModel!!.promotionItem != null
                            && fragment.viewModel!!.promotionItem!!.imageUrls != null) {
                        imageUrl = fragment.viewModel!!.promotionItem!!.imageUrls
                    }
                    controller.navigate(ToZoomImageFragmentArgs(imageUrl, false))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Every type not matched above lands here, so a wrong type with a
                // non-RedeemCouponFragment target throws at this cast.
                val fragment = target as RedeemCouponFragment
                val context = fragment.context
                if (context != null) {
                    // Collects the upiHandle of each selected payment item, nulls included. The
                    // list stays empty when there is no payment view model.
                    val paymentMethods = ArrayList<String?>()
                    val paymentViewModel = fragment.paymentViewModel
                    if (paymentViewModel != null) {
                        for (handle in paymentViewModel.selectedItems) {
                            paymentMethods.add(handle.upiHandle)
                        }
                    }
                    val listener = PaymentDetailsCallback(fragment, 0)
                    // The last argument is the view model's paymentStatus, or 100 when there is no
                    // payment view model.
                    UpiHandleSelector.show(
                        context,
                        paymentMethods,
                        listener,
                        if (fragment.paymentViewModel != null) fragment.paymentViewModel!!.paymentStatus else 100
                    )
                }
            }
        }
    }
}
