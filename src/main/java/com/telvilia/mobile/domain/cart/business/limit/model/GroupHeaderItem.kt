package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

/**
 * Mutable header row with a styled title and subtitle, each paired with a cached text slot.
 */
class GroupHeaderItem : GroupItem() {
    var title: List<TextAttributeVO>? = null
    var subtitle: List<TextAttributeVO>? = null

    /**
     * Not cleared when title or subtitle change.
     */
    var cachedTitle: CharSequence? = null
    var cachedSubtitle: CharSequence? = null

    override fun getLoggingVO(): LoggingVO? = null

    override fun getCommonViewType(): CommonViewType = CommonViewType.CART_LIMIT_GROUP_HEADER
}
