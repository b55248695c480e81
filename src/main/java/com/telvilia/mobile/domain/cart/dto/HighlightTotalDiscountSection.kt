/*
 * Defines a cart section that reports one item unless it is a placeholder, with a private header
 * that only the setter or update can replace.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.widget.CommonViewType

/**
 * The generated equals and hashCode use only sectionHeaderV2, since isPlaceholder is not a
 * constructor property.
 */
data class HighlightTotalDiscountSection(
    private var sectionHeaderV2: SectionHeaderV2? = null
) : CartSection() {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.HIGHLIGHT_TOTAL_DISCOUNT
    }

    override fun getNumberOfItems(): Int {
        return if (!isPlaceholder) 1 else 0
    }

    override fun getSectionHeaderV2(): SectionHeaderV2? {
        return sectionHeaderV2
    }

    override fun getType(): SectionType {
        return SectionType.HIGHLIGHT_TOTAL_DISCOUNT
    }

    fun setSectionHeaderV2(sectionHeaderV2: SectionHeaderV2?) {
        this.sectionHeaderV2 = sectionHeaderV2
    }

    /**
     * Copies newOne's placeholder state and header into this instance in place.
     */
    fun update(newOne: HighlightTotalDiscountSection) {
        isPlaceholder = newOne.isPlaceholder
        sectionHeaderV2 = newOne.sectionHeaderV2
    }
}
