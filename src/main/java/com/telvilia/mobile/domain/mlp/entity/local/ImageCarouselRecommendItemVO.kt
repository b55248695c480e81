/*
 * Holds one entry of an image carousel's recommendation list: an image, rich-text brand and price
 * expressions, a tap action and logging data, all nullable with null defaults.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ImageCarouselRecommendItemVO(
    val image: ImageVO? = null,
    val brandNameExpression: List<RichTextItemVO<*>>? = null,
    val priceExpression: List<RichTextItemVO<*>>? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null
) : VO
