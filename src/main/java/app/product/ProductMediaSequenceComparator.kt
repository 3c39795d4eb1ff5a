/*
 * Orders ProductMedia by sequence through one shared two-argument instance.
 */
package app.product

import `in`.soltazo.partnerconnect.rest.response.product.ProductMedia
import kotlin.jvm.internal.Lambda

class ProductMediaSequenceComparator(arity: Int) : Lambda<Int>(arity), Function2<ProductMedia, ProductMedia, Int> {
    override fun invoke(p1: ProductMedia, p2: ProductMedia): Int {
        // Ascending order: sequences 2 and 5 give -3, so 2 sorts first.
        return p1.sequence - p2.sequence
    }

    companion object {
        val SEQUENCE_COMPARATOR = ProductMediaSequenceComparator(2)
    }
}
