package sheetbinding

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Views of bottom_sheet_custom_config.xml (CustomConfigBottomSheet): the attribute list and the
 * quantity row with its add-to-cart button.
 */
class CustomAttribBinding(
    val rootView: NestedScrollView,
    val divider: Barrier,
    val addToCartButton: Button,
    val qtyLabel: EditText,
    val qtyMinusButton: ImageView,
    val qtyPlusButton: ImageView,
    val qtyUnit: TextView,
    val recyclerView: RecyclerView,
    val selectQtyLabel: TextView,
)
