package orderhistory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.RewardOrderHistoryRepo;
import in.soltazo.partnerconnect.rest.request.order.PartnerOrdersRequest;

/**
 * Holds the date range of the reward order history and the repository that pages the orders in
 * it.
 */
public final class RewardOrderHistoryViewModel extends ViewModel {
    public final PartnerOrdersRequest dateFilter = new PartnerOrdersRequest();
    public final RewardOrderHistoryRepo repo = new RewardOrderHistoryRepo(PaginatedService.Companion.create());

    public RewardOrderHistoryViewModel() {
        // The range starts as the default history range, sent as server timestamps.
        String dateFmt = "yyyy-MM-dd HH:mm:ss";
        dateFilter.setStartDate(DateFormatter.format(DateFormatter.getStartDate().getTimeInMillis(), dateFmt));
        dateFilter.setEndDate(DateFormatter.format(DateFormatter.getEndDate().getTimeInMillis(), dateFmt));
    }

    /**
     * The pages of reward orders in the date range.
     */
    public final LiveData getPagingData() {
        return repo.getResultStream(dateFilter);
    }
}
