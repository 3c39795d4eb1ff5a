/*
 * Orders SkuConfigAttrib pairs by attrId, giving negative, zero or positive from the difference of
 * the ids.
 */
package comparators

import `in`.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib

object SkuConfigComparator : Function2<SkuConfigAttrib, SkuConfigAttrib, Int> {
    override fun invoke(o1: SkuConfigAttrib, o2: SkuConfigAttrib): Int {
        return o1.attrId - o2.attrId
    }
}
