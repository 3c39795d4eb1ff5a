/*
 * Receives the result of the contact-details request and, when it succeeds, writes the first
 * contact's company name, address, email, phone numbers and website into the contact screen's
 * bound text views. The fragment's binding is read when the response arrives, so a screen whose
 * binding is null at that moment gets nothing written.
 */
package contactus;

import android.util.Pair;

import java.util.List;

import app.callback.ResponseCallback;

import bindings.ContactUsBinding;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.ContactDataItem;
import in.soltazo.partnerconnect.ui.fragments.dash.contactUs.ContactUsFragment;

/**
 * Fills the contact screen with the first contact the server sends. A failure is shown by the
 * REST handler; the screen keeps its placeholders then.
 */
public final class ContactDetailCallback implements ResponseCallback {
    public final ContactUsFragment fragment;

    public ContactDetailCallback(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair pair, Object response) {
        // Carries on only when pair is null and the response is a GenericResponse; any other
        // combination returns without touching the views.
        if (pair != null || !(response instanceof GenericResponse)) {
            return;
        }
        List<ContactDataItem> contacts = (List<ContactDataItem>) ((GenericResponse) response).getT();
        ContactUsBinding binding = fragment.binding;
        if (contacts == null || contacts.isEmpty() || binding == null) {
            return;
        }
        // Only the first item is shown; any further contacts in the list are not used.
        ContactDataItem contact = contacts.get(0);
        binding.companyName.setText(contact.getNullSafeCompanyName());
        binding.companyAddress.setText(contact.getNullSafeAddress());
        binding.companyEmail.setText(contact.getNullSafeEmailID());
        binding.companyPhone.setText(contact.getMultiplePhone());
        binding.companyWebsite.setText(contact.getNullSafeWebSite());
    }
}
