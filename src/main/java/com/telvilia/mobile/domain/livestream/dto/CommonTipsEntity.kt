/*
 * Describes a list entry with an optional icon beside optional text attributes, always reporting
 * the icon-tips view type and no logging data to CommonListEntity users.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO

data class CommonTipsEntity(
    val icon: ImageVO? = null,
    val text: List<TextAttributeVO>? = null,
    var margin: MarginVO? = null
) : CommonListEntity {
    override val commonViewType = CommonViewType.COMMON_ICON_TIPS

    override val loggingVO: LoggingVO? = null
}
