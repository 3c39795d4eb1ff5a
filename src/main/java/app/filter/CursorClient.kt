package app.filter

import android.database.Cursor

/**
 * What a cursor-backed suggestions adapter offers its filter (SuggestionFilter kind 0): the current
 * cursor, swapping in the new one, and the text a row stands for.
 */
interface CursorClient {
    fun changeCursor(cursor: Cursor?)

    fun convertToString(cursor: Cursor?): CharSequence
}
