package app.widget

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.widget.Filter
import android.widget.ResourceCursorAdapter
import app.filter.CursorClient
import app.filter.SuggestionFilter

/**
 * Cursor adapter over the search suggestions that a searchable's content provider offers. Its
 * filter (SuggestionFilter kind 0) queries while anchorView is shown; subclasses bind the rows.
 */
abstract class SuggestionsAdapter(
    context: Context,
    layout: Int,
    val anchorView: View,
    val searchable: SearchableInfo?,
) : ResourceCursorAdapter(context, layout, null, true), CursorClient {

    override fun getFilter(): Filter = SuggestionFilter(this)

    /**
     * Asks the searchable's suggestion provider for rows matching query: content://authority/path/
     * search_suggest_query, with the query as the selection argument when the searchable has a
     * selection, else as the last path segment. Null when there is no searchable or provider.
     */
    fun getSearchSuggestions(searchable: SearchableInfo?, query: String): Cursor? {
        if (searchable == null) return null
        val authority = searchable.suggestAuthority ?: return null
        val builder = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).query("").fragment("")
        searchable.suggestPath?.let { builder.appendEncodedPath(it) }
        builder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
        val selection = searchable.suggestSelection
        var selectionArgs: Array<String>? = null
        if (selection != null) {
            selectionArgs = arrayOf(query)
        } else {
            builder.appendPath(query)
        }
        return anchorView.context.contentResolver.query(builder.build(), null, selection, selectionArgs, null)
    }
}
