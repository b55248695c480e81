/*
 * Carries the text, badge, date and link content of a cart discount-info list entry and tells the
 * shared list code which view type renders it. The entry supplies no logging data.
 */
package com.telvilia.mobile.domain.cart.common.bottomsheet

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class CartWowDiscountInfoEntity(
    val type: String? = null,
    val header: List<TextAttributeVO>? = null,
    val title: List<TextAttributeVO>? = null,
    val discount: List<TextAttributeVO>? = null,
    val discountCondition: List<TextAttributeVO>? = null,
    val date: List<TextAttributeVO>? = null,
    val bottomDivider: Boolean? = null,
    val promotionItemLink: TextButtonVO? = null,
    val wowOnlyBadge: List<RichTextItemVO<*>>? = null,
    val discountApplyDescription: List<RichTextItemVO<*>>? = null
) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType {
        var viewType = CommonViewType.findCommonViewType(type)
        // Whenever the type string resolves to NONE, fall back to CART_WOW_DISCOUNT_INFO, so this
        // entity always gets a real layout instead of none.
        if (viewType === CommonViewType.NONE) {
            viewType = CommonViewType.CART_WOW_DISCOUNT_INFO
        }

        return viewType
    }

    /**
     * Always returns null, so callers receive no logging payload for this entry.
     */
    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
