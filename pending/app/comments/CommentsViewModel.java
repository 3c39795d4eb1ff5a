package app.comments;

import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.InvoiceCommentsPagingRepo;
import in.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest;

/**
 * Request and paging repository live as long as the view model, so they survive configuration
 * changes.
 */
public final class CommentsViewModel extends ViewModel {

	public final InvoiceListRequest invoiceListRequest = new InvoiceListRequest();

	public final InvoiceCommentsPagingRepo pagingRepo = new InvoiceCommentsPagingRepo(PaginatedService.Companion
			.create());

}
