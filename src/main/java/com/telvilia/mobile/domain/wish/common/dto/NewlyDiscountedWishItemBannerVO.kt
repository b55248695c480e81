/*
 * Banner data with an optional rich-text title, images, action and logging, plus a count that
 * defaults to zero. Every field has a default, so the no-argument constructor builds an empty
 * banner.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class NewlyDiscountedWishItemBannerVO(
    val title: List<RichTextItemVO<*>>? = null,
    val totalCount: Int = 0,
    val images: List<ImageVO>? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null
) : VO
