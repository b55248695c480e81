package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * Mutable list row holding an image, a title and left and right subtitles as styled text lists,
 * plus cached text slots.
 */
class GroupDetailItem : GroupItem() {
    var image: ImageVO? = null
    var title: List<TextAttributeVO>? = null
    var subtitleLeft: List<TextAttributeVO>? = null
    var subtitleRight: List<TextAttributeVO>? = null

    /**
     * Separate from the source lists: setting title does not reset cachedTitle, so stale text
     * stays until replaced.
     */
    var cachedTitle: CharSequence? = null
    var cachedSubtitleLeft: CharSequence? = null
    var cachedSubtitleRight: CharSequence? = null

    override fun getLoggingVO(): LoggingVO? = null

    override fun getCommonViewType(): CommonViewType = CommonViewType.CART_LIMIT_GROUP_DETAIL
}
