package viewmodels;

import androidx.lifecycle.ViewModel;

import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.ReferralListRepo;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralListRequest;
import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralTypeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the referral list: the filter sent for each page, and the referral types once fetched.
 */
public final class PartnerReferralViewModel extends ViewModel {
    public final ReferralListRequest filter = new ReferralListRequest();
    public final ReferralListRepo repo;
    /**
     * The types as getReferralType returned them; referralTypeNames holds their names for the
     * picker, with "Show all" in front while the list is being filtered.
     */
    public List<ReferralTypeResponse> referralTypes = new ArrayList<>();
    public String[] referralTypeNames = new String[0];
    /**
     * The picker position last chosen to filter the list; 0 is "Show all".
     */
    public int selectedIndex;

    public PartnerReferralViewModel() {
        // The range starts as the one the invoice list uses, in the server's pattern.
        filter.setStartDate(DateFormatter.format(DateFormatter.getStartCalendar().getTimeInMillis(), DateFormatter.SERVER_PATTERN));
        filter.setEndDate(DateFormatter.format(DateFormatter.getEndCalendar().getTimeInMillis(), DateFormatter.SERVER_PATTERN));
        repo = new ReferralListRepo(PaginatedService.Companion.create());
    }
}
