/*
 * Pairs a category, a search keyword and display text with logging data, so the link can be placed
 * in a common list as a CommonListEntity.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.dto.VO

data class CartReminderCategoryLinkVO(
        val category: CategoryVO?,
        val keyword: String?,
        val text: List<TextAttributeVO>?,
        val logging: LoggingVO?
) : VO, CommonListEntity {
    /**
     * Returns CommonViewType.NONE for every instance, whatever its fields hold.
     */
    override fun getCommonViewType() = CommonViewType.NONE
    /**
     * Returns the constructor's logging value unchanged, so it is null whenever logging was passed
     * as null.
     */
    override fun getLoggingVO() = logging
}
