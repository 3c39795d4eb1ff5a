/*
 * Serves reward transaction pages as LiveData through Paging 3 for a request given by the caller.
 * getResultStream stores the request and a factory that builds sources from it, recording each
 * source as currentSource. updateRequest swaps the stored request, pushes it to the live source
 * and invalidates that source, so the Pager builds a new one from the new request.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData as k0_2
import androidx.paging.liveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.RewardTransactionsPagingSource
import `in`.soltazo.partnerconnect.rest.request.reward.transactions.RewardTransactionsRequest

class RewardTransactionsRepo(private val service: PaginatedService) {

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }


    fun getResultStream(request: RewardTransactionsRequest): k0_2<*> {
        // Each source the factory builds uses the latest request given here or to updateRequest.
        currentRequest = request
        pagingSourceFactory =
            { RewardTransactionsPagingSource(currentRequest, service).also { currentSource = it } }

        // Pages hold 10 items and load with a prefetch distance of 2.
        return (
            Pager(
                PagingConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    /**
     * Before getResultStream runs there is no source, so only the stored request changes, and
     * getResultStream later overwrites it.
     */
    fun updateRequest(request: RewardTransactionsRequest) {
        currentRequest = request
        currentSource?.updateRequest(request)
        currentSource?.invalidate()
    }

    private lateinit var pagingSourceFactory: () -> RewardTransactionsPagingSource

    private lateinit var currentRequest: RewardTransactionsRequest

    private var currentSource: RewardTransactionsPagingSource? = null

}
