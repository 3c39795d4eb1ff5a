/*
 * Attached to InvoiceDetailsFragment. onCreateMenu inflates the menu and hands the edit item to
 * the fragment, which can toggle it later. onMenuItemSelected sends comments to the comments
 * screen with the invoice id. It builds the edit form's PartnerFormDataItem and FormConfigModel
 * from the detail held in the fragment's view model. Both navigations go through navigate.
 */
package invoicedetail

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.invoice_detail.InvoiceDetailsFragment
import invoice.detail.ToBribeNixFragmentArgs

/**
 * Menu of the invoice details screen: the invoice's comments, and its form for editing. The edit
 * item is kept in fragment.menuItem and shown once the detail says the invoice may be edited.
 */
class InvoiceDetailMenuProvider(private val fragment: InvoiceDetailsFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.invoice_form_menu, menu)
        menu.findItem(R.id.calendar).isVisible = false
        menu.findItem(R.id.comments).isVisible = true
        // The first visibility follows fragment.isExpanded at creation; later changes go through
        // fragment.menuItem.
        fragment.menuItem = menu.findItem(R.id.edit).also { it.isVisible = fragment.isExpanded }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.comments -> {
                val args = Bundle()
                // The id comes from viewModelLazy and is bundled under "invoice_id" for the
                // comments screen.
                args.putInt("invoice_id", fragment.viewModelLazy.invoiceId)
                navigate { fragment.findNavController().navigate(R.id.partnerCommentsFragment, args) }
                true
            }
            R.id.edit -> {
                // Nothing opens before the detail, with its form, has arrived.
                val detail = fragment.viewModel?.detail ?: return true
                // Each early return gives true, so a tap before the detail arrives is still
                // consumed and passes to no other handler.
                val formData = detail.formData ?: return true
                val form = formData.bribeNix ?: return true
                val item = PartnerFormDataItem()
                item.isEditForm = true
                // The draft flag and invoice reference id come from the detail, so the form edits
                // that same invoice rather than a new one.
                item.saveAsDraft = detail.isDraftTrue()
                item.partnerInvReferenceId = detail.invoiceRefId
                item.formData = formData
                val config = FormConfigModel()
                config.formId = form.meta.formId
                config.isUploadInvoiceForm = true
                config.partnerFormDataItem = item
                // A form the server marks not editable still opens, as view-only.
                config.isViewOnly = !formData.isEditable
                navigate { fragment.findNavController().navigate(ToBribeNixFragmentArgs(form, config)) }
                true
            }
            else -> false
        }
    }

    /**
     * A failed navigation is printed and the tap ignored.
     */
    private fun navigate(action: () -> Unit) {
        try {
            // NavController rejects an action or destination that the current destination cannot
            // reach, for example with IllegalArgumentException; catching here keeps either branch
            // from crashing.
            action()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
