/*
 * Loads pages of invoices for the Paging 3 library from PaginatedService.getAllInvoiceLists. Each
 * call to load sets the page number on the shared InvoiceListRequest, runs the service call,
 * checks the outcome with validateResponse, and reads invoiceList from the cast body.
 * updateRequest swaps the request object, so later pages use the new filter.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest
import `in`.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceListResponse
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.AppUtils
class InvoiceListPagingSource(private var request: InvoiceListRequest,
                              private val service: PaginatedService) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        // This changes the held request itself, so the object keeps the page number of the last
        // load.
        request.pageNumber = page
        return try {
            val result = service.getAllInvoiceLists(request)
            val response = result.validateResponse()
            if (response != null) {
                val exe = RuntimeException("(${response.first})\n${response.second}")
                return LoadResult.Error(exe)
            }
            val invoiceResponse = result.t as InvoiceListResponse?
            val list = AppUtils.nullToEmptyList(invoiceResponse?.invoiceList)
            // a page with fewer than 10 items is the last one
            val nextKey = if (list.isNullOrEmpty() || list.size < 10) null else page + 1
            // For example, page 3 with 10 items gives next key 4. With 7 items or none it gives
            // null, and loading stops. prevKey is always null, so the source never loads backward.
            LoadResult.Page(data = list, prevKey = null, nextKey = nextKey)
        } catch (e: Exception) {
            e.printStackTrace()
            val info = AppUtils.fromThrowable(e)
            // Any exception ends up here, including a failed cast of result.t. The first part of
            // fromThrowable's result comes before the fixed connectivity text.
            val exe = RuntimeException("${info.first}\nInternet connection not available. Please try again later.")
            LoadResult.Error(exe)
        }
    }

    fun updateRequest(request: InvoiceListRequest) {
        this.request = request
    }
}
