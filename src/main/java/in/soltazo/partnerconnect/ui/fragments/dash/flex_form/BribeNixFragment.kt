/*
 * Shows a multi-step form inside the dashboard, one step's fields at a time in a list, with KYC,
 * site referral and invoice variants chosen by the navigation arguments. The form being edited
 * lives in a BribeNixViewModel. onCreateView takes it from args.form only when the ViewModel has
 * none, links child fields to their parents, then bindListeners fills the header, builds the
 * ordered step list and shows the current step. Buttons, back press, menu and fragment results go
 * to listener classes built with this fragment. Camera capture, photo picking and UCrop cropping
 * are launched through the host activity, and submitReferral and submitInvoice wrap the form into
 * a request for the matching REST service.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.flex_form

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import app.callbacks3.BaseActivity as HostActivity
import androidx.navigation.NavArgsLazy as ViewModelProperty
import app.cart.BribeNixFieldAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import com.yalantis.ucrop.UCrop
import app.dashboard.DashboardMenuFragment
import androidx.activity.result.PickVisualMediaRequest
import file.resolve.FileUtils
import app.bribenix.BackPressHandler
import app.bribenix.BribeNixButtonListener
import app.bribenix.BribeNixCallbacks
import app.bribenix.BribeNixClickListener
import app.bribenix.BribeNixFragmentArgs
import app.bribenix.BribeNixResultCallback
import app.bribenix.BribeNixStepClickListener
import app.bribenix.BribeNixViewModel
import app.bribenix.MenuProviderDispatcher
import app.bribenix.ResponseHandler
import app.helpers.AppHelper
import util.LocaleHelper
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.k1_2
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.InvoiceService
import `in`.soltazo.partnerconnect.rest.ReferralService
import `in`.soltazo.partnerconnect.rest.request.invoice.UploadInvoiceRequest
import `in`.soltazo.partnerconnect.rest.request.partner_referral.FormData
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralRequest
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.sukisaathi.databinding.FragmentFlexFormBinding
import java.io.File

class BribeNixFragment : DashboardMenuFragment() {
    /**
     * Builds the navigation arguments lazily from requireArguments() on first access, so args must
     * not be read before the fragment has its arguments bundle, or requireArguments throws.
     */
    val argsDelegate = ViewModelProperty(BribeNixFragmentArgs::class) { requireArguments() }
    /**
     * Assigned once in onCreateView; its isInitialized check there tells the first view creation
     * of this fragment instance from a later one.
     */
    lateinit var viewModel: BribeNixViewModel
    /**
     * Root of the latest inflated layout. Every findViewById in the other methods goes through it,
     * so they may run only after onCreateView has set it.
     */
    lateinit var contentView: View
    var partnerIdValue: String = ""
    var secondaryValue: String? = ""
    /**
     * Set by openCamera before capture is launched: the URI for the photo file. It keeps its
     * previous value when no image file could be created, while cameraFile then becomes null.
     */
    var imageUri: Uri? = null
    var cameraFile: File? = null
    /**
     * One adapter per fragment instance, attached again to the RecyclerView on each bindListeners
     * call, so a recreated view shows the same adapter; refreshStepFields replaces its items.
     */
    @JvmField val adapter = BribeNixFieldAdapter()

    /**
     * Each read goes through the lazy delegate, which creates the arguments object once and
     * returns the cached one afterwards.
     */
    val args: BribeNixFragmentArgs
        get() {
            return argsDelegate.value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val currentView = inflater.inflate(R.layout.fragment_flex_form, container, false)
        // Every view of the layout is required, as with a generated view binding
        for (viewId in intArrayOf(
            R.id.barrier_image,
            R.id.button_layout,
            R.id.card_form_detail,
            R.id.card_kyc_status,
            R.id.draft_button,
            R.id.field_rv,
            R.id.kyc_number,
            R.id.kyc_status,
            R.id.kyc_type,
            R.id.kyc_update_date,
            R.id.next_button,
            R.id.previous_button,
            R.id.sub_title,
            R.id.submit_button,
            R.id.title,
            R.id.uploaded_kyc_image
        )) {
            // A layout lacking any of these ids fails here with the id's resource name, instead of
            // later at the first lookup that returns null.
            if (currentView.findViewById<View>(viewId) == null) {
                val resourceName = currentView.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        contentView = currentView
        // First view for this fragment instance: the ViewModel is fetched, and it may already hold
        // a form when it outlived an earlier fragment instance, for example across a configuration
        // change.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProviderFactory(this).get(
                BribeNixViewModel::class.java
            )
            // restored is true when the ViewModel already has a form, so the user's edits are kept
            // rather than replaced from args.form, which AppUtils.copyAs receives together with
            // its runtime class.
            val restored = viewModel.formCore != null
            if (!restored) viewModel.formCore = AppUtils.copyAs<FormCoreData?>(
                args.form,
                args.form.javaClass
            )
            linkParentFields()
            // Only a new form passes true, which moves the current step to the first one; a
            // restored form keeps the step the user was on.
            bindListeners(!restored)
        } else {
            // Same fragment instance with a new view, as when it comes back from the back stack:
            // views and listeners are rebound and the current step stays.
            bindListeners(false)
        }

        // Only these three variants change the action bar subtitle and the submit label; other
        // forms leave both as they are.
        if (args.configData.isKYC || args.configData.isSiteReferralForm || args.configData.isUploadInvoiceForm) {
            val activity = getActivity() as AppCompatActivity?
            val actionBar = activity?.supportActionBar
            if (actionBar != null) {
                // Checked in order: a referral gets the edit title when referralId is non-empty,
                // else the create title; an invoice gets the create title only when an item exists
                // and is not an edit form, else the edit title, also when there is no item. The
                // remaining KYC case gets the history title, then the view-only title, then the
                // fill title.
                actionBar.setSubtitle(
                    if (args.configData.isSiteReferralForm) (if (!args.configData.partnerFormDataItem?.referralId.isNullOrEmpty()
                    ) (this.getString(R.string.edit_referral)) else (this.getString(R.string.create_new_referral))) else (if (args.configData.isUploadInvoiceForm) (if ((args.configData.partnerFormDataItem != null && !args.configData.partnerFormDataItem!!.isEditForm)) (this.getString(R.string.create_new_invoice)) else (this.getString(R.string.edit_invoice))) else (if (args.configData.isHistory) (this.getString(
                        R.string.kyc_form_history
                    )) else (if (args.configData.isViewOnly) (this.getString(R.string.kyc_form)) else (this.getString(
                        R.string.fill_kyc_form
                    )))))
                )
            }
            val saveButton = currentView.findViewById<Button>(R.id.submit_button)
            // Referral and invoice: a draft item gets Submit, no item or an edit form gets Update,
            // and a new non-draft item gets Submit; KYC always gets Submit. For example, an
            // invoice item with saveAsDraft false and isEditForm true shows Update.
            val buttonTitle =
                if (args.configData.isSiteReferralForm || args.configData.isUploadInvoiceForm) (if ((args.configData.partnerFormDataItem != null && args.configData.partnerFormDataItem!!.saveAsDraft)) (this.getString(
                    R.string.submit
                )) else (if ((args.configData.partnerFormDataItem == null || args.configData.partnerFormDataItem!!.isEditForm)) (this.getString(
                    R.string.update
                )) else (this.getString(R.string.submit)))) else (this.getString(R.string.submit))
            saveButton.setText(buttonTitle)
        }
        DashboardMenuFragment.updateDashboardMenu(
            this,
            false,
            false,
            false,
            false,
            false,
            127
        )
        return currentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = getActivity()
        if (activity != null) {
            // Bound to the view lifecycle at RESUMED, so the menu entries appear only while the
            // view is resumed and are removed when the view is destroyed, which avoids duplicates
            // across view recreations.
            activity.addMenuProvider(
                MenuProviderDispatcher(
                    this,
                    0
                ),
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED
            )
        }
        // Nested drop-down forms do not listen on nested_flex_form_listener. The others register
        // again on every view creation, and a new listener under the same key replaces the old
        // one.
        if (!args.configData.isNestedDropDown) setFragmentResultListener(
            "nested_flex_form_listener",
            BribeNixResultCallback(this, 2)
        )
        // The back callback is tied to the view lifecycle and is removed with the view. While
        // enabled, it takes precedence over callbacks added earlier to the dispatcher.
        val onBackPressDispatcher =
            if (getActivity() != null) getActivity()!!.onBackPressedDispatcher else null
        if (onBackPressDispatcher != null) onBackPressDispatcher.addCallback(
            getViewLifecycleOwner(),
            BackPressHandler(this)
        )
        // Registered for every form variant, unlike the nested listener above.
        setFragmentResultListener(
            "flex_form_listener",
            BribeNixResultCallback(this, 3)
        )
    }

    // Marks the form completed when every field is valid, reports to the parent form and closes
    fun completeForm() {
        // Without a form in the ViewModel nothing is reported and the screen stays open.
        val form = viewModel.formCore ?: return
        form.isCompleted = true
        // isCompleted starts true and becomes false at the first field failing isValid(false). The
        // loop stops there, so later fields are not checked. The flag lands on the ViewModel's
        // form object.
        for (field in form.formFields) {
            if (!field.isValid(false)) {
                form.isCompleted = false
                break
            }
        }
        // Sub-forms and nested drop-downs send nothing. Other forms send fill_flex_form_listener
        // to the parent fragment manager, with action COUPON_REDEEM and a null value.
        if (!args.configData.isSubForm && !args.configData.isNestedDropDown) {
            getParentFragmentManager().setFragmentResult(
                "fill_flex_form_listener",
                bundleOf(
                    "flex_form_listener_action" to "COUPON_REDEEM",
                    "flex_form_listener_value" to null
                )
            )
        }
        // findNavController throws IllegalStateException when no NavController is found. Any
        // exception is printed and the screen stays open.
        try {
            NavHostFragment.findNavController(this).navigateUp()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * z goes on to populateForm, where true moves to the first step. Order matters: the adapter's
     * flags and listener are set before it is attached and filled, and updateNavButtons runs after
     * populateForm because it reads the step list that populateForm builds.
     */
    fun bindListeners(z: Boolean) {
        val form = args.form
        val formCode = form.meta.formId
        val viewOnly = args.configData.isViewOnly
        adapter.viewOnly = viewOnly
        adapter.listener = BribeNixCallbacks(this)

        contentView.findViewById<RecyclerView>(R.id.field_rv).adapter = adapter
        populateForm(z)
        updateNavButtons()

        // The two step buttons share one listener class and the submit and draft buttons share
        // another; each is built with this fragment and a different number.
        contentView.findViewById<Button>(R.id.previous_button)
            .setOnClickListener(
                BribeNixStepClickListener(
                    this,
                    0
                )
            )
        contentView.findViewById<Button>(R.id.next_button).setOnClickListener(
            BribeNixStepClickListener(
                this,
                1
            )
        )
        contentView.findViewById<Button>(R.id.submit_button)
            .setOnClickListener(
                BribeNixButtonListener(
                    this,
                    0
                )
            )
        contentView.findViewById<Button>(R.id.draft_button)
            .setOnClickListener(
                BribeNixButtonListener(
                    this,
                    1
                )
            )
    }

    // Gives each child field the user input id of its parent field
    fun linkParentFields() {
        // Returns quietly when there is no form or no field list.
        if (viewModel.formCore == null) return
        val formFields = viewModel.formCore!!.formFields ?: return

        for (field in formFields) {
            // Fields with no parent, or a parent id of zero or below, are left unchanged.
            if (field.parentField == null) continue
            if (field.parentField!! > 0) {
                if (viewModel.formCore == null) continue

                // The parent is searched by fieldId across the whole list, so a parent listed
                // after its child is still found. When none matches, parentInput keeps its old
                // value.
                val parentField =
                    viewModel.formCore!!.formFields?.firstOrNull { it.fieldId == field.parentField }
                // parentInput holds the parent's userInputId, 0 when the parent has none.
                if (parentField != null) field.parentInput =
                    AppUtils.toLong(parentField.userInputId.toString())
            }
        }
    }

    /**
     * Runs only with a context and a form. It fills the title, the subtitle and the KYC card,
     * rebuilds the step list and then shows the current step's fields.
     */
    fun populateForm(z: Boolean) {
        if (getContext() == null || viewModel.formCore == null) return
        val form = viewModel.formCore!!
        val title = form.meta.formTitle
        contentView.findViewById<TextView>(R.id.title).text = title
        val subTitleTV = contentView.findViewById<TextView>(R.id.sub_title)
        // Referral and invoice forms hide the subtitle, but its text is still set below.
        subTitleTV.setVisibility(if (args.configData.isSiteReferralForm || args.configData.isUploadInvoiceForm) View.GONE else View.VISIBLE)
        subTitleTV.text = form.meta.formSubtitle
        val kycDataItem = args.configData.kycDataItem
        // With KYC data, the status card replaces the form detail card. Without it, the detail
        // card shows and the status card hides.
        if (kycDataItem != null) {
            contentView.findViewById<MaterialCardView>(R.id.card_kyc_status)
                .setVisibility(View.VISIBLE)
            contentView.findViewById<ConstraintLayout>(R.id.card_form_detail)
                .setVisibility(View.GONE)
            val type = kycDataItem.kycType
            val kycType = contentView.findViewById<TextView>(R.id.kyc_type)
            // trim { it <= ' ' } strips every character up to and including space, so a type made
            // only of spaces, tabs or line breaks counts as empty and hides the view.
            if (type != null && type.trim { it <= ' ' }.isNotEmpty()) {
                kycType.text = kycDataItem.kycType
                kycType.visibility = View.VISIBLE
            } else {
                kycType.visibility = View.GONE
            }

            val status = contentView.findViewById<Chip>(R.id.kyc_status)
            status.text = kycDataItem.status
            // Chip colours are applied only when present; otherwise the chip keeps whatever
            // colours it had.
            if (kycDataItem.colorHex != null) {
                if (kycDataItem.colorHex!!.bgColorState != null) status.setChipBackgroundColor(
                    kycDataItem.colorHex!!.bgColorState!!
                )
            }
            if (kycDataItem.colorHex != null) {
                if (kycDataItem.colorHex!!.colorState != null) status.setTextColor(
                    kycDataItem.colorHex!!.colorState!!
                )
            }
            // With a nested form, kyc_number shows its subtitle, and the update date shows only
            // when kycDataId is set. With no nested form only kyc_number is hidden, and
            // kyc_update_date is left untouched.
            if (kycDataItem.bribeNix != null) {
                val kycNumberView = contentView.findViewById<TextView>(R.id.kyc_number)
                kycNumberView.visibility = View.VISIBLE
                kycNumberView.text = kycDataItem.bribeNix!!.meta.formSubtitle
                val updatedOn = contentView.findViewById<TextView>(R.id.kyc_update_date)
                updatedOn.visibility = View.VISIBLE
                if (kycDataItem.kycDataId != null) {
                    updatedOn.visibility = View.VISIBLE
                    updatedOn.text = this.getString(
                        R.string.updated_on__date,
                        kycDataItem.formattedUpdateDate
                    )
                } else updatedOn.visibility = View.GONE
            } else contentView.findViewById<TextView>(R.id.kyc_number)
                .setVisibility(View.GONE)
        } else {
            contentView.findViewById<MaterialCardView>(R.id.card_kyc_status)
                .setVisibility(View.GONE)
            contentView.findViewById<ConstraintLayout>(R.id.card_form_detail)
                .setVisibility(View.VISIBLE)
        }

        // Distinct steps in the order their fields appear
        viewModel.pendingFields = form.formFields.map { it.step }.distinct()
        // pendingFields is rebuilt on every call, for example field steps 1,1,2,3,2 give 1,2,3,
        // and z true then sets currentStep to 1. With z false the step is kept even if it no
        // longer appears in the list, and an empty list never changes it.
        if (z) {
            if (!viewModel.pendingFields.isEmpty()) viewModel.currentStep =
                viewModel.pendingFields.get(0)
        }
        refreshStepFields()
    }

    /**
     * z asks for the front camera. The method returns without a message when there is no context
     * or no camera, and launches nothing when the image file cannot be created.
     */
    fun openCamera(z: Boolean) {
        val context = this.context ?: return
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) return
        // The action is MediaStore.ACTION_IMAGE_CAPTURE written as a string.
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val imagePath = FileUtils.createImageFile(context)
        cameraFile = imagePath
        if (imagePath != null) {
            imageUri = AppUtils.getUriForFile(context, intent, (cameraFile)!!)
            if (z) {
                // Front-camera requests are only extras that a camera app may honour or ignore.
                // One manufacturer's app gets its own keys, and from API 22 two more keys are
                // added besides CAMERA_FACING.
                if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                    intent.putExtra("camerafacing", "front")
                    intent.putExtra("previous_mode", "front")
                    intent.putExtra("mode", "front")
                }
                if (Build.VERSION.SDK_INT >= 22) {
                    intent.putExtra(
                        "android.intent.extras.CAMERA_FACING",
                        Camera.CameraInfo.CAMERA_FACING_FRONT
                    )
                    intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                } else intent.putExtra(
                    "android.intent.extras.CAMERA_FACING",
                    Camera.CameraInfo.CAMERA_FACING_FRONT
                )
            }
            // When no app can take the capture intent, a toast is shown instead. The host's
            // intentLauncher is shared with startImageCrop, which puts a different handler in the
            // same locationCallback field, so each method sets its own handler just before
            // launching.
            if (intent.resolveActivity(context.packageManager) != null) {
                val activity = getContext() as? HostActivity
                if (activity != null) {
                    activity.locationCallback = BribeNixResultCallback(
                        this,
                        0
                    )
                    activity.intentLauncher.launch(intent)
                } else Log.e("BribeNixFragment", "Activity reference not found...")
            } else Toast.makeText(
                context,
                this.getString(R.string.no_app_to_capture_image),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens the photo picker limited to images, then crops the chosen image into a new image file.
     * A null URI, as when the user cancels, or a missing context or file means no crop. Nothing
     * happens when the host is not a HostActivity.
     */
    fun pickImage() {
        val activity = this.activity as? HostActivity
        if (activity != null) {
            val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            val request = PickVisualMediaRequest.Builder().setMediaType(mediaType).build()
            activity.mediaPickerCallback = { uri: Uri? ->
                val context = getContext()
                val imageFile = if (context != null) FileUtils.createImageFile(context) else null
                if (uri != null && imageFile != null) startImageCrop(uri, Uri.fromFile(imageFile))
            }
            activity.mediaPickerLauncher.launch(request)
        }
    }

    /**
     * Does nothing when the host is not a HostActivity. The host's progressDialog is assigned
     * before the permission request is launched with LocaleHelper.CAMERA_PERMISSIONS.
     */
    fun requestStoragePermission() {
        val hostActivity = this.activity as? HostActivity
        if (hostActivity != null) {
            hostActivity.progressDialog = k1_2(3, this)
            hostActivity.notificationLauncher.launch(LocaleHelper.CAMERA_PERMISSIONS)
        }
    }

    /**
     * Free-style cropping lets the user change the aspect ratio, and the output is capped at 1000
     * by 1000 pixels. Without a context no crop starts.
     */
    fun startImageCrop(sourceUri: Uri, destUri: Uri) {
        val context = getContext() ?: return

        val options = UCrop.Options()
        options.setFreeStyleCropEnabled(true)
        val cropRequest = UCrop.of(sourceUri, destUri)
        cropRequest.withOptions(options)
        cropRequest.withMaxResultSize(1000, 1000)
        val cropIntent = cropRequest.getIntent(context)
        // The crop result also comes through the host's intentLauncher, so locationCallback is
        // replaced with the crop handler, overwriting any handler set by openCamera.
        val activity = getContext() as? HostActivity
        if (activity != null) {
            activity.locationCallback = BribeNixResultCallback(
                this,
                1
            )
            activity.intentLauncher.launch(cropIntent)
        } else Log.e("BribeNixFragment", "Activity reference not found...")
    }

    /**
     * Shows only the fields whose step equals currentStep, in form order. A null field list
     * returns before clearing, so the adapter keeps the previous step's fields.
     */
    fun refreshStepFields() {
        val viewModel = viewModel
        val ctx = getContext()
        if (ctx == null || viewModel.formCore == null) return
        val form = viewModel.formCore!!
        val step = viewModel.currentStep

        val filteredFields = form.formFields?.filter { it.step == step } ?: return

        val adapterData = ArrayList(filteredFields)

        // The adapter now holds the same field objects as the form. notifyDataSetChanged rebinds
        // every row because the whole list was swapped.
        adapter.items.clear()
        if (!adapterData.isEmpty()) {
            adapter.items.addAll(adapterData)
        }
        adapter.notifyDataSetChanged()
    }

    fun updateNavButtons() {
        val viewModel = viewModel
        val currentStep = viewModel.currentStep.toString()

        val draftButton = contentView.findViewById<Button>(R.id.draft_button)
        val viewOnly = args.configData.isViewOnly
        // The draft button shows only for editable invoice forms whose item is new or a saved
        // draft; with no item it stays hidden.
        draftButton.visibility = if (!viewOnly && args.configData.isUploadInvoiceForm &&
            (args.configData.partnerFormDataItem != null && !args.configData.partnerFormDataItem!!.isEditForm ||
                    args.configData.partnerFormDataItem != null && args.configData.partnerFormDataItem!!.saveAsDraft)
        ) View.VISIBLE else View.GONE

        val viewModels = viewModel

        val previous = contentView.findViewById<Button>(R.id.previous_button)
        val next = contentView.findViewById<Button>(R.id.next_button)
        val submit = contentView.findViewById<Button>(R.id.submit_button)
        // With several steps, the first shows only Next, the last shows Previous plus Submit
        // unless the form is view only, and the others show Previous and Next. For steps 1,2,3,
        // step 2 shows Previous and Next. A null step or one missing from the list also lands in
        // the middle branch.
        if (viewModels.pendingFields.size > 1) {
            if (viewModels.currentStep?.equals(viewModels.pendingFields.get(0)) ?: false) {
                previous.setVisibility(View.GONE)
                next.setVisibility(View.VISIBLE)
                submit.visibility = View.GONE
            } else if (viewModels.currentStep?.equals(
                    viewModels.pendingFields.get(
                        viewModels.pendingFields.size - 1
                    )
                ) ?: false
            ) {
                previous.setVisibility(View.VISIBLE)
                next.setVisibility(View.GONE)
                submit.visibility = if (args.configData.isViewOnly) View.GONE else View.VISIBLE
            } else {
                previous.setVisibility(View.VISIBLE)
                next.setVisibility(View.VISIBLE)
                submit.visibility = View.GONE
            }
        } else {
            // With one step or none there is nothing to page through, so only Submit may show, and
            // not for view-only forms.
            previous.setVisibility(View.GONE)
            next.setVisibility(View.GONE)
            submit.visibility = if (args.configData.isViewOnly) View.GONE else View.VISIBLE
        }
    }

    fun showErrorDialog(title: String) {
        // Nothing is shown without a context. The title is the dialog text with an Okay button,
        // and BribeNixClickListener handles the click.
        val context = getContext() ?: return
        AppHelper.showAlertDialog(
            context,
            title,
            this.getString(R.string.okay),
            "",
            BribeNixClickListener(this),
            null
        )
    }

    fun submitReferral(form: FormCoreData, z: Boolean) {
        val referralRequest = ReferralRequest()
        // Without a form item, the request gets an empty referral id and type 0.
        referralRequest.referralId = args.configData.partnerFormDataItem?.referralId ?: ""
        referralRequest.referralTypeId =
            args.configData.partnerFormDataItem?.referralTypeId ?: 0
        val formData = FormData()
        formData.bribeNix = form
        referralRequest.formData = formData
        // The return inside the argument list ends the method without sending when the fragment
        // has no context. z is passed straight to the service.
        ReferralService.INSTANCE.submitReferralForm(
            getContext() ?: return, z, referralRequest,
            ResponseHandler(this, 4)
        )
    }

    fun submitInvoice(form: FormCoreData, z: Boolean, isDraft: Boolean) {
        val uploadInvoiceData = UploadInvoiceRequest()
        val partnerInvReferenceId = args.configData.partnerFormDataItem?.partnerInvReferenceId
        // invoiceRefId is set only when the item's reference passes AppUtils.isNotNullOrEmpty;
        // otherwise the request keeps its default.
        val invoiceRefId = if (AppUtils.isNotNullOrEmpty(partnerInvReferenceId)) partnerInvReferenceId else null
        if (invoiceRefId != null) uploadInvoiceData.invoiceRefId = invoiceRefId
        // The draft flag is sent as 1 or 0.
        uploadInvoiceData.setDraft(if (isDraft) 1 else 0)
        val formData = FormData()
        formData.bribeNix = form
        uploadInvoiceData.formData = formData
        // Unlike submitReferral, the service takes the request before z.
        InvoiceService.INSTANCE.createInvoiceForm(
            getContext() ?: return, uploadInvoiceData, z,
            ResponseHandler(this, 2)
        )
    }

    /** The submit and draft buttons of the current view. */
    val binding: FragmentFlexFormBinding
        get() = FragmentFlexFormBinding.bind(contentView)

    /** The navigation arguments, for the Kotlin listeners that ask for them with getArgs(). */
    @JvmName("argsOf")
    fun getArgs(): BribeNixFragmentArgs = args

    /**
     * Each function only forwards to the instance method on the given fragment.
     */
    companion object {
        const val DEFAULT_FLAG: Int = 0

        // The listeners of the screen reach these steps through the class.

        /** Completes the form (valid or not), reports it to the parent and closes the screen. */
        @JvmStatic
        fun completeAndPop(fragment: BribeNixFragment) = fragment.completeForm()

        @JvmStatic
        fun showErrorDialog(fragment: BribeNixFragment, title: String) = fragment.showErrorDialog(title)

        @JvmStatic
        fun requestStoragePermission(fragment: BribeNixFragment) = fragment.requestStoragePermission()

        @JvmStatic
        fun refreshStepFields(fragment: BribeNixFragment) = fragment.refreshStepFields()

        @JvmStatic
        fun startImageCrop(fragment: BribeNixFragment, sourceUri: Uri, destUri: Uri) =
            fragment.startImageCrop(sourceUri, destUri)
    }
}
