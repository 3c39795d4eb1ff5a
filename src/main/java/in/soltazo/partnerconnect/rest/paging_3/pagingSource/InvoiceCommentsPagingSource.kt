/*
 * Loads invoice comments for the Paging 3 library, one page per call, from
 * PaginatedService.getAllInvoiceComments. Each load writes the wanted page number into the held
 * InvoiceListRequest, calls the service, and returns either a Page of comments or an Error with a
 * message the user can read. Paging only moves forward from page 1. updateRequest swaps the
 * request that later loads use.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest
import `in`.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceCommentsResponse
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.AppUtils
class InvoiceCommentsPagingSource(private var request: InvoiceListRequest,
                                  private val service: PaginatedService) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key marks the first load, and also any refresh, because getRefreshKey always
        // returns null.
        val page = params.key ?: 1
        request.pageNumber = page

        return try {
            val result = service.getAllInvoiceComments(request)
            val response = result.validateResponse()
            // A non-null pair from validateResponse means the call failed, and both of its parts
            // go into the error text.
            if (response != null) {
                val exe = RuntimeException("(${response.first})\n${response.second}")
                return LoadResult.Error(exe)
            }
            val poResponse = result.t as InvoiceCommentsResponse?
            val list = AppUtils.nullToEmptyList(poResponse?.commentsList)
            // a page with fewer than 10 items is the last one
            val nextKey = if (list.isNullOrEmpty() || list.size < 10) null else page + 1
            LoadResult.Page(data = list, prevKey = null, nextKey = nextKey)
        } catch (e: Exception) {
            // Only the invoice comment and invoice list sources print the stack trace before
            // turning the exception into an Error.
            e.printStackTrace()
            val info = AppUtils.fromThrowable(e)
            val exe = RuntimeException("${info.first}\nInternet connection not available. Please try again later.")
            LoadResult.Error(exe)
        }

    }

    fun updateRequest(request: InvoiceListRequest) {
        this.request = request
    }
}
