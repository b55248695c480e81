/*
 * Holds the cart's freebie block as a mutable section that counts as one CART_FREEBIE row unless
 * it is a placeholder. The stored FreebieHeaderVO is exposed directly, and is also rebuilt as a
 * SectionHeaderV2 for the inherited getter. update refreshes an existing instance in place from a
 * newer one.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.cart.dto.vo.ExtraFreebieInfoVO
import com.telvilia.mobile.domain.cart.dto.vo.FreebieHeaderVO
import com.telvilia.mobile.domain.cart.dto.vo.FreebieItemVO

data class CartFreebieSection(
    var freebieHeader: HeaderVO? = null,
    var freebieItemList: MutableList<FreebieItemVO>? = null,
    var extraFreebieInfo: ExtraFreebieInfoVO? = null,
    // Getter renamed so it does not clash with the inherited getSectionHeaderV2()
    @get:JvmName("getSectionHeaderV2_2")
    var sectionHeaderV2: FreebieHeaderVO? = null,
    var isExtraFreebie: Boolean = false,
    var rdsDivider : DividerVO? = null
) : CartSection() {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.CART_FREEBIE
    }

    override fun getNumberOfItems(): Int {
        // A placeholder yields zero items, so it adds no row; otherwise the whole section is one
        // row.
        return if (!isPlaceholder) 1 else 0
    }

    val freebieHeaderVO: FreebieHeaderVO?
        get() = sectionHeaderV2

    override fun getSectionHeaderV2(): SectionHeaderV2? {
        return sectionHeaderV2?.let {
            // Builds a new SectionHeaderV2 on every call, copying only loggings and contents; a
            // null header gives null.
            SectionHeaderV2().also { sectionHeaderV2 ->
                sectionHeaderV2.loggings = it.loggings
                sectionHeaderV2.contents = it.contents
            }
        }
    }

    fun update(newOne: CartFreebieSection) {
        newOne.let {
            freebieHeader = it.freebieHeader
            // The list reference is shared with newOne, so later changes to the list show in both
            // sections.
            freebieItemList = it.freebieItemList
            isPlaceholder = it.isPlaceholder
            extraFreebieInfo = it.extraFreebieInfo
            isExtraFreebie = it.isExtraFreebie
            sectionHeaderV2 = it.sectionHeaderV2
            rdsDivider = it.rdsDivider
        }

    }

}
