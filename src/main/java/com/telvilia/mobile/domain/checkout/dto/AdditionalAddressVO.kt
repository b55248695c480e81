package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * 추가 주소 정보를 나타낸다.
 */
data class AdditionalAddressVO(
        val deliveryType: String?,
        val haveAddress : Boolean?,
        val msgBox: SubTemplateCheckoutMessageBoxVO?,
        val addressOptionIcon: CheckoutImageInfo?,
        val title: List<TextAttributeVO>?,
        val linkTitle: List<TextAttributeVO>?,
        val arrowIcon: ImageVO?,
        val enable : Boolean?,
        val tooltip: TooltipNudgeDataVO?,
) : Data()
