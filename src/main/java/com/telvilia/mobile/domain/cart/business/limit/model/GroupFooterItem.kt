package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * Mutable footer row with a styled title, a subtitle and an icon, plus cached text slots for the
 * title and subtitle.
 */
class GroupFooterItem : GroupItem() {
    var title: List<TextAttributeVO>? = null
    var subtitle: List<TextAttributeVO>? = null
    var icon: ImageVO? = null;

    /**
     * Independent of title and subtitle; changing those leaves these caches as they were.
     */
    var cachedTitle: CharSequence? = null
    var cachedSubtitle: CharSequence? = null

    override fun getLoggingVO(): LoggingVO? = null

    override fun getCommonViewType(): CommonViewType = CommonViewType.CART_LIMIT_GROUP_FOOTER
}
