/*
 * Supplies the toolbar menu for several fragments, with menuCase choosing both the menu resource
 * and the handler for selected items. onCreateMenu inflates one menu per case and sets item
 * visibility, for the form case from flags in the fragment's arguments. onMenuItemSelected casts
 * owner to the matching fragment and runs that fragment's action. Actions include a KYC history
 * request, navigation, date range pickers, sharing or downloading an invoice PDF, and reloading
 * referral types. Visibility is set only when the menu is created. Beyond that, the only write to
 * a fragment is handing RewardOrderDetailFragment its comments item.
 */
package app.bribenix

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import app.helpers.isCouponCashEnabled
import app.helpers.isInvoiceEnabled
import app.helpers.showAlertDialog
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.KYCService
import `in`.soltazo.partnerconnect.rest.request.kyc.SubmitKYCRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.history.order.OrderHistoryFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.InvoiceListFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.pdf.DisplayInvoiceFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.catalogue.RewardCatalogueFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.history.RewardOrderHistoryFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.order_item.RewardOrderDetailFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.transaction.PelriRaFragment
import invoice.InvoiceDateRangeCallback
import ui.yearpicker.SmoothDateRangePickerFragment
import java.util.Calendar

/**
 * Any menuCase outside these values falls to the else branches, which inflate range_history_menu
 * and cast owner to PelriRaFragment.
 */
const val CASE_FORM : Int = 0
const val CASE_HISTORY_FORM : Int = 1
const val CASE_IMAGE_FORM : Int = 2
const val CASE_REFERRAL_FORM : Int = 3
const val CASE_PDF_VIEWER: Int = 4
const val CASE_REWARD_CATALOG: Int=5
const val CASE_REDEMPTION: Int=6
const val CASE_REWARD_ORDER_HISTORY: Int = 7
/**
 * owner must match menuCase or the casts throw ClassCastException. The pairs are CASE_FORM with
 * BribeNixFragment and CASE_HISTORY_FORM with OrderHistoryFragment. CASE_IMAGE_FORM takes
 * InvoiceListFragment, CASE_REFERRAL_FORM takes PartnerReferralFragment and CASE_PDF_VIEWER takes
 * DisplayInvoiceFragment. CASE_REWARD_CATALOG takes RewardCatalogueFragment and CASE_REDEMPTION
 * takes RewardOrderHistoryFragment. CASE_REWARD_ORDER_HISTORY takes RewardOrderDetailFragment. Any
 * other value takes PelriRaFragment.
 */
class MenuProviderDispatcher(private val owner:Any,private val menuCase:Int): MenuProvider{

    /**
     * Visibility is computed once here. onPrepareMenu is empty, so later changes to the flags do
     * not show until the menu is recreated.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    when(menuCase){
    CASE_FORM->{
        menuInflater.inflate(R.menu.flex_form_menu, menu)
        menu.findItem(R.id.comments).also { item ->
           (owner as BribeNixFragment).apply {
               // KYC forms always show comments. Other forms show it only when partnerFormDataItem
               // exists and is an edit form that is not an invoice upload. For example, a non-KYC
               // form with no partnerFormDataItem hides it.
               item.isVisible = if (getArgs().formData.isKYC) {
                   true
               } else {
                   getArgs().formData.partnerFormDataItem?.run {
                       isEditForm && !getArgs().formData.isUploadInvoiceForm
                   } ?: false
               }
           }
        }
        menu.findItem(R.id.history_menu).also { item ->
            (owner as BribeNixFragment).apply {
                // Hidden when the form is a history, site referral or invoice upload form. A plain
                // editable form with none of these flags shows it.
                item.isVisible = !getArgs().formData.isHistory && !getArgs().formData.isSiteReferralForm &&  !getArgs().formData.isUploadInvoiceForm
            }
        }

        menu.findItem(R.id.reset_menu).also { item ->
            (owner as BribeNixFragment).apply {
                // Reset is hidden for view-only, site referral and invoice upload forms, since
                // those cannot be cleared from here.
                item.isVisible = !getArgs().formData.isViewOnly && !getArgs().formData.isSiteReferralForm && !getArgs().formData.isUploadInvoiceForm

            }
        }
    }
        // Only date_range_menu is set; the other items in range_history_menu keep the visibility
        // from the menu resource.
        CASE_HISTORY_FORM ->{
            menuInflater.inflate(R.menu.range_history_menu, menu)
            menu.findItem(R.id.date_range_menu).also { item ->
                item.isVisible = true
            }
        }
        // The invoice list shows only the calendar among these three items.
        CASE_IMAGE_FORM ->{
            menuInflater.inflate(R.menu.invoice_form_menu, menu)
            menu.findItem(R.id.calendar).also { item ->
                item.isVisible = true
            }
            menu.findItem(R.id.comments).also { item ->
                item.isVisible = false
            }
            menu.findItem(R.id.edit).also { item ->
                item.isVisible = false
            }
        }
        // Visibility for this case and the next comes entirely from the menu resource.
        CASE_REFERRAL_FORM ->{
            menuInflater.inflate(R.menu.referral_menu, menu)
        }
        CASE_PDF_VIEWER ->{
            menuInflater.inflate(R.menu.invoice_menu, menu)
        }
        // Uses the same resource as the history case but shows history_menu instead of
        // date_range_menu.
        CASE_REWARD_CATALOG ->{
            menuInflater.inflate(R.menu.range_history_menu, menu)
            menu.findItem(R.id.history_menu).also { item ->
                item.isVisible = true
            }
        }
        // Redemption history shows the date range item.
        CASE_REDEMPTION ->{
            menuInflater.inflate(R.menu.range_history_menu, menu)
            menu.findItem(R.id.date_range_menu).also { item ->
                item.isVisible = true
            }
        }
        CASE_REWARD_ORDER_HISTORY ->{
            menuInflater.inflate(R.menu.order_detail_menu, menu)
            // The bill item is always hidden for this case. Comments follow isMenuVisible as
            // read at creation time.
            menu.findItem(R.id.bill).also { item ->
                item.isVisible = false
            }
            menu.findItem(R.id.comments).also { item ->
                (owner as RewardOrderDetailFragment).apply {
                    item.isVisible = isMenuVisible
                    // The fragment keeps a reference to the comments item, found by the same
                    // lookup as item.
                    menuItem = menu.findItem(R.id.comments)
                }
            }
        }
        else ->{
            // Fallback for any other menuCase: date range shown, history hidden.
            menuInflater.inflate(R.menu.range_history_menu, menu)
            menu.findItem(R.id.history_menu).also { item ->
                item.isVisible = false
            }
            menu.findItem(R.id.date_range_menu).also { item ->
                item.isVisible = true
            }
        }
    }
    }

    /**
     * Left empty, so nothing is recomputed before each display.
     */
    override fun onPrepareMenu(menu: Menu) {

    }

    /**
     * Returns true for items this case handles, even when a null context or missing data means no
     * action runs. It returns false for other ids so the host can handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when(menuCase){
            CASE_FORM ->{
                when (menuItem.itemId) {
                    R.id.history_menu -> {
                        (owner as BribeNixFragment).apply {
                            // toInt throws if identifier is not a decimal integer, and no catch
                            // wraps this call. The history result is delivered to ResponseHandler
                            // with code 0.
                            getArgs().formData.identifier.toInt().also { kycId ->
                                context?.let { ctx ->
                                    KYCService.INSTANCE.getKycHistory(
                                        ctx,
                                        SubmitKYCRequest().apply {
                                            this.kycId = kycId
                                        },
                                        ResponseHandler(this, 0)
                                    )
                                }
                            }
                        }
                        // Reported as handled even when the context is null and no request is
                        // sent.
                        return true
                    }

                    R.id.comments -> {
                        (owner as BribeNixFragment).apply {
                            // Navigation errors, for example from a missing NavController or an
                            // unknown destination, are printed and the item still counts as
                            // handled.
                            try {
                                // Site referral forms open their comments screen only when
                                // partnerFormDataItem is set. All other forms open the KYC log.
                                if (getArgs().formData.isSiteReferralForm) {
                                    getArgs().formData.partnerFormDataItem?.also {
                                        findNavController().navigate(
                                            BribeNixFragmentDirections.actionBribeNixFragmentToPartnerReferralCommentsFragment(
                                                it
                                            )
                                        )
                                    }
                                } else {
                                    findNavController().navigate(
                                        R.id.toKYCLogFragment, Bundle().apply {
                                            putBoolean("viewOnly", getArgs().formData.isViewOnly)
                                            putInt("kyc_id", getArgs().formData.identifier.toInt())
                                            // Falls back to 0 when the form has no kycDataItem.
                                            putInt(
                                                "kyc_data_id",

                                                getArgs().formData.kycDataItem?.kycDataId ?: 0
                                            )
                                        }, null
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        return true
                    }

                    R.id.reset_menu -> {
                        (owner as BribeNixFragment).apply {
                            // Nothing is cleared here. Code 4 makes BribeNixDialogClickListener
                            // run the reset if the user confirms.
                            context?.showAlertDialog(
                                getString(R.string.all_filled_validated_data_will_be_removed_continue_question),
                                getString(R.string.reset_from), getString(R.string.cancel),BribeNixDialogClickListener(this,4),
                                null
                            )
                        }
                        return true
                    }

                    else -> return false
                }
            }
            // The picker callback forwards the range only when both dates are non-null, so a
            // half-chosen range is ignored.
            CASE_HISTORY_FORM ->{
                when (menuItem.itemId) {
                    R.id.date_range_menu -> {
                        (owner as OrderHistoryFragment).apply {
                           context?.also { ctx ->
                               val smoothDateRangePickerFragment: SmoothDateRangePickerFragment =
                                   SmoothDateRangePickerFragment.newInstance(
                                       SmoothDateRangePickerFragment.OnDateRangeSelected{start,end->
                                           if (start !=null && end != null){
                                               onDateRangeSelected(start,end)
                                           }
                                       }
                                   )
                               // Starts the picker at the current date and time.
                               smoothDateRangePickerFragment.setCalendar(Calendar.getInstance())
                               // The cast requires the fragment's context to be an
                               // AppCompatActivity. The picker is shown through the activity's
                               // framework fragmentManager property, not supportFragmentManager.
                               smoothDateRangePickerFragment.show(
                                   (ctx as AppCompatActivity).fragmentManager,
                                   "smoothDateRangePicker"
                               )

                           }
                        }
                        return true
                    }
                    else -> return false
                }
            }
            CASE_IMAGE_FORM ->{
                when (menuItem.itemId) {
                    R.id.calendar -> {
                        (owner as InvoiceListFragment).apply {
                            // Needs both a context and a view model; InvoiceDateRangeCallback
                            // receives both the view model and the fragment.
                            context?.also { ctx ->
                                viewModel?.let { vm ->
                                    val smoothDateRangePickerFragment: SmoothDateRangePickerFragment =
                                        SmoothDateRangePickerFragment.newInstance(
                                            InvoiceDateRangeCallback(vm,this)
                                        )
                                    smoothDateRangePickerFragment.setCalendar(Calendar.getInstance())
                                    smoothDateRangePickerFragment.show(
                                        (ctx as AppCompatActivity).fragmentManager,
                                        "smoothDateRangePicker"
                                    )
                                }

                            }
                        }
                        return true
                    }
                    else -> return false
                }
            }
            CASE_REFERRAL_FORM ->{
                when (menuItem.itemId) {
                    // Same picker flow as the history case, forwarding the range to
                    // PartnerReferralFragment.
                    R.id.calendar -> {
                        (owner as PartnerReferralFragment).apply {
                            context?.also { ctx ->
                                val smoothDateRangePickerFragment: SmoothDateRangePickerFragment =
                                    SmoothDateRangePickerFragment.newInstance(
                                        SmoothDateRangePickerFragment.OnDateRangeSelected{start,end->
                                            if (start !=null && end != null){
                                                onDateRangeSelected(start!!,end!!)
                                            }
                                        }
                                    )
                                smoothDateRangePickerFragment.setCalendar(Calendar.getInstance())
                                smoothDateRangePickerFragment.show(
                                    (ctx as AppCompatActivity).fragmentManager,
                                    "smoothDateRangePicker"
                                )
                            }
                        }
                        return true
                    }
                    // The flag is cleared before loadReferralTypes, so the load runs with
                    // isSiteReferral false.
                    R.id.filter ->{
                        (owner as PartnerReferralFragment).apply {
                            isSiteReferral = false
                            loadReferralTypes()
                        }
                        return true
                    }
                    else -> return false
                }
            }
            CASE_PDF_VIEWER ->{
                when (menuItem.itemId) {
                    R.id.share_bill ->{
                        (owner as DisplayInvoiceFragment).apply {
                            // If invoiceFile is null or no longer exists, nothing is shared, but
                            // the item is still handled.
                            invoiceFile?.let { file ->
                                if (AppUtils.fileExists(file)) {
                                    // The authority is the package name plus .provider, so it must
                                    // match a FileProvider declared under that authority, or
                                    // getUriForFile throws.
                                    context?.let { ctx ->
                                        FileProvider.getUriForFile(
                                            ctx, ctx.packageName + ".provider",
                                            file
                                        ).also { fileUri ->
                                            context?.let { ctx ->
                                                val subject =
                                                    (getString(R.string.invoice_of_order_hash) + args.orderInvoice.orderId)
                                                // The share text joins the
                                                // invoice_copy_of_order_hash string, the order id,
                                                // the _generated_from_ string and app_name in that
                                                // order.
                                                val dataToShare =
                                                    getString(R.string.invoice_copy_of_order_hash) + args.orderInvoice.orderId +
                                                            getString(R.string._generated_from_) +
                                                            resources.getString(R.string.app_name)
                                                // ACTION_SEND with a PDF type and the content URI as
                                                // the stream extra lets receiving apps open the
                                                // file.
                                                val intent = Intent(Intent.ACTION_SEND)
                                                intent.type = "application/pdf"
                                                intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                                                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                                                intent.putExtra(Intent.EXTRA_TEXT, dataToShare)
                                                // Grant the file to every app that can receive the share
                                                val resInfoList: List<ResolveInfo> =
                                                    ctx.packageManager.queryIntentActivities(
                                                        intent,
                                                        PackageManager.MATCH_DEFAULT_ONLY
                                                    )
                                                for (resolveInfo in resInfoList) {
                                                    val packageName = resolveInfo.activityInfo.packageName
                                                    ctx.grantUriPermission(
                                                        packageName,
                                                        fileUri,
                                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                                    )
                                                }
                                                // Wrapping the intent in a chooser makes the user
                                                // pick the target each time.
                                                ctx.startActivity(
                                                    Intent.createChooser(
                                                        intent,
                                                        ctx.getString(R.string.share_invoice)
                                                    )
                                                )

                                            }
                                        }

                                    }

                                }
                            }
                        }
                        return true
                    }
                    R.id.download_bill ->{
                        (owner as DisplayInvoiceFragment).apply {
                            // The file name is passed as the launcher's input, and the fragment's
                            // launcher callback handles the result.
                            documentLauncher.launch(args.orderInvoice.fileName)
                        }
                        return true
                    }
                    else -> return false
                }
            }
            // Only history_menu is handled; it falls through to the shared return true below.
            CASE_REWARD_CATALOG ->{
                when (menuItem.itemId) {
                    R.id.history_menu ->
                        (owner as RewardCatalogueFragment).apply {
                            try {
                                findNavController().navigate(
                                    R.id.toRewardOrderHistoryFragment,
                                    Bundle(),
                                    null
                                )
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                    else ->
                        return false
                }
                // Reached only from history_menu, since every other id returns false.
                return true
            }
            // The picker's result goes to RewardOrderDateCallback, built with the fragment.
            CASE_REDEMPTION ->{
                when (menuItem.itemId) {
                    R.id.date_range_menu -> {

                        (owner as RewardOrderHistoryFragment).apply {
                            context?.also { ctx ->
                                val smoothDateRangePickerFragment: SmoothDateRangePickerFragment =
                                    SmoothDateRangePickerFragment.newInstance(
                                        RewardOrderDateCallback(this)
                                    )
                                smoothDateRangePickerFragment.setCalendar(Calendar.getInstance())
                                smoothDateRangePickerFragment.show(
                                    (ctx as AppCompatActivity).fragmentManager,
                                    "smoothDateRangePicker"
                                )
                            }
                        }
                    }
                    else ->
                        return false
                }
                return true
            }
            // Comments are passed as a Parcelable array. A null viewModel throws at viewModel!!,
            // and a comment that is not Parcelable throws at the cast. Both happen inside the try,
            // so they are printed and the item still counts as handled.
            CASE_REWARD_ORDER_HISTORY ->{
                when (menuItem.itemId) {
                    R.id.comments ->{
                        (owner as RewardOrderDetailFragment).apply {
                            viewModel.also {
                                context?.let { ctx ->
                                    try {
                                        findNavController().navigate(
                                            R.id.toCommentsList, Bundle().apply {
                                                putParcelableArray("comments_list",viewModel!!.comments.map { c -> c as Parcelable }.toTypedArray())
                                            }, null
                                        )
                                    }catch (e: Exception){
                                        e.printStackTrace()
                                    }

                                }
                            }
                        }
                    }
                    else ->
                        return false
                }
                return true
            }
            else ->{
                // Fallback case for PelriRaFragment; both ids below end at the shared return true.
                when(menuItem.itemId){
                    R.id.date_range_menu ->{
                        (owner as PelriRaFragment).apply {
                            context?.also { ctx ->
                                val smoothDateRangePickerFragment: SmoothDateRangePickerFragment =
                                    SmoothDateRangePickerFragment.newInstance(
                                        PelriRaDateCallback(this)
                                    )
                                smoothDateRangePickerFragment.setCalendar(Calendar.getInstance())
                                smoothDateRangePickerFragment.show(
                                    (ctx as AppCompatActivity).fragmentManager,
                                    "smoothDateRangePicker"
                                )
                            }
                        }
                    }
                    // Coupon cash takes priority over invoices. If neither is enabled, nothing
                    // navigates but the item still counts as handled.
                    R.id.history_menu ->{
                        (owner as PelriRaFragment).apply {
                            try {
                                if (isCouponCashEnabled) {
                                    findNavController().navigate(
                                        R.id.toRedemptionHistoryFragment,
                                        Bundle(),
                                        null
                                    )
                                }else if (isInvoiceEnabled){
                                    findNavController().navigate(
                                        R.id.toOrderHistoryFragment,
                                        Bundle(),
                                        null
                                    )
                                }
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                    else ->
                        return false
                }
                // Reached by date_range_menu and history_menu; other ids returned false above.
                return true
            }
        }
    }

    /**
     * Nothing is released when the menu closes.
     */
    override fun onMenuClosed(menu: Menu) {

    }
}
