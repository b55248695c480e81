/*
 * Models the cart's gift-wrapping option: a rich-text description, a tooltip and a nullable
 * checked state. It counts as one CART_GIFT_WRAPPING_OPTION row unless it is a placeholder, and
 * update overwrites every field from a newer instance.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class CartGiftWrappingSection(
    var description: List<RichTextItemVO<*>>? = null,
    var tooltip: TooltipVO? = null,
    var checked: Boolean? = null
) : CartSection() {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.CART_GIFT_WRAPPING_OPTION
    }

    override fun getNumberOfItems(): Int {
        return if (!isPlaceholder) 1 else 0
    }

    fun update(newOne: CartGiftWrappingSection) {
        newOne.let {
            description = it.description
            tooltip = it.tooltip
            checked = it.checked
            isPlaceholder = it.isPlaceholder
            // Unlike the freebie section's update, this one also carries over the logging data.
            loggingVO = it.loggingVO
        }

    }
}
