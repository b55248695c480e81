/*
 * Carries the parts of a discount coupon display: style, title, date, badge, discount amount, how
 * the discount applies, its conditions and bottom text. Every field defaults to null, so a partly
 * filled payload still builds.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

import java.io.Serializable

data class WowDiscountCouponInfoDTO constructor(
        val style: StyleVO? = null,
        val title: List<TextAttributeVO>? = null,
        val date: List<TextAttributeVO>? = null,
        val wowOnlyBadge: List<RichTextItemVO<*>>? = null,
        val discount: List<TextAttributeVO>? = null,
        val discountApplyDescription: List<RichTextItemVO<*>>? = null,
        val discountCondition: List<TextAttributeVO>? = null,
        val bottomInfoText: RdsTextViewVO? = null
) : BaseItemDTO(), Serializable
