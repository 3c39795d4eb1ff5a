package contactus;

import androidx.lifecycle.ViewModel;

import java.util.List;

import in.soltazo.partnerconnect.rest.response.ContactDataItem;

/**
 * The contact screen's details, kept from the last answer of the server.
 */
public final class ContactUsViewModel extends ViewModel {
    public List<ContactDataItem> contacts;
}
