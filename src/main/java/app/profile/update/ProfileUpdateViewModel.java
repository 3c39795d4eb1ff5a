package app.profile.update;

import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.models.AddressData;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;

/**
 * Holds the profile and address being edited. Either may be null.
 */
public final class ProfileUpdateViewModel extends ViewModel {
    public AddressData address;
    public PartnerProfileData profile;

    /**
     * The address text was changed in the form. The address itself is only taken from the map
     * picker, so nothing is kept from the typing.
     */
    public final void handleAddressManualTyping() {
    }
}
