/*
 * Describes one category link in a cart reminder, holding a category, a keyword, display text and
 * logging data. It takes part in common lists through the list-entity interface.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.dto.VO

data class CartReminderCategoryLinkVO (
    val category: CategoryVO?,
    val keyword: String?,
    val text: List<TextAttributeVO>?,
    val logging: LoggingVO?,
) : CommonListEntity, VO {
    /**
     * Always NONE, whatever the field values are.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.NONE

    /**
     * Forwards the constructor's logging value, so a null logging gives a null loggingVO.
     */
    override val loggingVO: LoggingVO?
        get() = logging
}
