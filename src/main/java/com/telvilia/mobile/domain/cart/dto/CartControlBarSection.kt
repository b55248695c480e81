/*
 * Describes a cart section drawn as the control bar view, with an optional header returned through
 * the shared section-header accessor.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.widget.CommonViewType

data class CartControlBarSection(
    val controlBarHeader: SectionHeaderV2? = null
) : CartSection() {

    override fun getCommonViewType(): CommonViewType = CommonViewType.CART_CONTROL_BAR_V2

    /**
     * Reports one row for a real section and zero while isPlaceholder is true, so a placeholder
     * adds no items.
     */
    override fun getNumberOfItems(): Int = if (!isPlaceholder) 1 else 0

    override fun getSectionHeaderV2(): SectionHeaderV2? = controlBarHeader
}
