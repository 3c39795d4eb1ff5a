/*
 * Exposes paged referrals from PaginatedService as LiveData that follows the latest
 * ReferralListRequest. getResultStream stores the request and gives Pager a factory that builds
 * each source from it and records that source. updateRequest stores the new request, passes it to
 * the live source and invalidates that source, so the rebuilt source reads the new request.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager

import androidx.paging.liveData
import com.google.gson.Gson as j_2

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.ReferralPagingSource
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralListRequest

import androidx.paging.PagingConfig as PageConfig

class ReferralListRepo(private val service: PaginatedService) {
    /**
     * Set only by getResultStream; calling updateRequest before it has no source to refresh.
     */
    private lateinit var pagingSourceFactory: () -> ReferralPagingSource

    /**
     * Volatile, so a request written by updateRequest on one thread is visible to the thread that
     * runs the factory lambda.
     */
    @Volatile
    private lateinit var currentRequest: ReferralListRequest

    /**
     * Volatile because the factory writes this field and updateRequest reads it, possibly on
     * different threads.
     */
    @Volatile
    private var currentSource: ReferralPagingSource? = null

    fun getResultStream(request: ReferralListRequest): LiveData<*> {
        j_2().toJson(request)
        currentRequest = request
        pagingSourceFactory = { ReferralPagingSource(currentRequest, service).also { currentSource = it } }
        // Pages of 10, a first load of 30 by the Paging default, and prefetching when scrolling is
        // 2 items from the edge.
        return (
            Pager(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: ReferralListRequest) {
        currentRequest = request
        currentSource?.updateRequest(request)
        currentSource?.invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }
}
