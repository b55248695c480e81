/*
 * Holds an expanded coupon area's content as one VO: rich-text titles, popup text, descriptions
 * and period, images, action and close buttons, and an optional countdown in milliseconds. Every
 * field is nullable, so each part may be absent.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * As a data class, equals and hashCode compare all eleven fields, unlike ExposedPromotionVO.
 */
data class ExpandedCouponAreaVO(
    val title: List<RichTextItemVO<*>>?,
    val titleImage: ImageVO?,
    val popupTitle: List<RichTextItemVO<*>>?,
    val popupValue: List<RichTextItemVO<*>>?,
    val mainDescriptionIcon: ImageVO?,
    val mainDescription: List<RichTextItemVO<*>>?,
    val subDescription: List<RichTextItemVO<*>>?,
    val period: List<RichTextItemVO<*>>?,
    val actionButton: ContainerButtonVO?,
    val closeButton: ImageButtonVO?,
    val countDownMillis: Long?,
): VO
