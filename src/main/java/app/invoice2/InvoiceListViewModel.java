/*
 * ViewModel that prepares an invoice list request with start and end dates and a repo over a
 * paginated service. getInvoices turns the repo's LiveData of paging data into a Flow.
 */
package app.invoice2;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.InvoiceListRepo;
import in.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest;

import kotlinx.coroutines.flow.Flow;

public final class InvoiceListViewModel extends ViewModel {
    public final InvoiceListRequest request;
    public final InvoiceListRepo repo;

    public InvoiceListViewModel() {
        request = new InvoiceListRequest();
        // Both dates are formatted as "yyyy-MM-dd HH:mm:ss" once, at construction. The request's
        // range therefore stays fixed for the ViewModel's lifetime, even if the calendars would
        // give other times later.
        request.setStartDate(DateFormatter.format(DateFormatter.getStartCalendar().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        request.setEndDate(DateFormatter.format(DateFormatter.getEndCalendar().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        repo = new InvoiceListRepo(PaginatedService.Companion.create());
    }

    /**
     * The pages of invoices for request, as a flow for the list to collect. Each read starts a new
     * stream from the repo.
     */
    @SuppressWarnings("unchecked")
    public final Flow<PagingData<Object>> getInvoices() {
        // The double cast through LiveData<?> makes the repo's result fit the declared element
        // type without compile-time checking. asFlow then exposes that LiveData as a Flow.
        return FlowLiveDataConversions.asFlow((LiveData<PagingData<Object>>) (LiveData<?>) repo.getResultStream(request));
    }
}
