package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager as HostActivity

import androidx.paging.liveData
import com.google.gson.Gson as j_2

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.InvoiceCommentsPagingSource
import `in`.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest

import androidx.paging.PagingConfig as PageConfig

class InvoiceCommentsPagingRepo(
    private val service: PaginatedService
) {

    /**
     * Set only by getResultStream; calling updateRequest before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagingSourceFactory: () -> InvoiceCommentsPagingSource

    fun getResultStream(request: InvoiceListRequest): LiveData<*> {
        j_2().toJson(request)
        // Keeps the request's limit equal to the page size given to PageConfig, 20 here.
        request.limit = NETWORK_PAGE_SIZE
        // Each source this lambda builds starts from this same request object, limit included.
        pagingSourceFactory = { InvoiceCommentsPagingSource(request, service) }
        return (
            HostActivity(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: InvoiceListRequest) {
        pagingSourceFactory.invoke().updateRequest(request)
        pagingSourceFactory.invoke().invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 20
    }

}
