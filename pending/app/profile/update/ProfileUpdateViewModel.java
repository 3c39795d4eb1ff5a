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
}
