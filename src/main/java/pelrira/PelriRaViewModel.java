/*
 * Holds the reward transactions screen's request and the repository that pages it. The constructor
 * gives the request a start date and an end date in the same pattern the order history view model
 * uses. The repository is built over a new PaginatedService. getTransactions converts the
 * repository's LiveData result stream into a Flow of PagingData.
 */
package pelrira;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.RewardTransactionsRepo;
import in.soltazo.partnerconnect.rest.request.reward.transactions.RewardTransactionsRequest;

public final class PelriRaViewModel extends ViewModel {

    /**
     * getTransactions and RewardResultObserver both read this request, so changes to it apply to
     * the next stream either one builds.
     */
    public final RewardTransactionsRequest request = new RewardTransactionsRequest();
    public final RewardTransactionsRepo repo;

    public PelriRaViewModel() {

        RewardTransactionsRequest req = this.request;

        // Both bounds use this 19-character pattern, which includes seconds.
        String dateFmt = "yyyy-MM-dd HH:mm:ss";
        String start = DateFormatter.format(DateFormatter.getStartDate().getTimeInMillis(), dateFmt);

        req.setStartDate(start);

        req = this.request;
        String end = DateFormatter.format(DateFormatter.getEndDate().getTimeInMillis(), dateFmt);

        req.setEndDate(end);

        PaginatedService service = PaginatedService.Companion.create();
        this.repo = new RewardTransactionsRepo(service);
    }

    /**
     * The pages of reward transactions for the request as it stands.
     */
    public final Flow<PagingData<Object>> getTransactions() {
        // Each call builds a stream from request as it stands at that moment, and the cast expects
        // the repository to return LiveData of PagingData.
        return FlowLiveDataConversions.asFlow((LiveData<PagingData<Object>>) repo.getResultStream(request));
    }
}
