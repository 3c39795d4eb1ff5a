/*
 * Streams paged products from PaginatedService as LiveData and reloads them when the
 * GetProductRequest changes. The Pager's factory builds each source from the stored request and
 * records it as the current one. updateRequest swaps the stored request and invalidates that
 * source, so the next source carries the new request.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager

import androidx.paging.liveData

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.ProductPagingSource
import `in`.soltazo.partnerconnect.rest.request.GetProductRequest

import androidx.paging.PagingConfig as PageConfig

class ProductListRepo(private val service: PaginatedService) {

    /**
     * Set only by getAllProductsStream.
     */
    private lateinit var pagingSourceFactory: () -> ProductPagingSource

    private lateinit var currentRequest: GetProductRequest

    /**
     * Null until the first load, so an early updateRequest only stores the request.
     */
    private var currentSource: ProductPagingSource? = null

    fun getAllProductsStream(request: GetProductRequest): LiveData<*> {
        currentRequest = request
        pagingSourceFactory = {
            ProductPagingSource(currentRequest,service).also { currentSource = it }
        }
        // The prefetch distance here is 3: with pages of 10, the next page loads when scrolling
        // comes within 3 items of the loaded end, after a first load of 30.
        return (
            Pager(
                PageConfig(NETWORK_PAGE_SIZE, 3),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: GetProductRequest){
        currentRequest = request
        currentSource?.invalidate()
    }

    companion object{
        const val NETWORK_PAGE_SIZE = 10
    }
}
