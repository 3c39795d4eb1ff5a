package app.history

import androidx.paging.PagingData

/**
 * Paging data of the history lists, whose adapters take items of any type.
 */
typealias AnyPagingData = PagingData<Any>
