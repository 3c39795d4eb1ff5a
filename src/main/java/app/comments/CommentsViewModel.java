package app.comments;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.InvoiceCommentsPagingRepo;
import in.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest;

import kotlinx.coroutines.flow.Flow;

/**
 * Request and paging repository live as long as the view model, so they survive configuration
 * changes.
 */
public final class CommentsViewModel extends ViewModel {

	public final InvoiceListRequest invoiceListRequest = new InvoiceListRequest();

	public final InvoiceCommentsPagingRepo pagingRepo = new InvoiceCommentsPagingRepo(PaginatedService.Companion
			.create());

	/**
	 * The pages of comments for invoiceListRequest, as a flow for the list to collect. Each read
	 * starts a new stream from the repo.
	 */
	@SuppressWarnings("unchecked")
	public final Flow<PagingData<Object>> getComments() {

		return FlowLiveDataConversions.asFlow((LiveData<PagingData<Object>>) (LiveData<?>) pagingRepo.getResultStream(invoiceListRequest));

	}

}
