/*
 * Holds the state of the order history screen. It keeps one filter request, whose date range is
 * set at construction, along with a search query, two selection flags, and one repository each for
 * order history and redemption history. Each repository is built over its own PaginatedService
 * from Companion.create().
 */
package app.history.order;

import androidx.lifecycle.ViewModel;

import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.OrderHistoryRepo;
import in.soltazo.partnerconnect.rest.paging_3.repo.RedemptionHistoryRepo;
import in.soltazo.partnerconnect.rest.request.GenericFilterRequest;

public final class OrderHistoryViewModel extends ViewModel {

    /**
     * OrderResultObserver and OrderSearchObserver both pass this request to their repositories, so
     * a change to it applies to whichever stream is built next.
     */
    public final GenericFilterRequest filterRequest = new GenericFilterRequest();
    public final OrderHistoryRepo orderHistoryRepo;
    public final RedemptionHistoryRepo redemptionHistoryRepo;

    public String searchQuery;
    public boolean ordersSelected;
    public boolean couponsSelected;

    public OrderHistoryViewModel() {

        GenericFilterRequest r = filterRequest;

        // Both bounds use this pattern, which gives 19-character strings that include seconds.
        String dateFmt = "yyyy-MM-dd HH:mm:ss";
        String start = DateFormatter.format(DateFormatter.getStartDate().getTimeInMillis(), dateFmt);

        r.setStartDate(start);

        GenericFilterRequest r2 = filterRequest;
        String end = DateFormatter.format(DateFormatter.getEndDate().getTimeInMillis(), dateFmt);

        r2.setEndDate(end);

        PaginatedService.Companion companion = PaginatedService.Companion;
        this.orderHistoryRepo = new OrderHistoryRepo(companion.create());
        PaginatedService service = companion.create();

        this.redemptionHistoryRepo = new RedemptionHistoryRepo(service);
    }
}
