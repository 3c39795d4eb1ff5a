/*
 * Groups three callbacks in one class, switched by mode. Mode 0 acts as a SQLite cursor factory.
 * Mode 1 stores a selected account type on an AddPaymentSheet owner. Any other mode maps a spinner
 * selection to a partner type id on a SignupFragment owner. invoke casts its four untyped
 * arguments to each role's types, and both selection paths end in the two-argument onItemSelected.
 * Every path casts owner, so the owner must match the mode.
 */
package app.db

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import app.sheets.AddPaymentSheet
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import `in`.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment

/**
 * Four-argument callbacks selected by mode: a cursor factory that binds the owner's query,
 * and item selection handlers for AddPaymentSheet and SignupFragment.
 */
class SignupCallbacks(
    val mode: Int,
    val owner: Any
) : Function4<Any?, Any?, Any?, Any?, Any>, OnSpinnerItemSelectedListener<Any?> {

    override fun invoke(
        db: Any?,
        driver: Any?,
        editTable: Any?,
        query: Any?
    ): Any {
        return when (mode) {
            0 -> { // SQLiteDatabase.CursorFactory
                val db = db as SQLiteDatabase?
                val driver = driver as SQLiteCursorDriver?
                val editTable = editTable as String?
                val query = query as SQLiteQuery?
                (owner as SupportSQLiteQuery).bindTo(SQLiteProgramAdapter(query!!))
                SQLiteCursor(driver, editTable, query)
            }
            1 -> { // item selection (AddPaymentSheet)
                val position = db as Int
                val data = driver as String?
                val action = editTable as Int
                val s = query as String
                onItemSelected(action, s)
            }
            else -> { // item selection (SignupFragment)
                val position = db as Int
                val data = driver as String?
                val action = editTable as Int
                val s = query as String
                onItemSelected(action, s)
            }
        }
    }

    /**
     * The partner type spinner of the signup screen.
     */
    constructor(fragment: SignupFragment) : this(2, fragment)

    /**
     * The spinner's selection callback: the new position and its text.
     */
    override fun onItemSelected(oldIndex: Int, oldItem: Any?, newIndex: Int, newItem: Any?) {
        // Only the new index and text are used, and the cast requires the item to be a String.
        onItemSelected(newIndex, newItem as String)
    }

    fun onItemSelected(position: Int, selectedType: String) {
        when (mode) {
            // This mode uses only the text; position is ignored.
            1 -> (owner as AddPaymentSheet).accountType = selectedType
            else -> {
                val fragment = owner as SignupFragment
                // position indexes partnerTypes directly, so the spinner items must follow that
                // list's order and stay within its size.
                fragment.viewModel.selectedPartnerTypeId = fragment.partnerViewModel.partnerTypes[position].id
            }
        }
    }
}
