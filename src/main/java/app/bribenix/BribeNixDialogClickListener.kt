/*
 * Turns dialog button clicks on a BribeNixFragment into form actions, with the action code fixed
 * when the listener is built. Most codes read the form data held in the fragment's view model and
 * do nothing when it is null. The code either submits the form through fragment or service calls,
 * or hands the data back to the parent fragment manager as a fragment result and navigates up. The
 * other codes request a permission, open app settings, reset the form from its arguments, or
 * finish the fragment.
 */
package app.bribenix

import android.content.DialogInterface
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.callbacks3.BaseActivity
import app.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import `in`.soltazo.partnerconnect.rest.KYCService
import `in`.soltazo.partnerconnect.rest.request.kyc.SubmitKYCRequest
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment

class BribeNixDialogClickListener(
    val fragment: BribeNixFragment,
    val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            // The second argument is true only when the arguments hold a partner form item that is
            // not an edit form. The third argument is true here, while the upload-invoice branch
            // of action 1 passes false.
            0 -> {
                val formViewModel = fragment.viewModel
                val formCore = formViewModel.formCore
                if (formCore != null) {
                    val partnerFormDataItem = fragment.getArgs().formParams.partnerFormDataItem
                    fragment.submitInvoice(
                        formCore,
                        partnerFormDataItem != null && !partnerFormDataItem.isEditForm,
                        true
                    )
                }
                return
            }

            1 -> {
                // Action 1 takes the first flag set among KYC, site referral, upload invoice, sub
                // form and nested drop-down, in that order. When none is set, the click does
                // nothing.
                if (fragment.getArgs().formParams.isKYC) {
                    val formViewModel = fragment.viewModel
                    val formCore = formViewModel.formCore
                    if (formCore != null) {
                        val submitKYCRequest = SubmitKYCRequest()
                        // identifier is a Long, and toInt keeps only its low 32 bits, so values
                        // above Int.MAX_VALUE change. The response goes to a ResponseHandler built
                        // with action 3.
                        submitKYCRequest.kycId = fragment.getArgs().formParams.identifier.toInt()
                        submitKYCRequest.formCoreData = formCore
                        // If the fragment has no context, for example once it is detached, the
                        // request is not sent.
                        fragment.context?.let {
                            KYCService.INSTANCE.submitKYCForms(
                                it, submitKYCRequest, ResponseHandler(
                                    fragment,
                                    3
                                )
                            )
                        }
                    }
                    return
                } else if (fragment.getArgs().formParams.isSiteReferralForm) {
                    val formViewModel = fragment.viewModel
                    val formCore = formViewModel.formCore
                    if (formCore != null) {
                        // A non-empty referralId passes false and anything else passes true. A
                        // missing partnerFormDataItem counts as having no referralId.
                        if (AppUtils.isNotNullOrEmpty(
                                fragment.getArgs().formParams.partnerFormDataItem?.referralId
                            )
                        ) {
                            fragment.submitReferral(formCore, false)
                        } else {
                            fragment.submitReferral(formCore, true)
                        }
                    }
                    return
                } else if (fragment.getArgs().formParams.isUploadInvoiceForm) {
                    val formViewModel = fragment.viewModel
                    val formCore = formViewModel.formCore
                    if (formCore != null) {
                        val partnerFormDataItem = fragment.getArgs().formParams.partnerFormDataItem
                        val isNewForm =
                            partnerFormDataItem != null && !partnerFormDataItem.isEditForm
                        fragment.submitInvoice(
                            formCore,
                            isNewForm,
                            false
                        )
                    }
                    return
                } else if (fragment.getArgs().formParams.isSubForm) {
                    val formViewModel = fragment.viewModel
                    val formCore = formViewModel.formCore
                    if (formCore == null) {
                        return
                    }
                    // Sends the whole form data, serialized by Gson, to the parent under
                    // sub_flex_form_listener, then leaves this screen. A failure in either step is
                    // only printed, and a result that was already set stays set.
                    try {
                        val bundle = Bundle()
                        bundle.putString("flex_form_listener_action", "subForm")
                        bundle.putLong(
                            "flex_form_listener_identifier",
                            fragment.getArgs().formParams.identifier
                        )
                        bundle.putString(
                            "flex_form_listener_value",
                            Gson().toJson(formCore)
                        )
                        fragment.parentFragmentManager.setFragmentResult(
                            "sub_flex_form_listener",
                            bundle
                        )
                        fragment.findNavController().navigateUp()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                } else if (fragment.getArgs().formParams.isNestedDropDown) {
                    val formViewModel = fragment.viewModel
                    val formCore = formViewModel.formCore
                    if (formCore != null) {
                        // Builds a label-to-input object from the fields that pass isValid(false),
                        // so fields that fail are left out. A repeated label keeps the later
                        // field's value, because JsonObject.add replaces an existing member.
                        val jsonObject = JsonObject()
                        val formFields = formCore.formFields
                        for (formField in formFields) {
                            if (formField.isValid(false)) {
                                val label = formField.label
                                val userInput = formField.userInput
                                var element: JsonElement? = null
                                if (userInput != null) {
                                    element = JsonPrimitive(userInput)
                                }
                                if (element == null) {
                                    element = JsonNull.INSTANCE
                                }
                                jsonObject.add(label, element)
                            }
                        }
                        val json = Gson().toJson(jsonObject)
                        try {
                            // The action name and keys match the customDropDown branch of
                            // BribeNixResultCallback.handleFragmentResult. That branch uses the
                            // field id and identifier to find the value set that receives this
                            // object.
                            val bundle = Bundle()
                            bundle.putString(
                                "flex_form_listener_action",
                                "customDropDown"
                            )
                            bundle.putInt(
                                "flex_form_listener_field_id",
                                fragment.getArgs().formParams.fieldId
                            )
                            bundle.putLong(
                                "flex_form_listener_identifier",
                                fragment.getArgs().formParams.identifier
                            )
                            bundle.putString("flex_form_listener_value", json)
                            fragment.parentFragmentManager.setFragmentResult(
                                "nested_flex_form_listener",
                                bundle
                            )
                            fragment.findNavController().navigateUp()
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    return
                } else {
                    return
                }
            }

            2 -> {
                BribeNixFragment.requestStoragePermission(fragment)
                return
            }

            3 -> {
                val activity = fragment.activity
                // Settings open only when the host activity is a BaseActivity; otherwise the click
                // has no effect.
                if (activity is BaseActivity) {
                    activity.openAppSettings(androidx.lifecycle.i_2(10, fragment))
                    return
                }
                return
            }

            4 -> {
                // Action 4 drops the edited form data and replaces it with the result of
                // converting the formCoreData from the arguments. The fragment then relinks parent
                // fields and rebinds its listeners so they work on the new object.
                val formViewModel = fragment.viewModel
                formViewModel.formCore =
                    AppUtils.convert(
                        fragment.getArgs().formCoreData,
                        fragment.getArgs().formCoreData.javaClass
                    ) as FormCoreData
                fragment.linkParentFields()
                fragment.bindListeners(true)
                return
            }

            else -> {
                BribeNixFragment.completeAndPop(fragment)
                return
            }
        }
    }
}
