/*
 * Holds a coupon area's title, coupon and detail text as nullable lists of rich text items.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class AreaCouponVO(
    val title: List<RichTextItemVO<*>>?,
    val coupon: List<RichTextItemVO<*>>?,
    val detail: List<RichTextItemVO<*>>?
) : VO
