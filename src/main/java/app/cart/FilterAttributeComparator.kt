/*
 * Orders filter attributes by name, either case-insensitively as text or, in the second shared
 * instance, numerically when both names parse as floats.
 */
package app.cart

import `in`.soltazo.partnerconnect.rest.response.filter.FilterAttributes
import java.util.Locale

class FilterAttributeComparator(val sortType: Int): (FilterAttributes, FilterAttributes) -> Int {

    override fun invoke(o1: FilterAttributes, o2: FilterAttributes): Int {
        return when(sortType) {
            0 -> {
                o1.getName().lowercase(Locale.ROOT).compareTo(o2.getName().lowercase(Locale.ROOT))
            }
            else -> {
                // If either name fails to parse, this pair is compared as text, so "10" against
                // "9" compares numerically but "10" against "abc" compares as text and puts "10"
                // first.
                try {
                    o1.getName().toFloat().compareTo(o2.getName().toFloat())
                } catch (exception: Exception) {
                    o1.getName().lowercase(Locale.ROOT).compareTo(o2.getName().lowercase(Locale.ROOT))
                }
            }
        }
    }

    companion object {
        val ALPHABETICAL = FilterAttributeComparator(0)
        val NUMERIC_OR_ALPHABETICAL = FilterAttributeComparator(1)
    }

}
