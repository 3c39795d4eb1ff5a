/*
 * Runs one of several screen actions when a debounced click arrives, chosen by the integer kind,
 * and casts the held target to the screen type that action expects. Most branches follow the same
 * sequence. They hide the soft keyboard, then check the screen's bound fields in a fixed order and
 * stop at the first failure with a field error or a toast. Only when every check passes do they
 * build a request and pass it to a service singleton with a callback bound to the same screen.
 * Other branches open a confirmation dialog, call a screen method or navigate instead. Kind and
 * target must be paired correctly, because every branch casts target without checking and a
 * mismatch throws ClassCastException.
 */
package app.sheets

import app.util.AppUtils
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.callback.DebouncedClickListener
import app.callbacks3.ExitDialogListener
import app.cart.CallbackHandler
import app.helpers.AppHelper
import app.helpers.MultiRoleAdapter
import app.maps.MapDefaults
import app.ordersummary.OrderSummaryDialogListener
import app.profile.ProfileDialogClickListener
import app.redeem.RedeemCouponCallback
import app.reward.ToRedeemCouponAction
import app.signup.SignupResponseCallback

import login.LoginResponseHandler
import androidx.navigation.fragment.NavHostFragment
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.rest.AuthServices
import `in`.soltazo.partnerconnect.rest.BribeNixService
import `in`.soltazo.partnerconnect.rest.PaymentService
import `in`.soltazo.partnerconnect.rest.request.CreatePartnerRequest
import `in`.soltazo.partnerconnect.rest.request.CreatePaymentRequest
import `in`.soltazo.partnerconnect.rest.request.LoginRequest
import `in`.soltazo.partnerconnect.rest.request.flexi_form.FetchFlexFormsRequest
import `in`.soltazo.partnerconnect.rest.response.PartnerPaymentDetails
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixType
import `in`.soltazo.partnerconnect.rest.utils.RestUtils
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.UnauthorisedAccessActivity
import `in`.soltazo.partnerconnect.ui.fragments.auth.login.LoginFragment
import `in`.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.product_detail.RewardProductItemFragment
import java.util.Locale

/**
 * Click listener shared by several screens: [kind] selects the action and [target] is the screen it acts on.
 */
class ClickHandler(
    val kind: Int,
    val target: Any,
) : DebouncedClickListener() {

    /**
     * DebouncedClickListener calls this after filtering rapid repeat taps. Kinds 0 through 6 have
     * their own branches, and every other value falls into the reward product branch. So an
     * unknown kind paired with any other target fails at that branch's cast.
     */
    override fun onDebouncedClick(view: View) {
        when (kind) {
            // The add-payment sheet turns its visible inputs into bank or UPI details and submits
            // them.
            0 -> {
                val sheet = target as AddPaymentSheet
                val ctx = sheet.context
                // The keyboard is hidden only while the sheet has a context. The clicked view's
                // window token identifies the window whose input method is dismissed.
                if (ctx != null) {
                    (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                }

                // The callback comes from a field on AddPaymentSheet itself, not from this sheet
                // instance. Because of && ordering, validateInputs still runs when callback is
                // null, but nothing is submitted in that case.
                val callback = AddPaymentSheet.callback
                if (sheet.validateInputs() && callback != null) {
                    val details = PartnerPaymentDetails()

                    // Only types 1 and 2 fill in details. With any other type, nothing is set
                    // here, and the request below treats it as UPI because only payment type 1 is
                    // routed to bank details.
                    if (sheet.paymentType == 1) {
                        details.setId(1)
                        details.setPaymentType(1)

                        // Each bank field is read from a fixed binding view: name from fifthLabel,
                        // bank from fourthLabel, account number from subtitleLabel, branch from
                        // secondInput and IFSC from thirdInput. Renaming or reusing those views
                        // changes what is sent.
                        details.setName(AppUtils.textOf(sheet.binding?.fifthLabel))
                        details.setBankName(AppUtils.textOf(sheet.binding?.fourthLabel))
                        details.setAccNumber(AppUtils.textOf(sheet.binding?.subtitleLabel))
                        details.setAccType(sheet.accountType)
                        details.setBranchName(AppUtils.textOf(sheet.binding?.secondInput))
                        details.setIfsc(AppUtils.textOf(sheet.binding?.thirdInput))
                    } else if (sheet.paymentType == 2) {
                        details.setId(2)
                        details.setPaymentType(2)
                        // For UPI, the name comes from formPanel and the UPI id from the sheet's
                        // own getter instead of a binding view.
                        details.setName(AppUtils.textOf(sheet.binding?.formPanel))
                        details.setUpi(sheet.getUpiId())
                    }

                    // Exactly one of bank details or UPI details is set on the request, chosen by
                    // the payment type stored on details.
                    val paymentRequest = CreatePaymentRequest()
                    if (details.getPaymentType() == 1) {
                        paymentRequest.setBankDetails(details)
                    } else {
                        paymentRequest.setUpiDetails(details)
                    }
                    // The context is read again here. If the sheet has detached since validation,
                    // no request is sent and nothing reports it. CallbackHandler receives both the
                    // submitted details and the sheet.
                    sheet.context?.let {
                        PaymentService.INSTANCE.addPartnerPaymentDetail(
                            it,
                            paymentRequest,
                            CallbackHandler(1, details, sheet)
                        )
                    }
                }
            }

            // The unauthorised-access screen hands its activity to the shared logout routine.
            1 -> {
                RestUtils.onLogoutSuccess(target as UnauthorisedAccessActivity)
            }

            // The login screen acts on its view model state. State 1 moves to the next step, state
            // 2 logs in with the PIN, and states 3 or 4 reset the PIN using an OTP. Any other
            // state makes the click do nothing.
            2 -> {
                val fragment = target as LoginFragment
                val argsLazy = LoginFragment.DEFAULT_STATE
                val binding = fragment.binding
                if (fragment.getViewModel().getState() == 1) {
                    fragment.proceedToNextStep()
                } else if (fragment.getViewModel().getState() == 2) {
                    // The keyboard is dismissed using the PIN field's window token, and only when
                    // that field exists.
                    if (binding?.pinField != null) {
                        val context = fragment.context
                        if (context != null) {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                binding.pinField.windowToken,
                                0
                            )
                        }
                    }
                    // The PIN must be non-empty and exactly 4 characters long. For example, "123"
                    // fails the length test and falls through to the error set on pinLayout. A
                    // valid PIN returns before that error line is reached.
                    if (!AppUtils.isEmptyView(binding?.pinField) && binding?.pinField != null && binding.pinField.length() == 4) {
                        val loginRequest = LoginRequest()
                        loginRequest.setMobileNumber(AppUtils.textOf(binding?.mobileField))
                        loginRequest.setPassword(AppUtils.textOf(binding?.pinField))
                        // The version sent with the login request is this fixed literal.
                        loginRequest.setVersion("2.3.6")
                        fragment.context?.let {
                            AuthServices.INSTANCE.loginPartner(
                                it,
                                loginRequest,
                                LoginResponseHandler(fragment, 1)
                            )
                        }
                        return
                    }
                    binding?.pinLayout?.setError(fragment.getString(R.string.enter_valid_four_digit_pin))
                } else if (fragment.getViewModel().getState() == 3 || fragment.getViewModel()
                        .getState() == 4
                ) {
                    // States 3 and 4 share one reset flow. It checks the OTP, then the PIN, then
                    // the confirm PIN, then that the two PINs match, stopping at the first
                    // failure. The keyboard is again dismissed through the PIN field's token, not
                    // the OTP field's.
                    if (binding?.pinField != null) {
                        val context2 = fragment.context
                        if (context2 != null) {
                            (context2.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                binding.pinField.windowToken,
                                0
                            )
                        }
                    }
                    // Because of || ordering, a null binding or OTP field returns here. That lets
                    // the following checks use binding without safe calls.
                    if (AppUtils.isEmptyView(binding?.otpField) || binding?.otpField == null || binding.otpField.length() != 4) {
                        binding?.otpLayout?.setError(fragment.getString(R.string.enter_valid_four_digit_otp))
                        binding?.otpField?.requestFocus()
                        return
                    }
                    // The PIN length check sets an error and moves focus to the PIN field. The
                    // confirm-PIN length check below sets its error without moving focus.
                    if (AppUtils.isEmptyView(binding.pinField) || binding.pinField == null || binding.pinField.length() != 4) {
                        binding.pinLayout?.setError(fragment.getString(R.string.enter_valid_four_digit_pin))
                        binding.pinField?.requestFocus()
                        return
                    }
                    if (AppUtils.isEmptyView(binding.confirmPinField) || binding.confirmPinField == null || binding.confirmPinField.length() != 4) {
                        binding.confirmPinLayout?.setError(fragment.getString(R.string.enter_valid_four_digit_pin))
                        return
                    }
                    // The two PINs are compared ignoring case. On a mismatch such as "1234"
                    // against "1243", both layouts show the mismatch error and focus goes to the
                    // confirm field.
                    if (!AppUtils.textOf(binding.pinField)
                            .equals(AppUtils.textOf(binding.confirmPinField), ignoreCase = true)
                    ) {
                        binding.pinLayout?.setError(fragment.getString(R.string.pin_mismatch))
                        binding.confirmPinLayout?.setError(fragment.getString(R.string.pin_mismatch))
                        binding.confirmPinField?.requestFocus()
                        return
                    }
                    // The view model's OTP value is cleared before the request is built. It is
                    // cleared even if the context turns out to be null and no request is sent.
                    fragment.getViewModel().otp.value = ""
                    val resetRequest = LoginRequest()
                    resetRequest.setMobileNumber(AppUtils.textOf(binding.mobileField))
                    resetRequest.setOtp(AppUtils.textOf(binding.otpField))
                    // The password sent is the confirm PIN, which equals the PIN field text after
                    // the check above.
                    resetRequest.setPassword(AppUtils.textOf(binding.confirmPinField))
                    fragment.context?.let {
                        AuthServices.INSTANCE.resetPartnerPIN(
                            it,
                            resetRequest,
                            LoginResponseHandler(fragment, 3)
                        )
                    }
                }
            }

            // Signup first hides the keyboard for whichever view currently has focus. It then
            // validates partner type, name, PIN, OTP, location and terms acceptance in that order,
            // returning at the first failure.
            3 -> {
                val signupFragment = target as SignupFragment
                val defaultState = SignupFragment.DEFAULT_STATE
                val focusedView = signupFragment.view?.findFocus()
                if (focusedView != null) {
                    val context3 = signupFragment.context
                    if (context3 != null) {
                        (context3.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            focusedView.windowToken,
                            0
                        )
                    }
                }
                // A partner type of zero or less counts as none selected and blocks signup with a
                // toast.
                if (signupFragment.getViewModel().partnerType <= 0) {
                    AppUtils.showToast(signupFragment.getString(R.string.select_partner_type))
                    return
                }
                val signupBinding = signupFragment.binding
                if (AppUtils.isEmpty(signupBinding?.nameField)) {
                    signupBinding?.nameLayout?.setError(signupFragment.getString(R.string.enter_user_name))
                    signupBinding?.nameField?.requestFocus()
                    return
                } else if (AppUtils.isEmptyView(signupBinding?.pinField) || AppUtils.textOf(
                        signupBinding?.pinField
                    ).length != 4
                ) {
                    // The PIN must be exactly 4 characters. For example, "12345" has length 5 and
                    // is rejected here.
                    signupBinding?.pinLayout?.setError(signupFragment.getString(R.string.enter_valid_four_digit_pin))
                    signupBinding?.pinField?.requestFocus()
                    return
                } else if (AppUtils.isEmptyView(signupBinding?.otpField) || AppUtils.textOf(
                        signupBinding?.otpField
                    ).length != 4
                ) {
                    signupBinding?.otpLayout?.setError(signupFragment.getString(R.string.enter_valid_four_digit_otp))
                    signupBinding?.otpField?.requestFocus()
                    return
                } else if (!MultiRoleAdapter.isValidCoordinates(
                        signupFragment.getViewModel().geoloc
                    )
                ) {
                    // The location is accepted only when MultiRoleAdapter.isValidCoordinates
                    // approves the view model's geoloc value.
                    AppUtils.showToast(signupFragment.getString(R.string.select_location_to_continue))
                    return
                } else if (signupBinding?.tncCheckBox?.isChecked() != true) {
                    AppUtils.showToast(signupFragment.getString(R.string.signup_tc_request))
                    return
                } else {
                    val createPartnerRequest = CreatePartnerRequest()
                    // The mobile number comes from the partner view model, not from an input on
                    // this screen.
                    createPartnerRequest.setMobileNumber(signupFragment.getPartnerViewModel().mobileNumber)
                    createPartnerRequest.setPartnerType(signupFragment.getViewModel().partnerType)
                    // Gender is "F" only when the female box is checked. Otherwise, including when
                    // the binding is null, it is "M".
                    createPartnerRequest.setGender(if (signupBinding?.femaleCheckBox?.isChecked() == true) "F" else "M")
                    createPartnerRequest.setName(AppUtils.textOf(signupBinding?.nameField))
                    createPartnerRequest.setPin(AppUtils.textOf(signupBinding?.pinField))
                    createPartnerRequest.setOtp(AppUtils.textOf(signupBinding?.otpField))
                    // Address, city, state, zip and geoloc may be null in the view model and are
                    // sent as empty strings instead.
                    createPartnerRequest.setAddress(
                        signupFragment.getViewModel().address ?: ""
                    )
                    createPartnerRequest.setCity(
                        signupFragment.getViewModel().city ?: ""
                    )
                    createPartnerRequest.setState(
                        signupFragment.getViewModel().state ?: ""
                    )
                    createPartnerRequest.setZip(
                        signupFragment.getViewModel().zip ?: ""
                    )
                    createPartnerRequest.setGeoloc(
                        signupFragment.getViewModel().geoloc ?: ""
                    )
                    // Tnc is always 1 on this path, because this branch is reached only when the
                    // checkbox is checked.
                    createPartnerRequest.setTnc(if (signupBinding?.tncCheckBox?.isChecked() == true) 1 else 0)
                    signupFragment.context?.let {
                        AuthServices.INSTANCE.createPartnerAccount(
                            it,
                            createPartnerRequest,
                            SignupResponseCallback(signupFragment)
                        )
                    }
                }
            }

            // The order summary screen requires an invoice number from phoneField and an invoice
            // date from emailField. It also requires an uploaded invoice and at least one item
            // before asking for confirmation.
            4 -> {
                val orderSummaryFragment = target as OrderSummaryFragment
                val defaultIndex = OrderSummaryFragment.DEFAULT_INDEX
                // The keyboard is hidden and the view scrolled before any check runs, so this
                // happens even when validation fails.
                orderSummaryFragment.hideKeyboardAndScroll()
                if (AppUtils.isEmptyView(orderSummaryFragment.binding?.phoneField)) {
                    AppUtils.showToast(orderSummaryFragment.getString(R.string.please_enter_invoice_number))
                    return
                } else if (AppUtils.isEmptyView(orderSummaryFragment.binding?.emailField)) {
                    AppUtils.showToast(orderSummaryFragment.getString(R.string.please_select_invoice_date))
                    return
                } else if (orderSummaryFragment.mediaAdapter != null && orderSummaryFragment.mediaAdapter!!.getValidPaths().isEmpty()) {
                    AppUtils.showToast(orderSummaryFragment.getString(R.string.invoice_upload_is_mandatory))
                    return
                } else if (orderSummaryFragment.itemsAdapter == null || orderSummaryFragment.itemsAdapter!!.getItemCount() <= 0) {
                    AppUtils.showToast(orderSummaryFragment.getString(R.string.please_select_any_item))
                    return
                } else if (orderSummaryFragment.context != null) {
                    // Submission happens only if the user confirms. OrderSummaryDialogListener
                    // with mode 2 handles the positive button and ExitDialogListener(7) handles
                    // the negative one.
                    AppHelper.showAlertDialog(
                        orderSummaryFragment.context!!, orderSummaryFragment.getString(
                            R.string.are_you_sure_you_want_to_submit_order
                        ), orderSummaryFragment.getString(R.string.submit),
                        orderSummaryFragment.getString(R.string.cancel),
                        OrderSummaryDialogListener(
                            orderSummaryFragment, 2
                        ), ExitDialogListener(7)
                    )
                    return
                } else {
                    // Without a context no dialog can be shown, so the click ends silently.
                    return
                }
            }

            // The profile screen asks for logout confirmation. No listener is passed for the
            // cancel button, and nothing happens if the fragment has no context.
            5 -> {
                val profileFragment = target as ProfileFragment
                profileFragment.context?.let {
                    AppHelper.showAlertDialog(
                        it,
                        it.getString(R.string.are_you_sure_you_want_to_logout),
                        it.getString(R.string.logout),
                        it.getString(R.string.cancel),
                        ProfileDialogClickListener(profileFragment, 3),
                        null
                    )
                    return
                }
                return
            }

            // Multi-coupon redemption uses flexi forms only when the client settings' redemption
            // config enables them. Otherwise it redeems directly.
            6 -> {
                val app = MyApplication.instance
                val settingsManager = AppHelper.getSettingsManager()
                val clientSettings =
                    settingsManager?.getClientSettings()
                val redemptionConfig =
                    if (clientSettings != null) clientSettings.getRedemptionConfig() else null
                // A null settings manager, null client settings or null config all lead to the
                // direct redeem path, just like a disabled flag.
                if (redemptionConfig == null || !redemptionConfig.getFlexiFormEnabled()) {
                    val redeemMultiCouponFragment = target as RedeemMultiCouponFragment
                    redeemMultiCouponFragment.validateAndRedeem()
                    return
                }

                val fragment2 = target as RedeemMultiCouponFragment
                val
                        // This is a linear search over MapDefaults.entries for the first entry
                        // whose type is "COUPON_REDEEM". If none matches, the loop ends with
                        // orNull set to null.
                        iterator: Iterator<BribeNixType> = MapDefaults.entries.iterator() as Iterator<BribeNixType>
                var orNull: Any? = null
                while (true) {
                    if (!iterator.hasNext()) {
                        orNull = null
                        break
                    }

                    val next = iterator.next()
                    if ((next).getType() == "COUPON_REDEEM") {
                        orNull = next
                        break
                    }
                }
                val bribeNixType = orNull as BribeNixType?
                if (bribeNixType == null) {
                    // When no entry matches, the flexi form setup is skipped and the screen falls
                    // back to plain redemption.
                    fragment2.validateAndRedeem()
                    return
                }

                val viewModel = fragment2.viewModel
                // Coupons already held by the view model are shown as forms straight away.
                // Otherwise, the forms are fetched for the matched type, and RedeemCouponCallback
                // with mode 0 receives the result.
                if (!viewModel.coupons.isEmpty()) {
                    fragment2.showFlexForms(viewModel.coupons.toMutableList())
                } else {
                    fragment2.context?.let {
                        BribeNixService.INSTANCE.findAllFlexForms(
                            it,
                            FetchFlexFormsRequest().apply {
                                // The matched entry's type id selects which forms the server
                                // returns.
                                this.setType(
                                    bribeNixType.getTypeId()
                                )
                            },
                            RedeemCouponCallback(fragment2, 0)
                        )
                    }
                }
            }

            else -> {
                // The reward product screen checks points, then the maximum quantity, then the
                // minimum quantity. It then either asks for confirmation or navigates straight to
                // redemption.
                val rewardProductItemFragment = target as RewardProductItemFragment
                val totalPoints = RewardProductItemFragment.totalPoints
                val rewardProductItemQty = rewardProductItemFragment.getQty()
                // The static totalPoints is compared with the redeemablePoints in the fragment
                // arguments. For example, 500 needed against 400 available shows the
                // not-enough-points toast.
                if (RewardProductItemFragment.totalPoints > rewardProductItemFragment.argsLazy.value
                        .redeemablePoints
                ) {
                    AppUtils.showToast(rewardProductItemFragment.getString(R.string.you_do_not_have_enough_points_to_redeem_this_product))
                    return
                } else if (rewardProductItemQty > RewardProductItemFragment.maxQty) {
                    AppUtils.showToast(
                        String.format(
                            Locale.getDefault(),
                            rewardProductItemFragment.getString(
                                R.string.can_not_order_more_than_d_quantity
                            ),
                            RewardProductItemFragment.maxQty
                        )
                    )
                    return
                } else if (rewardProductItemQty < RewardProductItemFragment.minQty) {
                    AppUtils.showToast(
                        String.format(
                            Locale.getDefault(),
                            rewardProductItemFragment.getString(
                                R.string.can_not_order_less_than_d_quantity
                            ),
                            RewardProductItemFragment.minQty
                        )
                    )
                    return
                } else if (rewardProductItemFragment.context != null) {
                    val product =
                        rewardProductItemFragment.viewModel.product
                    // Only product type 3 navigates directly. A null product or any other type
                    // gets a confirmation dialog, and DialogActionListener with mode 7 handles the
                    // positive button.
                    if (product == null || product.getType() != 3) {
                        AppHelper.showAlertDialog(
                            rewardProductItemFragment.context!!,
                            rewardProductItemFragment.getString(R.string.are_you_sure_you_want_to_redeem_this_product),
                            rewardProductItemFragment.getString(R.string.redeem_),
                            rewardProductItemFragment.getString(R.string.cancel),
                            DialogActionListener(
                                7,
                                rewardProductItemFragment
                            ), null
                        )
                        return
                    }

                    // NavController.navigate throws if the action is unknown from the current
                    // destination or no controller is found. Such exceptions are printed and the
                    // click ends without redeeming.
                    try {
                        NavHostFragment.findNavController(
                            rewardProductItemFragment
                        ).navigate(
                            // Type 3 opens the redeem screen for this product, with no amount.
                            ToRedeemCouponAction(
                                0.0f,
                                3,
                                product
                            )
                        )
                        return
                    } catch (e4: Exception) {
                        e4.printStackTrace()
                        return
                    }
                } else {
                    return
                }
            }
        }
    }
}
