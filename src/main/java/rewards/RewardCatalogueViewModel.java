package rewards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.RewardCatalogueRepo;
import in.soltazo.partnerconnect.rest.response.reward.transaction.RewardTransactionsResponse;

/**
 * Holds the reward summary of the catalogue screen and the repository that pages the reward
 * products.
 */
public final class RewardCatalogueViewModel extends ViewModel {
    /** The partner's reward summary, null until it has been loaded. */
    public RewardTransactionsResponse transactionsResponse;
    public final RewardCatalogueRepo repo = new RewardCatalogueRepo(PaginatedService.Companion.create());

    /**
     * The pages of reward products.
     */
    public final LiveData getResultStream() {
        return repo.getResultStream();
    }
}
