/*
 * Exposes reward catalogue pages as LiveData through Paging 3, with one request object shared by
 * every paging source the factory builds. A search change edits that request, hands it to the live
 * source and invalidates it, so the Pager asks the factory for a fresh source.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData as k0_2
import androidx.paging.liveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.RewardCataloguePagingSource
import `in`.soltazo.partnerconnect.rest.request.GenericFilterRequest

class RewardCatalogueRepo(private val service: PaginatedService) {

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }

    private var request: GenericFilterRequest = GenericFilterRequest()

    private var currentSource: RewardCataloguePagingSource? = null

    /**
     * Each call makes a new Pager with pages of 10 items and a prefetch distance of 2. The factory
     * passes the same request object every time, so later sources see edits made by
     * updateSearchText.
     */
    fun getResultStream(): k0_2<*> {
        pagingSourceFactory =
            { RewardCataloguePagingSource(request, service).also { currentSource = it } }

        return (
            Pager(
                PagingConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    /**
     * Call getResultStream first: until a source has been built, this only stores the new text.
     */
    fun updateSearchText(query: String) {
        request.searchText = query

        currentSource?.updateRequest(request)
        // Invalidating makes the Pager call the factory again, and the factory replaces
        // currentSource with the new source.
        currentSource?.invalidate()
    }

    private lateinit var pagingSourceFactory: () -> RewardCataloguePagingSource

}
