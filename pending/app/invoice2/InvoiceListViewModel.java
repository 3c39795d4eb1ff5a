package app.invoice2;

import androidx.lifecycle.ViewModel;

import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.InvoiceListRepo;
import in.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest;

public final class InvoiceListViewModel extends ViewModel {
    public final InvoiceListRequest request;
    public final InvoiceListRepo repo;

    public InvoiceListViewModel() {
        request = new InvoiceListRequest();
        // Both bounds use the pattern "yyyy-MM-dd HH:mm:ss" and are fixed when the view model is
        // created.
        request.setStartDate(DateFormatter.format(DateFormatter.getStartCalendar().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        request.setEndDate(DateFormatter.format(DateFormatter.getEndCalendar().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        // The repo and the request are created once per view model.
        repo = new InvoiceListRepo(PaginatedService.Companion.create());
    }
}
