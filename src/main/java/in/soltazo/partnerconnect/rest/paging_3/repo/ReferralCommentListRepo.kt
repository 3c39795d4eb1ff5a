/*
 * Builds a LiveData stream of paged referral comments from PaginatedService and refreshes it when
 * the request changes. Both entry points set the request limit to the page size of 20 before
 * storing the request. The Pager factory builds each source from the stored request and records
 * it, and updateRequest passes the new request to that source and invalidates it, so Pager calls
 * the factory for a replacement.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager

import androidx.paging.liveData
import com.google.gson.Gson as j_2

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.ReferralCommentsPagingSource
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralCommentsRequest

import androidx.paging.PagingConfig as PageConfig

class ReferralCommentListRepo(
    private val service: PaginatedService
) {

    /**
     * Set only by getResultStream.
     */
    private lateinit var pagingSourceFactory: () -> ReferralCommentsPagingSource

    private lateinit var currentRequest: ReferralCommentsRequest

    private var currentSource: ReferralCommentsPagingSource? = null

    fun getResultStream(request: ReferralCommentsRequest): LiveData<*> {
        j_2().toJson(request)
        // Sets a limit of 20, matching the Pager page size.
        request.limit = NETWORK_PAGE_SIZE
        currentRequest = request
        // Each source this lambda builds starts from the latest request object, limit included.
        pagingSourceFactory = { ReferralCommentsPagingSource(currentRequest, service).also { currentSource = it } }
        return (
            Pager(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: ReferralCommentsRequest) {
        // Sets the limit again because each new request object comes from the caller and would
        // otherwise keep its own limit value.
        request.limit = NETWORK_PAGE_SIZE
        currentRequest = request
        currentSource?.updateRequest(request)
        currentSource?.invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 20
    }

}
