/*
 * Describes an e-gift link list item with a thumbnail, text attributes, link text and a link URL,
 * and reports the EGIFT_LINK view type. The shouldShow and logging fields are var, so they can be
 * changed after construction, and shouldShow starts as false.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

data class EGiftLinkEntity(
    val thumbnail: ImageVO = ImageVO(),
    val text: List<TextAttributeVO> = ArrayList(),
    val linkText: String = "",
    val linkUrl: String = "",
    var shouldShow: Boolean = false,
    var logging: LoggingVO? = null
) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.EGIFT_LINK
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }
}
